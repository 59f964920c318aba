/*
 * The reporter's log, written to Android's Log.
 */
package com.belrilor.android.gamedata.sdk.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
