/*
 * Builds one centred text tab per adapter page inside a horizontally scrolling strip and keeps it
 * in step with a ViewPager. setViewPager rebuilds the tabs and registers the private PageListener.
 * On each page selection, PageListener recolours the tabs, moves the underline and smooth-scrolls
 * the chosen tab to the middle, then passes the event on. TabStrip holds the tabs and the selected
 * index and draws the underline itself. The tabs are built only in setViewPager, so a change in
 * the adapter's count or titles shows only after calling it again.
 */
package com.jaldelin.dalvivo.view.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs for a ViewPager: one title per page, a line under the selected one.
 * Tapping a tab shows its page; the selected tab is scrolled into view. The pager's page events
 * go on to the listener set with setOnPageChangeListener, and scrolling of the row to the
 * OnScrollChangeListener.
 */
public class SmartTabLayout extends HorizontalScrollView {

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t);
    }

    /**
     * Shared by the tab text and by the underline paint in TabStrip.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Outside listener; it hears each page event after the tabs have been updated, and may be
     * null.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * A single instance, so setViewPager can remove from the previous pager exactly the listener
     * it added there.
     */
    private final PageListener pageListener = new PageListener();
    private OnScrollChangeListener scrollChangeListener;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the view's width when the tabs together are narrower
        // than the view.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        // The strip matches the layout's height, so the underline drawn at the strip's bottom sits
        // on the layout's bottom edge.
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    /**
     * Detaches from the previous pager first, so that pager no longer drives these tabs; a null
     * pager, or one without an adapter, leaves an empty strip.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        // Old tabs are removed even when the new pager is null, so no stale titles remain.
        tabStrip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp in pixels for this screen, e.g. 24 px at density 2, used as left and right padding
        // of each tab.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(adapter.getPageTitle(i));
            // A final copy per loop pass, so each click listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so the click goes to whichever pager is
                    // attached then.
                    SmartTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The first selection matches the pager's current page; nothing scrolls here, so the tab
        // is not centred until the first page change.
        tabStrip.select(viewPager.getCurrentItem());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t);
        }
    }

    /**
     * Scroll x is the tab's left edge minus half the spare width. E.g. tab left 400, width 100,
     * view 300 wide: 400 - (300 - 100) / 2 = 300, so the tab shows at 100..200, centred.
     * smoothScrollTo keeps the value within the scrollable range, so the end tabs stop at the
     * edges.
     */
    private void scrollToTab(int position) {
        View tab = tabStrip.getChildAt(position);
        // A position with no tab gives null, and nothing scrolls.
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Tabs are restyled and scrolled before the outside listener is told.
            tabStrip.select(position);
            scrollToTab(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private static class TabStrip extends LinearLayout {

        private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float indicatorHeight;
        /**
         * Index of the underlined tab; if it has no child, onDraw draws nothing.
         */
        private int selected;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // A LinearLayout skips onDraw by default; without this the underline would never be
            // drawn.
            setWillNotDraw(false);
            // 3 dp in pixels.
            indicatorHeight = 3 * context.getResources().getDisplayMetrics().density;
            indicatorPaint.setColor(SELECTED_COLOR);
        }

        /**
         * Only recolours and redraws; centring the tab is left to scrollToTab.
         */
        void select(int position) {
            selected = position;
            for (int i = 0; i < getChildCount(); i++) {
                ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(selected);
            if (tab == null) {
                return;
            }
            // The line is half the tab's width, centred under it: a tab from 100 to 300 gives
            // centre 200 and half 50, so 150..250, indicatorHeight tall at the bottom.
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            float half = tab.getWidth() / 4f;
            canvas.drawRect(center - half, getHeight() - indicatorHeight, center + half, getHeight(), indicatorPaint);
        }
    }
}
