package com.jaldelin.dalvivo.core.listener;

import com.jaldelin.dalvivo.core.net.ApiError;

/**
 * Told when an API request fails, with the error as a {@link RequestError}.
 */
public interface ErrorListener extends com.jaldelin.dalvivo.core.net.ErrorListener {

    void onError(RequestError error);

    @Override
    default void onError(ApiError error) {
        onError(error instanceof RequestError ? (RequestError) error : new RequestError(error));
    }
}
