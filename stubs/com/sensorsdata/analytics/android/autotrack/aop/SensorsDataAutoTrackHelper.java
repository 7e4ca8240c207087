// Stand-in for Sensors Analytics' plugin-injected SensorsDataAutoTrackHelper (autotrack package; analytics host).
// Plain: the injected calls do nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackListView(android.widget.AdapterView<?> parent, View view, int position) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackDrawerOpened(View drawerView) {
    }

    public static void trackDrawerClosed(View drawerView) {
    }
}
