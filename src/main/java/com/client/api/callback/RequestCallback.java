package com.client.api.callback;

/**
 * The result callback of an API request (see com.base.network.callback.RequestCallback).
 */
public interface RequestCallback<T> extends com.base.network.callback.RequestCallback<T> {
}
