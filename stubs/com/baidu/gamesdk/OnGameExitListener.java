/*
 * Stand-in for the Baidu game SDK's exit listener (not rebuilt here): told when the player leaves
 * the game through the channel's exit dialog.
 */
package com.baidu.gamesdk;

public interface OnGameExitListener {
    void onGameExit();
}
