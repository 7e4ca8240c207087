// Stand-in for the Megvii SDK's ResultCode (MegLive SDK internals: not available here).
// The codes are the stand-in's own: 1000 = finished (the success code the app waits for); the
// others are distinct failure codes. ILLEGAL_PARAMETER's message takes the parameter name.
package com.megvii.meglive_sdk.util;

public enum ResultCode {
    LIVENESS_FINISH(1000, "LIVENESS_FINISH"),
    ILLEGAL_PARAMETER(4101, "ILLEGAL_PARAMETER:%s"),
    REQUEST_FREQUENTLY(4102, "REQUEST_FREQUENTLY"),
    MOBILE_PHONE_NOT_SUPPORT(4103, "MOBILE_PHONE_NOT_SUPPORT"),
    LOAD_LIB_FAILED(4104, "LOAD_LIB_FAILED"),
    LIVENESS_UNKNOWN_ERROR(4105, "LIVENESS_UNKNOWN_ERROR");

    public final int code;
    public final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
