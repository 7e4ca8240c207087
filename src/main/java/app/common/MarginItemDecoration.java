/*
 * Item decoration that adds a fixed bottom and right offset to every item and leaves top and left
 * untouched.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    public final static int TOP =  0;
    public final static int BOTTOM =  1;
    public final static int LEFT =  2;
    public final static int RIGHT =  3;
    public int bottomSpacing;
    public int rightSpacing;

    /**
     * Values are pixel offsets applied to every item, the last one included.
     */
    public MarginItemDecoration(int bottomSpacing ,int rightSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.rightSpacing =rightSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomSpacing;
        outRect.right = rightSpacing;
    }

    public MarginItemDecoration(int spacing) {
    }
}
