// Stand-in for Megvii liveness lib's ConUtil (face host helper). Working: a random UUID string,
// kept per install in the app's preferences so repeated calls give the same value.
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ConUtil {
    private static final String PREFS = "megvii_stand_in";
    private static final String KEY_UUID = "uuid";

    public static String getUUIDString(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
