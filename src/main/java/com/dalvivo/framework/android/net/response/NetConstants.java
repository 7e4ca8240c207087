/*
 * Holds the integer result codes that NetBaseWrapper compares against, such as 200 for success and
 * 1003 for an expired token.
 */
package com.dalvivo.framework.android.net.response;

/**
 *  返回网络异常时 常量
 *
 */

public class NetConstants {
    //业务异常常量
    /**
     * 服务器无异常的code
     */
    public static final int SERVER_NO_EXCEPTION_CODE = 200;
    public static final int SERVER_DES = 190808;
    /**
     * Token失效
     */
    public static final int TOKEN_FAIL = 1003;
    /**
     * 服务器出错
     */
    public static final int SERVER_ERROR = 504;
}
