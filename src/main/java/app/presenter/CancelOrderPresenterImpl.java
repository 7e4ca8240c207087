/*
 * Drives the order cancel screen through three requests. loadCancelDetail fetches a
 * CancelWholeModel from OrderApi.queryOperateRule and hands it to showData. submitCancelReason
 * calls OrderApi.getOrderSummary and turns the reply into cancelSuccess, a data error, an in-place
 * tip, or an error followed by returnLast. submitCancelWholeOrder sends OrderApi.createWorksheet
 * on its own subscription. The first two show a progress dialog before the call and hide it in
 * onCompleted.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.CancelWholeModel;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.CancelWholeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单取消操作业务
 */
public class CancelOrderPresenterImpl extends BasePresenter<CancelWholeContract.CancelWholeView> implements CancelWholeContract.CancelWholePresenter {
    public CancelOrderPresenterImpl(CancelWholeContract.CancelWholeView mView) {
        super(mView);
    }

    @Override
    public void loadCancelDetail(String orderId) {
        view.showProgressDialog();
        addDisposable(OrderApi.queryOperateRule(orderId,"1"), new SubscriberCallBack<>(new ApiCallback<CancelWholeModel>() {
            @Override
            public void onFailure(int code, String msg, Object result) {
                onFailure(code, msg);
            }

            @Override
            public void onSuccess(CancelWholeModel rule) {
                // A null model is skipped without any message, so the screen keeps what it showed
                // before.
                if (rule != null) {
                    view.showData(rule);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    @Override
    public void submitCancelReason(String orderId) {
        view.showProgressDialog();
        // addDisposable ties the request to this presenter's lifetime.
        addDisposable(OrderApi.getOrderSummary(orderId), new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Unlike loadCancelDetail, a null body here is reported through
                        // showServerDataError rather than ignored. Any non-null body counts as
                        // success, whatever it holds.
                        if (result == null) {
                            view.showServerDataError();
                        } else {
                            view.cancelSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 1222 is handled in place: its message goes to orderCancelClickTips
                        // and the screen stays open. Every other code shows the error and then
                        // calls returnLast. For example, code 500 both displays the message and
                        // leaves the screen.
                        if (code == 1222) {
                            view.orderCancelClickTips(msg);
                        } else {
                            view.showError(code, msg);
                            view.returnLast();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    /**
     * Picks its own threads: the request runs on Schedulers.io() and callbacks are observed on the
     * Android main thread, where view methods such as showError are called.
     */
    @Override
    public void submitCancelWholeOrder(String orderId, String cancelReason, String entrCancel, String phone, String desc) {
        // Runs with no progress dialog, and a failure is shown through showError. It is not
        // registered with addDisposable, as the screen goes home right after sending it.
        OrderApi.createWorksheet(orderId, cancelReason, entrCancel, phone, "1", "1", desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    // Success and completion handlers are empty, so nothing on the view changes
                    // when the worksheet request goes through.
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
