package com.jaldelin.dalvivo.module.exchange;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down the time left to exchange the car, once a second, showing it as mm:ss in the view
 * given, and says so when it runs out. Setting the time starts the count; release stops it.
 */
public class ExchangeTimeHelper {

    public interface TimeoutCallback {
        void onTimeout();
    }

    public TextView timeView;
    public long remainSeconds;
    public TimeoutCallback timeoutCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            if (remainSeconds <= 0) {
                if (timeoutCallback != null) {
                    timeoutCallback.onTimeout();
                }
                return;
            }
            remainSeconds--;
            handler.postDelayed(this, 1000);
        }
    };

    public void setTimeView(TextView timeView) {
        this.timeView = timeView;
    }

    public void setTime(long seconds) {
        handler.removeCallbacks(tick);
        remainSeconds = Math.max(0, seconds);
        handler.post(tick);
    }

    public void setTimeoutCallback(TimeoutCallback timeoutCallback) {
        this.timeoutCallback = timeoutCallback;
    }

    public void show() {
        if (timeView != null) {
            timeView.setText(String.format(Locale.CHINA, "%02d:%02d", remainSeconds / 60, remainSeconds % 60));
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        timeoutCallback = null;
        timeView = null;
    }
}
