/*
 * Facts about the device that the channel SDKs are set up with.
 */
package com.android.gemstone.sdk.online.utils;

import android.app.Activity;
import android.content.res.Configuration;

public class PhoneInfoGetter {

    public static boolean isLandspace(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
