/*
 * Reads the reporter's settings from the same channel.properties as the Gem SDK, through its
 * reader.
 */
package com.belrilor.android.gamedata.sdk.utils;

import android.content.Context;

public class ConfigReader {

    public static String getString(Context context, String key) {
        return com.android.gemstone.sdk.online.utils.ConfigReader.getString(context, key);
    }
}
