/*
 * Runs the network calls for the reason screen and passes the results back to its View2. Each
 * method shows the progress dialog, picks an OrderApi call from cancelReasonType (0 versus any
 * other value), and registers the request with addDisposable together with a ProgressApiCallback
 * bound to the view. Loaded lists go through showReasons, and a successful submit calls
 * submitSuccess with the same type.
 */
package com.jaldelin.dalvivo.module.homeDelivery.cancelReason;

import com.dalvivo.base_library.network.request.SubscriberCallBack;

import java.util.ArrayList;
import java.util.List;

import app.order.api.OrderApi;
import app.listener.ProgressApiCallback;
import app.base.BasePresenter;

public class CancelReasonPresenter extends BasePresenter<CancelReasonContract.View2> implements CancelReasonContract.Presenter {

    public CancelReasonPresenter(CancelReasonContract.View2 view) {
        super(view);
    }

    @Override
    public void submitReason(String orderId, String reasonValue, int cancelReasonType) {
        view.showProgressDialog();
        // Type 0 sends through cancelOrder and any other type through queryProductPrice; both
        // receive orderId and the chosen value.
        addDisposable(cancelReasonType == 0
                ? OrderApi.cancelOrder(orderId, reasonValue)
                : OrderApi.queryProductPrice(orderId, reasonValue),
                new SubscriberCallBack<>(new ProgressApiCallback<Object>(view) {
            @Override
            public void onSuccess(Object result) {
                CancelReasonPresenter.this.view.submitSuccess(cancelReasonType);
            }
        }));
    }

    @Override
    public void loadReasons(int cancelReasonType) {
        view.showProgressDialog();
        // Type 0 loads through queryDefaultConfig and any other type through queryAccountInfo;
        // both results are read as a CancelReasonList.
        addDisposable(cancelReasonType == 0
                ? OrderApi.queryDefaultConfig()
                : OrderApi.queryAccountInfo(),
                new SubscriberCallBack<>(new ProgressApiCallback<CancelReasonList>(view) {
            @Override
            public void onSuccess(CancelReasonList cancelReasonList) {
                showReasons(cancelReasonList);
            }
        }));
    }

    public final void showReasons(CancelReasonList cancelReasonList) {
        // A null response is ignored and the current rows stay; a null reasonList becomes an empty
        // list, so the screen clears its rows.
        if (cancelReasonList != null) {
            List<CancelReasonModel> list = cancelReasonList.getReasonList();
            if (list == null) {
                list = new ArrayList<>();
            }
            view.getDataSuccess(list);
        }
    }
}
