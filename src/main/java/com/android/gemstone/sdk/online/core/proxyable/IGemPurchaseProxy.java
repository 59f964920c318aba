/*
 * The channel's billing: pays an order that the Gem order server has numbered.
 */
package com.android.gemstone.sdk.online.core.proxyable;

import android.app.Activity;

import com.android.gemstone.sdk.online.GemGameRole;
import com.android.gemstone.sdk.online.GemPayment;
import com.android.gemstone.sdk.online.core.callback.IPurchaseProxyCallback;

public interface IGemPurchaseProxy {
    void pay(Activity activity, GemPayment gemPayment, GemGameRole gemGameRole, IPurchaseProxyCallback iPurchaseProxyCallback);
}
