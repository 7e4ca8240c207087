// Stand-in for Sensors Analytics' plugin-injected SensorsDataAutoTrackHelper (sdk package; analytics host).
// Plain: the injected calls do nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
