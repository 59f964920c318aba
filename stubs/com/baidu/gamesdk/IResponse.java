/*
 * Stand-in for the Baidu game SDK's response callback (sign-in and billing service, not rebuilt
 * here): a result code, its description and the call's data.
 */
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
