/*
 * Runs a real-name identity verification screen. The user captures the ID card front and back, a
 * handheld photo, and types a name and ID number. Every capture path, whether OCR camera, plain
 * photo or gallery, ends in uploadImageFile. The presenter's upload result returns to
 * uploadImageSuccess, which uses pendingViewId to decide which idReqBean fields and image view to
 * fill. showViewID and showViewFace switch between the ID-entry layout and the face-liveness
 * layout. The face step launches MyLivenessActivity and uploads the image path it returns.
 * dealFail maps server error codes to layout changes and dialogs.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.bindid.bean.IDReqBean;
import com.jaldelin.dalvivo.module.base.activity.BasePhotoActivity;
import com.jaldelin.dalvivo.module.person.BindIdContract;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.person.presenter.BindIdPresenter;
import com.jaldelin.dalvivo.ui.activity.MyLivenessActivity;
import com.jaldelin.dalvivo.util.DialogUtil;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.UserPrefs;
import org.devio.takephoto.model.TResult;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import dalravex.exocrengine.EXDRCardResult;
import dalravex.exocrengine.EXIDCardResult;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All capture callbacks in this class share the file, pendingViewId and idReqBean fields, so they
 * assume one capture is in flight at a time.
 */
public class BindIdActivity extends BaseOcrNewActivity<BindIdPresenter> implements BasePhotoActivity.PhotoActionListener, BindIdContract.BindIdView {
    @BindView(R.id.bind_back)
    ImageView back;
    @BindView(R.id.bind_front)
    ImageView front;
    @BindView(R.id.front_state)
    ImageView frontState;
    @BindView(R.id.back_state)
    ImageView backState;
    @BindView(R.id.dalvivo_title)
    TextView tvTitle;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.id_et)
    EditText idEt;
    @BindView(R.id.bind_id_btn_next)
    TextView btnNext;
    @BindView(R.id.bind_id_tvFace)
    TextView tvFace;
    @BindView(R.id.bind_id_linEdit)
    LinearLayout LinEdit;
    @BindView(R.id.bind_id_linPhoto)
    LinearLayout LinPhoto;
    @BindView(R.id.bind_id_relaFace)
    RelativeLayout RelaFace;
    @BindView(R.id.bind_id_tvFaceName)
    TextView tvFaceNme;
    @BindView(R.id.bind_id_ImgFaceState)
    ImageView ImgFaceState;
    @BindView(R.id.bind_id_ImgState)
    ImageView ImgIdState;
    @BindView(R.id.rela_bind)
    RelativeLayout RelaBind;
    @BindView(R.id.bind_id_face_state)
    TextView tvFaceState;
    @BindView(R.id.iv_hand_phone)
    ImageView mIvHandPhone;
    @BindView(R.id.iv_hand_state)
    ImageView mIvHandState;

    /**
     * onActivityResult only handles results carrying this request code together with result code
     * 108.
     */
    private static final int REQUEST_CODE_LIVENESS = 1208;

    /**
     * Collects OCR fields and uploaded image URLs across separate captures. commitIdCard adds the
     * typed name and ID before submission, and error code 1804 resets the three image URLs to "".
     */
    private IDReqBean idReqBean = new IDReqBean();
    /**
     * stripChars hands this to String.replaceAll, so its contents are read as regular-expression
     * syntax, not as a literal list of characters.
     */
    private String invalidChars = "";
    /**
     * Target of the current camera photo or saved OCR card image; every capture replaces it with a
     * new timestamp-named .jpg in the external cache directory.
     */
    public File file;
    /**
     * Id of the view (bind_front, bind_back or iv_hand_phone) whose capture is in progress; it is
     * set before the camera or picker starts and read when the upload returns.
     */
    private int pendingViewId;
    /**
     * Local image path reported by the liveness activity, which is then uploaded as the face
     * image.
     */
    private String faceFilePath;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_bind_id;
    }

    @Override
    public void initData2(Bundle args) {

    }

    @Override
    public void initViews() {
        // The presenter must exist before queryBindState runs; initData then attaches the input
        // watchers.
        presenter = new BindIdPresenter(this, this);
        showProgressDialog();
        presenter.queryBindState();
        initData();
    }


    public void initData() {
        tvTitle.setText(R.string.title_real_name_authentication);

        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // 将输入的非法字符清除掉
                String afterStr = stripChars(invalidChars, str);
                // The watcher is detached while s.replace runs, because that edit would otherwise
                // call afterTextChanged again recursively; it is re-attached afterwards.
                nameEt.removeTextChangedListener(this);
                s.replace(0, s.length(), afterStr.trim());
                nameEt.addTextChangedListener(this);
                // The length is measured before stripping and trimming, and only names longer than
                // two characters refresh the button; shorter edits leave its previous state.
                if (str.length() > 2) {
                    updateNextButtonState();
                }
            }
        });

        idEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detached so that setText does not re-enter this watcher; setSelection then puts
                // the cursor back at the end of the text.
                idEt.removeTextChangedListener(this);
                String trim = idEt.getText().toString();
                idEt.setText(trim);
                idEt.setSelection(trim.length());
                int length = idEt.getText().toString().length();
                // The button is re-evaluated only when the text is exactly 15 or 18 characters
                // long; any other length keeps its last state.
                if (length == 15 || length == 18) {
                    updateNextButtonState();
                }
                idEt.addTextChangedListener(this);
            }
        });
    }

    /**
     * 更新界面上的下一步按钮的状态
     */
    private void updateNextButtonState() {
        // Enables the button only when the front, back and handheld image URLs are all non-empty,
        // the name is non-empty and the ID text passes the matches test; any other case disables
        // it and gives it the cancel-style background.
        if (!CheckLogicUtil.isEmpty(idReqBean.getOcr_cardImg_f()) && !CheckLogicUtil.isEmpty(idReqBean.getOcr_cardImg_b())
                && !CheckLogicUtil.isEmpty(idReqBean.getHand_Img()) && !CheckLogicUtil.isEmpty(nameEt.getText().toString()) && idEt.getText().toString().matches("")) {
            btnNext.setBackgroundResource(R.drawable.btn_main_new_normal);
            btnNext.setEnabled(true);
        } else {
            btnNext.setBackgroundResource(R.drawable.btn_cancel_order_confirm);
            btnNext.setEnabled(false);
        }
    }

    private String stripChars(String regex, String str) {
        // replaceAll removes every match of the pattern, not just the first.
        return str.replaceAll(regex, "");
    }

    /**
     * 显示人脸识别view
     */
    @Override
    public void showViewFace() {
        // The ID step is shown as authenticated and the button is enabled with no checks. onClick
        // picks its branch by comparing the button label with R.string.btn_next, so the label set
        // here decides which branch runs.
        RelaBind.setVisibility(View.VISIBLE);
        LinPhoto.setVisibility(View.GONE);
        LinEdit.setVisibility(View.GONE);
        RelaFace.setVisibility(View.VISIBLE);
        tvFace.setVisibility(View.VISIBLE);
        btnNext.setText(R.string.bind_id_enable_it);
        ImgIdState.setImageResource(R.drawable.icon_authenticated);
        // getDimension returns pixels as a float, which is truncated to int. Here both status
        // icons get 15dip, while showViewID shrinks the face icon to 12dip.
        int dimen_15_dip = (int) getResources().getDimension(R.dimen.dimen_15_dip);
        ImgIdState.setLayoutParams(new LinearLayout.LayoutParams(dimen_15_dip, dimen_15_dip));
        ImgFaceState.setLayoutParams(new LinearLayout.LayoutParams(dimen_15_dip, dimen_15_dip));
        ImgFaceState.setImageResource(R.drawable.icon_iduploaded);
        tvFaceNme.setTextColor(Color.parseColor(""));
        btnNext.setBackgroundResource(R.drawable.btn_main_new_normal);
        btnNext.setEnabled(true);
    }

    /**
     * 显示图片认证和输入姓名ID界面
     */
    @Override
    public void showViewID() {
        // This reverses showViewFace but leaves the button's enabled state alone;
        // updateNextButtonState controls it from here on.
        RelaBind.setVisibility(View.VISIBLE);
        LinPhoto.setVisibility(View.VISIBLE);
        LinEdit.setVisibility(View.VISIBLE);
        RelaFace.setVisibility(View.GONE);
        tvFace.setVisibility(View.GONE);
        btnNext.setText(R.string.bind_next);
        int dimen_15_dip = (int) getResources().getDimension(R.dimen.dimen_15_dip);
        int dimen_12_dip = (int) getResources().getDimension(R.dimen.dimen_12_dip);
        ImgFaceState.setLayoutParams(new LinearLayout.LayoutParams(dimen_12_dip, dimen_12_dip));
        ImgIdState.setLayoutParams(new LinearLayout.LayoutParams(dimen_15_dip, dimen_15_dip));
        ImgIdState.setImageResource(R.drawable.icon_iduploaded);
        ImgFaceState.setImageResource(R.drawable.bg_gray_circle);
    }


    @Override
    public void commitIdCard() {

        // The current text is read at submit time, so user edits made after OCR prefilled the
        // fields are the values submitted; the OCR values stay in their own ocr_ fields.
        String name = nameEt.getText().toString();
        idReqBean.setUser_IDName(name);
        idReqBean.setUser_cardID(idEt.getText().toString());
        showProgressDialog();
        presenter.submitIdCard(idReqBean);
    }

    @Override
    public void dealFail(int errcode, String msg) {

        // Codes 1129 and 1806 return to the ID-entry layout. 1805 and 1807 offer to relaunch
        // liveness, and 1804 offers a full reset of inputs and images. Any code not listed just
        // shows the message.
        switch (errcode) {
            case 1129:
                showViewID();
                break;
            case 1801:
                tvFaceState.setText(msg);
                DialogUtil.showMessage(this, msg);
                break;
            case 1802:
            case 1803:
                DialogUtil.createDialog(this, msg, getString(R.string.i_know), "").getBuilder().show();
                break;
            case 1804:
                // The positive action clears both text fields and puts all three images back to
                // their placeholders. It also empties their URLs in idReqBean, so the next-step
                // checks and updateNextButtonState treat them as missing again.
                DialogUtil.createDialog(this, msg, getString(R.string.re_certification), getString(R.string.using_car_call_service)).getBuilder().onPositive((dialog, which) -> {
                    showViewID();
                    idEt.setText("");
                    nameEt.setText("");
                    //认证失败的时候清除idReq中的图片信息
                    ImageLoader.with(this).load(R.drawable.img_idupload_front)
                            .placeholder(R.drawable.img_idupload_front)
                            .error(R.drawable.img_idupload_front)
                            .into(front);
                    idReqBean.setOcr_cardImg_f("");
                    frontState.setImageResource(R.drawable.icon_idupload_scan);

                    ImageLoader.with(this).load(R.drawable.img_idupload_back)
                            .placeholder(R.drawable.img_idupload_back)
                            .error(R.drawable.img_idupload_back)
                            .into(back);
                    idReqBean.setOcr_cardImg_b("");
                    backState.setImageResource(R.drawable.icon_idupload_scan);

                    ImageLoader.with(this).load(R.drawable.img_idholding_default)
                            .placeholder(R.drawable.img_idholding_default)
                            .error(R.drawable.img_idholding_default)
                            .into(mIvHandPhone);
                    idReqBean.setHand_Img("");
                    mIvHandState.setImageResource(R.drawable.icon_idphoto_default);
                }).onNegative((dialog, which) -> presenter.callService("")).show();
                break;
            case 1805:
            case 1807:
                // Relaunches liveness with the same request code, so the new result goes through
                // onActivityResult again.
                DialogUtil.createDialog(this, msg, getString(R.string.re_recognition), getString(R.string.using_car_call_service)).getBuilder().onPositive((dialog, which) -> {
                    startActivityForResult(new Intent(BindIdActivity.this,
                            MyLivenessActivity.class), REQUEST_CODE_LIVENESS);
                }).onNegative((dialog, which) -> presenter.callService("")).show();
                break;
            case 1806:
                showViewID();
                // The positive action calls the service, and the negative action closes this
                // activity.
                DialogUtil.createDialog(this, msg, getString(R.string.using_car_call_service), getString(R.string.permission_cancel)).getBuilder()
                        .onPositive((dialog, which) -> presenter.callService(""))
                        .onNegative((dialog, which) -> finish()).show();
                break;
            case 1810:
                // The positive handler is empty; only the negative action does anything, calling
                // the presenter's callService.
                DialogUtil.createDialog(this, msg, getString(R.string.return_modification), getString(R.string.using_car_call_service)).getBuilder().onPositive((dialog, which) -> {
                }).onNegative((dialog, which) -> presenter.callService("")).show();
                break;
            default:
                DialogUtil.showMessage(this, msg);
                break;
        }

    }

    @Override
    public void uploadImageSuccess(UploadImage com) {
        // A null result shows the error toast and returns without changing pendingViewId or
        // idReqBean.
        if (com == null) {
            showToast(getString(R.string.upload_error));
            return;
        }
        // front is bound to R.id.bind_front, so front.getId() equals the constant that onClick
        // stores; the hand branch compares with R.id.iv_hand_phone directly.
        if (pendingViewId == front.getId()) {
            // The local file path goes into the _url field and the server URL into the plain
            // field. The plain field is the one the validation in this class reads.
            idReqBean.setOcr_cardImg_f_url(com.getFilePath());
            idReqBean.setOcr_cardImg_f(com.getUrl());
            if (!CheckLogicUtil.isEmpty(idReqBean.getOcr_cardImg_f())) {
                DialogUtil.showMessage(this, getString(R.string.upload_success));
                ImageLoader.with(this).load(idReqBean.getOcr_cardImg_f())
                        .placeholder(R.drawable.img_idupload_front)
                        .error(R.drawable.img_idupload_front)
                        .into(front);
                frontState.setImageResource(R.drawable.icon_idupload_scaned);
                updateNextButtonState();
            } else {
                DialogUtil.showMessage(this, getString(R.string.upload_error));
            }
        } else if (pendingViewId == back.getId()) {
            idReqBean.setOcr_cardImg_b_url(com.getFilePath());
            idReqBean.setOcr_cardImg_b(com.getUrl());
            if (!CheckLogicUtil.isEmpty(idReqBean.getOcr_cardImg_b())) {
                DialogUtil.showMessage(this, getString(R.string.upload_success));
                ImageLoader.with(this).load(idReqBean.getOcr_cardImg_b())
                        .placeholder(R.drawable.img_idupload_back)
                        .error(R.drawable.img_idupload_back)
                        .into(back);
                backState.setImageResource(R.drawable.icon_idupload_scaned);
                updateNextButtonState();
            } else {
                DialogUtil.showMessage(this, getString(R.string.upload_error));
            }
        } else if (pendingViewId == R.id.iv_hand_phone) {
            idReqBean.setHand_Img(com.getUrl());
            idReqBean.setHand_Img_url(com.getFilePath());
            if (!CheckLogicUtil.isEmpty(idReqBean.getHand_Img())) {
                DialogUtil.showMessage(this, getString(R.string.upload_success));
                ImageLoader.with(this).load(idReqBean.getHand_Img())
                        .placeholder(R.drawable.img_idholding_default)
                        .error(R.drawable.img_idholding_default)
                        .into(mIvHandPhone);
                mIvHandState.setImageResource(R.drawable.icon_idphotoed_default);
                updateNextButtonState();
                // Unlike the two card sides, a successful handheld upload is also sent straight
                // away through submitHandImage.
                presenter.submitHandImage(idReqBean.getHand_Img());
            } else {
                DialogUtil.showMessage(this, getString(R.string.upload_error));
            }
        }
    }

    /**
     * 请求相机权限后拍照
     */
    private void requestCameraAndTakePhoto() {
        // When permission is already granted, the photo is taken at once into a new cache file.
        // Otherwise the same steps run in onSucceed after the grant, and a denial does nothing.
        if (AndPermission.hasPermission(this, new String[]{"android.permission.CAMERA"})) {
            file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            takePhoto(file);
        } else {
            AndPermission.with(this)
                    .requestCode(4002)
                    .permission(new String[]{"android.permission.CAMERA"})
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            takePhoto(file);
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        }
                    }).start();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result is passed to super only.
        if (requestCode == REQUEST_CODE_LIVENESS && resultCode == 108) {
            String result = data.getStringExtra("result");
            try {
                JSONObject resultObj = new JSONObject(result);
                // resultcode is a string resource id. It is compared with R.string.verify_success,
                // and on failure it is passed to getString to build the dialog text.
                int resultCode1 = resultObj.getInt("resultcode");

                if (resultCode1 == R.string.verify_success) {
                    // Success with a non-empty file_path uploads the face image; success without a
                    // path only shows the message for that resource id.
                    if (!CheckLogicUtil.isEmpty(resultObj.getString("file_path"))) {
                        faceFilePath = resultObj.getString("file_path");
                        showProgressDialog();
                        presenter.uploadFaceImage(new File(faceFilePath));
                    } else {
                        DialogUtil.showMessageRes(this, resultCode1);
                    }
                } else {
                    DialogUtil.createDialog(this, getResources().getString(resultCode1), getString(R.string.confirm_ok), "").getBuilder().show();
                }
            } catch (JSONException e) {
                // JSON parse errors are only logged, and the user sees no dialog.
                e.printStackTrace();
            }
        }
    }


    /**
     * A long press skips OCR and takes a plain photo, which takeSuccess uploads without filling
     * any ocr_ fields. Returning true consumes the event, so the onClick handler does not also
     * fire.
     */
    @OnLongClick({R.id.bind_front, R.id.bind_back})
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.bind_front:
            case R.id.bind_back:
                pendingViewId = v.getId();
                requestCameraAndTakePhoto();
                break;
        }
        return true;
    }


    @OnClick({R.id.back, R.id.bind_front, R.id.bind_back, R.id.bind_id_btn_next, R.id.iv_hand_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bind_back:
                pendingViewId = R.id.bind_back;
                // Uses 2 for the back and 1 for the front, the same values onRecSuccess checks in
                // recIDResult.type.
                startOrcIDCamera(2);
                break;
            case R.id.bind_front:
                pendingViewId = R.id.bind_front;
                startOrcIDCamera(1);
                break;
            case R.id.bind_id_btn_next://下一步点击
                // When the label matches btn_next, the checks run in order (front, back, hand
                // photo, name, ID) and only the first failure is shown. Any other label means the
                // face step.
                if (btnNext.getText().toString().equals(getString(R.string.btn_next))) {
                    if (CheckLogicUtil.isEmpty(idReqBean.getOcr_cardImg_f())) {
                        DialogUtil.showMessage(BindIdActivity.this, getString(R.string.error_idcard_front));
                    } else if (CheckLogicUtil.isEmpty(idReqBean.getOcr_cardImg_b())) {
                        DialogUtil.showMessage(BindIdActivity.this, getString(R.string.error_idcard_back));
                    } else if (CheckLogicUtil.isEmpty(idReqBean.getHand_Img())) {
                        DialogUtil.showMessage(BindIdActivity.this, getString(R.string.please_upload_hand_card));
                    } else if (CheckLogicUtil.isEmpty(nameEt.getText().toString())) {
                        DialogUtil.showMessage(BindIdActivity.this, getString(R.string.name_not_empty));
                    } else if (!idEt.getText().toString().matches("")) {
                        DialogUtil.showMessage(BindIdActivity.this, getString(R.string.please_input_right_id_card));
                    } else {
                        presenter.nextStep();
                    }
                } else if (AndPermission.hasPermission(this, new String[]{"android.permission.CAMERA"})) {
                    // 人脸识别
                    startActivityForResult(new Intent(BindIdActivity.this, MyLivenessActivity.class), REQUEST_CODE_LIVENESS);
                } else {
                    // No callback is registered here, so after granting the permission the user
                    // must tap again to start liveness.
                    AndPermission.with(this)
                            .requestCode(4002)
                            .permission(new String[]{"android.permission.CAMERA"})
                            .start();
                }
                break;

            case R.id.iv_hand_phone:
                // Set before the permission check, so whichever path reaches PhotoPickerDialog,
                // the upload lands in the handheld slot.
                pendingViewId = R.id.iv_hand_phone;
                if (AndPermission.hasPermission(this, new String[]{"android.permission.CAMERA"})) {
                    new PhotoPickerDialog(this).show();
                } else {

                    AndPermission.with(this)
                            .requestCode(4002)
                            .permission(new String[]{"android.permission.CAMERA"})
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                                    new PhotoPickerDialog(BindIdActivity.this).show();
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                }
                            })
                            .start();
                }
                break;
        }
    }


    /**
     * 上传图片
     */
    private void uploadImageFile(String url) {
        // An empty path skips the upload silently; otherwise a progress dialog is shown and the
        // file is uploaded under the current user id.
        if (!CheckLogicUtil.isEmpty(url)) {
            showProgressDialog();
            presenter.uploadImage(UserPrefs.getUserId(), new File(url));
        }

    }


    @Override
    public void onRecSuccess(int rc, EXDRCardResult recDRResult) {
    }

    /**
     * orc识别成功
     */
    @Override
    public void onRecSuccess(int rc, EXIDCardResult recIDResult) {
        // Type 1 copies the front-side fields and prefills both inputs. The idEt setText fires its
        // watcher, which re-evaluates the button at 15 or 18 characters. Type 2 stores only the
        // validity date. Both types then save and upload the card image.
        if (recIDResult.type == 1) {
            //身份证正面
            idReqBean.setOcr_cardID(recIDResult.cardnum);
            idReqBean.setOcr_IDSex(recIDResult.sex);
            idReqBean.setOcr_IDName(recIDResult.name);
            idReqBean.setOcr_IDBirthday(recIDResult.birth);
            idReqBean.setOcr_IDNation(recIDResult.nation);
            idReqBean.setOcr_IDAddress(recIDResult.address);
            nameEt.setText(recIDResult.name);
            idEt.setText(recIDResult.cardnum);
        } else if (recIDResult.type == 2) {
            //身份证反面
            idReqBean.setOcr_IDValidityDate(recIDResult.validdate);
        }

        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        // ensure its parent path exist
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The bitmap must be written before it is recycled, because a recycled bitmap cannot be
        // drawn or compressed; nulling the field drops the last reference on the result.
        FileUtil.Bitmap2File(recIDResult.stdCardIm, file);
        recIDResult.stdCardIm.recycle();
        recIDResult.stdCardIm = null;
        String faceUrl = file.getPath();
        uploadImageFile(faceUrl);
    }

    /**
     * orc识别取消
     */
    @Override
    public void onRecCanceled(int rc) {
    }

    /**
     * orc识别失败
     */
    @Override
    public void onRecFailed(int errno, Bitmap bitmap) {
    }


    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed copy; pendingViewId, set before the capture began, decides which
        // slot receives it.
        uploadImageFile(result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Hides the progress dialog in case one is showing, then shows the library's failure
        // message.
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void takeCancel() {
        hideProgressDialog();
    }


    @Override
    public void onClickTakePhoto() {
        requestCameraAndTakePhoto();
    }

    @Override
    public void selectPhotoFromGallery() {
        chosePhotoFromGallery();
    }

    @Override
    public void onPermissionListener(int permission_flag) {
        // Forwards the flag unchanged as the OCR camera side argument, the same 1 or 2 that
        // onClick passes.
        startOrcIDCamera(permission_flag);
    }


}
