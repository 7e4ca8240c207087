/*
 * Adds a right gap of the dimen_2_dip dimension to every item except the one at the last position,
 * so no gap follows the final item.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * 描述：自定义除最后一项都留空间的 ItemDecoration
 */
public class ExceptLastItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childCount = state.getItemCount();
        int adapterPosition = parent.getChildLayoutPosition(view);
        // The layout position is compared with the state's item count. With 5 items, positions 0
        // to 3 get the gap and position 4 does not.
        if (adapterPosition != childCount - 1) {
            outRect.right = (int) ResourceUtils.getDimension(R.dimen.dimen_2_dip);
        }
    }
}
