/*
 * Shows a screen-wide notice with a title, a content line, a discount label and a confirm text,
 * passed in through the constructor. onCreate sets the layout, then sizes the window, then binds
 * and fills the views, then wires the click handler; the order is needed because the views exist
 * only after setContentView. Tapping the confirm text only calls the listener, so the dialog stays
 * open unless the listener closes it.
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
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LightenCityDialog extends Dialog {

    public TypefaceTextView titleView;//标题
    public TypefaceTextView contentView;//内容
    public TextView sureView;//我知道了
    public TypefaceTextView discountView;//折扣

    public OnConfirmListener listener;

    public Activity activity;

    public String title;
    public String content;
    public String discount;

    /**
     * The values are kept in fields and only applied in onCreate, so they must be set before the
     * dialog is first shown.
     */
    public LightenCityDialog(Activity activity, String title, String content, String discount, OnConfirmListener listener) {
        super(activity, R.style.car_belong_city_dialog_style);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.discount = discount;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lighten_city);
        // Outside taps do nothing, but back still cancels through the default onBackPressed.
        setCanceledOnTouchOutside(false);
        setupWindow();
        bindViews();
        bindClickListeners();
    }

    public final void bindViews() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        discountView = findViewById(R.id.tv_discount);
        sureView = findViewById(R.id.tv_sure);

        titleView.setText(title);
        contentView.setText(content);
        // Only the exact string "1" picks the yuan label; null or any other value picks the
        // discount label.
        int mDiscount = TextUtils.equals("1", discount) ? R.string.yuan : R.string.str_discount;
        discountView.setText(mDiscount);
    }

    public final void bindClickListeners() {
        sureView.setOnClickListener(view -> onSureClicked(view));
    }

    public final void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the full default display width, and the height wraps the content.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @SensorsDataInstrumented
    private void onSureClicked(View view) {
        if (listener != null) {
            listener.onClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void dismiss() {
        // Dismissal is skipped once the activity is finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
