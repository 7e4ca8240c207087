/*
 * Draws a two-part panel, a white shape from the left edge and a gray one from the right, whose
 * width and opacity follow progress. show and hide animate progress over duration milliseconds in
 * opposite directions and redraw on each frame, and onDraw turns the current progress into two
 * paths. Paints are built once in the constructor and only their colors change per frame.
 */
package com.jaldelin.dalvivo.module.navigation.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;

public class NavigationExitView extends View {

    /**
     * These colors seed the paints, but onDraw replaces each paint's color with an alpha-scaled
     * one, so they only matter before the first draw.
     */
    public int grayColor = ResourceUtils.getColor(R.color.nE4ECF2);
    public int whiteColor = ResourceUtils.getColor(R.color.white);
    public Paint whitePaint;
    public Paint grayPaint;
    /**
     * Animation length in milliseconds, shared by show and hide.
     */
    public final int duration = 300;
    /**
     * Runs from 0 to 1; at 0 both shapes collapse to almost nothing at the view's edges.
     */
    public float progress = 0;

    /**
     * Always starts from 1 whatever the current progress is, so the panel jumps to full before
     * shrinking if it was not already shown.
     */
    public void hide() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0f);
        valueAnimator.setDuration(duration).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the animated value and calls invalidate, which schedules
                // onDraw to repaint with it.
                progress = (float) valueAnimator.getAnimatedValue();
                LogUtil.e("=======animatedValue=====" + progress);
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public void show() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        valueAnimator.setDuration(duration).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) valueAnimator.getAnimatedValue();
                LogUtil.e("=======animatedValue=====" + progress);
                invalidate();
            }
        });

        valueAnimator.start();
    }

    public final void initPaints() {
        whitePaint = new Paint();
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setStrokeWidth(1);
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(whiteColor);

        grayPaint = new Paint();
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setStrokeWidth(1);
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(grayColor);
    }

    public NavigationExitView(Context context) {
        this(context, null);
    }

    public NavigationExitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationExitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        Path path0 = new Path();
        path0.moveTo(0, 0);
        // The right edge of the white shape slants from top to bottom: with width 400 and progress
        // 1 it runs from x 181 at the top to x 221 at the bottom, and with progress 0.5 from 91 to
        // 111.
        path0.lineTo((width / 2f - 20f) * progress + 1, 0);
        path0.lineTo((width / 2f + 20f) * progress + 1, height);
        path0.lineTo(0, height);
        path0.close();

        // Alpha rises from 85 at progress 0 to 255 at progress 1, for example 170 at 0.5, so the
        // panel fades in as it widens.
        int argb = Color.argb((int) (progress * 170f + 85f), 255, 255, 255);
        whitePaint.setColor(argb);
        canvas.drawPath(path0, whitePaint);

        Path grayPath = new Path();
        grayPath.moveTo(width, 0);
        grayPath.lineTo(width, height);
        // Mirrors the white shape: with width 400 and progress 1 the gray edge runs from x 180 at
        // the top to 220 at the bottom, parallel to the white edge and one pixel from it.
        grayPath.lineTo(width - (width / 2f - 20f) * progress, height);
        grayPath.lineTo(width - (width / 2f + 20f) * progress, 0);
        grayPath.close();

        // Same alpha ramp as the white shape, applied to the gray RGB values.
        int argb2 = Color.argb((int) (progress * 170f + 85f), 228, 236, 242);
        grayPaint.setColor(argb2);
        canvas.drawPath(grayPath, grayPaint);

    }
}
