/*
 * Draws a divider drawable between RecyclerView items and reserves room for it through item
 * offsets. getItemOffsets adds the drawable's intrinsic height below each item (VERTICAL) or its
 * intrinsic width to the right (HORIZONTAL). onDraw then paints the drawable into that gap by
 * calling drawVertical or drawHorizontal, which ask shouldDrawDivider about each visible child.
 * The drawMode field picks which adapter positions get a painted divider, and tempRect is scratch
 * space shared by both draw paths.
 */
package app.common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * 垂直线性列表分隔符
 */

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    /**
     * Current orientation. Either {@link #HORIZONTAL} or {@link #VERTICAL}.
     */
    public int orientation;

    public static final String TAG = "DividerItem";

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * Equal to the LinearLayout constants, so an orientation taken from a LinearLayoutManager can
     * be passed straight in.
     */
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public static final int VERTICAL = LinearLayout.VERTICAL;
    /**
     * Drawable to be used as the divider.
     */
    public Drawable divider;

    /**
     * Defines which dividers to draw.
     */
    public DividerPosition drawMode = DividerPosition.ALL;

    /**
     * Reused for each child's decorated bounds so drawing allocates no Rect per child per frame;
     * both draw methods overwrite it before reading it.
     */
    public final Rect tempRect = new Rect();


    /**
     * Starts with R.drawable.divider loaded through ResourceUtils; setOrientation throws
     * IllegalArgumentException for any value other than HORIZONTAL or VERTICAL.
     */
    public DividerItemDecoration2(int orientation) {
        setDrawable(ResourceUtils.getDrawable(R.drawable.divider));
        setOrientation(orientation);
        setDrawMode(DividerPosition.ALL);

    }

    public DividerItemDecoration2(int orientation, DividerPosition drawMode) {
        this(orientation);
        // A null mode leaves the ALL already set by the other constructor.
        if (null != drawMode) {
            setDrawMode(drawMode);
        }
    }

    /**
     * Decides by adapter position, not child index. With 5 items, MIDDLE paints for positions 0 to
     * 3 and skips 4, END paints only for 4, and ALL or NONE fall through to true; NONE is filtered
     * out earlier in onDraw.
     */
    public final boolean shouldDrawDivider(final RecyclerView parent, final View child) {
        int pos = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter().getItemCount();

        switch (drawMode) {
            case MIDDLE:
                if (pos == count - 1)
                    return false;
                break;
            case END:
                if (pos != count - 1)
                    return false;
                break;
        }
        return true;
    }

    /**
     * Sets which dividers will be drawn.
     */
    public void setDrawMode(DividerPosition drawMode) {
        this.drawMode = drawMode;
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();
        final int top;
        final int bottom;
        // With clipToPadding the divider spans only the padded area and the canvas is clipped so
        // nothing paints into the padding; otherwise it runs the full parent height.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            if (shouldDrawDivider(parent, child)) {
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, tempRect);
                // Adding the translation keeps the divider attached to a child that is moving in
                // an item animation; the divider fills the last intrinsicWidth pixels of the
                // decorated bounds, which is the offset added in getItemOffsets.
                final int right = tempRect.right + Math.round(child.getTranslationX());
                final int left = right - divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        c.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(),
                    right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        // shouldDrawDivider decides which children get a divider
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);

            if (shouldDrawDivider(parent, child)) {
                parent.getDecoratedBoundsWithMargins(child, tempRect);
                // Bottom edge of the decorated bounds; for example, bounds bottom 300,
                // translationY 0 and a 2px drawable give a divider from 298 to 300, exactly the
                // gap getItemOffsets reserved.
                final int bottom = tempRect.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // The offsets match where the draw methods paint: below each item for VERTICAL, to its
        // right otherwise.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());

        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no bounds to measure; a null drawable or the NONE
        // mode leaves nothing to paint.
        if (parent.getLayoutManager() == null || divider == null || drawMode == DividerPosition.NONE) {
            return;
        }

        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Sets the {@link Drawable} for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        // @NonNull is only an annotation, so a null is rejected here at runtime.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    /**
     * Sets the orientation for this divider.
     *
     * @param orientation {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    /**
     * NONE paints nothing, MIDDLE skips the last item, END paints only under the last item, and
     * ALL paints under every item.
     */
    public enum DividerPosition {
        NONE,
        MIDDLE,
        END,
        ALL
    }
}
