package com.net.api.callback;

/**
 * The result of an API request: the answer's data, or the failure (with the answer's data when
 * the server sent some); onComplete when the request is over.
 */
public interface ApiCallback<T> {

    void onSuccess(T result);

    void onComplete();

    void onError(int code, String msg);

    void onFailure(int code, String msg, Object data);
}
