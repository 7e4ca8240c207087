package com.base.network.callback;

/**
 * The result of an API request made with RxJava: the answer's data, or the failure (its code and
 * message, and the answer's data when the server sent some); then the request is over.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    default void onFailure(int code, String msg) {
    }

    /** A failure whose answer carries data; by default handled as {@link #onFailure(int, String)}. */
    default void onFailureWithData(int code, String msg, Object data) {
        onFailure(code, msg);
    }

    /** The request is over (called before the result). */
    default void onComplete() {
    }
}
