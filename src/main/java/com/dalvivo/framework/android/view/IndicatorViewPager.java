/*
 * Draws a row of dot indicators on top of the pager's pages after normal drawing, one dot per
 * adapter page, with the current page red and the rest gray. The canvas is shifted by the current
 * scroll offset so the dots stay fixed on screen while pages slide underneath.
 */
package com.dalvivo.framework.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager extends ViewPager {
    public Context context;
    public Paint paint;

    public IndicatorViewPager(Context context) {
        super(context);
        this.context = context;
        paint = new Paint();
    }

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
    }

    private void drawCycle(Canvas canvas) {
        // The save/restore pair keeps the scroll translation from leaking into later drawing on
        // the same canvas.
        canvas.save();
        final int offwidth = getScrollX();
        final int offheight = getScrollY();
        canvas.translate(offwidth, offheight);

        PagerAdapter adapter = getAdapter();
        // A null adapter gives a count of 0, so nothing is drawn.
        int cycleCount = (adapter != null ? getAdapter().getCount() : 0);
        final int currentPoint = getCurrentItem();
        // Each dot takes a 9dp slot. At density 2: slot 18, half 9, radius 7 (from 7.2). With 3
        // pages and width 300, the start is (300-54)/2 = 123, giving centres 132, 150 and 168. The
        // centre y is one slot above the bottom edge.
        int fullWidth = (int) (9 * getContext().getResources().getDisplayMetrics().density);
        int widthPerCircle = fullWidth / 2;
        int horizontalStart = (getWidth() - (cycleCount * fullWidth)) / 2;
        int sideW = getHeight() - fullWidth;
        int radius1 = (int) (widthPerCircle * 0.8F);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < cycleCount; i++) {
            if (currentPoint == i) {
                paint.setColor(Color.RED);
                canvas.drawCircle(i * fullWidth + horizontalStart + widthPerCircle, sideW, radius1, paint);
            } else {
                paint.setColor(Color.GRAY);
                canvas.drawCircle(i * fullWidth + horizontalStart + widthPerCircle, sideW, radius1, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        // The dots are drawn after super.draw so they sit above the page content.
        super.draw(canvas);
        drawCycle(canvas);
    }


}
