/*
 * Static bridges letting Unity script code report registration, login and role-creation events to
 * TalkingDataAppCpa; init must run first with the current Unity activity, and the other methods
 * pass ids unchanged.
 */
package com.elrerex.warwingscn;

import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.unity3d.player.UnityPlayer;

public class TalkingDataADSDK {
	
	// 初始化
	public static void init(String appkey , String channelName){
		TalkingDataAppCpa.init(UnityPlayer.currentActivity, appkey, channelName);
	}
	public static void onRegister(String userId) {
		TalkingDataAppCpa.onRegister(userId);
	}
	public static void onLogin(String userId) {
		TalkingDataAppCpa.onLogin(userId);
	}
	public static void onCreateRole(String roleId){
		TalkingDataAppCpa.onCreateRole(roleId);
	}
}
