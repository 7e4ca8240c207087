// Stand-in for the AMap search SDK's com.amap.api.services.core.AMapException (plain replacement written from the app's callers).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final String AMAP_CLIENT_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";

    private int errorCode = CODE_AMAP_SUCCESS;

    public AMapException() {
        super();
    }

    /**
     * Only the invalid-parameter message sets a code here; the SDK maps many.
     */
    public AMapException(String message) {
        super(message);
        if (AMAP_CLIENT_INVALID_PARAMETER.equals(message)) errorCode = CODE_AMAP_CLIENT_INVALID_PARAMETER;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
