/*
 * Stand-in for the Baidu game SDK (sign-in, billing, floating window, exit dialog: a service that
 * is not rebuilt here). It answers each call at once, as the SDK's dialogs would once the player
 * has acted, keeps and prints every call, and lets the host side play the player's part:
 * signIn chooses the account the login dialog answers with, setAuthenticateState the real-name
 * state, switchAccount and expireSession fire the floating window's listeners. Billing always
 * answers unpaid (-30).
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BDGameSDK {

    /**
     * Every call the SDK was given, by name, in order.
     */
    public static final List<String> calls = new CopyOnWriteArrayList<String>();
    /**
     * The last order handed to pay.
     */
    public static PayOrderInfo lastPayOrder;

    private static int payResultCode = -30;
    private static String uid;
    private static String accessToken;
    private static int authenticateState;
    private static IResponse<Void> changeAccountListener;
    private static IResponse<Void> sessionInvalidListener;

    private static void record(String call) {
        calls.add(call);
        System.out.println("BDGameSDK " + call);
    }

    /** The player signs in to this account in the login dialog. */
    public static void signIn(String loginUid, String loginAccessToken) {
        uid = loginUid;
        accessToken = loginAccessToken;
    }

    /** The account's real-name state: 0 none, 1 under age, 2 adult. */
    public static void setAuthenticateState(int state) {
        authenticateState = state;
    }

    /** The player switches to another account from the floating window. */
    public static void switchAccount(String loginUid, String loginAccessToken) {
        signIn(loginUid, loginAccessToken);
        changeAccountListener.onResponse(0, "switch account", null);
    }

    /** The account's session runs out. */
    public static void expireSession() {
        signIn(null, null);
        sessionInvalidListener.onResponse(0, "session invalid", null);
    }

    public static void initApplication(Application application) {
        record("initApplication");
    }

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        record("init " + setting);
        if (setting.hasApp()) {
            response.onResponse(0, "init success", null);
        } else {
            response.onResponse(-10, "no app id or key", null);
        }
    }

    public static void getAnnouncementInfo(Activity activity) {
        record("getAnnouncementInfo");
    }

    public static void login(Activity activity, IResponse<Void> response) {
        record("login");
        if (uid == null) {
            response.onResponse(-20, "login cancelled", null);
        } else {
            response.onResponse(0, "login success", null);
        }
    }

    public static String getLoginUid() {
        return uid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void logout() {
        record("logout");
        signIn(null, null);
    }

    public static void queryLoginUserAuthenticateState(Activity activity, IResponse<Integer> response) {
        record("queryLoginUserAuthenticateState");
        response.onResponse(0, "authenticate state", authenticateState);
    }

    public static void pay(Activity activity, PayOrderInfo payOrderInfo, String notifyUrl, IResponse<PayOrderInfo> response) {
        record("pay " + payOrderInfo);
        lastPayOrder = payOrderInfo;
        response.onResponse(payResultCode, payResultCode == 0 ? "paid" : "not paid", payOrderInfo);
    }

    public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> response) {
        changeAccountListener = response;
    }

    public static void setSessionInvalidListener(IResponse<Void> response) {
        sessionInvalidListener = response;
    }

    public static void showFloatView(Activity activity) {
        record("showFloatView");
    }

    public static void closeFloatView(Activity activity) {
        record("closeFloatView");
    }

    public static void onPause(Activity activity) {
        record("onPause");
    }

    public static void onResume(Activity activity) {
        record("onResume");
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        record("gameExit");
        listener.onGameExit();
    }
}
