/*
 * RecyclerView decoration that leaves a gap of dividerHeight pixels under every item. It paints
 * that gap as a white strip with a coloured bar on top, inset by the start and end margins.
 */
package app.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint dividerPaint = new Paint(1);
    public final int startMargin;
    public final int endMargin;
    public final int dividerHeight;
    public int dividerColor;

    public ListDividerDecoration(int startMargin, int endMargin, int dividerHeight, int dividerColor) {
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.dividerHeight = dividerHeight;
        this.dividerColor = dividerColor;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The gap is added below each item, including the last one.
        outRect.set(0, 0, 0, this.dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Drawing happens in onDraw, so the strips are painted beneath the item views.
        canvas.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            if (childAt != null) {
                this.dividerPaint.setColor(Color.parseColor("#ffffff"));
                // White goes across the full child width first, then the coloured bar is drawn
                // over it. For example, with left 0, right 1080 and margins 32 and 16, the bar
                // spans 32 to 1064 and both ends stay white.
                canvas.drawRect(childAt.getLeft(), childAt.getBottom(), childAt.getRight(), childAt.getBottom() + this.dividerHeight, this.dividerPaint);
                this.dividerPaint.setColor(this.dividerColor);
                canvas.drawRect(childAt.getLeft() + this.startMargin, childAt.getBottom(), childAt.getRight() - this.endMargin, childAt.getBottom() + this.dividerHeight, this.dividerPaint);
            }
        }
        canvas.restore();
    }
}
