/*
 * Reserves a divider-height gap above every RecyclerView item and paints gray bars into the gaps
 * between visible rows, skipping the last row.
 */
package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;

/**
 *
 *  @function 带空白的分割线绘制
 */
public class SpaceGrayItemDecoration extends RecyclerView.ItemDecoration {
    public Paint dividerPaint;
    public int dividerHeight;

    public SpaceGrayItemDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.nF1F3F5));
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen_1_dip);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the first included, gets the gap on top; the bar drawn below row i fills the
        // gap above row i+1.
        outRect.top = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        //最后一条线不需要画.
        for (int i = 0; i < count - 1; i++) {
            // With 5 visible children, bars are drawn below children 0 through 3, giving 4 bars,
            // each spanning the width inside the parent's horizontal padding.
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
