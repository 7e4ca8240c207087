package util;

import app.common.StringUtils;

/**
 * Timestamp texts.
 */
public class TimeFormatUtils {

    /** A timestamp (seconds or milliseconds, as text) formatted with the pattern; the default when it is not one. */
    public static String formatTimestamp(String timestamp, String pattern, String defaultValue) {
        return StringUtils.formatTimestamp(timestamp, pattern, defaultValue);
    }
}
