package common;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The string helpers of app.common.StringUtils, plus the few that callers of this name use besides.
 */
public class StringUtils extends app.common.StringUtils {

  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }

  public static boolean isEmpty(Collection<?> list) {
    return list == null || list.isEmpty();
  }

  public static boolean isListEmpty(List<?> list) {
    return list == null || list.isEmpty();
  }

  public static String orEmpty(String str) {
    return str == null ? "" : str;
  }

  public static boolean isTrue(Object value) {
    if (value == null) {
      return false;
    }
    String text = String.valueOf(value);
    return "1".equals(text) || "true".equalsIgnoreCase(text);
  }

  public static double parseDouble(String str) {
    return parseDoubleSafe(str);
  }

  public static double parseNumber(String str) {
    return parseDoubleSafe(str);
  }

  public static long toLong(String str) {
    if (isEmptyString(str)) {
      return 0;
    }
    try {
      return new BigDecimal(str.trim()).longValue();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  /** Price with at most two decimals, whole values without a fraction: 12.0 gives "12", 12.5 gives "12.5". */
  public static String formatPrice(double price) {
    return new DecimalFormat("0.##").format(price);
  }

  public static String formatPrice(String price) {
    return formatPrice(parseDoubleSafe(price));
  }

  /** Name of the business by order number: "ZZ" 整租, "RZ" 日租, other 分时. */
  public static String getOrderTypeName(String orderId) {
    return getRentTypeName(orderId);
  }

  public static List<String> split(String value, String delimiter) {
    return splitToList(value, delimiter);
  }

  public static String[] splitDecimal(String value, int precision) {
    return splitDecimal(parseDoubleSafe(value), precision);
  }
}
