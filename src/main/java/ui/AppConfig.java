package ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id the face and ID-card SDKs send when they fetch their licence: a random UUID made on
 * first use and kept in the app's preferences, so it stays the same for this install.
 */
public class AppConfig {

    private static final String PREFS = "app_config";
    private static final String KEY_UUID = "uuid";

    public static synchronized String getUuid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceUuid(Context context) {
        return getUuid(context);
    }
}
