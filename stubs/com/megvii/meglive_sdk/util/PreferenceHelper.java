// Stand-in for the Megvii SDK's PreferenceHelper (MegLive SDK internals: not available here).
// Plain: reads strings from the same store as PrefsStore.
package com.megvii.meglive_sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        this.prefs = PrefsStore.prefs(context);
    }

    public static PreferenceHelper from(Context context) {
        return new PreferenceHelper(context);
    }

    /** The stored string; "" when none. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
