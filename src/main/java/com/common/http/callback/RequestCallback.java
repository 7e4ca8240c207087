package com.common.http.callback;

/**
 * The result callback of an API request (see com.base.network.callback.RequestCallback), whose
 * failure with data is told as {@link #onError(int, String, Object)}.
 */
public interface RequestCallback<T> extends com.base.network.callback.RequestCallback<T> {

    default void onError(int code, String message, Object data) {
        onFailure(code, message);
    }

    @Override
    default void onFailureWithData(int code, String msg, Object data) {
        onError(code, msg, data);
    }
}
