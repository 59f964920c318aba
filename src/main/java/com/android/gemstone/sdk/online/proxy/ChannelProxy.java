/*
 * Registers a single BaiduProxy, created when the enum loads, and exposes it untyped as Object.
 */
package com.android.gemstone.sdk.online.proxy;

public enum ChannelProxy{

    /**
     * Baidu Channel enum
     */
    BAIDU(new BaiduProxy());
    private Object channelProxy;

    private ChannelProxy(Object obj) {
        this.channelProxy = obj;
    }


    public Object getChannelProxy() {
        return channelProxy;
    }
}
