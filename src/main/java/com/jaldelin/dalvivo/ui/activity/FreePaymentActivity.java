/*
 * Screen that shows and toggles the password-free payment switch. On create and on every restart,
 * loadCreditStatus fetches the service agreement status, which sets the switch image and
 * freeSwitchOn. It also decides whether the sl_1 wallet card is visible, based on the new-user
 * check. Tapping the switch while it is off calls getApplyFreeDepositState, which opens
 * SesameCreditActivity. Tapping it while on calls requestSwitchFreePayment, whose response either
 * toggles the switch or asks for confirmation before a follow-up request. dialog_layer is shown
 * behind each DarkDialog and hidden again in the dialog's dismiss listener.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.entity.FreePayRespBean;
import com.jaldelin.dalvivo.entity.SesameCreditStatusRespBean;
import com.jaldelin.dalvivo.entity.ZhimaCredit;
import com.jaldelin.dalvivo.module.home.view.FreePaymentRuleDialog;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.certification2.ReportEvents;
import app.common.NewUserChecker;
import app.common.OnCompleteListener;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this activity with the router under the name "nonSecretPayment", so it can be opened
 * by route as well as by an explicit Intent.
 */
@Router("nonSecretPayment")
public class FreePaymentActivity extends BaseRequestActivity implements ScreenAutoTracker{

    @BindView(R.id.dialog_layer)
    View dialog_layer;
    @BindView(R.id.main_select_car_no_pay_checkbox)
    ImageView mainSelectCarNoPayCheckbox;
    /**
     * Local mirror of the switch state. It always matches the image set on
     * mainSelectCarNoPayCheckbox and decides which branch a tap on the switch takes.
     */
    private boolean freeSwitchOn = false;
    private ZhimaCredit zhimaCredit;

    /**
     * Last non-null response from getServiceAgreement. refreshFreeSwitchView reads it, and it is
     * set before that call is made.
     */
    private SesameCreditStatusRespBean creditStatus;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.sl_1)
    ShadowLayout mSl1;

    /**
     * One handler for four views, told apart by id. ButterKnife attaches it through
     * FreePaymentActivity_ViewBinding.
     */
    @OnClick({R.id.sl_1, R.id.main_select_car_no_pay_checkbox, R.id.rl_back, R.id.agreement_ll})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_ll:
                // Opens the payment-rule page for password-free payment.
                ViewUtil.openUrl(Constants.H5.APP_NO_PWD_PAY_RULE);
                break;
            case R.id.rl_back:
                finish();
                break;

            case R.id.main_select_car_no_pay_checkbox:

                // The branch depends on freeSwitchOn, not on the server. Off goes to the
                // credit-check flow, and on sends a switch request with flag 0.
                if (!freeSwitchOn) {
                    ReportEvents.reportSesameFreeClick(1);
                    getApplyFreeDepositState();
                } else {
                    ReportEvents.reportSesameFreeClick(0);
                    requestSwitchFreePayment(0);
                }

                break;
            case R.id.sl_1:
                startActivity(new Intent(this, UserWalletActivity_.class));
                ReportEvents.reportPageView12104();
                break;
        }
        // Reported after the switch, so every one of the four views is tracked, including after
        // finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 切换免密支付
     */
    private void requestSwitchFreePayment(int switchFlag) {
        // The progress dialog shown here is hidden in onCompleted.
        DialogUtil.showIndeterminateProgress(getLoadingDialog());
        addDisposable(OrderApi.submitConfirm(switchFlag), new SubscriberCallBack<>(new ApiCallback<FreePayRespBean>() {
            @Override
            public void onSuccess(FreePayRespBean freePayRespBean) {
                // The response decides the outcome. When isFree is 1, the user must confirm in a
                // dialog, and confirming sends flag 1. When isFree is 0, the switch is shown as
                // off. Any other value changes nothing.
                if (freePayRespBean.getIsFree() == 1) {
                    showFreePayConfirmDialog(freePayRespBean);
                } else if (freePayRespBean.getIsFree() == 0) {
                    DialogUtil.ToastMessage(getString(R.string.no_password_pay_success));
                    mainSelectCarNoPayCheckbox.setImageResource(R.drawable.btn_switch_turnoff);
                    freeSwitchOn = false;
                }
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getLoadingDialog());
            }

            @Override
            public void onFailure(int i, String s) {
                // The server message s is shown in a single-button dialog. Its dismiss listener
                // hides dialog_layer.
                new DarkDialog.Builder(FreePaymentActivity.this)
                        .setMessage(ResourceUtils.getString(R.string.ok))
                        .setTitleVisible(true)
                        .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                        .setContent(s)
                        .setDismissListener(dialog -> {
                            dialog_layer.setVisibility(View.GONE);
                        })
                        .setConfirmListener(DarkDialog::dismiss)
                        .build() //构造确认框
                        .show();
                // On any failure the switch is shown as on and freeSwitchOn is set to true.
                mainSelectCarNoPayCheckbox.setImageResource(R.drawable.btn_switch_turnon);
                freeSwitchOn = true;
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                // The three-argument failure ignores the extra object and is handled the same way
                // as the two-argument one.
                onFailure(i, s);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_payment);
        // Views must be bound before loadCreditStatus, because its callbacks touch mSl1 and
        // mainSelectCarNoPayCheckbox.
        ButterKnife.bind(this);
        loadCreditStatus();
    }

    private void loadCreditStatus() {
        // New users wait for the async status check, where code 0 hides the card and any other
        // code shows it. Users who are not new always have the card hidden.
        if (NewUserChecker.isNewUser()) {
            NewUserChecker.requestNewUserStatus(new OnCompleteListener() {
                @Override
                public void onComplete(int code) {
                    if (code == 0) {
                        // The callback can arrive after the screen is gone, so the view is only
                        // touched while the activity is attached, not finishing and not destroyed.
                        if (isAttached() && !isFinishing() && !isDestroyed()){
                            mSl1.setVisibility(View.GONE);
                        }
                    } else {
                        if (isAttached() && !isFinishing() && !isDestroyed()){
                            mSl1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            if (isAttached() && !isFinishing() && !isDestroyed()){
                mSl1.setVisibility(View.GONE);
            }
        }

        // The agreement request runs at once and does not wait for the new-user check, so the two
        // callbacks can finish in either order.
        DialogUtil.showIndeterminateProgress(getLoadingDialog());
        addDisposable(OrderApi.getServiceAgreement(), new SubscriberCallBack<>(new ApiCallback<SesameCreditStatusRespBean>() {
            @Override
            public void onSuccess(SesameCreditStatusRespBean sesameCreditStatusRespBean) {
                // A null body leaves creditStatus and the switch as they were.
                if (sesameCreditStatusRespBean == null) return;
                // 保存芝麻分相关信息至内存
                creditStatus = sesameCreditStatusRespBean;
                refreshFreeSwitchView();
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getLoadingDialog());
            }

            @Override
            public void onFailure(int i, String s) {
                // A failed load shows the error through showError and leaves the switch at its
                // previous state.
                showError(i, s);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                this.onFailure(i, s);
            }
        }));
    }


    /**
     * Despite its name, it calls getDefaultCarList. The response body is ignored, and on any
     * success SesameCreditActivity is started with extra type "1".
     */
    public void getApplyFreeDepositState() {
        addDisposable(OrderApi2.getDefaultCarList(), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent(FreePaymentActivity.this, SesameCreditActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getNoCancelLoadingDialog(), FreePaymentActivity.this);
            }

            @Override
            public void onFailure(int i, String s) {
                // Shows the dim layer only while the activity is still alive, before the error
                // dialog is built.
                if (FreePaymentActivity.this != null && !FreePaymentActivity.this.isFinishing() && !FreePaymentActivity.this.isDestroyed()) {
                    dialog_layer.setVisibility(View.VISIBLE);
                }

                // The error dialog hides the cancel button, so confirming is the only way to close
                // it apart from dismissing it.
                new DarkDialog.Builder(FreePaymentActivity.this)
                        .setMessage(ResourceUtils.getString(R.string.confirm_ok))
                        .setTitleVisible(true)
                        .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                        .setCancelVisible(false)
                        .setContent(s)
                        .setDismissListener(dialog -> {
                            dialog_layer.setVisibility(View.GONE);
                        })
                        .setConfirmListener(DarkDialog::dismiss)
                        .build() //构造确认框
                        .show();
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
        }));
    }

    /**
     * 弹出确定开启免密支付对话框
     */
    private void showFreePayConfirmDialog(FreePayRespBean freePayRespBean) {
        // A null response shows nothing, and dialog_layer stays as it was.
        if (freePayRespBean == null) return;
        dialog_layer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(this)
                .setMessage(ResourceUtils.getString(R.string.sesame_credit_free_dialog_confirm))
                .setTitleVisible(true)
                .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                .setCancelText(ResourceUtils.getString(R.string.sesame_credit_free_dialog_cancel))
                .setCancelVisible(true)
                .setContent(freePayRespBean.getIsFreeDesc())
                .setDismissListener(dialog -> {
                    dialog_layer.setVisibility(View.GONE);
                })
                .setConfirmListener(dialog -> {
                    // Confirming sends flag 1. That response goes back through the same success
                    // handler, so it can open this dialog again if isFree is 1 again.
                    requestSwitchFreePayment(1);
                    dialog.dismiss();
                })
                .setCancelListener(DarkDialog::dismiss)
                .build() //构造确认框
                .show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the status on returning from another activity, for example SesameCreditActivity,
        // so the switch reflects any change made there.
        loadCreditStatus();
    }

    /**
     * 刷新免密支付开关状态
     */
    private void refreshFreeSwitchView() {
        // The raw freeSwitch value is reported before the view is updated.
        ReportEvents.reportSesameFree(creditStatus.getFreeSwitch());
        // Only the value 1 means on. Every other value, such as 0, shows the switch as off.
        if (creditStatus.getFreeSwitch() == 1) {
            mainSelectCarNoPayCheckbox.setImageResource(R.drawable.btn_switch_turnon);
            freeSwitchOn = true;
        } else {
            mainSelectCarNoPayCheckbox.setImageResource(R.drawable.btn_switch_turnoff);
            freeSwitchOn = false;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private FreePaymentRuleDialog homeStatusView;

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Gives the analytics SDK this screen's page-name properties.
        return PageNameApi.getPageName("grzx_qb_mmzf");
    }

    @Override
    public String getScreenUrl() {
        // Returning null means no screen URL is supplied for tracking.
        return null;
    }
}
