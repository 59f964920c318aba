/*
 * Opens a web page for the game's scripts: the mf_webview screen over Unity's activity, with
 * MFWebChromeClient reporting the load progress to Unity, closed by its btn_close.
 */
package com.vellafen.unityplugin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.elrerex.warwingscn.R;
import com.unity3d.player.UnityPlayer;

public class MFWebView {

    public static void open(final String url) {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.mf_webview);
                WebView webView = dialog.findViewById(R.id.webView);
                webView.setWebChromeClient(new MFWebChromeClient());
                webView.loadUrl(url);
                dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }
}
