/*
 * Runs a landscape camera-preview screen that scans a card, hands the outcome to the DRManager
 * singleton and then closes. onCreate checks that a camera can be opened and builds the overlay.
 * onResume or surfaceCreated opens the camera through CameraManager and creates the
 * CaptureActivityHandler, and onPause stops that handler and closes the camera again. Outcomes
 * reach DRManager through setStatus and setResult followed by onCardDectected, or through onBack,
 * onTimeOut or onCardDectectedCustom when the manager is in custom mode. The timeout Timer and the
 * delayed permission popup post to MyHandler, so their dialogs and finish calls run on the main
 * thread. The photo path closes the camera, hands off to DRPhoto, and reopens the preview in
 * didFinishPhotoRec.
 */
package dalravex.drcard;

import dalravex.idcard.ViewUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import dalravex.engine.EngineManager;
import dalravex.exocrengine.DictManager;
import dalravex.exocrengine.EXDRCardResult;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements SurfaceHolder.Callback so that the preview surface's lifecycle, tracked in
 * hasSurface, decides whether the camera is opened at once or only after surfaceCreated.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * Applied to both the left and right channels of the beep player in initBeepSound.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds, passed to Vibrator.vibrate.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Request code that onActivityResult matches before it passes picked photo data to
     * DRPhoto.photoRec.
     */
    public static final int PHOTO_DR = 4135;
    public static final int DR_RETURN_RESULT = 350;
    /**
     * The MSG_ codes and TIME_OUT are the what values that MyHandler.handleMessage dispatches on.
     */
    public static final int MSG_POPUP = 1001;
    public static final int MSG_PHOTO = 1002;
    public static final int MSG_CONTINUE = 1003;
    public static final int MSG_PAUSE = 1004;
    public static final int MSG_FINISH = 1005;
    public static final int MSG_FLASH = 1006;
    public static final int TIME_OUT = 1007;
    public static final String EXTRA_SCAN_RESULT = "dalravex.drcard.scanResult";
    public static final String DR_RECO_RESULT = "dalravex.drcard.recoResult";
    public static final String DR_FINAL_RESULT = "dalravex.drcard.finalResult";
    public static final String DR_EDITED = "dalravex.drcard.edited";

    public int MY_SCAN_REQUEST_CODE_DR = 105;

    /**
     * Camera-side handler; it is null before initCamera succeeds and again after onPause or
     * onPhotoBtnClickDR, so callers must null-check it.
     */
    private CaptureActivityHandler handler;
    private DRManager manager;
    private ViewfinderView viewfinderView;
    private Bitmap logo;

    /**
     * True while the photo picker is in front; onResume and surfaceCreated check it and do not
     * open the camera during that time.
     */
    private boolean bPhotoReco;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; when true, the camera can be opened
     * directly because no new surfaceCreated callback will come.
     */
    private boolean hasSurface;
    private boolean playBeep;
    private boolean vibrate;
    private int time;
    private boolean bCamera;
    public boolean bLight;

    private MediaPlayer mediaPlayer;
    private TextView txtResult;
    private Button photoBtn;
    private PopupWindow popupWindow;
    private DRPhoto drPhoto;
    private MyHandler mHandler;
    private Timer mTimeOutTimer;
    private TimerTask mTimeOutTask;

    private TextView version_tv;
    private static int uniqueOMatic = 10;
    /**
     * Static initialiser order gives this the value 10 and leaves uniqueOMatic at 11.
     */
    private static final int REQUEST_DATA_ENTRY = uniqueOMatic++;
    private SensorManager sensorManager;
    private FrameLayout mainLayout;
    /**
     * Light threshold for automatic flash, compared with the light sensor reading.
     */
    private float flashNum = 5f;
    /**
     * One-shot latch for automatic flash: onCreate sets it only when auto flash is on, and the
     * first dark reading clears it, so the flash is switched on at most once per registration.
     */
    private boolean first = false;
    /**
     * Custom overlay taken from DRManager; it replaces viewfinderView in the layout and is
     * detached again in onDestroy.
     */
    private View view;

    /**
     * Last result seen by CheckIsEqual; onTouchEvent resets it to null so the next comparison
     * starts fresh.
     */
    private EXDRCardResult cardlast = null;
    private EXDRCardResult cardRest = null;
    /**
     * Plays the system click sound effect when the shutter fires; it is handed out through
     * getShutterCallback.
     */
    private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            AudioManager aManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            aManager.playSoundEffect(AudioManager.FLAG_PLAY_SOUND);
        }
    };

    /**
     * Ambient light listener, registered in onCreate only when DRManager reports auto flash.
     */
    private SensorEventListener listener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float value = event.values[0];
            // Example: with flashNum 5, a reading of 3 while first is true and the manager is not
            // custom turns the flash on and clears first, so later dark readings do nothing here.
            // A reading of 6 leaves everything unchanged.
            if(value <= flashNum && first && !DRManager.getInstance().isCustom()){
                if(viewfinderView!=null){
                    first = false;
                    viewfinderView.setbLight(true);
                    CameraManager.get().enableFlashlight();
                }
            }

            // In custom mode every reading is passed on to the manager, and this listener never
            // touches the flash itself.
            if(DRManager.getInstance().isCustom()){
                DRManager.getInstance().onLightChanged(value);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private final String RESOURCEFILEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exidcard/";
    //识别资源目录
    private final String DICTPATH = "/data/data/" + "com.exidcard";

    /**
     * 检测相机是否可用
     */
    public static boolean hardwareSupportCheck() {
        // 尝试打开相机，成功后立即释放
        boolean opened = false;
        // Camera.open() returns null when the device has no back-facing camera and throws
        // RuntimeException when it cannot connect, so both cases are treated as unusable.
        Camera camera;
        try {
            camera = Camera.open();
            opened = true;
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return false;
        }
        // The test camera is released at once so that CameraManager can open the device later for
        // the real preview.
        if (opened) {
            camera.release();
        }
        return opened;
    }

    /**
     * Sets up the screen once per instance; with a usable camera it builds the overlay and starts
     * the timeout, and otherwise it only shows a permission dialog that ends the activity.
     */
    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);

        // Every resource lookup below goes through ViewUtil with this package name, so it has to
        // be set before setContentView.
        if (DRManager.getInstance().getPackageName() == null) {
            DRManager.getInstance().setPackageName(getApplicationContext().getPackageName());
        }

        // Created on the main thread, so messages posted from the Timer thread are handled on the
        // UI thread.
        mHandler = new CaptureActivity.MyHandler(this);

        manager = DRManager.getInstance();
        manager.setmContext(this);
        // Decided once here; onResume, didFinishPhotoRec and onTouchEvent rely on it, and it is
        // not rechecked later.
        bCamera = hardwareSupportCheck();

        CameraManager.init(getApplication());
        // Landscape is fixed, and onTouchEvent compares touch coordinates against the camera
        // resolution in this orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "layout", "drpreview"));
        // The sensor manager is only obtained here, which is why onDestroy and onPhotoBtnClickDR
        // null-check it before unregistering.
        if (DRManager.getInstance().isAutoFlash()) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor mLightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            sensorManager.registerListener(listener, mLightSensor,
                    SensorManager.SENSOR_DELAY_FASTEST);
            first = true;
        }
        // The whole scanning setup happens only when the camera could be opened; otherwise only a
        // dialog is shown.
        if (bCamera) {
            viewfinderView = new ViewfinderView(this, null);
            viewfinderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //获取到主界面
            mainLayout = (FrameLayout) findViewById(ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "id", "fl_id"));
            // Red label in the top-right corner; checkVersion hides it depending on the kernel
            // date.
            version_tv = new TextView(this);
            version_tv.setText("非正式版");
            version_tv.setTextColor(Color.RED);
            version_tv.setTextSize(14);
            FrameLayout.LayoutParams layoutParams_version = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
            layoutParams_version.setMargins(0, 14, 28, 0);
            version_tv.setLayoutParams(layoutParams_version);
            mainLayout.addView(version_tv);

            checkVersion();

            // A custom view from the manager takes the place of the built-in viewfinder in the
            // layout.
            view = manager.getView();
            if (view != null) {
                // An Android View can have only one parent, so a view left attached to an earlier
                // activity's layout is removed before it is added here.
                if (view.getParent() != null)
                    ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view != null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mainLayout.addView(view);
            } else {
                mainLayout.addView(viewfinderView);
            }
            // viewfinderView is set up even when the custom view is shown instead, because
            // drawViewfinder, onPhotoBtnClickDR and the light listener still call into it.
            viewfinderView.setActivity(this);
            hasSurface = false;
            time = 0;
            int logo_id = ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "drawable", "yidaoboshi");
            logo = BitmapFactory.decodeResource(getResources(), logo_id);
            viewfinderView.setLogo(logo);

            bPhotoReco = false;
            bLight = false;
            // If the recognition dictionary is not initialised, a non-cancelable dialog forces the
            // user to leave, reporting status -1 to the manager first.
            if (!DictManager.hasInit()) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("识别核心初始化失败，请检查授权并重试")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // Status values set by this class: 0 for a decoded card, 1 for
                                // back, -1 for failures (dictionary, camera open, permission) and
                                // -2 for timeout.
                                manager.setStatus(-1);
                                if (!manager.isCustom()) {
                                    manager.onCardDectected();
                                } else {
                                    manager.onBack();
                                }
                                finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).create().show();
            }
            // The timeout runs only when the manager enables it; TIME_OUT then arrives through
            // mHandler.
            if(manager.isUseTimeOut())
                startDelay();

        } else {
            // Without a camera, non-custom mode shows its dialog through MSG_POPUP after a short
            // delay, and that dialog also notifies the manager. Custom mode shows a dialog
            // directly that only finishes.
            if (!manager.isCustom()) {
                Runnable runnable1 = new Runnable() {
                    @Override
                    public void run() {
                        mHandler.obtainMessage(MSG_POPUP).sendToTarget();
                    }
                };
                // A 100 ms delay; onDestroy removes this callback if the activity ends first.
                mHandler.postDelayed(runnable1, 100);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
                builder.setTitle("相机权限\n");
                builder.setMessage("权限受限，请手动添加相机权限");
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * Reads a yyyy-MM-dd date from the engine's kernel version string and decides whether to keep
     * the red label and whether to warn that the build expires.
     */
    private void checkVersion() {
        String ver = EngineManager.getInstance().getKernelVersion();
        // Takes the second semicolon-separated field and cuts characters 5 to 14, which is exactly
        // the ten characters of the yyyy-MM-dd pattern.
        String date = ver.split(";")[1].substring(5, 15);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = simpleDateFormat.parse(date);
            date2 = new Date();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Kernel date minus now, in milliseconds; 47304000000 ms is 547.5 days. Below that the
        // label stays visible and the expiry check runs, and otherwise the label is hidden.
        if ((date1.getTime() - date2.getTime()) < 47304000000L) {
            try {
                Date dateEnd = simpleDateFormat.parse("");
                long d = date1.getTime();
                long e = dateEnd.getTime();
                // The earlier of the kernel date and the parsed end date is used as the expiry
                // moment shown in the dialog.
                long f = Math.min(d, e);
                Date date3 = new Date(f);
                // 604800000 ms is seven days. A moment already in the past also passes: for
                // example f minus now equal to -1 is at most the limit, so the warning still
                // shows.
                if ((f - date2.getTime()) <= 604800000L) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
                    builder.setTitle("提示：\n");
                    builder.setMessage("测试版将于" + simpleDateFormat.format(date3) + "过期");
                    builder.setCancelable(true);
                    builder.create().show();
                }
            } catch (ParseException e) {
                // When the end date cannot be parsed, the kernel date alone is used with the same
                // seven-day rule.
                long f = date1.getTime();
                Date date3 = new Date(f);
                if ((f - date2.getTime()) <= 604800000L) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
                    builder.setTitle("提示：\n");
                    builder.setMessage("测试版将于" + simpleDateFormat.format(date3) + "过期");
                    builder.setCancelable(true);
                    builder.create().show();
                }
            }

        } else
            version_tv.setVisibility(View.GONE);
    }

    /**
     * Stores a recognition result in cardRest for later use.
     */
    public void SetRecoResult(EXDRCardResult r) {
        cardRest = r;
    }

    /**
     * Restarts the one-shot timeout: any pending timer and task are cancelled first, so repeated
     * calls never leave two timeouts running.
     */
    public void startDelay() {
        if (mTimeOutTimer != null) {
            mTimeOutTimer.cancel();
            mTimeOutTimer = null;
        }
        if (mTimeOutTask != null) {
            mTimeOutTask.cancel();
            mTimeOutTask = null;
        }

        // TimerTask.run executes on the Timer's own background thread, so it only posts TIME_OUT
        // and leaves the UI work to mHandler.
        mTimeOutTask = new TimerTask() {
            @Override
            public void run() {
                Message message = mHandler.obtainMessage(TIME_OUT);
                mHandler.sendMessage(message);
            }
        };

        mTimeOutTimer = new Timer();
        // The delay is in milliseconds and taken from DRManager at each call, so a changed value
        // applies to the next startDelay.
        mTimeOutTimer.schedule(mTimeOutTask, DRManager.getInstance().getTimeOut());
    }

    /**
     * Both fields are null-checked and cleared, so calling this with nothing scheduled does
     * nothing; onDestroy, onPhotoBtnClickDR and the TIME_OUT handler all call it.
     */
    public void stopDelay() {
        if (mTimeOutTimer != null) {
            mTimeOutTimer.cancel();
            mTimeOutTimer = null;
        }
        if (mTimeOutTask != null) {
            mTimeOutTask.cancel();
            mTimeOutTask = null;
        }
    }

    /**
     * Tears down what onCreate set up: the timer, the light listener, the custom view's
     * attachment, pending messages and the beep player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDelay();
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
        if (view != null && mainLayout != null) {
            // Detaching the custom view lets the next CaptureActivity reuse the same View from the
            // manager.
            mainLayout.removeView(view);
        }
        // Passing null removes all callbacks and messages, including a still-pending delayed
        // MSG_POPUP or TIME_OUT.
        if(mHandler!=null)
            mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }


    }

    /**
     * Back reports status 1 with an empty result before finishing; the key event is still passed
     * to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A fresh EXDRCardResult is sent, so the manager gets no fields from an earlier scan.
            EXDRCardResult result = new EXDRCardResult();
            manager.setStatus(1);
            manager.setResult(result);
            if (!manager.isCustom()) {
                manager.onCardDectected();
            } else {
                manager.onBack();
            }
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the camera either directly or through the surface callback, and re-arms beep and
     * vibration; nothing happens while the photo picker is active or when no camera was found.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (bCamera && !bPhotoReco) {
            SurfaceView surfaceView = (SurfaceView) findViewById(ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "id", "DRpreview_view"));
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            // After a pause without a stop the surface survives and surfaceCreated is not called
            // again, so the camera must be opened here.
            if (hasSurface) {
                // The activity was paused but not stopped, so the surface still
                // exists. Therefore
                // surfaceCreated() won't be called, so init the camera here.
                initCamera(surfaceHolder);
            } else {
                // Install the callback and wait for surfaceCreated() to init the
                // camera.

                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }

            // The beep is enabled only in normal ringer mode; silent or vibrate mode turns it off
            // for this session.
            playBeep = true;
            AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false;
            }

            initBeepSound();
            vibrate = true;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * The camera handler is stopped and set to null before the driver closes, and initCamera
     * creates a new one when the camera is next opened.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }

        CameraManager.get().closeDriver();
    }

    /**
     * Switches from live scanning to picking a photo: it cancels the timeout, stops the light
     * listener and flash, stops the camera handler and closes the camera before DRPhoto opens the
     * picker.
     */
    public void onPhotoBtnClickDR() {
        stopDelay();
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
        viewfinderView.setbLight(false);
        // Set before the camera closes so that onResume and surfaceCreated, which run when the
        // picker returns, do not reopen the camera until didFinishPhotoRec clears it.
        bPhotoReco = true;
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        drPhoto = new DRPhoto(this);
        drPhoto.openPhoto();
    }

    /**
     * 初始化Camera
     */
    private void initCamera(SurfaceHolder surfaceHolder) {

        // Opening the camera can fail with an IOException or a RuntimeException; both show a
        // dialog that reports status -1 and finishes, and no handler is created.
        try {

            CameraManager.get().openDriver(surfaceHolder);

        } catch (IOException | RuntimeException ioe) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("摄像头获取失败");
            alert.setMessage("请重试");
            alert.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int whichButton) {

                    manager.setStatus(-1);
                    if (!manager.isCustom()) {
                        manager.onCardDectected();
                    } else {
                        manager.onBack();
                    }
                    finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                }
            });
            alert.setCancelable(true);
            alert.create().show();
            return;
        }

        // onPause and onPhotoBtnClickDR set handler to null, so each successful open gets a new
        // CaptureActivityHandler, while a repeated call with a live handler keeps the old one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
    }

    /**
     * Only PHOTO_DR with RESULT_OK is recognised; that path resumes scanning without restarting
     * the timeout. A cancel restarts the timeout when enabled and then resumes scanning.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PHOTO_DR) {
                if (drPhoto != null) {
                    drPhoto.photoRec(data);
                    didFinishPhotoRec();
                }
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {

            if(manager.isUseTimeOut())
                startDelay();
            didFinishPhotoRec();
        }
    }

    /**
     * Clears the photo flag and restores the camera and beep setup in the same way as onResume,
     * because the activity stays open after the picker returns.
     */
    public void didFinishPhotoRec() {
        bPhotoReco = false;
        SurfaceView surfaceView = (SurfaceView) findViewById(ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "id", "DRpreview_view"));
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // Same reasoning as onResume: with a surviving surface the camera is opened now, and
        // otherwise it waits for surfaceCreated.
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public Camera.ShutterCallback getShutterCallback() {

        return shutterCallback;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    /**
     * Returns true only when every listed field matches the stored result. The first call stores
     * its argument and returns false. A different result replaces the stored one, so a run A, A,
     * B, B returns false, true, false, true.
     */
    public boolean CheckIsEqual(EXDRCardResult cardlast) {
        boolean isequal = false;

        if (this.cardlast == null) {
            this.cardlast = cardlast;
            return isequal;
        }

        // Fields are compared with equals on the stored result, so a null field in the stored
        // result would throw rather than compare.
        if (this.cardlast.szName.equals(cardlast.szName) && this.cardlast.szSex.equals(cardlast.szSex)
                && this.cardlast.szNation.equals(cardlast.szNation) && this.cardlast.szCardID.equals(cardlast.szCardID)
                && this.cardlast.szAddress.equals(cardlast.szAddress) && this.cardlast.szBirth.equals(cardlast.szBirth)
                && this.cardlast.szIssue.equals(cardlast.szIssue) && this.cardlast.szClass.equals(cardlast.szClass)
                && this.cardlast.szValid.equals(cardlast.szValid)) {

            isequal = true;

        } else {
            this.cardlast = cardlast;
        }

        return isequal;
    }

    /**
     * 获取Handler
     *
     * @return Handler
     */
    public Handler getHandler() {

        // Null before the camera opens, after onPause and while the photo picker is active.
        return handler;
    }

    /**
     * hasSurface guards against a second initCamera on the same surface, and bPhotoReco keeps the
     * camera closed while the picker is active.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface&&!bPhotoReco) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    /**
     * Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
     * camera on a missing surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Reports a decoded card with status 0. In non-custom mode the activity finishes, and in
     * custom mode it stays open and the manager is notified with onCardDectectedCustom(true).
     */
    public void handleDecode(EXDRCardResult result) {
        // A null result returns before the manager is touched.
        if (result == null) return;
        manager.setStatus(0);
        manager.setResult(result);
        if (!manager.isCustom()) {
            manager.onCardDectected();
            finish();
        } else {
            manager.onCardDectectedCustom(true);
        }
    }

    /**
     * Creates the beep player only once and only when beeping is enabled; if loading or preparing
     * fails, the player is released and left null, so playback is skipped.
     */
    private void initBeepSound() {

        if (playBeep && mediaPlayer == null) {
            // The beep plays on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            int resId = ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "raw", "beep");
            AssetFileDescriptor file = getResources().openRawResourceFd(resId);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor is closed as soon as setDataSource has been given its offset and
                // length.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Each part is checked on its own, so vibration still happens when the beep is disabled or the
     * player failed to load.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Rewinds the player after each beep so the next start plays the sound from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };


    /**
     * A lifted finger restarts autofocus and forgets the last compared result, except inside a
     * top-right region of the screen.
     */
    @Override
    public boolean onTouchEvent(final android.view.MotionEvent event) {

        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            // Below API level 14 touches are not handled.
            if (currentapiVersion < 14)
                return false;

            if (bCamera) {
                float x = event.getX();
                float y = event.getY();

                Point point = CameraManager.get().getResolution();

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Integer arithmetic on the camera resolution. For example, with 1920 by 1080
                    // a touch with x above 1536 and y below 270 is ignored.
                    if (x > (point.x * 8 / 10) && y < point.y / 4) {

                        return false;
                    }

                    handleDecode(null);
                    cardlast = null;
                    if (handler != null)
                        handler.restartAutoFocus();
                    return true;
                }
            }
        } catch (NullPointerException e) {

            // A NullPointerException, for example from a missing camera resolution, makes the
            // touch count as not handled.
            return false;
        }

        return false;
    }

    public Handler getmHandler() {
        return mHandler;
    }

    /**
     * Static and holding only a WeakReference, so queued messages do not keep a destroyed activity
     * reachable.
     */
    public static class MyHandler extends Handler {

        public WeakReference<CaptureActivity> weakReference;

        public MyHandler(CaptureActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity is gone or finishing are dropped.
            final CaptureActivity activity = weakReference.get();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    // Permission dialog for the no-camera case; confirming reports status -1
                    // through onCardDectected and finishes.
                    if (msg.what == MSG_POPUP) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("相机权限\n");
                        builder.setMessage("权限受限，请手动添加相机权限");
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                activity.manager.setStatus(-1);
                                activity.manager.onCardDectected();
                                activity.finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else if (msg.what == MSG_PHOTO) {
                        // photo btn
                        activity.onPhotoBtnClickDR();
                    } else if (msg.what == MSG_FINISH) {
                        // MSG_FINISH tells a custom-mode manager onBack before closing; non-custom
                        // mode closes without notifying.
                        if (activity.manager.isCustom()) {
                            activity.manager.onBack();
                        }
                        activity.finish();
                    } else if (msg.what == MSG_CONTINUE) {

                        // MSG_CONTINUE restarts the preview and autofocus and uses
                        // activity.handler without a null check.
                        CameraManager.get().startPreview();
                        activity.handler.restartAutoFocus();

                    } else if (msg.what == MSG_PAUSE) {

                        // msg.obj must be a Boolean; the preview pauses only when it is true.
                        boolean bMove = (Boolean) msg.obj;
                        if (bMove) activity.handler.pausePreview();
                    } else if (msg.what == MSG_FLASH) {

                        // msg.obj must be a Boolean that selects whether the flashlight is
                        // switched on or off.
                        boolean flash = (Boolean) msg.obj;
                        if (flash) {
                            CameraManager.get().enableFlashlight();
                        } else {
                            CameraManager.get().disableFlashlight();
                        }

                    } else if (msg.what == TIME_OUT) {
                        // TIME_OUT cancels the timer first; in custom mode the manager decides
                        // what to do and the activity stays open.
                        activity.stopDelay();
                        if (DRManager.getInstance().isCustom()) {
                            activity.manager.onTimeOut();
                        }else{
                            // In non-custom mode a result with status -2 carries the handler's
                            // last frame bitmap, or null if the camera handler is gone, and the
                            // activity closes.
                            activity.manager.setStatus(-2);
                            Bitmap bmp_buff = null;
                            // The camera handler is null after onPause, in which case no last
                            // frame is attached.
                            if (activity.handler != null)
                                bmp_buff = activity.handler.getLastData();
                            EXDRCardResult result = new EXDRCardResult();
                            result.stdCardIm = bmp_buff;
                            activity.manager.setResult(result);
                            activity.manager.onCardDectected();
                            activity.finish();
                        }
                    }

                }
            }
        }
    }
}
