/*
 * Hosts a zxing CaptureFragment that scans a QR code and returns the decoded text to the calling
 * activity. onCreate attaches the fragment with its layout and registers this activity as the
 * analysis callback. A successful scan sets RESULT_OK with the text under QR_RESULT and closes the
 * screen. A failed scan shows a toast and leaves the scanner open for another try. The back button
 * finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRCaptureActivity extends SuperBaseActivity implements CodeUtils.AnalyzeCallback {
    public CaptureFragment captureFragment;
    /**
     * Extra key that callers read from the result intent.
     */
    public static final String QR_RESULT = "qr_result";

    public void initView() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcapture);
        captureFragment=new CaptureFragment();
        // The fragment's layout is passed as arguments before the fragment is attached.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_capture);
        // Without this registration, scan results would not reach onAnalyzeSuccess or
        // onAnalyzeFailed.
        captureFragment.setAnalyzeCallback(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.qr_container,captureFragment).commit();
        initView();
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(QR_RESULT,result);
        setResult(RESULT_OK, resultIntent);
        // Finishing right after setResult delivers exactly one result per scan.
        finish();
    }

    @Override
    public void onAnalyzeFailed() {
        DialogUtil.ToastMessage(getResources().getString(R.string.QRC_fail_please_try_again_later));
    }
}
