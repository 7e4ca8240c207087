/*
 * Adds configurable spacing around RecyclerView items in vertical or horizontal lists. The
 * constructors take dimension resource ids and resolve them to pixels, with 0 meaning no spacing.
 * getItemOffsets applies left, top, right and bottom to every data item. includeFirstEdge can drop
 * the leading edge (top, or left when horizontal) of the first item after any
 * HeaderAndFooterWrapper headers. includeLastEdge can drop the trailing edge of the last adapter
 * item.
 */
package app.rental.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.recycle.wrapper.HeaderAndFooterWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * Recyclerview 分割线
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    public int orientation = LinearLayoutManager.VERTICAL;
    /**
     * Stored in pixels once a constructor has resolved them. The no-argument constructor leaves
     * all four at 0.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Both default to true. The four-argument constructor turns includeFirstEdge off.
     */
    public boolean includeFirstEdge = true;
    public boolean includeLastEdge = true;

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {

        // Header items are subtracted so position 0 is the first real data item;
        // offsets for negative positions are skipped.
        int type = 0;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof HeaderAndFooterWrapper) {
            type = ((HeaderAndFooterWrapper) adapter).getHeadersCount();
        }
        int totalPosition = parent.getChildLayoutPosition(view);
        // getItemCount counts all adapter items, so the last layout position is totalCount - 1.
        int totalCount = state.getItemCount();
        int position = totalPosition - type;
        // Header rows fall below zero after the subtraction and get no offsets at all.
        if (position < 0) return;

        if (this.orientation == LinearLayoutManager.HORIZONTAL) {
            // Example with includeFirstEdge false: data position 0 gets left 0, while position 3
            // gets this.left.
            outRect.left = includeFirstEdge || position != 0 ? this.left : 0;
            outRect.top = this.top;
            // totalPosition is a zero-based layout position and totalCount an item count, so the
            // last-edge check drops the offset for the last item.
            outRect.right = includeLastEdge || totalPosition != totalCount - 1 ? this.right : 0;
            outRect.bottom = this.bottom;
        } else {
            outRect.left = this.left;
            outRect.top = includeFirstEdge || position != 0 ? this.top : 0;
            outRect.right = this.right;
            // Example with includeLastEdge false and 5 items: the item at totalPosition 4 gets
            // bottom 0, and every other item gets this.bottom.
            outRect.bottom = includeLastEdge || totalPosition != totalCount - 1 ? this.bottom : 0;
        }

    }

    public ItemSpaceDecoration() {
    }

    /**
     * @param left   item的左间隔
     * @param top    item的上间隔
     * @param right  item的右间隔
     * @param bottom item的底部间隔
     */
    public ItemSpaceDecoration(int left, int top, int right, int bottom) {
        // An argument of 0 skips the lookup and yields 0 px. Any other value is read as a
        // dimension resource id.
        this.left = left == 0 ? 0 : (int) ResourceUtils.getDimension(left);
        this.top = top == 0 ? 0 : (int) ResourceUtils.getDimension(top);
        this.right = right == 0 ? 0 : (int) ResourceUtils.getDimension(right);
        this.bottom = bottom == 0 ? 0 : (int) ResourceUtils.getDimension(bottom);
        // includeLastEdge keeps its default of true, and the orientation stays vertical.
        includeFirstEdge = false;
    }


    public ItemSpaceDecoration(int left, int top, int right, int bottom,
                             boolean includeFirstEdge, boolean includeLastEdge) {
        // Delegates with vertical orientation.
        this(left, top, right, bottom, includeFirstEdge, includeLastEdge, LinearLayoutManager.VERTICAL);
    }


    public ItemSpaceDecoration(int left, int top, int right, int bottom,
                             boolean includeFirstEdge, boolean includeLastEdge, int orientation) {
        this.left = left == 0 ? 0 : (int) ResourceUtils.getDimension(left);
        this.top = top == 0 ? 0 : (int) ResourceUtils.getDimension(top);
        this.right = right == 0 ? 0 : (int) ResourceUtils.getDimension(right);
        this.bottom = bottom == 0 ? 0 : (int) ResourceUtils.getDimension(bottom);
        this.includeFirstEdge = includeFirstEdge;
        this.includeLastEdge = includeLastEdge;
        this.orientation = orientation;
    }
}
