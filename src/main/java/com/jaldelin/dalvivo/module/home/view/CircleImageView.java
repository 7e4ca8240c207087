/*
 * Clips the image's normal drawing to a circle centred in the padded content area, with a radius
 * of half the shorter side. One Path is reset and reused on every draw, so drawing allocates no
 * new path.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image shown inside a circle (head pictures, operator icons): the picture is clipped to the
 * largest circle that fits the view's content area.
 */
public class CircleImageView extends ImageView {

    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        // Zero or negative content size leaves no circle to clip to, so the image draws unclipped.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        // For a 200x100 view with 10px padding on every side, the content is 180x80, the centre is
        // (100, 50) and the radius is min(180, 80)/2 = 40.
        clipPath.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // Saves the canvas state so the clip ends after this view's drawing and does not reach
        // anything drawn on the canvas later.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
