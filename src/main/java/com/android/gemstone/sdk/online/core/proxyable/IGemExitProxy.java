/*
 * The channel's exit dialog.
 */
package com.android.gemstone.sdk.online.core.proxyable;

import android.app.Activity;

import com.android.gemstone.sdk.online.core.callback.IExitProxyCallback;

public interface IGemExitProxy {
    /**
     * Whatever the channel reports through onChannelExit, GemOnlineApi passes on to the game as
     * onChannelExit.
     */
    void quitGame(Activity activity, IExitProxyCallback iExitProxyCallback);
}
