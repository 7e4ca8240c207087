/*
 * Two-color split bar: a left shape and a right shape, each filled with its own paint, meet at a
 * slanted line through the middle. setSelected(1) gives the left part n02D644 and the right part
 * nF4F7FA, any other value swaps them, and both cases redraw. The paints are created in the
 * constructor, so setSelected can be called any time after construction.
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

public class TimeView extends View {
    public Paint leftPaint;
    public Paint rightPaint;
    /**
     * Starting colors, the same pair that setSelected(1) applies.
     */
    public int leftColor = ResourceUtils.getColor(R.color.n02D644);
    public int rightColor = ResourceUtils.getColor(R.color.nF4F7FA);

    public TimeView(Context context) {
        this(context,null);
    }

    public TimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initPaints();
    }

    /**
     * Takes an int, so it overloads rather than overrides View.setSelected(boolean), and the
     * boolean form does not change these colors.
     */
    public void setSelected(int selected){
        if(selected == 1){
            leftPaint.setColor(ResourceUtils.getColor(R.color.n02D644));
            rightPaint.setColor(ResourceUtils.getColor(R.color.nF4F7FA));
        }else{
            leftPaint.setColor(ResourceUtils.getColor(R.color.nF4F7FA));
            rightPaint.setColor(ResourceUtils.getColor(R.color.n02D644));
        }
        invalidate();
    }

    public final void initPaints(){
        leftPaint = new Paint();
        leftPaint.setStyle(Paint.Style.FILL);

        leftPaint.setStrokeWidth(1);
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(leftColor);

        rightPaint = new Paint();
        rightPaint.setStyle(Paint.Style.FILL);

        rightPaint.setStrokeWidth(1);
        rightPaint.setAntiAlias(true);
        rightPaint.setColor(rightColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For width 200 and height 40 the left shape is (0,0), (121,0), (81,40), (0,40), so its
        // slant moves 40 pixels left from top to bottom.
        int width = getWidth();
        int height = getHeight();
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width / 2.f + 20 + 1, 0);
        path.lineTo(width / 2.f - 20 + 1, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, leftPaint);

        // For the same size the right shape is (200,0), (200,40), (80,40), (120,0); it overlaps
        // the left shape by one pixel along the slant and, being drawn second, covers it.
        Path path2 = new Path();
        path2.moveTo(width, 0);
        path2.lineTo(width, height);
        path2.lineTo(width - (width / 2.f + 20), height);
        path2.lineTo(width - (width / 2.f - 20), 0);
        path2.close();
        canvas.drawPath(path2, rightPaint);
    }
}
