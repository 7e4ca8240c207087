/*
 * Adds camera capture and gallery picking, with optional cropping, to request screens through the
 * TakePhoto library. getTakePhoto builds a TakePhotoImpl once, wrapped by
 * TakePhotoInvocationHandler so that pick calls pass through invoke for a permission check. A call
 * that must wait for permission is kept in pendingInvokeParam and handed back to the library from
 * onRequestPermissionsResult. The activity's create, save, result and destroy callbacks are
 * forwarded to that instance, which reports back through the TakeResultListener methods.
 * PhotoPickerDialog is a bottom sheet whose album and camera buttons call a PhotoActionListener,
 * the camera one only after the camera permission is granted.
 */
package com.jaldelin.dalvivo.core.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import permission.PermissionGroup;

import app.common.ImageFileUtil;

public abstract class BasePhotoActivity extends BaseRequestActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * This is the proxy from TakePhotoInvocationHandler, not the bare TakePhotoImpl. It is made on
     * the first getTakePhoto call and reused after that.
     */
    public TakePhoto takePhoto;
    /**
     * Set by invoke only when the permission check answers WAIT, and handed to the library once
     * the permission result arrives.
     */
    public InvokeParam pendingInvokeParam;
    /*
     * **************************************** 获取intent , start: ************************************ */

    /**
     * 从相册选择，但是不剪切
     */
    public void chosePhotoFromGallery() {
        // Picks a single image without cropping; compression still applies because getTakePhoto
        // configures it on every call.
        getTakePhoto().onPickFromGallery();
    }

    /**
     * 从相册选择，并且裁剪
     */
    public void chosePhotoFromGalleryWithCrop(File file) {
        chosePhotoFromGalleryWithCrop(file, null);
    }

    /**
     * 直接打开相机，并剪切
     */
    public void takePhotoWithCrop(File file) {
        takePhotoWithCrop(file, null);
    }

    /* ************************************************
     * 获取intent , end
     * *************************************************
     * */

    /*
     * ************************************** 配置 TakePhoto , start : ************************************ */

    public CompressConfig getCompress() {
        // Caps compressed images at 50 * 1024 = 51200 bytes and keeps no raw copy. A new config is
        // built on each call.
        return new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .enableReserveRaw(false)
                .create();
    }

    public void configCompress(TakePhoto takePhoto) {
        // The true flag has TakePhoto show its own progress while it compresses.
        takePhoto.onEnableCompress(getCompress(), true);
    }

    public void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Turns off TakePhoto's correction of rotated images for whichever instance is passed in.
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /*
     * ************************************************
     * 配置 TakePhoto , end
     * *************************************************
     * */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        // This runs on every call, not only the first, so each pick gets a freshly built
        // compression config.
        configCompress(takePhoto);
        return takePhoto;
    }

    /*
     * **************************************** 裁剪仪容的响应侦听,start: ************************************ */
    @Override
    public void takeFail(TResult result, String msg) {
        // The library's failure message is shown as a toast, and nothing else is done.
        DialogUtil.ToastMessage(msg);
    }

    @Override
    public void takeCancel() {
    }

    /**
     * 直接打开相机，不剪切
     */
    public void takePhotoPath(File file) {
        if (file != null) {
            getTakePhoto().onPickFromCapture(Uri.fromFile(file));
        }
    }

    /**
     * 直接打开相机，并剪切
     */
    public void takePhotoWithCrop(File file, CropOptions cropOptions) {
        if (file != null) {
            // Missing parent folders are created first so that the camera and crop steps can write
            // the output file.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Without options of its own, the default crop from getCropOptions is used.
            getTakePhoto().onPickFromCaptureWithCrop(Uri.fromFile(file),
                    cropOptions == null ? getCropOptions() : cropOptions);
        }
    }

    /**
     * 获取图片存放的位置
     */
    public File getTempPhotoFile() {
        // Only the path is built here; the file itself is not created.
        File file = ImageFileUtil.getImageDir(this);
        return new File(file, ImageFileUtil.getImageFileName());
    }

    public CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // The crop keeps the WIDTH to HEIGHT aspect from Constants.ImageSize.
        builder.setAspectX(Constants.ImageSize.WIDTH).setAspectY(Constants.ImageSize.HEIGHT);
        // Both branches set own crop to true, so TakePhoto's own crop screen is used on every
        // Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.setWithOwnCrop(true);
        } else builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 从相册选择照片，可以配置裁剪的参数
     */
    public void chosePhotoFromGalleryWithCrop(File imgFile, CropOptions cropOptions) {
        if (imgFile != null) {
            if (imgFile.getParentFile() != null && !imgFile.getParentFile().exists()) {
                imgFile.getParentFile().mkdirs();
            }
            getTakePhoto().onPickFromGalleryWithCrop(Uri.fromFile(imgFile),
                    cropOptions == null ? getCropOptions() : cropOptions);
        }
    }

    /**
     * 拍照通过文件路径
     */
    public void takePhotoPath(String filePath) {

        // An empty or missing path is ignored, so no capture starts.
        if (CheckLogicUtil.isEmpty(filePath)) {
            return;
        }
        takePhotoPath(new File(filePath));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        // The check is made for the TakePhoto method being invoked, and its answer is returned to
        // the proxy.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());

        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every activity result first, then the activity's own handling runs.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both calls come before super.onCreate. TakePhoto restores its saved state, and
        // BackgroundLibrary is injected before any layout is inflated.
        getTakePhoto().onCreate(savedInstanceState);
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // TakePhoto is released before the activity's own teardown, which includes disposing
        // subscriptions.
        getTakePhoto().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw answer is turned into a TakePhoto permission type. It is then handed back with
        // the waiting call, so the library can resume the pick once access is granted.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its pending pick state into outState, so a result that arrives after
        // the activity is recreated can still be handled.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The two actions offered by PhotoPickerDialog.
     */
    public interface PhotoActionListener {
        void selectPhotoFromGallery();

        void onClickTakePhoto();
    }

    /**
     * An inner class, so each dialog is tied to its activity, whose window size and permission
     * request it uses.
     */
    public class PhotoPickerDialog extends Dialog {

        /**
         * When this is null, the buttons fall back to the activity if it implements
         * PhotoActionListener; otherwise a tap only closes the dialog.
         */
        public PhotoActionListener photoListener;
        public DismissCallback dismissListener;
        public LinearLayout albumButton;
        public LinearLayout cameraButton;
        public FrameLayout cancelButton;

        public PhotoPickerDialog(Context context) {
            super(context, R.style.car_belong_city_dialog_style);
        }

        public PhotoPickerDialog(Context context, PhotoActionListener photoListener) {
            super(context, R.style.car_belong_city_dialog_style);
            this.photoListener = photoListener;
        }

        public PhotoPickerDialog(Context context, PhotoActionListener photoListener, DismissCallback dismissListener) {
            super(context, R.style.car_belong_city_dialog_style);
            this.photoListener = photoListener;
            this.dismissListener = dismissListener;
        }

        public void setPhotoListener(PhotoActionListener photoListener) {
            this.photoListener = photoListener;
        }

        public void setDismissListener(DismissCallback dismissListener) {
            this.dismissListener = dismissListener;
        }

        @Override
        public void onBackPressed() {
            // Back closes the dialog through super and then tells dismissListener. The album and
            // camera buttons close it with dismiss alone and do not notify it.
            super.onBackPressed();
            if (null != this.dismissListener) {
                this.dismissListener.onDismiss(this);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.upload_personal_head_picture);
            // With touches outside ignored, only back or the cancel button close the dialog
            // without choosing an action.
            this.setCanceledOnTouchOutside(false);
            // The layout must be set before bindViews can find the buttons, and the buttons must
            // be found before bindClickListeners attaches to them.
            this.configureWindow();
            this.bindViews();
            this.bindClickListeners();
        }

        public final void configureWindow() {
            Window window = getWindow();
            window.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog spans the activity's full display width; with a wrap-content height and
            // bottom gravity it sits as a sheet on the bottom edge.
            lp.width = BasePhotoActivity.this.getWindowManager().getDefaultDisplay().getWidth();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }

        public final void bindViews() {
            this.albumButton = (LinearLayout) this.findViewById(R.id.head_picture_from_album);
            this.cameraButton = (LinearLayout) this.findViewById(R.id.head_picture_from_take_photo);
            this.cancelButton = (FrameLayout) this.findViewById(R.id.cancle_upload_head_picture);
        }

        public final void bindClickListeners() {
            this.albumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != photoListener) {
                        photoListener.selectPhotoFromGallery();
                    } else if (BasePhotoActivity.this instanceof PhotoActionListener) {
                        ((PhotoActionListener) BasePhotoActivity.this).selectPhotoFromGallery();
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            this.cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The camera permission goes through AndPermission. The rationale step simply
                    // resumes the request, and only onSucceed calls the take photo action.
                    AndPermission.with(BasePhotoActivity.this)
                            .permission(PermissionGroup.CAMERA)
                            .rationale((requestCode, request) -> request.resume())
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                                    if (null != photoListener) {
                                        photoListener.onClickTakePhoto();
                                    } else if (BasePhotoActivity.this instanceof PhotoActionListener) {
                                        ((PhotoActionListener) BasePhotoActivity.this).onClickTakePhoto();
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                    // A denied camera permission only shows a toast; no action
                                    // runs.
                                    showToast(getString(R.string.we_need_phone_permissions_or_cannot_to_use));
                                }
                            }).start();
                    // dismiss does not wait for the permission answer, so the callbacks can run
                    // after the dialog has closed.
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Cancel closes the dialog and then notifies dismissListener, just as back
                    // does.
                    dismiss();
                    if (null != dismissListener) {
                        dismissListener.onDismiss(PhotoPickerDialog.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Called when the picker is closed by back or by the cancel button, not when an action is
     * chosen.
     */
    public interface DismissCallback {
        void onDismiss(DialogInterface dialog);
    }
}
