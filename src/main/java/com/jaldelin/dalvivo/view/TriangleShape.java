/*
 * Fills a right triangle with corners at the view's top-left, top-right and bottom-right, so the
 * right angle sits in the top-right corner and the hypotenuse runs from the top-left to the
 * bottom-right. The fill colour starts as the n434343 colour resource and can be changed through
 * setColor.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * 直角三角形
 */

public class TriangleShape extends View {
    public Paint paint;
    public int color = ResourceUtils.getColor(R.color.n434343);

    public TriangleShape(Context context) {
        this(context, null);
    }

    public TriangleShape(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleShape(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }


    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);

        paint.setAntiAlias(true); //去除锯齿
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The colour is applied on every draw. setColor invalidates, so a new colour shows on the
        // next redraw.
        paint.setColor(color);
        int tw = getWidth();
        int th = getHeight();

        Path path;
        //初始化Path
        path = new Path();
        // A new Path is built on each draw from the current width and height, so the triangle
        // follows any resize without keeping extra state.
        path.moveTo(0, 0);
        path.lineTo(tw, 0);
        path.lineTo(tw, th);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
