/*
 * Draws group-name bands over a vertical RecyclerView, configured through Builder. getItemOffsets
 * reserves height pixels above each item whose non-empty group name differs from the item before
 * it. onDrawOver paints into those gaps after the items are drawn, so the bands sit on top. The
 * first visible child, when it has a name, also gets a band pinned to the top edge. That band is
 * pushed up only while the child is its group's last item and the child's bottom rises above the
 * band's bottom.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section headers for a vertical list: a band of the given height, with the group name, above
 * the first item of each group (an item whose group name differs from the one before). The band
 * of the group at the top stays pinned until the next group's band pushes it up.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Receives adapter positions; nameAt never passes it a negative one.
     */
    private final GroupNameProvider provider;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int textOffset;
    private final Paint.Align align;

    protected SectionDecoration(Builder builder) {
        this.provider = builder.provider;
        this.height = builder.height;
        this.textOffset = builder.textOffset;
        this.align = builder.align;
        backgroundPaint.setColor(builder.backgroundColor);
        textPaint.setColor(builder.textColor);
        textPaint.setTextSize(builder.textSize);
        if (builder.typeface != null) {
            textPaint.setTypeface(builder.typeface);
        }
        // Text alignment makes the drawText x the left end, centre or right end of the name;
        // drawBand picks x to match.
        textPaint.setTextAlign(builder.align);
    }

    private String nameAt(int position) {
        return position < 0 ? null : provider.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        return !TextUtils.equals(nameAt(position - 1), nameAt(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child without a settled adapter position (NO_POSITION) and an item without a name get
        // no gap.
        if (position != RecyclerView.NO_POSITION && !TextUtils.isEmpty(nameAt(position)) && isFirstInGroup(position)) {
            outRect.top = height;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = nameAt(position);
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (i == 0) {
                // the pinned band of the group at the top, pushed up by the next group's band
                int bottom = Math.max(height, child.getTop());
                // Example: height 40, child top -10, bottom 30, next item in another group. bottom
                // starts at max(40, -10) = 40, then drops to 30, so the band spans -10..30 and
                // slides off with the child. With a child bottom of 50 it stays at 0..40.
                int next = position + 1;
                // Bounding by the item count keeps the provider from being asked past the last
                // item.
                if (next < state.getItemCount() && !TextUtils.equals(name, nameAt(next)) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawBand(c, left, right, bottom - height, bottom, name);
            } else if (isFirstInGroup(position)) {
                // Later children that start a group get their band in the reserved gap above them.
                drawBand(c, left, right, child.getTop() - height, child.getTop(), name);
            }
        }
    }

    private void drawBand(Canvas c, int left, int right, int top, int bottom, String name) {
        c.drawRect(left, top, right, bottom, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Both callers pass a band exactly height tall, so centring on height with the font
        // metrics centres the name in the band.
        float baseline = top + (height - metrics.bottom - metrics.top) / 2f;
        float x;
        if (align == Paint.Align.CENTER) {
            x = (left + right) / 2f;
        } else if (align == Paint.Align.RIGHT) {
            // Left and right alignment keep textOffset from the band's edge; centre alignment
            // ignores it.
            x = right - textOffset;
        } else {
            x = left + textOffset;
        }
        c.drawText(name, x, baseline, textPaint);
    }

    public static class Builder {
        private final GroupNameProvider provider;
        private int backgroundColor;
        private int height;
        private int textColor;
        private Typeface typeface;
        private int textSize;
        private int textOffset;
        /**
         * Colours, height, text size and offset left unset stay 0. A null typeface keeps the
         * paint's default.
         */
        private Paint.Align align = Paint.Align.LEFT;

        private Builder(GroupNameProvider provider) {
            this.provider = provider;
        }

        public static Builder init(GroupNameProvider provider) {
            return new Builder(provider);
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** The gap between the band's edge and a left or right aligned name. */
        public Builder setTextOffset(int textOffset) {
            this.textOffset = textOffset;
            return this;
        }

        public Builder setAlign(Paint.Align align) {
            this.align = align;
            return this;
        }

        public SectionDecoration build() {
            return new SectionDecoration(this);
        }
    }
}
