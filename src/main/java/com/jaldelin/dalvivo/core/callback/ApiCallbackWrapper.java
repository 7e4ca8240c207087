/*
 * Adapts a RequestCallback to SubscriberCallBack by passing it an ApiCallback whose methods each
 * forward to the matching callback method. SubscriberCallBack decides which one is called and
 * when.
 */
package com.jaldelin.dalvivo.core.callback;

import com.base.network.callback.RequestCallback;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;

/**
 * Observes an API request (as SubscriberCallBack does, failures sorted the same way) and tells a
 * {@link RequestCallback}.
 */
public class ApiCallbackWrapper<T> extends SubscriberCallBack<T> {

    /**
     * The callback is not checked; a null one fails with a NullPointerException on the first
     * event.
     */
    public ApiCallbackWrapper(final RequestCallback<T> callback) {
        super(new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String des) {
                callback.onFailure(code, des);
            }

            // Failures that carry an extra payload go to onFailureWithData instead of onFailure.
            @Override
            public void onFailure(int code, String des, Object examine) {
                callback.onFailureWithData(code, des, examine);
            }

            @Override
            public void onCompleted() {
                callback.onComplete();
            }
        });
    }
}
