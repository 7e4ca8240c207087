/*
 * Adapts the base library's request observer to a net.api ApiCallback: SubscriberCallBack sorts
 * the outcome and calls an inner base-library callback, which passes each event on under the
 * ApiCallback's names.
 */
package com.jaldelin.dalvivo.core.rx;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.net.api.callback.ApiCallback;

/**
 * Observes an API request (as SubscriberCallBack does, failures sorted the same way) and tells an
 * {@link ApiCallback}.
 */
public class ResultObserver<T> extends SubscriberCallBack<T> {

    public ResultObserver(final ApiCallback<T> callback) {
        // The two-argument failure goes to callback.onError, while the failure that carries data
        // goes to callback.onFailure, so the two kinds reach different methods.
        super(new com.dalvivo.base_library.network.rxjava.ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String des) {
                callback.onError(code, des);
            }

            @Override
            public void onFailure(int code, String des, Object examine) {
                callback.onFailure(code, des, examine);
            }

            @Override
            public void onCompleted() {
                callback.onComplete();
            }
        });
    }
}
