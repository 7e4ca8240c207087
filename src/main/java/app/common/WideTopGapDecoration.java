package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * 顶部间隔宽点的GridLayoutManager分割线
 */

public class WideTopGapDecoration extends RecyclerView.ItemDecoration {

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The first item gets a smaller upward pull than the rest, which all overlap their predecessor
    // by 30dip.
    boolean isFirstItem = (parent.getChildLayoutPosition(view) == 0);
    if (isFirstItem) {
      outRect.top = -(int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
    } else {
      outRect.top = -(int) ResourceUtils.getDimension(R.dimen.dimen_30_dip);
    }
  }


  /**
   * Assumes three columns; with 7 items mod is 1, so only position 6 is in the last row. When the
   * count divides by 3, the last three positions count as last.
   */
  public final boolean isLastRow(RecyclerView parent, int pos) {
    int itemCount = parent.getAdapter().getItemCount();
    int mod = itemCount % 3 == 0 ? 3 : itemCount % 3;
    return pos >= itemCount - mod;
  }
}
