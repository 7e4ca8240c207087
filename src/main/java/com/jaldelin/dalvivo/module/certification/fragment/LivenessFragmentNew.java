/*
 * Runs a face liveness check in a fragment: the camera preview is drawn on a TextureView, each
 * preview frame goes to a Detector, and the overridden onFrameDetected, onDetectionSuccess and
 * onDetectionFailed callbacks drive the prompts, action steps, voice and result. setViews and
 * initData build the helpers and the detector, onResume opens the camera, and once the surface
 * texture is available the preview starts and this fragment is passed to detector.a and set as the
 * frame callback. After the last action in faceOverlay.actions passes, a new thread reads the
 * result and images. The result is then returned as JSON (flowMode 1) or uploaded with an order
 * id, and the upload outcome moves on, offers a retry or opens another screen. The started,
 * detectionDone, actionIndex and captureOnNextFrame fields are shared by the UI thread, the frame
 * callbacks and that worker thread.
 */
package com.jaldelin.dalvivo.module.certification.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.http.callback.RequestCallback;
import com.dalvivo.framework.Router;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.network.ApiCallbackWrapper;
import com.jaldelin.dalvivo.model.RouterUrlBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import util.blur.BlurHelper;
import com.jaldelin.dalvivo.module.camera.FrameLayoutWithHole;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.ui.activity.OrderPayTypeActivity;
import com.jaldelin.dalvivo.util.BitmapUtil;
import com.jaldelin.dalvivo.util.StatusBarUtil2;
import com.jaldelin.dalvivo.util.PreviewSizeUtil;
import com.jaldelin.dalvivo.util.ThreadUtil;
import ui.CameraHelper;
import com.jaldelin.dalvivo.util.faceid.FaceDetectionConfigHelper;
import com.jaldelin.dalvivo.util.faceid.FaceOverlay;
import com.jaldelin.dalvivo.util.faceid.SoundPlayer;
import com.jaldelin.dalvivo.util.faceid.TipHelper;
import com.jaldelin.dalvivo.util.faceid.DeviceInitializer;
import com.jaldelin.dalvivo.util.faceid.DeviceChecker;
import com.megvii.livenessdetection.Detector;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The camera frame callback, the texture listener and Detector.b_2 are implemented together, so
 * the same instance receives frames, surface events and the three detection callbacks.
 */
public class LivenessFragmentNew extends BaseFragment implements Camera.PreviewCallback, TextureView.SurfaceTextureListener, Detector.b_2 {

    /**
     * Keys looked up in the image map given to saveImages; only the IMAGE_ENV entry is written to
     * disk.
     */
    private static final String IMAGE_ACTION1 = "image_action1";
    private static final String IMAGE_BEST = "image_best";
    private static final String IMAGE_ENV = "image_env";
    private FaceOverlay faceOverlay;
    /**
     * Replaced with a new empty object in startDetection; keys are added only in
     * handleDetectionResult's flowMode 1 branch.
     */
    private JSONObject resultJson;
    private SoundPlayer voicePlayer;
    /**
     * Keeps startDetection to one run per onResume, which resets it to false; the retry click does
     * not reset it and posts startDetectionRunnable itself.
     */
    private boolean started;
    private boolean surfaceReady = false;
    /**
     * Built in onResume only when the camera opened; checkFaceQuality uses its a(tag) list to
     * choose between showing a tip and starting detection.
     */
    private com.megvii.livenessdetection.c_2 mFaceTracker;
    private Detector detector;
    /**
     * Set by saveImages from the IMAGE_ENV entry, then read by the upload and by both preview
     * images; it stays unset if the map has no such key.
     */
    private String imagePath;
    /**
     * workerHandler runs on this thread's looper; the thread starts in setViews and quits in
     * onDetach, and because a Thread can only be started once, setViews must run at most once per
     * instance.
     */
    private HandlerThread videoEncoderThread = new HandlerThread("videoEncoder");
    private Handler workerHandler;
    /**
     * Index into faceOverlay.actions of the action now expected; resetDetection sets it to 0 and
     * onDetectionSuccess advances it.
     */
    private int actionIndex = 0;
    /**
     * flow Mode
     */
    private int flowMode = 0;
    private String customOrderId;//flowMode为3时使用的外部传入的orderid

    /**
     * Taken from the detection result; a null or empty value sends handleDetectionResult down its
     * retry branch.
     */
    private String verifyToken;
    private LinearLayout tipLayout;
    @BindView(R.id.liveness_layout_rootRel)
    RelativeLayout rootView;
    @BindView(R.id.liveness_layout_promptText)
    TextView promptText;
    @BindView(R.id.liveness_layout_textureview)
    TextureView camerapreview;
    @BindView(R.id.preview)
    ImageView preview;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.hole)
    FrameLayoutWithHole hole;

    /**
     * 相机管理辅助类
     */
    private CameraHelper cameraManager;

    private boolean captureOnNextFrame = false; // 检测失败后是否在下一帧采集预览图

    /**
     * onActionSuccess sets this on the UI thread and only the retry click clears it, so once the
     * first action prompt shows, onFrameDetected stops updating face tips.
     */
    private boolean detectionDone = false; // 为true时不再处理帧检测回调
    public JSONObject getResultJson() {
        return resultJson;
    }

    public void setResultJson(JSONObject resultJson) {
        this.resultJson = resultJson;
    }

    /**
     * Slides the fragment in when entering and out when leaving; transit and nextAnim are ignored.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.liveness_rightin);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.liveness_leftout);
        }
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_liveness_layout,null);
    }

    /**
     * Binding must come first because createFaceOverlay needs rootView; the texture listener is
     * set last, so onSurfaceTextureAvailable finds cameraManager and the other helpers in place.
     */
    @Override
    public void setViews() {
        ButterKnife.bind(this,getRootView());
        sensorChecker = new DeviceChecker(getContext());
        DeviceInitializer.init(getContext());
        mainHandler = new Handler();
        videoEncoderThread.start();
        workerHandler = new Handler(videoEncoderThread.getLooper());
        voicePlayer = new SoundPlayer(getContext());
        tipHelper = new TipHelper(getActivity());
        faceOverlay = createFaceOverlay(rootView);
        cameraManager = new CameraHelper();
        camerapreview.setSurfaceTextureListener(this);
    }

    @Override
    public void initData() {
        // The config comes from the nested builder with defaults, and the Detector is created with
        // it before detector.a loads the model from FaceDetectionConfigHelper with an empty
        // string.
        com.megvii.livenessdetection.a_2 config = new com.megvii.livenessdetection.a_2.a_3().a();
        detector = new Detector(getContext(), config);
        boolean result = detector.a(getContext(),
                FaceDetectionConfigHelper.getModel(getContext()),"");
        // On a false load result a tip is shown and, when the host is UsingCarBeforeTipActivity,
        // the failure is tracked with code 0; detector stays assigned.
        if (!result) {
            // 初始化失败
            tipHelper.show(getActivity().getResources().getString(R.string.check_init_fail));
            if(getActivity()!=null && getActivity() instanceof UsingCarBeforeTipActivity) {
                EventTracker.trackFaceDetection(((UsingCarBeforeTipActivity) getActivity()).orderId,0, false,"0");
            }
        }
    }

    /**
     * Protected so a subclass can return its own overlay; setViews calls it once with the bound
     * root layout.
     */
    protected FaceOverlay createFaceOverlay(RelativeLayout rootView) {
        return new FaceOverlay(getContext(), rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil2.setStatusBar(getActivity());
        // Cleared here so the next frame that passes the face checks can start detection again
        // after the fragment returns to the foreground.
        started = false;
        // Uses the front camera when the device has one, otherwise the back camera.
        int cameraId = CameraHelper.hasFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera camera = cameraManager.openPreview480(getActivity(), cameraId);
        // A null camera means opening failed; this is tracked with code 1 and false, a tip is
        // shown, and mFaceTracker is not rebuilt, so resetDetection later returns early on the
        // null camera.
        if (camera == null) {
            if(getActivity()!=null && getActivity() instanceof UsingCarBeforeTipActivity) {
                EventTracker.trackFaceDetection(((UsingCarBeforeTipActivity) getActivity()).orderId,1, false,"1");
            }
            tipHelper.show(getString(R.string.meglive_camera_initfailed));
        } else {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);

            // Both constructor values and field j are set to 0.5, the same 0.5 limit
            // checkFaceQuality applies to info.x, info.y and info.z.
            mFaceTracker = new com.megvii.livenessdetection.c_2(0.5F, 0.5F);
            mFaceTracker.j = 0.5F;
        }
    }

    /**
     * Called from onStart and from the retry click; the failure paths stop it with
     * hole.clearAnimation.
     */
    public void startHoleAnimation() {
        hole.startScanAnimation();
    }

    /**
     * 初始化动作组
     */
    private void startDetection() {
        // The started guard lets repeated calls from showFaceTip on later frames do nothing until
        // onResume resets it.
        if (started) {
            return;
        }
        started = true;
        // Posted rather than run inline so the reset and first prompt happen on the main handler's
        // thread; onPause removes it if still pending.
        mainHandler.post(startDetectionRunnable);
        resultJson = new JSONObject();
        if(getActivity()!=null && getActivity() instanceof UsingCarBeforeTipActivity) {
            EventTracker.trackFaceDetection(((UsingCarBeforeTipActivity) getActivity()).orderId,1, true,null);
        }
    }

    /**
     * 根据动作组初始化动作序列
     */
    private void resetDetection() {
        // Returns early when no camera is open, for example when onResume failed to open one.
        if (cameraManager.camera == null) {
            return;
        }
        // 重置相关变量
        faceOverlay.reset();
        actionIndex = 0;

        // 处理当前动作设置
        detector.d();
        // Reads index 0, so faceOverlay.actions must hold at least one action or get throws
        // IndexOutOfBoundsException.
        detector.a(faceOverlay.actions.get(actionIndex));
    }

    @Override
    public void onStart() {
        super.onStart();
        startHoleAnimation();
    }

    private int frameCount = 0;

    /**
     * Each frame goes to detector.a with the preview size (PreviewSizeUtil defaults when
     * getPreviewSize is null) and an angle taken from the display rotation.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // 检测当前关键帧
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        // With a front camera the angle is 360 minus the display rotation, otherwise 180 minus it:
        // a rotation of 90 gives 270 for front and 90 for back.
        if (EnvUtil.hasFrontCamera()) {
            detector.a(data, previewSize == null ? PreviewSizeUtil.getDefaultWidth() : previewSize.width,
                    previewSize == null ? PreviewSizeUtil.getDefaultHeight() : previewSize.height,
                    360 - cameraManager.getDisplayRotation(getActivity())
            );
        } else {
            detector.a(data, previewSize == null ? PreviewSizeUtil.getDefaultWidth() : previewSize.width,
                    previewSize == null ? PreviewSizeUtil.getDefaultHeight() : previewSize.height,
                    180 - cameraManager.getDisplayRotation(getActivity())
            );
        }

        // 检测失败后采集预览图并展示
        if (captureOnNextFrame) {
            // Cleared before converting, so only one frame is turned into a bitmap per failure.
            captureOnNextFrame = false;
            Bitmap fullBmp = cameraManager.yuvToBitmap(data, camera, true);
            showCapturedPreview(fullBmp);
        }
    }

    private TipHelper tipHelper;
    private Handler mainHandler;
    private DeviceChecker sensorChecker;

    /**
     * Stops any voice, advances actionIndex and returns the next action, or DONE past the end:
     * with three actions, the first success sets actionIndex to 1 and returns actions[1], and the
     * third sets it to 3, starts fetchDetectionResult and returns DONE.
     */
    @Override
    public Detector.c_2 onDetectionSuccess(com.megvii.livenessdetection.b_2 tag) {
        if (voicePlayer != null)
            voicePlayer.stop();
        actionIndex++;
        if (actionIndex == faceOverlay.actions.size()){
            fetchDetectionResult();
        } else {
            onActionSuccess(faceOverlay.actions.get(actionIndex));
        }
        return actionIndex >= faceOverlay.actions.size() ? Detector.c_2.DONE : faceOverlay.actions.get(actionIndex);
    }

    /**
     * A new thread reads detector.h(); its a field becomes verifyToken and its b map goes to
     * saveImages before handleDetectionResult runs on that same thread, not on the UI thread.
     */
    private void fetchDetectionResult() {
        // 在子线程中获取检测结果和图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.megvii.livenessdetection.a.a_2 detectionResult = detector.h();
                // get a returned string
                verifyToken = detectionResult.a;
                saveImages(detectionResult.b);
                handleDetectionResult(R.string.verify_success, verifyToken);
            }
        }).start();
    }

    /**
     * Each key is checked; only IMAGE_ENV is written, to a file named by the current milliseconds
     * with .jpg in the app's external cache dir, and imagePath then points at it, so with several
     * such keys the last one wins.
     */
    protected void saveImages(Map<String, byte[]> images) {
        Set<String> set = images.keySet();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            String key = it.next();
            byte[] data = images.get(key);
            if (key.equals(IMAGE_ENV)) {
                File image = new File(
                        DalviVoApp.getMyApplication().getExternalCacheDir(),
                        System.currentTimeMillis() + ".jpg");
                if (!image.getParentFile().exists()) {
                    image.getParentFile().mkdirs();
                }

                FileUtil.byte2File(data, image);
                imagePath = image.getAbsolutePath();
            } else if (key.equals(IMAGE_BEST)) {
                // 最优帧
            } else if (key.equals(IMAGE_ACTION1)) {
                // 第一个动作帧
            }
        }
    }

    /**
     * Tracks the error text, then maps NOTVIDEO, ACTIONBLEND and TIMEOUT to their own strings and
     * any other type to the generic failure string.
     */
    @Override
    public void onDetectionFailed(Detector.a_2 errorType) {
        EventTracker.trackDetectionFailed(""+errorType);
        int resourceId = R.string.faceid_liveness_detection_failed;
        switch (errorType) {
            case NOTVIDEO:
                resourceId = R.string.faceid_liveness_detection_failed_not_video;
                break;
            case ACTIONBLEND:
                resourceId = R.string.faceid_liveness_detection_failed_action_blend;
                break;
            case TIMEOUT: // 动作超时
                resourceId = R.string.faceid_liveness_detection_failed_timeout;
                break;
            default:
        }
        // The empty delta routes handleDetectionResult to its retry branch, which shows fixed
        // texts.
        handleDetectionResult(resourceId, "");
    }

    @Override
    public void onFrameDetected(long time, com.megvii.livenessdetection.b_2 tag) {
        // Frames are ignored once the fragment is detached or detectionDone is set.
        if (getActivity() != null && !detectionDone) {
            if (sensorChecker.isVertical()) { // 是否在角度范围内
                checkFaceQuality(tag);
            }
            else if (sensorChecker.sensorValue == 0.0f){
                if (faceOverlay.getTipTextView()!= null){
                    faceOverlay.getTipTextView().setText(getString(R.string.please_open_phone_read_data));
                }
            }else {
                if (faceOverlay.getTipTextView()!= null){
                    faceOverlay.getTipTextView().setText(getString(R.string.please_open_phone_vertical));
                }
            }
        }
    }

    private void checkFaceQuality(com.megvii.livenessdetection.b_2 tag) {
        // Counts every checked frame; showFaceTip resets it after more than 10, so tips appear at
        // most once per 11 frames.
        frameCount++;

        // 1. get FaceInfo from tag
        if (tag != null){
            com.megvii.livenessdetection.a.b_2 info = tag.e();
            if (info != null) {
                // 2.check if the FaceInfo meets mFaceTracker's preset.
                if (info.x > 0.5 || info.y > 0.5) {
                    if (frameCount > 10) {
                        frameCount = 0;
                    }
                    return;
                }
                if (info.z > 0.5) {
                    if (frameCount > 10) {
                        frameCount = 0;
                    }
                    return;
                }
                // info.B is passed to faceOverlay.updateFaceState; a null tag or info skips this
                // and goes straight to the tracker check.
                boolean faceInOval = info.B;
                if (!detectionDone) {
                    faceOverlay.updateFaceState(faceInOval);
                }
            }
        }

        if (!detectionDone) {
            // is the human face located where we want?
            List<com.megvii.livenessdetection.c_2.a_2> detectStatus = mFaceTracker.a(tag);
            showFaceTip(detectStatus);
        }
    }

    public void showFaceTip(List<com.megvii.livenessdetection.c_2.a_2> status) {
        // Only the first status is shown; the first three share one text, and a status not listed
        // leaves the text empty.
        if (status != null && status.size() != 0) {
            String text = "";
            com.megvii.livenessdetection.c_2.a_2 errorType = status.get(0);
            if (errorType == com.megvii.livenessdetection.c_2.a_2.FACE_NOT_FOUND) {
                text = getString(R.string.please_let_me_look_your_face);
            } else if (errorType == com.megvii.livenessdetection.c_2.a_2.FACE_POS_DEVIATED) {
                text = getString(R.string.please_let_me_look_your_face);
            } else if (errorType == com.megvii.livenessdetection.c_2.a_2.FACE_NONINTEGRITY) {
                text = getString(R.string.please_let_me_look_your_face);
            } else if (errorType == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_DARK) {
                text = getString(R.string.please_let_light_spot_more);
            } else if (errorType == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_BRIGHT) {
                text = getString(R.string.please_let_light_spot_no_more);
            } else if (errorType == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_SMALL) {
                text = getString(R.string.please_close_to_it);
            } else if (errorType == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_LARGE) {
                text = getString(R.string.please_out_to_it);
            } else if (errorType == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_BLURRY) {
                text = getString(R.string.please_out_back_light);
            }

            // Throttles prompt updates: the counter reaches 11 on the eleventh frame, is reset to
            // 0 and only then is the text shown.
            if (frameCount > 10 ) {
                frameCount = 0;
                promptText.setText(text);
            }
        } else {
            // No complaints from the tracker means the face is acceptable, so detection starts;
            // the started guard makes later calls do nothing.
            startDetection();
        }
    }

    @OnClick({R.id.retry})
    public void onViewClicked(View view) {
        // The button's label picks the action: the retry label restarts detection, and any other
        // label (handleError sets the call-service one) opens the dialer.
        if (TextUtils.equals(retry.getText(),getText(R.string.retry_open_door))){
            // Clearing detectionDone lets onFrameDetected update tips again until the posted
            // runnable prompts the first action.
            detectionDone = false;
            view.setVisibility(View.GONE);
            startHoleAnimation();
            if(getActivity()!=null && getActivity() instanceof UsingCarBeforeTipActivity) {
                EventTracker.trackFaceDetection(((UsingCarBeforeTipActivity) getActivity()).orderId,1, true,null);
            }
            preview.setVisibility(View.GONE);
            promptText.setText(getString(R.string.please_positive_in_the_window));
            mainHandler.post(startDetectionRunnable);
        }else {
            if(getActivity()!=null && getActivity() instanceof UsingCarBeforeTipActivity) {
                EventTracker.trackCallService(((UsingCarBeforeTipActivity) getActivity()).orderId);
            }
            // ACTION_DIAL only fills in the number in the dialer; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4000000000");
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Called from the fetch thread with the token and from onDetectionFailed with an empty delta;
     * an empty delta shows retry, flowMode 1 returns JSON, and any other mode uploads.
     */
    private void handleDetectionResult(int resultCode, String delta) {
        if (TextUtils.isEmpty(delta)) {
            // Makes onPreviewFrame capture and blur the next camera frame behind the retry prompt.
            captureOnNextFrame = true;
            hole.clearAnimation();
            retry.setVisibility(View.VISIBLE);
            retry.setText(R.string.retry_open_door);
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptText.setText(getString(R.string.can_not_read_please_try_again));
                    if (faceOverlay.getTipTextView()!= null){
                        faceOverlay.getTipTextView().setTextColor(getResources().getColor(R.color.nA1216C));
                        faceOverlay.getTipTextView().setText(getString(R.string.face_read_fail));
                    }
                }
            });
        } else if (flowMode == 1) {
            // resultcode holds the string resource id passed in, and file_path holds the saved
            // image path.
            String result = getResources().getString(resultCode);
            try {
                resultJson.put("result", result);
                resultJson.put("resultcode", resultCode);
                resultJson.put("delta", delta);
                resultJson.put("file_path", imagePath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.putExtra("result", resultJson.toString());
            // Result code 108 carries the JSON string under the "result" extra to the host
            // activity before finishing.
            getActivity().setResult(108, intent);
            finish();
        } else {
            uploadLivenessImage();
        }
    }
    private void uploadLivenessImage() {
        // With flowMode 3 the id from setFlowParams is used; otherwise it comes from the host
        // activity, and a failed cast leaves it empty.
        String orderId = "";
        // flowMode为3时使用外部传入的订单ID
        if (flowMode == 3) {
            orderId = customOrderId;
        } else {
            try {
                orderId = ((UsingCarBeforeTipActivity) getActivity()).orderId;
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Sends the order id, an empty string, the saved image file and verifyToken; the wrapped
        // callback below handles the outcome.
        addDisposable(ApiClient.verifyLiveness(orderId, "", new File(imagePath),verifyToken), new ApiCallbackWrapper<>(new RequestCallback<RouterUrlBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RouterUrlBean routerUrlBean) {
                // SHOW CAPTURED PREVIEW IMAGE FOR 2 SECOND
                hole.clearAnimation();
                preview.setVisibility(View.VISIBLE);
                preview.setImageBitmap(BitmapUtil.rotate(FileUtil.getSmallBitmap(imagePath),0));
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hole.clearAnimation();
                        promptText.setText(getString(R.string.you_through_face_read));
                        if (faceOverlay.getTipTextView()!= null){
                            faceOverlay.getTipTextView().setTextColor(getResources().getColor(R.color.n14DB4D));
                            faceOverlay.getTipTextView().setText(getString(R.string.face_read_success));
                        }
                    }
                });

                // Kept in a field so onDetach and onDestroyView can cancel it if the fragment goes
                // away during the 2000 ms delay.
                finishRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // flowMode 3 returns result code 103 to the caller; other modes dispatch
                        // "progress"/"liveness" to Router and ask the host to show its next
                        // fragment.
                        if (flowMode == 3) {
                            getActivity().setResult(103);
                            finish();
                        } else {
                            Router.getInstance().dispatch("progress", "liveness");
                            if(getActivity() != null){
                                ((UsingCarBeforeTipActivity) getActivity()).showFragment(true);
                            }
                        }
                    }
                };
                ThreadUtil.runOnUiThreadDelayed(finishRunnable,2000);
            }

            @Override
            public void onError(int code, String message, Object data) {
                // Server errors get the same handling as transport failures.
                onFailure(code, message);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the saved image blurred behind the retry prompt, then lets handleError
                // react to the specific code.
                hole.clearAnimation();
                preview.setVisibility(View.VISIBLE);
                preview.setImageBitmap(BitmapUtil.rotate(FileUtil.getSmallBitmap(imagePath),0));
                BlurHelper mCameraFrameHelper = new BlurHelper();
                mCameraFrameHelper.blurImageView(getContext(), preview, 2);
                promptText.setText(getString(R.string.can_not_read_please_try_again));
                retry.setVisibility(View.VISIBLE);
                retry.setText(R.string.retry_open_door);
                if (faceOverlay.getTipTextView()!= null){
                    faceOverlay.getTipTextView().setTextColor(getResources().getColor(R.color.nA1216C));
                    faceOverlay.getTipTextView().setText(getString(R.string.face_read_fail));
                }
                handleError(code, msg);
            }
        }));
    }
    private Runnable finishRunnable;
    /**
     * Codes 1230 and 1231 go home and 1232 opens payment with the host's order id, both finishing
     * this screen; 1802 and 1806 relabel retry to call service, which switches onViewClicked to
     * its dialer branch; any other code goes to showError.
     */
    public void handleError(int errorCode, String languageTemplate) {
        switch (errorCode) {
            case 1230:
            case 1231:
                startActivity(new Intent(getContext(), HomeActivity.class));
                finish();
                break;
            case 1232: // 该车存在未支付的订单，请先支付
                Intent intent = new Intent(getContext(), OrderPayTypeActivity.class);
                intent.putExtra("orderid", ((UsingCarBeforeTipActivity)getActivity()).orderId);
                startActivity(intent);
                finish();
                break;
            case 1802:
            case 1806:
                retry.setVisibility(View.VISIBLE);
                retry.setText(R.string.using_car_call_service);
                promptText.setText(getString(R.string.read_face_count_super_please_call_customer_service));
                break;
            default:
                showError(errorCode, languageTemplate);
                break;
        }

    }

    /**
     * Runs on the UI thread; setting detectionDone stops onFrameDetected from updating tips, then
     * the action is shown and the well-done sound plays before the action's own voice.
     */
    public void onActionSuccess(Detector.c_2 action) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detectionDone = true;
                faceOverlay.showAction(action);
                if (voicePlayer != null) {
                    voicePlayer.play(R.raw.meglive_well_done);
                    if (voicePlayer != null) {
                        voicePlayer.playAction(action);
                    }
                }
            }
        });
    }

    /**
     * Posted by startDetection and the retry click; it resets the detector and prompts actions[0],
     * the same index resetDetection set.
     */
    private Runnable startDetectionRunnable = new Runnable() {
        public void run() {
            resetDetection();
            if (faceOverlay.actions != null) {
                onActionSuccess(faceOverlay.actions.get(0));
            }
        }
    };

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        // Must be set before bindCameraPreview, which returns early while it is false.
        surfaceReady = true;
        bindCameraPreview();
        // Frames start reaching onPreviewFrame only after the preview callback is set here.
        detector.a(this);
        cameraManager.setPreviewCallback(this);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceReady = false;
        // Returning true lets the TextureView release the SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Does nothing until the surface texture is available.
     */
    private void bindCameraPreview() {
        if (!surfaceReady)
            return;
        cameraManager.startPreviewOnTexture(camerapreview.getSurfaceTexture());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending post on mainHandler, including a queued
        // startDetectionRunnable.
        mainHandler.removeCallbacksAndMessages(null);
        cameraManager.releaseCamera();
        if (voicePlayer != null) voicePlayer.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the detector, the worker thread, tips, overlay, sensor listener and animation;
        // the pending finishRunnable is removed so it cannot run after detach.
        if (detector != null) detector.a();
        videoEncoderThread.quit();
        tipHelper.dismiss();
        faceOverlay.release();
        sensorChecker.release();
        hole.clearAnimation();
        if (finishRunnable != null){
            ThreadUtil.removeCallbacks(finishRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        // Also cancelled here, since finishRunnable touches views and the activity that may be
        // gone after the view is destroyed.
        if (finishRunnable != null){
            ThreadUtil.removeCallbacks(finishRunnable);
        }
        super.onDestroyView();
    }

    /**
     * 设置流程参数
     *
     * @param flowType    流程类型，1时直接返回检测结果，3时使用传入的orderId
     * @param orderId     此参数为外部传进来的orderid
     */
    public void setFlowParams(int flowType, String orderId) {
        // Any value other than 1 or 3, including the default 0, uploads with the host activity's
        // order id.
        this.flowMode = flowType;
        this.customOrderId = orderId;
    }

    /**
     * 展示采集到的预览图
     */
    private void showCapturedPreview(Bitmap bmp) {
        // Rotates by 0, shows the bitmap, then blurs the ImageView with BlurHelper and the value
        // 2.
        Bitmap showBmp = BitmapUtil.rotate(bmp,0);

        preview.setVisibility(View.VISIBLE);
        preview.setImageBitmap(showBmp);

        BlurHelper mCameraFrameHelper = new BlurHelper();
        mCameraFrameHelper.blurImageView(getContext(), preview, 2);
    }
}
