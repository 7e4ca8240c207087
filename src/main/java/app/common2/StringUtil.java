package app.common2;

public class StringUtil {

  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }

  /** Replaces every match of the regular expression; null stays null. */
  public static String replace(String text, String regex, String replacement) {
    if (text == null) {
      return null;
    }
    return text.replaceAll(regex, replacement);
  }
}
