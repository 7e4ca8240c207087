package lib.mobile.app.util;

import java.util.Locale;

/**
 * Distance text of the navigation screen: whole metres below 1 km ("350米"), kilometres with one
 * decimal from 1 km on ("1.3公里").
 */
public class DistanceFormatUtil {

    public static String format(int metres) {
        if (metres < 1000) {
            return Math.max(metres, 0) + "米";
        }
        return String.format(Locale.CHINA, "%.1f公里", metres / 1000f);
    }
}
