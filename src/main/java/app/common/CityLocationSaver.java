package app.common;

/**
 * Keeps the city code of the user's position in the preferences, so the next launch can use it
 * before a new location fix arrives.
 */
public class CityLocationSaver {

    public static void clear() {
        AppPrefs.setLocation("");
    }

    public static void save(String cityCode) {
        AppPrefs.setLocation(cityCode == null ? "" : cityCode);
    }
}
