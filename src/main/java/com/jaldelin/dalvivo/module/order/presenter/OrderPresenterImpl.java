/*
 * Runs the order-complete screen's requests and routes each result to OrderView. getOrderBaseInfo
 * builds its own parameter map and calls the API service directly, the door close wraps its
 * request in showLoading/hideLoading, the clean and report verdicts share a helper that only
 * reports failures, and the share info is bound as received. No state is kept between calls, so
 * the methods can run in any order.
 */
package com.jaldelin.dalvivo.module.order.presenter;

import androidx.collection.ArrayMap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.TripRewardList;
import com.jaldelin.dalvivo.module.lanlavia.model.ProblemQueryVerifyBean;
import com.jaldelin.dalvivo.module.order.contract.OrderPresenter;
import com.jaldelin.dalvivo.module.order.contract.OrderView;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import io.reactivex.Observable;

/**
 * Requests of the order-complete screen: the checks to confirm (problem/queryForVerifyByOrder),
 * the remote door close (orderTrigger/closeDoor), the clean flag (commentClean), the report
 * verification (problem/updateForBatchVerify) and the trip's share info (order/shareInfo).
 */
public class OrderPresenterImpl extends BasePresenter<OrderView> implements OrderPresenter {

    public OrderPresenterImpl(OrderView view) {
        super(view);
    }

    /** Runs a request whose result the screen does not need; failures are shown. */
    private void submit(Observable request) {
        addDisposable(request, new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void getOrderBaseInfo(String orderId, String userId) {
        // orderId and userId are put first and the common parameters merged after; putAll
        // overwrites same-named keys, so a common "orderId" or "userId" entry would replace the
        // arguments.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("userId", userId);
        params.putAll(CommonParams.getParams());
        // The token travels apart from the map, and the response passes through HttpResultParser
        // before the callback sees it; the raw Observable type lets it feed addDisposable with the
        // ProblemQueryVerifyBean callback.
        Observable request = ApiServiceHolder.getService().getProblemVerifyByOrder(CommonParams.getToken(), params)
                .map(new HttpResultParser<>());
        addDisposable(request, new SubscriberCallBack<>(new ApiCallback<ProblemQueryVerifyBean>() {
            @Override
            public void onSuccess(ProblemQueryVerifyBean bean) {
                // A null bean is skipped with no error shown, so the view keeps whatever it showed
                // before.
                if (bean != null) {
                    view.OrderBaseInfo(bean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void lockCarByNet(String orderId) {
        view.showLoading();
        // Any success, whatever the result object, is reported as closeDoorSuccess.
        addDisposable(OrderApi.getOrderDetail(orderId), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                view.closeDoorSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                // Pairs with showLoading above; this path uses the view's own loading methods, not
                // the progress dialog.
                view.hideLoading();
            }
        }));
    }

    @Override
    public void submitCleanEvaluate(String orderId, String isClean) {
        // isClean is passed as the string the caller gives, "1" for right and "0" for not right
        // per the contract.
        submit(OrderApi.submitCleanFlag(orderId, isClean));
    }

    @Override
    public void submitReportVerify(String reportId, String verifyResult) {
        // verifyResult follows the contract's values, "0" right and "1" not right, which run the
        // other way from the clean flag.
        submit(OrderApi.submitVerifyResult(reportId, verifyResult));
    }

    @Override
    public void getTripReward(String orderId) {
        // No loading indicator is shown for the share info; the result goes to onBindView
        // unchecked.
        addDisposable(OrderApi2.getOrderShare(orderId), new SubscriberCallBack<>(new ApiCallback<TripRewardList>() {
            @Override
            public void onSuccess(TripRewardList tripReward) {
                view.onBindView(tripReward);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
