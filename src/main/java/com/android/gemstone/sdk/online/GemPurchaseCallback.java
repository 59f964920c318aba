/*
 * Tells the game how a payment ended, with the payment it was made for.
 */
package com.android.gemstone.sdk.online;

public interface GemPurchaseCallback {
    void payResult(GemResultCode errCode, GemPayment payInfo);
}
