/*
 * Loads the trip detail screen's data and routes each response to OrderDetailView. loadTripDetail,
 * cancelTrip and deleteOrder each make one request that binds an OrderFeeDetailEntity.
 * loadOrderFee and loadCarPath each make two separate requests, one for a MyTripDetail and one for
 * an OrderGps. loadOrderGps reports through the delete callbacks, and its failures show only the
 * message, while every other failure goes to showError.
 */
package order.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.MyTripDetail;
import com.jaldelin.dalvivo.entity.OrderFeeDetailEntity;
import com.jaldelin.dalvivo.entity.OrderGps;

import app.base.BasePresenter;
import app.order.api.OrderApi2;
import order.mvp.OrderDetailContract;

/*
 * 行程详情Presenter层
 */

public class TripDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> implements OrderDetailContract.OrderDetailPresenter {
    public TripDetailPresenter(OrderDetailContract.OrderDetailView view) {
        super(view);
    }

    @Override
    public void loadTripDetail(String orderId) {
        view.showProgressDialog();
        // Fetches the price data through OrderApi2.getOrderPrice; the dialog shown just before is
        // hidden in onCompleted.
        addDisposable(OrderApi2.getOrderPrice(orderId)
                , new SubscriberCallBack<OrderFeeDetailEntity>(new ApiCallback<OrderFeeDetailEntity>() {
                    @Override
                    public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                        // Both failure overloads pass the code and message in the same way, and
                        // the result object is ignored.
                        view.showError(responseCode, msg);
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        view.showError(responseCode, msg);
                    }

                    @Override
                    public void onSuccess(@Nullable OrderFeeDetailEntity orderFeeDetailEntity) {
                        // A null body skips binding, so the view keeps whatever it showed before.
                        if (orderFeeDetailEntity != null) {
                            view.onBindView(orderFeeDetailEntity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    @Override
    public void loadOrderFee(String orderId) {
        // An empty id returns before any request is made, so no callback runs and the dialog is
        // not touched.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Payment data is passed to onResultSuccess without a null check, so a null body reaches
        // the view as null; this request's completion does nothing.
        addDisposable(OrderApi2.getOrderPayment(orderId), new SubscriberCallBack<MyTripDetail>(new ApiCallback<MyTripDetail>() {
            @Override
            public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onSuccess(@Nullable MyTripDetail myTripDetail) {
                view.onResultSuccess(myTripDetail);
            }

            @Override
            public void onCompleted() {

            }
        }));
        // Merchant data arrives as an OrderGps for onCarPathSuccess. Only this second request
        // hides the progress dialog, whichever request finishes first, and this method never shows
        // the dialog itself.
        addDisposable(OrderApi2.getOrderMerchant(orderId), new SubscriberCallBack<OrderGps>(new ApiCallback<OrderGps>() {
            @Override
            public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onSuccess(@Nullable OrderGps orderGps) {
                view.onCarPathSuccess(orderGps);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    @Override
    public void loadCarPath(String orderId) {
        // Uses the same guard as loadOrderFee, so an empty id makes no request.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Deposit data goes to onResultSuccess, the same view method that loadOrderFee uses for
        // payment data, and null is passed through here too.
        addDisposable(OrderApi2.getOrderDeposit(orderId), new SubscriberCallBack<MyTripDetail>(new ApiCallback<MyTripDetail>() {
            @Override
            public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onSuccess(@Nullable MyTripDetail myTripDetail) {
                view.onResultSuccess(myTripDetail);
            }

            @Override
            public void onCompleted() {

            }
        }));
        // Progress data reaches onCarPathSuccess; as in loadOrderFee, only this request's
        // completion hides the dialog.
        addDisposable(OrderApi2.getOrderProgress(orderId), new SubscriberCallBack<OrderGps>(new ApiCallback<OrderGps>() {
            @Override
            public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onSuccess(@Nullable OrderGps orderGps) {
                view.onCarPathSuccess(orderGps);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    @Override
    public void loadOrderGps(String orderNo, String bizCode) {
        view.showProgressDialog();
        // Calls getBusinessOrderInfo, the same endpoint that deleteTrip uses in
        // OrderListPresenter, and reports through showDeleteError and showDeleteSuccess.
        addDisposable(OrderApi2.getBusinessOrderInfo(orderNo, bizCode), new SubscriberCallBack<Object>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                // Only the message is shown, and the response code is dropped.
                view.showDeleteError(msg);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                view.showDeleteError(msg);
            }

            @Override
            public void onSuccess(@Nullable Object o) {
                // Any successful response counts as success, even one with a null body.
                view.showDeleteSuccess();
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

        }));
    }

    @Override
    public void cancelTrip(String orderId) {
        view.showProgressDialog();
        // Binds the order snapshot through onBindView, the same path loadTripDetail uses for price
        // data, and skips a null body.
        addDisposable(OrderApi2.getOrderSnapshot(orderId)
                , new SubscriberCallBack<OrderFeeDetailEntity>(new ApiCallback<OrderFeeDetailEntity>() {
                    @Override
                    public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                        view.showError(responseCode, msg);
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        view.showError(responseCode, msg);
                    }

                    @Override
                    public void onSuccess(@Nullable OrderFeeDetailEntity orderFeeDetailEntity) {
                        if (orderFeeDetailEntity != null) {
                            view.onBindView(orderFeeDetailEntity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    @Override
    public void deleteOrder(String orderId) {
        view.showProgressDialog();
        // Binds settlement data through onBindView, with the same dialog and null handling as
        // cancelTrip.
        addDisposable(OrderApi2.getOrderSettlement(orderId)
                , new SubscriberCallBack<OrderFeeDetailEntity>(new ApiCallback<OrderFeeDetailEntity>() {
                    @Override
                    public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                        view.showError(responseCode, msg);
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        view.showError(responseCode, msg);
                    }

                    @Override
                    public void onSuccess(@Nullable OrderFeeDetailEntity orderFeeDetailEntity) {
                        if (orderFeeDetailEntity != null) {
                            view.onBindView(orderFeeDetailEntity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }
}
