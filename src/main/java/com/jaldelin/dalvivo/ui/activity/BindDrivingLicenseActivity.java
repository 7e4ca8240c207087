/*
 * Gathers a driving licence's front and back images plus an archive number and submits them as one
 * DrivingReqBean. Tapping the front starts the OCR camera. onRecSuccess copies the recognised
 * fields into reqBean, writes the card image to a cache file and uploads it. Tapping or
 * long-pressing the back opens a photo picker, and takeSuccess uploads the chosen image.
 * currentViewId is shared state that routes each upload response to the front or back slot,
 * storing the returned server path and URL. Commit needs both stored paths and an archive number
 * before it sends reqBean.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.base.BaseOcrActivity;
import com.jaldelin.dalvivo.core.base.BasePhotoActivity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.model.binddriving.bean.DrivingReqBean;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.PrefUtil;
import org.devio.takephoto.model.TResult;

import dalravex.exocrengine.EXDRCardResult;
import dalravex.exocrengine.EXIDCardResult;
import android.graphics.Bitmap;

import java.io.File;

public class BindDrivingLicenseActivity extends BaseOcrActivity implements BasePhotoActivity.PhotoActionListener {
    @BindView(R.id.back)
    ImageView back;//反面
    @BindView(R.id.front)
    ImageView front;//正面
    /**
     * The most recent temporary jpg in the external cache, from the OCR image or a camera capture;
     * the upload listener deletes it once a response arrives.
     */
    public File file;
    @BindView(R.id.fristDate_et)
    TextView fristDateEt;//首次领证时间
    @BindView(R.id.driver_type_spinner)
    TextView driverTypeSpinner;//准驾类型
    @BindView(R.id.validity_year_et)
    TextView validityYearEt; //合格验证有效期
    @BindView(R.id.archives_et)
    EditText archivesEt;//档案编号
    /**
     * Holds the id of the image view whose upload is pending; clicks and long clicks set it, and
     * only ocrUploadListener reads it.
     */
    private int currentViewId;
    /**
     * One instance gathers OCR fields, uploaded paths, URLs and the archive number over the
     * screen's life, so later uploads overwrite only their own slot.
     */
    private DrivingReqBean reqBean = new DrivingReqBean();


    /**
     * Upload response handler: the "filePath" value is what commit later requires, and the "url"
     * value only decides the toast and which image Glide shows.
     */
    private Response.Listener<ResponseEntity> ocrUploadListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // Removes the temp file after a successful upload response; it is not removed on the
            // error path.
            if (file != null) {
                FileUtil.deleteFile(file);
            }
            // Compared against view ids rather than the constants, so a response with
            // currentViewId still 0 matches neither branch and only dismisses progress.
            if (currentViewId == front.getId()) {
                reqBean.setOcr_license_O((response.modelData.get("filePath").toString()));
                reqBean.setOcr_license_O_url(response.modelData.get("url").toString());
                if (!CheckLogicUtil.isEmpty(reqBean.getOcr_license_O_url())) {
                    DialogUtil2.showToast(BindDrivingLicenseActivity.this, "上传成功");
                    Glide.with(BindDrivingLicenseActivity.this)
                            .load(reqBean.getOcr_license_O_url())
                            .placeholder(R.drawable.bg_driving_license_front)
                            .error(R.drawable.bg_driving_license_front)
                            .into(front);
                } else {
                    DialogUtil2.showToast(BindDrivingLicenseActivity.this, "上传失败");
                }

            } else if (currentViewId == back.getId()) {
                reqBean.setOcr_license_C((response.modelData.get("filePath").toString()));
                reqBean.setOcr_license_C_url(response.modelData.get("url").toString());
                if (!CheckLogicUtil.isEmpty(reqBean.getOcr_license_C_url())) {
                    DialogUtil2.showToast(BindDrivingLicenseActivity.this, "上传成功");
                    Glide.with(BindDrivingLicenseActivity.this)
                            .load(reqBean.getOcr_license_C_url())
                            .placeholder(R.drawable.bg_driving_license_back)
                            .error(R.drawable.bg_driving_license_back)
                            .into(back);
                } else {
                    DialogUtil2.showToast(BindDrivingLicenseActivity.this, "上传失败");
                }

            }

        }
    };

    /**
     * 提交驾照信息成功
     */
    private Response.Listener<ResponseEntity> commitListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            DialogUtil2.showToast(BindDrivingLicenseActivity.this, "已提交审核");
            onBackPressed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_driving_license);
        // Must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);
    }

    /**
     * Preloads existing licence images from the "license_O" and "license_C" extras for display
     * only; reqBean is not filled, so commit still needs fresh uploads of both sides.
     */
    public void initData() {
        String licenseO = getIntent().getStringExtra("license_O");
        String licenseC = getIntent().getStringExtra("license_C");
        if (!CheckLogicUtil.isEmpty(licenseO)) {
            Glide.with(this).load(licenseO)
                    .placeholder(R.drawable.bg_driving_license_front)
                    .error(R.drawable.bg_driving_license_front)
                    .into(front);
        }
        if (!CheckLogicUtil.isEmpty(licenseC)) {
            Glide.with(this).load(licenseC).
                    placeholder(R.drawable.bg_driving_license_back)
                    .error(R.drawable.bg_driving_license_back)
                    .into(back);
        }

    }

    /**
     * 长按显示选择照片dialog
     */
    @OnLongClick({R.id.back, R.id.front})
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.front:
                currentViewId = view.getId();
                new BasePhotoActivity.PhotoPickerDialog(this).show();
                break;
        }
        return true;
    }

    @OnClick({R.id.front, R.id.back, R.id.back_iv, R.id.fristDate_et, R.id.commit, R.id.validity_et, R.id.driver_type_spinner, R.id.validity_year_et})
    public void onClick(View view) {

        switch (view.getId()) {

            // The back side goes through the photo picker, while the front uses the OCR camera;
            // the argument 3 is passed through as is.
            case R.id.back:
                new BasePhotoActivity.PhotoPickerDialog(BindDrivingLicenseActivity.this).show();
                currentViewId = back.getId();
                break;
            case R.id.front:
                startOrcIDCamera(3);
                currentViewId = front.getId();
                break;

            case R.id.commit:

                // Checks the front path, then the back path, then the archive number, and stops at
                // the first missing one with a toast and no request.
                if (CheckLogicUtil.isEmpty(reqBean.getOcr_license_O())) {
                    DialogUtil2.showToast(this, getString(R.string.error_drivinglicense_front));
                    break;
                } else if (CheckLogicUtil.isEmpty(reqBean.getOcr_license_C())) {
                    DialogUtil2.showToast(this, getString(R.string.error_drivinglicense_back));
                    break;
                } else if (CheckLogicUtil.isEmpty(archivesEt.getText().toString())) {
                    DialogUtil2.showToast(this, "请输入正确的档案编号！");
                    break;
                }

                // Only the archive number is copied from the form; the date, driver-type and
                // validity text views are not read, so reqBean carries what OCR and the uploads
                // put in.
                getProgressDialog().show();
                reqBean.setArchiveID(archivesEt.getText().toString());
                commitLicense(reqBean);
                break;
            case R.id.back_iv:
                finish();
                break;

            case R.id.validity_year_et:
                // Shows the entries of R.array.validityYear and writes the chosen text into
                // validityYearEt.
                new MaterialDialog.Builder(this)
                        .items(R.array.validityYear)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                validityYearEt.setText(text);
                            }
                        })
                        .show();
                break;

            case R.id.fristDate_et:
                // The OK callback is attached after show() and reads the picker only when pressed;
                // month index 2 becomes 3, and values are not zero-padded.
                final MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .customView(R.layout.dialog_datepicker, false)
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .build();
                dialog.show();

                final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker);
                dialog.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // DatePicker months are zero-based
                        fristDateEt.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                });
                break;
            case R.id.validity_et:
                // validity_et has no bound field, so the view is looked up by id when the date is
                // confirmed.
                final MaterialDialog dialog2 = new MaterialDialog.Builder(this)
                        .customView(R.layout.dialog_datepicker, false)
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .build();
                dialog2.show();

                final DatePicker datePicker2 = (DatePicker) dialog2.findViewById(R.id.datePicker);
                dialog2.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // DatePicker months are zero-based
                        ((TextView) findViewById(R.id.validity_et)).setText(datePicker2.getYear() + "-" + (datePicker2.getMonth() + 1) + "-" + datePicker2.getDayOfMonth());
                    }
                });
                break;
            case R.id.driver_type_spinner:
                // Shows the entries of R.array.driverType and writes the chosen text into
                // driverTypeSpinner.
                new MaterialDialog.Builder(this)
                        .items(R.array.driverType)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                driverTypeSpinner.setText(text);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Progress is shown before super handles the result, so it covers the upload that follows;
        // the upload listener, takeFail and takeCancel dismiss it.
        getProgressDialog().show();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecSuccess(int errorCode, EXDRCardResult result) {
        // A null result is ignored, so nothing is uploaded for that scan.
        if (result != null) {
            reqBean.setOcr_licenseID(result.szCardID);
            reqBean.setOcr_name(result.szName);
            reqBean.setOcr_sex(result.szSex);
            reqBean.setOcr_nationality(result.szNation);
            reqBean.setOcr_birthday(result.szBirth);
            reqBean.setOcr_address(result.szAddress);
            reqBean.setOcr_fristDate(result.szIssue);
            reqBean.setOcr_driverType(result.szClass);
            reqBean.setOcr_validityDate(result.szValid);
            // Of the recognised fields only the first-issue date is shown on screen; the rest go
            // straight into reqBean.
            fristDateEt.setText(reqBean.getOcr_fristDate());
            // Named by the current millisecond time inside the external cache dir, with the parent
            // created if missing.
            file = new File(getExternalCacheDir(), System.currentTimeMillis()+".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // The bitmap must be written before recycle(); afterwards the reference is cleared so
            // it cannot be reused.
            FileUtil.Bitmap2File(result.stdCardIm, file);
            result.stdCardIm.recycle();
            result.stdCardIm = null;
            uploadLicensePhoto(file.getPath());
        }
    }

    @Override
    public void onRecSuccess(int errorCode, EXIDCardResult result) {
        // Only the driving license is scanned on this screen.
    }

    @Override
    public void onRecCanceled(int errorCode) {
    }

    @Override
    public void onRecFailed(int errorCode, Bitmap bitmap) {
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed image path; the file field itself was set earlier in
        // onClickTakePhoto when the camera was used.
        uploadLicensePhoto(result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        DialogUtil2.dismissDialog(getProgressDialog());
        DialogUtil2.showToast(this, msg);

    }

    @Override
    public void takeCancel() {
        DialogUtil2.dismissDialog(getProgressDialog());
    }

    /**
     * 上传驾照图片
     */
    private void uploadLicensePhoto(String path) {
        // An empty path skips the upload; the user's phone is read from prefs with "" as the
        // default.
        if (!CheckLogicUtil.isEmpty(path))
            ApiClient.uploadDrivingLicense(this, PrefUtil.getString(this, PrefUtil.PrefKey.USER_PHONE, ""), new File(path), ocrUploadListener, getCommonErrorListener());

    }

    /**
     * 提交驾照信息
     *
     * @param reqBean 请求实体类
     */
    public void commitLicense(DrivingReqBean reqBean) {
        // Uses the base class's submit error listener rather than the common one used for uploads.
        ApiClient.commitDrivingLicense(this, reqBean, commitListener, getSubmitErrorListener());
    }

    @Override
    public void onClickTakePhoto() {
        // Kept in the file field so the upload listener can delete the capture after it is sent.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        takePhotoPath(file);
    }

    @Override
    public void selectPhotoFromGallery() {
        chosePhotoFromGallery();
    }

}
