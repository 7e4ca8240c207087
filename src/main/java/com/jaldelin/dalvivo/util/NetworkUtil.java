package com.jaldelin.dalvivo.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user lets the app show notifications (so reminders and order pushes reach them).
 */
public class NetworkUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isEnabled(Context context) {
        return isNotificationEnabled(context);
    }

    public static boolean isAvailable(Context context) {
        return isNotificationEnabled(context);
    }
}
