/*
 * Turns a parsed push JSON into a MessageBean, refresh broadcasts, an optional database row and a
 * system notification. handlePushMessage copies non-empty fields into the bean and records pushId
 * in ReportCodes. It applies pushType only for a user with a stored phone, and inserts the bean
 * when messageCenter is 1. It then builds the click bundle and calls showNotification.
 * showNotification tags that bundle, reports exposure, prepares the channel and posts the
 * notification; a click sends the bundle to NotifyClickReceiver. The nested receiver only passes
 * broadcasts to analytics.
 */
package com.jaldelin.dalvivo.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.database.bean.MessageBeanDao;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.certification2.ReportCodes;

import app.common.AppPrefs;
import app.common.RentalEventReporter;

import com.alibaba.fastjson.JSONObject;

public class ReceiverHelper {
    /**
     * Shared static DAO, set again from the app database at the start of each handlePushMessage
     * call.
     */
    public static MessageBeanDao messageDao;

    /**
     * 透传消息处理
     */
    public static void handlePushMessage(Context context, String bussinessId, JSONObject json) {
        LogUtil.e("===excuteMessage===" + bussinessId + "===" + json.toJSONString());
        messageDao = DalviVoApp.getDbInstance().getMessageBeanDao();
        MessageBean bean = new MessageBean();
        // Each bean field is set only when its key is present and non-empty, so absent fields keep
        // the bean's defaults.
        if (json.containsKey("imgUrl") && !TextUtils.isEmpty(json.getString("imgUrl"))) {
            bean.setImgUrl(json.getString("imgUrl"));
        }
        if (json.containsKey("url") && !TextUtils.isEmpty(json.getString("url"))) {
            bean.setUrl(json.getString("url"));
        }
        if (json.containsKey("title") && !TextUtils.isEmpty(json.getString("title"))) {
            bean.setTitle(json.getString("title"));
        }
        if (json.containsKey("text") && !TextUtils.isEmpty(json.getString("text"))) {
            bean.setText(json.getString("text"));
        }
        if (json.containsKey("pushId") && !TextUtils.isEmpty(json.getString("pushId"))) {
           // The global PUSH_ID is overwritten by each push that carries a pushId and otherwise
           // keeps its previous value.
           ReportCodes.PUSH_ID = json.getString("pushId");
        }

        // Stays -1 when there is no pushType or no stored phone. It is still passed to
        // showNotification as the type.
        int pushType = -1;
        //获取用户手机号
        String sim = AppPrefs.getUserPhone();
        // pushType is applied only when a user phone is stored. For example, pushType 3 sets bean
        // type 3, message state "0" and sends "action.refresh.info". pushType 4 sets the state but
        // sends no broadcast. A value such as 1 changes nothing here but still reaches the
        // notification as type 1.
        if (json.containsKey("pushType") && !CheckLogicUtil.isEmpty(sim)) {
            pushType = json.getInteger("pushType").intValue();
            if (pushType == 2) {
                bean.setPushType(2);
                //有新推送，更新消息状态
                AppPrefs.setPropGtPushMessageState("0");
                //  发送意图，刷新界面
                Intent kintent = new Intent();
                kintent.setAction("action.refresh.info");
                LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(kintent);
            } else if (pushType == 3) {
                bean.setPushType(3);
                //有新推送，更新消息状态
                AppPrefs.setPropGtPushMessageState("0");
                //  发送意图，刷新界面
                Intent kintent = new Intent();
                kintent.setAction("action.refresh.info");
                LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(kintent);
            } else if (pushType == 4) {
                bean.setPushType(4);
                //有新推送，更新消息状态
                AppPrefs.setPropGtPushMessageState("0");
            } else if (pushType == 0) {
                bean.setPushType(0);
                //有新推送，更新消息状态
                AppPrefs.setPropGtPushMessageState("0");
                //  发送意图，刷新界面
                Intent kintent = new Intent();
                kintent.setAction("action.refresh.info");
                LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(kintent);
            }
        }
        // sim may be empty for a user without a stored phone. The row still records it, with state
        // 0.
        bean.setSim(sim);
        bean.setState(0);
        if (json.containsKey("messageCenter")) {
            // Only messageCenter 1 stores the bean. 0 and any other value skip the database.
            int messageCenter = json.getInteger("messageCenter").intValue();
            // 不存
            if (messageCenter == 0) {

            } else if (messageCenter == 1) {
                // 存库
                long sysTime = System.currentTimeMillis();//获取系统时间
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Formatting to seconds and parsing back drops the milliseconds from the start
                // time. On ParseException the start time stays unset, but the row is still
                // inserted.
                String time = format.format(sysTime);
                try {
                    bean.setStartTime(format.parse(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                messageDao.insert(bean);
            }
        }
        // These raw reads give null for absent keys, unlike the bean fields above, which stay
        // unset.
        String content = json.getString("text");
        String url = json.getString("url");
        String title = json.getString("title");
        String token = json.getString("getuiToken");
        JSONObject jsonObj;
        String pushId;
        if (json.containsKey("params")) {
            jsonObj = json.getJSONObject("params");
            if (jsonObj != null) {
                pushId = jsonObj.getString("pushId");
            }
        }

        long sendTime = System.currentTimeMillis() / 1000;
        Bundle bundle = new Bundle();
        // A non-empty url wins. Otherwise params.parkingId is copied, along with the literal
        // "parkingId" under "bundle_data". NotifyClickReceiver needs both to open HomeActivity.
        if (!CheckLogicUtil.isEmpty(url)) {
            bundle.putString("url", url);
        } else {
            if (json.containsKey("params")) {
                JSONObject jsonObject = json.getJSONObject("params");
                if (jsonObject != null){
                    if (jsonObject.containsKey("parkingId")) {
                        bundle.putString("parkingId", jsonObject.getString("parkingId"));
                        bundle.putString("bundle_data", "parkingId");
                    }
                }
            }
        }

        // The notification is shown whatever messageCenter and pushType are.
        showNotification(context, title, content, pushType, bundle);
    }


    public static void showNotification(Context context, String title, String content, int type, Bundle bundle) {

        // Title and type travel in the bundle so NotifyClickReceiver can report the click with
        // them.
        bundle.putString("bundle_title", title);
        bundle.putInt("type", type);

        // Exposure is reported before the manager check, so it is counted even when no
        // notification can be posted.
        RentalEventReporter.getInstance().reportPushReceived(TextUtils.isEmpty(title) ? "" : title, type, "曝光");

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }

        NotificationCompat.Builder nb;
        // On Android O and later, a channel is required. Creating the "default" channel again
        // keeps the settings of the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "default";
            NotificationChannel channel = new NotificationChannel(channelId, "Primary Channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            channel.setBypassDnd(true);
            // VISIBILITY_SECRET keeps these notifications off the lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            manager.createNotificationChannel(channel);
            nb = new NotificationCompat.Builder(context, channelId);
        } else {
            nb = new NotificationCompat.Builder(context);
        }

        Intent messageIntent = new Intent(context, NotifyClickReceiver.class);
        messageIntent.setAction("com.dalvivo.notifyclickreceiver");
        messageIntent.putExtra("bundle_data_ext", bundle);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 999, messageIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Request code 999 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent, so only
        // the newest bundle is delivered on click. The analytics hooks on each side record the
        // same arguments.
        PendingIntent intent = PendingIntent.getBroadcast(context, 999, messageIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(intent, context, 999, messageIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // BigTextStyle lets long content expand past a single line.
        nb.setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        nb.setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setSmallIcon(R.mipmap.icon)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(intent)
                .setAutoCancel(true);

        // Priority applies on devices before O, where there is no channel importance.
        if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.JELLY_BEAN)) {
            nb.setPriority(Notification.PRIORITY_MAX);
        }

        Notification notification = nb.build();
        // The fixed id 1 means each new push replaces the notification shown before it.
        manager.notify(1, notification);
        PushAutoTrackHelper.onNotify(manager, 1, notification);
    }

    /**
     * Only passes broadcasts to the analytics hook. It takes no other action.
     */
    public static class NotificationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
        }
    }

}
