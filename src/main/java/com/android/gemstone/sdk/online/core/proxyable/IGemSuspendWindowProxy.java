/*
 * The channel's floating window.
 */
package com.android.gemstone.sdk.online.core.proxyable;

import android.app.Activity;

public interface IGemSuspendWindowProxy {
    void createSuspendWindow(Activity activity);

    /**
     * GemOnlineApi calls this after a fresh login succeeds, not after an account switch.
     */
    void showSuspendWindow(Activity activity);

    void hideSuspendWindow(Activity activity);

    void destorySuspendWindows(Activity activity);
}
