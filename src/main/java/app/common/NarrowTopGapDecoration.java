/*
 * Sets the top offset for each RecyclerView item. Adapter position 0 gets a positive 10dip gap,
 * and every other item gets a negative 20dip offset that pulls it upward, narrowing row gaps.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * 顶部间隔窄点的GridLayoutManager分割线
 */

public class NarrowTopGapDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    boolean isFirstItemTop = (parent.getChildLayoutPosition(view) == 0);
    if (isFirstItemTop) {
      outRect.top = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
    } else {
      outRect.top = -(int) ResourceUtils.getDimension(R.dimen.dimen_20_dip);
    }
  }
  public final boolean isLastRow(RecyclerView parent, int pos) {
    int itemCount = parent.getAdapter().getItemCount();
    // Assumes three columns. With 9 items mod is 3, so positions 6–8 form the last row; with 7
    // items only position 6 does.
    int mod = itemCount % 3 == 0 ? 3 : itemCount % 3;
    return pos >= itemCount - mod;
  }
}
