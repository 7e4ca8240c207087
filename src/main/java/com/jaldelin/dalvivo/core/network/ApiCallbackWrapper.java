package com.jaldelin.dalvivo.core.network;

import com.base.network.callback.RequestCallback;

/**
 * The request observer of core.callback.ApiCallbackWrapper under this name.
 */
public class ApiCallbackWrapper<T> extends com.jaldelin.dalvivo.core.callback.ApiCallbackWrapper<T> {

    public ApiCallbackWrapper(RequestCallback<T> callback) {
        super(callback);
    }
}
