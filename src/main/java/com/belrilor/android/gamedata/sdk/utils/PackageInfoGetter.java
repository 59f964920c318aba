/*
 * The app's own package facts that every report carries.
 */
package com.belrilor.android.gamedata.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageInfoGetter {

    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 are enough because only versionName is read. If the package lookup fails,
            // the report carries "" instead.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
