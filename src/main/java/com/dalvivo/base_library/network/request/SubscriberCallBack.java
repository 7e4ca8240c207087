/*
 * RxJava observer that turns the outcome of an HTTP call into ApiCallback calls: onNext reports
 * success, and onError sorts the throwable into a status code and a message. Both paths call the
 * callback's onCompleted before the result method. onComplete does nothing, so the completion
 * notice comes only from onNext or onError.
 */
package com.dalvivo.base_library.network.request;

import com.dalvivo.base_library.MyApplication;
import com.dalvivo.base_library.R;
import com.dalvivo.base_library.network.ApiException;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.ResourceUtils;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 回调Subscriber，用于处理http请求回调结果，分发各种异常情况，通知请求者处理
 *
 * @param <T>
 */
public class SubscriberCallBack<T> extends DisposableObserver<T> {

    private ApiCallback<T> apiCallback;

    public SubscriberCallBack(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onError(Throwable e) {
        apiCallback.onCompleted();
        // The branches are tested in order. An HTTP status error passes its status code on; for
        // example, a 404 response reaches onFailure with code 404 and the exception's message.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.getMessage();
            apiCallback.onFailure(code, msg);
        } else if (e instanceof UnknownHostException) {
            // An unresolved host is reported as CONNECTION_ILLEGAL_PARAMS (2) with the no-network
            // string, not as a timeout.
            apiCallback.onFailure(RequestStatusCode.CONNECTION_ILLEGAL_PARAMS, ResourceUtils.getString(R.string.network_not_enable));
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            // Both timeouts and refused connections map to CONNECTION_TIMEOUT (1).
            apiCallback.onFailure(RequestStatusCode.CONNECTION_TIMEOUT, e.getMessage());
        } else if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // The payload is forwarded only when a wrapper is attached. The cast requires that
            // wrapper to be a NetBeanWrapper.
            if (exception.netBeanWrapper != null) {
                // Code 1003 also goes to MyApplication.handlerError before the callback, but only
                // in this branch, where a wrapper is attached.
                if (exception.errorCode == 1003) {
                    MyApplication.handlerError(exception.errorCode,exception.msg);
                }
                apiCallback.onFailure(exception.errorCode, exception.msg, ((NetBeanWrapper) exception.netBeanWrapper).getModelData());
            } else {
                apiCallback.onFailure(exception.errorCode, exception.msg);
            }
        } else {
            // For any other throwable, the code is 2 in both cases. The message is the no-network
            // string when the network is off, and otherwise the throwable's own message.
            if (!EnvUtil.isNetworkEnable())
                apiCallback.onFailure(RequestStatusCode.CONNECTION_ILLEGAL_PARAMS, ResourceUtils.getString(R.string.network_not_enable));
            else
                apiCallback.onFailure(RequestStatusCode.CONNECTION_ILLEGAL_PARAMS, e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        // onCompleted runs before onSuccess and runs once for each emitted item, so a stream with
        // several items calls it several times.
        apiCallback.onCompleted();
        apiCallback.onSuccess(t);
    }

    @Override
    public void onComplete() {

    }
}
