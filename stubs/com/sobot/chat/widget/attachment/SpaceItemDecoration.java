// Stand-in for Sobot's SpaceItemDecoration (part of the Sobot chat library). Working: gives each
// item a horizontal gap on its right and a vertical gap below it, plus an edge gap on the first
// column and row.
package com.sobot.chat.widget.attachment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int edgeSpace;
    private final int type;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, int edgeSpace, int type) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.edgeSpace = edgeSpace;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
        }
        outRect.right = horizontalSpace;
        outRect.bottom = verticalSpace;
        if (position >= 0 && position % spanCount == 0) {
            outRect.left = edgeSpace;
        }
        if (position >= 0 && position < spanCount) {
            outRect.top = edgeSpace;
        }
    }
}
