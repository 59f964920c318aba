/*
 * How a channel proxy's SDK initialization ended.
 */
package com.android.gemstone.sdk.online.core.callback;

public interface IInitProxyCallback {
    void sdkInitializedSuccess();

    void sdkInitializedFailed(String msg);
}
