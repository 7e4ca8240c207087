/*
 * Shows a dialog where the user confirms where the returned car is parked and saves that choice
 * for the order. onCreate fills floor and area rows from the parking info, each a row of tappable
 * texts whose tap updates selectedFloor or selectedArea, and shows the space-number field only
 * when isCarSpace is "1". Confirm sends parking id, order id, floor, area and the typed number
 * through OrderApi.submitOrderInfo; success dismisses the dialog, failure keeps it open.
 */
package com.jaldelin.dalvivo.module.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.order.OrderContract2;
import com.jaldelin.dalvivo.module.parking.model.PayUndergoundPakring;

import java.util.ArrayList;
import java.util.List;

import app.order.api.OrderApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 结算前确认停车位置：选择楼层、区域，isCarSpace 为 "1" 时填写车位号，确认后绑定停车位
 * (OrderApi.submitOrderInfo, parking/prePaySaveParkingInfo)。
 * settlementView may be null (OrderSettlementActivityNew); when set, saving shows its progress
 * and errors.
 */
public class ParkingDialog extends Dialog {

    /**
     * Optional; every use is null-checked, and without it failures fall back to a toast and no
     * progress is shown.
     */
    public final OrderContract2.OrderSettlementView settlementView;
    public final String orderId;
    public final PayUndergoundPakring parkingInfo;
    /**
     * Empty until onCreate preselects the first option; stays empty when there are no floors, and
     * is then sent as an empty string.
     */
    public String selectedFloor = "";
    public String selectedArea = "";
    /**
     * Assigned in onCreate, so submit must not run before the dialog is created.
     */
    public EditText parkingNoEt;

    public ParkingDialog(Context context, OrderContract2.OrderSettlementView settlementView, String orderId,
                         PayUndergoundPakring parkingInfo) {
        super(context);
        this.settlementView = settlementView;
        this.orderId = orderId;
        this.parkingInfo = parkingInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_settlement_parking);
        ((TextView) findViewById(R.id.parking_dialog_title)).setText("请确认车辆停放位置");
        parkingNoEt = findViewById(R.id.parking_dialog_no_et);
        parkingNoEt.setHint("请输入车位号");
        // A null or empty list leaves that row's layout as the XML sets it and the selection
        // empty.
        if (parkingInfo.parkingFloor != null && parkingInfo.parkingFloor.size() > 0) {
            // The first floor/area is preselected so an untouched row still submits a value.
            selectedFloor = parkingInfo.parkingFloor.get(0);
            initOptions((LinearLayout) findViewById(R.id.parking_dialog_floors), parkingInfo.parkingFloor, true);
        }
        if (parkingInfo.parkingArea != null && parkingInfo.parkingArea.size() > 0) {
            selectedArea = parkingInfo.parkingArea.get(0);
            initOptions((LinearLayout) findViewById(R.id.parking_dialog_areas), parkingInfo.parkingArea, false);
        }
        // Example: isCarSpace "1" shows the number row; "0" or null hides it, though submit still
        // sends whatever text the field holds.
        findViewById(R.id.parking_dialog_num_layout).setVisibility("1".equals(parkingInfo.isCarSpace) ? View.VISIBLE : View.GONE);
        TextView confirm = findViewById(R.id.parking_dialog_confirm);
        confirm.setText("确认");
        confirm.setOnClickListener(v -> submit());
    }

    /**
     * One selectable text per option; the chosen one is marked selected.
     */
    public final void initOptions(LinearLayout layout, List<String> options, final boolean floor) {
        // items is captured by every listener so a tap can deselect the row's other texts; it is
        // filled as the loop runs and is complete before any tap can happen.
        layout.setVisibility(View.VISIBLE);
        final List<TextView> items = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            final String option = options.get(i);
            final TextView item = new TextView(getContext());
            item.setText(option);
            item.setGravity(Gravity.CENTER);
            // Only index 0 starts selected, matching the value onCreate already stored.
            item.setSelected(i == 0);
            item.setOnClickListener(v -> {
                for (TextView other : items) {
                    other.setSelected(other == item);
                }
                // The floor flag picks which field the tap writes; the other row's choice is
                // unchanged.
                if (floor) {
                    selectedFloor = option;
                } else {
                    selectedArea = option;
                }
            });
            items.add(item);
            // Width 0 with weight 1 splits the row evenly, so four options each take a quarter of
            // it.
            layout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public final void submit() {
        // The number is trimmed, and an empty field sends an empty string.
        String parkingNo = parkingNoEt.getText() != null ? parkingNoEt.getText().toString().trim() : "";
        if (settlementView != null) {
            settlementView.showProgressDialog();
        }
        // The network call runs on the IO scheduler and the callbacks on the main thread, where
        // dismiss and the view calls must happen.
        OrderApi.submitOrderInfo(parkingInfo.parkingId, orderId, selectedFloor, selectedArea, parkingNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // Only success closes the dialog, so after a failure the user can change
                        // the choice and confirm again.
                        dismiss();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (settlementView != null) {
                            settlementView.showError(code, msg);
                        } else {
                            DialogUtil.ToastMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }

                    // Closes the progress shown in submit; with no settlementView none was shown.
                    @Override
                    public void onCompleted() {
                        if (settlementView != null) {
                            settlementView.hideProgressDialog();
                        }
                    }
                }));
    }
}
