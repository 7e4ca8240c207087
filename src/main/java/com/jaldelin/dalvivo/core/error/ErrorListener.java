package com.jaldelin.dalvivo.core.error;

/**
 * Told when an API request fails, with the error as this package's {@link ApiError}.
 */
public interface ErrorListener extends com.jaldelin.dalvivo.core.net.ErrorListener {

    void onError(ApiError error);

    @Override
    default void onError(com.jaldelin.dalvivo.core.net.ApiError error) {
        onError(error instanceof ApiError ? (ApiError) error : new ApiError(error));
    }
}
