/*
 * Shows a base text followed by a whole-second countdown number in a text view. The first call
 * saves the current text as the base, and later calls reuse it. A self-reposting runnable
 * recomputes the remaining seconds every 100 ms from wall-clock time, so it does not drift, and
 * stops once the remaining value reaches zero.
 */
package com.dalvivo.framework.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CountDownTextView extends AppCompatTextView {
    private String originText;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    public void startCountDown(final int countDown) {
        if (countDown <= 0) {
            return;
        }
        // Capturing only once keeps a second call from saving "Send5" as the base and showing
        // "Send54".
        if (originText == null) {
            this.originText = getText().toString();
        }
        setText(originText + countDown);
        final long startTime = System.currentTimeMillis();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // With countDown 5 and 2300 ms elapsed, time becomes 2 and the text shows the base
                // plus 3; the last value shown is 1, and the text is not reset here.
                long time = System.currentTimeMillis() - startTime;
                time /= 1000;
                if (countDown - (int) time > 0) {
                    setText(originText + (countDown - (int) time));
                    postDelayed(this, 100);
                }
            }
        }, 100);
    }
}
