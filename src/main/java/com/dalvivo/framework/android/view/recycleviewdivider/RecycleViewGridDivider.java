/*
 * Reserves space for one Drawable and paints it as grid lines. getItemOffsets and onDraw classify
 * each item with the same isLastColumn and isLastRow tests, built from its adapter position, the
 * span count and state.getItemCount(). As a result, the room left to the right of and below a cell
 * is where onDraw paints. A null divider turns both methods into no-ops.
 */
package com.dalvivo.framework.android.view.recycleviewdivider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的分割线：用 divider 画在每项的右边与下边（最后一列不画右边，最后一行不画下边）
 */
public class RecycleViewGridDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public RecycleViewGridDivider(Drawable divider) {
        this.divider = divider;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Layout managers other than GridLayoutManager count as one column, so every item is then
        // in the last column and gets no right divider.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With spanCount 3, positions 2, 5 and 8 end their rows; this assumes each item takes one
        // span.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // The last row holds itemCount % spanCount items, or a full row when that is 0. With 7
        // items in 3 columns that is 1, so only position 6 is in the last row; with 6 items it is
        // 3, so positions 3 to 5 are.
        int lastRowCount = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
        return position >= itemCount - lastRowCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        // The gaps use the drawable's intrinsic width and height, the same sizes onDraw uses for
        // its bounds.
        outRect.set(0, 0, isLastColumn(position, spanCount) ? 0 : divider.getIntrinsicWidth(),
                isLastRow(position, spanCount, itemCount) ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(position, spanCount, itemCount)) {
                int top = child.getBottom() + params.bottomMargin;
                // The bottom line runs one divider width past the cell's right margin, so it also
                // fills the corner under the vertical line to its right.
                divider.setBounds(child.getLeft() - params.leftMargin, top,
                        child.getRight() + params.rightMargin + divider.getIntrinsicWidth(),
                        top + divider.getIntrinsicHeight());
                divider.draw(c);
            }
            if (!isLastColumn(position, spanCount)) {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, child.getTop() - params.topMargin, left + divider.getIntrinsicWidth(),
                        child.getBottom() + params.bottomMargin);
                divider.draw(c);
            }
        }
    }
}
