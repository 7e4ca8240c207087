/*
 * Click listener that passes a click to onNoDoubleClick only when it comes from a different view
 * id than the last one that got through, or from the same id after more than MIN_CLICK_DELAY_TIME
 * milliseconds. Every click, passed or not, is still reported to the Sensors Data tracker.
 */
package app.common;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public abstract class DebouncedClickListener2 implements View.OnClickListener {
    private int MIN_CLICK_DELAY_TIME = 1500; // 1.5s
    private long lastClickTime = 0;

    /**
     * Id of the last view whose click got through; -1 before the first one.
     */
    private int id = -1;

    public DebouncedClickListener2(int reClick) {
        MIN_CLICK_DELAY_TIME = reClick;
    }

    public DebouncedClickListener2() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        final int curid = view.getId();
        // A click on another view id always passes and restarts the timer, so alternating between
        // two buttons is never throttled.
        if (id != curid) {
            id = curid;
            lastClickTime = currentTime;
            onNoDoubleClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // With 1500 ms, clicks on one view at 0 and 1000 fire once; a third at 1600 fires because
        // 1600 > 1500.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public abstract void onNoDoubleClick(View view);
}
