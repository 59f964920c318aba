/*
 * Told when the player has confirmed the channel's exit dialog.
 */
package com.android.gemstone.sdk.online.core.callback;

public interface IExitProxyCallback {
    void onChannelExit();
}
