/*
 * Drives a TextView from a once-per-second RxJava timer. It either counts down from
 * durationSeconds to zero and then calls a finish listener, or counts up from durationSeconds with
 * no end and reports each value to a tick listener. Callers chain setTextView and
 * setDurationSeconds before starting. Each start first disposes the subscription kept in the
 * shared disposable field, so a restart replaces the running timer, and cancel stops it. Every
 * value is rendered by showFormatted, which picks a display style by an integer code.
 */
package com.jaldelin.dalvivo.module.lanlavia.helper;

import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.common.TimeUtils;

public class CountdownDisplay {

    /**
     * Start value for both timers. The countdown's map step reads this field on every tick, while
     * take reads it once at start, so changing it mid-run shifts the shown values but not the
     * number of ticks.
     */
    public long durationSeconds;

    /**
     * Both start methods return without starting a timer while this is null, and showFormatted
     * writes nothing.
     */
    public TextView textView;

    /**
     * Subscription of whichever timer ran last, shared by both start methods and cancel. Disposing
     * it stops the ticks, and for a countdown it also stops onComplete, so the finish listener is
     * not called.
     */
    public Disposable disposable;

    public interface FinishListener {
        void onFinish();
    }

    public CountdownDisplay setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }

    public CountdownDisplay setDurationSeconds(long seconds) {
        this.durationSeconds = seconds;
        return this;
    }

    /**
     * Must be called after setTextView, because it uses textView directly with no null check.
     */
    public CountdownDisplay setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    public void startCountdown(int format, FinishListener finishListener) {
        if (textView == null) {
            return;
        }

        // Stops the previous timer so that two timers do not write to the same view in turn.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // interval emits 0, 1, 2… with the first value at once, and map turns each into remaining
        // seconds. take(durationSeconds + 1) ends the stream right after 0. For example, duration
        // 3 shows 3, 2, 1, 0 and then completes, and duration 0 shows 0 once. Values are observed
        // on the main thread so the TextView is touched only there.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(l -> durationSeconds - l.intValue())
                .take(durationSeconds + 1)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here so cancel or a later start can stop this timer.
                        disposable = d;
                    }

                    @Override
                    public void onNext(final Long aLong) {
                        showFormatted(aLong, format);
                    }

                    // Errors are ignored: the text stays as it was and the finish listener is not
                    // called.
                    @Override
                    public void onError(Throwable e) {
                    }

                    // Reached only after the value 0 has been shown, and never if the timer was
                    // disposed first.
                    @Override
                    public void onComplete() {
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                });
    }

    public interface TickListener {
        void onTick(long totalSeconds);
    }

    /**
     * Has no upper bound, so it runs until cancel or another start disposes it.
     */
    public void startCountUp(int format, TickListener listener) {
        if (textView == null) {
            return;
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Emits durationSeconds, then one more each second; for example, 10 gives 10, 11, 12…
        // doOnSubscribe stores the subscription for cancel and restart.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(l -> durationSeconds + l.intValue())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposable = d)
                .subscribe(aLong -> {
                    // The listener sees each value before the text is updated.
                    if (listener != null) {
                        listener.onTick(aLong);
                    }
                    showFormatted(aLong, format);
                });
    }

    // 按 code 指定的样式把秒数显示到 textView 上
    public final void showFormatted(long totalSeconds, int code) {
        // A code other than 0 through 7 leaves the text unchanged.
        if (textView == null) {
            return;
        }
        String format = "";
        //mm‘ss”
        if (code == 0) {
            // For codes 0, 1, 2, 4, 5 and 6 the zero case writes the same text the general branch
            // would give for 0.
            if (totalSeconds == 0) {
                format = "00‘00”" + " ";
                textView.setText(format);
            } else {
                // The minutes wrap at the hour, so hours are dropped. For example, 3725 becomes
                // 125, giving m = 2 and s = 5, shown as 02‘05” with a trailing space.
                long m = (totalSeconds % 3600) / 60;
                // Pads to two digits: 7 becomes "07" and 12 stays "12".
                String minutStr = m > 9 ? m + "" : ("0" + m);
                long s = (totalSeconds % 3600) % 60;
                String secStr = s > 9 ? s + "" : "0" + s;
                format = String.format("%s‘%s”" + " ", minutStr, secStr);
                textView.setText(format);
            }
        } else if (code == 1) {
            //mm:ss
            if (totalSeconds == 0) {
                format = "00:00";
                textView.setText(format);
            } else {
                long m = (totalSeconds % 3600) / 60;
                String minutStr = m > 9 ? m + "" : "0" + m;
                long s = (totalSeconds % 3600) % 60;
                String secStr = s > 9 ? s + "" : "0" + s;
                format = String.format("%s:%s", minutStr, secStr);
                textView.setText(format);
            }
        } else if (code == 2) {
            // Code 2 renders exactly like code 0.
            if (totalSeconds == 0) {
                format = "00‘00”" + " ";
                textView.setText(format);
            } else {
                long m = (totalSeconds % 3600) / 60;
                String minutStr = m > 9 ? m + "" : "0" + m;
                long s = (totalSeconds % 3600) % 60;
                String secStr = s > 9 ? s + "" : "0" + s;
                format = String.format("%s‘%s”" + " ", minutStr, secStr);
                textView.setText(format);
            }
        } else if (code == 3) {
            // Shows the raw total of seconds, not minutes and seconds; for example, 75 becomes "(
            // 75S )".
            if (totalSeconds == 0) {
                format = ("( 0S )");
                textView.setText(format);
            } else {
                format = String.format("( %sS )", String.valueOf(totalSeconds));
                textView.setText(format);
            }
        } else if (code == 4) {
            // The resource string must hold one string placeholder, which receives the mm:ss text.
            String timeFormat = ResourceUtils.getString(R.string.whole_parking_fee_time);
            if (totalSeconds == 0) {
                String minutStr = "00:00";
                textView.setText(String.format(timeFormat, minutStr));
            } else {
                long m = (totalSeconds % 3600) / 60;
                String minutStr = m > 9 ? m + "" : "0" + m;
                String secStr;
                long s = (totalSeconds % 3600) % 60;
                secStr = s > 9 ? s + "" : "0" + s;
                format = String.format("%s:%s", minutStr, secStr);
                textView.setText(String.format(timeFormat, format));
            }
        } else if (code == 5) {
            // Uses ” between the minutes and seconds and adds a trailing space.
            if (totalSeconds == 0) {
                format = "00”00" + " ";
                textView.setText(format);
            } else {
                long m = (totalSeconds % 3600) / 60;
                String minutStr = m > 9 ? m + "" : ("0" + m);
                long s = (totalSeconds % 3600) % 60;
                String secStr = s > 9 ? s + "" : "0" + s;
                format = String.format("%s”%s" + " ", minutStr, secStr);
                textView.setText(format);
            }
        } else if (code == 6) {
            if (totalSeconds == 0) {
                format = "00:00";
                textView.setText(format);
            } else {
                // Unlike the other styles, the minutes are not wrapped at the hour: 3725 gives m =
                // 62 and is shown as 62:05.
                long m = totalSeconds / 60;
                String minutStr = m > 9 ? m + "" : "0" + m;
                String secStr ;
                long s = (totalSeconds % 3600) % 60;
                secStr = s > 9 ? s + "" : "0" + s;
                format = String.format("%s:%s", minutStr, secStr);
                textView.setText(format);
            }
        } else if (code == 7) {
            String timeStr;
            if (totalSeconds == 0) {
                timeStr = "00:00:00";
                textView.setText("剩余 " + timeStr);
            } else {
                // The total is cast to int before TimeUtils formats it; the zero case above uses a
                // fixed 00:00:00 instead.
                timeStr = TimeUtils.formatClockDuration((int) totalSeconds);
                textView.setText("剩余 " + timeStr);
            }
        }
    }

    /**
     * Does nothing if no timer was started or it was already disposed. After a countdown is
     * cancelled, its finish listener does not fire.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
