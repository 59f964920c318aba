/*
 * The channel's user: login, logout, user center, role events and real-name state.
 */
package com.android.gemstone.sdk.online.core.proxyable;

import android.app.Activity;

import com.android.gemstone.sdk.online.GemGameEvent;
import com.android.gemstone.sdk.online.GemGameRole;
import com.android.gemstone.sdk.online.core.callback.IUserProxyCallback;

public interface IGemUserProxy {
    /**
     * The result comes through onLogin. GemOnlineApi builds a GemUser from its uid and token only
     * for LOG_SUCCESS or SWITCH_SUCCESS.
     */
    void login(Activity activity, IUserProxyCallback iUserProxyCallback);

    void logout(Activity activity, IUserProxyCallback iUserProxyCallback);

    boolean intoUserCenter(Activity activity);

    void updateExtendData(Activity activity, GemGameEvent gemGameEvent, GemGameRole gemExtendData);

    /**
     * GemOnlineApi passes the callback its login used, so the answer arrives at
     * realNameAuthenticate on that callback.
     */
    void getRealNameAuthenticate(Activity activity, IUserProxyCallback iUserProxyCallback);

    /**
     * GemOnlineApi reports false when the channel has no user proxy.
     */
    boolean isShowGameCenter();
}
