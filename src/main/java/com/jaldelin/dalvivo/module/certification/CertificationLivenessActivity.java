/*
 * Opens a screen that hosts LivenessFragment in the tip container and forwards type and orderId
 * from the launching intent to it. The close button behaves like back.
 */
package com.jaldelin.dalvivo.module.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment.LivenessFragment;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment.WebFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CertificationLivenessActivity extends BaseRequestActivity {

    public int type;
    public String orderId;

    @OnClick({R.id.close})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The close button simply defers to the back handling.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_new);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves type at 0 and orderId at null.
            type = intent.getIntExtra("type", 0);
            orderId = intent.getStringExtra("orderId");
        }

        LivenessFragment livenessFragment = new LivenessFragment();

        getSupportFragmentManager().beginTransaction().add(R.id.tip, livenessFragment, WebFragment.class.getSimpleName())
                .show(livenessFragment)
                .commit();
        // commit only schedules the transaction, so setMode reaches the fragment instance before
        // it is attached.
        livenessFragment.setMode(type, orderId);
    }
}
