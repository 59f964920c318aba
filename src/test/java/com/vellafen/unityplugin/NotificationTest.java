/*
 * Exercises NotificationHelper under Robolectric's alarm and notification shadows. Scheduling sets
 * an alarm, and firing that alarm and idling the main looper posts the notification. Cancelling
 * and boot handling act on what is stored in "shared_preferences_mf_notification". Each test
 * builds its own helper on the test application, inspects alarms through ShadowAlarmManager and
 * looks up posted notifications by id.
 */
package com.vellafen.unityplugin;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.elrerex.warwingscn.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadows over the application's own services, so the alarms the helper sets and the
     * notifications posted later can be read back.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    private final NotificationHelper helper = new NotificationHelper(app);

    @Test
    public void scheduledNotificationIsPostedWhenItsAlarmFires() {
        long now = System.currentTimeMillis();
        // The trigger is relative, 60000 ms from now. The helper reads the clock itself, so the
        // alarm time is only checked to within a second of now + 60000.
        helper.scheduleNotification(7, "Hi", "Energy full", 60000, 0, "notify_icon_small", "notify_icon_big");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(Math.abs(alarm.getTriggerAtMs() - (now + 60000)) < 1000);
        // Interval 0 and window 0 mean a single exact alarm, since repeatIntervalMillis is 0.
        assertEquals(0, alarm.getIntervalMs());
        assertEquals(0, alarm.getWindowLengthMs());

        // Firing sends the alarm's pending intent, but the receiver runs only once the main looper
        // is idled, so the notification is looked up after that.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = notifications.getNotification(7);
        assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Energy full", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The small icon name gains an _alpha suffix: "notify_icon_small" resolves to the drawable
        // notify_icon_small_alpha.
        assertEquals(app.getResources().getIdentifier("notify_icon_small_alpha", "drawable", app.getPackageName()),
                notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        // Tapping the notification is expected to open SplashActivity.
        Intent launch = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void rescheduledIdShowsItsNewTextsAndAnIconWithoutAName() {
        // Scheduling id 7 again should replace the first entry, so firing the next alarm shows
        // "Hey". An empty small icon name falls back to the application icon.
        helper.scheduleNotification(7, "Hi", "Energy full", 60000, 0, "notify_icon_small", "");
        helper.scheduleNotification(7, "Hey", "Chest ready", 60000, 0, "", "");
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = notifications.getNotification(7);
        assertEquals("Hey", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getApplicationInfo().icon, notification.getSmallIcon().getResId());
    }

    @Test
    public void repeatingNotificationKeepsItsInterval() {
        // repeatIntervalMillis becomes the alarm's interval, here one hour.
        helper.scheduleNotification(8, "Daily", "Come back", 1000, 3600000, "notify_icon_small", "");
        assertEquals(3600000, alarms.peekNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void cancelOneAndCancelAllIntegerKeys() {
        helper.scheduleNotification(7, "Hi", "Energy full", 60000, 0, "notify_icon_small", "notify_icon_big");
        helper.scheduleNotification(9, "Hi", "Chest ready", 60000, 0, "notify_icon_small", "notify_icon_big");
        // cancelNotification returns true for a scheduled id and leaves id 9's alarm in place.
        assertTrue(helper.cancelNotification(7));
        assertEquals(1, alarms.getScheduledAlarms().size());

        SharedPreferences prefs = app.getSharedPreferences("shared_preferences_mf_notification", Context.MODE_PRIVATE);
        // The test expects cancelAll to clear every alarm even though the preferences also hold a
        // key that is not an integer.
        prefs.edit().putString("9", "[]").putString("last_sync", "x").commit();
        helper.cancelAll(prefs);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void bootReschedulesSavedNotificationsSkippingBadEntries() {
        // Entry 11 follows NotificationOptions.parse's order: id, title, message, trigger, repeat,
        // small icon, large icon. Entry 12 is not JSON.
        app.getSharedPreferences("shared_preferences_mf_notification", Context.MODE_PRIVATE).edit()
                .putString("11", "[11,\"Hi\",\"Energy full\",60000,0,\"notify_icon_small\",\"notify_icon_big\"]")
                .putString("12", "not an entry")
                .commit();
        // The boot broadcast is handled on the main looper and should reschedule only the readable
        // entry, leaving one alarm.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hi", notifications.getNotification(11).extras.getString(Notification.EXTRA_TITLE));
    }
}
