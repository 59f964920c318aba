/*
 * The role events the game reports to the channel through updateExtendData.
 */
package com.android.gemstone.sdk.online;

public enum GemGameEvent {
    /**进入服务器*/
    ENTER_SERVER,
    /**退出服务器*/
    EXIT_SERVER,
    /**角色升级*/
    LEVEL_UP,
    /**创建角色*/
    ROLE_CREATE
}
