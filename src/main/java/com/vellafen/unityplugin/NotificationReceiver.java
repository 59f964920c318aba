/*
 * Receives the alarm broadcasts scheduled by NotificationHelper and posts a notification built
 * from their extras. It reads the id, title, message and icon names and builds the notification
 * with NotificationCompat. The notification carries a PendingIntent that opens the app's launch
 * activity. It is posted under the extra id, so a later alarm with the same id replaces the one
 * shown.
 */
package com.vellafen.unityplugin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

/**
 * The Android receiving end for scheduled notifications.
 */
public class NotificationReceiver extends BroadcastReceiver {

    public static final String EXTRA_DATA_ID = "id";
    public static final String EXTRA_DATA_TITLE = "title";
    public static final String EXTRA_DATA_MESSAGE = "message";
    public static final String EXTRA_DATA_TRIGGER_AT = "trigger_at";
    public static final String EXTRA_DATA_SMALL_ICON = "small_icon";
    public static final String EXTRA_DATA_LARGE_ICON = "large_icon";

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle intentExtras = intent.getExtras();
        // getInt yields 0 when the id extra is absent.
        int id = intentExtras.getInt(EXTRA_DATA_ID);
        Log.d("MFNotification","NotificationReceiver invoked! id: " + id);

        String title = intent.getStringExtra(EXTRA_DATA_TITLE);
        String message = intent.getStringExtra(EXTRA_DATA_MESSAGE);
        String smallIconName = intent.getStringExtra(EXTRA_DATA_SMALL_ICON);
        String largeIconName = intent.getStringExtra(EXTRA_DATA_LARGE_ICON);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(message);

        Resources res = context.getResources();
        String packageName = context.getPackageName();

        // A notification can't be posted without a small icon, so with no name the app's icon is
        // used. On API 21 and later a named drawable is ignored, and the fixed drawable
        // "notify_icon_small_alpha" is used with a tint colour instead.
        if (smallIconName != null && !smallIconName.isEmpty()) {
            // Android 5.0 or higer (API level 21) change - All status bar icons must be white. This problem
            // is solved by creating an alpha channel image.
            if(Build.VERSION.SDK_INT >= 21) {
                builder.setSmallIcon(res.getIdentifier("notify_icon_small_alpha", "drawable", packageName));
                builder.setColor(Color.parseColor("#5ABAFF"));
            }
            else {
                builder.setSmallIcon(res.getIdentifier(smallIconName, "drawable", packageName));
            }
        } else {
            builder.setSmallIcon(context.getApplicationInfo().icon);
        }

        if (largeIconName != null && !largeIconName.isEmpty()) {
            // getIdentifier yields 0 for an unknown name; if decoding then gives no bitmap, the
            // large icon is simply left out.
            Bitmap bitmap = BitmapFactory.decodeResource(res, res.getIdentifier(largeIconName, "drawable", packageName));
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }
        }

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        //If not specified, the icon launches the application
        //but the back button of the next application will not return to the
        //starting application
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one content
        // PendingIntent, refreshed with the latest launch intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Auto-cancel repeats the builder setting; the default sound is added to whatever defaults
        // the builder produced.
        notification.defaults |= Notification.DEFAULT_SOUND;

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing the alarm id as the notification id ties each alarm to a single notification
        // slot.
        notificationManager.notify(id, notification);
    }
}
