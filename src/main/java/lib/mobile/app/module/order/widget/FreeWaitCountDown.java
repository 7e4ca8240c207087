package lib.mobile.app.module.order.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * A once-a-second clock shown in a TextView: start counts the set time (seconds) down to zero and
 * then tells the OnFinishListener; startCounting counts up from it. The field count is how many
 * time fields are shown: 2 gives mm:ss, 3 gives HH:mm:ss.
 */
public class FreeWaitCountDown {

    public interface OnFinishListener {
        void onFinish();
    }

    public interface CountListener {
        void onCount(long seconds);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long time;
    private TextView textView;
    private Integer textColor;
    private int fields = 2;
    private Runnable ticker;

    public FreeWaitCountDown setTime(long seconds) {
        this.time = seconds;
        return this;
    }

    public FreeWaitCountDown setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }

    public FreeWaitCountDown setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** Counts down from the set time; at zero the listener is told and the clock stops. */
    public void start(int fields, final OnFinishListener listener) {
        cancel();
        this.fields = fields;
        ticker = new Runnable() {
            @Override
            public void run() {
                show(time);
                if (time <= 0) {
                    ticker = null;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    return;
                }
                time--;
                handler.postDelayed(this, 1000);
            }
        };
        ticker.run();
    }

    /** Counts up from the set time until cancelled, telling the listener each second. */
    public void startCounting(int fields, final CountListener listener) {
        cancel();
        this.fields = fields;
        ticker = new Runnable() {
            @Override
            public void run() {
                show(time);
                if (listener != null) {
                    listener.onCount(time);
                }
                time++;
                handler.postDelayed(this, 1000);
            }
        };
        ticker.run();
    }

    public void cancel() {
        if (ticker != null) {
            handler.removeCallbacks(ticker);
            ticker = null;
        }
    }

    private void show(long seconds) {
        if (textView == null) {
            return;
        }
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        long s = Math.max(0, seconds);
        String text;
        if (fields >= 3) {
            text = String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        } else {
            text = String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
        }
        textView.setText(text);
    }
}
