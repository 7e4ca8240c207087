package com.jaldelin.dalvivo.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap within {@link ClickUtil#MIN_CLICK_INTERVAL} ms.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < ClickUtil.MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}
