// Stand-in for Meishu ads' AdPlatformError (ads host: not available here).
package com.meishu.sdk.core.loader;

public class AdPlatformError {
    private final String message;
    private final Integer code;

    public AdPlatformError(String message, Integer code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCode() {
        return code;
    }
}
