// Stand-in for Eguan's EguanMonitorAgent (analytics host: not available here). Plain: does nothing.
package com.eguan.monitor;

import android.content.Context;

public class EguanMonitorAgent {
    private static final EguanMonitorAgent INSTANCE = new EguanMonitorAgent();

    public static EguanMonitorAgent getInstance() {
        return INSTANCE;
    }

    public void onKillProcess(Context context) {
    }
}
