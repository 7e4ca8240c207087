/*
 * Shows a screen-wide dialog with a ranking line, a share text and a close button. onCreate sets
 * the layout, then sizes the window, binds the views and wires the clicks, in that order because
 * the views exist only after setContentView. Share only calls the listener and leaves the dialog
 * open. Close dismisses it when the activity is still running.
 */
package com.jaldelin.dalvivo.module.lanlavia.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateCarNameSuccessDialog extends Dialog {

    public ImageView closeButton;//关闭按钮
    public TypefaceTextView rankingText;//排名
    public TypefaceTextView shareText;//分享

    public OnShareListener shareListener;

    public Activity activity;

    public String name;

    /**
     * The name is stored and applied only when onCreate runs.
     */
    public UpdateCarNameSuccessDialog(Activity activity, String name, OnShareListener shareListener) {
        super(activity, R.style.car_belong_city_dialog_style);
        this.activity = activity;
        this.name = name;
        this.shareListener = shareListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_car_name_success);
        setupWindow();
        bindViews();
        bindClickListeners();
    }

    public final void bindViews() {
        rankingText = findViewById(R.id.tv_ranking);
        shareText = findViewById(R.id.tv_share);
        closeButton = findViewById(R.id.iv_close);

        // An empty or null name keeps the layout's own text in the ranking view.
        if (!TextUtils.isEmpty(name)) {
            rankingText.setText(name);
        }
    }

    public final void bindClickListeners() {
        closeButton.setOnClickListener(view -> onCloseClicked(view));
        shareText.setOnClickListener(view -> onShareClicked(view));
    }

    public final void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the default display width and wraps its content vertically.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        // The check before dismiss is repeated inside the overridden dismiss, so a finishing or
        // destroyed activity never gets a dismiss call.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onShareClicked(View view) {
        if (shareListener != null) {
            shareListener.onClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void dismiss() {
        // All dismiss paths go through this check, including close and back, so the dialog is left
        // alone while the activity is finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    public interface OnShareListener {
        void onClick();
    }
}
