/*
 * Base activity for getting images from the camera or gallery through the TakePhoto library.
 * HeadPictureDialog shows a bottom sheet with album, camera and cancel choices and sends each
 * choice to a PhotoActionListener: the one given, or else the activity itself if it implements the
 * interface. A lazily created TakePhoto instance receives this activity's create, save, result and
 * destroy calls, and it reports picked images through the TakeResultListener methods that
 * subclasses implement. Permissions follow two paths: invoke saves a pending library call for
 * PermissionManager, and request code 10 re-runs onClickTakePhoto after the camera permission is
 * granted.
 */
package com.jaldelin.dalvivo.module.base.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import app.base.PresenterLifecycle;
import app.common.ImageFileUtil;

public abstract class BasePhotoActivity<P extends PresenterLifecycle> extends BaseActivity<P> implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created on the first getTakePhoto call; read it through that method rather than directly.
     */
    public TakePhoto takePhoto;
    /**
     * Set by invoke only when a permission check returns WAIT, and handed back to
     * PermissionManager in onRequestPermissionsResult.
     */
    public InvokeParam invokeParam;

    public interface PhotoActionListener {
        void selectPhotoFromGallery();
        void onClickTakePhoto();
    }

    /**
     * A non-static inner class, so its click handlers can check and call the enclosing activity.
     */
    public class HeadPictureDialog extends Dialog {

        public LinearLayout albumLayout;
        public LinearLayout takePhotoLayout;
        public FrameLayout cancelLayout;
        public PhotoActionListener actionListener;
        public BasePhotoActivity.OnDismissListener dismissListener;

        public HeadPictureDialog(Context context) {
            super(context, R.style.car_belong_city_dialog_style);
        }

        public HeadPictureDialog(Context context, PhotoActionListener actionListener) {
            super(context, R.style.car_belong_city_dialog_style);
            this.actionListener = actionListener;
        }

        public HeadPictureDialog(Context context, PhotoActionListener actionListener, BasePhotoActivity.OnDismissListener dismissListener) {
            super(context, R.style.car_belong_city_dialog_style);
            this.actionListener = actionListener;
            this.dismissListener = dismissListener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.upload_personal_head_picture);
            setupWindow();
            findViews();
            bindClickListeners();
        }

        /**
         * Makes the dialog span the full display width, wrap its height and sit at the bottom,
         * with the popup animation style.
         */
        public final void setupWindow() {
            Window window = getWindow();
            window.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = getWindowManager().getDefaultDisplay().getWidth();
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            window.setGravity(Gravity.BOTTOM);
        }

        public final void findViews() {
            albumLayout = findViewById(R.id.head_picture_from_album);
            takePhotoLayout = findViewById(R.id.head_picture_from_take_photo);
            cancelLayout = findViewById(R.id.cancle_upload_head_picture);
        }

        /**
         * Relies on findViews having run first, as onCreate does; otherwise the layouts are null.
         */
        public final void bindClickListeners() {
            albumLayout.setOnClickListener(this::onAlbumClick);
            takePhotoLayout.setOnClickListener(this::onTakePhotoClick);
            cancelLayout.setOnClickListener(this::onCancelClick);
        }

        @SensorsDataInstrumented
        private void onAlbumClick(View view) {
            // An explicit listener takes priority over the activity. If neither applies, the click
            // only dismisses the dialog.
            if (actionListener != null) {
                actionListener.selectPhotoFromGallery();
            } else if (BasePhotoActivity.this instanceof PhotoActionListener) {
                ((PhotoActionListener) BasePhotoActivity.this).selectPhotoFromGallery();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onTakePhotoClick(View view) {
            if (actionListener != null) {
                actionListener.onClickTakePhoto();
            } else if (BasePhotoActivity.this instanceof PhotoActionListener) {
                // The camera permission is checked only on this fallback path. When an explicit
                // listener is set, it is called with no check here.
                if (ContextCompat.checkSelfPermission(BasePhotoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 10 is matched in onRequestPermissionsResult; only the camera
                    // permission is requested here.
                    ActivityCompat.requestPermissions(BasePhotoActivity.this, new String[]{Manifest.permission.CAMERA}, 10);
                } else {
                    ((PhotoActionListener) BasePhotoActivity.this).onClickTakePhoto();
                }
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Only cancel and back notify dismissListener; the album and camera choices just dismiss.
         */
        @SensorsDataInstrumented
        private void onCancelClick(View view) {
            dismiss();
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * 设置选择监听器
         */
        public void setActionListener(PhotoActionListener actionListener) {
            this.actionListener = actionListener;
        }

        /**
         * 设置取消监听器
         */
        public void setDismissListener(BasePhotoActivity.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    public void chosePhotoFromGallery(int maxSize, CropOptions cropOption) {
        getTakePhoto().onPickMultipleWithCrop(maxSize, cropOption);
    }

    /**
     * Builds a File in the photo directory with a name from ImageFileUtil.createPhotoName().
     * Nothing is written to disk here.
     */
    public File getTempPhotoFile() {
        File photoDir = ImageFileUtil.getPhotoDir(this);
        return new File(photoDir, ImageFileUtil.createPhotoName());
    }

    public  void chosePhotoFromGallery() {
        getTakePhoto().onPickFromGallery();
    }

    public void chosePhotoFromGalleryWithCrop(File file) {
        chosePhotoFromGalleryWithCrop(file, null);
    }

    /**
     * 根据文件路径访问摄像头拍照
     *
     * @param filePath 文件路径
     */
    public void takePhoto(String filePath) {
        // A null or empty path is ignored, so no capture starts.
        if (!CheckLogicUtil.isEmpty(filePath)) {
            takePhoto(new File(filePath));
        }
    }

    public void takePhoto(File file) {
        if (file != null) {
            getTakePhoto().onPickFromCapture(Uri.fromFile(file));
        }
    }

    public void takePhotoWithCrop(File file) {
        takePhotoWithCrop(file, null);
    }

    public void takePhotoWithCrop(File file, CropOptions customCropOptions) {
        if (file != null) {
            // A null crop setting falls back to getCropOptions(); the gallery variant below does
            // the same.
            if (customCropOptions == null) {
                customCropOptions = getCropOptions();
            }
            getTakePhoto().onPickFromCaptureWithCrop(Uri.fromFile(file), customCropOptions);
        }
    }

    public void chosePhotoFromGalleryWithCrop(File file, CropOptions customCropOptions) {
        if (file != null) {
            if (customCropOptions == null) {
                customCropOptions = getCropOptions();
            }
            getTakePhoto().onPickFromGalleryWithCrop(Uri.fromFile(file), customCropOptions);
        }
    }

    /**
     * Compression is applied again on every call, so each capture or pick uses what getCompress()
     * returns at that moment. The instance is wrapped by TakePhotoInvocationHandler, so its calls
     * pass through this activity's invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        configCompress(takePhoto);
        return takePhoto;
    }

    public CompressConfig getCompress() {
        // The size limit is 50 * 1024 = 51200, and the raw image is not kept after compression.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .enableReserveRaw(false)
                .create();
        return compressConfig;
    }

    public void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    public void configCompress(TakePhoto takePhoto) {
        // The second argument turns off the library's compression progress dialog.
        takePhoto.onEnableCompress(getCompress(), false);
    }

    public CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // The crop aspect ratio comes from the shared image-size constants.
        builder.setAspectX(Constants.ImageSize.WIDTH).setAspectY(Constants.ImageSize.HEIGHT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.setWithOwnCrop(true);
        } else {
            builder.setWithOwnCrop(true);
        }
        return builder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the result before the superclass does, so capture and crop results
        // reach it whatever the subclass does with them.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, because BaseActivity's onCreate runs the whole init chain.
        // TakePhoto must restore its state before subclass setup can use it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The library is torn down before the superclass destroys the presenter and clears the
        // bitmap cache.
        getTakePhoto().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The library first finishes any call it saved in invokeParam. Then, for request code 10,
        // a single granted result such as {PERMISSION_GRANTED} triggers the capture that the
        // dialog deferred.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
        switch (requestCode) {
            case 10:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ((PhotoActionListener) this).onClickTakePhoto();
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the library's state first, so the onCreate above can restore it after the activity
        // is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is outstanding, so the call is kept in invokeParam to be
        // resumed when the result arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
