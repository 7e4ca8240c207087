/*
 * Draws a thin bar filled with one fixed color, 16 pixels tall and as wide as the width spec
 * gives. Its outline is rebuilt from a reset path on each draw using fixed pixel offsets, so it
 * does not scale with screen density.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TimeLineView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#DFE3E6"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();

        // Resetting keeps the shared path from gaining segments on every redraw.
        path.reset();

        // For width 100 the points run (0,8), (4,16), (100,16), (96,0), (88,0), (90,8), and
        // filling closes the outline back to the start.
        path.moveTo(0, 8);
        path.lineTo(4, 16);
        path.lineTo(getMeasuredWidth(), 16);
        path.lineTo(getMeasuredWidth()-4, 0);
        path.lineTo(getMeasuredWidth() - 12, 0);
        path.lineTo(getMeasuredWidth() - 10, 8);
        path.moveTo(0, 8);
        path.close();
        canvas.drawPath(path, paint);

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // resolveSize of the spec's own size returns that size in every mode, so the width follows
        // the spec while the height stays 16.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), 16);
    }
}
