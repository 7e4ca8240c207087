/*
 * Singleton that turns JSON event properties into a HashMap and hands the map, with the event
 * name, to RentalEventReporter. report and onEvent do exactly the same thing. toMap is
 * package-visible so that AnalyticsManager can reuse it.
 */
package com.dalvivo.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import app.common.RentalEventReporter;

/**
 * 事件上报：把 JSON 属性交给 RentalEventReporter 上报
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String eventName, JSONObject properties) {
        RentalEventReporter.getInstance().trackEventWithParams(eventName, toMap(properties));
    }

    public void onEvent(String eventName, JSONObject properties) {
        report(eventName, properties);
    }

    /**
     * Copies only the top-level keys. Nested objects and arrays stay as JSONObject or JSONArray
     * values, and an explicit JSON null is kept as JSONObject.NULL. Null properties give an empty
     * map.
     */
    static HashMap<String, Object> toMap(JSONObject properties) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (properties != null) {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, properties.opt(key));
            }
        }
        return map;
    }
}
