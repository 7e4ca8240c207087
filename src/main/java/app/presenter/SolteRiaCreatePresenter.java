/*
 * Requests a rental bill from the order API and returns the result or the error to a
 * SolteRiaBillView. submitRentPayment shows the progress dialog, wraps an ApiCallback in a
 * SubscriberCallBack, and registers the request through addDisposable, inherited from
 * BasePresenter. Its onCompleted hides the dialog again. reportError follows the same pattern with
 * no dialog. When it gets a non-null reply, it asks the view to cancel the continued rental. The
 * view given to the constructor is the only state the callbacks share.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillModel;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.SolteRiaBillContract;

public class SolteRiaCreatePresenter extends BasePresenter<SolteRiaBillContract.SolteRiaBillView> implements SolteRiaBillContract.SolteRiaBillPresenter {


    /**
     * The view field that every callback below reads is not declared in this class; it comes from
     * BasePresenter through this super call.
     */
    public SolteRiaCreatePresenter(SolteRiaBillContract.SolteRiaBillView view) {
        super(view);
    }

    /**
     * 根据 reRent 选择接口获取整租账单
     */
    @Override
    public void submitRentPayment(boolean reRent, String carId, String pickUpDate, String returnDate,
                                  String pickUpShopId, String stopShopId,
                                  String addr, int days, String carZoneId, int ratio, int payType) {
        view.showProgressDialog();

        // reRent picks the endpoint. True goes to submitRerentOrder, which also receives days.
        // False goes to updateOrderChange, which is not sent days, so days only matters on the
        // re-rent path.
        if (reRent) {
            SubscriberCallBack<SolteRiaBillModel> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<SolteRiaBillModel>() {
                @Override
                public void onSuccess(SolteRiaBillModel model) {
                    // A null model leaves the view unchanged rather than passing null to
                    // setSolteRiaBill.
                    if (null != model) {
                        view.setSolteRiaBill(model);
                    }
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Every failure shows the error and asks the view to refresh the bill, and
                    // code 1200 also closes the current screen. For example, code 1200 runs all
                    // three view calls, while any other code runs only the first two.
                    view.showError(code, msg);
                    view.setRefreshForBill();

                    if (code == 1200) {
                        view.closeCurrent();
                    }

                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    // The three-argument failure drops data and calls the two-argument handler of
                    // this same anonymous callback, so both failure paths behave alike.
                    onFailure(code, msg);
                }


            });
            addDisposable(OrderApi.submitRerentOrder(carId, pickUpDate, returnDate, pickUpShopId, stopShopId,addr, days,carZoneId, ratio,payType), subscriberCallBack);
        } else {
            // This callback is identical to the one in the re-rent branch; only the API call below
            // differs.
            SubscriberCallBack<SolteRiaBillModel> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<SolteRiaBillModel>() {
                @Override
                public void onSuccess(SolteRiaBillModel model) {
                    if (null != model) {
                        view.setSolteRiaBill(model);
                    }
                }

                @Override
                public void onCompleted() {
                    view.hideProgressDialog();
                }


                @Override
                public void onFailure(int code, String msg) {
                    view.showError(code, msg);
                    view.setRefreshForBill();

                    if (code == 1200) {
                        view.closeCurrent();
                    }

                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }


            });
            addDisposable(OrderApi.updateOrderChange(carId, pickUpDate, returnDate, pickUpShopId, stopShopId,
                    addr, carZoneId, ratio, payType), subscriberCallBack);
        }
    }


    /**
     * 上报异常
     */
    @Override
    public void reportError(int orderId, String errorMessage) {
        // No progress dialog is shown before this request, so its onCompleted has nothing to hide
        // and stays empty.
        SubscriberCallBack<Object> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onSuccess(Object model) {
                // Only a non-null reply cancels the continued rental; a null success body does
                // nothing.
                if (null != model) {
                    view.cancelContinueRent();
                }
            }

            @Override
            public void onCompleted() {


            }
        });
        // reRentOrder2 receives the order id and the error message as given by the caller.
        addDisposable(OrderApi.reRentOrder2(orderId, errorMessage), subscriberCallBack);
    }

    @Override
    public void loadSolteRiaBill(String carId, final String pickUpDate, String returnDate, String pickUpShopId, String stopShopId, int days) {
        view.showProgressDialog();
    }

    @Override
    public void createRentOrder(String carId, String pickUpDate, String returnDate, String pickUpShopId, int days, String carZoneId, int ratio) {
    }

}
