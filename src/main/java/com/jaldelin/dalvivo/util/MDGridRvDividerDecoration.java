/*
 * Spaces and draws grid dividers using the theme's listDivider drawable. getItemOffsets reserves
 * right and bottom space equal to the drawable's intrinsic size, leaving out one side for every
 * spanCount-th item. onDraw then paints a bottom and a right line for each attached child,
 * skipping the lines on the grid's outer edge. Both cast the layout manager to GridLayoutManager,
 * so the decoration requires one.
 */
package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MDGridRvDividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public MDGridRvDividerDecoration(Context context) {
        // Takes the listDivider drawable from index 0 of ATTRS, then recycles the TypedArray.
        // divider stays null if the theme defines none.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int orientation = ((GridLayoutManager) parent.getLayoutManager())
                .getOrientation();
        // 每行（列）的最后一项只留一侧的间距
        int childPosition = parent.getChildLayoutPosition(view);
        // With spanCount 3 in a vertical grid, positions 2, 5 and 8 get only a bottom offset and
        // all others get right and bottom. This assumes every item takes one span; a horizontal
        // grid keeps only the right offset instead.
        if (orientation == GridLayoutManager.VERTICAL && ((childPosition + 1) % spanCount == 0)) {
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else if (orientation == GridLayoutManager.HORIZONTAL
                && ((childPosition + 1) % spanCount == 0)) {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), this.divider.getIntrinsicHeight());
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int column = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int orientation = ((GridLayoutManager) parent.getLayoutManager())
                .getOrientation();
        // Uses the count of attached children, not adapter positions. With 7 children in 3 columns
        // lastRowCount is 1, and with 6 children it is 3, so the whole final line skips its
        // outer-edge divider.
        int lastRowCount = childCount % column == 0 ? column : childCount % column;

        for (int i = 0; i < childCount; i++) {
            boolean drawRight = true;
            boolean drawBottom = true;
            // In a vertical grid, the right line is skipped for the last column and the bottom
            // line for the last row. The horizontal checks below swap those two roles.
            if (orientation == GridLayoutManager.VERTICAL && (i + 1) % column == 0) {
                drawRight = false;
            }
            if (orientation == GridLayoutManager.VERTICAL
                    && (i) >= childCount - lastRowCount) {
                drawBottom = false;
            }
            if (orientation == GridLayoutManager.HORIZONTAL && ((i + 1) % column == 0)) {
                drawBottom = false;
            }
            if (orientation == GridLayoutManager.HORIZONTAL
                    && (i) >= childCount - lastRowCount) {
                drawRight = false;
            }
            if (drawBottom) {
                drawHorizontalDivider(c, parent, i);
            }
            if (drawRight) {
                drawVerticalDivider(c, parent, i);
            }
        }

    }

    // 画横线, i 为子视图的下标
    public final void drawHorizontalDivider(Canvas c, RecyclerView parent, int i) {
        final View child = parent.getChildAt(i);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
        final int dividerTop = child.getBottom() + params.bottomMargin;
        final int dividerBottom = dividerTop + this.divider.getIntrinsicHeight();
        final int dividerLeft = child.getLeft() - params.leftMargin;
        final int dividerRight = child.getRight() + params.rightMargin + this.divider.getIntrinsicWidth();
        this.divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
        divider.draw(c);
    }

    // 画竖线, i 为子视图的下标
    public final void drawVerticalDivider(Canvas c, RecyclerView parent, int i) {
        final View child = parent.getChildAt(i);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
        final int dividerTop = child.getTop() - params.topMargin;
        final int dividerBottom = child.getBottom() + params.bottomMargin + this.divider.getIntrinsicHeight();
        final int dividerLeft = child.getRight() + params.rightMargin;
        final int dividerRight = dividerLeft + this.divider.getIntrinsicWidth();
        this.divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
        divider.draw(c);
    }

}
