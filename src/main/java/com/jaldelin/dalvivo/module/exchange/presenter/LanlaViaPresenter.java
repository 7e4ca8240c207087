package com.jaldelin.dalvivo.module.exchange.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.exchange.fragment.LanlaViaFragment;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.contract.LanlaViaContract;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.LanlaViaDataModel;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.parking.model.UndergroundParkingResp;

import app.base.BasePresenter;
import app.ble.BleState;
import app.common.AppPrefs;
import app.order.api.OrderApi;

/**
 * The pick-car step of an exchange: loads the new order and its car, keeps the order state fresh
 * and tells the fragment when the order has started or ended. Errors go through orderError as on
 * the pick-car screen.
 */
public class LanlaViaPresenter extends BasePresenter<LanlaViaContract.LanlaViaView> {

    /** State of an order that was cancelled. */
    private static final String STATE_CANCELLED = "08";

    public LanlaViaFragment fragment;
    public LanlaViaDataModel dataModel;

    public LanlaViaPresenter(LanlaViaContract.LanlaViaView view, LanlaViaFragment fragment, LanlaViaDataModel dataModel) {
        super(view);
        this.fragment = fragment;
        this.dataModel = dataModel;
    }

    /** 订单详情：车辆、停车场 */
    public void loadData() {
        view.showProgressDialog();
        addDisposable(OrderApi.getOrderDetail2(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderInfo>() {
            @Override
            public void onSuccess(@Nullable OrderInfo orderInfo) {
                if (orderInfo == null) {
                    view.onDataEmpty();
                    return;
                }
                CarInfo carInfo = orderInfo.carInfo;
                if (carInfo != null) {
                    // The car box's UUIDs are kept per MAC for the Bluetooth commands that follow.
                    BleState.setCharacteristicUuid(carInfo.blemac, carInfo.getCharacterUUID());
                    BleState.setServiceUuid(carInfo.blemac, carInfo.getServiceUUID());
                }
                dataModel.setOrderInfo(orderInfo);
                dataModel.setUpdateCarNameSwitch(orderInfo.updateCarNameSwitch);
                view.onDataResult();
            }

            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * Shows where the car stands for the parking forms that have it ("0" and "2"): the parking of
     * the car is loaded and the view told it changed.
     */
    public void showOrderInfo() {
        OrderInfo orderInfo = dataModel.getOrderInfo();
        if (orderInfo == null || orderInfo.carInfo == null) {
            return;
        }
        addDisposable(OrderApi.getCarInfo(orderInfo.carInfo.carId), new SubscriberCallBack<>(new ApiCallback<UndergroundParkingResp>() {
            @Override
            public void onSuccess(@Nullable UndergroundParkingResp resp) {
                if (resp != null) {
                    dataModel.setUndergroundParking(resp.underParkingInfo);
                }
                view.onParkingChange();
            }

            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Refreshes the order state. A cancelled order ("08") sends the user home; otherwise goPayment true
     * moves on to using the car and false only redraws.
     */
    public void refreshOrder(final boolean goPayment) {
        if (TextUtils.isEmpty(dataModel.getOrderId())) {
            return;
        }
        addDisposable(OrderApi.getOrderById(dataModel.getOrderId()), new SubscriberCallBack<>(new ApiCallback<OrderState>() {
            @Override
            public void onSuccess(@Nullable OrderState state) {
                if (state == null) {
                    return;
                }
                dataModel.updateOrderInfo(state);
                if (STATE_CANCELLED.equals(state.orderState)) {
                    // The state carries no cancel cause, so none is passed on.
                    view.toHome("已取消", null);
                } else if (goPayment) {
                    view.startUse();
                } else {
                    view.updateChange();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                orderError(code, msg);
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 1200, 1230 and 1231 mean the order is no longer this user's to pick up: the data-report
     * session is renewed and the user goes home. 1232 and 1238 only show the text.
     */
    public void orderError(int code, String msg) {
        switch (code) {
            case 1200:
            case 1230:
            case 1231:
                if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                    AppPrefs.setDataReportSessionId("");
                    DalviVoApp.setSessionId();
                }
                if (fragment.getActivity() != null) {
                    fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
                    fragment.finish();
                }
                break;
            case 1232:
            case 1238:
                DialogUtil.ToastMessage(msg);
                break;
            default:
                view.showError(code, msg);
                break;
        }
    }
}
