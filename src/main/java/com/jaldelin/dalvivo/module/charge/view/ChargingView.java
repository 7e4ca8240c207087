/*
 * Draws a circular charging-progress ring: a full dark circle as the track, with a green arc over
 * it whose sweep follows the progress fraction. setProgress stores the fraction and calls
 * invalidate, which triggers a redraw through onDraw. Each draw builds two ArcDrawer objects, both
 * starting at the top.
 */
package com.jaldelin.dalvivo.module.charge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 类描述:充电中项目UI
 */
public class ChargingView extends View {

    public float progress = 0f;

    public ChargingView(Context context) {
        this(context, null);
    }

    public ChargingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the width serves as both centre coordinates and as the radius base, so the ring is
        // centred only when the view is square. With width 300, the centre is (150,150) and the
        // radius is 105.
        int center = getWidth() / 2;

        // The track stroke (90) is wider than the progress stroke (70) on the same radius, so 10
        // pixels of dark ring show on each side of the green arc.
        new ArcDrawer(center, center, center - 45, 90, Color.parseColor("#1C1C1C"))
                .drawSweep(canvas, 360);

        // A progress of 0.25 gives a sweep of 90 degrees, a quarter ring. The int cast truncates,
        // so 0.999 draws only 359 degrees.
        new ArcDrawer(center, center, center - 45, 70, Color.parseColor("#14DB4D"))
                .drawSweep(canvas, (int) (360 * progress));
    }

    /**
     * 设置进度
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public class ArcDrawer {

        public int centerX;
        public int centerY;
        public int radius;
        public int strokeWidth;

        public Paint paint;

        public ArcDrawer(int centerX, int centerY, int radius, int strokeWidth, int color) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
            this.strokeWidth = strokeWidth;

            paint = new Paint();
            paint.reset();
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
        }

        public void drawSweep(Canvas canvas, int sweep) {
            // The start angle of -90 puts the arc's beginning at twelve o'clock, and a positive
            // sweep runs clockwise. useCenter is false, so only the stroke is drawn, not a pie
            // wedge.
            canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -90, sweep, false, paint);
        }
    }

}
