package core.app.main.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the horizontal row of car cards: a gap between cards, and a wider margin before
 * the first and after the last.
 */
public class CarCardItemDecoration extends RecyclerView.ItemDecoration {

    private static final float GAP_DP = 8;
    private static final float EDGE_DP = 16;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        int gap = (int) (GAP_DP * density + 0.5f);
        int edge = (int) (EDGE_DP * density + 0.5f);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? edge : gap / 2;
        outRect.right = position == count - 1 ? edge : gap / 2;
    }
}
