/*
 * Shows a dialog at the bottom of the screen where the user types a car name and confirms it.
 * onCreate sets the layout, then the window size and animation, then looks up the views and
 * attaches the text watcher, and finally wires the two clicks. The lookups need the layout to be
 * set already. Confirm passes the trimmed, non-empty text to the listener and leaves dismissing to
 * the caller, while close dismisses the dialog. dismiss does nothing once the owning activity is
 * finishing or destroyed.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.LetterOnlyTextWatcher;

/**
 * Description: 车辆编辑名称的dialog
 */
public class CarNameDialog extends Dialog {

    /**
     * Supplies the screen width and is the activity checked for finishing or destroyed around
     * dismiss.
     */
    public Activity activity;
    public TextView confirmText;
    public ImageView closeImage;
    public EditText editText;
    public OnCarNameConfirmListener listener;

    public CarNameDialog(Activity activity, OnCarNameConfirmListener listener) {
        super(activity, R.style.car_belong_city_dialog_style);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_car_name);
        setupWindow();
        initViews();
        bindClickListeners();
    }

    public final void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Spans the full display width and wraps its content height, and the gravity set below
        // docks it at the bottom.
        wl.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
    }

    public final void initViews() {
        editText = (EditText) findViewById(R.id.editText);
        confirmText = (TextView) findViewById(R.id.tv_confirm_car_name);
        closeImage = (ImageView) findViewById(R.id.img_close);
        editText.addTextChangedListener(new LetterOnlyTextWatcher(editText));
    }

    @Override
    public void dismiss() {
        // While the owning activity is finishing or destroyed the request is dropped and the
        // dialog stays as it is.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    public final void bindClickListeners() {
        closeImage.setOnClickListener(this::onCloseClick);
        confirmText.setOnClickListener(this::onConfirmClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        String str = editText.getText().toString().trim();
        // Input that is only whitespace trims to empty and is ignored, and a null listener also
        // drops the name.
        if (!TextUtils.isEmpty(str)) {
            if(null != listener)
                listener.onConfirm(str);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnCarNameConfirmListener {
        void onConfirm(String input);
    }
}
