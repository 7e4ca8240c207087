/*
 * Spaces a three-column grid by giving each item outside the first column a left gap of the
 * dimen_10_dip dimension, with the other sides set to zero.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * 描述：一行三列GridLayoutManager控制 左侧间距的
 */

public class GridLeftSpacingDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = 0;
        outRect.bottom = 0;
        outRect.right = 0;

        int childLayoutPosition = parent.getChildLayoutPosition(view);
        // Positions 0, 1 and 2 give 1, 2 and 0, and position 3 gives 1 again, so only positions 0,
        // 3, 6 and so on skip the left gap.
        int column = (childLayoutPosition + 1) % 3;  //索引宫格边界列数

        //第一列以外的元素留出左侧间距
        if (column != 1) {
            outRect.left = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
        }

    }
}
