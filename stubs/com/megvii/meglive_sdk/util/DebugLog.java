// Stand-in for the Megvii SDK's DebugLog (MegLive SDK internals: not available here).
package com.megvii.meglive_sdk.util;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
