package com.jaldelin.dalvivo.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap within {@link ClickUtil#MIN_CLICK_INTERVAL} ms.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= ClickUtil.MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick(view);
        }
    }

    protected abstract void onSingleClick(View view);
}
