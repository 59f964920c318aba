/*
 * Keeps the application context and the channel proxy that channel.properties names under
 * P_CHANNEL_NAME, taken from the ChannelProxy enum. getProxy hands that proxy out as one of the
 * proxy interfaces, or null where the channel does not implement it; the application steps go to
 * it the same way.
 */
package com.android.gemstone.sdk.online.core;

import android.app.Application;
import android.content.Context;

import com.android.gemstone.sdk.online.core.proxyable.IGemApplicationProxy;
import com.android.gemstone.sdk.online.proxy.ChannelProxy;
import com.android.gemstone.sdk.online.utils.ConfigReader;
import com.android.gemstone.sdk.online.utils.GemConstants;
import com.android.gemstone.sdk.online.utils.GemLog;

import java.util.Locale;

public class ChannelProxyControl {
    private static final ChannelProxyControl PROXY_CONTROL = new ChannelProxyControl();

    private Context mAppContext;
    private Object channelProxy;

    private ChannelProxyControl() {
    }

    public static ChannelProxyControl getProxyControl() {
        return PROXY_CONTROL;
    }

    public void initialize(Context context) {
        mAppContext = context;
        String channelName = ConfigReader.getString(context, GemConstants.CP);
        GemLog.d(getClass(), "channel: " + channelName);
        channelProxy = ChannelProxy.valueOf(channelName.toUpperCase(Locale.US)).getChannelProxy();
    }

    public Context getmAppContext() {
        return mAppContext;
    }

    public <T> T getProxy(Class<T> proxyType) {
        return proxyType.isInstance(channelProxy) ? proxyType.cast(channelProxy) : null;
    }

    public void attachBaseContext(Application application) {
        IGemApplicationProxy proxy = getProxy(IGemApplicationProxy.class);
        if (proxy != null) {
            proxy.attachBaseContext(application);
        }
    }

    public void createGemApplication(Application application) {
        IGemApplicationProxy proxy = getProxy(IGemApplicationProxy.class);
        if (proxy != null) {
            proxy.onApplicationCreate(application);
        }
    }

    public void terminateGemApplication(Application application) {
        IGemApplicationProxy proxy = getProxy(IGemApplicationProxy.class);
        if (proxy != null) {
            proxy.onTerminate(application);
        }
    }
}
