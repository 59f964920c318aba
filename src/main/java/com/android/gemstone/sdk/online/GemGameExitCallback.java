/*
 * Tells the game who shows the exit: onChannelExit when the channel's exit dialog has been
 * confirmed, onGameExit when the channel has none and the game shows its own.
 */
package com.android.gemstone.sdk.online;

public interface GemGameExitCallback {
    void onGameExit();

    void onChannelExit();
}
