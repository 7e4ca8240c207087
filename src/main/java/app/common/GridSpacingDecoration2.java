package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * 添加分割线
 */

public class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {


    /**
     * Items are laid out three per row. The last row starts at itemCount minus the number of items
     * in that row. With 7 items, position 6 and later count as the last row.
     */
    public final boolean isLastRow(RecyclerView parent, int position) {
        int itemCount = parent.getAdapter().getItemCount();
        return position >= (itemCount - ((itemCount - 1) % 3 + 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = 0;
        outRect.right = 0;
        // The first item of each row has no left gap, so the 10dip spacing appears only between
        // columns. Positions 0, 3 and 6 get no left gap; positions 1, 2, 4 and 5 do.
        if ((parent.getChildLayoutPosition(view) + 1) % 3 != 1) {
            outRect.left = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
        }
        // Positions 0 to 2 form the first row and get no top gap. Every later row gets 10dip of
        // space above it.
        if (parent.getChildLayoutPosition(view) > 2) {
            outRect.top = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
        }
    }
}
