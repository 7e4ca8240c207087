/*
 * Shows or hides a network warning on the activity that receives network change broadcasts.
 * NetworkUtil decides from the broadcast whether a connection exists. onNetworkConnected lets
 * callers hide the warning directly.
 */
package com.jaldelin.dalvivo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.common.LocalTipsManager;
import app.common.NetworkUtil;

/**
 * Desc  网络监测广播
 */

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public void onNetworkConnected(AppCompatActivity context) {
        LocalTipsManager.hideNetworkTip(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        // Connected means the tip is hidden. Otherwise it is shown.
        if (NetworkUtil.isNetworkConnected(intent, context)) {

            LocalTipsManager.hideNetworkTip((AppCompatActivity) context);

        } else if (context instanceof AppCompatActivity) {

            // The tip is shown only when the receiving context is an AppCompatActivity. Any other
            // context leaves the screen untouched.
            LocalTipsManager.showNetworkTip((AppCompatActivity) context);

        }
    }
}
