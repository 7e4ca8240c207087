// Stand-in for the Megvii liveness library's LogCodec (native log encoder: not available here).
// encrypt always fails with UnsupportedOperationException (no cipher is made); wrap puts the log
// and the result side by side in a plain JSON object.
package com.megvii.action.fmp.liveness.lib.codec;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCodec {
    private LogCodec() {
    }

    public static String encrypt(String logData) {
        throw new UnsupportedOperationException("Megvii LogCodec is not available");
    }

    public static String wrap(String logData, String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("log", logData);
            json.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
