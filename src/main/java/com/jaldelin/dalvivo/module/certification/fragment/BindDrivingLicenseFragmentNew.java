/*
 * Runs the two-sided driving licence upload step inside CertificationActivityNew, which must be
 * the attached context. Tapping a side shows a one-time example dialog, then asks the host
 * activity to open its camera. The activity reports back through loadLocalImg, uploadImageSuccess
 * and uploadImageFail, and the fragment switches that side's loading or failure overlay. The
 * shared field currentViewID records which side an action belongs to, and uploaded URLs are
 * written into the activity's drivingReqBean. checkNext reads that bean to style the commit
 * button, and the commit click runs a chain of OCR checks before commitLicense sends the bean
 * through OrderApi.submitDrivingLicense.
 */
package com.jaldelin.dalvivo.module.certification.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.binddriving.DrivingReqBean;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import app.order.api.OrderApi;

import app.common.CustomerServiceHelper;
import app.common.RentalEventReporter;

/**
 * 上传驾驶证
 *
 */

public class BindDrivingLicenseFragmentNew extends BaseFragment {

    /**
     * Front side preview. Tapping it starts front capture, and its id is what currentViewID is
     * compared against to route images and overlays to the front.
     */
    @BindView(R.id.front)
    public ImageView front;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.front_state)
    public ImageView frontState;
    @BindView(R.id.back_state)
    public ImageView backState;
    @BindView(R.id.front_text)
    public View frontText;
    @BindView(R.id.back_text)
    public View backText;
    @BindView(R.id.commit)
    public TextView commit;
    /**
     * Overlay shown over the back preview while uploading or after a failure. Tapping it retries
     * the upload only when the failure row inside it is visible.
     */
    @BindView(R.id.rl_back_loading)
    public RelativeLayout rl_back_loading;
    /**
     * Front counterpart of rl_back_loading. Its uploading and failure rows are toggled by
     * showUploadProgressUI.
     */
    @BindView(R.id.rl_front_loading)
    public RelativeLayout rl_FrontLoading;
    @BindView(R.id.ll_back_uploading)
    public LinearLayout ll_back_uploading;
    @BindView(R.id.ll_front_uploading)
    public LinearLayout ll_front_uploading;
    @BindView(R.id.ll_back_uploadFail)
    public LinearLayout ll_back_uploadFail;
    @BindView(R.id.ll_front_uploadFail)
    public LinearLayout ll_front_uploadFail;
    /**
     * Front placeholder container. Every upload state in showUploadProgressUI hides it once an
     * image has been chosen.
     */
    @BindView(R.id.ll_bind_front)
    public View bindfrontll;
    @BindView(R.id.ll_bind_back)
    public View bindbackll;
    /**
     * Host activity, set by the cast in onAttach. A context of any other type throws
     * ClassCastException there. Most click and callback paths read shared state from it, such as
     * drivingReqBean, mDialogLayer, bean and driveNum.
     */
    private CertificationActivityNew mActivity;
    /**
     * Holds R.id.front or R.id.back and is set before the camera opens or a retry starts.
     * loadLocalImg reads it to decide which preview and path slot a new local image belongs to.
     */
    public int currentViewID;
    /**
     * Local image paths kept for retry: index 0 for the front and index 1 for the back. They are
     * filled in loadLocalImg and read by the loading overlay clicks.
     */
    private String[] uploadPathStr = new String[2];
    /**
     * Set to true when the front example dialog is first built, so later front taps skip it and go
     * straight to the camera. Like isBackFirst, it lasts only as long as this fragment instance.
     */
    private boolean isFrontFirst;
    private boolean isBackFirst;

    @Override
    public View initRootView(LayoutInflater inflater) {
        // Inflating with a null parent returns the layout's own root view unattached, and
        // BaseFragment is given that view as the fragment's root.
        return inflater.inflate(R.layout.fragment_bind_driving_license_new, null);
    }

    @Override
    public void setViews() {
        // Fills every @BindView field and wires the @OnClick handler. It must run before any view
        // field is touched, including commit in checkNext.
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void initData() {
        // Styles the commit button from whatever licence URLs the activity's bean already holds,
        // so returning to this step with both sides uploaded shows it as active.
        checkNext();
    }

    /**
     * Purely visual: the front URL (O) is checked first, then the back URL (C). If either is empty
     * the button gets the inactive background, otherwise the active one. The commit click repeats
     * these checks itself, so this never blocks submission.
     */
    private void checkNext() {
        if (null != mActivity && CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_O())) {
            commit.setBackgroundResource(R.drawable.bg_black_no_click_new);
        } else if (null != mActivity && CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_C())) {
            commit.setBackgroundResource(R.drawable.bg_black_no_click_new);
        } else {
            if (null != commit) {
                commit.setBackgroundResource(R.drawable.button_select_new);
            }
        }
    }

    /**
     * Dispatches taps on both previews, both retry overlays and the commit button.
     */
    @OnClick({R.id.front, R.id.back, R.id.commit, R.id.rl_front_loading, R.id.rl_back_loading})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.front:
                // On the first front tap only, it builds an example dialog showing a correct card
                // image and three wrong examples. The flag is set before showing, so the next tap
                // goes straight to the camera however this dialog is closed. If mActivity is null
                // nothing happens and the flag stays false.
                if (!isFrontFirst) {
                    if (null != mActivity) {
                        isFrontFirst = true;
                        View layout = LayoutInflater.from(mActivity).inflate(R.layout.certificate_upload_dailog_layout, null);
                        ImageView certificate = layout.findViewById(R.id.img_certificate);
                        ImageView wrong1 = layout.findViewById(R.id.img_wrong1);
                        ImageView wrong2 = layout.findViewById(R.id.img_wrong2);
                        ImageView wrong3 = layout.findViewById(R.id.img_wrong3);
                        certificate.setImageResource(R.drawable.img_drive_card_front);
                        wrong1.setImageResource(R.drawable.img_drive_card_front_wrong1);
                        wrong2.setImageResource(R.drawable.img_drive_card_front_wrong2);
                        wrong3.setImageResource(R.drawable.img_drive_card_front_wrong3);
                        new DarkDialog.Builder(mActivity)
                                .setCustomView(layout)
                                .setTitle("证件上传示例").setMessage(getString(R.string.know))
                                .setCloseVisible(false)
                                .setCancelVisible(false)
                                .setTopView(mActivity.mDialogLayer)
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        // The dialog is dismissed before the camera opens, and
                                        // currentViewID is set before the call so the resulting
                                        // image is routed to the front preview.
                                        dialog.dismiss();
                                        currentViewID = R.id.front;
                                        // Front capture passes 303, true, false. The else branch
                                        // below passes the same arguments, so both routes open the
                                        // camera the same way.
                                        mActivity.startOrcCamera(303, true, false);
                                    }
                                }).setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Every dialog here is given mActivity.mDialogLayer as its top
                                // view, and each dismiss listener hides that layer again.
                                mActivity.mDialogLayer.setVisibility(View.GONE);
                            }
                        }).build().show();
                    }
                } else {
                    currentViewID = R.id.front;
                    mActivity.startOrcCamera(303, true, false);
                }
                break;
            // Mirrors the front case using the back-side example images, isBackFirst, and the
            // camera arguments 80, false, true.
            case R.id.back:
                if (!isBackFirst) {
                    if (null != mActivity) {
                        isBackFirst = true;
                        View layout = LayoutInflater.from(mActivity).inflate(R.layout.certificate_upload_dailog_layout, null);
                        ImageView certificate = layout.findViewById(R.id.img_certificate);
                        ImageView wrong1 = layout.findViewById(R.id.img_wrong1);
                        ImageView wrong2 = layout.findViewById(R.id.img_wrong2);
                        ImageView wrong3 = layout.findViewById(R.id.img_wrong3);
                        certificate.setImageResource(R.drawable.img_drive_card_back);
                        wrong1.setImageResource(R.drawable.img_drive_card_back_wrong1);
                        wrong2.setImageResource(R.drawable.img_drive_card_back_wrong2);
                        wrong3.setImageResource(R.drawable.img_drive_card_back_wrong3);
                        new DarkDialog.Builder(mActivity)
                                .setCustomView(layout)
                                .setTitle("证件上传示例").setMessage(getString(R.string.know))
                                .setCloseVisible(false)
                                .setCancelVisible(false)
                                .setTopView(mActivity.mDialogLayer)
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                        currentViewID = R.id.back;
                                        mActivity.startOrcCamera(80, false, true);
                                    }
                                }).setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mActivity.mDialogLayer.setVisibility(View.GONE);
                            }
                        }).build().show();
                    }
                } else {
                    currentViewID = R.id.back;
                    mActivity.startOrcCamera(80, false, true);
                }
                break;
            // Retry for the front. The stored local path is re-sent through addUploadParams only
            // when the failure row is showing and a path exists, so taps while uploading do
            // nothing. currentViewID is set first so anything reading it during the retry sees the
            // front side.
            case R.id.rl_front_loading:
                currentViewID = R.id.front;
                //上传失败后的点击操作
                if (ll_front_uploadFail.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(uploadPathStr[0])) {
                    mActivity.addUploadParams(uploadPathStr[0]);
                }
                break;
            // Same retry rule for the back, using slot 1 of uploadPathStr and the back failure
            // row.
            case R.id.rl_back_loading:
                currentViewID = R.id.back;
                //上传失败后的点击操作
                if (ll_back_uploadFail.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(uploadPathStr[1])) {
                    mActivity.addUploadParams(uploadPathStr[1]);
                }
                break;
            // Checks run in this order: front URL, back URL, then an empty phoneNum, which goes
            // straight to a confirm dialog that submits and skips the OCR checks. Next, with
            // OcrFailureSwitch equal to "1", a missing licence ID blocks submission. Then, if the
            // ID differs from phoneNum, the failure-count and handling checks below may block it.
            // Only when none of these apply is the final confirm dialog shown.
            case R.id.commit:
                if (CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_O())) {
                    DialogUtil.ToastMessage(R.string.error_drivinglicense_front);
                } else if (CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_C())) {
                    DialogUtil.ToastMessage(R.string.error_drivinglicense_back);
                } else {
                    if (TextUtils.isEmpty(mActivity.phoneNum)) {
                        new DarkDialog.Builder(mActivity)
                                .setMessage(ResourceUtils.getString(R.string.str_confirm))
                                .setCancelText(ResourceUtils.getString(R.string.deposit_cancel_dialog))
                                .setCancelVisible(true)
                                .setCloseVisible(false)
                                .setTitle("温馨提示")
                                .setContent(ResourceUtils.getString(R.string.upload_user_info_desc))
                                .setTopView(mActivity.mDialogLayer)
                                .setDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        mActivity.mDialogLayer.setVisibility(View.GONE);
                                    }
                                })
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        // commitLicense is called before dismiss, so the request
                                        // is already registered when the dialog closes.
                                        commitLicense(mActivity.drivingReqBean);//提交认证
                                        dialog.dismiss();
                                    }
                                }).setCancelListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        }).build().show();
                        return;
                    }
                    // With the OCR switch on and no recognised licence ID in the bean, an error
                    // dialog with the server-supplied description is shown, and the method returns
                    // without submitting.
                    if (mActivity.bean != null && TextUtils.equals("1",mActivity.bean.getOcrFailureSwitch())){
                        if (mActivity.drivingReqBean == null || TextUtils.isEmpty(mActivity.drivingReqBean.getOcr_licenseID())){
                            new DarkDialog.Builder(mActivity)
                                    .setMessage(ResourceUtils.getString(R.string.know))
                                    .setCancelVisible(true)
                                    .setCancelText("联系客服")
                                    .setCloseVisible(false)
                                    .setTitle("识别错误提示")
                                    .setTopView(mActivity.mDialogLayer)
                                    .setContent(mActivity.bean.getOcrFailureDesc())
                                    .setDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mActivity.mDialogLayer.setVisibility(View.GONE);
                                        }
                                    })
                                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(DarkDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    // The cancel button of these error dialogs opens customer
                                    // service with a fixed code and the activity's
                                    // customerListBean.
                                    CustomerServiceHelper.showCustomerService(mActivity,
                                            "GF008", mActivity.customerListBean, "");
                                    dialog.dismiss();
                                }
                            }).build().show();
                            return;
                        }
                    }
                    // Applies only with the switch on and a licence ID that does not equal
                    // phoneNum.
                    if (mActivity.bean != null && TextUtils.equals("1",mActivity.bean.getOcrFailureSwitch())&&
                            mActivity.drivingReqBean != null && !TextUtils.equals(mActivity.drivingReqBean.getOcr_licenseID(), mActivity.phoneNum)){
                        // driveNum counts how many times this dialog has been shown and is stored
                        // on the activity, so it survives this fragment. Example: with a failure
                        // count of 2 and driveNum starting at 0, the first two commits show the
                        // dialog and raise driveNum to 1 and then 2. The third commit sees 2 > 2
                        // as false and moves on to the handling check.
                        if (mActivity.bean != null && mActivity.bean.getOcrFailureCount() > mActivity.driveNum){
                            mActivity.driveNum = mActivity.driveNum + 1;
                            new DarkDialog.Builder(mActivity)
                                    .setMessage(ResourceUtils.getString(R.string.know))
                                    .setCancelVisible(true)
                                    .setCancelText("联系客服")
                                    .setCloseVisible(false)
                                    .setTitle("识别错误提示")
                                    .setTopView(mActivity.mDialogLayer)
                                    .setContent(mActivity.bean.getOcrFailureDesc())
                                    .setDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mActivity.mDialogLayer.setVisibility(View.GONE);
                                        }
                                    })
                                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(DarkDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                    CustomerServiceHelper.showCustomerService(mActivity,
                                            "GF008", mActivity.customerListBean, "");
                                }
                            }).build().show();
                            return;
                        } else if (mActivity.bean != null && TextUtils.equals("1",mActivity.bean.getOcrFailureHandling())){
                            new DarkDialog.Builder(mActivity)
                                    .setMessage(ResourceUtils.getString(R.string.know))
                                    .setCancelVisible(true)
                                    .setCancelText("联系客服")
                                    .setCloseVisible(false)
                                    .setTitle("识别错误提示")
                                    .setTopView(mActivity.mDialogLayer)
                                    .setContent(mActivity.bean.getOcrFailureDesc())
                                    .setDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mActivity.mDialogLayer.setVisibility(View.GONE);
                                        }
                                    })
                                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(DarkDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                    CustomerServiceHelper.showCustomerService(mActivity,
                                            "GF008", mActivity.customerListBean, "");
                                }
                            }).build().show();
                            return;
                        }
                    }
                    // Final confirmation. Only its confirm button calls commitLicense, and cancel
                    // just closes the dialog.
                    new DarkDialog.Builder(mActivity)
                            .setMessage(ResourceUtils.getString(R.string.know))
                            .setCancelText(ResourceUtils.getString(R.string.deposit_cancel_dialog))
                            .setCancelVisible(true)
                            .setCloseVisible(false)
                            .setTitle("温馨提示")
                            .setContent(ResourceUtils.getString(R.string.upload_user_info_desc))
                            .setTopView(mActivity.mDialogLayer)
                            .setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mActivity.mDialogLayer.setVisibility(View.GONE);
                                }
                            })
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    commitLicense(mActivity.drivingReqBean);//提交认证
                                    dialog.dismiss();
                                }
                            }).setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time this step resumes it asks the host to apply its animation setting with the
        // value 2.
        if (null != mActivity) mActivity.setAnimation(2);
    }

    /**
     * 展示上传图片的信息
     *
     * @param state
     * @param viewID
     */
    private void showUploadProgressUI(int state, int viewID) {
        String errId = "";
        if (viewID == front.getId()) {
            switch (state) {
                case 1:
                    bindfrontll.setVisibility(View.GONE);
                    rl_FrontLoading.setVisibility(View.VISIBLE);
                    ll_front_uploading.setVisibility(View.VISIBLE);
                    ll_front_uploadFail.setVisibility(View.GONE);
                    break;
                case 2:
                    bindfrontll.setVisibility(View.GONE);
                    rl_FrontLoading.setVisibility(View.GONE);
                    // Reports the side (front "1", back "2") and the result (success "1", failure
                    // "2") along with the activity's driveType. If the activity is gone, 0 is sent
                    // instead.
                    RentalEventReporter.getInstance().reportDrivingLicenseUpload("1", "1", errId, mActivity != null ? mActivity.driveType : 0);
                    break;
                case 3:
                    bindfrontll.setVisibility(View.GONE);
                    rl_FrontLoading.setVisibility(View.VISIBLE);
                    ll_front_uploading.setVisibility(View.GONE);
                    ll_front_uploadFail.setVisibility(View.VISIBLE);
                    RentalEventReporter.getInstance().reportDrivingLicenseUpload("1", "2", errId, mActivity != null ? mActivity.driveType : 0);
                    break;
            }
        } else if (viewID == R.id.back) {
            switch (state) {
                case 1:
                    bindbackll.setVisibility(View.GONE);
                    rl_back_loading.setVisibility(View.VISIBLE);
                    ll_back_uploading.setVisibility(View.VISIBLE);
                    ll_back_uploadFail.setVisibility(View.GONE);
                    break;
                case 2:
                    bindbackll.setVisibility(View.GONE);
                    rl_back_loading.setVisibility(View.GONE);
                    RentalEventReporter.getInstance().reportDrivingLicenseUpload("2", "1", errId, mActivity != null ? mActivity.driveType : 0);
                    break;
                case 3:
                    bindbackll.setVisibility(View.GONE);
                    rl_back_loading.setVisibility(View.VISIBLE);
                    ll_back_uploading.setVisibility(View.GONE);
                    ll_back_uploadFail.setVisibility(View.VISIBLE);
                    RentalEventReporter.getInstance().reportDrivingLicenseUpload("2", "2", errId, mActivity != null ? mActivity.driveType : 0);
                    break;
            }
        }
    }

    /**
     * 加载本地图片
     *
     * @param localImgPath
     */
    public void loadLocalImg(String localImgPath) {
        if (TextUtils.isEmpty(localImgPath)) {
            return;
        }
        if (null != mActivity && !mActivity.isDestroyed()) {
            if (currentViewID == front.getId()) {
                uploadPathStr[0] = localImgPath;
                GlideUtils.with(BindDrivingLicenseFragmentNew.this)
                        .load(localImgPath)
                        .transform(new GlideRoundTransform(2))
                        .into(front);
            } else if (currentViewID == R.id.back) {
                uploadPathStr[1] = localImgPath;
                GlideUtils.with(BindDrivingLicenseFragmentNew.this)
                        .load(localImgPath)
                        .transform(new GlideRoundTransform(2))
                        .into(back);
            }
            showUploadProgressUI(1, currentViewID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captures the host before any view work, since setViews and the click handlers reach it
        // through mActivity.
        mActivity = (CertificationActivityNew) context;
    }

    /**
     * 上传结果回调
     *
     * @param uploadImage
     * @param currentViewID
     */
    public void uploadImageSuccess(UploadImage uploadImage, int currentViewID) {
        if (uploadImage == null) {
            showToast(getString(R.string.upload_error));
            showUploadProgressUI(3, currentViewID);
        } else {
            if (null != mActivity && !mActivity.isDestroyed()) {
                // The success overlay state is applied before the URL is checked. The URL is then
                // written into both the plain and _url fields of the bean, which checkNext and the
                // commit checks read.
                showUploadProgressUI(2, currentViewID);
                if (currentViewID == R.id.front) {
                    mActivity.drivingReqBean.setOcr_license_O(uploadImage.getUrl());
                    mActivity.drivingReqBean.setOcr_license_O_url(uploadImage.getUrl());
                    if (!CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_O())) {
                        DialogUtil.ToastMessage(R.string.upload_success);
                        // Before the preview is reloaded from the uploaded URL, the front checks
                        // that the activity is still attached. The back branch below has no such
                        // check.
                        if (null != mActivity && mActivity.isAttached()) {
                            GlideUtils.with(BindDrivingLicenseFragmentNew.this)
                                    .load(uploadImage.getUrl())
                                    .transform(new GlideRoundTransform(2))
                                    .into(front);
                        }
                        frontText.setVisibility(View.GONE);
                        // Tints the side's state icon white and hides its hint text once the URL
                        // is present.
                        frontState.setColorFilter(Color.parseColor("#ffffff"));
                    } else {
                        DialogUtil.ToastMessage(R.string.upload_fail);
                    }
                } else if (currentViewID == R.id.back) {
                    mActivity.drivingReqBean.setOcr_license_C(uploadImage.getUrl());
                    mActivity.drivingReqBean.setOcr_license_C_url(uploadImage.getUrl());
                    if (!CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_C())) {
                        DialogUtil.ToastMessage(R.string.upload_success);
                        GlideUtils.with(BindDrivingLicenseFragmentNew.this)
                                .load(uploadImage.getUrl())
                                .transform(new GlideRoundTransform(2))
                                .into(back);
                        backText.setVisibility(View.GONE);
                        backState.setColorFilter(Color.parseColor("#ffffff"));
                    } else {
                        DialogUtil.ToastMessage(R.string.upload_fail);
                    }
                }
                // Re-styles the commit button now that one more side may be filled. For example, a
                // back upload done after the front makes both URLs non-empty and turns the button
                // active.
                checkNext();
            }
        }
    }

    /**
     * 图片上传失败
     *
     * @param currentViewID
     */
    public void uploadImageFail(int currentViewID) {
        // Switches the given side to the failure overlay, which leaves the saved local path
        // available for a retry tap.
        showUploadProgressUI(3, currentViewID);
    }

    /**
     * 提交证件审核
     *
     * @param drivingReqBean
     */
    public void commitLicense(DrivingReqBean drivingReqBean) {
        addDisposable(OrderApi.submitDrivingLicense(drivingReqBean, mActivity.orderId), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                DialogUtil.ToastMessage(R.string.commit_checked);
                if (mActivity != null) {
                    mActivity.setBindDrivingLicenseSuccess();
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                    if (status == 1131){
                        new DarkDialog.Builder(mActivity)
                                .setMessage(ResourceUtils.getString(R.string.know))
                                .setCancelVisible(true)
                                .setCancelText("联系客服")
                                .setCloseVisible(false)
                                .setTitle("识别错误提示")
                                .setTopView(mActivity.mDialogLayer)
                                .setContent(msg)
                                .setDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        mActivity.mDialogLayer.setVisibility(View.GONE);
                                    }
                                })
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).setCancelListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                CustomerServiceHelper.showCustomerService(mActivity,
                                        "GF008", mActivity.customerListBean, "");
                                dialog.dismiss();
                            }
                        }).build().show();
                    } else {
                        showError(status, msg);
                    }
            }

            @Override
            public void onFailure(int status, String msg, Object resultObject) {
                // The three-argument failure callback ignores resultObject and uses the same
                // status handling as the two-argument one.
                onFailure(status, msg);
            }

            // No work is needed on completion, because success and failure are fully handled in
            // their own callbacks.
            @Override
            public void onCompleted() {
            }
        }));
    }
}
