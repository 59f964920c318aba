/*
 * Static pass-through wrappers that let Unity script code report analytics events to the
 * JSDataOnlineGame singleton without handling Java objects. Every method forwards its string
 * arguments unchanged, except onCreateLeveRole and doPay, which first pack them into JSGAAccount
 * or JSGAPay beans. init must run before the others because it hands over the current Unity
 * activity, and onGameStart and onGameEnd bracket one session.
 */
package com.elrerex.warwingscn;

import com.belrilor.android.gamedata.sdk.JSDataOnlineGame;
import com.belrilor.android.gamedata.sdk.bean.JSGAAccount;
import com.belrilor.android.gamedata.sdk.bean.JSGAPay;
import com.unity3d.player.UnityPlayer;

public class JSDataOnlineGameSDK {
	
	// 初始化
	public static void init(){
		// Reads UnityPlayer.currentActivity at call time, so it uses whichever activity Unity
		// holds at that moment.
		JSDataOnlineGame.getInstance().init(UnityPlayer.currentActivity);
	}
	
	// 开始统计，与 onGameEnd() 配对调用
	public static void onGameStart(){
		JSDataOnlineGame.getInstance().onGameStart();
	}
	
	// 结束统计，与 onGameStart() 配对调用
	public static void onGameEnd(){
		JSDataOnlineGame.getInstance().onGameEnd();
	}
	
	// 上报登录账号信息
	public static void loginInfo(String gameUserId ,String gameUserAccount ,String gameUserType){
		JSDataOnlineGame.getInstance().loginInfo(gameUserId ,gameUserAccount ,gameUserType);
	}
	
	// 上报登录角色信息
	public static void loginRole(String gameUserName ,String gameUserZone , String gameUserNameId){
		JSDataOnlineGame.getInstance().loginRole(gameUserName ,gameUserZone ,gameUserNameId);
	}
		
	// 上报创建的角色
	public static void onCreateLeveRole(String gameUserName,String gameUserId,String gameUserZone,String gameUserSex,String gameUserLevel,String gameUserAge,String gameUserNameId){
		// Arguments reach the JSGAAccount constructor in the order they arrive, so callers must
		// keep name, id, zone, sex, level, age and name id in this sequence.
		JSGAAccount data = new JSGAAccount(gameUserName,gameUserId,gameUserZone,gameUserSex,gameUserLevel,gameUserAge,gameUserNameId);
		JSDataOnlineGame.getInstance().onCreateLeveRole(data);
	}
	
	// 游戏注销
	public static void  onLogout(){
		JSDataOnlineGame.getInstance().onLogout();
	}
	
	// 游戏内支付，记录充值数据
	public static void doPay(String gameOrderId ,String productDescription ,String amount  ,String currencyType ,String virturalAmount , String payType , String virturalType){
		// Amounts stay strings and are neither parsed nor checked here, so each value reaches
		// JSGAPay exactly as Unity sent it.
		JSDataOnlineGame.getInstance().doPay(new JSGAPay(gameOrderId ,productDescription ,amount  ,currencyType ,virturalAmount ,payType ,virturalType));
	}
	
	// 支付成功
	public static void  paySuccess(String orderId){
		JSDataOnlineGame.getInstance().paySuccess(orderId);
	}
	
	// 上报获得的虚拟物品：reason 获得理由，virturalAmount 数额，virturalType 虚拟币种，remainingAmount 剩余数额
	public static void  onReward(String reason,String virturalAmount,String virturalType,String remainingAmount){
		JSDataOnlineGame.getInstance().onReward(reason,virturalAmount,virturalType,remainingAmount);
	}
	
	// 游戏开始进行一项任务
	public static void  onBeginMission(String missionId){
		JSDataOnlineGame.getInstance().onBeginMission(missionId);
	}
	
	// 游戏完成一项任务
	public static void  onComplateMission(String missionId){
		JSDataOnlineGame.getInstance().onComplateMission(missionId);
	}
	// 游戏没能完成一项任务
	public static void  onFailedMission(String missionId,String reson){
		JSDataOnlineGame.getInstance().onFailedMission(missionId,reson);
	}
	// 上报消息
	public static void  onMessage(String messageData){
		JSDataOnlineGame.getInstance().onMessage(messageData);
	}
	// 统计自定义事件
	public static void  onEvent(String customName,String customValue){
		JSDataOnlineGame.getInstance().onEvent(customName,customValue);
	}
	// 游戏消耗物品
	public static void  onConsume(String productBody,String productNumber,String reason,String remainingAmount){
		// Counts and remaining amounts stay strings, in the same style as onReward's arguments.
		JSDataOnlineGame.getInstance().onConsume(productBody,productNumber,reason,remainingAmount);
	}
}
