/*
 * Turns a distance in meters into a short label: plain meters below 1000, and kilometers with one
 * decimal from 1000 up, for int, double and numeric-string input.
 */
package com.dalvivo.framework.android.util;

import com.dalvivo.base_library.util.CheckLogicUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormatUtil {

    /**
     * Example: 999 gives "999m" and 1500 gives "1.5km". The pattern keeps a trailing zero, so 1000
     * gives "1.0km", and the decimal separator follows the default locale.
     */
    public static String formatMeter(int distance) {
        String distanceDes = "m";
        try {
            DecimalFormat df = new DecimalFormat("#.0");
            if (distance < 1000) {
                distanceDes = distance + "m";
            } else {
                distanceDes = df.format(distance / 1000.0) + "km";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return distanceDes;
    }

    public static String formatMeter(double distance) {
        String distanceDes = "m";
        try {
            // US symbols force a dot so the ".0" check below matches. So 2000 gives "2km" while
            // 1500 stays "1.5km", and values under 1000 are rounded to whole meters.
            DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            DecimalFormat dfl = new DecimalFormat("#");
            if (distance < 1000) {
                distanceDes = dfl.format(distance) + "m";
            } else {
                String result = df.format(distance / 1000.0);
                if (result.endsWith(".0")) {
                    result = result.replace(".0", "");
                }
                distanceDes = result + "km";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return distanceDes;
    }

    public static String formatMeter(String distanceStr) {
        if (CheckLogicUtil.isEmpty(distanceStr)) {
            return "m";
        }
        String distanceDes = "m";
        try {
            // A non-numeric string is caught below and leaves the default "m"; "1200" gives
            // "1.2km".
            int distance = Integer.parseInt(distanceStr);
            DecimalFormat df = new DecimalFormat("#.0");
            if (distance < 1000) {
                distanceDes = distance + "m";
            } else {
                distanceDes = df.format(distance / 1000.0) + "km";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return distanceDes;
    }

}
