package app.client.core.util;

import app.common.AppPrefs;

/**
 * The location values of the map screens, kept by AppPrefs: the city code of the last successful
 * fix (empty until one succeeds), the last saved coordinates, and whether the location permission
 * may be asked for (only once the privacy agreement is accepted).
 */
public class UserPreferences {

    public static void saveLocationCityCode(String cityCode) {
        AppPrefs.setLocation(cityCode == null ? "" : cityCode);
    }

    public static String getLocationRecord() {
        return AppPrefs.getLocation();
    }

    /** The last saved position as JSON with "latitude" and "longitude"; "" when none. */
    public static String getLastLatLngJson() {
        return AppPrefs.getShowParkingListVersion();
    }

    public static boolean canRequestLocationPermission() {
        return AppPrefs.isAcceptPrivacyProtocol();
    }
}
