/*
 * Full-screen portrait screen that records a video with JCameraView and returns the uploaded
 * result. After a recording succeeds and the file exists, it is passed to UploadVideoPresenter.
 * onVideoSuccess then returns the video and thumbnail paths with result code 1003 and closes. The
 * intent extras orderid, bundle_data and type are passed unchanged to ReportEvents when the camera
 * view's confirm or cancel callbacks fire. A light sensor is registered between onResume and
 * onPause and sets the static Sensor_Flash to true when a reading is below 50.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.video.JCameraView;

import java.io.File;

import app.certification2.ReportEvents;
import app.contract.VideoContract;
import app.parkingmap.UploadVideoPresenter;
import app.ui.callback.BackListener;
import app.ui.callback.ConfirmDialog;

import camera.CaptureListener;
import camera.ErrorListener;

public class TakeVideoActivity extends BaseActivity<UploadVideoPresenter> implements VideoContract.VideoView, SensorEventListener {

    /**
     * Static, so it holds the last light reading's result across instances; it is written only in
     * onSensorChanged.
     */
    public static boolean Sensor_Flash = false;

    @BindView(R.id.jcameraview)
    public JCameraView jCameraView;
    public SensorManager sensorManager;

    public String orderId; // 订单号
    public String bundleData; // bundle_data
    public int videoType;// 拍的视频类型

    /**
     * Uses the external cache when storage is mounted or not removable and getExternalCacheDir is
     * not null; otherwise it uses the internal cache, then appends two fixed subfolders.
     */
    public static String getVideoSavePath() {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // getExternalCacheDir can return null when shared storage is unavailable, which is why
            // there is a fallback to the internal cache.
            if (DalviVoApp.getMyApplication().getExternalCacheDir() != null) {
                cachePath = DalviVoApp.getMyApplication().getExternalCacheDir().getPath();
            } else {
                cachePath = DalviVoApp.getMyApplication().getCacheDir().getPath();
            }
        } else {
            cachePath = DalviVoApp.getMyApplication().getCacheDir().getPath();
        }
        return cachePath + File.separator + "Acmeride" + File.separator + "video";
    }

    @Override
    public void initViews() {
        // Assigns the inherited presenter field that getPresenter returns in recordSuccess.
        presenter = new UploadVideoPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderid");
        bundleData = getIntent().getStringExtra("bundle_data");
        // A missing "type" extra defaults to 3, and the value is passed on to both report calls.
        videoType = getIntent().getIntExtra("type", 3);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Looked up directly so the view exists before the setters below are called on it.
        jCameraView = findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(getVideoSavePath());
        jCameraView.setMediaQuality(2000000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                finish();
            }

            @Override
            public void AudioPermissionError() {
                // Only a toast; unlike onError, the screen stays open.
                showToast("需要录音权限");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new CaptureListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                LogUtil.e("====recordSuccess=======", "url = " + url);
                //获取视频路径
                File file = new File(url);
                // An existing file goes to the presenter for upload; otherwise the screen closes
                // without setting a result.
                if (file.exists()) {
                    //上传视频文件
                    getPresenter().uploadVideo(file);
                } else {
                    finish();
                }
            }
        });

        jCameraView.setReturnListener(new BackListener() {
            @Override
            public void onReturn() {
                finish();
            }
        });


        // Cancel and confirm send different report events with the same order id, bundle data and
        // video type.
        jCameraView.setTypeLisenter(new ConfirmDialog() {
            @Override
            public void cancel() {
                //取消 就是 拒绝 然后上报
                ReportEvents.reportCommentOrderTaskNoState(orderId, bundleData, videoType);
            }

            @Override
            public void confirm() {
                ReportEvents.reportCommentOrderTaskNoStateTwo(orderId, bundleData, videoType);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The camera is released before the default back handling closes the activity.
        if (jCameraView != null) {
            jCameraView.release();
        }
        super.onBackPressed();
    }

    @Override
    public void initParams() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Portrait is locked on every API level except exactly 26 (Android O), where the requested
        // orientation is left unset.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBindData() {
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_take_video;
    }

    @Override
    public void onPause() {
        super.onPause();
        jCameraView.onPause();
        // Paired with the registration in onResume, so the light sensor listens only while the
        // screen is in the foreground.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        jCameraView.onResume();
        // 注册光线感应器
        sensorManager.registerListener(this, sensorManager
                .getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // For a light sensor, values[0] is illuminance in lux. A reading of 30 sets the flag
            // to true and 80 sets it to false; exactly 50 counts as bright.
            float inc = event.values[0];
            LogUtil.e("======" + inc);
            if (inc < 50) {
                Sensor_Flash = true;
            } else {
                Sensor_Flash = false;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Immersive sticky mode needs API 19. Older versions only hide the status bar and keep the
        // navigation bar.
        if (Build.VERSION.SDK_INT >= 19) {
            ///隐藏导航栏，如果不需要隐藏可以去掉
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onVideoSuccess(String filePath, String path) {
        Intent intent = new Intent();
        intent.putExtra("videoUrl", filePath);
        intent.putExtra("thumbnailUrl", path);
        setResult(1003, intent);
        finish();
    }
}
