/*
 * Runs a camera face liveness check and hands the outcome either back to the host activity or to
 * an upload call. setViews wires the views, a named background thread, the overlay and the camera
 * helper, and initData builds the Detector. onResume opens a camera and registers this fragment as
 * the preview callback and the detector listener; each preview frame goes to the detector.
 * Per-frame results drive quality tips until the tracker reports nothing to fix, which starts the
 * action sequence held in faceOverlay.actions. Each detected action advances actionIndex, and
 * after the last one the result is fetched on a worker thread and sent through showResult. The
 * flags detectionStarted, detectionSucceeded and captureNextFrame decide which phase each callback
 * takes part in.
 */
package com.jaldelin.dalvivo.module.certification.fragment;

import android.animation.ValueAnimator;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.client.api.callback.RequestCallback;
import com.dalvivo.framework.ValueStore;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.callback.ApiCallbackWrapper;
import com.jaldelin.dalvivo.model.RouterUrlBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import util.blur.BlurHelper;
import com.jaldelin.dalvivo.module.certification.view.FrameLayoutWithHole;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.ui.activity.OrderPayTypeActivity;
import com.jaldelin.dalvivo.util.BitmapUtil;
import com.jaldelin.dalvivo.util.PreviewSizeUtil;
import com.jaldelin.dalvivo.util.StatusBarUtil2;
import com.jaldelin.dalvivo.util.ThreadUtil;
import ui.CameraHelper;
import com.jaldelin.dalvivo.util.faceid.DeviceChecker;
import com.jaldelin.dalvivo.util.faceid.DeviceInitializer;
import com.jaldelin.dalvivo.util.faceid.FaceDetectionConfigHelper;
import com.jaldelin.dalvivo.util.faceid.FaceOverlay;
import com.jaldelin.dalvivo.util.faceid.SoundPlayer;
import com.jaldelin.dalvivo.util.faceid.TipHelper;
import com.megvii.livenessdetection.Detector;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One fragment acts as the camera preview callback, the TextureView surface listener and the
 * Detector listener, so all three event sources share the fields below.
 */
public class NewLivenessFragment extends BaseFragment implements Camera.PreviewCallback,
        TextureView.SurfaceTextureListener, Detector.b_2 {
    /**
     * Replaced by a new object each time startLiveness runs, filled only on the flowType 1 success
     * path of showResult, and returned to the activity as a string extra.
     */
    private JSONObject resultJson;
    @BindView(R.id.hole)
    FrameLayoutWithHole hole;
    @BindView(R.id.liveness_layout_promptText)
    TextView promptText;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.preview)
    ImageView preview;
    @BindView(R.id.liveness_layout_textureview)
    TextureView camerapreview;
    @BindView(R.id.liveness_layout_rootRel)
    RelativeLayout rootView;

    public JSONObject getResultJson() {
        return resultJson;
    }

    public void setResultJson(JSONObject resultJson) {
        this.resultJson = resultJson;
    }

    private LinearLayout container;
    private FaceOverlay faceOverlay;
    private CameraHelper cameraHelper;
    private Detector detector;
    /**
     * Created in onResume only when the camera opens; processFrame passes each frame result to it,
     * and showFaceTip reads only the first status of the returned list.
     */
    private com.megvii.livenessdetection.c_2 faceTracker;
    private DeviceChecker deviceChecker;

    private SoundPlayer soundPlayer;
    private TipHelper toastHelper;
    private Handler mainHandler;
    private Handler backgroundHandler;
    /**
     * Started in setViews and quit in onDetach, so its looper lives for the whole time the
     * fragment is attached.
     */
    private HandlerThread backgroundThread = new HandlerThread("videoEncoder");

    /**
     * Cleared on every onResume and set once by startLiveness, so the action sequence starts at
     * most once per resume.
     */
    private boolean detectionStarted;
    /**
     * Throttles prompt text changes: processFrame counts frames and showFaceTip only writes the
     * tip once the count passes 10, then resets it to 0.
     */
    private int frameCount = 0;
    /**
     * Index into faceOverlay.actions of the action currently expected; reaching the list size
     * means every action has passed.
     */
    private int actionIndex = 0;

    private boolean surfaceReady = false;
    private String imagePath;
    private String delta;
    /**
     * Set by setFlow. A value of 1 returns the result to the activity; 3 uploads with
     * sourceOrderId and finishes with result 103; any other value uploads with the host activity's
     * orderId.
     */
    private int flowType = 0;
    private String sourceOrderId;
    /**
     * Shared by both fade animators; each listener writes it and then applies it to both prompt
     * views.
     */
    private float alphaValue;
    private ValueAnimator fadeInAnimator;
    private ValueAnimator fadeOutAnimator;
    /**
     * Delayed tasks posted through ThreadUtil; onDestroyView removes them so they cannot run after
     * the view is gone.
     */
    private Runnable resultTask;
    private Runnable nextStepTask;

    @Override
    public View initRootView(LayoutInflater inflater) {
        // Inflated without a parent, so layout params from the root XML element are not applied at
        // inflate time.
        return inflater.inflate(R.layout.fragment_new_liveness, null);
    }

    @Override
    public void setViews() {
        // Binding has to come first, because every later step reads the bound views such as
        // rootView and camerapreview.
        ButterKnife.bind(this, getRootView());
        deviceChecker = new DeviceChecker(getContext());
        DeviceInitializer.init(getContext());
        mainHandler = new Handler();

        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null while the thread is not alive.
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        soundPlayer = new SoundPlayer(getContext());
        toastHelper = new TipHelper(getActivity());

        faceOverlay = createFaceOverlay(rootView);
        cameraHelper = new CameraHelper();
        // The surface may become ready before or after onResume; onSurfaceTextureAvailable covers
        // the case where it arrives later.
        camerapreview.setSurfaceTextureListener(this);
    }

    @Override
    public void initData() {
        com.megvii.livenessdetection.a_2 config = new com.megvii.livenessdetection.a_2.a_3().a();
        detector = new Detector(getContext(), config);

        // The detector is set up with the model from FaceDetectionConfigHelper and an empty
        // string. A false return shows a toast and, under UsingCarBeforeTipActivity, tracks a
        // face-check event with 0, false and "0".
        boolean initSuccess = detector.a(getContext(), FaceDetectionConfigHelper.getModel(getContext()), "");
        if (!initSuccess) {
            toastHelper.show(getActivity().getResources().getString(R.string.check_init_fail));
            if (getActivity() != null && getActivity() instanceof UsingCarBeforeTipActivity) {
                EventTracker.trackFaceCheck(((UsingCarBeforeTipActivity)getActivity()).orderId,0,false,"0");
            }
        }
    }

    /**
     * Protected hook, so a subclass can supply a different overlay on the same root layout.
     */
    protected FaceOverlay createFaceOverlay(RelativeLayout rootView) {
        return new FaceOverlay(getContext(), rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil2.setStatusBar(getActivity());
        // Clearing the flag lets startLiveness run again after the fragment comes back from the
        // background.
        detectionStarted = false;

        // Prefers the front camera and falls back to the back camera when there is no front one.
        boolean useFrontCamera = CameraHelper.hasFrontCamera();
        int cameraId = useFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // A null result from openPreview480 means the camera did not open. The tracker is then not
        // created, and a tracking event and a toast are shown instead.
        if (cameraHelper.openPreview480(getActivity(), cameraId) != null) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);

            faceTracker = new com.megvii.livenessdetection.c_2(0.5f, 0.5f);
            faceTracker.j = 0.5f;
        } else {
            if (getActivity() != null && getActivity() instanceof UsingCarBeforeTipActivity) {
                EventTracker.trackFaceCheck(((UsingCarBeforeTipActivity)getActivity()).orderId,1,false,"1");
            }
            toastHelper.show(getString(R.string.meglive_camera_initfailed));
        }

        // bindCameraTexture starts the preview only if the surface already exists. Registering the
        // detector listener and the preview callback here mirrors onSurfaceTextureAvailable, so
        // the order of resume and surface creation does not matter.
        bindCameraTexture();
        detector.a(this);

        cameraHelper.setPreviewCallback(this);
    }

    /**
     * Stops both fade animators and restores full opacity, so the result text that follows is not
     * left half faded.
     */
    private void resetPrompt() {
        if (fadeInAnimator != null) {
            fadeInAnimator.cancel();
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
        }
        promptText.setAlpha(1);
        if (faceOverlay != null && faceOverlay.getTipView() != null) {
            faceOverlay.getTipView().setAlpha(1f);
        }
    }

    /**
     * Fade-in and fade-out start each other when they reach their end values, giving an endless
     * 700 ms up and 700 ms down blink of the prompt and the overlay tip.
     */
    private void startFadeIn() {
        fadeInAnimator = ValueAnimator.ofFloat(0, 1);
        fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alphaValue = (float) animation.getAnimatedValue();
                if (alphaValue == 1) {
                    startFadeOut();
                }
                promptText.setAlpha(alphaValue);
                faceOverlay.getTipView().setAlpha(alphaValue);
            }
        });
        fadeInAnimator.setDuration(700);
        fadeInAnimator.start();
    }

    public void startFadeOut() {
        fadeOutAnimator = ValueAnimator.ofFloat(1, 0);
        fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alphaValue = (float) animation.getAnimatedValue();
                if (alphaValue == 0) {
                    startFadeIn();
                }
                promptText.setAlpha(alphaValue);
                faceOverlay.getTipView().setAlpha(alphaValue);
            }
        });
        fadeOutAnimator.setDuration(700);
        fadeOutAnimator.start();
    }

    public void startHoleAnimation() {
        hole.playAnimation();
    }

    /**
     * The hole animation restarts on every onStart; onViewClicked also restarts it when the user
     * retries.
     */
    @Override
    public void onStart() {
        super.onStart();
        startHoleAnimation();
    }

    /**
     * Reached from showFaceTip once the tracker reports no problem. The guard keeps repeated clean
     * frames from posting the start task more than once.
     */
    private void startLiveness() {
        if (detectionStarted) {
            return;
        }

        detectionStarted = true;
        // Posting to mainHandler makes resetDetection and the first action display run on the main
        // thread, after this frame callback returns.
        mainHandler.post(startDetectionTask);
        resultJson = new JSONObject();
        if (getActivity() != null && getActivity() instanceof UsingCarBeforeTipActivity) {
            EventTracker.trackFaceCheck(((UsingCarBeforeTipActivity)getActivity()).orderId,1,true,null);
        }
    }

    /**
     * 重置检测
     */
    private void resetDetection() {
        // The camera is null when opening failed, so the overlay and detector are left untouched
        // in that case.
        if (cameraHelper.camera == null) {
            return;
        }

        faceOverlay.reset();

        // Restarting at 0 makes onDetectionSuccess count the actions from the first one again, and
        // the first action in faceOverlay.actions is handed to the detector.
        actionIndex = 0;
        detector.d();
        detector.a(faceOverlay.actions.get(0));
    }

    /**
     * Also used by the retry button. onActionCompleted shows the first action and sets
     * detectionSucceeded to true, which stops the per-frame tips in onFrameDetected.
     */
    private Runnable startDetectionTask = new Runnable() {
        @Override
        public void run() {
            resetDetection();
            if (faceOverlay.actions != null) {
                onActionCompleted(faceOverlay.actions.get(0));
            }
            if (faceOverlay.getTipView() != null) {
                faceOverlay.getTipView().setTextColor(getResources().getColor(R.color.white));
            }
        }
    };

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size previewSize;
        previewSize = camera.getParameters().getPreviewSize();
        if (EnvUtil.hasFrontCamera()) {
            detector.a(data,
                    previewSize == null ? PreviewSizeUtil.getDefaultWidth() : previewSize.width,
                    previewSize == null ? PreviewSizeUtil.getDefaultHeight() : previewSize.height,
                    360 - cameraHelper.getDisplayRotation(getActivity()));
        } else {
            detector.a(data,
                    previewSize == null ? PreviewSizeUtil.getDefaultWidth() : previewSize.width,
                    previewSize == null ? PreviewSizeUtil.getDefaultHeight() : previewSize.height,
                    180 - cameraHelper.getDisplayRotation(getActivity()));
        }
        // Set by showResult on failure. The flag is cleared first so that only one frame is turned
        // into a bitmap and shown blurred behind the retry button.
        if (captureNextFrame) {
            captureNextFrame = false;
            Bitmap mBitmap = cameraHelper.yuvToBitmap(data, camera, true);
            showPreviewBitmap(mBitmap);
        }
    }

    @Override
    public Detector.c_2 onDetectionSuccess(com.megvii.livenessdetection.b_2 frameResult) {
        if (soundPlayer != null) {
            // Resets the player before the next action sound is played, so a new prompt does not
            // overlap the old one.
            soundPlayer.reset();
        }
        actionIndex++;
        if (actionIndex == faceOverlay.actions.size()) {
            // 所有动作完成之后的检测结果处理
            fetchDetectionResult();
        } else {
            // callback for stepping to next action
            onActionCompleted(faceOverlay.actions.get(actionIndex));
        }
        return (actionIndex >= faceOverlay.actions.size()) ? Detector.c_2.DONE : faceOverlay.actions.get(actionIndex);
    }

    /**
     * Runs on a new thread because it fetches the result and writes a file. The result's a field
     * becomes delta, and an empty delta sends showResult down its failure path.
     */
    private void fetchDetectionResult() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.megvii.livenessdetection.a.a_2 result = detector.h();
                delta = result.a;
                saveImages(result.b);
                showResult(R.string.verify_success, delta);
            }
        }).start();
    }

    /**
     * Only the "image_env" entry is written, as a millisecond-timestamp .jpg in the external cache
     * dir, and its path is kept in imagePath. Other keys are ignored, and if that entry is absent
     * imagePath keeps its previous value.
     */
    protected void saveImages(Map<String, byte[]> images) {
        for (String name : images.keySet()) {
            byte[] data = images.get(name);
            if (name.equals("image_env")) {
                File file = new File(DalviVoApp.getMyApplication().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                // Creates the cache directory when it does not exist yet, so the write that
                // follows has a folder to go into.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                FileUtil.byte2File(data, file);
                this.imagePath = file.getAbsolutePath();
            } else if (name.equals("image_best")) {
            } else if (name.equals("image_action1")) {
            }
        }
    }

    @Override
    public void onDetectionFailed(Detector.a_2 error) {
        EventTracker.trackDetectionFailed(error+"");
        int resultMessage = R.string.faceid_liveness_detection_failed;
        switch (error) {
            case ACTIONBLEND:
                resultMessage = R.string.faceid_liveness_detection_failed_action_blend;
                break;
            case TIMEOUT:
                resultMessage = R.string.faceid_liveness_detection_failed_timeout;
                break;
            case NOTVIDEO:
                resultMessage = R.string.faceid_liveness_detection_failed_not_video;
                break;
        }
        showResult(resultMessage, "");
    }

    @Override
    public void onFrameDetected(long costTime, com.megvii.livenessdetection.b_2 frameResult) {
        if (getActivity() == null) {
            return;
        }

        if (!detectionSucceeded) {
            if (deviceChecker.isVertical()) {
                processFrame(frameResult);
            } else if (deviceChecker.sensorValue == 0f) {
                if (faceOverlay.getTipView()!= null) {
                    faceOverlay.getTipView().setText(getString(R.string.please_open_phone_read_data));
                }
            } else {
                if (faceOverlay.getTipView() != null) {
                    faceOverlay.getTipView().setText(getString(R.string.please_open_phone_vertical));
                }
            }
        }
    }

    /**
     * Counts the frame, skips it when the face info exceeds the thresholds,
     * and otherwise shows the face quality tips.
     */
    private void processFrame(com.megvii.livenessdetection.b_2 frameResult) {
        // A null frameResult or a null face info still falls through to the tracker below. Only
        // the three 0.5 threshold checks on x, y and z return early, and those skip the tracker.
        frameCount++;
        if (frameResult != null) {
            com.megvii.livenessdetection.a.b_2 faceInfo = frameResult.e();
            if (faceInfo != null) {
                if (faceInfo.x > 0.5 || faceInfo.y > 0.5) {
                    if (frameCount > 10) {
                        frameCount = 0;
                    }
                    return;
                } else if (faceInfo.z > 0.5) {
                    if (frameCount > 10) {
                        frameCount = 0;
                    }
                    return;
                } else {
                    // The B flag of the face info is forwarded to the overlay as the mouth-open
                    // state, while the action sequence has not yet started.
                    boolean mouthOpen = faceInfo.B;
                    if (!detectionSucceeded) {
                        faceOverlay.setMouthOpen(mouthOpen);
                    }
                }
            }
        }

        if (!detectionSucceeded) {
            showFaceTip(faceTracker.a(frameResult));
        }
    }

    /**
     * A null or empty status list means the tracker found nothing to correct, which starts the
     * liveness sequence. Otherwise only the first status is turned into a tip, and statuses not
     * listed leave the tip empty.
     */
    public void showFaceTip(List<com.megvii.livenessdetection.c_2.a_2> trackStatusList) {
        if (trackStatusList == null || trackStatusList.size() == 0) {
            startLiveness();
            return;
        }
        String tip = "";
        com.megvii.livenessdetection.c_2.a_2 status = trackStatusList.get(0);
        if (status == com.megvii.livenessdetection.c_2.a_2.FACE_NOT_FOUND) {
            tip = getString(R.string.please_let_me_look_your_face);
        } else if (status == com.megvii.livenessdetection.c_2.a_2.FACE_POS_DEVIATED) {
            tip = getString(R.string.please_let_me_look_your_face);
        } else if (status == com.megvii.livenessdetection.c_2.a_2.FACE_NONINTEGRITY) {
            tip = getString(R.string.please_let_me_look_your_face);
        } else if (status == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_DARK) {
            tip = getString(R.string.please_let_light_spot_more);
        } else if (status == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_BRIGHT) {
            tip = getString(R.string.please_let_light_spot_no_more);
        } else if (status == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_SMALL) {
            tip = getString(R.string.please_close_to_it);
        } else if (status == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_LARGE) {
            tip = getString(R.string.please_out_to_it);
        } else if (status == com.megvii.livenessdetection.c_2.a_2.FACE_TOO_BLURRY) {
            tip = getString(R.string.please_out_back_light);
        }
        // The tip is written only every 11th counted frame; for example, on frame 11 the text
        // changes and the count restarts at 0, which keeps the prompt from flickering.
        if (frameCount > 10) {
            frameCount = 0;
            promptText.setText(tip);
        }
    }

    /**
     * Set to true by onActionCompleted as soon as the first action is shown, and cleared only by
     * the retry button. While it is true, the per-frame tips and the mouth-open updates stop.
     */
    private boolean detectionSucceeded = false;

    /**
     * Despite its name, it announces the given action: it shows it on the overlay, plays the
     * well-done sound and then the action's own sound. The work is posted to the UI thread, so
     * callers on any thread can use it.
     */
    public void onActionCompleted(final Detector.c_2 action) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detectionSucceeded = true;
                faceOverlay.showAction(action);
                if (soundPlayer != null) {
                    soundPlayer.play(R.raw.meglive_well_done);
                    if (soundPlayer != null) {
                        soundPlayer.playAction(action);
                    }
                }
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceReady = true;
        bindCameraTexture();
        detector.a(this);
        cameraHelper.setPreviewCallback(this);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself; clearing the flag
        // stops bindCameraTexture until a new surface arrives.
        surfaceReady = false;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * startPreviewOnTexture needs a live surface texture, so this waits for the surface to be
     * ready.
     */
    private void bindCameraTexture() {
        if (!surfaceReady)
            return;
        cameraHelper.startPreviewOnTexture(camerapreview.getSurfaceTexture());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops any pending startDetectionTask, so detection does not start against a camera that
        // is about to be released.
        mainHandler.removeCallbacksAndMessages(null);

        // Frees the camera for other apps; onResume opens it again.
        cameraHelper.releaseCamera();

        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    @Override
    public void onDetach() {
        // Tears down everything made in setViews and initData, quits the background looper, and
        // stops the animations and the pending result task.
        super.onDetach();
        if (detector != null) {
            detector.a();
        }
        toastHelper.release();
        faceOverlay.release();
        deviceChecker.release();
        backgroundThread.quit();
        hole.clearAnimation();
        if (fadeInAnimator != null) {
            fadeInAnimator.cancel();
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
        }
        if (resultTask != null) {
            ThreadUtil.removeCallbacks(resultTask);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes both delayed tasks, because they call getActivity and finish and must not run
        // after the view is destroyed.
        if (resultTask != null) {
            ThreadUtil.removeCallbacks(resultTask);
        }
        if (nextStepTask != null) {
            ThreadUtil.removeCallbacks(nextStepTask);
        }
        super.onDestroyView();
    }

    /**
     * Written by showResult and read in onPreviewFrame, so it links the failure path to the next
     * camera frame.
     */
    private boolean captureNextFrame = false;

    @OnClick({R.id.retry})
    public void onViewClicked(View view) {
        if (TextUtils.equals(retry.getText(), getText(R.string.retry_open_door))) {
            detectionSucceeded = false;
            view.setVisibility(View.GONE);
            startHoleAnimation();
            if (getActivity() != null && getActivity() instanceof UsingCarBeforeTipActivity) {
                EventTracker.trackFaceCheck(((UsingCarBeforeTipActivity)getActivity()).orderId,1,true,null);
            }
            preview.setVisibility(View.GONE);
            promptText.setText(getString(R.string.please_positive_in_the_window));
            mainHandler.post(startDetectionTask);
        } else {
            if (getActivity() != null && getActivity() instanceof UsingCarBeforeTipActivity) {
                EventTracker.trackCallService(((UsingCarBeforeTipActivity)getActivity()).orderId);
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:4000000000"));
            startActivity(intent);
        }
    }


    /**
     * Called from the worker thread and from detector callbacks, so view changes are posted to the
     * UI thread. An empty delta is a failure that captures the next frame and offers retry; a
     * non-empty delta either returns JSON after 500 ms (flowType 1) or uploads the image.
     */
    private void showResult(final int resultCode, final String delta) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetPrompt();
            }
        });
        if (TextUtils.isEmpty(delta)) {
            captureNextFrame = true;
            hole.clearAnimation();
            retry.setVisibility(View.VISIBLE);
            retry.setText(R.string.retry_open_door);
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptText.setText(getString(R.string.can_not_read_please_try_again));
                    if (faceOverlay.getTipView() != null) {
                        faceOverlay.getTipView().setTextColor(getResources().getColor(R.color.nA1216C));
                        faceOverlay.getTipView().setText(getString(R.string.face_read_fail));
                    }
                }
            });
        } else {
            // In flowType 1 the result is returned locally, without any upload.
            if (flowType == 1) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hole.clearAnimation();
                        promptText.setText(getString(R.string.you_through_face_read));
                        if (faceOverlay.getTipView() != null) {
                            faceOverlay.getTipView().setTextColor(getResources().getColor(R.color.n14DB4D));
                            faceOverlay.getTipView().setText(getString(R.string.face_read_success));
                            faceOverlay.getTipView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        preview.setVisibility(View.VISIBLE);
                        preview.setImageBitmap(BitmapUtil.rotate(FileUtil.getSmallBitmap(imagePath), 0));
                    }
                });
                // Puts the message text, the resource id, delta and the image path into
                // resultJson, then finishes with result code 108 and the JSON string as the
                // "result" extra.
                resultTask = new Runnable() {
                    @Override
                    public void run() {
                        String resultString = getResources().getString(resultCode);
                        try {
                            resultJson.put("result", resultString);
                            resultJson.put("resultcode", resultCode);
                            resultJson.put("delta", delta);
                            resultJson.put("file_path", imagePath);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("result", resultJson.toString());
                        getActivity().setResult(108, intent);
                        finish();
                    }
                };
                // The 500 ms delay leaves the success text and preview on screen briefly before
                // finishing.
                ThreadUtil.postDelayed(resultTask, 500);
            } else {
                uploadFaceImage();
            }
        }
    }

    private void uploadFaceImage() {

        // flowType 3 takes the order id given to setFlow. Otherwise it is read from the host
        // activity, and if that cast throws, the id stays an empty string.
        String orderId = "";
        if (flowType == 3) {
            orderId = sourceOrderId;
        } else {
            try {
                orderId = ((UsingCarBeforeTipActivity)getActivity()).orderId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Uploads the saved env image together with delta; the request is registered through
        // addDisposable with callbacks that update the views.
        addDisposable(ApiClient.uploadFace(orderId, "", new File
                (imagePath), delta), new ApiCallbackWrapper<>(new RequestCallback<RouterUrlBean>() {
            @Override
            public void onSuccess(RouterUrlBean result) {
                // Shows the captured face, switches the texts to the success state, and then moves
                // on after a 2000 ms delay.
                hole.clearAnimation();
                preview.setVisibility(View.VISIBLE);
                preview.setImageBitmap(BitmapUtil.rotate(FileUtil.getSmallBitmap(imagePath), 0));
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hole.clearAnimation();
                        promptText.setText(getString(R.string.you_through_face_read));
                        if (faceOverlay.getTipView() != null) {
                            faceOverlay.getTipView().setTextColor(getResources().getColor(R.color.n14DB4D));
                            faceOverlay.getTipView().setText(getString(R.string.face_read_success));
                        }
                    }
                });
                nextStepTask = new Runnable() {
                    @Override
                    public void run() {
                        // flowType 3 finishes with result 103. Other flows store "progress" as
                        // "liveness" in ValueStore and ask UsingCarBeforeTipActivity to show its
                        // next fragment.
                        if (flowType == 3) {
                            getActivity().setResult(103);
                            finish();
                        } else {
                            ValueStore.getInstance().put("progress", "liveness");
                            if (getActivity() != null) {
                                ((UsingCarBeforeTipActivity) getActivity()).showFragment(true);
                            }
                        }
                    }
                };
                ThreadUtil.postDelayed(nextStepTask, 2000);

            }

            @Override
            public void onFailure(int code, String msg) {
                hole.clearAnimation();
                preview.setVisibility(View.VISIBLE);
                preview.setImageBitmap(BitmapUtil.rotate(FileUtil.getSmallBitmap(imagePath), 0));
                BlurHelper frameHelper = new BlurHelper();
                frameHelper.blurImageView(getContext(), preview,2);
                promptText.setText(getString(R.string.can_not_read_please_try_again));
                retry.setVisibility(View.VISIBLE);
                retry.setText(R.string.retry_open_door);
                if (faceOverlay.getTipView() != null) {
                    faceOverlay.getTipView().setTextColor(getResources().getColor(R.color.nA1216C));
                    faceOverlay.getTipView().setText(getString(R.string.face_read_fail));
                }
                handleErrorCode(code, msg);
            }

            @Override
            public void onFailureWithData(int code, String msg, Object result) {
                onFailure(code, msg);
            }

            @Override
            public void onComplete() {

            }

        }));
    }

    /**
     * Codes 1230 and 1231 go to HomeActivity, and 1232 opens OrderPayTypeActivity with the order
     * id chosen as in uploadFaceImage; both finish. Codes 1802 and 1806 relabel the retry button
     * so its next tap dials, and every other code goes to showError.
     */
    public void handleErrorCode(int code, String msg) {
        switch (code) {
            case 1230:
            case 1231:
                startActivity(new Intent(getContext(), HomeActivity.class));
                finish();
                break;
            // 跳转到支付
            case 1232:
                Intent intent = new Intent(getContext(), OrderPayTypeActivity.class);
                intent.putExtra("orderid", flowType == 3 ? sourceOrderId : ((UsingCarBeforeTipActivity) getActivity()).orderId);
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
                showError(code, msg);
                break;
        }
    }


    /**
     * Shows a frame from onPreviewFrame, rotated by 0 and blurred with the argument 2, as the
     * backdrop for the retry prompt.
     */
    private void showPreviewBitmap(Bitmap bitmap) {
        Bitmap mBitmap = BitmapUtil.rotate(bitmap, 0);
        preview.setVisibility(View.VISIBLE);
        preview.setImageBitmap(mBitmap);
        BlurHelper frameHelper = new BlurHelper();
        frameHelper.blurImageView(getContext(), preview,2);
    }

    /**
     * Must be called before the detection result arrives, because showResult, uploadFaceImage and
     * handleErrorCode read both values; left unset, flowType is 0 and the upload path uses the
     * host activity's order id.
     */
    public void setFlow(int type, String orderId) {
        flowType = type;
        sourceOrderId = orderId;
    }
}
