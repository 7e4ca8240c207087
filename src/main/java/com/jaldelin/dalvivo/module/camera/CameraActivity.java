/*
 * Runs a full-screen camera screen that either walks the user through a sequence of guided photos
 * or takes one framed photo and hands it to a preview screen. The "TYPE" extra read at startup
 * decides which. Type 0 reads an ordered list of photo kinds and shows a mask, an example image
 * and a caption for each kind, while the other listed types set a single frame overlay. The camera
 * is opened in onResume and released in onPause, and the preview is attached to the TextureView's
 * surface whenever it is available. A shutter press saves one preview frame as a JPEG and
 * compresses it. For type 0 the file is then broadcast locally and an overlay plays a
 * shrink-and-fly animation before the next guide appears; other types open PreviewActivity with
 * the file path.
 */
package com.jaldelin.dalvivo.module.camera;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

import compress.CompressListener;
import compress.ImageCompressor;

import java.io.File;
import java.util.ArrayList;

import common.CameraEnvHelper;
import ui.CameraHelper;
import ui.DisplayUtil;

/**
 * Acts as the camera view for its presenter and receives the surface lifecycle callbacks of the
 * preview TextureView.
 */
public class CameraActivity extends BaseActivity<JuheContract.AroundCarsView> implements JuheContract.CameraView, TextureView.SurfaceTextureListener {


    @BindView(R.id.liveness_layout_textureview) public TextureView camerapreview;
    @BindView(R.id.back) public ImageView mBack;
    @BindView(R.id.flash) public ImageView mFlash;
    @BindView(R.id.take_photo) public ImageView mTakePhoto;
    @BindView(R.id.photo_bg) public ImageView mBg;
    @BindView(R.id.photo_eg) public ImageView mEg;
    @BindView(R.id.photo_desc) public TextView mDesc;
    @BindView(R.id.rootView_camera) public ViewGroup rootView;
    @BindView(R.id.text_layout) public View textLayout;
    public CameraHelper cameraHelper;
    public SensorUtil sensorUtil;
    /**
     * Holds the last overlay runnable posted by sendPhotoBroadcast, so onDestroy can cancel it if
     * it has not run yet.
     */
    public Runnable delayedTask;

    /**
     * Capture mode taken from the "TYPE" extra. 0 selects the guided multi-photo flow. Any other
     * value sends the single shot to PreviewActivity after compression.
     */
    public int type = 0;//传入图片类型

    /**
     * Ordered photo kinds to capture in mode 0. listIndex points at the next entry to show and is
     * never reset.
     */
    public ArrayList<Integer> photoList;
    public int listIndex = 0;
    /**
     * Kind shown by the latest guide. It is sent as the "index" extra of the local broadcast.
     */
    public int currentPhotoType;
    /**
     * Value of the "photo_type" extra. It is consulted only for kind 2, where "0" selects the
     * outside-back guide.
     */
    public String photoTypeExtra;
    /**
     * Read from the "page" extra and forwarded unchanged to PreviewActivity.
     */
    public int pageIndex;
    //设置闪光灯模式
    public static final int[] flashModes = {0, 1};
    /**
     * Parallel to flashModes: entry i is the icon shown while flashModes[i] is active, so the two
     * arrays must keep the same length.
     */
    public static final int[] flashIcons = {R.drawable.btn_camera_flashlamp_off, R.drawable.btn_camera_flashlamp_on};
    /**
     * Index into both flash arrays. It starts at 0, the first mode and icon.
     */
    public int flashIndex;


    @Override
    public void refresh() {

    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_camera;
    }

    @Override
    public void initViews() {

        presenter = new CameraPresenter(this, cameraHelper, this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Hides the navigation and status bars. The listener re-applies the flags whenever system
        // UI visibility changes, for example when a swipe reveals the bars.
        setHideVirtualKey(getWindow());
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                setHideVirtualKey(getWindow());
            }
        });
        DisplayUtil.initScreenMetrics(this);
        sensorUtil = new SensorUtil(this);
        cameraHelper = new CameraHelper();
        camerapreview = (TextureView) findViewById(R.id.liveness_layout_textureview);
        // Surface callbacks come back to this activity, so the preview can start as soon as the
        // texture exists.
        camerapreview.setSurfaceTextureListener(this);
        Intent intent = getIntent();
        // Without an intent, type and pageIndex keep their defaults of 0 and no guide is shown
        // here.
        if (null != intent) {
            type = intent.getIntExtra("TYPE", 0);
            pageIndex = intent.getIntExtra("page", 0);

            // Only mode 0 loads the guide list. Modes 1 and 2 keep the layout's default overlay.
            // The other listed modes hide the example image and caption area and set a frame
            // background. Unlisted values, such as 9, leave the layout untouched.
            switch (type) {
                case 0:
                    photoList = intent.getIntegerArrayListExtra("list");
                    photoTypeExtra = intent.getStringExtra("photo_type");
                    // Shows the first guide right away, which consumes entry 0 of the list.
                    showCurrentPhotoGuide();
                    break;
                case 1:
                case 2:

                    break;
                case 3:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_1);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 4:
                case 8:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_7);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 5:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_6);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 6:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_3);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 7:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_2);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 10:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_4);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 20:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_4);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 30:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_1);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 40:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_7);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 50:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_6);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 60:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_3);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 70:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_2);
                    textLayout.setVisibility(View.GONE);
                    break;
                case 80:
                case 548:
                    mEg.setVisibility(View.GONE);
                    mBg.setBackgroundResource(R.drawable.img_camera_frame_7);
                    textLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 显示当前待拍摄的照片
     */
    public final void showCurrentPhotoGuide() {
        // A missing "list" extra becomes an empty list, so the size check below closes the
        // activity instead of throwing.
        if (null == photoList) {
            photoList = new ArrayList<>();
        }
        // Re-enables the shutter that onClick disabled when the capture began.
        mTakePhoto.setEnabled(true);
        // Closes the screen once every listed kind has been shown. With three kinds, the fourth
        // call sees listIndex 3 >= 3 and finishes.
        if (listIndex >= photoList.size()) {
            finish();
            return;
        }
        // Post-increment reads the current entry and then advances, so the next call shows the
        // following kind.
        currentPhotoType = photoList.get(listIndex++);
        // A kind outside 0..4 leaves the previous mask, example image and caption in place.
        switch (currentPhotoType) {
            case 0:
                mBg.setBackgroundResource(R.drawable.img_camera_musk_1);
                mEg.setImageResource(R.drawable.img_camera_eg1);
                mDesc.setText(R.string.outside_left);
                break;
            case 1:
                mBg.setBackgroundResource(R.drawable.img_camera_musk_2);
                mEg.setImageResource(R.drawable.img_camera_eg2);
                mDesc.setText(R.string.outside_right);
                break;
            case 2:
                // TextUtils.equals accepts null, so a missing "photo_type" falls through to the
                // inside-front guide.
                if (TextUtils.equals(photoTypeExtra, "0")) {
                    mBg.setBackgroundResource(R.drawable.img_camera_musk_3);
                    mEg.setImageResource(R.drawable.img_camera_eg3);
                    mDesc.setText(R.string.outside_back);
                } else {
                    mBg.setBackgroundResource(R.drawable.img_camera_musk_4);
                    mEg.setImageResource(R.drawable.img_camera_eg4);
                    mDesc.setText(R.string.inside_front);
                }
                break;
            case 3:
                mBg.setBackgroundResource(R.drawable.img_camera_musk_4);
                mEg.setImageResource(R.drawable.img_camera_eg5);
                mDesc.setText(R.string.inside_back);
                break;
            case 4:
                mBg.setBackgroundResource(R.drawable.img_camera_musk_3);
                mEg.setImageResource(R.drawable.img_camera_eg3);
                mDesc.setText(R.string.outside_back);
                break;
        }
    }

    /**
     * Prepares the camera environment and opens the camera with id 0 through the helper's 720
     * preview path.
     */
    public final void openCamera() {
        CameraEnvHelper.prepare(this);
        int cameraId = 0;
        Camera camera = cameraHelper.openPreview720(this, cameraId);
        if (null != camera) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here and reopening in onResume means the camera is held only while this screen
        // is in the foreground.
        cameraHelper.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
    }

    /**
     * Called from the preview-frame callback with the saved JPEG and passes it straight on to
     * processPhoto.
     */
    public void getBitMap(File file) {
        processPhoto(file);
    }

    @Override
    public void setIsEvaluation() {
    }

    @Override
    public void showEvaluation(EvaluationInfoBean bean) {
    }

    @Override
    public void success() {
    }

    /**
     * Reached through the binding class's debounced listeners. Every click ends with an analytics
     * tracking call.
     */
    @OnClick({R.id.back, R.id.flash, R.id.take_photo})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.flash:
                // Cycles through the modes: with 2 of them the index goes 0→1→0. The icon and the
                // presenter's mode are both read from this index, so they stay in step.
                flashIndex = (flashIndex + 1) % flashModes.length;
                mFlash.setImageResource(flashIcons[flashIndex]);
                presenter.setFlashMode(flashModes[flashIndex]);
                break;
            case R.id.take_photo:
                // The shutter is disabled so another press cannot request a second frame
                // mid-capture. It is re-enabled by showCurrentPhotoGuide in mode 0, or by the
                // compress callbacks in other modes.
                mTakePhoto.setEnabled(false);
                // The next preview frame delivered is saved by the helper as a cached JPEG and
                // passed to getBitMap.
                presenter.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] bytes, Camera camera) {
                        getBitMap(cameraHelper.saveCacheJpeg(bytes, camera));
                    }
                });
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public Bitmap previewBitmap;
    public ImageView previewImage;

    public final void processPhoto(File file) {

        // Compresses the capture asynchronously. The success and error callbacks take the same
        // branch on type; on error the uncompressed original is used instead.
        ImageCompressor.with(DalviVoApp.getMyApplication()).load(file).ignoreBy(100).setCompressListener(new CompressListener() {

            // Keeps the original capture for onError, because there is no compressed output in
            // that case.
            private File file1 = file;

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                if (type == 0) {
                    // Decodes the compressed file into previewBitmap, which the delayed overlay in
                    // sendPhotoBroadcast then displays.
                    previewBitmap = BitmapFactory.decodeFile(file.getPath());
                    sendPhotoBroadcast(file);
                } else {
                    // The shutter is re-enabled here because single-shot modes never return
                    // through showCurrentPhotoGuide.
                    mTakePhoto.setEnabled(true);
                    Intent intent = new Intent(CameraActivity.this, PreviewActivity.class);
                    intent.putExtra("url", file.getPath());
                    intent.putExtra("TYPE", type);
                    intent.putExtra("page", pageIndex);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (type == 0) {
                    // On failure the original capture is loaded through FileUtil to feed the same
                    // overlay and broadcast.
                    previewBitmap = FileUtil.getHortalBitmap(file1.getPath());
                    sendPhotoBroadcast(file1);
                } else {
                    mTakePhoto.setEnabled(true);
                    Intent intent = new Intent(CameraActivity.this, PreviewActivity.class);
                    intent.putExtra("url", file1.getPath());
                    intent.putExtra("TYPE", type);
                    intent.putExtra("page", pageIndex);
                    startActivity(intent);
                }
            }
        }).launch();
    }

    /**
     * Starts two tasks. The overlay and its animation are posted to the main thread after 200 ms.
     * The local broadcast is sent from a background thread and does not wait for the animation.
     */
    public final void sendPhotoBroadcast(final File file) {
        // The runnable is stored in delayedTask so onDestroy can remove it if it has not fired
        // yet.
        AsyncTaskUtils.delayedRunOnMainThread(delayedTask = new Runnable() {
            @Override
            public void run() {
                previewImage = new ImageView(CameraActivity.this);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Margins and padding are raw pixel values, and together with the white background
                // they draw a frame around the photo.
                linearLayoutParams.setMargins(20, 20, 20, 20);
                previewImage.setLayoutParams(linearLayoutParams);
                previewImage.setPadding(20, 20, 20, 20);
                previewImage.setBackgroundResource(R.color.white);
                previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
                previewImage.setImageBitmap(previewBitmap);
                // The overlay is added on top of the root layout and is removed again when the
                // animation ends.
                rootView.addView(previewImage);
                playAnimation(previewImage);
            }
        }, 200);
        AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("com.dalvivo.receiver5.LOCAL_BROADCAST");
                // The kind is sent as a string, for example kind 3 becomes "3", together with the
                // path of the file actually used.
                intent.putExtra("index", "" + currentPhotoType);
                intent.putExtra("filePath", file.getPath());
                LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
            }
        });
    }

    /**
     * Plays four phases in sequence, about 1300 ms in total. First 500 ms scaling 1→0.7→0.9. Then
     * 200 ms moving to (100, -200) while scaling to 0.6. Then 300 ms moving to (-900, -400) while
     * scaling to 0. Finally a 300 ms bounce of the example image, scaling 1→1.2→1.
     */
    public final AnimatorSet playAnimation(ImageView previewImage) {
        final AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet set1 = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(previewImage, "scaleX", 1f, 0.7f, 0.9f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(previewImage, "scaleY", 1f, 0.7f, 0.9f);
        set1.setDuration(500);
        set1.playTogether(animatorX, animatorY);

        AnimatorSet set2 = new AnimatorSet();
        // Starts from the overlay's current translation, which is 0 for a freshly created view.
        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(previewImage, "translationX", previewImage.getTranslationX(), 100);
        animatorX2.setInterpolator(new DecelerateInterpolator(2.0f));

        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(previewImage, "translationY", previewImage.getTranslationY(), -200);
        animatorY2.setInterpolator(new DecelerateInterpolator(2.0f));

        ObjectAnimator animatorX3 = ObjectAnimator.ofFloat(previewImage, "scaleX", 0.9f, 0.6f);
        ObjectAnimator animatorY3 = ObjectAnimator.ofFloat(previewImage, "scaleY", 0.9f, 0.6f);
        set2.setDuration(200);
        set2.setInterpolator(new AccelerateInterpolator());
        set2.playTogether(animatorX2, animatorY2, animatorX3, animatorY3);

        AnimatorSet set3 = new AnimatorSet();
        // Starts from the values where set2 ends, so the overlay continues without a jump.
        ObjectAnimator animatorX4 = ObjectAnimator.ofFloat(previewImage, "translationX", 100, -900);
        animatorX2.setInterpolator(new DecelerateInterpolator(2.0f));

        ObjectAnimator animatorY4 = ObjectAnimator.ofFloat(previewImage, "translationY", -200, -400);
        animatorY2.setInterpolator(new DecelerateInterpolator(2.0f));

        ObjectAnimator animatorX5 = ObjectAnimator.ofFloat(previewImage, "scaleX", 0.6f, 0f);
        ObjectAnimator animatorY5 = ObjectAnimator.ofFloat(previewImage, "scaleY", 0.6f, 0f);
        set3.setDuration(300);
        set3.setInterpolator(new AccelerateInterpolator());
        set3.playTogether(animatorX4, animatorY4, animatorX5, animatorY5);

        AnimatorSet pathAnim = new AnimatorSet();

        // This phase animates the example image mEg, not the overlay.
        ObjectAnimator animatorX6 = ObjectAnimator.ofFloat(mEg, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator animatorY6 = ObjectAnimator.ofFloat(mEg, "scaleY", 1.0f, 1.2f, 1.0f);
        pathAnim.playTogether(animatorX6, animatorY6);
        pathAnim.setDuration(300);
        pathAnim.setInterpolator(new BounceInterpolator());

        animatorSet.playSequentially(set1, set2, set3, pathAnim);
        // Both onAnimationEnd overloads run the same cleanup, so it happens whichever overload the
        // platform invokes.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator, boolean b) {
                // Removes the overlay and recycles its bitmap once nothing draws it. It then shows
                // the next guide, or finishes if the list is done, and reattaches the preview for
                // the next shot.
                rootView.removeView(CameraActivity.this.previewImage);
                CameraActivity.this.previewImage = null;
                if (null != previewBitmap) {
                    previewBitmap.recycle();
                    previewBitmap = null;
                }
                showCurrentPhotoGuide();
                updatePreviewFrame();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rootView.removeView(CameraActivity.this.previewImage);
                CameraActivity.this.previewImage = null;
                if (null != previewBitmap) {
                    previewBitmap.recycle();
                    previewBitmap = null;
                }
                showCurrentPhotoGuide();
                updatePreviewFrame();
            }
        });
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Attaches the helper's preview to the TextureView's current surface texture. It is called
     * when the surface becomes available, on each texture update, and after each capture
     * animation.
     */
    public final void updatePreviewFrame() {
        cameraHelper.startPreviewOnTexture(camerapreview.getSurfaceTexture());
    }

    @Override
    public void onDestroy() {
        sensorUtil.release();
        // Cancels a pending overlay task so it does not add views after the activity is destroyed.
        if (delayedTask != null) {
            AsyncTaskUtils.removeMainThreadTask(delayedTask);
        }
        super.onDestroy();
    }


    @Override
    public void uploadImageSuccess(int requestTag, UploadImage bean, int asset) {
    }

    public void setHideVirtualKey(Window window) {
        //保证在更改 System Ui 可见性的时候 布局大小不发生改变
        /*With this flag the content is rendered behind the system bars, making the window
        * bigger and preventing layout from changing its size.*/
        int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // API 19 adds IMMERSIVE_STICKY: swiped-in bars show briefly and then hide again. Older
        // versions use LOW_PROFILE instead.
        if (Build.VERSION.SDK_INT >= 19) {
            //布局位于状态栏下方 隐藏虚拟按键（半透明模式）
            uiOption |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |

                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY| View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            uiOption |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;

        }
        window.getDecorView().setSystemUiVisibility(uiOption);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Starts the preview as soon as the texture can be drawn to.
        updatePreviewFrame();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    /**
     * Returning true means no further drawing to this surface is expected after this callback.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Reattaches the preview each time a new frame reaches the texture.
        updatePreviewFrame();
    }
}
