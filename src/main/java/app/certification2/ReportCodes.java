/*
 * Holds the string values written into report fields, shared across the process as static members.
 * The final constants are compile-time values that are inlined into callers. The DEFAULT_CODE_
 * fields, LAUNCH_TYPE and PUSH_ID are not final, so any class can reassign them at runtime.
 * Nothing synchronizes those writes, so a reader gets whatever was last assigned.
 */
package app.certification2;

/**
 * 上报字段取值常量
 */
public class ReportCodes {
    /**
     * Several constants share a value: CODE_A and CODE_C are both "02", and CODE_B and CODE_D are
     * both "01". A received value therefore cannot be mapped back to a single constant name.
     */
    public static final String CODE_A = "02";
    public static final String CODE_B = "01";
    public static final String CODE_C = "02";
    public static final String CODE_D = "01";
    public static final String CODE_E = "01";
    public static final String CODE_F = "01";
    public static final String CODE_G = "01";
    public static final String CODE_H = "01";
    public static final String CODE_I = "01";
    public static final String CODE_J = "02";
    public static final String CODE_K = "02";
    public static final String CODE_L = "03";
    public static final String CODE_M = "01";
    public static final String CODE_N = "01";
    public static final String CODE_O = "01";
    public static final String CODE_P = "01";
    public static final String CODE_Q = "";
    public static final String CODE_R = "";
    public static final String CODE_S = "";
    public static final String CODE_T = "";
    public static final String CODE_U = "";
    public static final String CODE_V = "";
    public static final String CODE_W = "";
    public static final String CODE_X = "";
    public static final String CODE_Y = "";
    /**
     * The DEFAULT_CODE_ fields use unpadded values such as "1", while the CODE_ and OPTION_ values
     * are zero-padded two-digit strings, so comparing "1" with "01" as strings gives false.
     */
    public static  String DEFAULT_CODE_Z = "";
    public static String DEFAULT_CODE_A0 = "1";
    /**
     * DOT, SPACE and SLASH are single-character separators for joining text.
     */
    public static final String DOT = ".";
    public static final String SPACE = " ";
    public static String DEFAULT_CODE_B0 = "2";
    public static final String SLASH = "/";
    public static String DEFAULT_CODE_C0 = "1";
    /** How the app was launched: "1" normally, "2" from a notification click (NotifyClickReceiver). */
    public static String LAUNCH_TYPE = "1";
    /** The pushId of the last push message received (ReceiverHelper). */
    public static String PUSH_ID = "";
    public static final String EMPTY = "";

    /**
     * OPTION_S through OPTION_X run from "01" to "05" and then jump to "07", so no constant in
     * that run holds "06".
     */
    public static final String OPTION_E = "01";
    public static final String OPTION_F = "02";
    public static final String OPTION_G = "03";
    public static final String OPTION_H = "05";
    public static final String OPTION_I = "01";
    public static final String OPTION_J = "01";
    public static final String OPTION_K = "04";
    public static final String OPTION_L = "05";
    public static final String OPTION_M = "06";
    public static final String OPTION_N = "07";
    public static final String OPTION_O = "08";
    public static final String OPTION_P = "09";
    public static final String OPTION_Q = "10";
    public static final String OPTION_R = "11";
    public static final String OPTION_S = "01";
    public static final String OPTION_T = "02";
    public static final String OPTION_U = "03";
    public static final String OPTION_V = "04";
    public static final String OPTION_W = "05";
    public static final String OPTION_X = "07";
    public static final String OPTION_Y = "01";
    public static final String OPTION_Z = "";
}
