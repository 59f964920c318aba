/*
 * Shows the splash image for a short while, then hands over to the game through splashEnd.
 */
package com.android.gemstone.sdk.online;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * A subclass supplies splashEnd, which decides what opens after the splash.
 */
public abstract class GemSplashActivity extends Activity {
    private static final long SPLASH_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        // Looks up the drawable named "splash" in the app's own package. getIdentifier returns 0
        // when the app has none.
        splash.setImageResource(getResources().getIdentifier("splash", "drawable", getPackageName()));
        splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(splash);
        // Posted to the main looper, so splashEnd runs on the main thread 2000 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                splashEnd();
            }
        }, SPLASH_MILLIS);
    }

    /**
     * 闪屏结束
     */
    public abstract void splashEnd();
}
