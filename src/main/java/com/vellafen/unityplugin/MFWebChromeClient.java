/*
 * Forwards each WebView load-progress value as a string to the OnLoadProgressChanged method of the
 * Unity object MFWebViewGO.
 */
package com.vellafen.unityplugin;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.unity3d.player.UnityPlayer;

class MFWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        UnityPlayer.UnitySendMessage("MFWebViewGO", "OnLoadProgressChanged", "" + newProgress);
    }
}
