/*
 * Feeds the settlement screens two requests: the pre-bill for the chosen coupon and activity, and
 * the return parking details used to confirm where the car stands. Each shows the view's progress
 * dialog until onCompleted, and a null result becomes showServerDataError. Pre-bill failures go to
 * orderError so the screen can act on the settlement error code, while parking failures go to the
 * generic showError.
 */
package com.jaldelin.dalvivo.module.order.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.order.OrderContract2;
import com.jaldelin.dalvivo.module.order.model.OrderPreBill;
import com.jaldelin.dalvivo.module.parking.model.PayUndergoundPakring;

import app.base.BasePresenter;
import app.order.api.OrderApi;

/**
 * Loads the pre-bill of a finished trip with the chosen coupon/activity (orderBill/recBill) and the
 * parking info of the return parking (parking/prePayQueryParkingInfo) for the settlement screens.
 */
public class OrderSettlementPresenter extends BasePresenter<OrderContract2.OrderSettlementView> {

    public OrderSettlementPresenter(OrderContract2.OrderSettlementView view) {
        super(view);
    }

    /**
     * 预结算（带优惠券、活动选择）；不使用余额、车卡、商务卡、E卡
     */
    public void loadPreBill(String orderId, String couponId, String userCouponId, String activityVersionId,
                            String activityId, String lastChoose) {
        view.showProgressDialog();
        // Apart from the coupon, activity and lastChoose values, every argument is a fixed
        // constant, so each call asks for the same no-balance, no-card pre-bill that the method
        // comment describes.
        addDisposable(OrderApi.payOrderWithCards(orderId, couponId, userCouponId, activityVersionId, activityId,
                0, lastChoose, "", "", "", -1, -1), new SubscriberCallBack<>(new ApiCallback<OrderPreBill>() {
            @Override
            public void onSuccess(OrderPreBill bill) {
                if (bill == null) {
                    view.showServerDataError();
                    return;
                }
                view.onBindView(bill);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Errors here go to orderError, not showError, so the screen can branch on the
                // settlement error code.
                view.orderError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * 同 loadPreBill（OrderSettlementFragment 的叫法）
     */
    public void refreshPreBill(String orderId, String couponId, String userCouponId, String activityVersionId,
                               String activityId, String lastChoose) {
        // Pure alias, so both callers get identical behaviour, including the progress dialog and
        // error routing.
        loadPreBill(orderId, couponId, userCouponId, activityVersionId, activityId, lastChoose);
    }

    /**
     * 查询还车停车场信息，结果交给 setParking
     */
    public void loadParkingInfo(String parkingId) {
        view.showProgressDialog();
        addDisposable(OrderApi.getParkingDetail2(parkingId), new SubscriberCallBack<>(new ApiCallback<PayUndergoundPakring>() {
            @Override
            public void onSuccess(PayUndergoundPakring bean) {
                // A null parking body is shown as a server data error and setParking is not
                // called.
                if (bean == null) {
                    view.showServerDataError();
                    return;
                }
                view.setParking(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * 同 loadParkingInfo（OrderSettlementFragment 的叫法）
     */
    public void startParkingPay(String parkingId) {
        // Only loads the parking info through loadParkingInfo; the result reaches the view's
        // setParking.
        loadParkingInfo(parkingId);
    }
}
