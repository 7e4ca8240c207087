/*
 * Connects the trip card screen to two order APIs. Loading fetches the card list, and sharing
 * posts the card's user card id. Each request first shows a progress dialog, is registered through
 * addDisposable, and hides the dialog in onCompleted. Results and error messages go only to the
 * view held by the base presenter.
 */
package com.jaldelin.dalvivo.tripcard.card;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardList;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;

public class TripCardPresenterImpl extends BasePresenter<TripCardContract.TripCardView> implements TripCardContract.TripCardPresenter {

    public TripCardPresenterImpl(TripCardContract.TripCardView view) {
        super(view);
    }

    @Override
    public void loadTripCards() {
        view.showProgressDialog();
        addDisposable(OrderApi.fetchCommonInfo(), new SubscriberCallBack<>(new ApiCallback<MyTripCardList>() {
            @Override
            public void onSuccess(MyTripCardList result) {
                view.onDataResult(result);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                view.showToast(message);
            }

            // A failure that carries data is reduced to the two-argument form, so the view only
            // gets the message as a toast.
            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    @Override
    public void shareTripCard(MyTripCard data) {
        view.showProgressDialog();
        // On success onShare receives the card that was passed in, not the server result.
        addDisposable(OrderApi2.deleteUserCard(data.getUserCardId()), new SubscriberCallBack<>(new ApiCallback<Object>() {

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(Object result) {
                view.onShare(data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                view.showToast(message);
            }
        }));
    }
}
