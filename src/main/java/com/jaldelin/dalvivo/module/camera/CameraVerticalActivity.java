/*
 * Shows a live camera preview on a TextureView, captures a photo from a preview frame, compresses
 * it and opens PreviewVerticalActivity with its path and the page type. The camera is opened on
 * resume and released on pause, while the texture listener callbacks start the preview on the
 * current SurfaceTexture. onClick toggles the front or back camera and the flash through the
 * presenter, or installs a preview callback for the capture. The take-photo button stays disabled
 * from the tap until compression succeeds or fails.
 */
package com.jaldelin.dalvivo.module.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.EvaluationInfoBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.util.faceid.SensorUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import common.ClickListener;
import common.PermissionHelper;
import compress.CompressListener;
import compress.ImageCompressor;

import java.io.File;

import ui.CameraHelper;
import ui.DisplayUtil;

public class CameraVerticalActivity extends BaseActivity<JuheContract.AroundCarsView> implements JuheContract.CameraView, TextureView.SurfaceTextureListener {
    /**
     * Parallel arrays indexed by flashIndex: flashModes holds the value passed to the presenter
     * and flashIcons the matching button image.
     */
    public final static int[] flashModes = {0, 1};
    public final static int[] flashIcons = {R.drawable.btn_camera_flashlamp_off, R.drawable.btn_camera_flashlamp_on};
    public int flashIndex;

    @BindView(R.id.liveness_layout_textureview)
    public TextureView camerapreview;
    @BindView(R.id.back)
    public ImageView mBack;
    @BindView(R.id.flash)
    public ImageView mFlash;
    @BindView(R.id.take_photo)
    public ImageView mTakePhoto;
    @BindView(R.id.photo_bg)
    public ImageView mBg;

    /**
     * Starts true, so the first open asks for the front camera; openCamera falls back to the back
     * camera when the device reports no front one.
     */
    public boolean frontCamera = true;
    public CameraHelper cameraHelper;
    public SensorUtil sensorUtil;
    public int pageType;

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 1 when the extra is absent; with no intent at all, pageType keeps the
            // int default 0.
            pageType = intent.getIntExtra("TYPE", 1);
        }
        presenter = new CameraPresenter(this, cameraHelper, this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        DisplayUtil.initScreenMetrics(this);
        sensorUtil = new SensorUtil(this);
        cameraHelper = new CameraHelper();
        camerapreview = (TextureView) findViewById(R.id.liveness_layout_textureview);
        camerapreview.setSurfaceTextureListener(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_camera_vertical;
    }

    public final void previewPhoto(final File photoFile) {
        // Quality 100 is passed to the compressor; the compressed file, or the original on
        // failure, is what the preview screen receives as "url".
        ImageCompressor.with(DalviVoApp.getMyApplication()).load(photoFile).setQuality(100).setCompressListener(new CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final File file) {
                // The success result is posted to the UI thread because it enables a view and
                // starts an activity.
                AsyncTaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTakePhoto.setEnabled(true);
                        Intent i = new Intent(CameraVerticalActivity.this, PreviewVerticalActivity.class);
                        i.putExtra("TYPE", pageType);
                        i.putExtra("url", file.getPath());
                        startActivity(i);
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                // Compression failed: preview the original file instead
                mTakePhoto.setEnabled(true);
                Intent i = new Intent(CameraVerticalActivity.this, PreviewVerticalActivity.class);
                i.putExtra("TYPE", pageType);
                i.putExtra("url", photoFile.getPath());
                startActivity(i);
            }
        }).launch();
    }

    public final void updatePreview() {
        // Hands the TextureView's current SurfaceTexture to the helper; before the texture becomes
        // available this is null.
        cameraHelper.startPreviewOnTexture(camerapreview.getSurfaceTexture());
    }

    public final void openCamera() {
        // Requests camera permission and then opens the camera straight away in the same call.
        PermissionHelper.requestCamera(this);
        // Front only when frontCamera is set and the device reports a front camera; for example,
        // frontCamera true on a device without one opens CAMERA_FACING_BACK.
        int facing = frontCamera && CameraHelper.hasFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera camera = cameraHelper.openPreview720Alt(this, facing);
        if (camera != null) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(facing, cameraInfo);
        }
    }


    /**
     * Both branches apply transform with 0, and the back-camera branch also applies transform with
     * 1 before the bitmap is written to outFile and compression starts.
     */
    public void getBitMap(Bitmap bitmap, File outFile) {
        if (frontCamera) {
            bitmap = ClickListener.transform(bitmap, 0);
            FileUtil.Bitmap2File(bitmap, outFile);
        } else {
            bitmap = ClickListener.transform(bitmap, 0);
            bitmap = ClickListener.transform(bitmap, 1);
            FileUtil.Bitmap2File(bitmap, outFile);
        }
        previewPhoto(outFile);
    }


    @OnClick({R.id.back, R.id.flash, R.id.take_photo, R.id.change})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.change:
                frontCamera = !frontCamera;
                presenter.restartCamera(frontCamera);
                break;
            case R.id.flash:
                // Cycles through the two modes: from index 1, the sum 2 mod 2 gives 0, so the off
                // icon and mode 0 are applied.
                flashIndex = (flashIndex + 1) % flashModes.length;
                mFlash.setImageResource(flashIcons[flashIndex]);
                presenter.setFlashMode(flashModes[flashIndex]);
                break;
            case R.id.take_photo:
                // Stays disabled until previewPhoto's callbacks re-enable it, so a second tap
                // cannot start another capture in the meantime.
                mTakePhoto.setEnabled(false);
                presenter.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera camera) {
                        // Each captured frame gets a file in the cache dir named by the current
                        // time in milliseconds.
                        File outFile = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
                        Bitmap bitmap = getCameraHelper(CameraVerticalActivity.this).yuvToBitmap(data, camera, true);
                        getBitMap(bitmap, outFile);
                    }
                });
                break;
            default:
                break;
        }
        // Runs after every branch, so the analytics tracker records each click whatever its id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static int getPageType(CameraVerticalActivity cameraActivity) {
        return cameraActivity.pageType;
    }

    /**
     * Static accessor that the anonymous preview callback uses to reach this activity's helper.
     */
    public static CameraHelper getCameraHelper(CameraVerticalActivity cameraVerticalActivity) {
        return cameraVerticalActivity.cameraHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // sensorUtil is created in initData2, so this relies on that method having run.
        sensorUtil.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with openCamera in onResume, so the camera is held only while the activity is in
        // the foreground.
        cameraHelper.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        updatePreview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Starts the preview again on each texture update, not only when the texture first
        // appears.
        updatePreview();
    }

    @Override
    public void refresh() {
        // CameraView callback that reattaches the preview to the current texture.
        updatePreview();
    }

    @Override
    public void success() {

    }

    @Override
    public void uploadImageSuccess(int flag, UploadImage imgData, int num) {

    }

    @Override
    public void setIsEvaluation() {

    }

    @Override
    public void showEvaluation(EvaluationInfoBean evaluationInfoBean) {

    }
}
