/*
 * Reports whether the app may show notifications, through NotificationManagerCompat, either for a
 * given Context or for the one BaseSPUtil supplies.
 */
package com.jaldelin.dalvivo.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.dalvivo.base_library.util.BaseSPUtil;

/**
 * Whether the user lets the app show notifications.
 */
public class NotifyPermissionUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Needs no Context from the caller, so its answer depends on what BaseSPUtil.getContext()
     * returns.
     */
    public static boolean isNotificationEnabled() {
        return isNotificationEnabled(BaseSPUtil.getContext());
    }

    public static boolean isNotifyEnabled() {
        return isNotificationEnabled();
    }
}
