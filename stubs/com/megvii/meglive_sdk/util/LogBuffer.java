// Stand-in for the Megvii SDK's LogBuffer (MegLive SDK internals: not available here).
// Plain: keeps the event records as the text of one JSON array in data.
package com.megvii.meglive_sdk.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogBuffer {
    public static volatile String data = "";
    public static volatile String extra = "";

    private LogBuffer() {
    }

    /** Nothing to set up: the buffer lives in memory. */
    public static void init(Context context) {
    }

    public static synchronized void clear() {
        data = "";
        extra = "";
    }

    public static synchronized void append(JSONObject event) {
        JSONArray array;
        try {
            array = (data == null || data.length() == 0) ? new JSONArray() : new JSONArray(data);
        } catch (JSONException e) {
            array = new JSONArray();
        }
        array.put(event);
        data = array.toString();
    }

    public static synchronized String read() {
        return data == null ? "" : data;
    }
}
