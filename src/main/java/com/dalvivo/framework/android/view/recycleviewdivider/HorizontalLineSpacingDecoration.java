/*
 * Adds a left offset to every item after position 0, so gaps appear only between items, never
 * before the first or after the last.
 */
package com.dalvivo.framework.android.view.recycleviewdivider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的间距：除第一项外，每项左边留 spacing
 */
public class HorizontalLineSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public HorizontalLineSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION is -1, so detached items get no gap either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spacing;
        }
    }
}
