package com.jaldelin.dalvivo.module.certification;

import android.content.Intent;
import android.os.Bundle;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import app.common.FaceVerifier;

/**
 * The face check an order asks for before the car may be used (order state innerRecognition
 * "2"). It runs the liveness check and the server verification of the order, then opens the
 * using-car screen with the extras it was given (orderid, bundle_data, order_type). A failed or
 * refused check closes this screen, and the user stays on the pick-up screen.
 */
public class LivenessStillActivityNew extends BaseActivity implements PreCallback, DetectCallback {

    public String orderId;
    public String carId;
    public int orderType;
    /** Stops a second detection from starting while one runs. */
    public boolean detecting;

    @Override
    public int getLayoutId2() {
        return R.layout.new_activity_liveness;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderid");
        carId = intent.getStringExtra("carid");
        orderType = intent.getIntExtra("order_type", 0);
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void onBindData() {
        showProgressDialog();
        FaceVerifier.startLiveness(this, this, new FaceVerifier.EmptyFaceCallback() {
            @Override
            public void onFailed2(int code, String errorMessage, FaceBean faceBean) {
                failAndClose(errorMessage);
            }
        });
    }

    @Override
    public void onPreStart() {
    }

    @Override
    public void onPreFinish(String token, int errorCode, String errorMessage) {
        hideProgressDialog();
        // 1000 means the SDK is ready to detect.
        if (errorCode == 1000 && !detecting) {
            detecting = true;
            FaceVerifier.getMegLiveManager().setVerticalDetectionType(0);
            FaceVerifier.getMegLiveManager().startDetect(this);
        } else if (errorCode != 1000) {
            failAndClose(errorMessage);
        }
    }

    @Override
    public void onDetectFinish(String token, int errorCode, String errorMessage, String data) {
        detecting = false;
        if (isFinishing()) {
            return;
        }
        // 1000 means the liveness check passed; the server then verifies the face for the order.
        if (errorCode != 1000) {
            failAndClose(errorMessage);
            return;
        }
        showProgressDialog();
        FaceVerifier.uploadFace(data, orderId, 1, token, new FaceVerifier.EmptyFaceCallback() {
            @Override
            public void onFaceUrlReady(String faceUrl) {
                hideProgressDialog();
                openUsingCar();
            }

            @Override
            public void onFailed2(int code, String errorMessage, FaceBean faceBean) {
                failAndClose(errorMessage);
            }
        });
    }

    public final void openUsingCar() {
        Intent intent = new Intent(this, UsingCarActivityNew.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("bundle_data", getIntent().getBooleanExtra("bundle_data", true));
        intent.putExtra("order_type", orderType);
        startActivity(intent);
        finish();
    }

    public final void failAndClose(String message) {
        hideProgressDialog();
        if (message != null && message.length() > 0) {
            showToast(message);
        }
        finish();
    }
}
