/*
 * Adds a fixed top gap to every RecyclerView item and a left gap to items from layout position 2
 * onward.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Bottom and left are reset first, so positions 0 and 1 get no left gap.
        outRect.bottom = 0;
        outRect.left = 0;
        //从第三项起设置左间距
        if (parent.getChildLayoutPosition(view) > 1) {
            outRect.left = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
        }
        //每一项设置上间距
        outRect.top = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
    }
}
