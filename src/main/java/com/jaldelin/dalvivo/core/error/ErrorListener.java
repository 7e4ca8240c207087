package com.jaldelin.dalvivo.core.error;

import com.jaldelin.dalvivo.core.net.ApiError;

/**
 * Told when an API request fails, with the error as a {@link ApiError}.
 */
public interface ErrorListener extends com.jaldelin.dalvivo.core.net.ErrorListener {

    void onError(ApiError error);

    @Override
    default void onError(ApiError error) {
        onError(error instanceof ApiError ? (ApiError) error : new ApiError(error));
    }
}
