package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * The mileage (cruising range) slider of the filter and the car reminder: one thumb on the
 * DoubleSlideSeekBar track; getSmallRange is the chosen minimum mileage.
 */
public class MileSlideSeekBar extends DoubleSlideSeekBar {

    /** Told the value while the thumb is dragged, and once more when the finger is lifted. */
    public interface OnRangeChangeListener {
        void onRangeChanged(float leftValue);

        void onRangeReleased(float leftValue);
    }

    private OnRangeChangeListener releaseListener;

    /** A value set before the track was measured, placed on the next measure. */
    private float pendingRange = -1;

    public MileSlideSeekBar(Context context) {
        super(context);
    }

    public MileSlideSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MileSlideSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRangeListener(final OnRangeChangeListener listener) {
        releaseListener = listener;
        if (listener == null) {
            rangeListener = null;
            return;
        }
        rangeListener = new RangeListener() {
            @Override
            public void onRangeChanged(float smallRange) {
                listener.onRangeChanged(smallRange);
            }
        };
    }

    /** Puts the thumb back on the minimum, without telling the listener. */
    public void resetToMin() {
        pendingRange = -1;
        leftThumbX = leftBoundX;
        smallRange = minValue;
        postInvalidate();
    }

    /** Places the thumb on a mileage, without telling the listener. */
    public void setCurrentRange(int range) {
        float value = Math.max(minValue, Math.min(maxValue, range));
        smallRange = value;
        if (getMeasuredWidth() == 0) {
            pendingRange = value;
        } else {
            placeThumb(value);
        }
        postInvalidate();
    }

    private void placeThumb(float value) {
        // The inverse of xToValue, without its rounding.
        leftThumbX = (int) (leftBoundX + (value - minValue) * (rangeWidth - thumbWidth / 2) / (float) (maxValue - minValue));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && releaseListener != null) {
            releaseListener.onRangeReleased(smallRange);
        }
        return handled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pendingRange >= 0) {
            placeThumb(pendingRange);
            smallRange = pendingRange;
            pendingRange = -1;
        }
    }
}
