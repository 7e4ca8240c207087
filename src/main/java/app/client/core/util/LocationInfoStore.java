package app.client.core.util;

import org.json.JSONObject;

/**
 * Holds the latest location description (area codes, position, poi and city) built from a fix.
 */
public class LocationInfoStore {

    private static final LocationInfoStore INSTANCE = new LocationInfoStore();

    private JSONObject locationInfo;

    public static LocationInfoStore getInstance() {
        return INSTANCE;
    }

    public void setLocationInfo(JSONObject locationInfo) {
        this.locationInfo = locationInfo;
    }
}
