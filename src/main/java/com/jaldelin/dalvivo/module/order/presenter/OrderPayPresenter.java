/*
 * Drives the pay-remaining flow in two calls: getPayAmount loads the outstanding amount and
 * offered pay types for the view to bind, then requestPay creates the payment with the pay type
 * the user picked and passes the result to toPay. Each request shows a progress dialog that its
 * onCompleted closes, and every failure goes to showError with its code and message.
 */
package com.jaldelin.dalvivo.module.order.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.module.order.OrderPayContract;

import app.base.BasePresenter;
import app.order.api.OrderApi2;

/**
 * Loads the amount left to pay on an order (getOrderInvoice) and pays it with the chosen pay type
 * (payOrder), as OrderPayTypeActivity does.
 */
public class OrderPayPresenter extends BasePresenter<OrderPayContract.View2> implements OrderPayContract.Presenter {

    public OrderPayPresenter(OrderPayContract.View2 view) {
        super(view);
    }

    @Override
    public void getPayAmount(String orderId) {
        view.showProgressDialog();
        addDisposable(OrderApi2.getOrderInvoice(orderId), new SubscriberCallBack<>(new ApiCallback<OrderPayAmount>() {
            @Override
            public void onSuccess(OrderPayAmount entity) {
                // The entity reaches onBindView exactly as received, without a null test; the view
                // decides what to show.
                view.onBindView(entity);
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

    @Override
    public void requestPay(String orderId, String payType) {
        view.showProgressDialog();
        addDisposable(OrderApi2.payOrder(orderId, payType), new SubscriberCallBack<>(new ApiCallback<PayResultEntity>() {
            @Override
            public void onSuccess(PayResultEntity entity) {
                view.toPay(entity);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            // Extra failure data is dropped, so both failure overloads end in the same showError
            // call.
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
}
