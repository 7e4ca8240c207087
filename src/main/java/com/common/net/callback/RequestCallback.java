package com.common.net.callback;

/**
 * The result callback of an API request (see com.base.network.callback.RequestCallback), whose end
 * is told as {@link #onFinish()}.
 */
public interface RequestCallback<T> extends com.base.network.callback.RequestCallback<T> {

    default void onFinish() {
    }

    @Override
    default void onComplete() {
        onFinish();
    }
}
