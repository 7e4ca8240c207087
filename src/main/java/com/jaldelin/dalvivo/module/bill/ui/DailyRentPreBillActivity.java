/*
 * Shows the prepayment bill of a daily rental, either booked ahead or started at once, and sends
 * the user onward once it is paid. onCreate reads the order, appointment, car and mode flags from
 * the intent and hands them, with the root view, to a DailyRentPreManager. That manager drives the
 * bill and calls back through CancelOrderContract.CancelOrderCallback. Lifecycle events and
 * activity results are forwarded to it. Back presses go to the manager's cancel-order dialog
 * instead of closing the screen, and paySuccess picks the next screen from isBook,
 * isContinueDailyRent and the needWaitCar flag it receives.
 */
package com.jaldelin.dalvivo.module.bill.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.bill.manager.DailyRentPreManager;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.homeDelivery.waitCar.WaitCarActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;

import app.common.AppPrefs;
import app.pay.contract.CancelOrderContract;

public class DailyRentPreBillActivity extends SuperBaseActivity implements CancelOrderContract.CancelOrderCallback{

    public DailyRentPreManager dailyRentPreManager;
    public Context context;
    /**
     * Appointment id from the intent. It is given to the manager as activityId and, for a booked
     * rental with no wait, passed on to DailyRentDeliveryActivity.
     */
    public String appointmentId;
    public boolean enabled = true;
    public boolean isContinueDailyRent;
    public int type;
    public boolean isBook;
    public String carId;
    /**
     * Passed to the manager through setSkipUsingCar.
     */
    public boolean fromConfirmDaily;
    public String address;


    @Override
    public void setStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(this, R.layout.activity_daily_rent_pre_bill, null);
        setContentView(rootView);
        context = this;
        String orderId = getIntent().getStringExtra("orderid");
        appointmentId = getIntent().getStringExtra("appointmentId");
        int orderType = getIntent().getIntExtra("type", 0);
        address = getIntent().getStringExtra("address");
        isBook = getIntent().getBooleanExtra("is_Book", false);  // 是不是预约
        isContinueDailyRent = getIntent().getBooleanExtra(Constants.IS_CONTINUE_DAILY_RENT, false);
        fromConfirmDaily = getIntent().getBooleanExtra(Constants.FROM_DAILYRENT_CONFIRM, false);
        carId = getIntent().getStringExtra("carId");
        // Missing extras give null strings, type 0 and false flags, which lead paySuccess into the
        // immediate, non-continued branch.
        dailyRentPreManager = new DailyRentPreManager(this, orderId, carId, orderType, rootView, this, address, isBook, isContinueDailyRent);
        dailyRentPreManager.setSkipUsingCar(fromConfirmDaily);
        // Assigned after construction, so the manager's constructor does not see this value.
        dailyRentPreManager.activityId = appointmentId;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dailyRentPreManager != null) dailyRentPreManager.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dailyRentPreManager != null) dailyRentPreManager.onResume();
    }

    @Override
    public void onDestroy() {
        if (dailyRentPreManager != null) dailyRentPreManager.onDestroy();
        super.onDestroy();
    }

    /**
     * Example: with isBook false and isContinueDailyRent true, UsingCarActivityNew opens even if
     * needWaitCar is true, because the continuation check comes first. With isBook true and
     * needWaitCar false, DailyRentDeliveryActivity opens carrying only appointmentId, not the
     * order id. Every branch finishes this screen afterwards.
     */
    @Override
    public void paySuccess(String orderId, boolean needWaitCar) {
        // Overwrites the stored data-report session id before leaving the bill.
        AppPrefs.setDataReportSessionId("");
        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.pay_successful));
        Intent intent;
        if (isBook) { // 是预约
            if (needWaitCar) { // 跳转到等车页面
                intent = new Intent(context, WaitCarActivity.class);
                intent.putExtra("orderid", orderId);
            } else {
                intent = new Intent(context, DailyRentDeliveryActivity.class);
                intent.putExtra("appointmentId", appointmentId);
            }
        } else {  // 是立即
            if (isContinueDailyRent) { // 是续租
                intent = new Intent(context, UsingCarActivityNew.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("order_type", 1);
            } else if (needWaitCar) { // 跳转到等车页面
                intent = new Intent(context, WaitCarActivity.class);
                intent.putExtra("orderid", orderId);
            } else {
                intent = new Intent(context, LanlaViaActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("order_type", 1);
            }
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void getCarTypeId(String carTypeId) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dailyRentPreManager != null)
            dailyRentPreManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void orderStatusChange() {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Does not call super, so back never closes the screen directly while the manager exists; the
     * cancel dialog handles it, and finish runs only if no manager was created.
     */
    @Override
    public void onBackPressed() {
        if (dailyRentPreManager != null) dailyRentPreManager.showCancelOrderDialog();
        else finish();
    }

}
