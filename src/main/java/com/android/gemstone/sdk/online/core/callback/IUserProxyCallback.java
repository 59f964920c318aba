/*
 * What a channel proxy reports of its user: a login or switch result with the channel's token and
 * uid, a logout, and the real-name authentication state.
 */
package com.android.gemstone.sdk.online.core.callback;

import com.android.gemstone.sdk.online.GemResultCode;

public interface IUserProxyCallback {
    void onLogin(GemResultCode resultCode, String token, String uid);

    void onLogout();

    void realNameAuthenticate(GemResultCode resultCode);
}
