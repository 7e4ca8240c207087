/*
 * Runs a face liveness check over the front camera preview: each preview frame goes to the
 * Detector, whose callbacks screen face quality, start a sequence of action prompts and report
 * success or failure. onResume opens the camera, lays out preview, mask and retry views and
 * registers this fragment as preview and detection listener. A frame with no quality errors calls
 * startDetection, which resets the detector and shows the first action; each onDetectionSuccess
 * advances stepIndex until the list is done. Success moves to a worker thread that saves the
 * environment image and calls handleResult, which depending on mode returns a JSON result to the
 * host activity. Failure shows a retry button and a blurred still of the next frame.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.util.faceid.IMediaPlayer;
import com.jaldelin.dalvivo.util.faceid.SensorUtil;
import com.megvii.livenessdetection.DetectionConfig;
import com.megvii.livenessdetection.DetectionFrame;
import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.FaceQualityManager;
import com.megvii.livenessdetection.bean.FaceIDDataStruct;
import com.megvii.livenessdetection.bean.FaceInfo;

import app.common.core.track.UsageTracker;
import app.common.core.media.image.ImageGlideLoader;
import app.common.core.util.ActivityHelper;
import app.common.core.util.BitmapUtil;
import com.jaldelin.dalvivo.util.ScreenUtil;
import ui.CameraHelper;
import com.jaldelin.dalvivo.util.faceid.FaceDetectionConfigHelper;
import app.common.core.util.liveness.DetectionTipView;
import app.common.core.util.liveness.MessageHelper;
import app.common.core.util.liveness.SdkInitHelper;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开门识别
 */
public class LivenessFragment extends BaseFragment implements Camera.PreviewCallback, Detector.DetectionListener, TextureView.SurfaceTextureListener {

    /**
     * Started in setViews and quit in onDetach; a HandlerThread cannot be restarted, so one
     * fragment instance supports a single setViews/onDetach cycle.
     */
    public HandlerThread encoderThread = new HandlerThread("videoEncoder");
    public Detector detector;
    public SensorUtil sensorUtil;
    public Handler handler;
    public IMediaPlayer mediaPlayer;
    public MessageHelper messageHelper;
    public CameraHelper cameraHelper;
    public DetectionTipView detectionTipView;
    /**
     * Gate for startCameraPreview: set true in onResume and onSurfaceTextureAvailable, false when
     * the texture is destroyed, so no preview starts on a released surface.
     */
    public boolean surfaceReady = false;
    public FaceQualityManager faceQualityManager;
    /**
     * Frame counter shared by handleFrame and showQualityHint: it rises by one per detected frame
     * and is reset to 0 when a hint is shown or an occluded frame arrives past 10, so tip text
     * changes at most once every 11 frames.
     */
    public int qualityCount = 0;
    /**
     * Index into detectionTipView.detectionTypes of the action now expected; reset to 0 by
     * resetDetection and advanced by onDetectionSuccess.
     */
    public int stepIndex = 0;
    @BindView(R.id.liveness_layout_head_mask)
    public ImageView mask;
    @BindView(R.id.liveness_animation)
    public View animat;
    @BindView(R.id.retry_rl)
    public View retryRl;
    @BindView(R.id.retry)
    public TextView retry;
    @BindView(R.id.preview)
    public ImageView preview;
    @BindView(R.id.liveness_layout_rootRel)
    public RelativeLayout rootView;
    @BindView(R.id.liveness_layout_textureview)
    public TextureView camerapreview;
    @BindView(R.id.top)
    public View top;

    @BindView(R.id.icon)
    public ImageView icon;
    public JSONObject resultJson;
    /**
     * Posted on the main handler to begin or restart a round: resetDetection rebuilds the action
     * list and the detector state, then the first action is prompted.
     * handler.removeCallbacksAndMessages in onPause drops it if it is still pending.
     */
    public Runnable detectionRunnable = new Runnable() {
        @Override
        public void run() {
            resetDetection();

            if (detectionTipView.detectionTypes != null) {
                showDetectionStep(detectionTipView.detectionTypes.get(0));
            }
        }
    };
    /**
     * Delta returned by the detector on success; written from the finishVerify worker thread.
     */
    public String delta;
    /**
     * Absolute path of the saved environment image, or null when saving failed; read by the
     * success UI and put into resultJson as file_path.
     */
    public String imagePath;

    /**
     * Keeps startDetection from starting a second round; cleared only in onResume, so after a
     * failure a new round comes from the retry button, which posts detectionRunnable directly.
     */
    public boolean detectionStarted;
    @BindView(R.id.text_ll)
    public View textLl;
    @BindView(R.id.tip_ll)
    public View tipLl;
    /**
     * Set through setMode. Mode 4 uses fixed dp offsets for preview, mask, retry and icon; modes 1
     * and 4 return the result to the host activity; mode 6 goes to handleSpecialMode; any other
     * mode goes to readOrderId.
     */
    public int mode = 0;
    public String orderId;
    /**
     * Set by handleResult on failure; onPreviewFrame consumes it on the next frame, turning that
     * frame into the blurred still shown behind the retry button.
     */
    public boolean captureNextFrame = false;
    public LinearLayout linearLayout;
    /**
     * Set in onResume and read in onPause to report whole seconds on screen.
     */
    public long startTime;//记录开始的时间
    public String extraA;
    public String extraB;
    public AlphaAnimation alphaAnimation;
    /**
     * Delayed success step kept in a field so onDestroyView and onDetach can remove it if the view
     * goes away within the 500 ms delay.
     */
    public Runnable resultRunnable;
    public Runnable pendingRunnable;
    /**
     * Once true it is never cleared, so the permission dialog appears at most once per fragment
     * instance.
     */
    public boolean permissionDialogShown = false;

    /**
     * 返回 layout
     */
    @Override
    public View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_liveness_layout, null);
    }


    @Override
    public void setViews() {
        // Binding must come first: the lines below use rootView and camerapreview, which are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, getRootView());
        sensorUtil = new SensorUtil(getContext());
        SdkInitHelper.init(getContext());
        handler = new Handler();
        // A HandlerThread can be started only once, so setViews must not run twice on the same
        // instance.
        encoderThread.start();
        mediaPlayer = new IMediaPlayer(getContext());
        messageHelper = new MessageHelper(getActivity());
        // Built on the bound root layout. messageHelper and detectionTipView are created here, and
        // initData, onDetach and the result paths use them without null checks.
        detectionTipView = createDetectionTipView(rootView);
        cameraHelper = new CameraHelper();
        // Preview startup happens in onSurfaceTextureAvailable once the TextureView has a surface,
        // as well as in onResume.
        camerapreview.setSurfaceTextureListener(this);
    }

    public JSONObject getResultJson() {
        return resultJson;
    }

    /**
     * 启动逐渐的动画效果
     */
    private void startFadeIn() {
        // Fades the scan overlay from transparent to opaque over 700 ms; its end listener calls
        // startFadeOut, which calls back here, so the two form an endless 1.4 s pulse that only
        // onPause breaks.
        alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startFadeOut();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alphaAnimation.setDuration(700);
        animat.startAnimation(alphaAnimation);
    }

    /**
     * 启动逐渐的动画效果
     */
    public void startFadeOut() {
        // Second half of the pulse: opaque to transparent, then startFadeIn again. Each call
        // replaces alphaAnimation, so the field always holds the running half, which onPause
        // cancels.
        alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startFadeIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alphaAnimation.setDuration(700);
        animat.startAnimation(alphaAnimation);
    }

    public void showNoPermissionDialog() {
        // A second call is ignored, so repeated permission failures cannot stack dialogs.
        if (permissionDialogShown) {
            return;
        }
        permissionDialogShown = true;
        // The dialog cannot be dismissed by back or outside taps, so the user must choose either
        // to leave or to retry.
        new AlertDialog.Builder(getActivity()).setTitle(R.string.no_read_title)
                .setMessage(R.string.please_open_phone_read_data)
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<Activity> allActivities = DalviVoApp.getMyApplication().allActivities;
                        // When this is the app's only activity and an order id is known,
                        // LanlaViaActivity is opened first, so finishing still leaves a screen.
                        if (allActivities != null && allActivities.size() == 1 && !TextUtils.isEmpty(orderId)) {
                            Intent intent = new Intent(getActivity(), LanlaViaActivity.class);
                            intent.putExtra("orderid", orderId);
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                    }
                }).setPositiveButton("\u5df2\u6253\u5f00,\u91cd\u8bd5", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // startDetection returns without effect if a round has already started,
                        // because detectionStarted is then true.
                        startDetection();
                    }
                }).setCancelable(false).create().show();
    }

    @Override
    public void initData() {
        // Builds the detector with the default config and loads the model from
        // FaceDetectionConfigHelper; it relies on messageHelper already made in setViews for the
        // failure message.
        DetectionConfig detectionConfig = new DetectionConfig.Builder().build();
        detector = new Detector(getContext(), detectionConfig);
        // If the model does not load, a host UsingCarBeforeTipActivity gets a toast and
        // backtoLanlaVia; any other host gets the same failure text through messageHelper.
        if (!detector.init(getContext(), FaceDetectionConfigHelper.getModel(getContext()), "")) {
            if (getActivity() != null && getActivity() instanceof UsingCarBeforeTipActivity) {
                DialogUtil.ToastMessage(R.string.check_init_fail);
                ((UsingCarBeforeTipActivity) getActivity()).backtoLanlaVia();
            } else {
                if (mode == 2) {
                    messageHelper.showMessage(getActivity().getResources().getString(R.string.check_init_fail));
                } else {
                    messageHelper.showMessage(getActivity().getResources().getString(R.string.check_init_fail));
                }
            }
        }
    }

    /**
     * 在这里设置页面进出的动画
     *
     * @param transit
     * @param enter
     * @param nextAnim
     * @return
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        //创建动画资源
        if (enter) {
            // Entering this fragment slides it in from the right; leaving slides it out to the
            // left.
            return AnimationUtils.loadAnimation(getActivity(), R.anim.liveness_rightin);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.liveness_leftout);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the delayed main-thread tasks so they do not run against a destroyed view, for
        // example resultRunnable touching getResources or finish.
        if (resultRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(resultRunnable);
        }
        if (pendingRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(pendingRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The detector is released first, since it is the only helper that may be null here, when
        // setViews ran but initData did not.
        if (detector != null) {
            detector.release();
        }
        // Apart from the detector, these helpers are assumed to have been created in setViews.
        messageHelper.release();
        detectionTipView.release();
        sensorUtil.release();
        // Ends the thread's looper; since the thread was started in setViews, the fragment
        // instance cannot be reused after this.
        encoderThread.quit();
        if (resultRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(resultRunnable);
        }
        if (pendingRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(pendingRunnable);
        }
    }

    @Override
    public void onDetectionFailed(Detector.DetectionFailedType error) {
        // Maps the SDK failure type to a message id: action blend, not video, timeout, or a
        // generic failure for any other type.
        int messageId;
        switch (error) {
            case ACTIONBLEND:
                messageId = R.string.faceid_liveness_detection_failed_action_blend;
                break;
            case NOTVIDEO:
                messageId = R.string.faceid_liveness_detection_failed_not_video;
                break;
            case TIMEOUT:
                messageId = R.string.faceid_liveness_detection_failed_timeout;
                break;
            default:
                messageId = R.string.faceid_liveness_detection_failed;
                break;
        }
        // An empty delta routes handleResult to its failure branch, which shows the retry button
        // and the face-read-fail tip.
        handleResult(messageId, "");
    }

    @Override
    public Detector.DetectionType onDetectionSuccess(DetectionFrame faceinfo) {
        // Stops any prompt audio still playing before the next prompt or the result.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        this.stepIndex++;
        // Example with three actions: the third success raises stepIndex from 2 to 3, which equals
        // the size, so finishVerify runs and no new prompt is shown.
        if (this.stepIndex == this.detectionTipView.detectionTypes.size()) {
            finishVerify();
        } else {
            showDetectionStep(detectionTipView.detectionTypes.get(this.stepIndex));
        }

        // The return value tells the detector what to look for next: DONE after the last action,
        // otherwise the action just prompted (for a three-action list, index 1 after the first
        // success).
        return this.stepIndex >= this.detectionTipView.detectionTypes.size() ? Detector.DetectionType.DONE : this.detectionTipView.detectionTypes.get(this.stepIndex);
    }

    @Override
    public void onFrameDetected(long timeout, DetectionFrame frame) {
        // Frames that arrive after the fragment leaves its activity are dropped, because
        // handleFrame leads to getString and view updates that need an attached fragment.
        if (getActivity() != null) {
            handleFrame(frame);
        }
    }

    private void handleFrame(DetectionFrame frame) {
        // Counted before any check, so occluded and null frames also move the hint throttle
        // forward.
        qualityCount++;
        if (frame != null) {
            FaceInfo faceInfo = frame.getFaceInfo();
            if (faceInfo != null) {
                // A frame with either eye or the mouth more than half covered is skipped before
                // the quality manager sees it, so it can neither start detection nor change the
                // hint; past 10 frames the counter restarts.
                if (faceInfo.eyeLeftOcclusion > 0.5f || faceInfo.eyeRightOcclusion > 0.5f) {
                    if (qualityCount > 10) {
                        qualityCount = 0;
                    }
                    return;
                }

                if (faceInfo.mouthOcclusion > 0.5f) {
                    if (qualityCount > 10) {
                        qualityCount = 0;
                    }
                    return;
                }

                // Passed to the tip view on every unoccluded frame with face info.
                boolean faceTooLarge = faceInfo.faceTooLarge;
                detectionTipView.setFaceTooLarge(faceTooLarge);
            }
        }

        // A null frame still goes to feedFrame; an empty or null error list starts detection, and
        // anything else may update the tip.
        List<FaceQualityManager.FaceQualityErrorType> qualityErrors = faceQualityManager.feedFrame(frame);
        this.showQualityHint(qualityErrors);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending detectionRunnable and releases the camera, so no further preview frames
        // reach the detector while paused.
        handler.removeCallbacksAndMessages(null);
        cameraHelper.releaseCamera();
        if (mediaPlayer != null) {
            mediaPlayer.close();
        }
        // The listener is cleared before cancel so ending this half cannot start the other half of
        // the pulse.
        if (null != alphaAnimation) {
            alphaAnimation.setAnimationListener(null);
            alphaAnimation.cancel();
        }
        // Integer division gives whole seconds since onResume: 75,400 ms on screen records 75.
        long detime = (System.currentTimeMillis() - startTime) / 1000;
        LogUtil.e("fff", detime + "");
        UsageTracker.recordDuration(detime);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // When the preview size is unavailable, screen dimensions are passed to the detector
        // instead.
        Camera.Size size = camera.getParameters().getPreviewSize();

        int imageWidth = size == null ? ScreenUtil.getScreenWidth() : size.width;
        int imageHeight = size == null ? ScreenUtil.getScreenHeight() : size.height;
        int orientation;
        // Rotation handed to the detector: with a front camera and display rotation 90 this gives
        // 360 - 90 = 270; without one, 180 - 90 = 90.
        if (EnvUtil.hasFrontCamera()) {
            orientation = 360 - cameraHelper.getDisplayRotation(getActivity());
        } else {
            orientation = 180 - cameraHelper.getDisplayRotation(getActivity());
        }
        // Every frame is analyzed first; the one-shot capture below reuses the same buffer
        // afterwards.
        detector.doDetection(data, imageWidth, imageHeight, orientation);
        // Cleared before converting, so one failure shows exactly one captured frame.
        if (captureNextFrame) {
            captureNextFrame = false;
            Bitmap bitmap = cameraHelper.yuvToBitmap(data, camera, true);
            this.showPreview(bitmap);
        }
    }

    /**
     * 初始化界面
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts the timing and allows a new detection round, since detectionStarted
        // is cleared here.
        startTime = System.currentTimeMillis();
        //设置系统亮度
        ActivityHelper.setBrightness(getActivity());
        detectionStarted = false;
        // Camera id 1 is used when a front camera exists, else camera 0.
        boolean checked = CameraHelper.hasFrontCamera();
        int cameraId = checked ? 1 : 0;

        Camera camera = cameraHelper.openPreview480(getActivity(), cameraId);
        if (camera != null) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            RelativeLayout.LayoutParams params = cameraHelper.getPreviewLayoutParams();
            // Centers the preview vertically less 20 dp: with a 1920 px screen, a 640 px preview
            // and dp2px(20) as 60 px, topMargin is (1920 - 640 - 60) / 2 = 610.
            params.topMargin = (ScreenUtil.getScreenHeight() - params.height - ScreenUtil.dp2px(20)) / 2;
            // Mode 4 replaces the centered position with a fixed 140 dp from the top; the mask
            // below uses 200 dp the same way.
            if(this.mode==4){
                params.topMargin = ScreenUtil.dp2px(140);
            }
            camerapreview.setLayoutParams(params);
            preview.setLayoutParams(params);
            RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) mask.getLayoutParams();
            // Places a square the width of the screen: on 1080 x 1920 with 60 px for 20 dp, (1920
            // - 1080 - 60) / 2 = 390. The pulsing overlay shares these params, so it sits over the
            // mask.
            maskParams.topMargin = (ScreenUtil.getScreenHeight() - ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 2;
            if(this.mode==4){
                maskParams.topMargin = ScreenUtil.dp2px(200);
            }
            mask.setLayoutParams(maskParams);
            animat.setLayoutParams(maskParams);
            //启动动画
            startFadeIn();
            // The top view fills the full width down to the mask's top edge.
            RelativeLayout.LayoutParams top_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maskParams.topMargin);
            top.setLayoutParams(top_params);
            // Created only when the camera opened; handleFrame uses it without a null check, so
            // detection frames assume this branch ran.
            faceQualityManager = new FaceQualityManager(0.5F, 0.5F);
        } else {
            messageHelper.showMessage(getString(R.string.meglive_camera_initfailed));
        }
        adjustRetryLayout();

        // Forces the flag on here as well, so the preview starts on resume even when
        // onSurfaceTextureAvailable is not called again.
        surfaceReady = true;
        startCameraPreview();
        // Listeners are registered after the preview has been asked to start, which links camera
        // frames to the detector and its callbacks to this fragment.
        detector.setDetectionListener(this);
        cameraHelper.setPreviewCallback(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        TextUtils.equals(retry.getText(), getText(R.string.retry_open_door));
    }


    @OnClick({R.id.retry})
    public void onViewClicked(View view) {
        // The button's current text decides its role: the retry text restarts detection, and any
        // other text (the call-service text set by orderError) opens the phone step.
        String resetStr = getText(R.string.retry_open_door).toString();
        if (TextUtils.equals(retry.getText(), resetStr)) {
            icon.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            preview.setVisibility(View.GONE);
            if (detectionTipView.getTipTextView() != null) {
                detectionTipView.getTipTextView().setTextColor(getResources().getColor(R.color.nFF272828));
            }
            // Hides the result icon, button and still preview and restores the tip color, then
            // posts detectionRunnable directly, because detectionStarted stays true after the
            // first round.
            handler.post(detectionRunnable);
        } else {
            if (getActivity() != null) {
                // Skipped once the fragment is detached.
                Constants.stepToCallPhone(getActivity());
            }
        }

    }

    public void orderError(int code, String message) {
        // Handles order error codes. 1230 and 1231 go to HomeActivity and close; 1802 and 1806
        // turn the retry button into a call-service button with a red tip; 1232 and 1238 open
        // BillActivity; any other code is ignored.
        switch (code) {
            case 1230:
            case 1231:
                //跳转到首页
                startActivity(new Intent(getContext(), HomeActivity.class));
                finish();
                break;
            case 1802:
            case 1806:
                retry.setVisibility(View.VISIBLE);
                retry.setText(R.string.using_car_call_service);
                if (detectionTipView.getTipTextView() != null) {
                    detectionTipView.getTipTextView().setTextColor(getResources().getColor(R.color.nA1216C));
                    detectionTipView.getTipTextView().setText(getString(R.string.read_face_count_super_please_call_customer_service));
                }
                break;
            case 1232:
            case 1238:
                // The cast requires the host to be a UsingCarBeforeTipActivity, whose orderId is
                // passed as "orderid".
                Intent toBill = new Intent(getContext(), BillActivity.class);
                toBill.putExtra("orderid", ((UsingCarBeforeTipActivity) getActivity()).orderId);
                // Bill type 0 for code 1238 and type 1 for code 1232.
                if (code == 1238) {
                    toBill.putExtra("type", 0);
                } else {
                    toBill.putExtra("type", 1);
                }
                startActivity(toBill);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Covers the texture becoming ready after onResume: the flag is set and the same preview
        // and listener setup runs again.
        surfaceReady = true;
        startCameraPreview();
        detector.setDetectionListener(this);
        cameraHelper.setPreviewCallback(this);
    }


    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Clearing the flag stops startCameraPreview from binding the camera to a surface that is
        // going away.
        surfaceReady = false;
        // Returning true lets the TextureView release the texture.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {

    }


    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {

    }

    /**
     * Does nothing until a surface has been reported ready, by onResume or by
     * onSurfaceTextureAvailable.
     */
    private void startCameraPreview() {
        if (!surfaceReady) {
            return;
        }
        cameraHelper.startPreviewOnTexture(camerapreview.getSurfaceTexture());
    }

    private void finishVerify() {
        // Fetches the SDK result and writes the image on a new thread, away from the detection
        // callback, then calls handleResult from that same thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FaceIDDataStruct faceIDDataStruct = detector.getFaceIDDataStruct();
                // If the SDK returns an empty delta, handleResult treats it as a failure even
                // though the message id is verify_success.
                delta = faceIDDataStruct.delta;
                saveImages(faceIDDataStruct.images);
                handleResult(R.string.verify_success, delta);
            }
        }).start();
    }

    /*
       保存图片文件
    */
    public void saveImages(Map<String, byte[]> imageMap) {
        // Only the "image_env" entry is written, to the external cache under a millisecond
        // timestamp name. If the write fails, imagePath is cleared to null.
        for (String imageKey : imageMap.keySet()) {
            byte[] imageByte = imageMap.get(imageKey);
            if (imageKey.equals("image_env")) {
                try {
                    File destFile = new File(DalviVoApp.getMyApplication().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                    FileUtil.byte2File(imageByte, destFile);
                    // byte2File drops its own write errors, so a file short of the image failed.
                    imagePath = destFile.length() == imageByte.length ? destFile.getAbsolutePath() : null;
                } catch (Exception e) {
                    imagePath = null;
                    LogUtil.e("LivenessFragment", "save image failed: " + e);
                }
            } else if (imageKey.equals("image_best")) {
            } else if (imageKey.equals("image_action1")) {
            }
        }
    }

    /**
     * An empty delta means failure; a non-empty delta means success, and its handling depends on
     * mode. UI updates that are not wrapped run on whichever thread called this.
     */
    private void handleResult(final int result, final String delta) {
        adjustRetryLayout();
        if (TextUtils.isEmpty(delta)) {
            // Asks onPreviewFrame to freeze the next camera frame as a blurred still under the
            // failure icon.
            captureNextFrame = true;
            showFaceIcon(false);
            retry.setVisibility(View.VISIBLE);
            retry.setText(R.string.retry_open_door);
            AsyncTaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (detectionTipView.getTipTextView() != null) {
                        detectionTipView.getTipTextView().setTextColor(getResources().getColor(R.color.nA1216C));
                        detectionTipView.getTipTextView().setText(getString(R.string.face_read_fail));
                    }
                }
            });

        }else {
            // Modes 1 and 4 show the success icon, tip and saved image right away, then hand the
            // result back after a delay.
            if (this.mode == 1||this.mode==4) {

                AsyncTaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFaceIcon(true);
                        if (detectionTipView.getTipTextView() != null) {
                            detectionTipView.getTipTextView().setTextColor(getResources().getColor(R.color.n14DB4D));
                            detectionTipView.getTipTextView().setText(getString(R.string.face_read_success));
                            detectionTipView.getTipTextView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        //显示bitmap
                        preview.setVisibility(View.VISIBLE);
                        // This reads the file stored by saveImages. That write happens on the same
                        // worker thread before handleResult, so the path is set, or null if the
                        // write failed, by the time this runs.
                        if (imagePath != null) {
                            preview.setImageBitmap(BitmapUtil.rotateBitmap(FileUtil.getSmallBitmap(imagePath), 0));
                        }
                    }
                });
                // Fills resultJson with result text, resource id, delta and file path, sets result
                // code 108 with it as a string extra, and finishes. It relies on resultJson having
                // been created by startDetection or setResultJson.
                resultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String resultString = getResources().getString(result);
                        try {
                            resultJson.put("result", resultString);
                            resultJson.put("resultcode", result);
                            resultJson.put("delta", delta);
                            resultJson.put("file_path", imagePath);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("result", resultJson.toString());
                        if (getActivity() != null) {
                            getActivity().setResult(108, intent);
                        }
                        finish();
                    }
                };
                // The 500 ms delay gives the success icon and image time to show before the screen
                // closes.
                AsyncTaskUtils.delayedRunOnMainThread(resultRunnable, 500);
                return;
            } else if (this.mode == 6) {
                handleSpecialMode();
                return;
            } else {
                // Any other mode only runs readOrderId; the screen stays open.
                readOrderId();
            }
        }


    }

    /**
     * 重试按钮 和控件重新布局
     */
    private void adjustRetryLayout() {
        // Places the retry container below the face square, posted to the UI thread since
        // handleResult may call this from a worker thread.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mode==4){
                    // Mode 4 example on 1080 x 1920 at 3 px/dp: baseline 1080 - 90 - 90 = 900,
                    // margin (1920 - 900) / 2 - 60 = 450, retryTop 900 + 450 + 210 = 1560, top
                    // margin 1560 - 255 = 1305.
                    int retryMargin = ScreenUtil.dp2px(30);
                    int retryShowBaseLine = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30) - retryMargin;
                    int retryMarginTop = (ScreenUtil.getScreenHeight() - retryShowBaseLine) / 2 - ScreenUtil.dp2px(20);
                    int retryTop = retryShowBaseLine + retryMarginTop + ScreenUtil.dp2px(70);
                    RelativeLayout.LayoutParams retryTvParams = new RelativeLayout.LayoutParams(retryRl.getLayoutParams());
                    retryTvParams.setMargins(0, retryTop - ScreenUtil.dp2px(85), 0, 0);
                    retryRl.setLayoutParams(retryTvParams);
                }else {
                    // Other modes, same screen: baseline 900, retryTop 900 + (1920 - 900) / 2 =
                    // 1410, so the container's top margin is 1410 - 255 = 1155.
                    int retryMarginTop = (ScreenUtil.getScreenHeight() - ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 2;
                    int retryMargin = ScreenUtil.dp2px(30);
                    int retryShowBaseLine = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30) - retryMargin;
                    int retryTop = retryShowBaseLine + (ScreenUtil.getScreenHeight() - retryShowBaseLine) / 2;
                    RelativeLayout.LayoutParams retryTvParams = new RelativeLayout.LayoutParams(retryRl.getLayoutParams());
                    retryTvParams.setMargins(0, retryTop - ScreenUtil.dp2px(85), 0, 0);
                    retryRl.setLayoutParams(retryTvParams);
                }
            }
        });

    }

    /**
     * Needs to be called before onResume and before any result, because both the layout and
     * handleResult branch on mode.
     */
    public void setMode(int mode, String orderId) {
        this.mode = mode;
        this.orderId = orderId;
    }

    private void readOrderId() {
        // Runs for every mode except 2 and 3, and only when the host is a
        // UsingCarBeforeTipActivity.
        if (this.mode != 3 && this.mode != 2) {
            try {
                if (getActivity() != null && getActivity() instanceof UsingCarBeforeTipActivity) {
                    // only read, the field keeps the value passed to setMode
                    String orderId = ((UsingCarBeforeTipActivity) getActivity()).orderId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleSpecialMode() {

    }

    /**
     * Places and shows a pass or fail icon 80 dp wide, centered horizontally (540 - 120 = 420 px
     * left on a 1080 px screen at 3 px/dp), then scales it from 0 to full size over 500 ms.
     */
    private void showFaceIcon(boolean success){
        if (success){
            if (this.mode == 4) {
                // Mode 4 pass example: baseline 1080 - 165 - 165 = 750, plus 621 for 207 dp gives
                // 1371, so the top margin is 1371 - 240 = 1131.
                int iconMargin = ScreenUtil.dp2px(55);
                int iconTop = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(55) - iconMargin + ScreenUtil.dp2px(207);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(icon.getLayoutParams());
                iconParams.setMargins(ScreenUtil.getScreenWidth() / 2 - ScreenUtil.dp2px(40), iconTop - ScreenUtil.dp2px(80), 0, 0);
                icon.setLayoutParams(iconParams);
            } else {
                // Other modes pass example on 1080 x 1920: baseline 750, iconTop 750 + (1920 -
                // 750) / 2 = 1335, top margin 1335 - 240 = 1095.
                int iconMargin = ScreenUtil.dp2px(55);
                int iconShowBaseLine = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(55) - iconMargin;
                int iconTop = iconShowBaseLine + (ScreenUtil.getScreenHeight() - iconShowBaseLine) / 2;
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(icon.getLayoutParams());
                iconParams.setMargins(ScreenUtil.getScreenWidth() / 2 - ScreenUtil.dp2px(40), iconTop - ScreenUtil.dp2px(80), 0, 0);
                icon.setLayoutParams(iconParams);
            }
            icon.setImageResource(R.drawable.icon_facescan_pass);
        }else {
            if(this.mode==4){
                // Mode 4 fail example: (750 + 621 + 621) / 2 - 120 = 876.
                int iconMargin = ScreenUtil.dp2px(55);
                int iconShowBaseLine = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(55) - iconMargin;
                int iconOffset = ScreenUtil.dp2px(207);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(icon.getLayoutParams());
                iconParams.setMargins(ScreenUtil.getScreenWidth() / 2 - ScreenUtil.dp2px(40), (iconShowBaseLine + iconOffset + iconOffset) / 2 - ScreenUtil.dp2px(40), 0, 0);
                icon.setLayoutParams(iconParams);
            }else{
                // Other modes fail example: margin (1920 - 750) / 2 = 585, then (750 + 585 + 585)
                // / 2 - 120 = 840.
                int iconMargin = ScreenUtil.dp2px(55);
                int iconShowBaseLine = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(55) - iconMargin;
                int iconMarginTop = (ScreenUtil.getScreenHeight() - iconShowBaseLine) / 2;
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(icon.getLayoutParams());
                iconParams.setMargins(ScreenUtil.getScreenWidth() / 2 - ScreenUtil.dp2px(40), (iconShowBaseLine + iconMarginTop + iconMarginTop) / 2 - ScreenUtil.dp2px(40), 0, 0);
                icon.setLayoutParams(iconParams);
            }
            icon.setImageResource(R.drawable.icon_facescan_fail);
        }
        icon.setVisibility(View.VISIBLE);
        AnimatorSet imagexAnim = new AnimatorSet();
        ObjectAnimator scalex = ObjectAnimator.ofFloat(icon, "scaleX", new float[]{0.0F, 1.0F});
        ObjectAnimator scaley = ObjectAnimator.ofFloat(icon, "scaleY", new float[]{0.0F, 1.0F});
        imagexAnim.playTogether(new Animator[]{scalex, scaley});
        imagexAnim.setDuration(500L);
        imagexAnim.start();
    }

    private void startDetection() {
        // Called for every frame with no quality errors, so only the first such frame starts a
        // round.
        if (detectionStarted) {
            return;
        }
        detectionStarted = true;
        handler.post(detectionRunnable);
        // A fresh result object per round replaces anything given earlier through setResultJson.
        resultJson = new JSONObject();
    }

    private void resetDetection() {
        // Returns without resetting when no camera is open; a round then starts with the previous
        // action list and stepIndex.
        if(cameraHelper.camera==null){
            return;
        }
        detectionTipView.initDetectionTypes();
        stepIndex = 0;
        detector.reset();
        detector.changeDetectionType(detectionTipView.detectionTypes.get(0));
    }

    /**
     * 控件显示刷脸
     */
    public void showDetectionStep(final Detector.DetectionType type) {
        // Posted to the UI thread because onDetectionSuccess may call this from the detector's
        // thread; it updates the tip, then plays a well-done sound and the action's voice prompt.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detectionTipView.showDetectionType(type);
                if (mediaPlayer != null) {
                    mediaPlayer.doPlay(R.raw.meglive_well_done);
                    if (mediaPlayer != null) {
                        mediaPlayer.playDetectionType(type);
                    }
                }
            }
        });
    }

    public DetectionTipView createDetectionTipView(RelativeLayout layout) {
        // Public, so a subclass can supply its own tip view; setViews calls it once with the bound
        // root layout.
        return new DetectionTipView(this.getContext(), layout);
    }

    public void showQualityHint(List<FaceQualityManager.FaceQualityErrorType> qualityErrors) {
        String hint = null;
        // No errors means the face is good enough, so detection starts and the tip is left
        // unchanged.
        if (qualityErrors == null || qualityErrors.size() == 0) {
            startDetection();
            return;
        }
        // Only the first error sets the hint. Not found, deviated and incomplete face share one
        // message; an error type not listed gives an empty hint, which never replaces the tip.
        FaceQualityManager.FaceQualityErrorType errorType = qualityErrors.get(0);
        if (errorType == FaceQualityManager.FaceQualityErrorType.FACE_NOT_FOUND) {
            hint = this.getString(R.string.please_let_me_look_your_face);

        } else if (errorType == FaceQualityManager.FaceQualityErrorType.FACE_POS_DEVIATED) {
            hint = this.getString(R.string.please_let_me_look_your_face);

        } else if (errorType == FaceQualityManager.FaceQualityErrorType.FACE_NONINTEGRITY) {
            hint = this.getString(R.string.please_let_me_look_your_face);

        } else if (errorType == FaceQualityManager.FaceQualityErrorType.FACE_TOO_DARK) {
            hint = this.getString(R.string.please_let_light_spot_more);

        } else if (errorType == FaceQualityManager.FaceQualityErrorType.FACE_TOO_BRIGHT) {
            hint = this.getString(R.string.please_let_light_spot_no_more);

        } else if (errorType == FaceQualityManager.FaceQualityErrorType.FACE_TOO_SMALL) {
            hint = this.getString(R.string.please_close_to_it);

        } else if (errorType == FaceQualityManager.FaceQualityErrorType.FACE_TOO_LARGE) {
            hint = this.getString(R.string.please_out_to_it);

        } else if (errorType == FaceQualityManager.FaceQualityErrorType.FACE_TOO_BLURRY) {
            hint = this.getString(R.string.please_out_back_light);

        } else {
            hint = "";

        }
        // Throttle: the tip changes only after more than 10 frames since the last reset, and the
        // counter resets only when a non-empty hint is shown.
        if (qualityCount > 10) {
            if (!TextUtils.isEmpty(hint)) {
                qualityCount = 0;
                if (detectionTipView.getTipTextView() != null) {
                    detectionTipView.getTipTextView().setText(hint);
                }
            }
        }

    }

    public void setResultJson(JSONObject resultJson) {
        // Any object set here is replaced when startDetection runs.
        this.resultJson = resultJson;
    }

    public void setExtras(String extraA, String extraB) {
        this.extraA = extraA;
        this.extraB = extraB;
    }

    private void showPreview(Bitmap bitmap) {

        // Rotation by 0 degrees keeps the frame's orientation; the image is then shown and blurred
        // with radius 2 through the Glide loader as the failure backdrop.
        Bitmap localBitmap = BitmapUtil.rotateBitmap(bitmap, 0);
        preview.setVisibility(View.VISIBLE);
        preview.setImageBitmap(localBitmap);
        ImageGlideLoader iml = new ImageGlideLoader();
        iml.blur(getContext(), preview, 2);

    }
}
