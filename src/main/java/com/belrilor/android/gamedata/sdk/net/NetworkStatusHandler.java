/*
 * Tells whether the device has a connected network.
 */
package com.belrilor.android.gamedata.sdk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatusHandler {

    public static boolean isNetWorkAvaliable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network. A network that is
        // still connecting also counts as unavailable, because isConnected must be true.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
