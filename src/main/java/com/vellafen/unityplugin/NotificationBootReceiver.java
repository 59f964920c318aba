/*
 * Reschedules every notification stored in the "shared_preferences_mf_notification" preferences
 * when a broadcast arrives. Each stored value is a JSON array that NotificationOptions parses into
 * an id, texts, timing and icon names, which NotificationHelper then turns into an AlarmManager
 * alarm.
 */
package com.vellafen.unityplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Notification restore on boot.
 */
public class NotificationBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences notificationSettings = context.getSharedPreferences("shared_preferences_mf_notification",Context.MODE_PRIVATE);

        Map<String,?> keys = notificationSettings.getAll();
        Set<String> notificationIds = keys.keySet();

        // The preference keys only drive the loop; the id comes from the parsed options. An entry
        // whose value fails to parse is logged and skipped, and the rest are still restored.
        for (String notificationId : notificationIds) {
            try {
                NotificationHelper alarm = new NotificationHelper(context);

                // A missing value yields "", which JSONArray rejects with a JSONException, so that
                // entry is skipped.
                NotificationOptions options = NotificationOptions.parse(new JSONArray(notificationSettings.getString(notificationId, "")));
                int id = options.getId();
                String title = options.getTitle();
                String message = options.getMessage();
                // The delay is relative, so scheduleNotification counts it from the moment this
                // broadcast is handled, not from the original scheduling time.
                long triggerAfterMillis = options.getTriggerAfterMillis();
                long repeatIntervalMillis = options.getRepeatIntervalMillis();
                String smallIconName = options.getSmallIconName();
                String largeIconName = options.getLargeIconName();

                alarm.scheduleNotification(id, title, message, triggerAfterMillis, repeatIntervalMillis, smallIconName, largeIconName);


            } catch (JSONException e) {
                Log.d("MFNotification","NotificationRestoreOnBoot: Error while restoring notification details after reboot: " + e.toString());
            }
        }
        Log.d("MFNotification","NotificationRestoreOnBoot: restored notification upon reboot complete.");
    }
}
