package com.jaldelin.dalvivo.core.net;

import java.util.Map;

/**
 * A failed API request of the Volley screens. When the server answered with a code other than
 * 200, fromServer (and its other names serverError, isServerError, hasResponse) is true and code,
 * message and data are the answer's code, desc and modelData; otherwise the request did not get
 * an answer (no network, time-out) and message says why.
 */
public class ApiError {

    public int code;
    public String message;
    public Map<String, Object> data;
    public boolean fromServer;
    public boolean serverError;
    public boolean isServerError;
    public boolean hasResponse;

    public ApiError() {
    }

    /** An error answer of the server. */
    public ApiError(int code, String message, Map<String, Object> data) {
        this.code = code;
        this.message = message;
        this.data = data;
        setFromServer(true);
    }

    /** A request that got no answer. */
    public ApiError(String message) {
        this.message = message;
        setFromServer(false);
    }

    /** A copy of another error. */
    public ApiError(ApiError source) {
        if (source != null) {
            this.code = source.code;
            this.message = source.message;
            this.data = source.data;
            setFromServer(source.fromServer);
        }
    }

    private void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
        this.serverError = fromServer;
        this.isServerError = fromServer;
        this.hasResponse = fromServer;
    }

    @Override
    public String toString() {
        return "ApiError{code=" + code + ", message=" + message + ", fromServer=" + fromServer + "}";
    }
}
