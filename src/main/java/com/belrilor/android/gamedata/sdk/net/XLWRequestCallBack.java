/*
 * Receives a request's answer: the body (empty or null when it failed) and the message.
 */
package com.belrilor.android.gamedata.sdk.net;

public interface XLWRequestCallBack {
    void onCallback(String data, String msg);
}
