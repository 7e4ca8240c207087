/*
 * Wraps three aggregate-order requests: details with fees, a check on whether cancelling is
 * allowed, and the cancellation itself. All three send the token with the same orderParams map and
 * parse the reply with HttpResultParser. Each shows the progress dialog before subscribing and
 * hides it in onCompleted. The only exception is getOrderDetails, whose caller can skip the dialog
 * entirely.
 */
package order.presenter;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.trip.model.OrderCancelBean;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import order.mvp.OrderCancelContract;

/**
 * Aggregate (polymerize) order details: loads the order and its fees, checks whether it may be
 * cancelled, and cancels it.
 */
public class PolymerizeOrderDetailsPresenter extends BasePresenter<OrderCancelContract.OrderCancelView> implements OrderCancelContract.OrderCancelPresenter {

    public PolymerizeOrderDetailsPresenter(OrderCancelContract.OrderCancelView view) {
        super(view);
    }

    /**
     * Public and static so that other code can build the same request map. putAll runs after
     * orderId is put, so a key with the same name in the common params would replace it.
     */
    public static ArrayMap<String, Object> orderParams(String orderId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        return map;
    }

    @Override
    public void getOrderDetails(String orderId, final boolean showLoading) {
        if (showLoading) {
            view.showProgressDialog();
        }
        addDisposable(ApiServiceHolder.getService().getAggregateOrderFeeDetail(CommonParams.getToken(), orderParams(orderId))
                        .map(new HttpResultParser<PolymerizeOrderBean>()),
                new SubscriberCallBack<PolymerizeOrderBean>(new ApiCallback<PolymerizeOrderBean>() {
                    @Override
                    public void onSuccess(@Nullable PolymerizeOrderBean bean) {
                        // A null body is ignored without telling the view, so the details already
                        // on screen stay as they are.
                        if (bean != null) {
                            view.getDetailsSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, @Nullable Object data) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        if (showLoading) {
                            view.hideProgressDialog();
                        }
                    }
                }));
    }

    @Override
    public void checkCancelOrder(String orderId) {
        view.showProgressDialog();
        addDisposable(ApiServiceHolder.getService().validateAggregateCancel(CommonParams.getToken(), orderParams(orderId))
                        .map(new HttpResultParser<OrderCancelBean>()),
                new SubscriberCallBack<OrderCancelBean>(new ApiCallback<OrderCancelBean>() {
                    @Override
                    public void onSuccess(@Nullable OrderCancelBean bean) {
                        // The bean is passed on even when null, so the view has to cope with a
                        // null check result.
                        view.checkCancelOrderSuccess(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, @Nullable Object data) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog opened at the start of checkCancelOrder is hidden here rather
                        // than in onSuccess or onFailure.
                        view.hideProgressDialog();
                    }
                }));
    }

    @Override
    public void cancelOrder(String orderId) {
        view.showProgressDialog();
        // The parsed body is not used; a successful reply alone triggers cancelOrderSuccess.
        addDisposable(ApiServiceHolder.getService().cancelAggregateOrder(CommonParams.getToken(), orderParams(orderId))
                        .map(new HttpResultParser<Object>()),
                new SubscriberCallBack<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object o) {
                        view.cancelOrderSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, @Nullable Object data) {
                        // The failure data is dropped, and handling goes through the two-argument
                        // overload.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }
}
