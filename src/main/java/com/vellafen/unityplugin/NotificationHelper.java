/*
 * Schedules and cancels notification alarms through AlarmManager. Each alarm is a broadcast
 * PendingIntent aimed at NotificationReceiver, with the notification id used as both its action
 * string and its request code. Because of this, cancelNotification can rebuild a matching
 * PendingIntent from the id alone, since extras play no part in that match. cancelAll walks the
 * keys of a given SharedPreferences and treats each key as an integer id.
 */
package com.vellafen.unityplugin;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.Map;
import java.util.Set;

public class NotificationHelper {

    private Context ctx;

    public NotificationHelper(Context context) {
        ctx = context;
    }
    /*
    Schedule a notification
     */
    public void scheduleNotification(int id, String title, String message, long triggerAfterMillis, long repeatIntervalMillis, String smallIconName, String largeIconName) {

        // Wall-clock time to match RTC_WAKEUP; for example, a delay of 60000 fires one minute from
        // now.
        long triggerAtMills = System.currentTimeMillis() + triggerAfterMillis;

        Intent alarmIntent = new Intent(ctx, NotificationReceiver.class);
        // Using the id as the action keeps intents for different ids from comparing equal, so each
        // id gets its own PendingIntent.
        alarmIntent.setAction(""+id);
        alarmIntent.putExtra(NotificationReceiver.EXTRA_DATA_ID, id);
        alarmIntent.putExtra(NotificationReceiver.EXTRA_DATA_TITLE, title);
        alarmIntent.putExtra(NotificationReceiver.EXTRA_DATA_MESSAGE, message);
        alarmIntent.putExtra(NotificationReceiver.EXTRA_DATA_SMALL_ICON, smallIconName);
        alarmIntent.putExtra(NotificationReceiver.EXTRA_DATA_LARGE_ICON, largeIconName);


        // FLAG_UPDATE_CURRENT puts the new extras into an existing matching PendingIntent, so
        // rescheduling the same id shows its latest texts and icons.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        AlarmManager am = getAlarmManager();
        // A positive interval repeats; zero or negative schedules a single alarm. On API 19 and
        // later, setExact is used because set() may be deferred there.
        if (repeatIntervalMillis > 0) {
            am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMills, repeatIntervalMillis, pendingIntent);
        }
        else {
            if(Build.VERSION.SDK_INT >= 19) {
                am.setExact(AlarmManager.RTC_WAKEUP, triggerAtMills, pendingIntent);
            }
            else {
                am.set(AlarmManager.RTC_WAKEUP, triggerAtMills, pendingIntent);
            }
        }
        Log.d("MFNotification","NotificationHelper, schedule a notification with id: " + id);
    }

    /*
    Cancel a notification
    */
    public boolean cancelNotification(int id) {
        boolean isSuccess = false;
        Intent alarmIntent = new Intent(ctx, NotificationReceiver.class);
        alarmIntent.setAction(""+id);
        // Rebuilds the same component, action and request code so this intent matches the one
        // created in scheduleNotification.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, id, alarmIntent, 0);
        AlarmManager am = getAlarmManager();
        try
        {
            // Cancelling with no matching alarm does nothing, so the method also reports success
            // for an id that was never scheduled.
            am.cancel(pendingIntent);

        } catch (Exception e) {
            Log.d("MFNotification","NotificationHelper, cancel notification with id: " + id + " failed.");
            return isSuccess;
        }
        Log.d("MFNotification","NotificationHelper, cancel notification with id: " + id + " succeed");
        isSuccess = true;
        return isSuccess;
    }

    /*
    Cancel all notifications.
    */
    public void cancelAll(SharedPreferences settings) {

        Map<String,?> keys = settings.getAll();
        Set<String> notificationIds = keys.keySet();

        int id;
        // Keys that are not integers are logged and skipped; each remaining key is cancelled
        // independently.
        for (String str : notificationIds)
        {
            try
            {
                id = Integer.parseInt(str);
                cancelNotification(id);
            }
            catch (Exception e)
            {
                Log.d("MFNotification","Unable to cancel notification with non-integral id: " + str);
            }
        }
    }

    /*
    Get the Alarm Manager. The Alarm Manager has access to global alarm services
    * */
    private AlarmManager getAlarmManager() {

        return (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    }
}
