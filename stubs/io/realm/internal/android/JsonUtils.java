// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// JSON helpers of the generated proxies.
package io.realm.internal.android;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonUtils {
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((\\d*)(?:[+-]\\d*)?\\)/");
    private static final Pattern NUMERIC = Pattern.compile("-?\\d+");

    /**
     * A date given as milliseconds ("1500000000000"), as "/Date(1500000000000)/", or as ISO 8601
     * ("2017-07-14T02:40:00.000Z"); null or empty gives null.
     */
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher matcher = JSON_DATE.matcher(date);
        if (matcher.find()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        if (NUMERIC.matcher(date).matches()) {
            return new Date(Long.parseLong(date));
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(date);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        throw new IllegalArgumentException("Unparseable date: " + date);
    }
}
