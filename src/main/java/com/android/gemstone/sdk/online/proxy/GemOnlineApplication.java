/*
 * Hooks the Gem channel proxy layer into the Android application lifecycle: attachBaseContext,
 * onCreate and onTerminate each forward to the ChannelProxyControl singleton. The static helpers
 * let an app extending a different Application class run the same steps itself. attachGemContext
 * initializes the control with the application context before forwarding attachBaseContext, so it
 * must run before the create step.
 */
package com.android.gemstone.sdk.online.proxy;

import android.app.Application;
import android.content.Context;

import com.android.gemstone.sdk.online.core.ChannelProxyControl;
import com.android.gemstone.sdk.online.utils.GemLog;

public class GemOnlineApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        // super must run first, since attachGemContext reads the channel settings through the base
        // context.
        super.attachBaseContext(base);
        attachGemContext(this);
    }

    public static void attachGemContext(Application application) {
        ChannelProxyControl channelProxyControl = ChannelProxyControl.getProxyControl();
        // Initialization comes before the attach call so the control is ready when it forwards to
        // the channel proxies. getApplicationContext is still null while the application is being
        // attached, so the application itself is kept as the app context.
        channelProxyControl.initialize(application);
        GemLog.d(GemOnlineApplication.class, "attachBaseContext");
        channelProxyControl.attachBaseContext(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createGemApplication(this);
    }

    public static void createGemApplication(Application application) {
        GemLog.d(GemOnlineApplication.class, "Application onApplicationCreate");
        ChannelProxyControl proxyControl = ChannelProxyControl.getProxyControl();
        proxyControl.createGemApplication(application);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        terminateGemApplication(this);
    }

    /**
     * Unlike the other two helpers this one is an instance method, so callers need a
     * GemOnlineApplication object to reach it.
     */
    public void terminateGemApplication(Application application) {
        GemLog.d(GemOnlineApplication.class, "Application onTerminate");
        ChannelProxyControl channelProxyControl = ChannelProxyControl.getProxyControl();
        channelProxyControl.terminateGemApplication(application);
    }
}
