/*
 * How a channel payment ended, with the payment it was made for.
 */
package com.android.gemstone.sdk.online.core.callback;

import com.android.gemstone.sdk.online.GemPayment;
import com.android.gemstone.sdk.online.GemResultCode;

public interface IPurchaseProxyCallback {
    void onPurchaseResult(GemResultCode resultCode, GemPayment gemPayment);
}
