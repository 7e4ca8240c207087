package com.jaldelin.dalvivo.api;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;

import java.util.Map;

/**
 * An answer of the server with a code other than 200, as a Volley error.
 */
public class ApiVolleyError extends VolleyError {

    public final int code;
    public final String desc;
    public final Map<String, Object> modelData;

    public ApiVolleyError(NetworkResponse response, int code, String desc, Map<String, Object> modelData) {
        super(response);
        this.code = code;
        this.desc = desc;
        this.modelData = modelData;
    }

    @Override
    public String getMessage() {
        return desc;
    }

    /** The error as the screens' ErrorListener takes it. */
    public static ApiError toApiError(VolleyError error) {
        if (error instanceof ApiVolleyError) {
            ApiVolleyError answer = (ApiVolleyError) error;
            return new ApiError(answer.code, answer.desc, answer.modelData);
        }
        return new ApiError(error == null ? null : error.getMessage());
    }

    /** A Volley error listener that tells the screen's ErrorListener (if any). */
    public static com.android.volley.Response.ErrorListener forward(final ErrorListener listener) {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(toApiError(error));
                }
            }
        };
    }
}
