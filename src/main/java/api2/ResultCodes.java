/*
 * Holds the platform result codes that HttpResultParser compares each reply's code against.
 */
package api2;

/**
 * 平台返回码
 */

public class ResultCodes {


    public static final int CODE_NONE = 0;

    /**
     * OK
     */
    public static final int CODE_OK = 200;

}
