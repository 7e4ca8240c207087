/*
 * Setting an adapter moves the single DataSetObserver from the old adapter to the new one, then
 * rebuilds every child from getView. Later data changes rebuild the children through the same
 * observer. onMeasure and onLayout walk the visible children with their margins using the same
 * line-breaking rule, so the measured height matches where children are placed. A child starts a
 * new line when it would overflow and the current line already holds something.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A flow of tag views taken from a ListAdapter: left to right, wrapping to a new line when the
 * width is used up. The tags are rebuilt whenever the adapter's data changes.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private int displayMode;
    /**
     * A single observer instance is kept so setAdapter can unregister it from the previous
     * adapter. Both a change and an invalidation rebuild all tag views.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How the tags are shown; 0 is the plain flow. */
    public void setDefaultDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        requestLayout();
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops a replaced adapter from still rebuilding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // This also runs for a null adapter, which leaves the layout with no tags.
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convertView is passed, so each reload asks the adapter for fresh views, one per
            // item in getCount.
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // UNSPECIFIED sets no width limit, so every child stays on one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check lets a child wider than the available space sit alone on its
            // own line, instead of leaving an empty line before it. Example: with 300 available
            // and children 120, 120 and 100, the first line reaches 240. The third child would
            // make 340, so height gains the first line's height and that child starts line two.
            if (lineWidth > 0 && lineWidth + childWidth > available) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // This adds the last line, which the loop never closes. With no visible children, height
        // stays 0 and only the padding counts.
        height += lineHeight;
        // EXACTLY keeps the given width. Otherwise the widest line plus horizontal padding is
        // used, and resolveSize clamps it to any AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // l and r are relative to the parent, so r - l is this view's own width, and the right
        // edge is taken inside the padding.
        int right = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap rule as onMeasure, tested against the laid-out width, so
            // children fall onto the lines whose heights were measured.
            if (left > getPaddingLeft() && left + childWidth > right) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot; childWidth includes both margins so the
            // next child starts after them.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Other parameter types fail this check, so addView converts them through
        // generateLayoutParams(LayoutParams). This keeps the MarginLayoutParams casts in onMeasure
        // and onLayout valid.
        return p instanceof MarginLayoutParams;
    }
}
