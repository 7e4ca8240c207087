/*
 * Runs a four-shot photo capture screen for an order. It shows a camera preview behind a masked
 * overlay, saves one preview frame per tap, compresses and uploads it through the presenter, and
 * animates a shrinking thumbnail toward the slot list. picBeans and ocrBeans hold one entry per
 * slot type and share photoPosition, the index of the slot being shot. onPhotoTakenDone moves
 * photoPosition to the first slot still at status 0, or to -1 when none remain. With checking
 * enabled, each uploaded URL goes to OCR recognition and failures open a retake-or-skip dialog;
 * submitOrder sends the four URLs, and success() forwards to the next screen after a delay.
 */
package com.jaldelin.dalvivo.module.camera;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.EvaluationInfoBean;
import com.jaldelin.dalvivo.model.OcrConfigBean;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.model.PicUploadBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.homeDelivery.waitCar.WaitCarActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderProgress;
import com.jaldelin.dalvivo.ui.view.CustomTextView;
import com.jaldelin.dalvivo.util.faceid.SensorUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import evaluation.EvaluationDialog;
import app.listener.ResultCallback;
import app.ocr.OcrPicAdapter;
import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.CacheDirUtil;
import common.CameraEnvHelper;
import app.common.DisplayUtils;
import app.common.OcrPhotoManager;
import app.common.RentalEventReporter;
import common.StringUtils;
import compress.CompressListener;
import compress.ImageCompressor;
import ui.CameraHelper;
import ui.DisplayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to the preview TextureView's surface events and names the page for analytics screen
 * tracking.
 */
public class CameraBlurActivity extends BaseActivity<JuheContract.AroundCarsView> implements JuheContract.CameraView, TextureView.SurfaceTextureListener, ScreenAutoTracker {

    @BindView(R.id.take_photo)
    View mTakePhoto;

    @BindView(R.id.myPre)
    CustomTextView tv;
    @BindView(R.id.carNum)
    TextView carNumTxt;
    @BindView(R.id.photo_desc)
    TextView mDesc;
    @BindView(R.id.flash)
    ImageView mFlash;
    @BindView(R.id.back)
    LottieAnimationView mBack;
    /**
     * Overlay with a cut-out rectangle; its getRect() is read once after start-up to size and
     * place the tip text over the hole.
     */
    @BindView(R.id.gaosi)
    FrameLayoutWithHole gaosi;

    @BindView(R.id.rootView_camera)
    ViewGroup rootView;
    private ImageView flyImageView;

    /**
     * Created in initData2, opened in onResume and released in onStop; it also writes each
     * captured preview frame to a file.
     */
    private CameraHelper cameraHelper;
    private String carNum;
    /**
     * Taken from the TYPE extra; screens opened from here receive it plus one.
     */
    private int pickType;
    private int orderType;
    /**
     * An origin of 1 sends the back action to WaitCarActivity; any other value goes to
     * LanlaViaActivity.
     */
    private int origin;
    private String faceKey;
    private String carId;
    private OrderProgress orderProgress;
    /**
     * Index into picBeans of the slot the next tap fills; -1 means no slot is waiting, which
     * blocks capture and triggers the check or submit path.
     */
    private int photoPosition = 0;
    private String orderId;
    /**
     * Slot order 2, 1, 4, 3 sets the shooting order and the thumbnail targets. Status 0 marks a
     * slot to shoot, onPhotoReady sets 1, markFailedBeans treats 2 as failed, submitOrder deletes
     * the file of status 3, and upload answers write their uploadType here.
     */
    private List<PicUploadBean> picBeans = new ArrayList<>();
    /**
     * One OCR result per slot type; OCR answers replace entries at the same index rather than
     * editing them.
     */
    private List<OcrResBean> ocrBeans = new ArrayList<>();
    /**
     * Copy of ocrBeans read by the adapter. Entries that OCR answers replace in ocrBeans stay as
     * the old objects here until refreshShowList runs again.
     */
    private List<OcrResBean> showOcrBeans = new ArrayList<>();
    @BindView(R.id.pic_rec)
    RecyclerView recyclerView;
    OcrPicAdapter ocrPicAdapter;
    @BindView(R.id.skip)
    View skip;
    @BindView(R.id.submit)
    View submit;
    @BindView(R.id.takephoto_img)
    View takephotoImg;
    @BindView(R.id.text_layout)
    View textLayout;


    @Override
    public void initViews() {
        // The presenter gets this activity's CameraHelper, so setPreviewCallback and setFlashMode
        // act on the camera this screen opens and releases.
        presenter = new CameraPresenter(this, cameraHelper, this);
        // Applies the configured tip text and hides the tip view when the text is empty.
        getOcrPhotoManager().loadOcrConfig(orderId, new ResultCallback<OcrConfigBean>() {
            @Override
            public void onResult(boolean resultType, OcrConfigBean data) {
                if (data != null) {
                    String camer_tip_tv = data.getTakeCarPhotoTips();
                    viewHolder.setVisible(R.id.camer_tip_tv, !StringUtils.isEmptyString(camer_tip_tv));
                    viewHolder.setText(R.id.camer_tip_tv, camer_tip_tv);
                }
            }
        });
        // AppPrefs holds the order id for which setIsEvaluation last ran. For that order the
        // evaluation request is skipped and the back view only shows a toast.
        if (!TextUtils.equals(AppPrefs.getShowCurOrderEvaluationTip(), orderId)) {
            presenter.loadEvaluation(carId);
        } else {
            evaluationDone = true;
        }
    }

    /**
     * Set when this order's evaluation was already submitted, either earlier (from prefs) or in
     * setIsEvaluation.
     */
    private boolean evaluationDone;

    @OnClick({R.id.back, R.id.flash, R.id.take_photo, R.id.close, R.id.skip})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (evaluationDone) {
                    DialogUtil.ToastMessage(R.string.done_evaluation);
                } else {
                    showEvaluationDialog();
                }
                break;
            case R.id.close:
                onBackPressed();
                break;
            case R.id.take_photo:
                ///拍照
                if (photoPosition != -1) {
                    v.setEnabled(false);
                    presenter.setPreviewCallback(new Camera.PreviewCallback() {
                        @Override
                        public void onPreviewFrame(byte[] data, Camera camera) {
                            try {
                                // Saves the frame under the current slot index; a failure here
                                // restores the button and shows a toast instead of compressing.
                                File file = cameraHelper.saveUploadImage(data, camera, photoPosition, orderId);
                                compressPhoto(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                                DialogUtil.ToastMessage(R.string.upload_failed);
                                v.setEnabled(true);
                            }
                        }
                    });
                }
                // The analytics label is set on every tap, even when no slot is waiting.
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_pz"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.flash:
                // Cycles through the two entries: index 0 becomes 1 (on icon, mode 1), and the
                // next tap gives (1 + 1) % 2 = 0 again.
                flashIndex = (flashIndex + 1) % FLASH_MODES.length;
                mFlash.setImageResource(FLASH_ICONS[flashIndex]);
                presenter.setFlashMode(FLASH_MODES[flashIndex]);
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_sgd"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Leaves the capture flow without photos and opens the tip screen with the same extras
            // as success(), but without carid and facekey.
            case R.id.skip:
                RentalEventReporter.getInstance().reportUsecarPhotoSkip(orderId);
                Intent intent = new Intent(this, UsingCarBeforeTipActivity.class);
                intent.putExtra("bundle_data", orderProgress);
                intent.putExtra("origin", origin);
                intent.putExtra("TYPE", pickType + 1);
                intent.putExtra("fromPagerId", "006");
                intent.putExtra("order_type", orderType);
                startActivity(intent);
                finish();
                break;
        }
        // Runs after every branch, so each listed view's click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private OcrPhotoManager ocrPhotoManager;


    /**
     * Created lazily; its loaded config, start time and dialog state are reused across the whole
     * capture flow.
     */
    private OcrPhotoManager getOcrPhotoManager() {
        if (ocrPhotoManager == null) {
            ocrPhotoManager = new OcrPhotoManager();
        }
        return ocrPhotoManager;
    }

    /**
     * Sends the dialog choice together with the current OCR results and config.
     */
    private void reportPhotoCheckClick(String actionType) {
        RentalEventReporter.getInstance().reportCarPhotoCheckClick(orderId
                , "取车"
                , actionType
                , ocrBeans, getOcrPhotoManager().getOcrConfig());
    }

    private void reportPhotoCheckDone() {
        try {
            // Reports only once no slot is waiting.
            boolean isLastPhoto = photoPosition == -1;
            if (isLastPhoto) {
                long enterTime = getOcrPhotoManager().getStartTime();
                long diffTime = System.currentTimeMillis() - enterTime;
                // Elapsed time is clamped to 0 when the clock went backwards or no start time was
                // marked (-1). For example, a start of 1000 and a now of 4500 gives 3500, while a
                // start of -1 gives 0.
                diffTime = diffTime < 0 || enterTime == -1 ? 0 : diffTime;
                RentalEventReporter.getInstance().reportCarPhotoCheckDone(orderId, "取车", diffTime, ocrBeans, getOcrPhotoManager().getOcrConfig());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses into the disk cache dir. Both outcomes continue the flow: on success the
     * compressed file is uploaded and animated, and on error the original file is.
     */
    private void compressPhoto(final File file) {
        ImageCompressor.with(DalviVoApp.getMyApplication()).setTargetDir(CacheDirUtil.getDiskCacheDir(DalviVoApp.getMyApplication()).getPath())
                .load(file).setQuality(100).setCompressListener(new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file1) {
                onPhotoReady(file1);
                showFlyImage(file1);
            }

            @Override
            public void onError(Throwable e) {
                onPhotoReady(file);
                showFlyImage(file);
            }
        }).launch();
    }

    /**
     * Kept in a field so onDestroy can cancel a pending run.
     */
    Runnable showImageRunnable;

    /**
     * Shows the photo full-size with 20 px margins after 200 ms, then flies it to its slot. The
     * view is detached later in onPhotoTakenDone.
     */
    private void showFlyImage(final File file) {
        showImageRunnable = new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    flyImageView = new ImageView(CameraBlurActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(20, 20, 20, 20);
                    flyImageView.setLayoutParams(params);
                    GlideUtils.loadImage(getActivity(), "file://" + file.getPath(), flyImageView);
                    rootView.addView(flyImageView);
                    animateFlyImage(flyImageView);
                }
            }
        };
        AsyncTaskUtils.delayedRunOnMainThread(showImageRunnable, 200);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_blur_camera;
    }

    //闪光灯的模式
    private static final int[] FLASH_MODES = new int[]{
            0,
            1
    };

    //闪光灯的模式对应的图片
    private static final int[] FLASH_ICONS = new int[]{
            R.drawable.btn_camera_flashlamp_off,
            R.drawable.btn_camera_flashlamp_on
    };

    /**
     * Index into FLASH_MODES and FLASH_ICONS, which must stay the same length and in matching
     * order.
     */
    private int flashIndex;


    @Override
    public void initData2(Bundle savedInstanceState) {
        // Must run before the adapter is built, since the adapter wraps picBeans and reads
        // showOcrBeans.
        initPhotoList();
        setHideVirtualKey(getWindow());
        // Reapplies full-screen flags whenever the system bars change visibility, so bars that
        // reappear get hidden again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                setHideVirtualKey(getWindow());
            }
        });
        DisplayUtil.initScreenMetrics(this);
        sensorUtil = new SensorUtil(this);
        cameraHelper = new CameraHelper();
        camerapreview = findViewById(R.id.liveness_layout_textureview);
        camerapreview.setSurfaceTextureListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            pickType = intent.getIntExtra("TYPE", 0);
            orderProgress = intent.getParcelableExtra("bundle_data");
            carNum = intent.getStringExtra("bundle_data_ext");
            carId = intent.getStringExtra("carid");
            orderType = intent.getIntExtra("order_type", 0);
            faceKey = intent.getStringExtra("facekey");
            origin = intent.getIntExtra("origin", 0);
            carNumTxt.setText(getString(R.string.record_your_use_car_equity) + carNum + getString(R.string.record_your_use_car_status));
            // Numbers each step from 1, e.g. "1." plus the first step's text. The skip button
            // appears and is reported for each step with tag key "1" and complete state 1.
            if (orderProgress != null && orderProgress.proList != null) {
                // orderId is only set when the progress has a step list. The show event is
                // reported after this block, so it carries this value.
                orderId = orderProgress.orderId;
                List<String> list = new ArrayList<>();
                String tagKey;
                for (int i = 0; i < orderProgress.proList.size(); i++) {
                    OrderProgress.ProListBean proListBean = orderProgress.proList.get(i);
                    if (proListBean != null) {
                        list.add(i + 1 + "." + proListBean.getText());
                        tagKey = proListBean.getTagkey();
                        if (TextUtils.equals(tagKey, "1") && proListBean.getCompleteState() == 1) {
                            skip.setVisibility(View.VISIBLE);
                            RentalEventReporter.getInstance().reportUsecarPhotoButtonShow(orderId);
                        }

                    }
                }
                tv.setData(list, pickType);
            }
            RentalEventReporter.getInstance().reportUsecarPhotoShow(orderId);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter highlights the slot at photoPosition and shows OCR state from showOcrBeans.
        ocrPicAdapter = new OcrPicAdapter(this, picBeans) {
            @Override
            public int getSelectedIndex() {
                return photoPosition;
            }

            @Override
            public OcrResBean getOcrResult(int type) {
                return getShowOcrBean(type);
            }
        };
        recyclerView.setAdapter(ocrPicAdapter);
        // Runs 50 ms later and reads the hole rectangle from there. Example: on a 1080-wide screen
        // with the rect from 60 to 1020, the tip gets left and right margins of 60 and a width of
        // 960.
        gaosi.postDelayed(new Runnable() {
            @Override
            public void run() {
                RectF gaosiRect = gaosi.getRect();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.getView(R.id.camer_tip_tv).getLayoutParams();
                RelativeLayout.LayoutParams layoutParams = lp;
                layoutParams.setMargins((int) gaosiRect.left, (int) gaosiRect.top, (int) (DisplayUtils.getScreenWidth() - gaosiRect.right), (int) (DisplayUtils.getScreenHeight() - gaosiRect.bottom));
                layoutParams.width = (int) (gaosiRect.right - gaosiRect.left);
            }
        }, 50);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("dd_qcpz");
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Returns the first OCR entry of the given type, or null when none matches.
     */
    public OcrResBean getOcrBean(int type) {
        OcrResBean result = null;
        for (OcrResBean bean : ocrBeans) {
            if (bean.getType() == type) {
                result = bean;
                break;
            }
        }
        return result;
    }

    /**
     * List lookup by index: -1 or an index of 4 or more throws instead of returning null.
     */
    public PicUploadBean getPicBeanByPosition(int position) {
        PicUploadBean bean = picBeans.get(position);
        return bean;
    }

    public PicUploadBean getPicBeanByType(int type) {
        PicUploadBean result = null;
        for (PicUploadBean bean : picBeans) {
            if (bean.getType() == type) {
                result = bean;
                break;
            }
        }
        return result;
    }

    public OcrResBean getShowOcrBean(int type) {
        OcrResBean result = null;
        for (OcrResBean bean : showOcrBeans) {
            if (bean.getType() == type) {
                result = bean;
                break;
            }
        }
        return result;
    }

    /**
     * 重试第一个识别失败的照片
     */

    private int resetFirstFailedPhoto() {
        // Finds the first slot at status 0 in list order, clears its path and sets both OCR
        // entries' success to 2, then returns its index. For statuses [1, 0, 0, 1] it returns 1;
        // with no status 0 it returns -1.
        for (int i = 0; i < picBeans.size(); i++) {
            PicUploadBean uploadBean = picBeans.get(i);
            if (uploadBean.getPicStatus() == 0) {
                uploadBean.setPath("");
                OcrResBean ocrBean = getOcrBean(uploadBean.getType());
                OcrResBean showBean = getShowOcrBean(uploadBean.getType());
                if (ocrBean != null) {
                    ocrBean.setSuccess(2);
                }
                if (showBean != null) {
                    showBean.setSuccess(2);
                }
                return i;
            }
        }
        return -1;
    }

    /**
     * Shrinks the thumbnail to zero while moving it left and to a slot-specific height over 300
     * ms. When the animation ends it calls onPhotoTakenDone, which advances to the next slot.
     */
    private void animateFlyImage(final ImageView flyImageView) {
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet animatorSet1 = new AnimatorSet();
        ObjectAnimator animator1 = null;
        ObjectAnimator animator5 = null;
        ObjectAnimator animator6 = null;
        // Only slot indexes 0 to 3 have targets; for a larger index nothing is animated and
        // onPhotoTakenDone is not reached from here.
        if (photoPosition > 3) {
            return;
        }
        animator5 = ObjectAnimator.ofFloat(flyImageView, "translationX", flyImageView.getTranslationX(), -900);
        // Vertical target per slot: 0 goes to -200, 1 stays at 0, and 2 and 3 go to 400.
        switch (photoPosition) {
            case 0:
                animator1 = ObjectAnimator.ofFloat(flyImageView, "translationY", flyImageView.getTranslationY(), -200);
                break;
            case 1:
                animator1 = ObjectAnimator.ofFloat(flyImageView, "translationY", flyImageView.getTranslationY(), 0);
                break;
            case 2:
                animator6 = ObjectAnimator.ofFloat(flyImageView, "translationY", flyImageView.getTranslationY(), 200);
                animator1 = ObjectAnimator.ofFloat(flyImageView, "translationY", flyImageView.getTranslationY(), 400);
                break;
            case 3:
                animator1 = ObjectAnimator.ofFloat(flyImageView, "translationY", flyImageView.getTranslationY(), 400);
                break;
        }
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(flyImageView, "scaleX", 1, 0);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(flyImageView, "scaleY", 1, 0);
        animatorSet1.setDuration(300);
        animatorSet1.setInterpolator(new LinearInterpolator());
        if (animator1 != null && animator5 != null && animator2 != null && animator3 != null) {
            animatorSet1.playTogether(animator5, animator1, animator2, animator3);
            animatorSet.play(animatorSet1);
            // On API 26 and later, AnimatorSet calls the two-argument onAnimationEnd, whose
            // default forwards to the one-argument form. Overriding both gives exactly one
            // onPhotoTakenDone call on any API level.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    onPhotoTakenDone();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onPhotoTakenDone();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }

    }

    /**
     * Reached when all slots are shot, checking is enabled and not every result passed. Failures
     * are marked first so the dialog lists them.
     */
    private void startOcrCheck() {
        OcrPhotoManager ocrPhotoManager = getOcrPhotoManager();
        if (retakeCallback == null) {
            retakeCallback = new ResultCallback<Integer>() {
                @Override
                public void onResult(boolean resultType, Integer data) {
                    // Choice 0 submits with status 1 despite failures. Choice 1 turns failed slots
                    // back to status 0 and reruns onPhotoTakenDone, which selects the first of
                    // them for a retake.
                    switch (data) {
                        case 0:
                            reportPhotoCheckClick("跳过");
                            submitOrder(1);
                            break;
                        case 1:
                            reportPhotoCheckClick("重拍");
                            refreshShowList();
                            onPhotoTakenDone();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        ocrPhotoManager.setActionCallback(retakeCallback);
        markFailedBeans();
        ocrPhotoManager.showOcrDialog(ocrBeans);
    }

    /**
     * Built once and reused for every dialog shown on this screen.
     */
    private ResultCallback<Integer> retakeCallback;

    /**
     * Builds the four slots and their OCR entries; every slot type needs a matching OCR entry
     * because refreshShowList dereferences the lookup.
     */
    private void initPhotoList() {
        picBeans.add(new PicUploadBean(2));
        picBeans.add(new PicUploadBean(1));
        picBeans.add(new PicUploadBean(4));
        picBeans.add(new PicUploadBean(3));
        ocrBeans.add(new OcrResBean(2, "", 2));
        ocrBeans.add(new OcrResBean(2, "", 1));
        ocrBeans.add(new OcrResBean(2, "", 4));
        ocrBeans.add(new OcrResBean(2, "", 3));
        refreshShowList();
    }

    /**
     * Recopies the OCR list for the adapter and sends every slot whose OCR success is 0 back to
     * status 0, ready to be shot again.
     */
    private void refreshShowList() {
        showOcrBeans.clear();
        showOcrBeans.addAll(ocrBeans);
        for (PicUploadBean bean : picBeans) {
            if (getOcrBean(bean.getType()).getSuccess() == 0) {
                bean.setPicStatus(0);
            }
        }
    }

    /**
     * Marks every OCR entry as updated; a slot at status 2 gets success 0 and a failure message,
     * which the dialog shows and refreshShowList later turns into a retake.
     */
    private void markFailedBeans() {
        for (OcrResBean bean : ocrBeans) {
            PicUploadBean uploadBean = getPicBeanByType(bean.getType());
            bean.setUpdateSuccess(true);
            if (uploadBean.getPicStatus() == 2) {
                bean.setSuccess(0);
                bean.setMessage("上传失败");
            }
        }
    }

    private void onPhotoTakenDone() {
        // Picks the next slot before refreshing the list so the adapter highlights it, then
        // restarts the preview stopped for the frame capture.
        photoPosition = resetFirstFailedPhoto();
        ocrPicAdapter.notifyDataSetChanged();
        rootView.removeView(flyImageView);
        startPreview();
        if (photoPosition == -1) {
            // Starting time for the duration reported by reportPhotoCheckDone.
            getOcrPhotoManager().markStartTime();
            // With every result already passed, or with checking disabled and every upload
            // answered, the order is submitted straight away with status 0; else the last upload's
            // answer submits it.
            if (getOcrPhotoManager().isCarImgCheckEnabled() && !getOcrPhotoManager().isAllPassed(ocrBeans)) {
                startOcrCheck();
            } else if (getOcrPhotoManager().isCarImgCheckEnabled() || !getOcrPhotoManager().isUploading(picBeans)) {
                submitOrder(0);
            }
        }
        // Re-enables capture even at -1, where a tap only logs analytics.
        mTakePhoto.setEnabled(true);
    }

    /**
     * Marks the current slot as taken and stores its local path before uploading; the type passed
     * along lets the upload answer find its slot.
     */
    private void onPhotoReady(File file) {
        PicUploadBean uploadBean = getPicBeanByPosition(photoPosition);
        if (uploadBean != null) {
            uploadBean.setPicStatus(1);
            uploadBean.setPath(file.getPath());
            // The upload happens whether or not the check is enabled, so the slots have their URL
            // when the order is submitted.
            presenter.uploadImage(file, uploadBean.getType());
        }
    }

    /**
     * KitKat and later use sticky immersive mode, so swiped-in bars hide again by themselves;
     * older versions fall back to low-profile flags.
     */
    public void setHideVirtualKey(Window window) {
        //保证重新进入页面的时候为全屏模式
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int legacyOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        window.getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? uiOptions : legacyOptions);
    }

    @BindView(R.id.liveness_layout_textureview)
    TextureView camerapreview;
    private SensorUtil sensorUtil;


    /**
     * Opens camera id 0 for preview at each resume, pairing with the release in onStop.
     */
    private void initCamera() {
        CameraEnvHelper.prepare(this);
        final Camera cameraObj = cameraHelper.openPreview720(this, 0);
        if (cameraObj != null) {
            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(0, camInfo);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-sets the text list from pickType each time the screen returns.
        tv.setTxtList(pickType);
        initCamera();
        // The runnable and animation listener are created once. Each animation end schedules
        // mBack.y() again 1500 ms later, which repeats while the screen is running.
        if (backAnimRunnable == null) {
            backAnimRunnable = new Runnable() {
                @Override
                public void run() {
                    mBack.y();
                }
            };
            mBack.e(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AsyncTaskUtils.delayedRunOnMainThread(backAnimRunnable, 1500);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        mBack.y();
    }

    Runnable backAnimRunnable;

    @Override
    public void onStop() {
        super.onStop();
        // The camera is released on the main thread so a quick resume cannot open it before the
        // release has run.
        cameraHelper.releaseCamera();
        // Cancels the pending repeat so the loop stops while the screen is hidden.
        AsyncTaskUtils.removeMainThreadTask(backAnimRunnable);
    }


    @Override
    public void onBackPressed() {
        // Opens the screen chosen by origin and closes this one.
        if (origin == 1) {
            Intent intent = new Intent(CameraBlurActivity.this, WaitCarActivity.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(CameraBlurActivity.this, LanlaViaActivity.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("fromPagerId", "006");
            intent.putExtra("order_type", orderType);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the delayed thumbnail and navigation tasks so they cannot run on a destroyed
        // activity.
        if (showImageRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(showImageRunnable);
        }
        if (navigateRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(navigateRunnable);
        }
        sensorUtil.release();
        super.onDestroy();
    }

    Runnable navigateRunnable;

    /**
     * Saves this order id as the camera key and, after 2000 ms, opens the tip screen.
     */
    @Override
    public void success() {
        AppPrefs.setCameraKey(orderId);
        DialogUtil.ToastMessage(getString(R.string.complete_take_picture));
        RentalEventReporter.getInstance().reportFixAngleEvent(orderId);
        navigateRunnable = new Runnable() {
            @Override
            public void run() {
                // Reuses the launching intent, so extras not overwritten here (such as
                // bundle_data_ext) carry over.
                Intent intent = getIntent();
                intent.setClass(CameraBlurActivity.this, UsingCarBeforeTipActivity.class);
                intent.putExtra("bundle_data", orderProgress);
                intent.putExtra("TYPE", pickType + 1);
                intent.putExtra("fromPagerId", "006");
                intent.putExtra("order_type", orderType);
                intent.putExtra("origin", origin);
                intent.putExtra("carid", carId);
                if (!TextUtils.isEmpty(faceKey)) {
                    intent.putExtra("facekey", faceKey);
                }
                startActivity(intent);
                finish();
            }
        };
        AsyncTaskUtils.delayedRunOnMainThread(navigateRunnable, 2000);
    }

    @Override
    public void refresh() {
    }


    @Override
    public void uploadImageSuccess(int orderResultType, UploadImage image, final int uploadType) {
        PicUploadBean imageResultBean = getPicBeanByType(orderResultType);
        if (!getOcrPhotoManager().isCarImgCheckEnabled()) {
            // With checking disabled, the URL is kept (none when the upload failed, status 2) and
            // the order is submitted once the last shot's upload has answered.
            imageResultBean.setUrl(image != null ? image.getUrl() : null);
            imageResultBean.setPicStatus(uploadType);
            if (photoPosition == -1 && !getOcrPhotoManager().isUploading(picBeans)) {
                submitOrder(0);
            }
            return;
        }
        // With checking enabled, only an answer with a non-empty URL moves on; otherwise the slot
        // keeps status 1.
        if (image != null && !StringUtils.isEmptyString(image.getUrl())) {
            String url = image.getUrl();
            getOcrPhotoManager().decrementRetakes();
            imageResultBean.setUrl(url);
            imageResultBean.setPicStatus(uploadType);
            int type = imageResultBean.getType();
            getOcrPhotoManager().uploadOcrImage(0, orderId, url, type, new ResultCallback<OcrResBean>() {
                @Override
                public void onResult(boolean resultType, OcrResBean data) {
                    // The entry is looked up by the type in the OCR answer, not by the slot type
                    // of this upload.
                    OcrResBean ocrBean = getOcrBean(data.getType());
                    if (resultType) {
                        data.setUpdateSuccess(true);
                        // A passing answer replaces the entry at its index; a failed call keeps
                        // the old entry with success 1.
                        ocrBeans.set(ocrBeans.indexOf(ocrBean), data);
                    } else {
                        ocrBean.setSuccess(1);
                    }
                    //识别成功才跳转
                    if (photoPosition == -1 && getOcrPhotoManager().isAllPassed(ocrBeans)) {
                        submitOrder(0);
                    } else {
                        getOcrPhotoManager().updateDialog(ocrBeans);
                    }
                    reportPhotoCheckDone();
                }
            });
        }
    }

    /**
     * Collects the URLs by slot type, deletes the local files of slots at status 3, and submits
     * the URLs in type order 2, 1, 4, 3 with an empty fourth argument.
     */
    private void submitOrder(int status) {
        PicUploadBean uploadBean1 = getPicBeanByType(2);
        PicUploadBean uploadBean2 = getPicBeanByType(1);
        PicUploadBean uploadBean3 = getPicBeanByType(4);
        PicUploadBean uploadBean4 = getPicBeanByType(3);
        for (PicUploadBean uploadBean : picBeans) {
            if (uploadBean.getPicStatus() == 3) {
                try {
                    FileUtil.deleteFile(uploadBean.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        presenter.submitOrderWithRetry(orderId, uploadBean1.getUrl(), uploadBean2.getUrl(), "", uploadBean3.getUrl(), uploadBean4.getUrl(), status);
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview();
    }

    /**
     * Attaches the preview to the TextureView's surface; both surface events and onPhotoTakenDone
     * call it.
     */
    private void startPreview() {
        cameraHelper.startPreviewOnTexture(camerapreview.getSurfaceTexture());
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
        startPreview();
    }

    @Override
    public void showEvaluation(EvaluationInfoBean bean) {
        // The back view is shown only when evaluation is switched on (1) and the first-use flag is
        // set; the info is stored either way for the dialog.
        if (bean != null && bean.getSwitchEvaluation() == 1 && AppPrefs.isEvaluationFirstUse()) {
            evaluationInfo = bean;
            mBack.setVisibility(View.VISIBLE);
        } else {
            evaluationInfo = bean;
            mBack.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setIsEvaluation() {
        // Saving the order id makes initViews skip the evaluation request on later visits to this
        // order.
        evaluationDone = true;
        AppPrefs.setShowCurOrderEvaluationTip(orderId);
    }

    private EvaluationInfoBean evaluationInfo;

    /**
     * Without evaluation info no dialog is shown and only the first-use flag is set.
     */
    private void showEvaluationDialog() {
        if (evaluationInfo != null) {
            new EvaluationDialog.Builder(this).setAvatarUrl(evaluationInfo.getLastHeadImg())
                    .setNickName(evaluationInfo.getLastNickName())
                    .setGender(evaluationInfo.getLastSex())
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Only when the fourth slot is being shot and the first-use flag is
                            // unset: it sets the flag, submits the order with empty URLs and shows
                            // the back view.
                            if (photoPosition == 3 && !AppPrefs.isEvaluationFirstUse()) {
                                AppPrefs.setEvaluationFirstUse(true);
                                presenter.submitOrderWithRetry(orderId, "", "", "", "", "", 0);
                                mBack.setVisibility(View.VISIBLE);
                            }
                        }
                    })
                    .setChoiceListener(new EvaluationDialog.ChoiceListener() {
                        @Override
                        public void onChoice(int choice) {
                            ReportEvents.reportParkingEvaluation();
                            if (presenter != null) {
                                presenter.submitEvaluation(choice, orderId, carId);
                            }
                        }
                    })
                    .build().show();
        } else {
            AppPrefs.setEvaluationFirstUse(true);
        }
    }
}
