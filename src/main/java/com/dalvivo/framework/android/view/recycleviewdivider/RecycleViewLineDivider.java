/*
 * Leaves a strip of dividerHeight pixels after each item and fills it with a solid rectangle of
 * the chosen colour. getItemOffsets and onDraw both call skip(), so an item given no space gets no
 * line. With HORIZONTAL the strip is below the item; with any other orientation value it is to the
 * right.
 */
package com.dalvivo.framework.android.view.recycleviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分割线：orientation 为 HORIZONTAL 时是每项下方的横线，VERTICAL 时是每项右侧的竖线；
 * 线宽 dividerHeight（px），颜色 dividerColor；showLast 为 false 时最后一项不画
 */
public class RecycleViewLineDivider extends RecyclerView.ItemDecoration {
    /**
     * One paint, coloured and set to fill in the constructor, is reused for every rectangle drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    private final int dividerHeight;
    private final boolean showLast;

    public RecycleViewLineDivider(Context context, int orientation, int dividerHeight, int dividerColor,
                                  boolean showLast) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.showLast = showLast;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean skip(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Items without a position are always skipped. The last item is skipped only when showLast
        // is false and an adapter is attached: with 10 items, that is position 9.
        return position == RecyclerView.NO_POSITION
                || (!showLast && adapter != null && position == adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (skip(view, parent)) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                // The line spans the RecyclerView's padded width, not just the child, and starts
                // at the child's bottom margin edge, where getItemOffsets left room.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // Likewise, the vertical line spans the padded height and starts at the child's
                // right margin edge.
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
