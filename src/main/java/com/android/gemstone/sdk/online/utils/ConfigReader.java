/*
 * Reads one value from a properties file in the app's assets: channel.properties by default, or
 * the named file. A missing file or key gives null.
 */
package com.android.gemstone.sdk.online.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class ConfigReader {

    public static String getString(Context context, String key) {
        return getString(context, GemConstants.CHANNELCONFIG, key);
    }

    public static String getString(Context context, String fileName, String key) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(new InputStreamReader(in, GemConstants.DEFAULT_CHARSET));
        } catch (IOException e) {
            GemLog.e(ConfigReader.class, "can't read " + fileName + ": " + e.getMessage());
            return null;
        }
        return properties.getProperty(key);
    }
}
