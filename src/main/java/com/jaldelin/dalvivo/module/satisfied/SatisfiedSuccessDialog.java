/*
 * Confirmation sheet shown after a satisfied rating is submitted. Its OK and close views both
 * dismiss it, and dismissing fires whatever dismiss listener the caller set, which for
 * SatisfiedDialog then reports the finished rating.
 */
package com.jaldelin.dalvivo.module.satisfied;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SatisfiedSuccessDialog extends BottomSheetDialog {

    public Context context;

    public SatisfiedSuccessDialog(Context context) {
        super(context, R.style.MyBottomSheetDialog);
        this.context = context;
        setContentView(R.layout.dialog_satisfied_success);
        // Binding must follow setContentView, since the click targets are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_ok, R.id.iv_close})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both bound ids dismiss; tracking below still runs for every click.
        if (v.getId() == R.id.iv_close || v.getId() == R.id.tv_ok) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
