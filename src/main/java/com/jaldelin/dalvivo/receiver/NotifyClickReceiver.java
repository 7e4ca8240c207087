/*
 * Handles clicks on notifications built by ReceiverHelper.showNotification. It reads the
 * "bundle_data_ext" bundle and reports the click with its title and type. Then it either opens the
 * pushed URL or prepares a HomeActivity intent carrying a parking id. In both cases it launches
 * SplashActivity as the launcher entry, with the HomeActivity intent stacked on top when one
 * exists, and sets ReportCodes.LAUNCH_TYPE to "2". Any exception is caught and logged, so a bad
 * bundle never crashes the receiver.
 */
package com.jaldelin.dalvivo.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.certification2.ReportCodes;

import app.common.RentalEventReporter;

/**
 * description: 当通知栏消息被点击时接收
 **/

public class NotifyClickReceiver extends BroadcastReceiver {
    /**
     * Must equal the action set in ReceiverHelper.showNotification. Broadcasts with any other
     * action are ignored.
     */
    private final static String ACTION = "com.dalvivo.notifyclickreceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        try {
            String action = intent.getAction();
            LogUtil.e("========点击了=======" + action);
            if (TextUtils.equals(ACTION, action)) {
                Intent mainIntent;
                Intent linkIntent = null;
                // With no bundle, nothing is reported or launched.
                Bundle bundle = intent.getBundleExtra("bundle_data_ext");
                if (bundle != null) {
                    String parkingId;
                    String linkData;
                    String url;
                    String title = "";
                    // -1 stands for a missing type, the same default pushType has in
                    // ReceiverHelper.
                    int type = -1;

                    if (bundle.containsKey("bundle_title")) {
                        title = bundle.getString("bundle_title");
                    }

                    if (bundle.containsKey("type")) {
                        type = bundle.getInt("type");
                    }

                    // Reported with the "点击" (click) label. ReceiverHelper reports the same title
                    // and type with "曝光" when the notification is shown.
                    RentalEventReporter.getInstance().reportPushReceived(!TextUtils.isEmpty(title) ? title : "", type, "点击");

                    // A "url" key takes precedence. When it is present, the parking branch is
                    // skipped even if the url is empty. ReceiverHelper puts "url" only when it is
                    // non-empty, and otherwise may put "parkingId" plus "bundle_data".
                    if (bundle.containsKey("url")) {
                        url = bundle.getString("url");
                        if (!CheckLogicUtil.isEmpty(url)) {
                            ViewUtil.openUrl(url);
                        }
                    } else if (bundle.containsKey("bundle_data") && bundle.containsKey("parkingId")) {
                        linkData = bundle.getString("bundle_data");
                        parkingId = bundle.getString("parkingId");
                        // Both values must be non-empty. For example, parkingId "P1" with
                        // bundle_data "parkingId" builds a HomeActivity intent carrying both
                        // extras.
                        if (!TextUtils.isEmpty(linkData) && !TextUtils.isEmpty(parkingId)) {
                            linkIntent = new Intent();
                            linkIntent.setClass(context, HomeActivity.class);
                            linkIntent.putExtra("parkingId", parkingId);
                            linkIntent.putExtra("bundle_data", linkData);
                        }
                    }

                    mainIntent = new Intent(Intent.ACTION_MAIN);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    mainIntent.putExtra("type", "notify_click_receiver");
                    mainIntent.setComponent(new ComponentName(context, SplashActivity.class));
                    // FLAG_ACTIVITY_NEW_TASK is required because a receiver context is not an
                    // activity. RESET_TASK_IF_NEEDED brings an existing app task to its start.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                    if (linkIntent == null) {
                        context.startActivity(mainIntent);
                    } else {
                        // startActivities places HomeActivity above SplashActivity, so
                        // HomeActivity shows first and Back returns to the splash.
                        context.startActivities(new Intent[]{mainIntent, linkIntent});
                    }
                    // A global value that marks this launch as coming from a notification click.
                    ReportCodes.LAUNCH_TYPE = "2";
                    LogUtil.e("========点击了=======");
                }
            }
        } catch (Exception e) {
            LogUtil.e("========点击了 出错了=======");
            e.printStackTrace();
        }

    }

    /**
     * Builds a WebActivity intent and passes the given string as its "url" extra.
     */
    public static Intent createWebIntent(Context context, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", title);
        return intent;
    }
}
