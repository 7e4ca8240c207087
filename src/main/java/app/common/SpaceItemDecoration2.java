/*
 * Adds a fixed gap between RecyclerView items through item offsets. With HORIZONTAL, every item
 * gets space on its left except layout position 0; for example, with space 16 the first item gets
 * 0 and the rest get 16. Any other orientation value puts the space on the right of every item.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc 根据adapter中对item添加的边距，布局根布局添加压边(右)
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;

    public int space;
    public int orientation;

    public SpaceItemDecoration2(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == HORIZONTAL) {
            outRect.left = space;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = 0;
            }
        } else {
            outRect.right = space;
        }
    }
}
