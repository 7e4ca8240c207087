/*
 * Runs two network requests for the buy-card screen, each showing a progress dialog before the
 * call and hiding it in onCompleted. Results go to the view callbacks and failures are shown as
 * toasts. Both subscriptions are registered through addDisposable.
 */
package com.jaldelin.dalvivo.tripcard.buycard;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.entity.TripCardOrder;

import app.base.BasePresenter;
import app.order.api.OrderApi;

public class BuyCardPresenterImpl extends BasePresenter<BuyCardContract.BuyCardView>
        implements BuyCardContract.BuyCardPresenter {

    public BuyCardPresenterImpl(BuyCardContract.BuyCardView view) {
        super(view);
    }

    @Override
    public void queryBuyInfo(String page,String isAsc,String size) {
        view.showProgressDialog();
        // The arguments go unchanged to OrderApi.queryRentalCarList, and a success hands the whole
        // list object to onBuyInfo.
        addDisposable(OrderApi.queryRentalCarList(page,isAsc,size), new SubscriberCallBack<>(new ApiCallback<MyTripCardList>() {
            @Override
            public void onSuccess(MyTripCardList model) {
                view.onBuyInfo(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showToast(msg);
            }

            @Override
            public void onFailure(int code, String msg, Object model) {
                // The three-argument failure drops the model and reuses the two-argument handler,
                // so both paths show the same toast.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

        }));
    }

    @Override
    public void createOrder(String commodityId,String quantitySuperimposition) {
        view.showProgressDialog();
        // Order creation is driven by the commodity price request, and its TripCardOrder result
        // goes to onOrderCreated.
        addDisposable(OrderApi.queryCommodityPrice(commodityId,quantitySuperimposition), new SubscriberCallBack<>(new ApiCallback<TripCardOrder>() {
            @Override
            public void onSuccess(TripCardOrder model) {
                view.onOrderCreated(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showToast(msg);
                // Code 7402 also asks the view to reload its goods list after the toast, while
                // other codes only show the toast.
                if(code == 7402){
                    view.getGoodList();
                }
            }

            @Override
            public void onFailure(int code, String msg, Object model) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

        }));
    }

}
