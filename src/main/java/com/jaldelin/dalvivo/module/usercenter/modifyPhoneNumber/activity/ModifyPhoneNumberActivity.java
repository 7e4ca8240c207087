/*
 * Runs a multi-step phone-number change, and an identity check for log-off, inside one activity by
 * switching which input panel is visible. initData2 picks the starting panel from the "type"
 * extra. Taps go to SimCheckPresenter, and its results come back through the SimCheckView
 * callbacks here, which choose the next panel from the panel now visible and from sourceType.
 * Identity is confirmed by ID details and then a liveness check: checkCertificatesSuccess starts
 * it, onPreFinish starts detection, and onDetectFinish uploads the face image. The fields phone,
 * newPhone, userId, step and countDown carry state between these callbacks, and countDownRunnable
 * drives the SMS resend timer.
 */
package com.jaldelin.dalvivo.module.usercenter.modifyPhoneNumber.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import presenter.SimCheckPresenter;
import app.splash.simcheck.SimCheckContract;
import app.certification2.ReportEvents;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.splash.model.Validate;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;

import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.FaceVerifier;
import app.common.KeyboardHelper;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.AppConfig;

/**
 * Implements the presenter's view contract and both liveness callbacks, and passes itself as the
 * PreCallback (answered in onPreFinish) and as the DetectCallback (answered in onDetectFinish).
 */
public class ModifyPhoneNumberActivity extends BaseActivity<SimCheckPresenter> implements SimCheckContract.SimCheckView, PreCallback, DetectCallback {

    /**
     * Container and view for the custom number keyboard that showKeyboard fills in.
     */
    @BindView(R.id.ll_keyboard)
    public LinearLayout mLlKeyboard;
    @BindView(R.id.keyboard_view)
    public KeyboardView mKeyboardView;
    /**
     * Overlay behind dialogs. Every dialog in this class passes it as its top view and hides it
     * again in its dismiss listener.
     */
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;


    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;


    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    /**
     * Panel that shows the masked stored number and takes the SMS code sent to it. It starts
     * visible only for the UserInfoActivity_ source.
     */
    @BindView(R.id.mpn_view_update_new_phone)
    public View viewUpdateNewPhone;


    @BindView(R.id.upn_tv_phone)
    public TypefaceTextView upnTvphone;
    @BindView(R.id.upn_ed_code)
    public EditText upnEdCode;
    @BindView(R.id.upn_tv_get_code)
    public TypefaceTextView upnTvGetCode;


    /**
     * Panel where the user types the old number. It is the starting panel for the LoginActivity
     * and CertificationActivityNew sources.
     */
    @BindView(R.id.mpn_view_oid)
    public View viewOid;
    @BindView(R.id.mpn_ed_oid_phone)
    public TypefaceEditText mpnEdOidPhone;
    @BindView(R.id.mpn_tv_check_oid_phone)
    public TypefaceTextView mpnTvCheckOidPhone;


    /**
     * Panel for typing the new number. It is reached after a successful SMS check or after
     * liveness succeeds.
     */
    @BindView(R.id.mpn_view_input_new_phone)
    public View viewInputNewPhone;
    @BindView(R.id.mpn_ed_new_phone)
    public TypefaceEditText mpnEdNewPhone;
    @BindView(R.id.mpn_tv_next)
    public TypefaceTextView mpnTvNext;


    /**
     * Panel for the code sent to the new number, with its own resend countdown control.
     */
    @BindView(R.id.mpn_view_input_code)
    public View viewInputCode;
    @BindView(R.id.mpn_tv_phone)
    public TypefaceTextView mpnTvPhone;
    @BindView(R.id.mpn_ed_new_phone_code)
    public TypefaceEditText upnEdNewPhoneCode;
    @BindView(R.id.mpn_tv_countdown)
    public TypefaceTextView mpnTvCountDown;
    @BindView(R.id.mpn_tv_bind)
    public TypefaceTextView upnTvBind;


    /**
     * Panel for name, ID number and driver number, whose start button leads into the liveness
     * check.
     */
    @BindView(R.id.mpn_view_face)
    public View viewFace;
    @BindView(R.id.mpn_ed_card_name)
    public TypefaceEditText mpnEdCardName;
    @BindView(R.id.mpn_ed_card_number)
    public TypefaceEditText mpnEdCardNumber;
    @BindView(R.id.mpn_ed_driver_number)
    public TypefaceEditText mpnEdDriverNumber;
    @BindView(R.id.mpn_tv_start)
    public TypefaceTextView mpnTvStart;


    /**
     * Filled by the customer-list callback in initData2 and null until that callback runs. It is
     * passed to each customer-service call in this class.
     */
    public CustomerListBean customerInfo;


    /**
     * Taken from the "userId" extra, or from stored prefs when that extra is empty.
     * checkBySimSuccess later replaces it with the id it receives.
     */
    public String userId;
    /**
     * Old number. It starts as the stored user phone and is overwritten by whatever is typed on
     * the old-number panel when its check button is tapped.
     */
    public String phone;
    /**
     * Value of the "type" extra. It is compared by exact string against the four caller names in
     * initData2, onActivityResult and onFaceUrlReady.
     */
    public String sourceType;
    /**
     * Value of the "sim" extra. When it is not empty, the typed old number must equal it exactly
     * before the check is sent.
     */
    public String simPhone;
    /**
     * Seconds left on the resend timer. It is set from the SmsBean in getSmsCode and reset to 60
     * when the timer runs out.
     */
    public int countDown;
    public MegLiveManager megLiveManager;
    /**
     * Is 0 at start, 1 once checkSimCodeSuccess shows the new-number panel, and 2 after liveness
     * succeeds. The bind button verifies the code only when it is 1 and submits the change in
     * every other case.
     */
    public int step;
    /**
     * Number typed on the new-number panel when Next is tapped. Codes are resent to it, and toHome
     * passes it on as "sim".
     */
    public String newPhone;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_modify_phone_number;
    }


    @Override
    public void onPreStart() {

    }

    @Override
    public void initViews() {
        // The presenter must exist before initData2 runs, because the watchers and clicks set up
        // there call it.
        presenter = new SimCheckPresenter(this);

        megLiveManager = MegLiveManager.getInstance();
    }

    /**
     * Registers the ID-card quality license manager and fetches the license over the network,
     * keyed by the app uuid. It runs only through initLicenseAsync, so the network call stays off
     * the main thread.
     */
    private void initLicense() {
        Manager manager = new Manager(this, false);
        IDCardQualityLicenseManager idcardLicenseManager = new IDCardQualityLicenseManager(this);
        manager.registerLicenseManager(idcardLicenseManager);
        manager.takeLicenseFromNetwork(AppConfig.getUuid(this));
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        //提取license
        initLicenseAsync();

        phone = AppPrefs.getUserPhone();
        sourceType = getIntent().getStringExtra("type");
        simPhone = getIntent().getStringExtra("sim");
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = AppPrefs.getUserId();
        }

        if (TextUtils.equals(sourceType, "LogOffActivity")) {
            tvTitle.setText(ResourceUtils.getString(R.string.item_log_off));
            // Masks the middle digits. For example, "12345678901" becomes "123****8901" (first
            // three characters, four stars, then everything from index 7).
            if (!TextUtils.isEmpty(phone)) {
                String start = phone.substring(0, 3);
                String end = phone.substring(7);
                String hidePhone = String.format("%s****%s", start, end);
                mpnTvPhone.setText(String.format(ResourceUtils.getString(R.string.str_perfect_information), hidePhone));
            }
            viewFace.setVisibility(View.VISIBLE);
            // The focus request is posted 100 ms later and delayFocusEditText waits another 100
            // ms. The soft keyboard therefore opens about 200 ms after the panel is made visible.
            mpnEdCardName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    delayFocusEditText(mpnEdCardName);
                }
            }, 100L);
            watchCertificateInputs();
            ReportEvents.reportCardAuthentication(userId, 2);
        } else if (TextUtils.equals(sourceType, "UserInfoActivity_")) {
            tvTitle.setText(ResourceUtils.getString(R.string.modify_phone));
            viewUpdateNewPhone.setVisibility(View.VISIBLE);
            // This flow masks the number only when it has exactly 11 characters; otherwise the
            // label keeps its layout text.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                String start = phone.substring(0, 3);
                String end = phone.substring(7);
                String hidePhone = String.format("%s****%s", start, end);
                upnTvphone.setText(hidePhone);
            }
            upnEdCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    delayFocusEditText(upnEdCode);
                }
            }, 100L);
            watchOldPhoneCode();
            ReportEvents.reportCardAuthentication(userId, 3);
        } else if (TextUtils.equals(sourceType, "LoginActivity")) {
            tvTitle.setText(ResourceUtils.getString(R.string.modify_phone));
            viewOid.setVisibility(View.VISIBLE);
            mpnEdOidPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    delayFocusEditText(mpnEdOidPhone);
                }
            }, 100L);
            watchOldPhone();
            ReportEvents.reportConfirmOldPhones(userId, 1);

        } else if (TextUtils.equals(sourceType, "CertificationActivityNew")) {
            // Passes only the last four digits of the SIM number to the notice dialog. For
            // example, "12345678901" gives "8901".
            if (!TextUtils.isEmpty(simPhone) && simPhone.length() == 11) {
                showPartialNumberDialog(simPhone.substring(simPhone.length() - 4));
            }
            tvTitle.setText(ResourceUtils.getString(R.string.modify_phone));
            viewOid.setVisibility(View.VISIBLE);
            mpnEdOidPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    delayFocusEditText(mpnEdOidPhone);
                }
            }, 100L);
            watchOldPhone();
            ReportEvents.reportConfirmOldPhones(userId, 2);
        }

        // Asks for customer-service entries of both types used later: GF011 by showHint and GF009
        // by the face-failure dialogs.
        List<String> customerTypes = new ArrayList<>();
        customerTypes.add("GF011");
        customerTypes.add("GF009");
        CustomerServiceHelper.fetchCustomerList("", "", "", customerTypes, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean resultBean) {
                customerInfo = resultBean;
            }
        });
    }

    @Override
    public void checkBySimFailure(int error, String msg) {
        // Error 1002 replaces the server message with a local contact-customer-service text. Any
        // other error shows msg as it is.
        showHint(error == 1002 ? ResourceUtils.getString(R.string.contact_customer_service) : msg);
    }

    @Override
    public void checkBySimSuccess(String userId) {
        // Branches on which panel is visible, so the result must arrive while the old-number panel
        // or the SMS-code panel is still shown. If neither is visible, it only stores the id.
        this.userId = userId;
        if (viewOid.getVisibility() == View.VISIBLE) {
            viewOid.setVisibility(View.GONE);
            viewFace.setVisibility(View.VISIBLE);
            watchCertificateInputs();

            ReportEvents.reportCardAuthentication(this.userId, 1);
            if (!TextUtils.isEmpty(phone)) {
                String start = phone.substring(0, 3);
                String end = phone.substring(7);
                String hidePhone = String.format("%s****%s", start, end);
                mpnTvPhone.setText(String.format(ResourceUtils.getString(R.string.str_perfect_information), hidePhone));
            }
        } else if (viewUpdateNewPhone.getVisibility() == View.VISIBLE) {
            viewUpdateNewPhone.setVisibility(View.GONE);
            if (TextUtils.equals(sourceType, "UserInfoActivity_")) {
                viewFace.setVisibility(View.VISIBLE);
                watchCertificateInputs();
                if (!TextUtils.isEmpty(phone)) {
                    String start = phone.substring(0, 3);
                    String end = phone.substring(7);
                    String hidePhone = String.format("%s****%s", start, end);
                    mpnTvPhone.setText(String.format(ResourceUtils.getString(R.string.str_perfect_information), hidePhone));
                }
            } else {
                viewOid.setVisibility(View.VISIBLE);
                watchOldPhone();
                mpnTvPhone.setText(phone);
            }
        }
    }

    @Override
    public void checkCertificatesSuccess() {
        // Starts liveness with this activity as PreCallback, which leads to onPreFinish. With an
        // empty userId nothing happens and no progress dialog appears. The retry button in
        // setRetryDialog calls this method again.
        if (!TextUtils.isEmpty(userId)) {
            showProgressDialog();
            FaceVerifier.startLivenessWithToken(getActivity(), userId, this, new FaceVerifier.EmptyFaceCallback() {
                @Override
                public void onFailed2(int reqType, String msg, FaceBean bean) {
                    // Type 1 gives the fixed retry dialog, and setRetryDialog hides the progress
                    // dialog shown above.
                    setRetryDialog(msg, 1);
                }
            });
        }
    }

    @Override
    public void checkSimCodeSuccess(Validate data) {
        // Acts only while the SMS-code panel is visible. Setting step to 1 makes the bind button
        // run the usage check before any submit.
        if (viewUpdateNewPhone.getVisibility() == View.VISIBLE) {
            viewUpdateNewPhone.setVisibility(View.GONE);
            viewInputNewPhone.setVisibility(View.VISIBLE);
            watchNewPhone();
            step = 1;
        }
    }

    @Override
    public void checkSimUsedFailure(int error, String msg) {
        // Confirm only dismisses the dialog, so the user stays on the current panel and can enter
        // another number or code.
        new DarkDialog.Builder(this)
                .setTitle(ResourceUtils.getString(R.string.mobile_phone_number_has_been_registered))
                .setMessage(getString(R.string.confirm))
                .setContent(msg)
                .setCancelVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setTopView(mDialogLayer)
                .setDismissListener(this::hideLayerOnBind)
                .setConfirmListener(dialogInterface -> dialogInterface.dismiss())
                .create().show();
    }

    @Override
    public void checkSimUsedSuccess() {
        // Once the new number passes the usage check, a code is sent to it. getSmsCode handles the
        // reply and starts the countdown.
        presenter.sendSmsCode(newPhone, "");
    }

    @OnClick({R.id.rl_back, R.id.upn_tv_get_code, R.id.mpn_tv_check_oid_phone, R.id.mpn_tv_next, R.id.mpn_tv_bind, R.id.mpn_tv_start, R.id.mpn_tv_countdown, R.id.upn_ll_bad})
    public void onViewClicked(View view) {
        // Each case first asks ThrottleGuard, using that view's own id as the key. A tap it
        // refuses does nothing.
        switch (view.getId()) {

            case R.id.rl_back:
                if (ThrottleGuard.shouldTrigger(R.id.rl_back)) {
                    // The log-off flow closes at once. Every other flow asks for confirmation
                    // first through confirmCancelModification.
                    if (!TextUtils.equals(sourceType, "LogOffActivity")) {
                        confirmCancelModification();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.upn_tv_get_code:
                if (ThrottleGuard.shouldTrigger(R.id.upn_tv_get_code)) {
                    // Resends the code to the stored old number. With an empty phone nothing is
                    // sent.
                    if (!TextUtils.isEmpty(phone)) {
                        presenter.sendSmsCode(phone, "");
                    }
                }
                break;
            case R.id.upn_ll_bad:
                if (ThrottleGuard.shouldTrigger(R.id.upn_ll_bad)) {
                    if (!TextUtils.isEmpty(phone)) {
                        // Runs the old-number check again with the stored phone instead of a typed
                        // one.
                        presenter.loadSimInfo(phone);
                    }
                }
                break;
            case R.id.mpn_tv_check_oid_phone:
                if (ThrottleGuard.shouldTrigger(R.id.mpn_tv_check_oid_phone)) {
                    String phone1 = mpnEdOidPhone.getText().toString().trim();
                    // phone is overwritten before the comparison. For example, with simPhone
                    // "12345678901", typing "12345678900" only shows a toast, but phone now holds
                    // the typed value.
                    phone = phone1;
                    if (TextUtils.isEmpty(simPhone)) {
                        presenter.loadSimInfo(phone1);
                    } else if (TextUtils.equals(phone1, simPhone)) {
                        presenter.loadSimInfo(phone1);
                    } else {
                        showToast(ResourceUtils.getString(R.string.please_input_right_phone1));
                    }
                }
                break;

            case R.id.mpn_tv_next:
                if (ThrottleGuard.shouldTrigger(R.id.mpn_tv_next)) {
                    String phone1 = mpnEdNewPhone.getText().toString().trim();
                    // The number is stored before the check so that checkSimUsedSuccess and the
                    // resend button later send codes to it.
                    newPhone = phone1;
                    presenter.checkSimCode(phone1);
                }
                break;
            case R.id.mpn_tv_bind:
                if (ThrottleGuard.shouldTrigger(R.id.mpn_tv_bind)) {
                    String code = upnEdNewPhoneCode.getText().toString().trim();
                    // When step is 1, the code is verified against newPhone. When step is 0 or 2,
                    // the old number, new number, user id and code are submitted together.
                    if (step == 1) {
                        presenter.checkSimUsed(newPhone, code);
                    } else {
                        presenter.submitSimInfo(phone, newPhone, userId, code);
                    }
                }
                break;
            case R.id.mpn_tv_start:
                if (ThrottleGuard.shouldTrigger(R.id.mpn_tv_start)) {
                    String name = mpnEdCardName.getText().toString().trim();
                    String card = mpnEdCardNumber.getText().toString().trim();
                    String driver = mpnEdDriverNumber.getText().toString().trim();
                    // Field contents are not checked here. The button is enabled only through
                    // checkStartEnabled, and the request is skipped when userId or phone is empty.
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(phone)) {
                        presenter.submitCertificates(phone, name, card, driver, userId);
                    }
                }
                break;

            case R.id.mpn_tv_countdown:
                if (ThrottleGuard.shouldTrigger(R.id.mpn_tv_countdown)) {
                    // Resends to the new number only after Next has stored it.
                    if (!TextUtils.isEmpty(newPhone)) {
                        presenter.sendSmsCode(newPhone, "");
                    }
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result code 103 follows the same three-way branch as onFaceUrlReady and sets step to 2
        // first. Other result codes go straight to super.
        if (resultCode == 103) {
            step = 2;
            if (TextUtils.equals(sourceType, "LogOffActivity")) {
                presenter.checkCertificates();
            } else if (TextUtils.equals(sourceType, "CertificationActivityNew")) {
                presenter.requestSmsCode(simPhone, userId);
            } else {
                viewFace.setVisibility(View.GONE);
                viewInputNewPhone.setVisibility(View.VISIBLE);
                watchNewPhone();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The countdown reposts itself every second. Removing it here stops it from touching views
        // after the activity is destroyed.
        AsyncTaskUtils.removeMainThreadTask(countDownRunnable);
        CustomerServiceHelper.disposeAll();
        super.onDestroy();
    }


    @Override
    public void onDetectFinish(String token, int errorCode, String msg, String image) {
        // Only errorCode 1000 uploads the captured image with the detection token. Any other code
        // goes to setRetryDialog with type 0, which turns msg into a dialog.
        if (errorCode == 1000) {
            showProgressDialog();
            FaceVerifier.uploadFaceImage(phone, image, token, userId, new FaceVerifier.FaceCallback() {
                @Override
                public void onFailed2(int reqType, String msg, FaceBean bean) {

                    ModifyPhoneNumberActivity.this.hideProgressDialog();
                    // These two failure codes show a call-customer-service dialog using GF009, but
                    // only when msg is not empty. With an empty msg the method just returns, after
                    // the progress dialog has been hidden.
                    if (reqType == 1806 || reqType == 1802) {
                        if (!TextUtils.isEmpty(msg)) {
                            mDialogLayer.setVisibility(View.VISIBLE);
                            new DarkDialog.Builder(getActivity()).setTitle("提示").setContent(msg).setMessage("致电客服").setCancelText(ResourceUtils.getString(R.string.cancel)).setCancelVisible(true).setCanceledOnTouchOutside2(false)
                                    .setTopView(mDialogLayer).setDismissListener(this::hideLayer)
                                    .setConfirmListener(this::callCustomerServiceAction)
                                    .setCancelListener(DarkDialog::dismiss)
                                    .create().show();
                        }
                        return;
                    }


                    // Any other upload failure shows the fixed retry dialog. Its retry button
                    // restarts liveness through checkCertificatesSuccess.
                    setRetryDialog(msg, 1);
                }

                @Override
                public void onTokenReady(String token) {

                }

                @Override
                public void onFaceUrlReady(String url) {
                    ModifyPhoneNumberActivity.this.hideProgressDialog();
                    // Step 2 makes a later bind tap submit the change instead of running the usage
                    // check. The three-way branch matches onActivityResult.
                    step = 2;
                    if (TextUtils.equals(sourceType, "LogOffActivity")) {
                        presenter.checkCertificates();
                    } else if (TextUtils.equals(sourceType, "CertificationActivityNew")) {
                        presenter.requestSmsCode(simPhone, userId);
                    } else {
                        viewFace.setVisibility(View.GONE);
                        viewInputNewPhone.setVisibility(View.VISIBLE);
                        watchNewPhone();
                    }
                }

                private void hideLayer(DialogInterface dialogInterface) {
                    mDialogLayer.setVisibility(View.GONE);
                }

                private void callCustomerServiceAction(DarkDialog dialog) {
                    CustomerServiceHelper.showCustomerService(getActivity(), "GF009", customerInfo, "");
                    dialog.dismiss();
                }

            });
        } else {
            setRetryDialog(msg, 0);
        }
    }

    // Maps face-detection error codes to a dialog; btnType 0 = confirm, 1 = retry, 2 = call customer service.
    public void setRetryDialog(String msg, int type) {
        // Type 1 gives a fixed retry dialog and leaves msg as it is. Otherwise msg is read as an
        // SDK error name and replaced by display text. A title left empty shows no dialog, which
        // happens only for USER_CANCEL, so a user cancel closes without a prompt.
        hideProgressDialog();
        // Starts at 2, so the cases that never set it (INVALID_BUNDLE_ID, ILLEGAL_PARAMETER,
        // BIZ_TOKEN_DENIED, FACE_INIT_FAIL and unknown names) offer a customer-service call.
        int btnType = 2;
        boolean hasRetry = true;
        String title = "";
        if (type == 1) {
            btnType = 1;
            hasRetry = true;
            title = "提示";
        } else {
            switch (msg) {
                case "REQUEST_FREQUENTLY":
                    title = "认证错误(04)";
                    btnType = 1;
                    msg = "";
                    break;
                case "AUTHENTICATION_FAIL":
                    title = "识别失败";
                    btnType = 0;
                    msg = "请保证网络畅通或同步手机时间";
                    break;
                case "LIVENESS_TIME_OUT":
                    title = "识别失败";
                    btnType = 1;
                    msg = "";
                    break;
                case "INVALID_BUNDLE_ID":
                    title = "认证错误(05)";
                    msg = "请及时联系客服";
                    break;
                case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                    title = "识别失败";
                    btnType = 0;
                    msg = "无法读取写SD卡的权限，请开启权限后重试";
                    break;
                case "NO_CAMERA_PERMISSION":
                    title = "识别失败";
                    btnType = 0;
                    msg = "没有打开相机的权限，请开启权限后重试";
                    break;
                case "MOBILE_PHONE_NOT_SUPPORT":
                    title = "识别失败";
                    btnType = 0;
                    msg = "该手机不支持人脸识别，请更换手机重试";
                    break;
                case "DEVICE_NOT_SUPPORT":
                    title = "识别失败";
                    btnType = 0;
                    msg = "无法启动相机，请确认摄像头功能完好后重试";
                    break;
                case "NETWORK_ERROR":
                    title = "请连接网络后重试";
                    btnType = 1;
                    msg = "";
                    break;
                case "ILLEGAL_PARAMETER":
                    title = "认证错误(02)";
                    msg = "请及时联系客服";
                    break;
                case "BIZ_TOKEN_DENIED":
                    title = "认证错误(01)";
                    msg = "请及时联系客服";
                    break;
                case "LIVENESS_FAILURE":
                    msg = "";
                    title = "识别失败";
                    btnType = 1;
                    break;
                case "GO_TO_BACKGROUND":
                    title = "识别失败";
                    msg = "";
                    btnType = 1;
                    break;
                case "USER_CANCEL":
                    msg = "";
                    hasRetry = true;
                    break;
                case "FACE_INIT_FAIL":
                    title = "认证错误(06)";
                    msg = "请及时联系客服";
                    break;
                default:
                    msg = "请及时联系客服";
                    title = "认证错误(03)";
                    break;


            }
        }


        if (!TextUtils.isEmpty(title)) {
            mDialogLayer.setVisibility(View.VISIBLE);
            // The lambda needs an effectively final copy because btnType is reassigned above. For
            // example, NETWORK_ERROR gives a retry button with cancel shown, while
            // NO_CAMERA_PERMISSION gives a confirm button with cancel hidden.
            int finalBtnType = btnType;
            new DarkDialog.Builder(this).setTitle(title).setContent(msg).setMessage(btnType == 0 ? "确定" : btnType == 1 ? "重试" : "致电客服").setCancelText(ResourceUtils.getString(R.string.cancel)).setCancelVisible(btnType == 0 ? false : hasRetry).setCanceledOnTouchOutside2(false)
                    .setTopView(mDialogLayer).setDismissListener(this::hideLayerOnRetry)
                    .setConfirmListener(dialog -> handleRetryChoice(finalBtnType, dialog))
                    .setCancelListener(DarkDialog::dismiss)
                    .create().show();
        }
    }

    private void handleRetryChoice(int btnType, DarkDialog dialog) {
        // Retry (1) restarts liveness and service (2) opens the GF009 customer service. Confirm
        // (0) only falls through to the dismiss, which runs in every case.
        switch (btnType) {
            case 1:
                checkCertificatesSuccess();
                break;
            case 2:
                CustomerServiceHelper.showCustomerService(this, "GF009", customerInfo, "");
                break;
        }
        dialog.dismiss();
    }

    private void hideLayerOnRetry(DialogInterface dialogInterface) {
        mDialogLayer.setVisibility(View.GONE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the title-bar back button: it asks for confirmation except in
        // the log-off flow. Every key, back included, is answered with false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.equals(sourceType, "LogOffActivity")) {
                confirmCancelModification();
            } else {
                onBackPressed();
            }
        }
        return false;
    }


    @Override
    public void onPreFinish(String s, int i, String s1) {
        hideProgressDialog();
        if (i == 1000) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);


        } else {
            setRetryDialog(s1, 0);
            RentalEventReporter.getInstance().reportFaceIdError(s, i, s1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void initLicenseAsync() {
        // Moves the license fetch onto a background thread so the activity's setup does not wait
        // for the network.
        AsyncTaskUtils.runOnBackgroundThread(this::initLicense);
    }

    public final void delayFocusEditText(final EditText editText) {
        // Waits 100 ms after the call before focusing the field and opening the soft keyboard.
        editText.postDelayed(() -> showSoftInput(editText), 100L);
    }

    private void showSoftInput(EditText editText) {
        // The view is made focusable before requestFocus, because Android ignores focus requests
        // on views that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();

        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(editText, 2);
        }
    }

    public final void showKeyboard(final EditText editText, final int carCode) {
        // Posted to the field's queue so it runs after pending layout work. Each call builds a new
        // KeyboardHelper bound to the given field and the shared keyboard view.
        editText.post(new Runnable() {
            @Override
            public void run() {
                mLlKeyboard.setVisibility(View.VISIBLE);
                KeyboardHelper keyboardHelper = new KeyboardHelper(getActivity(), editText, mKeyboardView);
                keyboardHelper.setEditText(editText);
                keyboardHelper.showNumberKeyboard();
                keyboardHelper.show();
            }
        });
    }

    // Rejects spaces, emoji, symbols and digits typed into the given field.
    public static void setEditTextInputSpeChat(EditText editText) {
        // setFilters replaces the field's whole filter array, including any filters set earlier.
        // The name watcher calls this on every text change, so the array is replaced each time.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If any character of the inserted text matches the class, the whole insertion is
                // dropped. For example, pasting "Li1" inserts nothing because of the digit.
                Matcher matcher = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f0123456789]",
                        66).matcher(source);
                // Only an insertion that is exactly one space is rejected here. The pattern has no
                // space, so a pasted "Li Ming" is kept.
                if (source.equals(" ")) {
                    return "";
                }
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        }});
    }

    public final void watchOldPhoneCode() {
        upnEdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = upnEdCode.getText().toString();
                // Submits automatically once the code reaches 6 characters. Each later edit that
                // brings it back to 6 characters, such as retyping the last digit, submits again.
                if (code.length() == 6) {
                    presenter.checkBySim(phone, upnEdCode.getText().toString());
                }
            }
        });
    }

    public final void watchCertificateInputs() {
        mpnEdCardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEditTextInputSpeChat(mpnEdCardName);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the name at 10 characters by cutting everything from index 10 onward.
                if (!TextUtils.isEmpty(s) && s.length() > 10) {//限制长度
                    s.delete(10, s.length());
                }
                // s.delete re-enters this watcher with the 10-character text, which then skips the
                // cut. The button state is therefore computed from the capped text.
                checkStartEnabled();
            }
        });
        mpnEdCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkStartEnabled();
            }
        });
        mpnEdDriverNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkStartEnabled();
            }
        });

    }


    public final void watchNewPhone() {
        mpnEdNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = mpnEdNewPhone.getText().toString().trim();
                // Next is enabled only at exactly 11 characters after trimming. The content itself
                // is not checked, so "1234567890a" also enables it.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    mpnTvNext.setEnabled(true);
                } else {
                    mpnTvNext.setEnabled(false);
                }
            }
        });
    }

    public final void watchNewPhoneCode() {
        upnEdNewPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = upnEdNewPhoneCode.getText().toString().trim();
                // Bind is enabled only at exactly 6 characters after trimming.
                if (!TextUtils.isEmpty(phone) && phone.length() == 6) {
                    upnTvBind.setEnabled(true);
                } else {
                    upnTvBind.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void getSmsCode(SmsBean data) {
        // A null reply is ignored and no countdown starts. Otherwise the panel that is visible
        // decides whether to slide to the code panel or just restart the timer.
        if (data != null) {
            if (viewInputNewPhone.getVisibility() == View.VISIBLE) {
                // Both panels move by the measured width over 300 ms. For example, with a width of
                // 1080 px, the old panel slides to -1080 and the code panel slides in from +1080
                // to 0.
                int transWidth = viewInputNewPhone.getMeasuredWidth();
                TranslateAnimation outAnim = new TranslateAnimation(0, -transWidth, 0, 0);
                outAnim.setDuration(300);
                viewInputNewPhone.setAnimation(outAnim);
                viewInputNewPhone.startAnimation(outAnim);
                TranslateAnimation inAnim = new TranslateAnimation(transWidth, 0, 0, 0);
                inAnim.setDuration(300);
                viewInputCode.setAnimation(inAnim);
                viewInputCode.startAnimation(inAnim);
                viewInputNewPhone.setVisibility(View.GONE);
                viewInputCode.setVisibility(View.VISIBLE);
                watchNewPhoneCode();
                countDown = data.getSecond();
            } else if (viewUpdateNewPhone.getVisibility() == View.VISIBLE) {
                countDown = data.getSecond();
            }
            // Removing the task before posting keeps only one chain running. Two chains would each
            // decrement countDown and count down twice per second.
            AsyncTaskUtils.removeMainThreadTask(countDownRunnable);
            AsyncTaskUtils.runOnUiThread(countDownRunnable);
        }
    }

    // Enables the start button only for a valid name, 18-digit ID number and 12-digit driver number.
    public final void checkStartEnabled() {
        String name = mpnEdCardName.getText().toString().trim();
        String card = mpnEdCardNumber.getText().toString().trim();
        String driver = mpnEdDriverNumber.getText().toString().trim();
        // The ID pattern wants a first digit 1-9, five digits, a year starting with 18, 19, 2x or
        // 3x, a month 01-12, a day, three digits, and then a digit or X/x. A 17-character entry
        // fails the length test. The driver number is checked only for length 12, so any 12
        // characters pass.
        if (!TextUtils.isEmpty(name) && name.length() >= 2 && name.matches("^[\u4e00-\u9fa5A-Za-z]{2,10}$")
                && !TextUtils.isEmpty(card)
                && card.matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")
                && card.length() == 18 && !TextUtils.isEmpty(driver) && driver.length() == 12) {
            mpnTvStart.setEnabled(true);
        } else {
            mpnTvStart.setEnabled(false);
        }
    }

    public final void setCountDownTextColor(String content, int color) {
        // Writes to whichever resend control's panel is visible and disables it while counting. If
        // neither panel is visible, nothing changes.
        if (viewInputCode.getVisibility() == View.VISIBLE) {
            mpnTvCountDown.setText(content);
            mpnTvCountDown.setTextColor(color);
            mpnTvCountDown.setEnabled(false);
        } else if (viewUpdateNewPhone.getVisibility() == View.VISIBLE) {
            upnTvGetCode.setText(content);
            upnTvGetCode.setTextColor(color);
            upnTvGetCode.setEnabled(false);
        }
    }


    /**
     * Each run decrements countDown, shows it and reposts itself one second later. Starting at 60,
     * it shows 59 at once and 0 after 59 seconds, and the next run at 60 seconds re-enables the
     * resend control.
     */
    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countDown > 0) {
                countDown--;
                String text;
                int color = Color.parseColor("#9DAFBD");
                text = String.format(ResourceUtils.getString(R.string.resend_code), countDown);
                setCountDownTextColor(text, color);
                AsyncTaskUtils.delayedRunOnMainThread(this, 1000);
            } else {
                AsyncTaskUtils.removeMainThreadTask(this);
                // Reset to 60 so the counter is ready for the next use. getSmsCode still
                // overwrites it with the server's seconds for both panels it handles.
                countDown = 60;
                String text;
                int color;
                if (viewInputCode.getVisibility() == View.VISIBLE) {
                    color = ResourceUtils.getColor(R.color.n02D644);
                    text = ResourceUtils.getString(R.string.get_sms_code_again);
                    setCountDownTextColor(text, color);
                    mpnTvCountDown.setEnabled(true);
                } else if (viewUpdateNewPhone.getVisibility() == View.VISIBLE) {
                    color = ResourceUtils.getColor(R.color.n02D644);
                    text = ResourceUtils.getString(R.string.get_sms_code_again);
                    setCountDownTextColor(text, color);
                    upnTvGetCode.setEnabled(true);
                }
            }
        }
    };

    public final void watchOldPhone() {
        // The check button is enabled only at exactly 11 trimmed characters.
        mpnEdOidPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = mpnEdOidPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    mpnTvCheckOidPhone.setEnabled(true);
                } else {
                    mpnTvCheckOidPhone.setEnabled(false);
                }
            }
        });
    }


    /**
     * Finishes the screen only after confirmation, with no other cleanup. The countdown runnable
     * is removed in onDestroy.
     */
    public final void confirmCancelModification() {
        // Confirming finishes the activity through exitPage. Cancel only dismisses the dialog.
        new DarkDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.dalvivo_tips)).setMessage(getString(R.string.ok)).setCancelText(ResourceUtils.getString(R.string.cancel))
                .setContent(ResourceUtils.getString(R.string.are_you_sure_you_want_to_cancel_the_modification)).setCancelVisible(true).setCanceledOnTouchOutside2(false)
                .setTopView(mDialogLayer).setDismissListener(this::hideLayerOnCancel)
                .setConfirmListener(this::exitPage)
                .setCancelListener(DarkDialog::dismiss)
                .create().show();
    }

    private void hideLayerOnCancel(DialogInterface dialogInterface) {
        mDialogLayer.setVisibility(View.GONE);
    }

    private void exitPage(DarkDialog dialog) {
        finish();
    }

    private void hideLayerOnHint(DialogInterface dialogInterface) {
        mDialogLayer.setVisibility(View.GONE);
    }


    @Override
    public void toHome(int type) {
        AppPrefs.clearPrefs("user_info");
        String content = getResources().getString(R.string.token_expired);
        Intent intent = new Intent(ModifyPhoneNumberActivity.this, HomeActivity.class);
        intent.putExtra("content", content);
        if (type == 1) {
            intent.putExtra(Constants.IS_lOGIN, "yes");
            intent.putExtra("sim", newPhone);
        }
        AppPrefs.setPropGtPushMessageState("1");
        startActivity(intent);
        finish();
    }


    public final void showHint(String content) {
        // Confirm opens customer service with the GF011 type and customerInfo. Cancel only
        // dismisses the dialog.
        new DarkDialog.Builder(this).setTitle(getString(R.string.Warm_prompt))
                .setMessage(getString(R.string.call_phone))
                .setCancelText(ResourceUtils.getString(R.string.cancel))
                .setCancelVisible(true)
                .setCanceledOnTouchOutside2(false)
                .setContent(content)
                .setTopView(mDialogLayer)
                .setDismissListener(this::hideLayerOnHint)
                .setConfirmListener(dialog -> callCustomerService(dialog))
                .setCancelListener(dialog -> {
                    dialog.dismiss();
                }).create().show();
    }

    private void callCustomerService(DarkDialog dialog) {
        CustomerServiceHelper.showCustomerService(this, "GF011", customerInfo, "");
        dialog.dismiss();
    }


    public final void showPartialNumberDialog(String text) {
        // The content string is formatted with the last four SIM digits and the stored phone, in
        // that order. The only button dismisses the dialog.
        new DarkDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.more_mobile_statement_for_this_account))
                .setMessage(getString(R.string.you_agree2))
                .setContent(String.format(ResourceUtils.getString(R.string.str_perfect_information1), text, phone))
                .setCancelVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setTopView(mDialogLayer)
                .setDismissListener(this::hideLayerOnMarriage)
                .setConfirmListener(dialog -> dialog.dismiss()).create().show();
    }

    private void hideLayerOnMarriage(DialogInterface dialogInterface) {
        mDialogLayer.setVisibility(View.GONE);
    }

    private void hideLayerOnBind(DialogInterface dialogInterface) {
        mDialogLayer.setVisibility(View.GONE);
    }
}
