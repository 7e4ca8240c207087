/*
 * Passes a tap on to onNoDoubleClick only when at least 800 ms of elapsed realtime have passed
 * since the last tap it passed on; each listener instance keeps its own timer.
 */
package app.common;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap within 800 ms.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 800;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Ignored taps leave lastClickTime as it is, so the 800 ms window counts from the last
        // accepted tap.
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
