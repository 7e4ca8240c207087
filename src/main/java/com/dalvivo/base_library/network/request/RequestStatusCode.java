package com.dalvivo.base_library.network.request;

/**
 * Local failure codes passed to ApiCallback.onFailure; they share the code argument with HTTP
 * status codes, so 0 to 2 must not collide with server codes.
 */
public class RequestStatusCode {
    /**
     * 连接错误，不包括超时，解析失败
     */
    public final static int CONNECTION_ERROR = 0;
    /**
     * 超时，包括连接超时和读取超时，服务器原因
     */
    public final static int CONNECTION_TIMEOUT = 1;
    /**
     * 错误参数格式
     */
    public final static int CONNECTION_ILLEGAL_PARAMS = 2;
}
