// Stand-in for the Megvii SDK's EventLogger (MegLive SDK internals: not available here).
// Plain: builds event records as JSON objects under the current category, numbering them with a
// shared index.
package com.megvii.meglive_sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class EventLogger {
    private static String category = "";
    private static int index = 0;

    private EventLogger() {
    }

    public static synchronized void setCategory(String newCategory) {
        category = newCategory;
    }

    public static synchronized void setIndex(int newIndex) {
        index = newIndex;
    }

    public static synchronized int getIndex() {
        return index;
    }

    /** One event: its name, the biz token and the liveness type, with the next index. */
    public static synchronized JSONObject buildEvent(String eventName, String bizToken, int livenessType) {
        index++;
        JSONObject event = new JSONObject();
        try {
            event.put("category", category);
            event.put("event", eventName);
            event.put("biz_token", bizToken);
            event.put("liveness_type", livenessType);
            event.put("index", index);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return event;
    }

    /** The given record as a JSON object, under the current category. */
    public static synchronized JSONObject toJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        try {
            json.put("category", category);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
