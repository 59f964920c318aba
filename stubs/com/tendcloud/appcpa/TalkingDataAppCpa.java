/*
 * Stand-in for TalkingData's ad-tracking SDK (an ad service, not rebuilt here): keeps and prints
 * what the game tells it.
 */
package com.tendcloud.appcpa;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TalkingDataAppCpa {

    /**
     * Every call, as its name and values.
     */
    public static final List<String> events = new CopyOnWriteArrayList<String>();

    private static void record(String event) {
        events.add(event);
        System.out.println("TalkingDataAppCpa " + event);
    }

    public static void init(Context context, String appKey, String channelId) {
        record("init " + appKey + " " + channelId);
    }

    public static void onRegister(String accountId) {
        record("onRegister " + accountId);
    }

    public static void onLogin(String accountId) {
        record("onLogin " + accountId);
    }

    public static void onCreateRole(String roleName) {
        record("onCreateRole " + roleName);
    }
}
