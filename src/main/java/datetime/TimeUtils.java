package datetime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the travel-card rows.
 */
public class TimeUtils {

    /** A timestamp (seconds or milliseconds), as "yyyy-MM-dd". */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(app.common.TimeUtils.toMillis(time)));
    }
}
