/*
 * Push SDK service whose callbacks the SDK calls for client ids, pass-through data, command
 * results and notification events. A new client id is saved to AppPrefs and set as the analytics
 * push id. Pass-through data is acknowledged and parsed as JSON, then handed to
 * ReceiverHelper.handlePushMessage, which stores it and shows a notification. After that, a local
 * "action.updateUI" broadcast may ask open screens to refresh. Command results go to one of two
 * handlers chosen by action code. The remaining callbacks only log or pass events on to analytics.
 */
package com.jaldelin.dalvivo.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.common.AppPrefs;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GTIntentService extends com.igexin.sdk.GTIntentService {

    /**
     * Tag used for this service's log lines.
     */
    public static final String TAG = "GetuiSdkDemo";

    public GTIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        //获取clientid
        AppPrefs.setPropGTPushClientId(clientid);
        // Registers the client id with the analytics user profile under the key "gtId", so pushes
        // can be linked to the user.
        SensorsDataAPI.sharedInstance().profilePushId("gtId",clientid);
        LogUtil.e(TAG, "cid" +clientid);
    }

    //这里拿到透传数据
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Analytics records the message before any handling.
        PushAutoTrackHelper.onGeTuiReceiveMessageData(msg);
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String clientId = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        // Without a payload only the feedback is sent: nothing is stored, shown or broadcast.
        if (payload != null) {
            String data = new String(payload);
            JSONObject jsonObject = JSON.parseObject(data);
            String sendTime = String.valueOf(System.currentTimeMillis() / 1000);
            // Runs before the UI broadcast below, so storing and showing the notification happen
            // first.
            ReceiverHelper.handlePushMessage(context, context.getString(R.string.app_name), jsonObject);
            String sim = AppPrefs.getUserPhone();
            // getInteger gives null when the key is absent, hence the null check. For example,
            // {"messageCenter":1} with a stored user phone sends the broadcast, while
            // {"messageCenter":0}, a missing key or an empty phone sends nothing.
            Integer messageCenter = jsonObject.getInteger("messageCenter");
            if (messageCenter != null && messageCenter.intValue() == 1 && !CheckLogicUtil.isEmpty(sim)) {
                Intent broadIntent = new Intent();
                broadIntent.setAction("action.updateUI");
                // A local broadcast stays inside this app's process. It is sent through the
                // application context taken from DalviVoApp.
                LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(broadIntent);
            }

        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtil.e(TAG, "onReceiveOnlineState" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtil.e(TAG, "onReceiveCommandResult");

        int action = gtCmdMessage.getAction();

        // The casts rely on the SDK passing a SetTagCmdMessage with action 10009 and a
        // FeedbackCmdMessage with action 10006. Other actions are only logged.
        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) gtCmdMessage);
        } else if ((action == 10006)) {
            handleFeedbackCmd((FeedbackCmdMessage) gtCmdMessage);
        }
    }

    @Override
    public void onReceiveDeviceToken(Context context, String s) {
        // Calling super keeps the SDK's default handling of the device token.
        super.onReceiveDeviceToken(context, s);
        LogUtil.e(TAG, "DeviceToken" + s);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtil.e("==onNotificationMessageArrived==");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // A notification click is passed to analytics before it is logged.
        PushAutoTrackHelper.onGeTuiNotificationClicked(msg);
        LogUtil.e("==onNotificationMessageClicked==");
    }

    public final void handleFeedbackCmd(FeedbackCmdMessage cmdMessage) {
        String appid = cmdMessage.getAppid();
        String taskid = cmdMessage.getTaskId();
        String actionid = cmdMessage.getActionId();
        String result = cmdMessage.getResult();
        long timestamp = cmdMessage.getTimeStamp();
        String cid = cmdMessage.getClientId();
    }

    public final void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        LogUtil.e(TAG, "setTagResult");
        String sn = setTagCmdMsg.getSn();
        int code = Integer.valueOf(setTagCmdMsg.getCode()).intValue();
    }

}
