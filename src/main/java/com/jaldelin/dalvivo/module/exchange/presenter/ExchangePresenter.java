package com.jaldelin.dalvivo.module.exchange.presenter;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.exchange.contract.ExchangeContract;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;

import app.base.BasePresenter;
import app.order.api.OrderApi;

/**
 * Loads the state of the order being exchanged for the exchange host screen.
 */
public class ExchangePresenter extends BasePresenter<ExchangeContract.ExchangeView> implements ExchangeContract.ExchangePresenter {

    public ExchangePresenter(ExchangeContract.ExchangeView view) {
        super(view);
    }

    @Override
    public void loadOrderState(String orderId) {
        addDisposable(OrderApi.getOrderById(orderId), new SubscriberCallBack<OrderState>(new ApiCallback<OrderState>() {
            @Override
            public void onSuccess(@Nullable OrderState orderState) {
                view.onOrderState(orderState);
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
            }
        }));
    }
}
