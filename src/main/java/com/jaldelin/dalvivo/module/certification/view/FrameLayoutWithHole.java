/*
 * Covers its children with opaque white everywhere except a centred circle, and can draw a quarter
 * arc turning around that circle. dispatchDraw computes the circle from the current size on every
 * draw and paints the white layer after the children. It draws the arc only while ringAngle is not
 * negative. playAnimation feeds ringAngle, and stopRing, reached from clearAnimation and from
 * detaching, resets it.
 */
package com.jaldelin.dalvivo.module.certification.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The face frame of the liveness screen: everything is dimmed but a round hole in the middle,
 * where the face is held. playAnimation turns a ring around the hole until clearAnimation.
 */
public class FrameLayoutWithHole extends FrameLayout {
    /** The hole's radius against the frame's width. */
    private static final float RADIUS_RATIO = 0.36f;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator ringAnimator;
    /**
     * Start angle of the arc in degrees, 0 to 360 while running; -1 hides the arc.
     */
    private float ringAngle = -1f;

    public FrameLayoutWithHole(Context context) {
        this(context, null);
    }

    public FrameLayoutWithHole(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutWithHole(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        dimPaint.setColor(Color.WHITE);
        ringPaint.setColor(Color.parseColor("#6034FF"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8f);
    }

    public void playAnimation() {
        // Stopping first keeps only one animator alive if this is called twice.
        stopRing();
        ringAnimator = ValueAnimator.ofFloat(0f, 360f);
        ringAnimator.setDuration(1200);
        ringAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ringAnimator.addUpdateListener(animation -> {
            ringAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        ringAnimator.start();
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        stopRing();
    }

    private void stopRing() {
        if (ringAnimator != null) {
            ringAnimator.cancel();
            ringAnimator = null;
        }
        ringAngle = -1f;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 1000-wide view gets a 360 radius, so the hole is 720 across and centred on the view.
        // The radius follows the width only, so a view shorter than 720 cuts the circle off.
        float radius = getWidth() * RADIUS_RATIO;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // Even-odd filling leaves the circle, covered twice, unpainted.
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(path, dimPaint);
        if (ringAngle >= 0f) {
            // Sweeps 90 degrees from ringAngle, so the arc makes one full turn every 1200 ms. With
            // useCenter false only the stroke on the circle's edge is drawn.
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, ringAngle, 90f, false, ringPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the infinite animator before the view leaves the window.
        stopRing();
        super.onDetachedFromWindow();
    }
}
