/*
 * Unchecked exception that carries a numeric error code, a message and, optionally, the server's
 * response wrapper, so that observers can branch on why a call failed.
 */
package com.dalvivo.base_library.network;

import com.dalvivo.base_library.config.NetBaseWrapper;

public class ApiException extends RuntimeException {

    public int errorCode = -1;

    public String msg;

    public NetBaseWrapper netBeanWrapper;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(int errorCode){
        // getApiExceptionMessage returns an empty string, so this constructor leaves the throwable
        // message empty and leaves msg null.
        this(getApiExceptionMessage(errorCode));
        this.errorCode = errorCode;
    }

    public ApiException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
        this.msg = detailMessage;
    }

    public ApiException(int errorCode, String detailMessage, NetBaseWrapper netBeanWrapper) {
        this(errorCode, detailMessage);
        this.netBeanWrapper = netBeanWrapper;
    }

    private static String getApiExceptionMessage(int errorCode) {
        return "";
    }
}
