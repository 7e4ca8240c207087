package shared.app.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pick-up time texts of the daily-rent and aggregate panels: "MM月dd日 HH:mm".
 */
public class DateFormatUtils {

    private static final String LABEL_PATTERN = "MM月dd日 HH:mm";

    public static String formatJuheMillis(long millis) {
        return new SimpleDateFormat(LABEL_PATTERN, Locale.getDefault()).format(new Date(app.common.TimeUtils.toMillis(millis)));
    }

    /** A server time (a timestamp, or "yyyy-MM-dd HH:mm[:ss]") as "MM月dd日 HH:mm"; the text itself when it is neither. */
    public static String formatJuheDate(String time) {
        if (time == null) {
            return "";
        }
        String millis = app.common.TimeUtils.toMillisString(time);
        if (millis != null) {
            return formatJuheMillis(Long.parseLong(millis));
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim());
                return new SimpleDateFormat(LABEL_PATTERN, Locale.getDefault()).format(date);
            } catch (ParseException ignored) {
            }
        }
        return time;
    }

    public static String formatRentMillis(long millis) {
        return formatJuheMillis(millis);
    }

    public static String formatRentDate(String time) {
        return formatJuheDate(time);
    }
}
