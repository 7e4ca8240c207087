// Stand-in for Sensors Analytics' SensorsDataAPI (analytics host: not available here).
// Plain: every call is accepted and nothing is recorded or sent.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void setViewProperties(View view, JSONObject properties) {
    }

    public String trackTimerStart(String eventName) {
        return eventName;
    }

    public void trackTimerEnd(String eventName, JSONObject properties) {
    }

    public void trackInstallation(String eventName, JSONObject properties) {
    }

    public void profilePushId(String pushTypeKey, String pushId) {
    }
}
