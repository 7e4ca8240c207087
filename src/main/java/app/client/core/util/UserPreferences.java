package app.client.core.util;

import app.common.AppPrefs;

/**
 * The city code of the user's last successful location fix, kept by AppPrefs; an empty record
 * means no fix has succeeded yet.
 */
public class UserPreferences {

    public static void saveLocationCityCode(String cityCode) {
        AppPrefs.setLocation(cityCode == null ? "" : cityCode);
    }

    public static String getLocationRecord() {
        return AppPrefs.getLocation();
    }
}
