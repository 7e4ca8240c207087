/*
 * Confirms a vehicle license appointment for one order, takes it to payment, and then shows a
 * success panel. The order id comes from the "orderid" intent extra. onBindData asks
 * presenter.confirmTravelDeposit for details, getDataSuccess stores them, and updateView renders
 * them. The submit button creates a travel order, and onOrderCreated keeps the new id and opens
 * PaySelectDialogActivity. A local "action.pay.success" broadcast sets paySuccess and redraws,
 * switching to the success panel. That panel's button opens VLDDetailActivity and closes this
 * flow. The receiver is registered in initData2 and unregistered in onDestroy.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.OnClick;

import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.person.model.ConfirmTravelDepositBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import common.StringUtils;
import person.contract.TravelDepositContract;
import person.presenter.TravelOrderPresenter;
import app.common2.StringUtil;

public class VLDSubmitActivity extends BaseActivityWithBaseLayout<TravelOrderPresenter> implements TravelDepositContract.TravelDepositView {

    /**
     * Read from the intent in initData2 and passed unchanged to confirmTravelDeposit.
     */
    public String orderId;
    public PaySuccessBroadcastReceiver paySuccessReceiver;
    /**
     * Chooses which of the two panels updateView shows. It is only set to true, by the pay-success
     * receiver.
     */
    public boolean paySuccess = false;
    /**
     * Only replaced by a non-null response, so a later null response keeps the details already
     * shown.
     */
    public ConfirmTravelDepositBean travelDeposit = null;
    /**
     * Set in onOrderCreated and sent to VLDDetailActivity as "travelNumber" by the success button.
     */
    public String createdOrderId;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_vld_submit;
    }

    @Override
    public void initViews() {
        presenter = new TravelOrderPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        registerPayReceiver();
        baseUiHelper.setTitle(R.string.vehicle_license_appointment).setTitleBarVisible(true);

        // The state view is hidden here and again on every updateView.
        viewHolder.setVisible(R.id.vld_state, false);

        orderId = getIntent().getStringExtra("orderid");

        // The no-data view stays up behind the progress dialog until updateView decides whether
        // details exist.
        baseUiHelper.setNoDataVisible(true);
        showProgressDialog();

    }

    /**
     * Registers through the application context's LocalBroadcastManager. onDestroy unregisters the
     * same paySuccessReceiver instance from the same manager, so this must have run before the
     * activity is destroyed.
     */
    public final void registerPayReceiver() {

        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.pay.success");
        paySuccessReceiver = new PaySuccessBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(paySuccessReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(paySuccessReceiver);
    }

    /**
     * Static helpers let the inner receiver change the activity's state. setPaySuccess returns the
     * value it just stored.
     */
    public static boolean setPaySuccess(VLDSubmitActivity activity, boolean paySuccess) {
        activity.paySuccess = paySuccess;
        return activity.paySuccess;
    }

    public static void refreshView(VLDSubmitActivity activity) {
        activity.updateView();
    }

    public class PaySuccessBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands every broadcast to the analytics helper before checking its action.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String action = intent.getAction();
            if ("action.pay.success".equals(action)) {
                setPaySuccess(VLDSubmitActivity.this, true);
                refreshView(VLDSubmitActivity.this);
            }
        }
    }

    public final void updateView() {
        // Shows no-data exactly when travelDeposit is null. If the order or take mode is missing,
        // no-data is shown again below and nothing is filled in.
        baseUiHelper.setNoDataVisible(null == travelDeposit);

        if (null == travelDeposit) {

            return;
        }

        ConfirmTravelDepositBean.OrderBean order = travelDeposit.getOrder();
        ConfirmTravelDepositBean.TakeModeBean takeMode = travelDeposit.getTakeMode();
        if (null == order || null == takeMode) {
            baseUiHelper.setNoDataVisible(true);
            return;
        }

        // Exactly one of the submit and success panels is visible, depending on paySuccess.
        viewHolder.setVisible(R.id.vld_submit_ll, !paySuccess);
        viewHolder.setVisible(R.id.vld_submit_success_ll, paySuccess);
        viewHolder.setText(R.id.vld_get_type, takeMode.getTakeValue());
        viewHolder.setText(R.id.vld_deposit_amount, travelDeposit.getDepositAmount());
        String submitTip = travelDeposit.getConfirmDesc();
        // Both descriptions get every occurrence of the escaped line-break sequence replaced with
        // a real newline before display.
        submitTip = StringUtil.replace(submitTip, "\\\\n", "\n");

        String successTip = travelDeposit.getConfirmOkDesc();
        successTip = StringUtil.replace(successTip, "\\\\n", "\n");
        viewHolder.setText(R.id.vld_submit_tip, submitTip);
        viewHolder.setText(R.id.vld_submit_success_tip, successTip);

        viewHolder.setText(R.id.vld_car, order.getPlateNum());
        viewHolder.setText(R.id.vld_time, order.getCreateTime());
        String rentTypeNameByCode = StringUtils.getRentTypeNameByCode(order.getOrderType());
        String logoName = order.getLogoName();
        // Joins the logo name and the rent type name with " · ", for example logo name A and type
        // name B give "A · B".
        viewHolder.setText(R.id.vld_car_type, logoName + " · " + rentTypeNameByCode);
        viewHolder.setVisible(R.id.vld_state, false);
        viewHolder.setText(R.id.vld_address_get, order.getTakeParkingName());
        viewHolder.setText(R.id.vld_address_return, order.getReturnParkingName());


    }

    @Override
    public void getDataSuccess(ConfirmTravelDepositBean data) {
        if (null != data) {
            this.travelDeposit = data;
        }

        updateView();
    }

    @Override
    public void onBindData() {
        super.onBindData();
        showProgressDialog();
        presenter.confirmTravelDeposit(orderId);
    }

    @OnClick({R.id.vld_submit_button, R.id.vld_submit_success_button})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.vld_submit_button:
                // Needs travelDeposit and its order and take mode to have been loaded by
                // getDataSuccess.
                presenter.createTravelOrder(travelDeposit.getOrder().getOrderId(), travelDeposit.getTakeMode().getTakeKey());
                break;
            case R.id.vld_submit_success_button:
                Intent intent = new Intent(this,VLDDetailActivity.class);
                intent.putExtra("travelNumber",createdOrderId);
                ViewUtil.startActivity(intent);
                // Closes both this screen and VLDChoseActivity after opening the detail screen, so
                // going back does not return into the appointment flow.
                AppManager.getAppManager().finishActivity(VLDSubmitActivity.class);
                AppManager.getAppManager().finishActivity(VLDChoseActivity.class);

                break;
        }
        // The click is tracked after handling, for either button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onOrderCreated(String id) {
        // Stored before payment starts, so the success button can later pass this id to the detail
        // screen.
        this.createdOrderId = id;
        Intent intent = new Intent(this, PaySelectDialogActivity.class);
        intent.putExtra("payid", id);
        intent.putExtra("type", 19);
        startActivity(intent);
    }
}
