/*
 * Runs the return-car photo flow: four shots are taken in a fixed order from a full-screen camera
 * preview. Each frame is saved, compressed, uploaded and animated as a thumbnail into its slot in
 * the list. The position currentIndex drives shooting and moves on after each thumbnail animation,
 * while upload and OCR answers come back by slot type and update picBeans and ocrResults. When no
 * slot is pending, the photos are submitted through the presenter, unless car image checking is on
 * and some result did not pass; then a dialog lets the user skip or retake the failed slots. The
 * camera is opened in onResume and released in onStop, and the back key is blocked.
 */
package com.jaldelin.dalvivo.module.camera;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.util.faceid.SensorUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AppPrefs;
import app.common.CacheDirUtil;
import app.common.DisplayUtils;
import app.common.ImageUploader;
import app.common.OcrPhotoManager;
import app.common.RentalEventReporter;
import common.ScreenHelper;
import common.StringUtils;
import app.listener.ResultCallback;
import app.ocr.OcrPicAdapter;
import ui.CameraHelper;
import ui.DisplayUtil;

import compress.CompressListener;
import compress.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 还车拍照页
 */
public class CameraAfterActivity extends BaseActivity<JuheContract.AroundCarsView> implements JuheContract.CameraView, TextureView.SurfaceTextureListener, ScreenAutoTracker {
    /**
     * Flash modes and their icons are paired by position: flashIndex indexes both arrays, and the
     * mode value itself is handed to the presenter.
     */
    public static final int[] FLASH_MODES = {0, 1};
    public static final int[] FLASH_ICONS = {
            R.drawable.btn_camera_flashlamp_off, R.drawable.btn_camera_flashlamp_on};
    @BindView(R.id.user_banner)
    public View banner;
    @BindView(R.id.liveness_layout_textureview)
    public TextureView camerapreview;
    @BindView(R.id.carNum)
    public TextView carNumTxt;

    /**
     * Overlay with a hole; after layout, its rectangle is used to place and size the tip text
     * inside the hole.
     */
    @BindView(R.id.gaosi)
    public FrameLayoutWithHole gaosi;


    /**
     * Holds only the most recent thumbnail; advanceSlot removes this view from rootView once its
     * animation has run.
     */
    public ImageView thumbView;//缩略图
    public int flashIndex = 0;//0是关闭 1是开启

    @BindView(R.id.flash)
    public ImageView mFlash;

    @BindView(R.id.take_photo)
    public View mTakePhoto;
    public String bundleData;
    @BindView(R.id.pic_rec)
    public RecyclerView recyclerView;
    @BindView(R.id.rootView_camera)
    public ViewGroup rootView;
    public String orderId;

    @BindView(R.id.submit)
    public View submit;
    public CameraHelper cameraHelper;

    @BindView(R.id.takephoto_img)
    public View takephotoImg;

    public SensorUtil sensorUtil;

    //当前拍照类别 -1 拍照结束
    public int currentIndex = 0;
    /**
     * The four shot slots in shooting order. The adapter renders this list and currentIndex is a
     * position in it, while upload and OCR callbacks find slots by type instead.
     */
    public List<PicUploadBean> picBeans = new ArrayList<>();
    /**
     * Delayed main-thread tasks kept so onDestroy can cancel them; showThumbTask is replaced on
     * every shot.
     */
    public Runnable showThumbTask, pendingTask;
    public String carId;
    public int orderType;
    public String address;
    public int showState;
    public OcrPicAdapter adapter;

    public String orderState;
    public OcrPhotoManager ocrHelper;
    /**
     * One OCR result per slot type. Upload callbacks keep it current, and an entry may be replaced
     * whole by the OCR answer object. It feeds the pass checks, the dialog and the reports.
     */
    public List<OcrResBean> ocrResults = new ArrayList<>();
    //展示页面上使用
    public List<OcrResBean> showResults = new ArrayList<>();
    /**
     * Created once by requestOcrConfirm and reused for every later dialog.
     */
    public ResultCallback<Integer> choiceCallback;

    @Override
    public void initViews() {
        presenter = new CameraPresenter(this, cameraHelper, this);
        // The tip over the camera hole is shown only when the loaded config has non-empty tip
        // text; a null config leaves the tip as laid out.
        getOcrHelper().loadOcrConfig(orderId, new ResultCallback<OcrConfigBean>() {
            @Override
            public void onResult(boolean success, OcrConfigBean bean) {
                if (bean != null) {
                    String tips = bean.getTakeCarPhotoTips();
                    viewHolder.setVisible(R.id.camer_tip_tv, !StringUtils.isEmptyString(tips));
                    viewHolder.setText(R.id.camer_tip_tv, tips);
                }
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_after_camera;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setIsEvaluation() {

    }

    @Override
    public void showEvaluation(EvaluationInfoBean mEvaluationInfoBean) {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Slots and result lists must be filled before the adapter below is built over picBeans.
        initSlots();

        // Reporting errors are caught so an exception there does not abort the rest of the setup.
        try {
            RentalEventReporter.getInstance().reportReturnCarShow();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setHideVirtualKey(getWindow());
        // The immersive flags are applied again on every system UI visibility change, so bars the
        // user brings into view are hidden once more.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                setHideVirtualKey(getWindow());
            }
        });
        DisplayUtil.initScreenMetrics(this);

        sensorUtil = new SensorUtil(this);
        cameraHelper = new CameraHelper();
        camerapreview = (TextureView) findViewById(R.id.liveness_layout_textureview);
        // The surface texture callbacks below start the preview once the texture exists.
        camerapreview.setSurfaceTextureListener(this);
        // Missing extras leave the strings null and the ints 0; bundleData is what is shown as the
        // car number.
        Intent intent = getIntent();
        if (intent != null) {
            bundleData = intent.getStringExtra("bundle_data_ext");
            carId = intent.getStringExtra("carid");
            orderType = intent.getIntExtra("order_type", 0);
            orderId = intent.getStringExtra("orderid");
            address = intent.getStringExtra("address");
            showState = intent.getIntExtra("showState", 0);
            orderState = intent.getStringExtra("orderState");
            carNumTxt.setText(bundleData);
            RentalEventReporter.getInstance().reportUsecarPhotoShow(orderId);

        }

        // The banner slides in now, then slides out after 3000 ms and is set GONE.
        Animation animation = AnimationUtils.loadAnimation(CameraAfterActivity.this,
                R.anim.exit_top_in);
        banner.setVisibility(View.VISIBLE);
        banner.startAnimation(animation);

        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {

                Animation animation = AnimationUtils.loadAnimation(CameraAfterActivity.this,
                        R.anim.exit_top_out);
                banner.startAnimation(animation);
                banner.setVisibility(View.GONE);
            }
        }, 3000);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the selected position and each type's displayed OCR result through
        // these overrides, so every notifyDataSetChanged reflects the current currentIndex and
        // showResults.
        adapter = new OcrPicAdapter(this, picBeans) {
            @Override
            public int getSelectedIndex() {
                return currentIndex;
            }

            @Override
            public OcrResBean getOcrResult(int type) {
                return getShowOcrBean(type);
            }
        };
        recyclerView.setAdapter(adapter);
        // Delayed 50 ms so the overlay has a laid-out hole, then the tip is fitted inside it
        // through margins. For a 1080-pixel-wide screen and a hole from x=40 to x=1040, the left
        // and right margins are both 40 and the width is 1000.
        gaosi.postDelayed(new Runnable() {
            @Override
            public void run() {
                RectF rect = gaosi.getRect();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.getView(R.id.camer_tip_tv).getLayoutParams();
                params.setMargins((int) rect.left, (int) rect.top, (int) (DisplayUtils.getScreenWidth() - rect.right), (int) (DisplayUtils.getScreenHeight() - rect.bottom));
                params.width = (int) (rect.right - rect.left);
            }
        }, 50);
    }

    /**
     * After 200 ms, adds a full-size image of the photo to rootView with 20-pixel margins and
     * animates it toward its slot. A null file adds nothing, so no animation ends and the slot is
     * not advanced from here.
     */
    public final void showThumbnail(final File file) {
        AsyncTaskUtils.delayedRunOnMainThread(showThumbTask = new Runnable() {
            @Override
            public void run() {
                if (file == null) {
                    return;
                }
                thumbView = new ImageView(CameraAfterActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(20, 20, 20, 20);
                thumbView.setLayoutParams(params);
                GlideUtils.loadImage(getActivity(), "file://" + file.getPath(), thumbView);
                rootView.addView(thumbView);
                animateThumbnail(thumbView);
            }
        }, 200);
    }

    @OnClick({R.id.flash, R.id.take_photo, R.id.submit})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flash:
                // Cycles 0 → 1 → 0 over the two flash modes, changing the icon and the camera mode
                // together.
                flashIndex = (flashIndex + 1) % FLASH_MODES.length;
                mFlash.setImageResource(FLASH_ICONS[flashIndex]);
                presenter.setFlashMode(FLASH_MODES[flashIndex]);
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new
                            JSONObject().put("elementContent", "bt_sgd"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.take_photo:
                // No capture happens once every slot is done (currentIndex −1). The shutter stays
                // disabled until advanceSlot re-enables it after the thumbnail animation, or until
                // saving the frame throws, so a second tap cannot shoot the same slot twice.
                if (currentIndex != -1) {
                    v.setEnabled(false);
                    presenter.setPreviewCallback(new Camera.PreviewCallback() {
                        @Override
                        public void onPreviewFrame(byte[] data, Camera camera) {
                            try {
                                // The frame is saved as the image for the current slot position of
                                // this order, then compressed and uploaded.
                                File photo = cameraHelper.saveUpload2Image(data, camera, currentIndex, orderId);
                                compressAndUpload(photo);
                            } catch (Exception e) {
                                e.printStackTrace();
                                DialogUtil.ToastMessage(R.string.upload_failed);
                                v.setEnabled(true);
                            }
                        }
                    });
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new
                            JSONObject().put("elementContent", "bt_pz"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Every click is tracked here, including the submit button, which has no case of its own
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Compresses into the disk cache directory at quality 100. If compression fails the
     * uncompressed photo is used instead, so either way the slot is saved and its thumbnail shown.
     */
    public final void compressAndUpload(final File photo) {
        ImageCompressor.with(DalviVoApp.getMyApplication()).setTargetDir(
                CacheDirUtil.getDiskCacheDir(DalviVoApp.getMyApplication()).getPath()
        ).load(photo).setQuality(100).setCompressListener(new CompressListener() {
            @Override
            public void onError(Throwable e) {
                savePhoto(photo);
                showThumbnail(photo);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                savePhoto(file);
                showThumbnail(file);
            }
        }).launch();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        refreshPreview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    /**
     * Called for each new preview frame, so startPreviewOnTexture runs repeatedly while the
     * preview is live.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        refreshPreview();
    }

    /**
     * Points the camera helper's preview at the current texture; advanceSlot also calls this after
     * each shot.
     */
    public final void refreshPreview() {
        cameraHelper.startPreviewOnTexture(camerapreview.getSurfaceTexture());
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page name used for analytics on this screen.
        return PageNameApi.getPageName("dd_hcpz");
    }

    /**
     * Lays out full screen with status and navigation bars hidden. From KitKat on, the sticky
     * immersive flag lets bars appear briefly on a swipe and hide again; older versions fall back
     * to low-profile mode.
     */
    public void setHideVirtualKey(Window window) {
        int flags;
        int curApiVersion = Build.VERSION.SDK_INT;
    /* This work only for android 4.4 */
        if (curApiVersion >= Build.VERSION_CODES.KITKAT) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Reports the user's choice in the OCR dialog together with the current results and config.
     */
    public final void reportReturnCar(String actionStr) {
        RentalEventReporter.getInstance().reportCarPhotoCheckClick(orderId, "还车", actionStr, ocrResults, getOcrHelper().getOcrConfig());
    }

    /**
     * Reports total shooting time only once no slot is pending. A start time of −1, or a clock
     * reading earlier than the start, gives 0: a start of 10000 with now 9000 yields −1000, which
     * is clamped to 0.
     */
    public final void reportTakeDuration() {
        try {
            if (currentIndex == -1) {
                long startTime = getOcrHelper().getStartTime();
                long duration = System.currentTimeMillis() - startTime;
                if (duration < 0 || startTime == -1) {
                    duration = 0;
                }
                RentalEventReporter.getInstance().reportCarPhotoCheckDone(orderId, "还车", duration, ocrResults, getOcrHelper().getOcrConfig());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flies the thumbnail 900 pixels left and shrinks it to nothing over 300 ms. The vertical
     * target depends on the slot position: −200, 0, 200 and 400 for positions 0 to 3, a step of
     * 200 per slot. Any other index leaves p2 null, so nothing plays and advanceSlot is not
     * reached from here.
     */
    public final void animateThumbnail(ImageView image) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (currentIndex > 3) return;
        ObjectAnimator p1 = ObjectAnimator.ofFloat(image, "translationX", image.getTranslationX(), -900);
        ObjectAnimator p2 = null;
        switch (currentIndex) {
            case 0:
                p2 = ObjectAnimator.ofFloat(image, "translationY", image.getTranslationY(), -200);
                break;
            case 1:
                p2 = ObjectAnimator.ofFloat(image, "translationY", image.getTranslationY(), 0);
                break;
            case 2:
                p2 = ObjectAnimator.ofFloat(image, "translationY", image.getTranslationY(), 200);
                break;
            case 3:
                p2 = ObjectAnimator.ofFloat(image, "translationY", image.getTranslationY(), 400);
                break;
        }

        ObjectAnimator p3 = ObjectAnimator.ofFloat(image, "scaleX", 1, 0);
        ObjectAnimator p4 = ObjectAnimator.ofFloat(image, "scaleY", 1, 0);

        AnimatorSet animator = new AnimatorSet();
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        if (p2 != null && p1 != null && p3 != null && p4 != null) {
            animator.playTogether(p1, p2, p3, p4);
            animatorSet.play(animator);
            // Both end overloads advance the slot. Newer platform versions call the two-argument
            // form and, since it is overridden, not the one-argument one; older versions call only
            // the one-argument form.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    advanceSlot();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    advanceSlot();
                }
            });
            animatorSet.start();
        }
    }

    /**
     * Returns the first position whose slot has status 0, or −1 when none does. It also clears
     * that slot's path and sets success 2 on its entries in both result lists, so the slot starts
     * fresh before it is shot. After a retake where only type 4 failed, it returns 2.
     */
    public final int findPendingSlot() {
        for (int i = 0; i < picBeans.size(); i++) {
            PicUploadBean bean = picBeans.get(i);
            if (bean.getPicStatus() == 0) {
                bean.setPath("");
                OcrResBean ocrBean = getOcrBean(bean.getType());
                OcrResBean showBean = getShowOcrBean(bean.getType());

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

    public final OcrPhotoManager getOcrHelper() {
        if (ocrHelper == null) {
            ocrHelper = new OcrPhotoManager();
        }
        return ocrHelper;
    }

    /**
     * Creates four slots in shooting order of types 2, 1, 4 and 3, and one OCR result per type in
     * the same order. syncShowResults dereferences getOcrBean for each slot type without a null
     * check, so every slot type needs a result here.
     */
    public final void initSlots() {
        picBeans.add(new PicUploadBean(2));
        picBeans.add(new PicUploadBean(1));
        picBeans.add(new PicUploadBean(4));
        picBeans.add(new PicUploadBean(3));

        ocrResults.add(new OcrResBean(2, "", 2));
        ocrResults.add(new OcrResBean(2, "", 1));
        ocrResults.add(new OcrResBean(2, "", 4));
        ocrResults.add(new OcrResBean(2, "", 3));

        syncShowResults();
    }

    /**
     * Refreshes the displayed snapshot from ocrResults, then sets status 0 on each slot whose
     * result has success 0. That is how a retake picks the slots findPendingSlot will return.
     */
    public final void syncShowResults() {
        showResults.clear();

        showResults.addAll(ocrResults);

        for (PicUploadBean bean : picBeans) {
            OcrResBean ocrResBean = getOcrBean(bean.getType());
            if (ocrResBean.getSuccess() == 0) {
                bean.setPicStatus(0);
            }
        }
    }

    /**
     * Runs before the dialog opens: every result is marked updated. A slot whose upload ended with
     * status 2 has its result forced to success 0 with an upload-failed message, so it counts as
     * failed and is shot again on retake.
     */
    public final void updateResultStatus() {
        for (OcrResBean resBean : ocrResults) {
            PicUploadBean uploadBean = getPicBeanByType(resBean.getType());
            resBean.setUpdateSuccess(true);
            if (uploadBean.getPicStatus() == 2) {
                resBean.setSuccess(0);
                resBean.setMessage("上传失败");
            }
        }
    }

    /**
     * Moves to the next pending slot after a thumbnail animation or a retake choice, then
     * refreshes the list and the preview and re-enables the shutter.
     */
    public final void advanceSlot() {
        //找到下一个拍摄顺序
        currentIndex = findPendingSlot();
        adapter.notifyDataSetChanged();
        rootView.removeView(thumbView);
        refreshPreview();
        if (currentIndex == -1) {
            // With checking enabled and at least one result not passed, the user has to choose
            // ignore or retake; otherwise the photos are submitted with ignoreNum 0, with checking
            // disabled once every upload has answered (else the last upload's answer submits them).
            if (getOcrHelper().isCarImgCheckEnabled() && !getOcrHelper().isAllPassed(ocrResults)) {
                requestOcrConfirm();
            } else if (getOcrHelper().isCarImgCheckEnabled() || !getOcrHelper().isUploading(picBeans)) {
                submitPhotos(0);
            }
        }
        mTakePhoto.setEnabled(true);
    }


    /**
     * Keeps the screen on and opens camera 0 for a 720 preview; this repeats on every onResume.
     */
    public final void openCamera() {
        ScreenHelper.keepScreenOn(this);
        Camera camera = cameraHelper.openPreview720(this, 0);
        if (camera != null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();

    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera is released on the main thread; onResume opens it again.
        cameraHelper.releaseCamera();
    }

    @Override
    public void onDestroy() {
        // Pending delayed tasks are removed so they do not touch the views of a destroyed
        // activity.
        if (showThumbTask != null) {
            AsyncTaskUtils.removeMainThreadTask(showThumbTask);
        }
        if (pendingTask != null) {
            AsyncTaskUtils.removeMainThreadTask(pendingTask);
        }
        sensorUtil.release();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never leaves this page.
        DialogUtil.ToastMessage("该页面不支持返回");
    }

    /**
     * Presenter callback after the order is submitted. Records the camera key for this order,
     * uploads cached files, reports the end of the flow, then returns result code 114 to the
     * caller and finishes.
     */
    @Override
    public void success() {
        AppPrefs.setCameraKey(orderId);
        DialogUtil.ToastMessage(getString(R.string.complete_take_picture));
        RentalEventReporter.getInstance().reportFixAngleEvent(orderId);
        ImageUploader.uploadCachedFiles("");

        try {
            RentalEventReporter.getInstance().reportReturnCarEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setResult(114);
        finish();
    }

    /**
     * Marks the slot at the current position with status 1 and records its file path before the
     * upload starts; the upload answer arrives in uploadImageSuccess keyed by type. currentIndex
     * must still be a valid position here, since the list lookup throws for −1.
     */
    public final void savePhoto(File photo) {
        final PicUploadBean picBean = getPicBeanByPosition(currentIndex);
        if (picBean != null) {
            picBean.setPicStatus(1);
            picBean.setPath(photo.getPath());
            // The image is uploaded whether or not car image checking is enabled, so the slot has
            // its URL when the photos are submitted.
            presenter.uploadImage(photo, picBean.getType());
        }
    }

    /**
     * Handles each upload answer; index is a slot type, not a position.
     */
    @Override
    public void uploadImageSuccess(int index, UploadImage uploadImage, int status) {
        final PicUploadBean picBean = getPicBeanByType(index);
        if (!getOcrHelper().isCarImgCheckEnabled()) {
            // With checking disabled, the URL is kept (none when the upload failed, status 2) and
            // the photos are submitted once the last shot's upload has answered.
            picBean.setUrl(uploadImage != null ? uploadImage.getUrl() : null);
            picBean.setPicStatus(status);
            if (currentIndex == -1 && !getOcrHelper().isUploading(picBeans)) {
                submitPhotos(0);
            }
            return;
        }
        // With checking enabled, an answer without a URL changes nothing, so the slot keeps status
        // 1 from savePhoto.
        if (uploadImage == null || StringUtils.isEmptyString(uploadImage
                .getUrl())) {
            return;
        }
        String url = uploadImage.getUrl();
        getOcrHelper().decrementRetakes();
        picBean.setUrl(url);
        picBean.setPicStatus(status);
        final int type = picBean.getType();
        // The uploaded URL is sent for OCR. A successful answer replaces this type's entry in
        // ocrResults; a failed request sets success 1 on the entry. Once no slot is pending and
        // every result passes, the photos submit without a dialog; otherwise the dialog is
        // refreshed with the results.
        getOcrHelper().uploadOcrImage(0, orderId, url, type, new ResultCallback<OcrResBean>() {
            @Override
            public void onResult(boolean success, OcrResBean result) {
                OcrResBean ocrBean = getOcrBean(result.getType());
                if (success) {
                    result.setUpdateSuccess(true);
                    ocrResults.set(ocrResults.indexOf(ocrBean), result);
                } else {
                    ocrBean.setSuccess(1);
                }
                //校验成功自动提交无需打开弹窗
                if (currentIndex == -1 && getOcrHelper().isAllPassed(ocrResults)) {
                    submitPhotos(0);
                } else {
                    getOcrHelper().updateDialog(ocrResults);
                }
                reportTakeDuration();
            }
        });
    }

    /**
     * Linear lookup by type in ocrResults; null when no entry has the type.
     */
    public OcrResBean getOcrBean(int type) {
        for (OcrResBean bean : ocrResults) {
            if (bean.getType() == type) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Position lookup; List.get throws for −1 or for any index past the four slots.
     */
    public PicUploadBean getPicBeanByPosition(int position) {
        return picBeans.get(position);
    }

    /**
     * Linear lookup by slot type; null when no slot has it.
     */
    public PicUploadBean getPicBeanByType(int index) {
        for (PicUploadBean bean : picBeans) {
            if (bean.getType() == index) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Linear lookup in the displayed snapshot, used by the adapter; null when no entry has the
     * type.
     */
    public OcrResBean getShowOcrBean(int type) {
        for (OcrResBean bean : showResults) {
            if (bean.getType() == type) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Submits the slot URLs looked up by type, with an empty string as the fourth URL argument.
     * ignoreNum is 1 when the user chose to skip failed checks and 0 otherwise.
     */
    public final void submitPhotos(int ignoreNum) {
        PicUploadBean head = getPicBeanByType(2);
        PicUploadBean body = getPicBeanByType(1);
        PicUploadBean exteriorLeft = getPicBeanByType(4);
        PicUploadBean exteriorRight = getPicBeanByType(3);
        //上传完成删除本地缓存图片。
        for (PicUploadBean bean : picBeans) {
            // Only slots with status 3 have their local file deleted; a failed delete is logged
            // and the submit still goes ahead.
            if (bean.getPicStatus() == 3) {
                try {
                    FileUtil.deleteFile(bean.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        presenter.submitOrder(orderId, head.getUrl(), body.getUrl(), "", exteriorLeft.getUrl(), exteriorRight.getUrl(), ignoreNum);
    }

    /**
     * Opens the OCR dialog over ocrResults after updateResultStatus. Choice 0 submits with
     * ignoreNum 1. Choice 1 re-syncs the snapshot, which resets failed slots to status 0, and
     * advances to the first of them. Any other choice value does nothing.
     */
    public final void requestOcrConfirm() {
        OcrPhotoManager ocrManager = getOcrHelper();
        if (choiceCallback == null) {
            choiceCallback = new ResultCallback<Integer>() {
                @Override
                public void onResult(boolean success, Integer choice) {
                    switch (choice) {
                        case 0://忽略
                            reportReturnCar("跳过");
                            submitPhotos(1);
                            break;
                        case 1://重拍
                            reportReturnCar("重拍");
                            syncShowResults();
                            advanceSlot();
                            break;
                    }
                }
            };
        }
        ocrManager.setActionCallback(choiceCallback);
        updateResultStatus();
        ocrManager.showOcrDialog(ocrResults);
    }

}
