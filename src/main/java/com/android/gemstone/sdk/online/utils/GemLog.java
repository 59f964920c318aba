/*
 * A static logging helper that writes to Android's Log under one shared tag and prefixes each
 * message with the caller's simple class name; e, w, d and v are gated by a static debug switch,
 * while i always logs the raw message.
 */
package com.android.gemstone.sdk.online.utils;

import android.util.Log;

public class GemLog {

    /**
     * Starts as true, and the only shown writer is runDebug, which sets it to true again, so in
     * this code e, w, d and v always log.
     */
    private static boolean debug = true;
    private static final String TAG = "GemOnlineSDK";

    private GemLog() {
        // Throwing here blocks instances even when the private constructor is reached through
        // reflection.
        throw new IllegalArgumentException("initialization error");
    }

    public static void e(Class clz, String msg) {
        if (debug) {
            Log.e(TAG, appendMsg(clz, msg));
        }
    }

    public static void w(Class clz, String msg) {
        if (debug) {
            Log.w(TAG, appendMsg(clz, msg));
        }
    }

    public static void d(Class clz, String msg) {
        if (debug) {
            Log.d(TAG, appendMsg(clz, msg));
        }
    }

    public static void i(String msg) {
        // This level has no debug check and no class prefix.
        Log.i(TAG, msg);
    }

    public static void v(Class clz, String msg) {
        if (debug) {
            Log.v(TAG, appendMsg(clz, msg));
        }
    }

    // 打开debug
    public static void runDebug() {
        debug = true;
    }

    private static String appendMsg(Class clz, String msg) {
        // For example, e(Foo.class, "boom") logs "Class: Foo, Log: boom"; a null clz throws
        // NullPointerException here.
        return String.format("Class: %s, Log: %s", clz.getSimpleName(), msg);
    }
}
