package com.jaldelin.dalvivo.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

/**
 * 评价: after a finished trip, asks the user to rate the app in the phone's app market and opens
 * the market page when the user agrees.
 */
public class EvaluateDialog {

    public static void showDialog(final Activity activity) {
        // A null or finishing Activity gets no dialog, and the call returns without doing
        // anything.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new DarkDialog.Builder(activity)
                .setTitle("评价")
                .setContent("喜欢我们的用车服务吗？去应用市场给我们评个分吧")
                .setMessage("去评价")
                .setCancelText("下次再说")
                .setCancelVisible(true)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // The dialog is dismissed before the market opens, so it is not still over
                        // the Activity when the user comes back.
                        dialog.dismiss();
                        openMarket(activity);
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    public static void openMarket(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            DialogUtil.ToastMessage(activity.getResources().getString(R.string.your_phone_android_plateFrom));
        }
    }
}
