/*
 * Animates a route across the view. playRoute builds a polyline Path from the given points, and a
 * ValueAnimator sweeps a distance along it over 3000 ms. Each frame writes the current point into
 * positionTan, extends routePath up to that distance and invalidates. onDraw then strokes
 * routePath, draws the moving bitmap around positionTan and draws the start bitmap centred on
 * startPoint. The paints and routePath are created once by initPaints in the constructor, and both
 * playRoute and onDraw depend on them. Playback is skipped, and the listener is called at once,
 * when there is at most one point or the path is shorter than 16 dp.
 */
package com.jaldelin.dalvivo.module.trip.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.List;

public class MapViewCanvas extends View {
    /**
     * 行驶路线画笔
     */
    public Paint routePaint;

    /**
     * 小车图标
     */
    public Bitmap movingBitmap;

    public Paint movingBitmapPaint;

    /**
     * 路线上的起始点
     */
    public Point startPoint;

    public Bitmap startBitmap;

    public Paint bitmapPaint;

    /**
     * 图标上的起始点矩形框
     */
    public Rect startRect;

    /**
     * 画布的宽高
     */
    public int mapWidth, mapHeight;

    /**
     * 绘制路线的路径
     */
    public Path routePath;

    /**
     * 运动中的点的坐标
     */
    public float[] positionTan = new float[2];

    public MapViewCanvas(Context context) {
        this(context, null);
    }

    public MapViewCanvas(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapViewCanvas(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5; at density 2, 16
     * dp gives 32.5, the shortest route length playRoute will animate.
     */
    public static float dpToPx(Context context, float dp) {
        return (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Points are taken as view pixel coordinates, using x and y directly. The listener may be
     * null; when it is set, it is called on either early exit or on the frame whose value reaches
     * pathLength.
     */
    public void playRoute(final List<Point> points, @DrawableRes int startImageId,
                          @DrawableRes int movingBitmapId, final OnFinishListener listener) {
        if (points.size() <= 1) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        Path paths = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                paths.moveTo(points.get(i).x, points.get(i).y);
            } else {
                paths.lineTo(points.get(i).x, points.get(i).y);
            }
        }

        // forceClosed false keeps the path open, so its length is the sum of the segment lengths
        // with no closing edge back to the first point.
        final PathMeasure pathMeasure = new PathMeasure(paths, false);
        float pathLength = pathMeasure.getLength();
        if (pathLength < dpToPx(getContext(), 16)) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        startPoint = new Point(points.get(0).x, points.get(0).y);
        // Clearing startRect makes the next onDraw compute it again around the new start point.
        // Until that draw runs, the moving bitmap is skipped, because onDraw needs startRect to
        // draw it.
        startRect = null;
        routePath.reset();
        startBitmap = BitmapFactory.decodeResource(getResources(), startImageId);
        movingBitmap = BitmapFactory.decodeResource(getResources(), movingBitmapId);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathLength);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Writes the x and y at distance value into positionTan; the tangent argument is
                // null because only the position is used.
                pathMeasure.getPosTan(value, positionTan, null);
                if (value == 0) {
                    routePath.moveTo(points.get(0).x, points.get(0).y);
                }
                // Appends the stretch from 0 to value onto routePath, which was reset when
                // playback began, so the drawn line grows from the start point to the moving
                // point.
                pathMeasure.getSegment(0, value, routePath, true);
                invalidate();

                // 动画结束回调
                if (value == pathLength && listener != null) {
                    // Reached on the frame whose value equals pathLength, the end value given to
                    // ofFloat.
                    listener.onFinish();
                }
            }
        });
        valueAnimator.start();
    }

    public final void initPaints() {
        routePaint = new Paint();
        routePaint.setColor(Color.parseColor("#3C464C"));
        routePaint.setStyle(Paint.Style.STROKE);
        routePaint.setStrokeWidth(10);
        routePaint.setStrokeCap(Paint.Cap.ROUND);
        routePaint.setAntiAlias(true);

        movingBitmapPaint = new Paint();
        movingBitmapPaint.setAntiAlias(true);
        movingBitmapPaint.setFilterBitmap(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);

        routePath = new Path();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(routePath, routePaint);

        // The moving bitmap's rect reaches a full bitmap width and height on each side of
        // positionTan, so the bitmap is drawn at twice its size, centred on the point. For
        // example, a 40x40 bitmap at (100,200) fills (60,160) to (140,240).
        if (movingBitmap != null && startRect != null) {
            int carWidth = movingBitmap.getWidth();
            int carHeight = movingBitmap.getHeight();
            RectF rectF = new RectF();
            rectF.left = positionTan[0] - carWidth;
            rectF.right = positionTan[0] + carWidth;
            rectF.top = positionTan[1] - carHeight;
            rectF.bottom = positionTan[1] + carHeight;
            canvas.drawBitmap(movingBitmap, null, rectF, movingBitmapPaint);
        }

        if (startBitmap != null && startPoint != null) {
            // startRect is worked out once from the current startPoint and kept until the next
            // call to playRoute.
            if (startRect == null) {
                // Half sizes centre the start bitmap on startPoint at its own size. For example, a
                // 30x50 bitmap at (10,20) gives left -5, right 25, top -5 and bottom 45.
                int width = startBitmap.getWidth() / 2;
                int height = startBitmap.getHeight() / 2;
                startRect = new Rect();
                startRect.left = startPoint.x - width;
                startRect.right = startPoint.x + width;
                startRect.top = startPoint.y - height;
                startRect.bottom = startPoint.y + height;
            }
            canvas.drawBitmap(startBitmap, null, startRect, bitmapPaint);
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
