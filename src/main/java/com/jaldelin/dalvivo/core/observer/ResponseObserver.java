package com.jaldelin.dalvivo.core.observer;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.http.client.callback.ResponseCallback;

/**
 * Observes an API request (as SubscriberCallBack does, failures sorted the same way) and tells a
 * {@link ResponseCallback}: the result, the failure (with the answer's data when there is some),
 * then onComplete, which the callback sees as onFinish.
 */
public class ResponseObserver<T> extends SubscriberCallBack<T> {

    public ResponseObserver(final ResponseCallback<T> callback) {
        super(new com.dalvivo.base_library.network.rxjava.ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                callback.onFailureWithData(code, msg, data);
            }

            @Override
            public void onCompleted() {
                callback.onComplete();
            }
        });
    }
}
