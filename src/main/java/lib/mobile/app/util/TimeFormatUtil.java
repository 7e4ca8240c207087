package lib.mobile.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the navigation screen.
 */
public class TimeFormatUtil {

    /** The clock time of the date, "HH:mm". */
    public static String formatClock(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }
}
