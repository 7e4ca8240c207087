/*
 * String helpers for reading and building URL query strings, parsing that returns 0 instead of
 * throwing, and formatting numbers, distances, dates and decimal parts. They also map rent-type,
 * order-status and deposit-status codes to Chinese labels. Parse failures print a stack trace and
 * fall back to a default. isEmptyString treats the literal "null" as empty.
 */
package app.common;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common2.StringUtil;

import org.jetbrains.annotations.NotNull;

public class StringUtils {
  //解析url中的参数
  public static String extractParam(@NotNull String url, @NotNull String param){
    // Returns everything after the first "param=", including any later parameters. For example,
    // "a?x=1&y=2" with param "x" gives "1&y=2". An empty param returns the url unchanged, and a
    // missing one returns "".
    try{
      if (StringUtil.isEmpty(url))return "";
      if (!StringUtil.isEmpty(param)){
        param += "=";
        if(!url.contains(param))return "";
        url = url.substring(url.indexOf(param) + param.length());
      }
      return url;
    }catch (Exception e){
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Adds "?" when there is no query yet, adds "&" when there is one, and adds nothing if the url
   * already ends with either. So "a" gives "a?" and "a?x=1" gives "a?x=1&".
   */
  public static String appendQuerySeparator(@NotNull String url){
    if (!StringUtil.isEmpty(url)){
      if (!url.endsWith("?") && !url.endsWith("&")){
        if (url.contains("?")) {
          url += "&";
        } else {
          url += "?";
        }
      }
    }
    return url;
  }

  //拼接链接参数
  public static String appendParams(@NotNull String url, Map<String,String> params){
    // Values are not URL-encoded, and pairs follow the map's key iteration order. "a" with {x=1}
    // gives "a?x=1". An empty url yields "" even when params are given.
    String result = "";
    if (!StringUtil.isEmpty(url)){
      result = url;
      if (params != null && params.size() > 0){
        Set<String> keys = params.keySet();
        for (String key : keys){
          result = appendQuerySeparator(result) + key + "=" + params.get(key);
        }
      }
    }
    return result;
  }


  public static boolean isEmptyString(String str) {
    // The literal "null", in any letter case, counts as empty.
    return (str == null)||str.isEmpty() || ("null".equalsIgnoreCase(str));
  }


  public static boolean isEmptyList(List param) {
    // Null counts as empty. The size check repeats isEmpty.
    return param == null || param.isEmpty() || param.size() == 0;
  }

  public static boolean isEmptySet(Set param) {
    return param == null || param.isEmpty() || param.size() == 0;
  }

  public static String removeCitySuffix(@NotNull String cityName) {
    // Removes every "市", not only a trailing one. Null or empty input gives "".
    if (!TextUtils.isEmpty(cityName)) {
      if (cityName.contains("市")) {
        cityName = cityName.replace("市", "");
      }
    } else {
      cityName = "";
    }
    return cityName;
  }

  public static String appendIfNotEmpty(String text, String addition) {
    // Null text starts as "". An addition of "null" is skipped as empty.
    String result = text;
    if (result == null) {
      result = "";
    }
    if (!isEmptyString(addition)) {
      result += addition;
    }
    return result;
  }

  public static String formatDistance(double distanceInMeters) {
    // "#.00" keeps two decimals and drops the leading zero, so 1500 gives "1.50km" and 0.5 gives
    // ".50m". Zero is handled separately because the pattern alone would print ".00m".
    DecimalFormat df = new DecimalFormat("#.00");
    if (distanceInMeters >= 1000) {
      double distanceInKmD = distanceInMeters / 1000;
      return df.format(distanceInKmD) + "km";
    } else if (distanceInMeters == 0) {// 防止距离为0.00m时的出现
      return "0.00m";
    } else {
      return df.format(distanceInMeters) + "m";
    }
  }

  public static String formatDistance(String distance) {
    try {
      // Input that cannot be parsed is returned unchanged.
      return formatDistance(Float.parseFloat(distance));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return distance;
  }

  public static String formatDouble(double digit){
    return formatNumberString(String.valueOf(digit));
  }

  /**
   * 数值为整数时去掉小数部分
   * @param value 数值字符串
   * @return 格式化后的字符串
   */
  public static String formatNumberString(String value) {
    double number = StringUtils.parseDoubleSafe(value);
    // Whole numbers lose their ".0", so "3.0" gives "3" and "3.25" stays "3.25". Input that cannot
    // be parsed becomes 0, giving "0".
    if(number % 1.0 == 0){
      return String.valueOf((int) number);
    }
    return String.valueOf(number);
  }

  /**
   * Null or malformed input returns 0.0.
   */
  public static double parseDoubleSafe(String str) {
    try {
      return Double.parseDouble(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0.0;
  }

  /**
   * Null, malformed or out-of-range input returns 0.
   */
  public static int parseIntSafe(String str) {
    try {
      return Integer.parseInt(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Null, malformed or out-of-range input returns 0.
   */
  public static long parseLongSafe(String str) {
    try {
      return Long.parseLong(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public static List<Double> extractNumbers(String input) {
    List<Double> result = new ArrayList<>();
    if (isEmptyString(input)) {
      return result;
    }
    try {
      // The decimal alternative is tried first so ".5" and "3.14" stay whole. Signs and commas
      // split numbers: "-2.5kg" gives [2.5], and "1,000" gives [1.0, 0.0].
      Pattern r = Pattern.compile("(\\d*\\.\\d+)|(\\d+)");
      Matcher m = r.matcher(input);
      while (m.find()) {
        try {
          String group = m.group();
          Double v = Double.parseDouble(group);
          result.add(v);
        } catch (Exception e) {
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 根据订单租期类型返回租期评级id
   *
   * @param value 订单编号
   * @return 租期评级id，空值返回-1
   */
  public static int getRentTypeCode(String value) {
    // Prefix "ZZ" gives 5, "RZ" gives 6, any other non-empty value gives 0, and empty or "null"
    // gives -1.
    if (!isEmptyString(value)) {
      // 整租
      if (value.startsWith("ZZ")) {
        return Integer.parseInt("5");
      } else
        // 日租
        if (value.startsWith("RZ")) {
          return Integer.parseInt("6");
        } else {
          return Integer.parseInt("0");
        }
    }
    return -1;
  }

  public static String getRentTypeName(String programNo) {
    String result = "";
    // Uses the same prefixes as getRentTypeCode. Empty or "null" input gives "".
    if (!isEmptyString(programNo)) {
      // 整租
      if (programNo.startsWith("ZZ")) {
        result = "整租";
      } else
        // 日租
        if (programNo.startsWith("RZ")) {
          result = "日租";
        } else {
          result = "分时";
        }
    }
    return result;
  }

  public static String getRentTypeNameByCode(String rentType) {
    String name;
    // rentType must be non-null, since a switch on a null string throws NullPointerException.
    // Unknown codes give "".
    switch (rentType) {
      case "0":
        name = "分时";
        break;
      case "1":
      case "5":
        name = "整租";
        break;
      case "4":
      case "6":
      case "8":
      case "9":
      case "10":
        name = "日租";
        break;
      default:
        name = "";
        break;
    }
    return name;
  }

  public static String escapeRegex(String input) {
    if (!TextUtils.isEmpty(input)) {
      // The backslash comes first so that backslashes added for later characters are not escaped
      // again. For example, "a+b" gives "a\+b".
      String[] arr = new String[] {
              "\\", "$", "(", ")", "*", "+", "[", "]", "?", "^", "{", "}", "|"
      };
      for (String a : arr) {
        if (input.contains(a)) {
          input = input.replace(a, "\\" + a);
        }
      }
    }
    return input;
  }

  public static String stripHtml(String html) {
    // Null, empty or "null" input is returned as is. "<b>hi</b> " gives "hi".
    if (isEmptyString(html)) {
      return html;
    }
    // Only removes tags; entities like "&amp;" stay as they are.
    return html.replaceAll("<[^<>]+>", "").trim();
  }

  public static String stripTrailingZeros2(String bigDecimalString) {
    if (isEmptyString(bigDecimalString)) {
      return bigDecimalString;
    }
    // Non-numeric text throws NumberFormatException. "1.500" gives "1.5", but "100" gives "1E+2"
    // because stripTrailingZeros leaves a negative scale.
    BigDecimal decimal = new BigDecimal(bigDecimalString);
    return decimal.stripTrailingZeros().toString();
  }

  /**
   * 将时间戳字符串转换成指定格式的新时间字符串
   *
   * @param timestamp             时间戳字符串
   * @param format                日期格式化字符串
   * @param defaultValueIfIllegal 转换失败返回的默认值
   * @return 格式化后的时间字符串
   */
  public static String formatTimestamp(String timestamp, String format, String defaultValueIfIllegal) {
    // Any failure, including a non-numeric timestamp or a bad format, returns
    // defaultValueIfIllegal.
    try {
      if (StringUtil.isEmpty(timestamp))
        return defaultValueIfIllegal;
      timestamp = TimeUtils.toMillisString(timestamp);
      long time = Long.parseLong(timestamp);
      Date date = new Date(time);
      SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
      return sf.format(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return defaultValueIfIllegal;
  }

  /**
   * 将浮点数按指定精度拆分成整数部分与小数部分
   *
   * @param value 数值
   * @param precision 小数位数
   * @return 长度为2的字符串数组
   */
  public static String[] splitDecimal(double value, int precision) {
    String[] result = new String[2];
    // When precision is 0 or less, only the ceiling is set, so 2.1 gives ["3.0", null].
    if (precision <= 0) {
      result[0] = String.valueOf(Math.ceil(value));
    } else {
      StringBuffer sb = new StringBuffer("0.");
      for (int i = 0; i < precision; i++) {
        sb.append('0');
      }
      DecimalFormat df = new DecimalFormat(sb.toString());
      // For example, 3.456 with precision 2 becomes "3.46" and then ["3", "46"]. If the locale's
      // separator is not '.', the whole text goes in the first slot and "0" in the second.
      String priceText = df.format(value);
      int index = priceText.indexOf('.');
      if (index != -1) {
        result[0] = priceText.substring(0, index);
        result[1] = priceText.substring(index + 1);
      } else {
        result[0] = priceText;
        result[1] = "0";
      }
    }
    return result;
  }

  public static List<String> splitToList(String value, String delimiter) {
    List<String> result = new ArrayList<>();
    if (!StringUtil.isEmpty(value)) {
      if (!StringUtil.isEmpty(delimiter) && value.contains(delimiter)) {
        // split treats the delimiter as a regex and drops trailing empty parts, so "a,b," with ","
        // gives [a, b]. A value without the delimiter becomes a one-item list.
        String[] array = value.split(delimiter);
        for (String str : array) {
          result.add(str.replace(delimiter, ""));
        }
      } else {
        result.add(value);
      }
    }
    return result;
  }

  public static String getOrderStatusName(String statusId) {
    String name = "";
    // statusId must be non-null. Unknown ids give "".
    switch (statusId) {
      case "1":
        name = "待支付押金";
        break;
      case "2":
        name = "待人员接单";
        break;
      case "3":
        name = "可取证";
        break;
      case "4":
        name = "待归还";
        break;
      case "5":
        name = "已归还";
        break;
      case "6":
        name = "行驶证丢失";
        break;
      case "7":
        name = "已取消";
        break;
    }
    return name;
  }

  public static String getDepositStatusName(String statusId) {
    String name = "";
    // statusId must be non-null. Unknown ids give "".
    switch (statusId) {
      case "2":
        name = "已缴纳";
        break;
      case "1":
        name = "未缴纳";
        break;
      case "3":
        name = "押金已原路返还";
        break;
      case "4":
        name = "押金已退还至余额账户";
        break;
      case "5":
        name = "押金已扣除";
        break;
    }
    return name;
  }
}
