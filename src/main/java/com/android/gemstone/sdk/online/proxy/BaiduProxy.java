/*
 * Adapts the Baidu game SDK to the Gem proxy interfaces, so the Gem core can drive application
 * startup, activity lifecycle, login, real-name checks, payment, the floating window and exit
 * through one object. Each SDK call reports back through an IResponse whose integer result code is
 * translated into a GemResultCode and forwarded to the caller's callback. Two fields are shared
 * between flows: login stores the user callback and the uid, pay sends that uid, and the
 * account-switch and session listeners registered by showSuspendWindow report through the stored
 * callback. Login is therefore expected before pay and before the floating window is shown.
 */
package com.android.gemstone.sdk.online.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.gemstone.sdk.online.GemGameEvent;
import com.android.gemstone.sdk.online.GemGameRole;
import com.android.gemstone.sdk.online.GemPayment;
import com.android.gemstone.sdk.online.GemResultCode;
import com.android.gemstone.sdk.online.core.callback.IExitProxyCallback;
import com.android.gemstone.sdk.online.core.callback.IInitProxyCallback;
import com.android.gemstone.sdk.online.core.callback.IPurchaseProxyCallback;
import com.android.gemstone.sdk.online.core.callback.IUserProxyCallback;
import com.android.gemstone.sdk.online.core.proxyable.IGemApplicationProxy;
import com.android.gemstone.sdk.online.core.proxyable.IGemExitProxy;
import com.android.gemstone.sdk.online.core.proxyable.IGemGameProxy;
import com.android.gemstone.sdk.online.core.proxyable.IGemPurchaseProxy;
import com.android.gemstone.sdk.online.core.proxyable.IGemSuspendWindowProxy;
import com.android.gemstone.sdk.online.core.proxyable.IGemUserProxy;
import com.android.gemstone.sdk.online.utils.ConfigReader;
import com.android.gemstone.sdk.online.utils.GemConstants;
import com.android.gemstone.sdk.online.utils.GemLog;
import com.android.gemstone.sdk.online.utils.PhoneInfoGetter;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.HashMap;
import java.util.Map;

public class BaiduProxy implements IGemGameProxy, IGemApplicationProxy, IGemUserProxy, IGemPurchaseProxy, IGemSuspendWindowProxy, IGemExitProxy {

    /**
     * Config keys read through ConfigReader in initializeGameProxy; the strings name entries, they
     * are not the values themselves.
     */
    private final String APPID_KEY = "APPID";
    private final String APPKEY_KEY = "APPKEY";
    private final String CALLBACK_URL = "CALLBACK_URL";
    private final String IS_DEBUG = "IS_DEBUG";
    /**
     * Set by login and reused by the account-switch and session-invalid listeners; null until
     * login has run.
     */
    private IUserProxyCallback iUserProxyCallback;
    /**
     * Baidu login uid, set on a successful login or account switch and sent as the CP uid with
     * every payment; null before the first login.
     */
    private String uid;


    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void attachBaseContext(Application application) {

    }

    @Override
    public void onApplicationCreate(Application application) {
        GemLog.d(getClass(), "baidu application oncreate");
        BDGameSDK.initApplication(application);
    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void initializeGameProxy(final Activity activity, final IInitProxyCallback iProxyInitCallback) {
        GemLog.d(getClass(), "baidu sdk initialize ");

        BDGameSDKSetting bdGameSDKSetting = new BDGameSDKSetting();
        // The APPID entry must be a decimal integer string, otherwise Integer.valueOf throws
        // before the SDK is ever called.
        bdGameSDKSetting.setAppID(Integer.valueOf(ConfigReader.getString(activity, APPID_KEY)));
        bdGameSDKSetting.setAppKey(ConfigReader.getString(activity, APPKEY_KEY));
        // Only the exact string "true" selects the DEBUG domain; any other value, or a null
        // result, gives RELEASE.
        bdGameSDKSetting.setDomain("true".equals(ConfigReader.getString(activity, IS_DEBUG)) ? BDGameSDKSetting.Domain.DEBUG : BDGameSDKSetting.Domain.RELEASE);
        // Orientation follows the activity's current orientation as reported by PhoneInfoGetter.
        bdGameSDKSetting.setOrientation(PhoneInfoGetter.isLandspace(activity) ? BDGameSDKSetting.Orientation.LANDSCAPE : BDGameSDKSetting.Orientation.PORTRAIT);
        BDGameSDK.init(activity, bdGameSDKSetting, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Code 0 is success; every other code is reported as failure with a fixed message,
                // and the SDK's description resultDesc is dropped.
                switch (resultCode) {
                    case 0:
                        if (null != iProxyInitCallback) {
                            // The announcement is fetched only when a callback was supplied, so
                            // with a null callback a successful init does nothing further.
                            BDGameSDK.getAnnouncementInfo(activity);
                            iProxyInitCallback.sdkInitializedSuccess();
                        }
                        break;

                    default:
                        if (null != iProxyInitCallback) {
                            iProxyInitCallback.sdkInitializedFailed("baidu sdk init failed");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {
        BDGameSDK.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        BDGameSDK.onResume(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Closes the floating view opened by showSuspendWindow when the hosting activity goes
        // away.
        BDGameSDK.closeFloatView(activity);
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public Map<String, String> getChannelParams() {
        // A new map is built on every call; the function parameter entry is always empty.
        Map<String, String> map = new HashMap<String, String>();
        map.put(GemConstants.CP, "baidu");
        map.put(GemConstants.SP, "");
        return map;
    }

    @Override
    public void login(final Activity activity, final IUserProxyCallback iUserProxyCallback) {
        // Stored before the SDK call so the floating-window listeners can later report account
        // changes through the same callback.
        this.iUserProxyCallback = iUserProxyCallback;
        BDGameSDK.login(activity, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // 0 reports success with the current access token and uid, -20 reports a cancel,
                // and any other code a channel failure with null token and uid; the uid field
                // changes only on success, so a failed login keeps the previous uid.
                switch (resultCode) {
                    case 0:
                        uid = BDGameSDK.getLoginUid();
                        iUserProxyCallback.onLogin(GemResultCode.LOG_SUCCESS, BDGameSDK.getLoginAccessToken(), uid);
                        break;
                    case -20:
                        iUserProxyCallback.onLogin(GemResultCode.LOG_ERROR_CHANNEL_CANNEL, null, null);
                        break;
                    default:
                        iUserProxyCallback.onLogin(GemResultCode.LOG_ERROR_CHANNEL_LOG_FAILED, null, null);
                        break;
                }
            }
        });
    }

    @Override
    public void logout(Activity activity, IUserProxyCallback iUserProxyCallback) {
        if (iUserProxyCallback != null) {
            // Nothing happens, not even the SDK logout, when the callback is null; the uid field
            // keeps its last value until the next login or switch.
            BDGameSDK.logout();
            BDGameSDK.closeFloatView(activity);
            iUserProxyCallback.onLogout();
        }
    }

    @Override
    public boolean intoUserCenter(Activity activity) {
        return false;
    }


    @Override
    public void updateExtendData(Activity activity, GemGameEvent gemGameEvent, GemGameRole gemExtendData) {

    }

    @Override
    public void getRealNameAuthenticate(final Activity activity, final IUserProxyCallback iUserProxyCallback) {
        BDGameSDK.queryLoginUserAuthenticateState(activity, new IResponse<Integer>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Integer extraData) {
                // The branch is chosen by extraData, not resultCode: 0 maps to unauthorized, 1 to
                // nonage, 2 to adult, anything else to failed.
                switch (extraData) {
                    case 0:
                        callbackUserAuthenticate(iUserProxyCallback, GemResultCode.AUTHENTICATE_UNAUTHERIZED);
                        break;
                    case 1:
                        callbackUserAuthenticate(iUserProxyCallback, GemResultCode.AUTHENTICATE_NONAGE);
                        break;
                    case 2:
                        callbackUserAuthenticate(iUserProxyCallback, GemResultCode.AUTHENTICATE_ADULT);
                        break;
                    default:
                        callbackUserAuthenticate(iUserProxyCallback, GemResultCode.AUTHENTICATE_FAILED);
                        break;
                }
            }
        });
    }

    @Override
    public boolean isShowGameCenter() {
        return false;
    }

    /**
     * Drops the result when no callback was given.
     */
    private void callbackUserAuthenticate(IUserProxyCallback iUserProxyCallback, GemResultCode resultCode) {
        if (null != iUserProxyCallback) {
            iUserProxyCallback.realNameAuthenticate(resultCode);
        }
    }


    @Override
    public void pay(final Activity activity, final GemPayment gemPayment, GemGameRole gemGameRole, final IPurchaseProxyCallback iPurchaseProxyCallback) {
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        // The same server order ID is sent both as the order serial and as the extra info.
        payOrderInfo.setCooperatorOrderSerial(gemPayment.getServerOrderID());//订单号
        payOrderInfo.setProductName(gemPayment.getProductName());//产品名称
        // The amount is passed in cents, so a value of 600 stands for 6.00 units.
        payOrderInfo.setTotalPriceCent(gemPayment.getAmountsByCent().longValue());//订单总的金额 注意：是分为单位
        payOrderInfo.setExtInfo(gemPayment.getServerOrderID());//发送额外信息
        // Taken from the last login or switch; null if pay runs before any login.
        payOrderInfo.setCpUid(uid);
        BDGameSDK.pay(activity, payOrderInfo, null, new IResponse<PayOrderInfo>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
                // 0 maps to success and -30 to cancel; -31, -32 and every other code all map to
                // the unknown channel error, and the same gemPayment is returned so the caller can
                // match the result to its order.
                switch (resultCode) {
                    case -30:
                        iPurchaseProxyCallback.onPurchaseResult(GemResultCode.PAY_ERROR_CANCEL, gemPayment);
                        break;
                    case 0:
                        iPurchaseProxyCallback.onPurchaseResult(GemResultCode.PAY_SUCCESS, gemPayment);
                        break;
                    case -31:
                        iPurchaseProxyCallback.onPurchaseResult(GemResultCode.PAY_ERROR_CHANNEL_UNKNOWN, gemPayment);
                        break;
                    case -32:
                        iPurchaseProxyCallback.onPurchaseResult(GemResultCode.PAY_ERROR_CHANNEL_UNKNOWN, gemPayment);
                        break;
                    default:
                        iPurchaseProxyCallback.onPurchaseResult(GemResultCode.PAY_ERROR_CHANNEL_UNKNOWN, gemPayment);
                        break;
                }
            }
        });
    }

    @Override
    public void createSuspendWindow(Activity activity) {

    }

    @Override
    public void showSuspendWindow(Activity activity) {
        GemLog.d(getClass(), "baidu suspend window show");
        // The listeners are registered on every show, before the view appears, so switches and
        // session expiry triggered from the floating window reach the callback stored by login.
        setSuspendWindowChangeAccountListener(activity);
        setSessionInvalidListener(activity);
        BDGameSDK.showFloatView(activity);
    }

    @Override
    public void hideSuspendWindow(Activity activity) {
        // Only logs; the floating view stays until onDestroy or logout closes it.
        GemLog.d(getClass(), "baidu suspend window hide");
    }

    @Override
    public void destorySuspendWindows(Activity activity) {

    }

    @Override
    public void quitGame(final Activity activity, final IExitProxyCallback iExitProxyCallback) {
        GemLog.d(getClass(), "baidu sdk quit game");
        // The exit callback is invoked only when the SDK calls onGameExit; without that call the
        // caller is never told.
        BDGameSDK.gameExit(activity, new OnGameExitListener() {
            @Override
            public void onGameExit() {
                iExitProxyCallback.onChannelExit();
            }
        });
    }

    private void setSuspendWindowChangeAccountListener(final Activity activity) {
        BDGameSDK.setSuspendWindowChangeAccountListener(activity, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, final String resultDesc, Void extraData) {
                // 0 re-reads the token and uid after the switch and reports SWITCH_SUCCESS, -21
                // reports a failed switch, -20 is only logged with no callback, and other codes
                // are ignored.
                switch (resultCode) {
                    case 0:
                        String accessToken = BDGameSDK.getLoginAccessToken();        //切换后获取最新的access token
                        uid = BDGameSDK.getLoginUid();                     //切换后获取最新的uid
                        iUserProxyCallback.onLogin(GemResultCode.SWITCH_SUCCESS, accessToken, uid);
                        break;
                    case -21:
                        iUserProxyCallback.onLogin(GemResultCode.SWIICH_FAILED, null, null);
                        break;
                    case -20:
                        Log.d("222", "取消，操作前后的登录状态没变化");
                        break;
                }
            }
        });
    }

    private void setSessionInvalidListener(final Activity activity) {
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String aboutInfo, Void extraData) {
                // Only code 0 triggers a logout callback, and the uid field is not cleared here.
                switch (resultCode) {
                    case 0:
                        if (iUserProxyCallback != null) {
                            iUserProxyCallback.onLogout();
                        }
                        break;
                }
            }
        });
    }
}
