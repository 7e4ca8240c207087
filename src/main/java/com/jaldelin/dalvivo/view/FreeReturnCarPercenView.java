/*
 * Draws a filled bar over the view's full height whose width is a fraction of the view width.
 * setPercent stores the fraction and invalidates, and onDraw repaints with the paint the
 * constructor chain builds once.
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

public class FreeReturnCarPercenView extends View {

    public Paint paint;

    public float percent = 0.0f;

    /**
     * Uses a filled, anti-aliased paint, so the stroke width has no visible effect on the closed
     * path drawn in onDraw.
     */
    public final void initPaint(){
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        paint.setColor(ResourceUtils.getColor(R.color.n4DFFFFFF));
    }

    public FreeReturnCarPercenView(Context context) {
        this(context,null);
    }

    public FreeReturnCarPercenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeReturnCarPercenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The fraction is not clamped. For example, percent 0.4 on a 200px-wide view fills 80px
        // from the left edge.
        float realWidth = percent * width;
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(realWidth,0);
        path.lineTo(realWidth,height);
        path.lineTo(0,height);
        path.close();
        canvas.drawPath(path,paint);
    }

    /**
     * invalidate only schedules a redraw, so the new fraction shows on the next onDraw pass. It
     * should be called on the UI thread.
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
