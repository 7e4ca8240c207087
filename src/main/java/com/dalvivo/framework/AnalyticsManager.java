/*
 * Singleton that forwards an event name and its JSON properties to RentalEventReporter. It turns
 * the properties into a map with EventReporter.toMap first, so a null JSONObject is sent as an
 * empty map.
 */
package com.dalvivo.framework;

import org.json.JSONObject;

import app.common.RentalEventReporter;

/**
 * 埋点：事件名与 JSON 属性交给 RentalEventReporter 上报
 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        RentalEventReporter.getInstance().trackEventWithParams(eventName, EventReporter.toMap(properties));
    }
}
