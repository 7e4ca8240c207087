/*
 * Runs one capture-and-upload cycle per slot. takePhoto asks for the camera permission, records
 * the slot key and a fresh cache file, and starts the camera. onActivityResult then previews the
 * file and hands it, with the key, to the presenter. upLoadPictureSuccess stores the returned url
 * in that slot's field and refreshes the counter. takingKey and photoFile are shared across these
 * steps and survive activity recreation through the saved instance state.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaMaintainData;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.io.File;
import java.util.List;

import app.common.ThrottleGuard;
import app.presenter.SolteRiaMaintainPresenter;
import app.solteria.contract.MaintainDataContract;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

/**
 * 上传提车照: the user photographs the car from the front, the side and the rear. Each photo is
 * uploaded as soon as it is taken; confirm returns the three urls, comma separated, to the confirm
 * page under "car_img_url" with result code 112 (the page opened it with request code 111).
 */
public class SolteRiaUploadImgActivity extends BaseActivity<SolteRiaMaintainPresenter> implements MaintainDataContract.MaintainDataView {

    /**
     * Result code passed to setResult on confirm in place of RESULT_OK.
     */
    public static final int RESULT_UPLOADED = 112;
    /**
     * Request code for the camera intent; onActivityResult ignores results with any other code.
     */
    public static final int REQUEST_TAKE_PHOTO = 1201;
    /**
     * Slot keys: they pick the url field and preview image, are sent to the presenter with each
     * upload, and form part of each photo's file name.
     */
    public static final String KEY_MAIN = "main";
    public static final String KEY_ASSISTANT = "assistant";
    public static final String KEY_BACKGROUND = "background";

    public TypefaceTextView tvTitle;
    public TypefaceTextView tvTakePhotoNum;
    public TypefaceTextView tvSelectCarImg;
    public ImageView imgTakePhotoMian;
    public RelativeLayout rlTakePhotoMian;
    public ImageView imgTakePhotoAssistant;
    public RelativeLayout rlTakePhotoAssistant;
    public ImageView imgTakePhotoBackground;
    public RelativeLayout rlTakePhotoBackground;
    public TypefaceTextView tvConfirm;

    public String orderId;
    /**
     * These start empty so that uploadedCount reads 0 until a url arrives.
     */
    public String mainUrl = "";
    public String assistantUrl = "";
    public String backgroundUrl = "";
    /** The slot being photographed and the file the camera writes to. */
    public String takingKey;
    public File photoFile;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_solte_ria_upload_img;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        // A recreated activity restores the slot and file of a capture in progress, so a camera
        // result that arrives after recreation can still be matched to its slot.
        if (savedInstanceState != null) {
            takingKey = savedInstanceState.getString("takingKey");
            String photoPath = savedInstanceState.getString("photoPath");
            // The path is saved only when a file existed; if it is absent, photoFile stays null
            // and onActivityResult ignores the result.
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("takingKey", takingKey);
        if (photoFile != null) {
            outState.putString("photoPath", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void initViews() {
        // The presenter must exist before any photo result arrives, since onActivityResult calls
        // uploadPicture on it.
        presenter = new SolteRiaMaintainPresenter(this);
        // On a fresh screen this shows 0/3 with confirm disabled.
        refreshState();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_take_photo_mian:
                takePhoto(KEY_MAIN);
                break;
            case R.id.rl_take_photo_assistant:
                takePhoto(KEY_ASSISTANT);
                break;
            case R.id.rl_take_photo_background:
                takePhoto(KEY_BACKGROUND);
                break;
            case R.id.tv_confirm:
                // With main, side and rear urls m, s and r, the result extra is "m,s,r", always in
                // main, assistant, background order.
                if (ThrottleGuard.shouldTrigger(R.id.tv_confirm) && uploadedCount() == 3) {
                    Intent data = new Intent();
                    data.putExtra("car_img_url", mainUrl + "," + assistantUrl + "," + backgroundUrl);
                    setResult(RESULT_UPLOADED, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the system camera for one slot once the camera permission is granted.
     */
    public final void takePhoto(final String key) {
        AndPermission.with(this).permission("android.permission.CAMERA").callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // The slot is recorded only once permission is granted, so a denied request leaves
                // the previous capture state untouched.
                takingKey = key;
                // A new timestamped name for each capture, such as car_main_<millis>.jpg, keeps a
                // retake from writing over the file of an earlier one.
                photoFile = new File(getCacheDir(), "car_" + key + "_" + System.currentTimeMillis() + ".jpg");
                // The authority must match a FileProvider declared for the app; otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(SolteRiaUploadImgActivity.this, "com.jaldelin.dalvivo.fileprovider", photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // When no app can handle the capture intent, the user sees the failure message
                // instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                } else {
                    DialogUtil.ToastMessage(getString(R.string.upload_fail_try_it_again));
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                DialogUtil.ToastMessage(getString(R.string.need_camera_premission));
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All checks must pass: a cancelled capture, a missing file or a lost slot key skips both
        // the preview and the upload.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK
                && photoFile != null && photoFile.exists() && takingKey != null) {
            // The local file is previewed at once, but the slot counts towards 3 only after the
            // presenter reports a url.
            ImageView target = imageFor(takingKey);
            if (target != null) {
                Glide.with(this).load(photoFile).into(target);
            }
            // The key is passed along so the success callback knows which slot the url belongs to.
            presenter.uploadPicture(photoFile, takingKey);
        }
    }

    /**
     * An unknown key yields null, which onActivityResult treats as no preview.
     */
    public final ImageView imageFor(String key) {
        if (KEY_MAIN.equals(key)) {
            return imgTakePhotoMian;
        } else if (KEY_ASSISTANT.equals(key)) {
            return imgTakePhotoAssistant;
        } else if (KEY_BACKGROUND.equals(key)) {
            return imgTakePhotoBackground;
        }
        return null;
    }

    /**
     * With only main and background set this returns 2, so the screen shows 2/3 and confirm stays
     * disabled.
     */
    public final int uploadedCount() {
        int count = 0;
        if (!TextUtils.isEmpty(mainUrl)) count++;
        if (!TextUtils.isEmpty(assistantUrl)) count++;
        if (!TextUtils.isEmpty(backgroundUrl)) count++;
        return count;
    }

    /** Shows "n/3" and enables confirm once all three photos are uploaded. */
    public final void refreshState() {
        int count = uploadedCount();
        tvTakePhotoNum.setText(count + "/3");
        tvConfirm.setEnabled(count == 3);
    }

    /**
     * The presenter hands back the slot key it was given together with the uploaded image.
     */
    @Override
    public void upLoadPictureSuccess(String key, UploadImage uploadImage) {
        String url = uploadImage.getUrl();
        // An empty or null url leaves the slot unset, so the count and the confirm state stay as
        // they were.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A key that matches no slot stores nothing, yet the state is still refreshed below.
        if (KEY_MAIN.equals(key)) {
            mainUrl = url;
        } else if (KEY_ASSISTANT.equals(key)) {
            assistantUrl = url;
        } else if (KEY_BACKGROUND.equals(key)) {
            backgroundUrl = url;
        }
        // The count is recomputed from the url fields, so a retake replaces its slot's url without
        // raising the count.
        refreshState();
    }

    @Override
    public void setSolteRiaMaintainData(SolteRiaMaintainData data) {
    }

    @Override
    public void upLoadUrlSuccess() {
    }
}
