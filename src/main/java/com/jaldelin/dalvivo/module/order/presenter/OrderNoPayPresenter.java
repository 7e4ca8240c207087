/*
 * Fetches an unpaid order's bill through OrderApi.queryOrderInvoice and hands it to the view, with
 * a progress dialog covering the request.
 */
package com.jaldelin.dalvivo.module.order.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.order.OrderContract;
import com.jaldelin.dalvivo.module.order.model.OrderPreBill;

import app.base.BasePresenter;
import app.order.api.OrderApi;

/**
 * Loads the bill of an unpaid order (orderBill/preBill) for OrderNoPayActivity.
 */
public class OrderNoPayPresenter extends BasePresenter<OrderContract.OrderPreBillView> implements OrderContract.OrderPreBillPresenter {

    public OrderNoPayPresenter(OrderContract.OrderPreBillView view) {
        super(view);
    }

    @Override
    public void requestOrderBill(String orderId) {
        // The dialog opened here is closed only in onCompleted.
        view.showProgressDialog();
        addDisposable(OrderApi.queryOrderInvoice(orderId), new SubscriberCallBack<>(new ApiCallback<OrderPreBill>() {
            @Override
            public void onSuccess(OrderPreBill bill) {
                // A success that carries no bill is shown as bad server data instead of binding
                // null into the view.
                if (bill == null) {
                    view.showServerDataError();
                    return;
                }
                view.onBindView(bill);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            // The three-argument failure drops the extra data, so both failure paths show the same
            // error.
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
