// Stand-in for the Megvii SDK's PrefsStore (MegLive SDK internals: not available here).
// Plain: keeps values in the app's SharedPreferences file "megvii_liveness_stand_in". With no
// context nothing is stored and reads give the default.
package com.megvii.meglive_sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    static final String PREFS_NAME = "megvii_liveness_stand_in";

    private PrefsStore() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value under key, whatever its type; defaultValue when none is stored. */
    public static Object getValue(Context context, String key, Object defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(key, value).apply();
    }

    static void putInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putInt(key, value).apply();
    }

    static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
