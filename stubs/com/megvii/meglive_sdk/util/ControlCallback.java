// Stand-in for the Megvii SDK's ControlCallback (MegLive SDK internals: not available here).
// Plain: the result log is written to the debug log.
package com.megvii.meglive_sdk.util;

import android.content.Context;

public final class ControlCallback {
    private ControlCallback() {
    }

    public static void sendResult(Context context, String logData) {
        DebugLog.log("ControlCallback", logData);
    }
}
