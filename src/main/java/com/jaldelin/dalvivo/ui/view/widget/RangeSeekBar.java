/*
 * Draws a horizontal track with two round thumbs and their values as text above them, and lets a
 * finger drag the thumb nearest the touch. The values live in the two SeekBar objects and stay
 * between 0 and maxProgress, with the left never above the right. setProgress, setMaxProgress and
 * moveThumb each restore that rule before redrawing. xOf and progressOf convert between a value
 * and an x position on the track, which is inset by the thumb radius so the thumbs stay inside the
 * view. Callers read the values through getLeftSeekBar and getRightSeekBar.
 */
package com.jaldelin.dalvivo.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * A range slider from 0 to the max progress with two thumbs, the low and the high end. Dragging
 * moves the nearer thumb; the thumbs can't pass each other. Each thumb's value is shown above it
 * in the indicator text format.
 */
public class RangeSeekBar extends View {

    /** One thumb of the range and its value. */
    public static class SeekBar {
        /**
         * Only RangeSeekBar writes this field, so readers always see the ordering rule kept.
         */
        private float progress;

        public float getProgress() {
            return progress;
        }
    }

    private static final int ACTIVE_COLOR = Color.parseColor("#6417FF");
    private static final int TRACK_COLOR = Color.parseColor("#E0E0E0");

    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float maxProgress = 100;
    /**
     * Pattern "0" prints whole numbers; with DecimalFormat's default half-even rounding, 12.6
     * shows as 13.
     */
    private DecimalFormat indicatorFormat = new DecimalFormat("0");
    /**
     * The thumb being dragged between touch down and up; null when no drag is under way.
     */
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        rightSeekBar.progress = maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        // A zero or negative maximum becomes 0, which pins both values to 0. setProgress then
        // clamps the current values to the new range; lowering the maximum from 100 to 50 turns
        // values 20 and 80 into 20 and 50.
        this.maxProgress = maxProgress > 0 ? maxProgress : 0;
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    public void setProgress(float left, float right) {
        left = clamp(left);
        right = clamp(right);
        // Arguments in the wrong order are sorted, so setProgress(70, 30) stores 30 and 70.
        leftSeekBar.progress = Math.min(left, right);
        rightSeekBar.progress = Math.max(left, right);
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(maxProgress, value));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float progress) {
        // A linear map: with the track running from 20 px to 220 px and a maximum of 100, progress
        // 25 lands at 20 + 200 × 0.25 = 70 px. A maximum of 0 puts both thumbs at the track start
        // and avoids dividing by zero.
        return maxProgress <= 0 ? trackLeft() : trackLeft() + (trackRight() - trackLeft()) * progress / maxProgress;
    }

    private float progressOf(float x) {
        float width = trackRight() - trackLeft();
        // The inverse of xOf, clamped: a touch left of the track gives 0 and one right of it gives
        // the maximum; a view too narrow for any track returns 0.
        return width <= 0 ? 0 : clamp((x - trackLeft()) / width * maxProgress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb and two text heights plus the vertical padding; the width
        // comes from the parent's spec.
        int height = (int) (thumbRadius * 2 + textPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumbs sit on a line one radius above the bottom padding, and the values are drawn
        // half a text size above the top of each thumb.
        float cy = getHeight() - getPaddingBottom() - thumbRadius;
        float leftX = xOf(leftSeekBar.progress);
        float rightX = xOf(rightSeekBar.progress);
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        paint.setColor(ACTIVE_COLOR);
        canvas.drawLine(leftX, cy, rightX, cy, paint);
        canvas.drawCircle(leftX, cy, thumbRadius, paint);
        canvas.drawCircle(rightX, cy, thumbRadius, paint);
        float textY = cy - thumbRadius - textPaint.getTextSize() / 2;
        canvas.drawText(indicatorFormat.format(leftSeekBar.progress), leftX, textY, textPaint);
        canvas.drawText(indicatorFormat.format(rightSeekBar.progress), rightX, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // The nearer thumb wins, and a tie, which includes equal values, picks the left
                // one; the parent is told not to intercept so a scrolling container cannot take
                // over the drag.
                dragging = Math.abs(x - xOf(leftSeekBar.progress)) <= Math.abs(x - xOf(rightSeekBar.progress))
                        ? leftSeekBar : rightSeekBar;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // On touch down the chosen thumb jumps straight to the touch point.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        if (dragging == null) {
            return;
        }
        float progress = progressOf(x);
        // When the thumbs overlap, the direction decides: a value beyond the shared one drags the
        // right thumb, otherwise the left, so a stacked pair can still be pulled apart either way.
        if (leftSeekBar.progress == rightSeekBar.progress) {
            dragging = progress > rightSeekBar.progress ? rightSeekBar : leftSeekBar;
        }
        if (dragging == leftSeekBar) {
            // Each thumb stops at the other's value instead of passing it.
            leftSeekBar.progress = Math.min(progress, rightSeekBar.progress);
        } else {
            rightSeekBar.progress = Math.max(progress, leftSeekBar.progress);
        }
        invalidate();
    }
}
