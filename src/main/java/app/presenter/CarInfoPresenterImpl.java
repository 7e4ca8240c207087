/*
 * Backs an OrderCancelContract view with two requests. loadCancelStatus calls
 * OrderApi.getOrderSummary and maps the reply to cancelSuccess, a data error, a tip for code 1222,
 * or showError. cancelOrderById calls OrderApi.queryOrderTrace, stores the returned service and
 * characteristic UUIDs in BleState for the model's BLE MAC, then binds the model to the view.
 * refreshCancelInfo does nothing.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;

import app.ble.BleState;
import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.OrderCancelContract;

public class CarInfoPresenterImpl extends BasePresenter<OrderCancelContract.OrderCancelView> implements OrderCancelContract.OrderCancelPresenter {
    public CarInfoPresenterImpl(OrderCancelContract.OrderCancelView mView) {
        super(mView);
    }

    @Override
    public void loadCancelStatus(String orderId) {
        // Registered with addDisposable; onCompleted is empty, so no loading state is
        // cleared here.
        addDisposable(OrderApi.getOrderSummary(orderId),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // A null body goes to showServerDataError. Any non-null body counts as
                        // success, whatever it holds.
                        if (result == null) {
                            view.showServerDataError();
                        } else {
                            view.cancelSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Unlike submitCancelReason in CancelOrderPresenterImpl, other codes only
                        // show the error; the view is not sent back.
                        if (code == 1222) {
                            view.orderCancelClickTips(msg);
                        } else {
                            view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void refreshCancelInfo() {
    }

    @Override
    public void cancelOrderById(String orderId) {
        addDisposable(OrderApi.queryOrderTrace(orderId),
                new SubscriberCallBack<>(new ApiCallback<SolteRiaDynmicInfo>() {
                    @Override
                    public void onSuccess(SolteRiaDynmicInfo model) {
                        if (model == null) {
                            view.showServerDataError();
                        } else {
                            // Both UUIDs are written to BleState before bindCarInfo runs, so they
                            // are in place by the time the view receives the model.
                            BleState.setCharacteristicUuid(model.getBlemac(), model.getCharacterUUID());
                            BleState.setServiceUuid(model.getBlemac(), model.getServiceUUID());
                            view.bindCarInfo(model);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 1240 goes to orderCancelTips instead of showError. The refresh is
                        // still ended in onCompleted.
                        if (code == 1240) {
                            view.orderCancelTips(msg);
                        } else {
                            view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // refreshComplate is the only completion signal here. No progress dialog
                        // was shown for this request.
                        view.refreshComplate();
                    }
                }));
    }
}
