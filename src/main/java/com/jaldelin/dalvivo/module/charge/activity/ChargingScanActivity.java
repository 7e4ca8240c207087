/*
 * A QR scanning screen that starts a charge for an order. It hosts a CaptureFragment, and each
 * decoded code is sent to the presenter's requestStartCharge together with orderId. The presenter
 * answers through the ChargeView callbacks. chargeStatus either opens ChargingActivity and
 * finishes, or shows a tips dialog that lets the user retry or rescan. A fault dialog lets the
 * user enter a code and choose an operator by hand. dialogLayer's visibility is the shared flag
 * for "a dialog is up", and scan results are discarded while it is visible. restartScanRunnable
 * re-arms decoding 2000 ms after each result, and it is removed in onDestroy.
 */
package com.jaldelin.dalvivo.module.charge.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.charge.model.ChargeCompanyBean;
import com.jaldelin.dalvivo.module.charge.model.RecordStatusModel;
import com.jaldelin.dalvivo.module.charge.model.StartChargeBean;
import com.jaldelin.dalvivo.module.charge.model.StopChargingVoBean;
import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.common.AppPrefs;
import app.common.ThrottleGuard;
import app.charge.contract.ChargeContract;
import app.dialog2.ChargingTipsDialog;
import app.dialog2.PileNumberDialog;
import charge.presenter.ChargeStatusPresenter;
import app.certification2.ReportEvents;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码页面
 */
public class ChargingScanActivity extends BaseActivity<ChargeStatusPresenter> implements ChargeContract.ChargeView, CodeUtils.AnalyzeCallback, ScreenAutoTracker {


    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.cs_iv_flashlight)
    public ImageView csIvFlashlight;
    @BindView(R.id.cs_tv_switch)
    public TypefaceTextView csTvSwitch;
    @BindView(R.id.cs_ll_flashlight)
    public LinearLayout csLlFlashlight;
    @BindView(R.id.cs_fault)
    public TypefaceTextView csFault;
    /**
     * Created anew in initData2 and in onRestart; restartScanRunnable always acts on whichever
     * instance the field holds at run time.
     */
    public CaptureFragment captureFragment;
    /**
     * Starts false and is flipped only in the flashlight branch of onViewClicked, which keeps it
     * in step with CodeUtils.isLightEnable and the icon.
     */
    public boolean isLight = false;
    public String orderId;
    /**
     * Holds the last scanned or typed code, so the tips dialog's "continue" button can resend it
     * without a new scan.
     */
    public String qrCode;
    /**
     * Defaults to the first company's id from chargeCompany, and the fault dialog can override it;
     * camera scans send "" instead.
     */
    public String cooperationOperatorId;

    public ChargingTipsDialog unChargingDialog;
    public PileNumberDialog faultDialog;
    /**
     * Visible exactly while the tips or fault dialog is showing; onAnalyzeSuccess reads it to drop
     * scans made behind a dialog.
     */
    @BindView(R.id.dialog_layer)
    public View dialogLayer;
    public List<ChargeCompanyBean> chargeCompanies;
    public String carTypeId;
    public static final String QR_RESULT = "qr_result";

    @Override
    public void initViews() {
        // Every later requestStartCharge call goes through this presenter, and its results arrive
        // via this class's ChargeView methods.
        presenter = new ChargeStatusPresenter(this);
        presenter.requestChargeStatus();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_charging_scan;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        //获取传递过来的订单orderId
        orderId = getIntent().getStringExtra("orderId");
        // If either extra is missing the field is null; with a null orderId every start-charge
        // request below is skipped by its TextUtils.isEmpty check.
        carTypeId = getIntent().getStringExtra(Constants.CAR_TYPE_ID);
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_capture);
        captureFragment.setAnalyzeCallback(this);
        // replace rather than add, so only one capture fragment ever sits in qr_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.qr_container, captureFragment).commit();

        tvTitle.setText(ResourceUtils.getString(R.string.scanning_charging));
        tvRight.setText(ResourceUtils.getString(R.string.charging_guide));
    }

    @Override
    public void chargeCompany(List<ChargeCompanyBean> chargeCompanies) {
        // A null or empty list leaves the earlier list and operator id untouched; only the first
        // company's operator id becomes the default.
        if (chargeCompanies != null && chargeCompanies.size() > 0) {
            this.chargeCompanies = chargeCompanies;
            cooperationOperatorId = chargeCompanies.get(0).getCooperationOperatorId();
        }
    }

    @Override
    public void stopCharging(StopChargingVoBean bean) {

    }

    @Override
    public void startChargeFail(int code, String message) {
        // Shows the server message over dialogLayer; both dismissing and confirming just close the
        // dialog, and the code is reported separately.
        new DarkDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                .setMessage(ResourceUtils.getString(R.string.ok)).setContent(message).
                setTopView(dialogLayer).setDismissListener(di -> dismissDialog(di)).
                setConfirmListener(Dialog::dismiss).build().show();

        ReportEvents.reportErrorCode17604(code);

    }

    @Override
    public void chargeStatus(StartChargeBean bean) {
        // No helper means the charge started: any open dialog is closed and its layer hidden
        // before switching to ChargingActivity with orderId and startChargeSeq, and finish()
        // removes the scan screen from the back stack.
        if (bean.getUnChargingHelper() == null) {
            if (unChargingDialog != null && unChargingDialog.isShowing()) {
                //这里隐藏顶层
                dialogLayer.setVisibility(View.GONE);
                unChargingDialog.dismiss();
                unChargingDialog = null;
            }
            if (faultDialog != null && faultDialog.isShowing()) {
                //这里隐藏顶层
                dialogLayer.setVisibility(View.GONE);
                faultDialog.dismiss();
                faultDialog = null;
            }
            startActivity(new Intent(this, ChargingActivity.class)
                    .putExtra("orderId", orderId)
                    .putExtra("startChargeSeq", bean.getStartChargeSeq()));
            finish();
        } else {
            StartChargeBean.UnChargingHelper helper = bean.getUnChargingHelper();
            if (helper != null) {
                // Empty defaults mean the dialog never receives null for the icon or screen name.
                String operatorHeaderIconUrl = "";
                String screenName = "";
                if (!TextUtils.isEmpty(helper.getScreenName())) {
                    screenName = helper.getScreenName();
                }
                if (!TextUtils.isEmpty(helper.getOperatorHeaderIconUrl())) {
                    operatorHeaderIconUrl = helper.getOperatorHeaderIconUrl();
                }
                // The dialog is built once and reused until a button nulls it. onPicked retries
                // with the stored qrCode and operator id; onCleared resumes scanning after 2000
                // ms.
                if (unChargingDialog == null) {
                    unChargingDialog = new ChargingTipsDialog(this, helper.getContent(), operatorHeaderIconUrl, screenName, new RentTimeCallback() {
                        @Override
                        public void onPicked() {
                            dialogLayer.setVisibility(View.GONE);
                            //继续充电
                            unChargingDialog = null;
                            if (!TextUtils.isEmpty(qrCode) && !TextUtils.isEmpty(orderId)) {
                                presenter.requestStartCharge(orderId, qrCode, cooperationOperatorId);
                            }
                        }

                        @Override
                        public void onCleared() {
                            dialogLayer.setVisibility(View.GONE);
                            //重新扫码
                            unChargingDialog = null;
                            if (restartScanRunnable != null)
                                AsyncTaskUtils.delayedRunOnMainThread(restartScanRunnable, 2000);
                        }
                    });
                }
                // A second helper result while the dialog is already up only shows a toast and
                // reports nothing.
                if (!unChargingDialog.isShowing()) {
                    dialogLayer.setVisibility(View.VISIBLE);
                    unChargingDialog.show();
                    ReportEvents.reportOrderCarType17606(orderId, carTypeId);
                } else {
                    showToast(ResourceUtils.getString(R.string.the_gun_is_plugged_in_and_charged1));
                }

            }

        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Analytics page name for the tracking SDK.
        return PageNameApi.getPageName("xcz_cd_smcd");
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public void chargingQuery(RecordStatusModel bean) {

    }


    @OnClick({R.id.tv_Right, R.id.cs_fault, R.id.cs_ll_flashlight, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Right:
                // ThrottleGuard gates the guide, fault and back actions per view id; the
                // flashlight toggle is not gated.
                if (ThrottleGuard.shouldTrigger(R.id.tv_Right)) {
                    String chargingGuideUrl = AppPrefs.getChargingGuide();
                    if (!TextUtils.isEmpty(chargingGuideUrl)) {
                        // Example: a stored guide address G and carTypeId 12 open G?carTypeId=12.
                        // An empty stored address opens nothing.
                        startActivity(new Intent(this, WebActivity.class).putExtra("url", chargingGuideUrl + "?carTypeId=" + carTypeId));
                    }
                }
                break;
            case R.id.cs_ll_flashlight:
                //闪关灯
                if (!isLight) {
                    CodeUtils.isLightEnable(true);
                    isLight = true;
                    csIvFlashlight.setImageResource(R.drawable.icon_charge_light_sel);
                } else {
                    CodeUtils.isLightEnable(false);
                    isLight = false;
                    csIvFlashlight.setImageResource(R.drawable.icon_charge_light_nor);
                }
                break;

            case R.id.cs_fault:
                if (ThrottleGuard.shouldTrigger(R.id.cs_fault)) {
                    // Built lazily and not cleared on confirm, so the same dialog is shown again
                    // next time. On confirm, a chosen operator id wins; otherwise the first
                    // company's id is used if the list is present.
                    if (faultDialog == null) {
                        faultDialog = new PileNumberDialog(this, chargeCompanies, new PileNumberDialog.PileNumberCallback() {
                            @Override
                            public void onConfirm(String qrCode, String operatorId) {
                                ChargingScanActivity.this.qrCode = qrCode;
                                if (!TextUtils.isEmpty(operatorId)) {
                                    cooperationOperatorId = operatorId;
                                } else {
                                    if (chargeCompanies != null && chargeCompanies.size() > 0) {
                                        cooperationOperatorId = chargeCompanies.get(0).getCooperationOperatorId();
                                    }
                                }
                                dialogLayer.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(qrCode) && !TextUtils.isEmpty(orderId)) {
                                    presenter.requestStartCharge(orderId, qrCode, cooperationOperatorId);
                                }

                            }

                            @Override
                            public void cancel() {
                                dialogLayer.setVisibility(View.GONE);
                                faultDialog = null;
                            }
                        });
                    }
                    // The report is sent only when the dialog is newly shown, not when it is
                    // already visible.
                    if (!faultDialog.isShowing()) {
                        dialogLayer.setVisibility(View.VISIBLE);
                        faultDialog.show();
                        ReportEvents.reportOrderReport17602(orderId);
                    }
                }


                break;

            case R.id.rl_back:
                if (ThrottleGuard.shouldTrigger(R.id.rl_back))
                    finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending rescan so it cannot fire after the screen is destroyed.
        if (restartScanRunnable != null)
            AsyncTaskUtils.removeMainThreadTask(restartScanRunnable);
    }

    /**
     * 重启扫码
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // A fresh fragment is attached each time the screen returns. commitAllowingStateLoss lets
        // the transaction go through even after state has been saved.
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_capture);
        captureFragment.setAnalyzeCallback(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.qr_container, captureFragment).commitAllowingStateLoss();
    }

    // 重新开启扫码
    public Runnable restartScanRunnable = new Runnable() {
        @Override
        public void run() {
            // Resumes camera decoding on the current fragment; it is always posted with a 2000 ms
            // delay.
            captureFragment.restartPreviewAndDecode();
        }
    };

    /**
     * 二维码解析回调函数
     *
     * @param result
     */

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        // While a dialog is up, the decoded result is discarded and scanning resumes after 2000
        // ms.
        if (dialogLayer.getVisibility() == View.VISIBLE) {
            if (restartScanRunnable != null)
                AsyncTaskUtils.delayedRunOnMainThread(restartScanRunnable, 2000);
            return;
        }
        qrCode = result;
        if (!TextUtils.isEmpty(qrCode) && !TextUtils.isEmpty(orderId)) {
            // Camera scans pass "" as the operator id, unlike the dialog paths, which pass
            // cooperationOperatorId.
            presenter.requestStartCharge(orderId, qrCode, "");
        } else {
            showToast(getResources().getString(R.string.QRC_fail_please_try_again_later));
        }
        // Scanning is re-armed after every handled result, success or not, so the camera keeps
        // decoding if the request fails.
        if (restartScanRunnable != null)
            AsyncTaskUtils.delayedRunOnMainThread(restartScanRunnable, 2000);
    }

    @Override
    public void onAnalyzeFailed() {
        // A failed decode only shows a toast and resumes scanning; qrCode keeps its earlier value.
        showToast(getResources().getString(R.string.QRC_fail_please_try_again_later));
        if (restartScanRunnable != null)
            AsyncTaskUtils.delayedRunOnMainThread(restartScanRunnable, 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static helper used as the failure dialog's dismiss listener; it just closes the given
     * dialog.
     */
    public static void dismissDialog(DialogInterface di) {
        di.dismiss();
    }
}
