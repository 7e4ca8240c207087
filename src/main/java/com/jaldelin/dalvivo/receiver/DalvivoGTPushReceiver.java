/*
 * Handles push broadcasts whose extras carry an integer "action". Action 10001 brings pass-through
 * data: the receipt is acknowledged to the push SDK, then any payload is logged, parsed as JSON
 * and passed to ReceiverHelper.handlePushMessage with the app name. Action 10002 brings a client
 * id, which is saved in AppPrefs. Any other action is ignored.
 */
package com.jaldelin.dalvivo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.igexin.sdk.PushManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.common.AppPrefs;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

/**
 * 功能:  获取GTPush广播接收器
 */
public class DalvivoGTPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics hook sees every broadcast before the action switch runs.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
         Bundle bundle = intent.getExtras();
         switch (bundle.getInt("action")) {
             case 10001:
                 // 获取透传数据
                 byte[] payload = bundle.getByteArray("payload");
                 String taskid = bundle.getString("taskid");
                 String messageid = bundle.getString("messageid");
                 // 第三方回执调用接口
                 boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                 LogUtil.i(DalvivoGTPushReceiver.class, "第三方回执接口调用" + (result ? "成功" : "失败"));
                 if (payload != null) {
                     // new String(payload) decodes the bytes with the platform default charset.
                     String data = new String(payload);
                     LogUtil.i(DalvivoGTPushReceiver.class, "Got Payload:" + data);
                     JSONObject jsonObject = JSON.parseObject(data);
                     ReceiverHelper.handlePushMessage(context,context.getString(R.string.app_name),jsonObject);
                 }
                 break;

             case 10002:
                 // 获取ClientID(CID)
                 String cid = bundle.getString("clientid");
                 AppPrefs.setPropGTPushClientId(cid);
                 LogUtil.i(DalvivoGTPushReceiver.class,cid);
                 break;

             default:
                 break;
         }
    }
}
