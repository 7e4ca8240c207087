/*
 * Fetches a trip card's use log from OrderApi using the bundle string, and turns the result into a
 * filled list or an empty state on the view. A progress dialog is shown before the request and
 * hidden in onCompleted. A missing or empty log counts as no data, and failures go to the view's
 * error display.
 */
package com.jaldelin.dalvivo.tripcard.usehistory;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.UseTripCardHistory;

import app.base.BasePresenter;
import app.order.api.OrderApi;

public class TripCardUseHistoryPresenter extends BasePresenter<TripCardUseContract.TripCardUseView> implements TripCardUseContract.TripCardUsePresenterContract{
    public TripCardUseHistoryPresenter(TripCardUseContract.TripCardUseView view) {
        super(view);
    }

    @Override
    public void loadTripHistory(String bundleData) {
        view.showProgressDialog();
        addDisposable(OrderApi.getUserCardInfo(bundleData), new SubscriberCallBack<>(new ApiCallback<UseTripCardHistory>() {

            @Override
            public void onSuccess(UseTripCardHistory historyBean) {
                // Only a non-null history with at least one log entry reaches onTripHistory; a
                // null body, null list or empty list all show the empty state.
                if (historyBean != null && historyBean.getUseCardLogList() != null && historyBean.getUseCardLogList().size() > 0) {
                    view.onTripHistory(historyBean);
                    view.noData(false);
                } else {
                    view.noData(true);
                }
            }

            @Override
            public void onCompleted() {
                // The progress dialog is hidden here, not in onSuccess, so showing it at the start
                // needs this completion callback to close it.
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure shows the error only and does not change the empty state.
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code,msg);
            }
        }));
    }
}
