/*
 * Splash screen that, once the SDK signals the splash has ended, opens OrientalSkyActivity and
 * finishes itself so it leaves the back stack.
 */
package com.elrerex.warwingscn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.gemstone.sdk.online.GemSplashActivity;

public class SplashActivity extends GemSplashActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(OrientalSkyActivity.TAG, "Gem Stone SplashActivity onCreate...");
	}

	@Override
	public void splashEnd() {
		// 闪屏结束后的跳转地址设置
		Intent intent = new Intent(this, OrientalSkyActivity.class);
		startActivity(intent);
		finish();
	}
}
