/*
 * The application lifecycle steps a channel proxy takes part in.
 */
package com.android.gemstone.sdk.online.core.proxyable;

import android.app.Application;

public interface IGemApplicationProxy {
    void attachBaseContext(Application application);

    void onApplicationCreate(Application application);

    void onTerminate(Application application);
}
