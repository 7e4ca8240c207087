/*
 * Adds a bottom gap, taken from a dimension resource, under every RecyclerView item and sets it
 * back to zero for the final adapter position.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Needs an adapter to be set; with 5 items only position 4 matches.
     */
    public final boolean isLastItem(RecyclerView recyclerView, int pos) {
        return pos == recyclerView.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = (int) ResourceUtils.getDimension(R.dimen.dimen_14_dip);
        int lastPosition = parent.getChildLayoutPosition(view);
        if (isLastItem(parent,lastPosition)) {
            outRect.bottom = 0;
        }
    }
}
