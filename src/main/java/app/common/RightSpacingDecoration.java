/*
 * Gives every item a right gap of the dimen_11_dip dimension and zero on the other three sides,
 * whatever its position.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

public class RightSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = 0;
        outRect.bottom = 0;
        outRect.right = (int) ResourceUtils.getDimension(R.dimen.dimen_11_dip);
        outRect.left = 0;
    }
}
