/*
 * Holds shared constants for the online SDK: the text charset, a version string, the names of
 * properties files, key names used to look values up in them, and one fixed login address.
 */
package com.android.gemstone.sdk.online.utils;

public class GemConstants {
    public static final String DEFAULT_CHARSET = "UTF-8";
    //网络版本
    public static final String VERSION = "1.1.0";
    //网络控制渠道
    public static final String CHANNELCONFIG = "channel.properties";
    //模拟器处理
    public static final String SIMCONFIG = "Simulator.properties";
    public static final String CP = "P_CHANNEL_NAME";
    public static final String SP = "P_FUCTION_PAR";
    public static final String GEM_KEY = "GEM_KEY";
    public static final String PRICES = "prices.properties";
    public static final String CHANNEL_ID = "CHANNEL_ID";
    //下单url
    public static final String ORDER_URL = "ORDER_URL";
    /**
     * Unlike the key names above, this is a complete address that is used directly, not a key to
     * look one up.
     */
    public static final String EXCHANGE_TOKEN_URL = "https://passport.sdk.example/user/login";
}
