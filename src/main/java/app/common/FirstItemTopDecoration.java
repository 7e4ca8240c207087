/*
 * Item decoration that gives only the item at layout position 0 a top gap of the 10-dip dimension
 * resource. It sets every other offset to zero.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

public class FirstItemTopDecoration extends RecyclerView.ItemDecoration {

    public FirstItemTopDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
       outRect.top = 0;
       if (parent.getChildLayoutPosition(view) == 0) {
           outRect.top = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
       }
       outRect.bottom = 0;
       outRect.right = 0;
       outRect.left = 0;
    }
}
