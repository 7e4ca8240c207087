/*
 * Gives each RecyclerView item a dimen_20_dip top gap and adds the same gap below the adapter's
 * last item only, so the list ends with spacing too.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

public class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        outRect.top = (int) ResourceUtils.getDimension(R.dimen.dimen_20_dip);
        // With 5 items, only position 4 equals itemCount - 1; every other item gets a zero bottom
        // gap.
        if (pos == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = (int) ResourceUtils.getDimension(R.dimen.dimen_20_dip);
        }
        else {
            outRect.bottom = 0;
        }
    }
}
