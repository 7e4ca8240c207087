/*
 * Gives every item a top gap of twice the spacing. Items at even layout positions also get one
 * spacing on the right, and items at odd positions get one spacing on the left.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlternatingSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public AlternatingSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = this.spacing * 2;

        if (parent.getChildLayoutPosition(view) % 2 == 0)
            outRect.right = this.spacing;
        else
            outRect.left = this.spacing;
    }}
