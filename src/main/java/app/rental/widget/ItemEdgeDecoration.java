/*
 * Adds a 20dip gap above the first RecyclerView item and below the last one, leaving the other
 * items' offsets unset.
 */
package app.rental.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

public class ItemEdgeDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildLayoutPosition(view);
        int dimen = (int) ResourceUtils.getDimension(R.dimen.dimen_20_dip);
        if (position == 0) {
            outRect.top = dimen;
            // When the list has one item, that item is both first and last, so it gets the gap on
            // both sides (count 1: position 0 == 1 - 1).
            outRect.bottom = position == parent.getAdapter().getItemCount() - 1 ? dimen : 0;
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = dimen;
            outRect.top = 0;
        }
    }

}
