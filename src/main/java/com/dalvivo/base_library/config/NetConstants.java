/*
 * Holds the integer status codes that NetBaseWrapper compares against getCode to classify a server
 * response.
 */
package com.dalvivo.base_library.config;

public class NetConstants {

    public static final int TOKEN_FAIL = 1003;

    // 请求(后台)成功状态码
    public static final int SERVER_NO_EXCEPTION_CODE = 200;

    public static final int SERVER_DES = 190808;
    /**
     * 真的已经挂了
     */
    public static final int SERVER_ERROR = 504;
}
