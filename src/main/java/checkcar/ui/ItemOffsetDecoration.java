/*
 * Gives every item the same spacing: a top offset of dimen_10_dip and a right offset of
 * dimen_2_dip. Left and bottom stay at the zero that RecyclerView sets before calling
 * getItemOffsets.
 */
package checkcar.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * 验车-RecyclerView边距
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The int cast truncates, so a 27.5px dimension becomes 27px.
        outRect.top = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
        outRect.right = (int) ResourceUtils.getDimension(R.dimen.dimen_2_dip);
    }
}
