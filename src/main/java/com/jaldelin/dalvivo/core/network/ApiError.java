package com.jaldelin.dalvivo.core.network;

/**
 * The error of a failed API request (see com.jaldelin.dalvivo.core.net.ApiError) as the
 * ErrorListener of this package receives it.
 */
public class ApiError extends com.jaldelin.dalvivo.core.net.ApiError {

    public ApiError() {
    }

    public ApiError(com.jaldelin.dalvivo.core.net.ApiError source) {
        super(source);
    }
}
