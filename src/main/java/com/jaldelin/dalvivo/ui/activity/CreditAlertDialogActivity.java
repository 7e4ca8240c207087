/*
 * Shows one of two tip images in a window that touches outside do not close. A TYPE extra of
 * "time" shows the validity-period image and "cvv2" shows the CVV2 image; BindCreditActivity opens
 * it with one of those two values.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CreditAlertDialogActivity  extends BaseActivity {


    public ImageView dialogCancelIcon;
    public ImageView dialogTimeIcon;
    public ImageView dialogCvv2Icon;



    public String type;

    @Override
    public void findViewById() {
        dialogCancelIcon = findViewById(R.id.main_alert_dialog_cancel);
        dialogTimeIcon = findViewById(R.id.credit_alert_dialog_time_icon);
        dialogCvv2Icon = findViewById(R.id.credit_alert_dialog_cvv2_icon);


    }

    @Override
    public void initData() {

        // Needs the TYPE extra. Any value other than the two handled leaves both images as the
        // layout sets them, and the icons must already have been looked up.
        type  = getIntent().getStringExtra("TYPE");
        if (type.equals("time")) {
            dialogTimeIcon.setVisibility(View.VISIBLE);
            dialogCvv2Icon.setVisibility(View.GONE);
        } else {
            if (type.equals("cvv2")) {
                dialogTimeIcon.setVisibility(View.GONE);
                dialogCvv2Icon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {
        dialogCancelIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Closing goes through onBackPressed, so the cancel icon behaves like the back
                // key.
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.credit_alert_dialog);
        // Touches outside the window do not finish the activity; it closes through the cancel icon
        // or the back key.
        this.setFinishOnTouchOutside(false);

    }




}
