/*
 * Spacing for a two-column grid. Each item gets a top gap of twice spacing. Even positions get
 * spacing on the right and odd positions on the left, so the gap between columns is also 2 ×
 * spacing.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration3 extends RecyclerView.ItemDecoration{

    public int spacing;

    public GridSpacingDecoration3( int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = spacing*2;
        if(parent.getChildLayoutPosition(view)%2 == 0){//左列
            outRect.right = spacing;
        }else{//右列
            outRect.left = spacing;
        }
    }
}
