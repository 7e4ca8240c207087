/*
 * Strips trailing zeros after a decimal point, then a dangling point: "12.500" becomes "12.5",
 * "3.00" becomes "3", and "100" has no point and stays unchanged.
 */
package app.common;

import android.text.TextUtils;

public class NumberFormatUtil2 {
    /**
     * 去掉小数末尾的0，空字符串返回null
     */
    public static String trimTrailingZeros(String s) {
        if (TextUtils.isEmpty(s)) return null;
        //如果有小数点
        if (s.indexOf(".") > 0) {
            //去掉末尾的0
            s = s.replaceAll("0+?$", "");
            //如尾数无数字则去掉小数点
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
