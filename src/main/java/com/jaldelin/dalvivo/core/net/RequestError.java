package com.jaldelin.dalvivo.core.net;

/**
 * An {@link ApiError} as the {@link ErrorListener#onError(RequestError)} form receives it.
 */
public class RequestError extends ApiError {

    public RequestError() {
    }

    public RequestError(ApiError source) {
        super(source);
    }
}
