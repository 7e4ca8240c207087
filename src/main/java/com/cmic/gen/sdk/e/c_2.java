/*
 * Holds a static debug switch, set through a(boolean), that the two String overloads check before
 * building a tag-prefixed message buffer; while the switch is off they do nothing.
 */
package com.cmic.gen.sdk.e;

/**
 * log 日志输出的方法
 *
 * */
public class c_2 {

    private final static c_2 a = new c_2();

    /**
     * Starts false, so a(String, String) and b(String, String) skip their bodies until a(true) is
     * called.
     */
    private static boolean b = false;

    public static void a(boolean isDebug) {

        b = isDebug;
    }

    /**
     * log_i级别
     *
     * @param tag
     * @param message
     */
    public static void a(String tag, String message) {

        if (b) {

            StringBuilder buffer = new StringBuilder();
            buffer.append("CMCC-SDK:").append(tag);
            buffer.append("").append(message);
        }
    }

    /**
     * log_debug级别
     *
     * @param tag
     * @param message
     */
    public static void b(String tag, String message) {

        if (b) {

            StringBuilder buffer = new StringBuilder();
            buffer.append("CMCC-SDK:").append(tag);
            buffer.append("").append(message);
        }
    }

}
