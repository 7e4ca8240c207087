/*
 * Converts between Date and String using a pattern given on each call. Missing or failing input
 * gives "" or null instead of an exception.
 */
package app.common2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 格式化日期，转换为字符串
     *
     * @param d-对象
     * @param format-指定格式
     */
    public static String formatDate(Date d, String format) {
        String value = "";
        if (d != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

            value = simpleDateFormat.format(d);
        }
        return value;
    }

    /**
     * 根据指定日期格式把字符串转换为日期
     */
    public static Date parseDate(String d, String format) {
        if (StringUtil.isEmpty(d)) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = null;
        try {
            // A new SimpleDateFormat on each call avoids sharing one formatter, which is not
            // thread-safe. A bad pattern or unparseable text is caught and yields null.
            simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.parse(d);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
