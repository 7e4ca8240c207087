package com.jaldelin.dalvivo.core.net;

/**
 * Told when an API request of the Volley screens fails. A listener overrides one of the two
 * forms; an error handed to {@link #onError(ApiError)} reaches {@link #onError(RequestError)}
 * when that is the one overridden.
 */
public interface ErrorListener {

    default void onError(ApiError error) {
        onError(error instanceof RequestError ? (RequestError) error : new RequestError(error));
    }

    default void onError(RequestError error) {
    }
}
