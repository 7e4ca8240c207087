/*
 * Full-screen dialog whose commit button only works once a checkbox has been ticked; subclasses
 * supply onCommit and the title used for event tracking. Showing reports a popup-show event, and
 * commit or close reports a click event with that title before dismissing, with commit calling
 * onCommit first. checked starts false, and refreshCheckState keeps the commit colour, its
 * clickability and the checkbox image in line with it.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TrapezoidTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.RentalEventReporter;

public abstract class TipBeforeReturnCarDialog extends Dialog {
    public Activity activity;

    @BindView(R.id.before_commit)
    public TrapezoidTextView commitView;
    @BindView(R.id.before_check)
    public ImageView checkView;

    public boolean checked = false;


    public TipBeforeReturnCarDialog(Activity activity) {
        super(activity, R.style.no_black_background_dialog_style);
        this.activity = activity;
    }

    public abstract void onCommit();

    public abstract String getTrackTitle();

    /**
     * Commit can be reached only while checked, since refreshCheckState turns its clickability off
     * otherwise.
     */
    @OnClick({R.id.before_close, R.id.before_commit, R.id.before_check})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.before_check:
                checked = !checked;
                refreshCheckState();
                break;
            case R.id.before_commit:
                RentalEventReporter.getInstance().reportPopupClick("立即锁车",getTrackTitle());
                onCommit();
                dismiss();
                break;
            case R.id.before_close:
                RentalEventReporter.getInstance().reportPopupClick("关闭弹窗",getTrackTitle());
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_before_return);
        ButterKnife.bind(this);
        // Runs after bind because refreshCheckState uses the bound views and must follow
        // ButterKnife's setOnClickListener, which makes the commit view clickable again.
        setupWindow();
    }

    @Override
    public void show() {
        super.show();
        RentalEventReporter.getInstance().reportLostItemPopupShow(getTrackTitle());
    }

    public final void setupWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Width and height are the default display's size, so the window covers the whole screen.
        attributes.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        attributes.height = activity.getWindowManager().getDefaultDisplay().getHeight();
        dialogWindow.setAttributes(attributes);
        dialogWindow.setGravity(Gravity.CENTER);
        refreshCheckState();
    }

    public final void refreshCheckState() {
        // Each toggle swaps the background colour resource and the checkbox image and sets
        // clickability to match checked.
        commitView.setBgColorRes(checked ? R.color.n14DB4D : R.color.nB0BCC6);
        commitView.setClickable(checked);
        checkView.setImageResource(checked ? R.drawable.ocr_dialog_checked : R.drawable.ocr_dialog_unchecked);
    }
}
