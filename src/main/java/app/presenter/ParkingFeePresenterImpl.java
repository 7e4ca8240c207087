/*
 * Handles the parking fee flow with three requests. queryParkingFee calls
 * OrderApi.queryOrderStatus. getParkingFeeInfo calls OrderApi.payOrderBalance and returns a
 * WholeParkingFeeInfo to onDataResult together with the useBalance it was called with.
 * payParkingFee calls OrderApi.payBalanceOrder and passes the ParkingFeePayResult to payResult.
 * The last two show a progress dialog first, and all three hide it in onCompleted.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.ParkingFeePayResult;
import com.jaldelin.dalvivo.entity.WholeParkingFeeInfo;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.ParkingFeeContract;

public class ParkingFeePresenterImpl extends BasePresenter<ParkingFeeContract.ParkingFeeView> implements ParkingFeeContract.ParkingFeePresenter {
    public ParkingFeePresenterImpl(ParkingFeeContract.ParkingFeeView mView) {
        super(mView);
    }

    @Override
    public void queryParkingFee(String orderId, boolean isWait) {
        // Registered with addDisposable; isWait is unused, and only onCompleted affects the
        // view.
        addDisposable(OrderApi.queryOrderStatus(orderId),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    @Override
    public void getParkingFeeInfo(String orderId, int useBalance, boolean isOpen, int payId, int isPay) {
        view.showProgressDialog();
        addDisposable(OrderApi.payOrderBalance(orderId, useBalance, isOpen, payId, isPay),
                new SubscriberCallBack<>(new ApiCallback<WholeParkingFeeInfo>() {
                    @Override
                    public void onSuccess(WholeParkingFeeInfo info) {
                        view.onDataResult(info, useBalance);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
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
    public void payParkingFee(String orderId, int useBalance, boolean isPay, int amount, int payId) {
        view.showProgressDialog();
        addDisposable(OrderApi.payBalanceOrder(orderId, useBalance, isPay, amount, payId),
                new SubscriberCallBack<>(new ApiCallback<ParkingFeePayResult>() {
                    @Override
                    public void onSuccess(ParkingFeePayResult result) {
                        // The result is passed on without a null check.
                        view.payResult(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 1200 first sends the user to the home screen and then still shows
                        // the error message. Every other code only shows the message.
                        if (code == 1200) {
                            view.returnHomeActivity();
                        }
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }
}
