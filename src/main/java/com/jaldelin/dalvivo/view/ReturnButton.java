/*
 * Draws a white stroked chevron pointing down, in a view measured at size by size/2 pixels. Only
 * the two-argument constructor sets size, paint and path, so onDraw needs that constructor to have
 * been used.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class ReturnButton extends View {
    public int size;
    public Paint paint;
    public float strokeWidth;
    public Path path;
    public int centerX, centerY;

    public ReturnButton(Context context) {
        super(context);
    }

    public ReturnButton(Context context, int size) {
        this(context);
        this.size = size;
        this.centerX = size / 2;
        this.centerY = size / 2;
        // Stroke is a fifteenth of size; for size 60 the stroke is 4 and the points are (4,2),
        // (30,28), (56,2) inside a 60 by 30 view.
        this.strokeWidth = size / 15f;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        path = new Path();

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.moveTo(strokeWidth, strokeWidth / 2);
        path.lineTo(centerX, centerY - strokeWidth / 2);
        path.lineTo(size - strokeWidth, strokeWidth / 2);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs; height is half of size, e.g. 60 gives 30.
        setMeasuredDimension(size, size / 2);
    }
}
