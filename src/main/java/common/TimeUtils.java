package common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The time helpers of app.common.TimeUtils, plus those the reporting code of this package uses.
 */
public class TimeUtils extends app.common.TimeUtils {

  public static String getCurrentTime() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
  }

  /** Hours from start to end (milliseconds), with the fraction. */
  public static float hoursBetween(long startMillis, long endMillis) {
    return (endMillis - startMillis) / 3600000f;
  }

  /** A time shown as "MM月dd日 HH:mm" (no year: the current year is taken) as milliseconds; 0 when it does not parse. */
  public static long parseMonthDayTime(String text) {
    try {
      Calendar parsed = Calendar.getInstance();
      parsed.setTime(new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).parse(text.trim()));
      Calendar result = Calendar.getInstance();
      result.set(result.get(Calendar.YEAR), parsed.get(Calendar.MONTH), parsed.get(Calendar.DAY_OF_MONTH),
          parsed.get(Calendar.HOUR_OF_DAY), parsed.get(Calendar.MINUTE), 0);
      result.set(Calendar.MILLISECOND, 0);
      return result.getTimeInMillis();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }
}
