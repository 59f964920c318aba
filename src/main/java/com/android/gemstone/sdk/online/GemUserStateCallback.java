/*
 * Tells the game of its user's state: a login or account switch (with the user, or none when it
 * failed), a logout, and the real-name authentication state of the logged-in user.
 */
package com.android.gemstone.sdk.online;

public interface GemUserStateCallback {
    void onUserLogin(GemUser user, GemResultCode errCode);

    void onUserLogout();

    void realNameAuthenticate(GemResultCode errCode);
}
