/*
 * Sets gaps for RecyclerView items placed three per row. Every item gets a dimen_10_dip top gap,
 * items after the first in a row get a left gap, and last-row items also get a bottom gap.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

public class CarTypeItemDecoration extends RecyclerView.ItemDecoration {

    public final boolean isLastRow(RecyclerView parent, int pos) {
        int itemCount = parent.getAdapter().getItemCount();
         // With 7 items, 7 % 3 = 1, so the last row holds one item and only position 6 counts as
         // last; with 6 items, positions 3 to 5 do.
         int lastRowCount = itemCount % 3 == 0 ? 3 : itemCount % 3;
        return pos >= (itemCount - lastRowCount);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        int itemPosition = pos + 1;
        outRect.bottom = 0;
        outRect.right = 0;
        // Positions 0, 3 and 6 become 1, 4 and 7, whose remainder is 1, so the first item of each
        // row gets no left gap.
        if (itemPosition % 3 != 1) {
            outRect.left = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
        }
        outRect.top = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
        if (isLastRow(parent, pos)) {
            outRect.bottom = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
        }



    }
}
