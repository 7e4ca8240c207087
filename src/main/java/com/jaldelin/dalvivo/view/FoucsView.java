/*
 * Draws a square focus frame sized to a third of the screen width, whatever the parent allows.
 * onMeasure computes the centre and half side, and onDraw strokes the square plus four short lines
 * reaching inward from the middle of each edge.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.DisplayUtils;

public class FoucsView extends View {
    public Paint paint;
    /**
     * Read from the screen width when the view is created.
     */
    public int size = DisplayUtils.getScreenWidth() / 3;
    public int centerX;
    public int centerY;
    public int halfBox;

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoucsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(-300503530); // 0xEE16AE16
        paint.setStrokeWidth(4.0F);
        paint.setStyle(Paint.Style.STROKE);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: size 360 gives centre 180 and halfBox 178, so the square runs from 2 to 358 and
        // the 4 px stroke stays inside the view.
        canvas.drawRect(centerX - halfBox, centerY - halfBox, centerX + halfBox, centerY + halfBox, paint);

        // Each edge mark is size / 10 long, e.g. 36 px for size 360, and starts 2 px in from its
        // edge.
        canvas.drawLine(2, getHeight() / 2, size / 10, getHeight() / 2, paint);
        canvas.drawLine(getWidth() - 2, getHeight() / 2, getWidth() - size / 10, getHeight() / 2, paint);
        canvas.drawLine(getWidth() / 2, 2, getWidth() / 2, size / 10, paint);
        canvas.drawLine(getWidth() / 2, getHeight() - 2, getWidth() / 2, getHeight() - size / 10, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerX = (int) ((double) size / 2);
        centerY = (int) ((double) size / 2);
        // Subtracting 2 px keeps the outer half of the stroke inside the bounds.
        halfBox = (int) ((double) size / 2) - 2;
        setMeasuredDimension(size, size);
    }
}
