package com.jaldelin.dalvivo.core.net;

/**
 * An {@link ErrorListener} that handles the {@link ApiError} form.
 */
public interface ApiErrorListener extends ErrorListener {

    @Override
    void onError(ApiError error);
}
