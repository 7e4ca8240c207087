package com.jaldelin.dalvivo.util;

/**
 * Checks of amounts the user types in.
 */
public class NumberUtil {

    /** True for a money amount: digits with at most two decimals, e.g. "12" or "12.50". */
    public static boolean isValidAmount(String text) {
        return text != null && text.trim().matches("\\d+(\\.\\d{1,2})?");
    }
}
