/*
 * Draws a battery from the view's current size on each pass. setPower clamps and stores the level,
 * then invalidates; onDraw hands that level to drawBattery, which subclasses can call with their
 * own percent. One RectF is reused for the body, the cap and the fill, so drawing allocates no
 * rectangles.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small battery: an outline with a cap, filled to the power level (0 to 100); red at 20 or
 * below, green above.
 */
public class BatterySimpleView extends View {

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Level last set, always 0 to 100; it is 0 until setPower is called, so a new view draws
     * empty.
     */
    private int power;

    public BatterySimpleView(Context context) {
        this(context, null);
    }

    public BatterySimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatterySimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        outlinePaint.setColor(Color.parseColor("#999999"));
    }

    public void setPower(int power) {
        // Out-of-range input is pinned, so 130 draws as 100 and -5 as 0.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    protected void drawBattery(Canvas canvas, int percent) {
        float stroke = outlinePaint.getStrokeWidth();
        float capWidth = getWidth() / 12f;
        float bodyRight = getWidth() - capWidth - stroke;
        float radius = getHeight() / 8f;
        rect.set(stroke, stroke, bodyRight, getHeight() - stroke);
        canvas.drawRoundRect(rect, radius, radius, outlinePaint);
        rect.set(bodyRight, getHeight() / 3f, getWidth() - stroke, getHeight() * 2 / 3f);
        canvas.drawRect(rect, outlinePaint);
        float inset = stroke * 2;
        // The fill spans the inside of the body, two strokes in from each edge, scaled by percent:
        // at density 1 and width 120, stroke is 1, cap 10 and bodyRight 109, so 50 gives (109 - 1
        // - 4) * 50 / 100 = 52 px.
        float fillWidth = (bodyRight - stroke - inset * 2) * percent / 100f;
        fillPaint.setColor(percent <= 20 ? Color.parseColor("#FF4D4F") : Color.parseColor("#02D644"));
        rect.set(stroke + inset, stroke + inset, stroke + inset + fillWidth, getHeight() - stroke - inset);
        canvas.drawRect(rect, fillPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBattery(canvas, power);
    }
}
