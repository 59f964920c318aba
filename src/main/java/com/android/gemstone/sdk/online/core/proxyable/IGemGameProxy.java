/*
 * The game activity's side of a channel proxy: SDK initialization, the activity lifecycle, and the
 * channel's parameters sent with each order.
 */
package com.android.gemstone.sdk.online.core.proxyable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.gemstone.sdk.online.core.callback.IInitProxyCallback;

import java.util.Map;

public interface IGemGameProxy {
    void attachBaseContext(Context base);

    void initializeGameProxy(Activity activity, IInitProxyCallback iProxyInitCallback);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onDestroy(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    Map<String, String> getChannelParams();
}
