/*
 * One saved notification, as the game's scripts store it in "shared_preferences_mf_notification":
 * a JSON array in the order of NotificationHelper.scheduleNotification's parameters, id, title,
 * message, triggerAfterMillis, repeatIntervalMillis, smallIconName, largeIconName.
 */
package com.vellafen.unityplugin;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds one saved entry; its fields are set only by parse and read back through the getters, and
 * there are no setters.
 */
public class NotificationOptions {
    private int id;
    private String title;
    private String message;
    private long triggerAfterMillis;
    private long repeatIntervalMillis;
    private String smallIconName;
    private String largeIconName;

    /**
     * Reads the array strictly by index, 0 to 6, and ignores any element past index 6. A missing
     * index, or a value that can't be read as the requested type, throws JSONException. For
     * example, [11,"Hi","Energy full",60000,0,"notify_icon_small","notify_icon_big"] gives id 11,
     * trigger 60000 and repeat 0.
     */
    public static NotificationOptions parse(JSONArray entry) throws JSONException {
        NotificationOptions options = new NotificationOptions();
        options.id = entry.getInt(0);
        options.title = entry.getString(1);
        options.message = entry.getString(2);
        options.triggerAfterMillis = entry.getLong(3);
        options.repeatIntervalMillis = entry.getLong(4);
        options.smallIconName = entry.getString(5);
        options.largeIconName = entry.getString(6);
        return options;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public long getTriggerAfterMillis() {
        return triggerAfterMillis;
    }

    public long getRepeatIntervalMillis() {
        return repeatIntervalMillis;
    }

    public String getSmallIconName() {
        return smallIconName;
    }

    public String getLargeIconName() {
        return largeIconName;
    }
}
