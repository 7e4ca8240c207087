/*
 * Formats a double with no grouping and up to eleven decimals, trailing zeros dropped, so 2.50
 * gives "2.5".
 */
package app.common;

import java.text.DecimalFormat;

public class NumberFormatUtil {
  public static String format2(double digit){
    DecimalFormat format = new DecimalFormat("###################.###########");
    return format.format(digit);
  }
}
