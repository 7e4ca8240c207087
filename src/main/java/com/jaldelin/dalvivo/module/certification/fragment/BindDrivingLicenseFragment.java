/*
 * Runs the driving-licence binding screen hosted by CertificationActivity. The user captures a
 * front and a back image, the host activity loads and uploads each one, and the fragment shows
 * per-side progress and writes the returned URLs into the activity's shared drivingReqBean.
 * Submission runs a chain of gates (both images, phone number, OCR-failure settings and a retry
 * counter held on the activity), then confirms and posts the bean through OrderApi. Calls depend
 * on order: onAttach supplies mActivity, setViews binds the views before initData uses them, and
 * currentViewID must name the side before the activity calls back into loadLocalImg or
 * uploadImageSuccess.
 */
package com.jaldelin.dalvivo.module.certification.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import butterknife.OnLongClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.binddriving.DrivingReqBean;
import com.jaldelin.dalvivo.model.bindid.IDRespBean;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.order.api.OrderApi;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.CustomerServiceHelper;
import app.common.RentalEventReporter;

/**
 * 绑定驾驶证
 */

public class BindDrivingLicenseFragment extends BaseFragment {

    /**
     * The front preview image doubles as the capture trigger: a tap opens the OCR camera and a
     * long press opens the custom camera.
     */
    @BindView(R.id.front)
    public ImageView front;
    /**
     * Holds the front prompt, which is hidden while the loading overlay covers that side and shown
     * again once an upload succeeds.
     */
    @BindView(R.id.ll_bind_front)
    public View bindfrontll;
    @BindView(R.id.ll_back_uploadFail)
    public LinearLayout ll_back_uploadFail;
    @BindView(R.id.ll_front_uploadFail)
    public LinearLayout ll_front_uploadFail;
    @BindView(R.id.ll_back_uploading)
    public LinearLayout ll_back_uploading;
    @BindView(R.id.ll_front_uploading)
    public LinearLayout ll_front_uploading;
    @BindView(R.id.rl_back_loading)
    public RelativeLayout rl_back_loading;
    /**
     * Front overlay that holds both the uploading and the failed layouts; tapping it while the
     * failed layout shows retries the upload.
     */
    @BindView(R.id.rl_front_loading)
    public RelativeLayout rl_FrontLoading;
    @BindView(R.id.front_state)
    public ImageView frontState;
    @BindView(R.id.front_text)
    public View frontText;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.ll_bind_back)
    public View bindbackll;
    @BindView(R.id.back_state)
    public ImageView backState;
    @BindView(R.id.back_text)
    public View backText;
    /**
     * Result panel shown for the pending and passed states, with the form scroll hidden at the
     * same time.
     */
    @BindView(R.id.success_rl)
    public View success;
    @BindView(R.id.success_img)
    public View success_img;
    @BindView(R.id.scroll)
    public View scroll;
    @BindView(R.id.commit)
    public TextView commit;
    @BindView(R.id.reason)
    public TextView reason;
    @BindView(R.id.conrim)
    public TextView confirm;
    @BindView(R.id.jump_home)
    public View jump_home;
    /**
     * Placeholder hidden by the first call to setState, whatever the state is.
     */
    @BindView(R.id.default_view)
    public View defaultView;
    /**
     * Set only by the cast in onAttach, so a host that is not CertificationActivity throws
     * ClassCastException at attach time.
     */
    private CertificationActivity mActivity;
    /**
     * Side (R.id.front or R.id.back) that the pending capture or retry belongs to. It must be set
     * before the camera starts, because loadLocalImg reads it to pick the preview slot and the
     * progress UI. It is 0 until the first capture.
     */
    public int currentViewID;

    /**
     * Shown only by setState for the failed states, with the server message placed in
     * tv_auditTipsInfo.
     */
    @BindView(R.id.rl_auditFailLayout)
    public RelativeLayout rl_auditFailLayout;
    @BindView(R.id.tv_auditTipsInfo)
    public TypefaceTextView tv_auditTipsInfo;


    /**
     * Set on the first front tap so the example dialog appears once per fragment instance. It is
     * set before the dialog opens, so dismissing without confirming still counts as seen.
     */
    private boolean isFrontFirst;
    private boolean isBackFirst;

    /**
     * Last local image path per side: index 0 is the front and index 1 is the back. It is kept so
     * a failed upload can be retried from the loading overlay without capturing again.
     */
    private String[] uploadPathStr = new String[2];

    @Override
    public View initRootView(LayoutInflater inflater) {
        // With a null parent, the layout's root params are not resolved against a container, and
        // the base fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_bind_driving_license, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (CertificationActivity) context;
    }

    @Override
    public void initData() {
        // Colours the commit button from URLs already in the shared drivingReqBean, so a returning
        // user with both sides uploaded sees it enabled. This relies on setViews having bound
        // commit first.
        checkNext();
    }

    @Override
    public void setViews() {
        // Every @BindView field stays null until this runs, so setState and checkNext check
        // commit, confirm or success for null where they may be called early.
        ButterKnife.bind(this, getRootView());
    }

    /**
     * Handles taps for the capture images, the submit button, both retry overlays and the home
     * shortcut. Confirm is bound here but has no case, so it falls to default.
     */
    @OnClick({R.id.front, R.id.back, R.id.commit, R.id.rl_back_loading, R.id.rl_front_loading, R.id.conrim, R.id.jump_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                try {
                    // Tags the view with an element name for the analytics SDK. Only
                    // JSONObject.put can throw here, and it is logged.
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_jszfm"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first back tap shows example and wrong-example images before the camera
                // opens. Later taps open the camera directly.
                if (!isBackFirst) {
                    if (null != mActivity) {
                        isBackFirst = true;
                        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.certificate_upload_dailog_layout, null);
                        ImageView img_certificate = inflate.findViewById(R.id.img_certificate);
                        ImageView img_wrong1 = inflate.findViewById(R.id.img_wrong1);
                        ImageView img_wrong2 = inflate.findViewById(R.id.img_wrong2);
                        ImageView img_wrong3 = inflate.findViewById(R.id.img_wrong3);
                        img_certificate.setImageResource(R.drawable.img_drive_card_back);
                        img_wrong1.setImageResource(R.drawable.img_drive_card_back_wrong1);
                        img_wrong2.setImageResource(R.drawable.img_drive_card_back_wrong2);
                        img_wrong3.setImageResource(R.drawable.img_drive_card_back_wrong3);
                        // The dialog is drawn over the activity's mDialogLayer, and the dismiss
                        // listener hides that layer again.
                        new DarkDialog.Builder(mActivity).
                                setCustomView(inflate).
                                setTitle("证件上传示例").
                                setMessage(getString(R.string.know))
                                .setCloseVisible(false)
                                .setCancelVisible(false)
                                .setTopView(mActivity.mDialogLayer)
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                                        @Override
                                                        public void onClick(DarkDialog darkDialog) {
                                                            darkDialog.dismiss();
                                                            // The side is recorded only on confirm, so
                                                            // dismissing the example leaves currentViewID
                                                            // unchanged.
                                                            currentViewID = R.id.back;
                                                            // The back side passes 8 and false to the OCR
                                                            // camera, while the front passes 303 and true. The
                                                            // long-press path reuses 8 for the back with the
                                                            // custom camera.
                                                            mActivity.startOrcCamera(8,false);
                                                        }
                                                    }
                                ).setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                mActivity.mDialogLayer.setVisibility(View.GONE);
                            }
                        }).build().show();
                    }
                } else {
                    currentViewID = R.id.back;
                    mActivity.startOrcCamera(8,false);
                }
                break;
            case R.id.front://驾照正面
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_jszzm"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same flow as the back side, with the front example images and the front camera
                // arguments.
                if (!isFrontFirst) {
                    if (null != mActivity) {
                        isFrontFirst = true;
                        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.certificate_upload_dailog_layout, null);
                        ImageView img_certificate = inflate.findViewById(R.id.img_certificate);
                        ImageView img_wrong1 = inflate.findViewById(R.id.img_wrong1);
                        ImageView img_wrong2 = inflate.findViewById(R.id.img_wrong2);
                        ImageView img_wrong3 = inflate.findViewById(R.id.img_wrong3);
                        img_certificate.setImageResource(R.drawable.img_drive_card_front);
                        img_wrong1.setImageResource(R.drawable.img_drive_card_front_wrong1);
                        img_wrong2.setImageResource(R.drawable.img_drive_card_front_wrong2);
                        img_wrong3.setImageResource(R.drawable.img_drive_card_front_wrong3);
                        new DarkDialog.Builder(mActivity).
                                setCustomView(inflate).
                                setTitle("证件上传示例").
                                setMessage(getString(R.string.know))
                                .setCloseVisible(false)
                                .setCancelVisible(false)
                                .setTopView(mActivity.mDialogLayer)
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                                        @Override
                                                        public void onClick(DarkDialog darkDialog) {
                                                            darkDialog.dismiss();
                                                            currentViewID = R.id.front;
                                                            mActivity.startOrcCamera(303,true);
                                                        }
                                                    }
                                ).setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                mActivity.mDialogLayer.setVisibility(View.GONE);
                            }
                        }).build().show();
                    }
                } else {
                    currentViewID = R.id.front;
                    mActivity.startOrcCamera(303,true);
                }
                break;
            // The gates run in a fixed order and each can return early: the front URL, the back
            // URL, an empty phone number, the OCR-failure checks, and then the normal confirm
            // dialog.
            case R.id.commit://提交按钮
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_sc"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The front URL is filled by uploadImageSuccess or setDriveID and cleared by
                // setDriveID when recognition returns no licence number.
                if (CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_O())) {
                    DialogUtil.ToastMessage(R.string.error_drivinglicense_front);
                    return;
                }
                if (CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_C())) {
                    DialogUtil.ToastMessage(R.string.error_drivinglicense_back);
                    return;
                }
                // With no phone number, a confirm dialog submits straight away and skips every
                // OCR-failure check below.
                if (TextUtils.isEmpty(mActivity.phoneNum)) {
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
                                public void onDismiss(DialogInterface dialogInterface) {
                                    mActivity.mDialogLayer.setVisibility(View.GONE);
                                }
                            })
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog darkDialog) {
                                    commitLicense(mActivity.drivingReqBean);
                                    darkDialog.dismiss();
                                }
                            })
                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog darkDialog) {
                                    darkDialog.dismiss();
                                }
                            }).build().show();
                    return;
                }
                // When the OCR-failure switch is "1" and no licence number was recognised,
                // submission is blocked outright. The user can only dismiss or contact customer
                // service.
                if (null != mActivity.bean && TextUtils.equals("1", mActivity.bean.getOcrFailureSwitch())
                        && (null == mActivity.drivingReqBean || TextUtils.isEmpty(mActivity.drivingReqBean.getOcr_licenseID()))) {
                    new DarkDialog.Builder(mActivity)
                            .setMessage(ResourceUtils.getString(R.string.str_confirm))
                            .setCancelVisible(true)
                            .setCancelText("联系客服")
                            .setCloseVisible(false)
                            .setTopView(mActivity.mDialogLayer)
                            .setTitle("识别错误提示")
                            .setContent(mActivity.bean.getOcrFailureDesc())
                            .setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    mActivity.mDialogLayer.setVisibility(View.GONE);
                                }
                            })
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog darkDialog) {
                                    darkDialog.dismiss();
                                }
                            }).setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {
                            // Opens customer service with the activity's customerListBean and the
                            // fixed "GF007" argument.
                            CustomerServiceHelper.showCustomerService(mActivity, "GF007", mActivity.customerListBean, "");
                            darkDialog.dismiss();
                        }
                    }).build().show();
                    return;
                }
                // Reached with the switch on and a licence number that differs from
                // mActivity.phoneNum. A matching value skips this block and goes to the normal
                // confirm.
                if (null != mActivity.bean && TextUtils.equals("1", mActivity.bean.getOcrFailureSwitch())
                        && null != mActivity.drivingReqBean && !TextUtils.equals(mActivity.drivingReqBean.getOcr_licenseID(), mActivity.phoneNum)) {
                    // Grants a limited number of blocked attempts. For example, with
                    // getOcrFailureCount() equal to 2 and driveNum starting at 0, the first submit
                    // raises driveNum to 1 and the second to 2, each showing the error. The third
                    // fails the comparison and falls to the else branch.
                    if (null != mActivity.bean && mActivity.bean.getOcrFailureCount() > mActivity.driveNum) {
                        mActivity.driveNum++;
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
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        mActivity.mDialogLayer.setVisibility(View.GONE);
                                    }
                                })
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog darkDialog) {
                                        darkDialog.dismiss();
                                    }
                                }).setCancelListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog darkDialog) {
                                CustomerServiceHelper.showCustomerService(mActivity, "GF007", mActivity.customerListBean, "");
                                darkDialog.dismiss();
                            }
                        }).build().show();
                        return;
                    } else {
                        // Once the attempts are used up, a handling flag of "1" keeps blocking
                        // with the same dialog. Any other value falls through to the normal submit
                        // dialog.
                        if (null != mActivity.bean && TextUtils.equals("1", mActivity.bean.getOcrFailureHandling())) {
                            new DarkDialog.Builder(mActivity)
                                    .setMessage(ResourceUtils.getString(R.string.know))
                                    .setCancelVisible(true)
                                    .setCancelText("联系客服")
                                    .setCloseVisible(false)
                                    .setTopView(mActivity.mDialogLayer)
                                    .setTitle("识别错误提示")
                                    .setContent(mActivity.bean.getOcrFailureDesc())
                                    .setDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            mActivity.mDialogLayer.setVisibility(View.GONE);
                                        }
                                    })
                                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(DarkDialog darkDialog) {
                                            darkDialog.dismiss();
                                        }
                                    }).setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog darkDialog) {
                                    CustomerServiceHelper.showCustomerService(mActivity, "GF007", mActivity.customerListBean, "");
                                    darkDialog.dismiss();
                                }
                            }).build().show();
                            return;
                        }
                    }
                }
                // Normal path: the confirm button calls commitLicense with the shared bean before
                // dismissing, and cancel only dismisses.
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
                            public void onDismiss(DialogInterface dialogInterface) {
                                mActivity.mDialogLayer.setVisibility(View.GONE);
                            }
                        })
                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog darkDialog) {
                                commitLicense(mActivity.drivingReqBean);
                                darkDialog.dismiss();
                            }
                        }).setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        darkDialog.dismiss();
                    }
                }).build().show();
                break;
            // Retry for the front. It sets the side so the upload result maps back to the front,
            // and it re-sends the stored path only while the failed layout is visible and a path
            // exists.
            case R.id.rl_front_loading:
                currentViewID = R.id.front;
                if (ll_front_uploadFail.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(uploadPathStr[0])) {
                        mActivity.addUploadParams(uploadPathStr[0]);
                    }
                }
                break;
            // Same retry rule for the back, using slot 1.
            case R.id.rl_back_loading:
                currentViewID = R.id.back;
                if (ll_back_uploadFail.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(uploadPathStr[1])) {
                        mActivity.addUploadParams(uploadPathStr[1]);
                    }
                }
                break;
            case R.id.jump_home:
                // Opens HomeActivity with the "tab" extra given as the string "0", not as an int.
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("tab", String.valueOf(0));
                ViewUtil.startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * A long press chooses the custom camera with 7 for the front and 8 for the back. The side
     * comes straight from the pressed view's id.
     */
    @OnLongClick({R.id.front, R.id.back})
    public boolean onLongClick(View v) {
        currentViewID = v.getId();
        switch (v.getId()) {
            case R.id.front:
                mActivity.startCustomCamera(7);
                break;
            case R.id.back:
                mActivity.startCustomCamera(8);
                break;
            default:
                break;
        }
        // Returning true consumes the long press, so Android does not also deliver onClick and the
        // OCR camera path does not run.
        return true;
    }

    /**
     * Status 1 shows the uploading overlay, 2 restores the prompt and reports success, and 3 shows
     * the failed overlay and reports failure. An unknown status or view id changes nothing. Front
     * matching uses front.getId(), which equals R.id.front because the view was bound by that id.
     */
    private void showUploadProgressUI(int status, int viewId) {
        if (viewId == front.getId()) {
            switch (status) {
                case 1:
                    bindfrontll.setVisibility(View.GONE);
                    rl_FrontLoading.setVisibility(View.VISIBLE);
                    ll_front_uploading.setVisibility(View.VISIBLE);
                    ll_front_uploadFail.setVisibility(View.GONE);
                    break;
                case 2:
                    bindfrontll.setVisibility(View.VISIBLE);
                    rl_FrontLoading.setVisibility(View.GONE);
                    // The report passes the side ("1" front, "2" back), the result ("1" success,
                    // "2" failure) and driveType, falling back to 0 when the activity is gone.
                    RentalEventReporter.getInstance().reportDrivingLicenseUpload("1", "1", "", mActivity != null ? mActivity.driveType : 0);
                    break;
                case 3:
                    bindfrontll.setVisibility(View.GONE);
                    rl_FrontLoading.setVisibility(View.VISIBLE);
                    ll_front_uploading.setVisibility(View.GONE);
                    ll_front_uploadFail.setVisibility(View.VISIBLE);
                    RentalEventReporter.getInstance().reportDrivingLicenseUpload("1", "2","", mActivity != null ? mActivity.driveType : 0);
                    break;
            }
        } else if (viewId == R.id.back) {
            switch (status) {
                case 1:
                    bindbackll.setVisibility(View.GONE);
                    rl_back_loading.setVisibility(View.VISIBLE);
                    ll_back_uploading.setVisibility(View.VISIBLE);
                    ll_back_uploadFail.setVisibility(View.GONE);
                    break;
                case 2:
                    bindbackll.setVisibility(View.VISIBLE);
                    rl_back_loading.setVisibility(View.GONE);
                    RentalEventReporter.getInstance().reportDrivingLicenseUpload("2", "1", "", mActivity != null ? mActivity.driveType : 0);
                    break;
                case 3:
                    bindbackll.setVisibility(View.GONE);
                    rl_back_loading.setVisibility(View.VISIBLE);
                    ll_back_uploading.setVisibility(View.GONE);
                    ll_back_uploadFail.setVisibility(View.VISIBLE);
                    RentalEventReporter.getInstance().reportDrivingLicenseUpload("2", "2", "", mActivity != null ? mActivity.driveType : 0);
                    break;
            }
        }
    }


    /**
     * Takes the local path of a fresh capture, stores it in the slot chosen by currentViewID,
     * previews it with a radius-2 rounded Glide transform, and switches that side to uploading.
     * Empty paths and a missing or destroyed activity are ignored.
     */
    public void loadLocalImg(String url) {
        if (TextUtils.isEmpty(url))
            return;
        if (null == mActivity || mActivity.isDestroyed()) return;
        if (currentViewID == front.getId()) {
            uploadPathStr[0] = url;
            GlideUtils.with(BindDrivingLicenseFragment.this).load(url).transform(new GlideRoundTransform(2)).into(front);
        } else if (currentViewID == R.id.back) {
            uploadPathStr[1] = url;
            GlideUtils.with(BindDrivingLicenseFragment.this).load(url).transform(new GlideRoundTransform(2)).into(back);
        }
        // If currentViewID is neither side (for example 0 before any capture), nothing is
        // previewed and this call changes nothing either.
        showUploadProgressUI(1, currentViewID);
    }

    /**
     * Called once an upload returns. A null bean means the upload produced nothing, so a toast is
     * shown and that side's progress UI moves to its failed state.
     */
    public void uploadImageSuccess(UploadImage bean, int viewID) {
        if (bean == null) {
            showToast(getString(R.string.upload_error));
            showUploadProgressUI(3, viewID);
            return;
        }
        // The lifecycle guard comes after the null-bean branch, so the failed state is applied
        // even when the activity is already gone.
        if (null == mActivity || mActivity.isDestroyed()) return;
        // The success UI is applied before the URL is checked, so an empty URL ends up with the
        // prompt visible plus an upload_fail toast.
        showUploadProgressUI(2, viewID);
        if (viewID == R.id.front) {
            // Both front fields get the same URL. The plain field is the one that checkNext and
            // the submit gates read.
            mActivity.drivingReqBean.setOcr_license_O(bean.getUrl());
            mActivity.drivingReqBean.setOcr_license_O_url(bean.getUrl());
            if (!CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_O())) {
                // Only the front redraw is guarded by isAttached; the back branch below loads
                // without that check.
                if (null != mActivity && mActivity.isAttached())
                    GlideUtils.with(this).load(bean.getUrl()).transform(new GlideRoundTransform(2)).into(front);
                frontText.setVisibility(View.GONE);
                frontState.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_scaned_idenity));
                // When cloud recognition is on, the presenter is asked to query with the front
                // URL. Only the front side starts this query.
                if (mActivity.isCloudDROCR) {
                    mActivity.getPresenter().queryState(mActivity.drivingReqBean.getOcr_license_O());
                }
            } else {
                DialogUtil.ToastMessage(R.string.upload_fail);
            }
        } else if (viewID == R.id.back) {
            mActivity.drivingReqBean.setOcr_license_C(bean.getUrl());
            mActivity.drivingReqBean.setOcr_license_C_url(bean.getUrl());
            if (!CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_C())) {
                GlideUtils.with(this).load(bean.getUrl()).transform(new GlideRoundTransform(2)).into(back);
                backText.setVisibility(View.GONE);
                backState.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_photouploaded_idenity));
            } else {
                DialogUtil.ToastMessage(R.string.upload_fail);
            }
        }
        // Re-evaluates the commit button now that one side may have a URL.
        checkNext();

    }

    /**
     * Only the UI changes. The stored local path in uploadPathStr stays, so tapping the overlay
     * can retry.
     */
    public void uploadImageFail(int viewID) {
        showUploadProgressUI(3, viewID);
    }

    /**
     * Applies a recognition result. A null response or a null licence object is ignored. A
     * non-empty licence number copies every recognised field, including both image URLs, into the
     * shared bean.
     */
    public void setDriveID(IDRespBean respBean) {
        if (respBean != null && respBean.getUserLicenseVO() != null) {
            if (!TextUtils.isEmpty(respBean.getUserLicenseVO().getOcr_licenseID())) {
                mActivity.drivingReqBean.setOcr_licenseID(respBean.getUserLicenseVO().getOcr_licenseID());//驾驶证号
                mActivity.drivingReqBean.setOcr_name(respBean.getUserLicenseVO().getOcr_name());//姓名
                mActivity.drivingReqBean.setOcr_sex(respBean.getUserLicenseVO().getOcr_sex());//性别
                mActivity.drivingReqBean.setOcr_nationality(respBean.getUserLicenseVO().getOcr_nationality());//国籍
                mActivity.drivingReqBean.setOcr_birthday(respBean.getUserLicenseVO().getOcr_birthday());//出生年月日
                mActivity.drivingReqBean.setOcr_address(respBean.getUserLicenseVO().getOcr_address());//住址
                mActivity.drivingReqBean.setOcr_fristDate(respBean.getUserLicenseVO().getOcr_fristDate());//初次领证日期
                mActivity.drivingReqBean.setOcr_driverType(respBean.getUserLicenseVO().getOcr_driverType());//准驾车型
                mActivity.drivingReqBean.setOcr_validityDate(respBean.getUserLicenseVO().getOcr_validityDate());//有效期
                mActivity.drivingReqBean.setOcr_license_O(respBean.getUserLicenseVO().getOcr_license_O());//正面图片
                mActivity.drivingReqBean.setOcr_license_C(respBean.getUserLicenseVO().getOcr_license_C());//反面图片
            } else {
                DialogUtil.ToastMessage(ResourceUtils.getString(R.string.user_drive_ocr_error));
                mActivity.drivingReqBean.setOcr_license_O("");
                mActivity.drivingReqBean.setOcr_license_O_url("");
                bindfrontll.setVisibility(View.VISIBLE);
                frontText.setVisibility(View.VISIBLE);
                front.setImageDrawable(null);
                frontState.setImageResource(R.drawable.icon_iden_scan);
                checkNext();
            }
        }
    }

    /**
     * Reveals the shortcut to HomeActivity.
     */
    public void setNeedShowJump() {
        ViewUtil.setVisibility(jump_home, true);
    }

    /**
     * Changes only the commit button's background: grey while either URL is empty, green once both
     * exist. The button stays clickable, and onClick repeats these checks with toasts.
     */
    private void checkNext() {
        //驾驶证正反面都有图片才可以点击下一步
        if (null != mActivity && CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_O())) {
            commit.setBackgroundResource(R.drawable.bg_black_no_click);
            return;
        }
        if (null != mActivity && CheckLogicUtil.isEmpty(mActivity.drivingReqBean.getOcr_license_C())) {
            commit.setBackgroundResource(R.drawable.bg_black_no_click);
            return;
        }
        if (commit != null) {
            commit.setBackgroundResource(R.drawable.bg_green_btn_2con);
        }
    }


    /**
     * Maps an audit state to the layout. 0 and 1 show the result panel with their own image and
     * text and hide the form and the commit button. 2, 4 and 10 reopen the form with the failure
     * message. Any other value only hides defaultView. It returns early while confirm or success
     * is unbound.
     */
    public void setState(int state, String msg) {
        if (defaultView != null) {
            defaultView.setVisibility(View.GONE);
        }
        if (confirm == null || success == null) return;
        switch (state) {
            // The same layout that commitLicense's onSuccess produces.
            case 0://待审核
                confirm.setText(getString(R.string.commit_checking));
                success.setVisibility(View.VISIBLE);
                success_img.setVisibility(View.VISIBLE);
                success_img.setBackground(ResourceUtils.getDrawable(R.drawable.img_wait));
                scroll.setVisibility(View.GONE);
                commit.setVisibility(View.GONE);

                break;
            case 1://通过
                confirm.setText(getString(R.string.congratulations_through_checked));
                success.setVisibility(View.VISIBLE);
                success_img.setVisibility(View.VISIBLE);
                success_img.setBackground(ResourceUtils.getDrawable(R.drawable.img_complete));
                scroll.setVisibility(View.GONE);
                commit.setVisibility(View.GONE);
                break;
            case 2://审核失败
            case 4://审核失败
            case 10:
                success.setVisibility(View.GONE);
                scroll.setVisibility(View.VISIBLE);
                commit.setVisibility(View.VISIBLE);
                //审核失败提示语
                rl_auditFailLayout.setVisibility(View.VISIBLE);
                tv_auditTipsInfo.setText(msg);
                break;
        }
    }

    //提交
    public void commitLicense(DrivingReqBean bean) {
        // Posts the shared bean with mActivity.orderId. The subscription is handed to
        // addDisposable on the base fragment, and the callbacks update this fragment's views.
        addDisposable(OrderApi.submitDrivingLicense(bean, mActivity.orderId),
                new SubscriberCallBack<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // Switches to the pending-audit layout, matching setState(0), and confirms
                        // with a toast.
                        confirm.setText(getString(R.string.commit_checking));
                        success.setVisibility(View.VISIBLE);
                        success_img.setVisibility(View.VISIBLE);
                        success_img.setBackground(ResourceUtils.getDrawable(R.drawable.img_wait));
                        scroll.setVisibility(View.GONE);
                        commit.setVisibility(View.GONE);
                        DialogUtil.ToastMessage(R.string.commit_checked);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 1131 shows the same recognition-error dialog as the submit gates,
                        // with the server message and the customer-service option.
                        if (code == 1131) {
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
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            mActivity.mDialogLayer.setVisibility(View.GONE);
                                        }
                                    })
                                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(DarkDialog darkDialog) {
                                            darkDialog.dismiss();
                                        }
                                    }).setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog darkDialog) {
                                    CustomerServiceHelper.showCustomerService(mActivity, "GF007", mActivity.customerListBean, "");
                                    darkDialog.dismiss();
                                }
                            }).build().show();
                        } else {
                            // Every other failure shows a single-button tip with the server
                            // message, passing false to setCanceledOnTouchOutside2 and dismissing
                            // through a method reference.
                            new DarkDialog.Builder(mActivity).setCanceledOnTouchOutside2(false).setCancelVisible(false).setTopView(mActivity.mDialogLayer).
                                    setTitle(getString(R.string.dalvivo_tips)).setMessage(ResourceUtils.getString(R.string.i_know)).setConfirmListener(DarkDialog::dismiss).setContent(msg).build().show();
                        }


                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // The variant with a payload ignores the data and reuses the two-argument
                        // handling.
                        onFailure(code, msg);
                    }

                    // Nothing to release on completion, because the success and failure callbacks
                    // already updated the UI.
                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
