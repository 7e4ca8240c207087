/*
 * Bottom-sheet dialog that shows return_deposit_layout, with the same full-width bottom window
 * setup as DepositMoreDialog. Its click handler acts only on the close icon, which dismisses the
 * dialog, and every click it receives, including those on the two return options, is reported to
 * the analytics helper.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.bottomDialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DepositReturnFeeDialog extends Dialog {

    /**
     * Used only for its window manager, to size the sheet.
     */
    public Activity activity;

    public DepositReturnFeeDialog(Activity context) {
        super(context, R.style.car_belong_city_dialog_style);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_deposit_layout);
        setupWindow();
    }


    /**
     * Called only from onCreate, so the width is the display width at the time the dialog is
     * created.
     */
    public final void setupWindow() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();


        //宽度铺满屏幕，高度自适应
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both return options fall through to the default branch, so a click on them does nothing
     * except the tracking call.
     */
    @OnClick({R.id.close_bottom_layout_iv, R.id.deposit_return_base_tv, R.id.deposit_return_pro})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_bottom_layout_iv:
                dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
