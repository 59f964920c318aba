/*
 * Main Unity activity that bridges the game's script code to the Gem online SDK for login,
 * payment, exit and role-event reporting. onCreate stores the live activity in the static
 * instance, starts SDK initialisation and builds the user callback that login later needs, so
 * every static entry point assumes onCreate has already run. Results flow back to Unity as
 * UnitySendMessage calls to the GemStoneAndroidMsgReceiver object, with method names such as OnPay
 * or OnLoginSucceed and short string payloads. Lifecycle overrides forward each Android event to
 * the SDK singleton.
 */
package com.elrerex.warwingscn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.gemstone.sdk.online.GemGameEvent;
import com.android.gemstone.sdk.online.GemGameExitCallback;
import com.android.gemstone.sdk.online.GemGameRole;
import com.android.gemstone.sdk.online.GemInitCallback;
import com.android.gemstone.sdk.online.GemOnlineApi;
import com.android.gemstone.sdk.online.GemPayment;
import com.android.gemstone.sdk.online.GemPurchaseCallback;
import com.android.gemstone.sdk.online.GemResultCode;
import com.android.gemstone.sdk.online.GemUser;
import com.android.gemstone.sdk.online.GemUserStateCallback;
import com.android.gemstone.sdk.online.utils.ConfigReader;
import com.android.gemstone.sdk.online.utils.GemConstants;
import com.android.gemstone.sdk.online.utils.GemLog;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class OrientalSkyActivity extends UnityPlayerActivity {
	public  final static String TAG="OrientalSkyActivity";
	/** 用户状态回调 **/
	private GemUserStateCallback userCallback;
	/**
	 * Set only in onCreate and never cleared; the static methods dereference it, so calling them
	 * before onCreate throws a NullPointerException.
	 */
	static OrientalSkyActivity instance=null;
	
	/**
	 * Does nothing; initialisation happens in onCreate.
	 */
	public static void init(){
	}
	
	public static void login(){
		GemLog.i("logining... ");
		// Passes the callback built in onCreate, so login outcomes arrive in onUserLogin, which
		// reports them to Unity.
		GemOnlineApi.getInstance().login(instance, instance.userCallback);
	}
	
	public static void logout(){
		GemOnlineApi.getInstance().logout(instance);
	}
	
	public static boolean isUserCenterAvailable(){
		return GemOnlineApi.getInstance().isShowGameCenter();
	}
	
	public static void openUserCenter(){
		GemOnlineApi.getInstance().intoUserCenter(instance);
	}
	
	/**
	 * Runs on the UI thread and returns at once; the outcome comes later through OnPay as a code
	 * from 1 to 6, where 6 covers every result not matched earlier.
	 */
	public static void pay(final String orderId, final String priceCents, 
							final String productId, final String productName, final String productDescription, 
								final int count, final long roleId){
		OrientalSkyActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "pay price: " + priceCents);
				Log.i(TAG, "pay productName: " + productName);
				Log.i(TAG, "pay productId: " + productId);
				Log.i(TAG, "pay orderId" + orderId);
				
				GemPayment paymentInfo = new GemPayment();
				paymentInfo.setGameOrderID(orderId);
				paymentInfo.setProductName(productName);
				paymentInfo.setCount(count);
				paymentInfo.setDescription(productDescription);
				// The game order id is stored again as the extension data, so both fields carry
				// the same value.
				paymentInfo.setExtendsData(orderId);
				// priceCents must be a decimal integer string such as "600" for 600 cents;
				// anything else makes Long.valueOf throw NumberFormatException inside the
				// UI-thread runnable.
				paymentInfo.setAmountByCent(Long.valueOf(priceCents));
				paymentInfo.setRate(10);
				paymentInfo.setGameMoneyName("元宝"); 
				paymentInfo.setProductID(productId);
				
				// Apart from roleId, every role detail here and below is a constant: name, zone,
				// guild, profession, dynamic stats and friend list are the same for every player.
				GemGameRole gemGameRole = new GemGameRole("浴血长空",roleId, "无", 0, "男");// 角色信息
				gemGameRole.setZoneInfo(1, "无");// 游戏服务器id，以及服务器名称

				gemGameRole.setRoleDynamicInfo(0,0,0,0,0);// 游戏角色动态信息
				gemGameRole.setGuildInfo(1, "无", 2323, "无");// 游戏角色帮派信息
				gemGameRole.setFriendlist("[{"+"\"roleid\":1,\"intimacy\":\"0\",\"nexusid\":\"600\",\"nexusname\":\"情侣\""+"},"
						+ "{"+"\"roleid\":2,\"intimacy\":\"0\",\"nexusid\":\"200\",\"nexusname\":\"仇人\""+"}"+"]");
				gemGameRole.setProfession(22322, "无");// 游戏角色职业id，及职业名称
				
				GemOnlineApi.getInstance().pay(instance, paymentInfo, gemGameRole,	new GemPurchaseCallback() {
					@Override
					public void payResult(GemResultCode errCode,GemPayment payInfo) {
						// The branches are tested in order and any code not listed falls to the
						// last one, so result codes not named here reach Unity as 6.
						if (errCode.equals(GemResultCode.PAY_SUCCESS)) {
							UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnPay", "1");
						//支付成功
						} else if (errCode.equals(GemResultCode.PAY_ERROR_GET_ORDERID)) {
							UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnPay", "2");
						// 生成订单失败
						} else if (errCode.equals(GemResultCode.PAY_ERROR_CHANNEL_UNKNOWN)) {
							UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnPay", "3");
						//渠道侧未知
						} else if (errCode.equals(GemResultCode.PAY_ERROR_INVALID_USER)) {
							UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnPay", "4");
						//非法的用户
						} else if (errCode.equals(GemResultCode.PAY_ERROR_CANCEL)) {
							UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnPay", "5");
						//支付取消
						} else {
							 //其他错误
							UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnPay", "6");
						}
					}
				});
			}
		});
	}
	
	/**
	 * Lets the SDK decide who shows the exit UI: onGameExit asks Unity to show its own quit
	 * dialog, while onChannelExit ends the analytics session with onGameEnd and finishes the
	 * activity directly.
	 */
	public static void quitApplication(){
		OrientalSkyActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GemOnlineApi.getInstance().quitGame(OrientalSkyActivity.instance, new GemGameExitCallback() {
				@Override
				public void onGameExit() { 
					GemLog.i("here show game self exit dialog and staff");
					UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "ShowQuitGameUI", "");
				}
				@Override
				public void onChannelExit() { 
					GemLog.i("here show channel dialog and add game staff");
					JSDataOnlineGameSDK.onGameEnd();
					OrientalSkyActivity.instance.finish();
				}
				});
			}
		});
	}
	
	public static void updateExtendData(final long roleId, final int gameEventType){
		// Only 0 to 3 are accepted because they index the four-entry event array below; other
		// values are dropped without any message to Unity.
		if(gameEventType<0 || gameEventType >=4){
			return;
		}
		
		OrientalSkyActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Index order fixes the mapping: 0 enter server, 1 exit server, 2 level up, 3 role
				// create; for example gameEventType 2 sends LEVEL_UP.
				GemGameEvent[] gameEvents = new GemGameEvent[]{GemGameEvent.ENTER_SERVER,
						GemGameEvent.EXIT_SERVER,GemGameEvent.LEVEL_UP, GemGameEvent.ROLE_CREATE};
				
				GemGameRole gemGameRole = new GemGameRole("浴血长空",roleId, "无", 0, "无");// 角色信息
				GemOnlineApi.getInstance().updateExtendData(instance, gameEvents[gameEventType], gemGameRole);
			}
		});
	}
	
	/**
	 * Reads the same CHANNEL_ID key as getTDADChannel, so both return identical values.
	 */
	public static String getTDChannel(){
		return ConfigReader.getString(instance, GemConstants.CHANNEL_ID);
	}
	
	public static String getGameID(){
		return ConfigReader.getString(instance, "JS_DT_GAME_ID");
	}
	
	public static String getGameKey(){
		return ConfigReader.getString(instance, "JS_GAME_KEY");
	}
	
	public static String getTDADChannel(){
		return ConfigReader.getString(instance, GemConstants.CHANNEL_ID);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned first so the static bridge methods can work as soon as Unity calls them.
		instance=this;
		// The initialisation result reaches Unity as OnGemOnlineApiInit with 1 for success or 0
		// for failure.
		GemOnlineApi.getInstance().initializeGemOnlineApi(OrientalSkyActivity.this, new GemInitCallback() {
			
			@Override
			public void initSuccess() {
				GemLog.i("init success");
				UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnGemOnlineApiInit", "1");
			}
			
			@Override
			public void initFailed() {
				GemLog.i("init failed");
				UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver","OnGemOnlineApiInit", "0");
			}
		});
		
		// Built after the init call; login passes this field to the SDK, and it stays null until
		// this line runs.
		userCallback = new GemUserStateCallback() {
			@Override
			public void realNameAuthenticate(GemResultCode errCode) {
				GemLog.i("authenticate result " + errCode);
			}
			
			@Override
			public void onUserLogout() {
				UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnLogout", "");

			}
			
			@Override
			public void onUserLogin(GemUser user, GemResultCode errCode) {
				// Login and account switch both send uid and token joined by a pipe, for example
				// "42|abc"; failures send the result code's string form instead.
				if (errCode.equals(GemResultCode.LOG_SUCCESS)) {
					String uid = user.getUid();
					String sessionId = user.getGamegs_token();

					UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnLoginSucceed", uid+ "|"+ sessionId);
					GemLog.i("login succeed, resultCode: "+ errCode);
				} else if(errCode.equals(GemResultCode.SWITCH_SUCCESS)){
					String uid = user.getUid();
					String sessionId = user.getGamegs_token();

					GemLog.i("switch user succeed,resultCode: "+ errCode);
					UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnSwitchUserSucceed", uid+ "|"+ sessionId);
				}else if(errCode.equals(GemResultCode.SWIICH_FAILED)){
					GemLog.i("switch user failed, resultCode: "+ errCode);
					UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnSwitchUserFailed", "" + errCode);
				}else {
					GemLog.i("login failed, resultCode: "+ errCode);
					UnityPlayer.UnitySendMessage("GemStoneAndroidMsgReceiver", "OnLoginFailed", "" + errCode);
				}
			}
		};
		
	}
	
	/**
	 * 将生命周期事件转发给SDK
	 */
    @Override
    protected void onStart() {
        // The SDK is notified before super here and in attachBaseContext, but after super in the
        // other lifecycle methods.
        GemOnlineApi.getInstance().onStart(this);
        super.onStart();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        GemOnlineApi.getInstance().attachBaseContext(newBase);
        super.attachBaseContext(newBase);
    }
    @Override
    protected void onStop() {
        super.onStop();
        GemOnlineApi.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GemOnlineApi.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GemOnlineApi.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GemOnlineApi.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GemOnlineApi.getInstance().onDestroy(this);
        // A finish (such as the quit flow's own) or a configuration change must not start the SDK
        // quit flow again; any other destruction still starts it.
        if (!isFinishing() && !isChangingConfigurations()) {
            quitApplication();
        }
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GemOnlineApi.getInstance().onActivityResult(this,requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		GemOnlineApi.getInstance().onNewIntent(this, newIntent);
	}
}
