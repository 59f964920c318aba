/*
 * The device facts that reports carry: device id, MAC address, user agent, system version,
 * manufacturer and network type. The device id needs READ_PHONE_STATE and is empty without it.
 */
package com.belrilor.android.gamedata.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

public class PhoneInfoGetter {

    /**
     * Without READ_PHONE_STATE, getDeviceId throws SecurityException. That is caught here and
     * gives "", so callers get a string instead of an exception.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephony.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getMAC(Context context) {
        // Fetches WifiManager from the application context rather than the given context. When
        // there is no connection info, the MAC is "".
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info == null ? "" : info.getMacAddress();
    }

    /**
     * The default user agent that a WebView on this device would send.
     */
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /**
     * Read from Build constants with no context, so it also works before any activity exists.
     * getManufacture below does the same.
     */
    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacture() {
        return Build.MANUFACTURER;
    }

    /**
     * Gives "none" when there is no active network, otherwise the type's name, such as "WIFI" or
     * "MOBILE".
     */
    public static String getCurrentNetType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info == null ? "none" : info.getTypeName();
    }
}
