/*
 * Draws a dim layer over its children with a rectangular hole, plus an optional line moving down
 * the hole. onSizeChanged recomputes rect on each size change, and dispatchDraw paints after the
 * children so the layer lies on top of them. The animator feeds scanFraction, which dispatchDraw
 * reads to place the line. A negative scanFraction means no line, and stopScan, reached from
 * clearAnimation and from detaching, resets it.
 */
package com.jaldelin.dalvivo.module.camera;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that dims everything but a clear rectangle in its middle, the window the camera
 * picture is framed in. getRect gives that window so tips can be laid out along it;
 * startScanAnimation runs a scan line down the window until clearAnimation.
 */
public class FrameLayoutWithHole extends FrameLayout {
    /** The window's width against the frame's width, and its height against its width. */
    private static final float WIDTH_RATIO = 0.85f;
    private static final float HEIGHT_RATIO = 0.75f;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private ValueAnimator scanAnimator;
    /**
     * Runs from 0 to 1 while scanning; -1 hides the line.
     */
    private float scanFraction = -1f;

    public FrameLayoutWithHole(Context context) {
        this(context, null);
    }

    public FrameLayoutWithHole(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutWithHole(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        dimPaint.setColor(Color.parseColor("#99000000"));
        linePaint.setColor(Color.parseColor("#14DB4D"));
        linePaint.setStrokeWidth(4f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float holeWidth = w * WIDTH_RATIO;
        // With w 1000 and h 1600 the hole is 850 by 637.5, at left 75 and top 481.25. On a short
        // view, say h 500, the height is capped at 500 and top becomes 0.
        float holeHeight = Math.min(holeWidth * HEIGHT_RATIO, h);
        float left = (w - holeWidth) / 2f;
        float top = (h - holeHeight) / 2f;
        rect.set(left, top, left + holeWidth, top + holeHeight);
    }

    /** The clear window, in this view's coordinates. */
    public RectF getRect() {
        // Returns a copy, so callers cannot move the hole by editing the result.
        return new RectF(rect);
    }

    public void startScanAnimation() {
        // Stopping first keeps a single animator running when this is called twice.
        stopScan();
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(1500);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.addUpdateListener(animation -> {
            scanFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        scanAnimator.start();
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        stopScan();
    }

    private void stopScan() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
        scanFraction = -1f;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        path.reset();
        // Under even-odd filling the hole is covered by both rectangles, so it stays unpainted
        // while the rest is dimmed.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(rect, Path.Direction.CW);
        canvas.drawPath(path, dimPaint);
        if (scanFraction >= 0f) {
            // With the hole above, a fraction of 0.5 puts the line at y = 481.25 + 637.5 × 0.5 =
            // 800.
            float y = rect.top + rect.height() * scanFraction;
            canvas.drawLine(rect.left, y, rect.right, y, linePaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the infinite animator so it no longer invalidates a view that has left the window.
        stopScan();
        super.onDetachedFromWindow();
    }
}
