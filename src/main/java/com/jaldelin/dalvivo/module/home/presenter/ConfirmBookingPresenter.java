/*
 * Drives the booking confirmation through three requests, each showing the view's progress dialog
 * first and hiding it on completion or failure. loadOrderConfirmation turns the page data into an
 * OrderConfirmationPage by a JSON round trip and hands it to the view. createOrder and
 * queryOrderState share OrderCallback, which opens the waiting-car screen for the returned order
 * id. A failure whose data carries a non-empty condition list opens the auth dialog instead of
 * showing an error.
 */
package com.jaldelin.dalvivo.module.home.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.OrderConfirmationPage;
import com.jaldelin.dalvivo.module.base.model.MainAuthRespBean;
import com.jaldelin.dalvivo.module.home.ConfirmBookingContract;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;

import java.util.Map;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import io.reactivex.Observable;

/**
 * Presenter of the booking confirmation dialog: loads the car's confirmation page
 * (newOrder/orderConfirmationPage.json), makes the order (/aggreagate/createOrder) and looks the
 * made order up (order/currentOrder.json). A refusal that carries the conditions the user has not
 * met yet opens the auth dialog.
 */
public class ConfirmBookingPresenter extends BasePresenter<ConfirmBookingContract.View> {

    public ConfirmBookingPresenter(ConfirmBookingContract.View view) {
        super(view);
    }

    /**
     * Common parameters go in first, so carId and cityCode, put afterwards, replace any common
     * value under the same key.
     */
    public void loadOrderConfirmation(String carId, String cityCode) {
        view.showProgressDialog();
        Map<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("carId", carId);
        params.put("cityCode", cityCode);
        // The untyped parser lets the page data reach onSuccess as a plain Object, which is why it
        // is converted below.
        Observable observable = ApiServiceHolder.getService().getOrderConfirmationPage(CommonParams.getToken(), params)
                .map(new HttpResultParser<>());
        addDisposable(observable, new SubscriberCallBack<Object>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The service hands the page back as OrderConfirm; the dialog reads the same fields as OrderConfirmationPage.
                OrderConfirmationPage page = data == null ? null
                        : JSON.parseObject(JSON.toJSONString(data), OrderConfirmationPage.class);
                // Null data gives a null page, shown as a server data error; hiding the progress
                // dialog is left to onCompleted.
                if (page == null) {
                    view.showServerDataError();
                    return;
                }
                view.showOrderConfirmation(page);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            // Hides the dialog itself before the error, so the failure path does not depend on
            // onCompleted.
            @Override
            public void onFailure(int code, String msg) {
                view.hideProgressDialog();
                view.showError(code, msg);
            }

            // Any data sent with a failure is ignored here; it behaves like the plain failure.
            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }
        }));
    }

    /**
     * abatementFlag is sent under the key "abatement"; the common parameters are put first, so
     * these values win on a shared key.
     */
    public void createOrder(String carId, String serviceType, String abatementFlag, String activityType, String activityId) {
        view.showProgressDialog();
        Map<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("carId", carId);
        params.put("serviceType", serviceType);
        params.put("abatement", abatementFlag);
        params.put("activityType", activityType);
        params.put("activityId", activityId);
        Observable observable = ApiServiceHolder.getService().createAggregateOrder(CommonParams.getToken(), params)
                .map(new HttpResultParser<OrderStateRespBean>());
        // Shares OrderCallback with queryOrderState, so making and looking up an order end the
        // same way.
        addDisposable(observable, new SubscriberCallBack<OrderStateRespBean>(new OrderCallback()));
    }

    /**
     * Looks up an order that already exists by its id; the outcome is handled like a freshly made
     * order.
     */
    public void queryOrderState(String orderId) {
        view.showProgressDialog();
        Map<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        Observable observable = ApiServiceHolder.getService().getCurrentOrder(CommonParams.getToken(), params)
                .map(new HttpResultParser<OrderStateRespBean>());
        addDisposable(observable, new SubscriberCallBack<OrderStateRespBean>(new OrderCallback()));
    }

    /** An order made or looked up: its waiting-car screen opens; a refusal with conditions opens the auth dialog. */
    private class OrderCallback implements ApiCallback<OrderStateRespBean> {
        @Override
        public void onSuccess(OrderStateRespBean bean) {
            // A missing or empty order id counts as bad data, since the waiting-car screen is
            // opened by that id.
            if (bean == null || TextUtils.isEmpty(bean.getOrderId())) {
                view.showServerDataError();
                return;
            }
            view.navigateToWaitingCar(bean.getOrderId());
        }

        @Override
        public void onCompleted() {
            view.hideProgressDialog();
        }

        @Override
        public void onFailure(int code, String msg) {
            view.hideProgressDialog();
            view.showError(code, msg);
        }

        @Override
        public void onFailure(int code, String msg, Object data) {
            // The failure data is serialised to JSON and parsed back as MainAuthRespBean. Data
            // with a two-entry conditionList opens the auth dialog; null data or an empty list
            // falls through to the plain error.
            MainAuthRespBean auth = data == null ? null
                    : JSON.parseObject(JSON.toJSONString(data), MainAuthRespBean.class);
            if (auth != null && auth.getConditionList() != null && !auth.getConditionList().isEmpty()) {
                // The progress dialog is hidden here because this branch returns before the plain
                // failure handler would hide it.
                view.hideProgressDialog();
                view.showAuthDialog(auth);
                return;
            }
            // Anything without conditions is shown as an ordinary error with its code and message.
            onFailure(code, msg);
        }
    }
}
