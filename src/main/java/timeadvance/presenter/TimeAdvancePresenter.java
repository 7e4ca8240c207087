/*
 * Handles three order actions for a time-advance screen; each sends one OrderApi request and hides
 * the progress dialog when the stream completes. updateTimeAdvance settles the order payment with
 * the given times and type. startTimeAdvance pays with balance, passing probationId, payType and
 * probationUsed. settleOrder sends an operation flag and treats success as the order being
 * cancelled. Server error codes are mapped to different view callbacks, and code 1231 leads to
 * alreadyCancelOrder in both updateTimeAdvance and settleOrder.
 */
package timeadvance.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.timeadvance.contract.TimeAdvanceContract;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.TimeAdvanceEntity;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrder;
import com.jaldelin.dalvivo.module.timeadvance.model.SettleResult;

public class TimeAdvancePresenter extends BasePresenter<TimeAdvanceContract.TimeAdvanceView> implements TimeAdvanceContract.TimeAdvancePresenter {
    public TimeAdvancePresenter(TimeAdvanceContract.TimeAdvanceView view) {
        super(view);
    }

    @Override
    public void updateTimeAdvance(String orderId, int lanlaViaTime, int endTime, boolean isAddTime, int timeType) {
        // The dialog is shown only for an add-time call, but onCompleted hides it in both cases.
        if (isAddTime) {
            view.showProgressDialog();
        }

        addDisposable(
                OrderApi.settleOrderPayment(orderId, lanlaViaTime, endTime, timeType),
                new SubscriberCallBack<>(new ApiCallback<TimeAdvanceEntity>() {
                    @Override
                    public void onSuccess(TimeAdvanceEntity result) {
                        // The entity is handed over without a null check.
                        view.onDataResult(result);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // 1231 已经取消订单
                        // 1200 正常取车中
                        if (code == 1231) {
                            // For 1231 the message is shown first, and then the view is told the
                            // order is already cancelled; the flag passed is always true here.
                            view.onFail(error);
                            view.alreadyCancelOrder(true);
                        } else if (code == 1200) {
                            // Code 1200 is not reported as an error: onLanlaVia is called and the
                            // error text is not shown.
                            view.onLanlaVia();
                        } else {
                            view.onFail(error);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error, Object data) {
                        onFailure(code, error);
                    }
                })
        );
    }

    @Override
    public void startTimeAdvance(String orderId, int probationId, int payType, int probationUsed) {
        // Unlike updateTimeAdvance, the dialog is shown on every call.
        view.showProgressDialog();
        addDisposable(
                OrderApi.payOrderWithBalance(orderId, probationId, payType, probationUsed),
                new SubscriberCallBack<>(new ApiCallback<SettleResult>() {
                    @Override
                    public void onSuccess(SettleResult result) {
                        view.onSettleResult(result);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // Every failure code, 1231 included, only shows the message here, with no
                        // special mapping.
                        view.onFail(error);
                    }

                    @Override
                    public void onFailure(int code, String error, Object data) {
                        onFailure(code, error);
                    }
                }));
    }

    @Override
    public void settleOrder(String orderId, int flag) {

        // The dialog is shown on every call and is hidden only in onCompleted.
        view.showProgressDialog();
        addDisposable(
                OrderApi.updateOrderOperation(orderId, flag),
                new SubscriberCallBack<>(new ApiCallback<CancelOrder>() {
                    @Override
                    public void onSuccess(CancelOrder result) {

                        // The CancelOrder body is ignored; a successful operation on its own marks
                        // the order as cancelled.
                        view.alreadyCancelOrder(true);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // A 1231 failure ends the same way as a success and its error text is not
                        // shown, unlike updateTimeAdvance, where 1231 also calls onFail.
                        if (code == 1231) {
                            view.alreadyCancelOrder(true);
                        } else {
                            view.onFail(error);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error, Object data) {
                        onFailure(code, error);
                    }
                })
        );
    }
}
