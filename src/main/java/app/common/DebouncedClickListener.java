/*
 * Base click listener that calls onSingleClick only when more than one second has passed since the
 * last accepted click. Every click, accepted or not, is still reported to the Sensors Data
 * tracker.
 */
package app.common;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final int CLICK_INTERVAL_MS = 1000;

    public long lastClickTime = 0L;

    public abstract void onSingleClick(View view);

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Ignored clicks do not move lastClickTime: after a click accepted at 0 ms, a click at 600
        // ms is ignored and a click at 1001 ms runs.
        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime;
            onSingleClick(view);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
