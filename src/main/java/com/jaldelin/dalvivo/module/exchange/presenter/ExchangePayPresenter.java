/*
 * Drives the payment of the old order in an exchange. loadPayAmount stores the amount in
 * ExchangePayModel for the view, createPayOrder stores the pay order and asks the view to pay with
 * it, and checkOrderState reads the user's current order so the view can move on. On
 * createPayOrder, a failure with code 1200 calls checkOrderState instead of showing an error. The
 * model holds what each step leaves for the view to read.
 */
package com.jaldelin.dalvivo.module.exchange.presenter;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.module.exchange.contract.ExchangePayContract;
import com.jaldelin.dalvivo.module.exchange.model.ExchangePayModel;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;

/**
 * Pays the old order of an exchange: loads the amount and pay types, creates the pay order for the
 * chosen type and reads the user's current order once the payment is done.
 */
public class ExchangePayPresenter extends BasePresenter<ExchangePayContract.ExchangePayView> {

    /** The server's answer that is not shown as an error: the order's state is read instead (as OrderPayTypeActivity does). */
    private static final int CODE_READ_ORDER_STATE = 1200;

    /**
     * Shared with the view, which reads the amount after showPayAmount and the pay result after
     * doPay.
     */
    public ExchangePayModel payModel;

    public ExchangePayPresenter(ExchangePayContract.ExchangePayView view, ExchangePayModel payModel) {
        super(view);
        this.payModel = payModel;
    }

    /** 待付金额和支付方式 */
    public void loadPayAmount(String orderId) {
        view.showLoading();
        addDisposable(OrderApi2.getOrderInvoice(orderId), new SubscriberCallBack<>(new ApiCallback<OrderPayAmount>() {
            @Override
            public void onSuccess(@Nullable OrderPayAmount amount) {
                // A null amount is stored too, and showPayAmount still runs, so the view has to
                // handle it.
                payModel.setOrderPayAmountInfo(amount);
                view.showPayAmount();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
        }));
    }

    /** 创建支付单；payType is the pay type's code as a string. */
    public void createPayOrder(final String orderId, String payType) {
        view.showLoading();
        addDisposable(OrderApi2.payOrder(orderId, payType), new SubscriberCallBack<>(new ApiCallback<PayResultEntity>() {
            @Override
            public void onSuccess(@Nullable PayResultEntity result) {
                payModel.setPayResultEntity(result);
                // doPay runs only after the result is in the model, where the view reads it.
                view.doPay();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On code 1200 the order's state is read instead of showing the error, and the
                // view then decides from the state.
                if (code == CODE_READ_ORDER_STATE) {
                    checkOrderState(orderId);
                } else {
                    view.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
        }));
    }

    /** 支付后查询当前订单 */
    public void checkOrderState(String orderId) {
        // Loading is hidden in onSuccess and onFailure because onCompleted does nothing here, so
        // each answer, good or bad, ends the loading.
        addDisposable(OrderApi.getUserSetting(), new SubscriberCallBack<>(new ApiCallback<OrderStateRespBean>() {
            @Override
            public void onSuccess(@Nullable OrderStateRespBean bean) {
                view.hideLoading();
                // The bean may be null; the view decides the next screen from it.
                view.onOrderStateChanged(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showError(code, msg);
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
}
