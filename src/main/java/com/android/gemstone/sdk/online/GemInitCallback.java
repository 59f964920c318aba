/*
 * Tells the game how GemOnlineApi's initialization of the channel SDK ended.
 */
package com.android.gemstone.sdk.online;

public interface GemInitCallback {
    void initSuccess();

    void initFailed();
}
