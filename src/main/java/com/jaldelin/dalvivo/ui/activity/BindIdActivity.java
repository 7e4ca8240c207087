/*
 * Lets the user photograph the front and back of an identity card, upload each image, and submit
 * the card details with a typed name and ID number. When the OCR engine reports a kernel version,
 * a tap on a card side runs card recognition, which fills the text fields and saves the cropped
 * card bitmap to a file. Otherwise, or on a long press, the camera is opened through the TakePhoto
 * helper. Both paths end in uploadImage, whose callback uses currentImageView to decide whether
 * the returned URL and server path belong to the front or the back. Submitting requires both URLs,
 * which survive recreation through the saved instance bundle.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.permission.PermissionCallback;
import com.jaldelin.dalvivo.permission.PermissionUtil;
import com.jaldelin.dalvivo.core.listener.ErrorListener;
import com.jaldelin.dalvivo.core.listener.RequestError;
import com.jaldelin.dalvivo.util.FileUtils;
import com.jaldelin.dalvivo.util.PhotoFileUtil;
import com.jaldelin.dalvivo.util.PreferenceUtils;
import app.common2.StringUtil;
import com.jaldelin.dalvivo.util.ToastUtils;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jph.takephoto.model.TResult;

import dalravex.exocrengine.EXIDCardResult;
import dalravex.engine.EngineManager;
import dalravex.idcard.IDCardManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 实名认证，上传身份证。
 */
public class BindIdActivity extends BasePhotoActivity implements View.OnClickListener, View.OnLongClickListener, IDCardManager.IDCallBack {

    // 身份证正面图片
    private ImageView frontImageView;
    // 身份证背面图片
    private ImageView backImageView;
    /**
     * Marks which card side the capture or upload in progress belongs to. It is set on every side
     * click or long click before capture starts, and uploadCallback and PhotoSourceDialog compare
     * it by identity; while it is null, an upload response updates neither side.
     */
    private ImageView currentImageView;

    // 返回
    private ImageButton backButton;

    // 前景照名称
    private String frontPhotoName = "";
    // 背景照名称
    private String backPhotoName = "";

    // 前景照存放目录
    private File frontPhotoDir = null;
    // 背景照存放目录
    private File backPhotoDir = null;

    // 前景照URL
    private String frontImageUrl = "";
    // 背景照URL
    private String backImageUrl = "";

    // 前景照file
    private File frontPhotoFile = null;
    // 背景照file
    private File backPhotoFile = null;

    private String pendingPhotoName = "";
    // 上传照片key
    private List<String> uploadKeys = new ArrayList<String>();
    // 上传照片值
    private List<File> uploadFiles = new ArrayList<File>();
    /**
     * Filled from the OCR name in onRecSuccess and read again on submit, so the user can correct a
     * misread value before committing.
     */
    private EditText nameEditText;
    private EditText idNumberEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine is only initialised when scanning is enabled, and onDestroy applies the same
        // check before finishEngine, so init and teardown stay paired.
        if (isIdCardScanEnabled()) {
            EngineManager.getInstance().initEngine(this);
            IDCardManager.getInstance().setShowLogo(false);
            IDCardManager.getInstance().setShowPhoto(false);
        }
        // Restores both display URLs and both server paths so the submit check still passes after
        // the activity is recreated; the keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            frontImageUrl = savedInstanceState.getString("shenfenzhengImg");
            backImageUrl = savedInstanceState.getString("shenfenzhengImg_back");
            return_cardImg_B = savedInstanceState.getString("return_cardImg_B");
            return_cardImg_F = savedInstanceState.getString("return_cardImg_F");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empty values are not written, so a missing key makes getString in onCreate return null
        // for that field.
        if (!StringUtil.isEmpty(frontImageUrl)) {
            outState.putString("shenfenzhengImg", frontImageUrl);
        }
        if (!StringUtil.isEmpty(backImageUrl)) {
            outState.putString("shenfenzhengImg_back", backImageUrl);
        }
        if (!StringUtil.isEmpty(return_cardImg_B)) {
            outState.putString("return_cardImg_B", return_cardImg_B);
        }
        if (!StringUtil.isEmpty(return_cardImg_F)) {
            outState.putString("return_cardImg_F", return_cardImg_F);
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bind_id);
    }

    @Override
    public void findViewById() {
        // createWaitDialog must run here, before onClick or onActivityResult can call
        // waitDialog.show().
        backButton = (ImageButton) findViewById(R.id.back_iv);
        frontImageView = (ImageView) findViewById(R.id.front);
        backImageView = (ImageView) findViewById(R.id.back);
        nameEditText = (EditText) findViewById(R.id.name_et);
        idNumberEditText = (EditText) findViewById(R.id.id_et);
        createWaitDialog();
    }

    @Override
    public void initData() {
        // These intent extras are images already on record and are only shown as previews; they do
        // not set frontImageUrl or backImageUrl, so submitting still needs fresh uploads of both
        // sides.
        cardImg_F = getIntent().getStringExtra("cardImg_F");
        cardImg_B = getIntent().getStringExtra("cardImg_B");
        if (!StringUtil.isEmpty(cardImg_F)) {
            Glide.with(this).load(cardImg_F).placeholder(R.drawable.bg_id_front).error(R.drawable.bg_id_front).into(frontImageView);
        }
        if (!StringUtil.isEmpty(cardImg_B)) {
            Glide.with(this).load(cardImg_B).placeholder(R.drawable.bg_id_back).error(R.drawable.bg_id_back).into(backImageView);
        }

    }

    @Override
    public void initListener() {
        // Each card side gets both listeners: a click tries OCR first, and a long press always
        // uses the plain camera.
        frontImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        frontImageView.setOnLongClickListener(this);
        backImageView.setOnLongClickListener(this);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
    }

    /**
     * Returning true consumes the long press, so the click handler does not also start recognition
     * for the same touch.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                currentImageView = backImageView;
                openCamera();
                break;
            case R.id.front:
                currentImageView = frontImageView;
                openCamera();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                currentImageView = backImageView;
                if (isIdCardScanEnabled()) {
                    // Without camera permission a request with code 4002 is made and its result
                    // goes to permissionCallback; granting does not start recognition itself, so
                    // the next tap does.
                    if (PermissionUtil.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
                        // The back side passes false here, while the front side below passes true;
                        // the recognition result comes back through onRecSuccess on this activity.
                        IDCardManager.getInstance().recognizeWithSide(this, this, false);
                    } else {
                        PermissionUtil.with(this)
                                .requestCode(4002)
                                .permissions(new String[]{Manifest.permission.CAMERA})
                                .request();
                    }
                } else {
                    openCamera();
                }
                break;
            case R.id.front:
                currentImageView = frontImageView;
                if (isIdCardScanEnabled()) {
                    if (PermissionUtil.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
                        IDCardManager.getInstance().recognizeWithSide(this, this, true);
                    } else {
                        PermissionUtil.with(this)
                                .requestCode(4002)
                                .permissions(new String[]{Manifest.permission.CAMERA})
                                .request();
                    }
                } else {
                    openCamera();
                }
                break;
            case R.id.commit:
                // The checks run in order, front URL, then back URL, then name, so only the first
                // missing item is reported.
                if (StringUtil.isEmpty(frontImageUrl)) {
                    ToastUtils.show(this, getString(R.string.error_idcard_front));
                } else if (StringUtil.isEmpty(backImageUrl)) {
                    ToastUtils.show(this, getString(R.string.error_idcard_back));
                } else if (StringUtil.isEmpty(nameEditText.getText().toString())) {
                    ToastUtils.show(this, "姓名不能为空");
                } else if (!idNumberEditText.getText().toString().matches("")) {
                    ToastUtils.show(this, "");
                } else {
                    // The wait dialog stays up until commitCallback or errorCallback dismisses it.
                    waitDialog.show();
                    // The OCR-derived fields are still empty strings when recognition never ran,
                    // so a camera-only flow sends them empty; the return_cardImg values are set in
                    // uploadCallback together with the URLs checked above.
                    commitIdCard(return_cardImg_F, iDNation, return_cardImg_B, iDName, cardID, iDAddress, iDBirthday, iDValidityDate, iDSex, nameEditText.getText().toString(), idNumberEditText.getText().toString());
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A null path sends no request. Keys and files are paired by index in shared lists that
     * uploadCallback clears; the phone number comes from preferences and defaults to an empty
     * string.
     */
    private void uploadImage(String filePath) {
        if (filePath != null) {
            uploadKeys.add("file");
            uploadFiles.add(new File(filePath));
            ApiClient.uploadFiles(this, PreferenceUtils.getString(this, PreferenceUtils.PrefKey.USER_PHONE, ""), uploadKeys, uploadFiles, uploadCallback, errorCallback);
        }
    }

    // 我的认证页面上传图片返回值回调
    private Response.Listener<ResponseEntity> uploadCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            dismissWaitDialog();
            uploadKeys.clear();
            uploadFiles.clear();
            // Deletes the local temporary image held in file, set by openCamera or onRecSuccess,
            // once the upload has succeeded.
            if (file != null) {
                FileUtils.deleteFile(file);
            }
            // Routing depends on currentImageView still pointing at the side that started the
            // capture; the "url" value is used for display and the submit check, and "filePath" is
            // the server path sent on commit.
            if (currentImageView == frontImageView) {
                frontImageUrl = response.modelData.get("url").toString();
                return_cardImg_F = response.modelData.get("filePath").toString();
                if (!StringUtil.isEmpty(frontImageUrl)) {
                    ToastUtils.show(BindIdActivity.this, "");
                    Glide.with(BindIdActivity.this).load(frontImageUrl).placeholder(R.drawable.bg_id_front).error(R.drawable.bg_id_front).into(frontImageView);
                } else {
                    ToastUtils.show(BindIdActivity.this, "");
                }
            } else if (currentImageView == backImageView) {
                backImageUrl = response.modelData.get("url").toString();
                return_cardImg_B = response.modelData.get("filePath").toString();
                if (!StringUtil.isEmpty(backImageUrl)) {
                    ToastUtils.show(BindIdActivity.this, "");
                    Glide.with(BindIdActivity.this).load(backImageUrl).placeholder(R.drawable.bg_id_back).error(R.drawable.bg_id_back).into(backImageView);
                } else {
                    ToastUtils.show(BindIdActivity.this, "");
                }
            }
        }
    };

    // 我的认证页面提交身份证号码
    public void commitIdCard(String cardImg_F, String nation, String cardImg_B, String name, String sex, String idNo, String birthDay, String enddate, String adress, String name1, String idNo1) {
        // Passes all values through to ApiClient in the order received, with commitCallback on
        // success and the shared errorCallback on failure.
        ApiClient.commitIdCard(this, cardImg_F, nation, cardImg_B, name, sex, idNo, birthDay, enddate, adress, name1, idNo1, commitCallback, errorCallback);
    }

    private Response.Listener<ResponseEntity> commitCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            // A successful commit closes the activity, returning the user to the previous screen.
            dismissWaitDialog();
            ToastUtils.show(BindIdActivity.this, "");
            finish();
        }
    };

    private ErrorListener errorCallback = new ErrorListener() {
        @Override
        public void onError(RequestError error) {
            // Shared by upload and commit requests: it dismisses the wait dialog and then hands
            // the error to the base class's common handler.
            dismissWaitDialog();
            commonErrorListener.onError(error);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the conditional initEngine in onCreate.
        if (isIdCardScanEnabled()) {
            EngineManager.getInstance().finishEngine();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The wait dialog is shown for every activity result before the base class processes it;
        // takeSuccess hands off to the upload callbacks, and takeFail and takeCancel dismiss it.
        waitDialog.show();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed copy produced by TakePhoto, not the raw capture path.
        uploadImage(result.getImage().getCompressPath());

    }

    @Override
    public void takeFail(TResult result, String msg) {
        dismissWaitDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public void takeCancel() {
        dismissWaitDialog();
    }

    /**
     * Bottom-sheet chooser for the current side: gallery requests use codes 3003 and 3004, camera
     * requests use 3001 and 3002, for front and back respectively.
     */
    class PhotoSourceDialog extends Dialog {
        public PhotoSourceDialog(Context context) {
            super(context, R.style.car_belong_city_dialog_style);
        }

        private LinearLayout albumLayout;
        private LinearLayout cameraLayout;
        private FrameLayout cancelLayout;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.upload_personal_head_picture);
            setupWindow();
            findViews();
            bindClicks();
        }

        private void findViews() {
            albumLayout = (LinearLayout) findViewById(R.id.head_picture_from_album);
            cameraLayout = (LinearLayout) findViewById(R.id.head_picture_from_take_photo);
            cancelLayout = (FrameLayout) findViewById(R.id.cancle_upload_head_picture);
        }

        private void bindClicks() {
            albumLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentImageView == frontImageView) {
                        stepToChooseImg(3003);
                        dismiss();
                    } else if (currentImageView == backImageView) {
                        stepToChooseImg(3004);
                        dismiss();
                    }
                }
            });

            cameraLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera is only launched when external storage is mounted; otherwise the
                    // click does nothing and the dialog stays open, which also happens when no
                    // camera activity exists, since that exception is caught.
                    String photoStatus = Environment.getExternalStorageState();
                    if (currentImageView == frontImageView) {
                        if (photoStatus.equals(Environment.MEDIA_MOUNTED)) {
                            try {
                                // The file is named from the current millisecond time, so
                                // successive captures get distinct names.
                                frontPhotoName = String.valueOf((new Date()).getTime()) + ".png";
                                frontPhotoFile = new File(frontPhotoDir, frontPhotoName);
                                Uri photoUri = Uri.fromFile(frontPhotoFile);
                                stepToGetHeadPicture(BindIdActivity.this, 3001, photoUri);
                                dismiss();
                            } catch (ActivityNotFoundException ifNotFound) {
                            }
                        }
                    } else if (currentImageView == backImageView) {
                        if (photoStatus.equals(Environment.MEDIA_MOUNTED)) {
                            try {
                                backPhotoName = String.valueOf((new Date()).getTime()) + ".png";
                                backPhotoFile = new File(backPhotoDir, backPhotoName);
                                Uri photoUri = Uri.fromFile(backPhotoFile);
                                stepToGetHeadPicture(BindIdActivity.this, 3002, photoUri);
                                dismiss();
                            } catch (ActivityNotFoundException ifNotFound) {
                            }
                        }
                    }
                }
            });

            cancelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        private void setupWindow() {
            Window window = getWindow();
            window.setWindowAnimations(R.style.popwin_anim_style);

            WindowManager.LayoutParams params = window.getAttributes();
            // Makes the dialog span the full display width and anchors it to the bottom of the
            // screen.
            params.width = getWindowManager().getDefaultDisplay().getWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * file is the temporary image shared by openCamera and onRecSuccess, which write it, and
     * uploadCallback, which deletes it; result keeps the most recent recognition result.
     */
    public EXIDCardResult result;
    public File file;
    public Uri imageUri;
    public String return_cardImg_F;
    public String return_cardImg_B;
    /**
     * The recognition fields start as empty strings and are sent unchanged on commit unless
     * onRecSuccess fills them.
     */
    public String cardID = "";
    public String iDSex = "";
    public String iDName = "";
    public String iDBirthday = "";
    public String iDNation = "";
    public String iDAddress = "";
    public String iDValidityDate = "";
    public String cardImg_F;
    public String cardImg_B;
    /**
     * Creates a time-named jpg in the photo directory, creating parent folders first, and asks
     * TakePhoto to capture into it; the outcome arrives in takeSuccess, takeFail or takeCancel.
     */
    private void openCamera() {
        // 创建File对象，用于存储拍照后的图片
        file = new File(PhotoFileUtil.getPhotoDir(this), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        imageUri = Uri.fromFile(file);
        getTakePhoto().onPickFromCapture(imageUri);

    }

    @Override
    public void onRecSuccess(int errorCode, EXIDCardResult recResult) {
        // A null result is ignored, so no file is written and no upload starts.
        if (recResult != null) {
            result = recResult;
            // Type 1 results fill the personal fields and type 2 only the validity date. After
            // scanning the front and then the back, the text fields therefore still show the name
            // and number from the front scan.
            if (result.type == 1) {
                cardID = result.cardnum;
                iDSex = result.sex;
                iDName = result.name;
                iDBirthday = result.birth;
                iDNation = result.nation;
                iDAddress = result.address;
            } else if (result.type == 2) {
                iDValidityDate = result.validdate;
            }

            nameEditText.setText(iDName);
            idNumberEditText.setText(cardID);

            // The cropped card bitmap is written to a fresh file, then recycled and cleared to
            // free its memory before the upload; reusing file lets uploadCallback delete it
            // afterwards.
            file = new File(PhotoFileUtil.getPhotoDir(this), System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileUtils.saveBitmap(result.stdCardIm, file);
            result.stdCardIm.recycle();
            result.stdCardIm = null;
            uploadImage(file.getPath());
        }
    }

    @Override
    public void onRecCanceled(int errorCode) {
    }

    @Override
    public void onRecFailed(int errorCode, Bitmap bitmap) {
    }

    /**
     * ID card scanning needs the OCR engine; without it (no kernel version) the photo is taken
     * with the camera instead.
     */
    private boolean isIdCardScanEnabled() {
        return !TextUtils.isEmpty(EngineManager.getInstance().getKernelVersion());
    }

    /** Opens the gallery; the picked image comes back to onActivityResult with requestCode. */
    private void stepToChooseImg(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /** Opens the camera, which writes the photo to photoUri. */
    private void stepToGetHeadPicture(android.app.Activity activity, int requestCode, Uri photoUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCameraDenied() {
        // Shown when the recognition component reports that camera access was refused.
        ToastUtils.show(this, "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class runs first, then PermissionUtil routes the result by request code to
        // permissionCallback.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            // On refusal a dialog is shown: the positive button opens this app's system settings
            // page through a package URI, and the negative button closes the activity.
            new MaterialDialog.Builder(BindIdActivity.this)
                    .title("")
                    .content("我们需要获取相机权限，否则您将无法正常使用" + getResources().getString(R.string.app_name))
                    .positiveText("")
                    .negativeText("")
                    .canceledOnTouchOutside(true)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    })
                    .show();
        }
    };
}
