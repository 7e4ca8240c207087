package com.jaldelin.dalvivo.core.listener;

/**
 * The error of a failed API request (see com.jaldelin.dalvivo.core.net.ApiError) as the
 * ErrorListener of this package receives it.
 */
public class RequestError extends com.jaldelin.dalvivo.core.net.ApiError {

    public RequestError() {
    }

    public RequestError(com.jaldelin.dalvivo.core.net.ApiError source) {
        super(source);
    }
}
