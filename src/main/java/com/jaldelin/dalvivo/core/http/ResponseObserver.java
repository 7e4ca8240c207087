package com.jaldelin.dalvivo.core.http;

import com.base.network.callback.RequestCallback;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;

/**
 * Observes an API request and hands its result to a RequestCallback: the end of the request first
 * (onComplete), then the data or the failure, mapped the same way as SubscriberCallBack maps
 * errors.
 */
public class ResponseObserver<T> extends SubscriberCallBack<T> {

    public ResponseObserver(final RequestCallback<T> callback) {
        super(new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String des) {
                callback.onFailure(code, des);
            }

            @Override
            public void onFailure(int code, String des, Object data) {
                callback.onFailureWithData(code, des, data);
            }

            @Override
            public void onCompleted() {
                callback.onComplete();
            }
        });
    }
}
