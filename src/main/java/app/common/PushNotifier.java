/*
 * Builds and posts status-bar notifications for push messages; tapping one opens SplashActivity
 * with the message attached. showNotifyUntagged and showNotifyTagged check the context, the
 * message and NotifyPermissionUtil.isNotifyEnabled, build the launch PendingIntent, and hand it to
 * showNotification. showNotification picks a builder by API level and posts the notification
 * either under the TAG tag or untagged. Untagged notifications take a new id from nextNotifyId
 * each time, so they pile up; tagged ones always reuse NOTIFY_ID, so each replaces the last and
 * cancelNotification removes it. Each post and PendingIntent creation is also reported to
 * PushAutoTrackHelper.
 */
package app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NotifyMessage;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.util.NotifyPermissionUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 设备推送管理
 */
public class PushNotifier {
    public static final String TAG = "PushManager";

    /**
     * Static counter for untagged ids and request codes, starting at the same value as NOTIFY_ID.
     */
    public static int notifyId = 5000;
    public static final int NOTIFY_ID = 5000;


    /**
     * Removes only the tagged notification posted by showNotifyTagged; untagged ones are left in
     * place.
     */
    public static void cancelNotification() {
        ((NotificationManager) DalviVoApp.getMyApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(TAG, NOTIFY_ID);
    }

    /**
     * Pre-increments, so the first call returns 5001 rather than NOTIFY_ID.
     */
    public static int nextNotifyId() {
        notifyId++;
        return notifyId;
    }

    /**
     * 显示设备通知栏消息
     */
    public static void showNotification(final Context context, final int notifyId, final NotifyMessage msg, final PendingIntent resultPendingIntent, boolean tag) {

        if (context == null || msg == null) {
            return;
        }
        String title = ResourceUtils.getString(R.string.Warm_prompt);
        // Writes a default title into the caller's message object when it has none.
        if (TextUtils.isEmpty(msg.getTitle())) {
            msg.setTitle(title);
        }
        Notification notification;
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The package name serves as the channel id; creating a channel that already exists
            // does not change its importance, so these settings take effect when the channel is
            // first created.
            String channelId = context.getPackageName();
            String channelName = "dalvivo_notify";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            channel.setBypassDnd(true);
            // VISIBILITY_SECRET keeps these notifications off the secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mNotificationManager.createNotificationChannel(channel);
            android.app.Notification.Builder builder =
                    new android.app.Notification.Builder(context, channelId)
                            .setSmallIcon(R.mipmap.icon)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
                            .setTicker(msg.getContent())
                            .setContentTitle(msg.getTitle())
                            .setContentText(msg.getContent())
                            .setGroupSummary(true)
                            .setGroup(TAG)
                            .setAutoCancel(true);
            // 启动过程
            if (resultPendingIntent != null) {
                builder.setContentIntent(resultPendingIntent);
            }
            notification = builder.build();
        } else {
            // Below Android O there are no channels, so the compat builder is created without one.
            androidx.core.app.NotificationCompat.Builder builder =
                    new androidx.core.app.NotificationCompat.Builder(context)
                            .setSmallIcon(R.mipmap.icon)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
                            .setTicker(msg.getContent())
                            .setContentTitle(msg.getTitle())
                            .setGroupSummary(true)
                            .setGroup(TAG)
                            .setContentText(msg.getContent())
                            .setAutoCancel(true);
            // 启动过程
            if (resultPendingIntent != null) {
                builder.setContentIntent(resultPendingIntent);
            }
            notification = builder.build();

        }
        // Tagged posts use the same tag and id that cancelNotification cancels, so that call can
        // remove them.
        if (tag) {
            mNotificationManager.notify(TAG, notifyId, notification);
            PushAutoTrackHelper.onNotify(mNotificationManager, TAG, notifyId, notification);

        } else {
            mNotificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(mNotificationManager, notifyId, notification);

        }
    }


    /**
     * 显示设备通知栏消息
     */
    public static void showNotifyUntagged(final Context context, final NotifyMessage msg) {
        if (context == null || msg == null || !NotifyPermissionUtil.isNotifyEnabled()) {
            return;
        }

        Intent i = new Intent(Intent.ACTION_MAIN);
        // SplashActivity receives the message under the Notify_Message extra of a launcher MAIN
        // intent.
        i.putExtra("Notify_Message", msg);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setComponent(new ComponentName(context, SplashActivity.class));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The id serves as both the notification id and the PendingIntent request code, so each
        // untagged notification gets its own PendingIntent and FLAG_UPDATE_CURRENT cannot
        // overwrite another one's extras.
        int id = PushNotifier.nextNotifyId();
        PushAutoTrackHelper.hookIntentGetActivity(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(resultPendingIntent, context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, id, msg, resultPendingIntent, false);
    }

    public static void showNotifyTagged(final Context context, final NotifyMessage msg) {
        if (context == null || msg == null || !NotifyPermissionUtil.isNotifyEnabled()) {
            return;
        }

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.putExtra("Notify_Message", msg);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setComponent(new ComponentName(context, SplashActivity.class));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The fixed request code 9001 makes FLAG_UPDATE_CURRENT swap the newest message's extras
        // into the single tagged PendingIntent.
        PushAutoTrackHelper.hookIntentGetActivity(context, 9001, i, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 9001, i, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(resultPendingIntent, context, 9001, i, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, NOTIFY_ID, msg, resultPendingIntent, true);
    }
}
