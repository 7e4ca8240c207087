/*
 * Wraps a ViewPager that fills this frame and feeds it from a classic list Adapter through the
 * inner FlowPagerAdapter. Data changes reach the pager through a DataSetObserver registered on the
 * current adapter. Page selections become onSwitched calls that carry the page view, found by its
 * position tag. Setting a new adapter first unregisters the observer from the old one.
 */
package com.jaldelin.dalvivo.ui.view.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the views of an Adapter side by side; a swipe moves to the next one and the
 * listener is told which view and position are now shown. The side buffer is how many views
 * are kept around the shown one.
 */
public class ViewFlow extends FrameLayout {

    public interface OnViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private final ViewPager viewPager;
    private Adapter adapter;
    private OnViewSwitchListener switchListener;
    /**
     * Passes changes in the list Adapter on to the pager; because getItemPosition returns
     * POSITION_NONE, each change rebuilds every page.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyDataSetChanged();
            }
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifySwitched(position);
            }
        });
    }

    public void setmSideBuffer(int sideBuffer) {
        // At least one page is kept on each side of the shown one, so 0 or a negative buffer
        // becomes 1; a buffer of 3 keeps three pages on each side.
        viewPager.setOffscreenPageLimit(Math.max(1, sideBuffer));
    }

    public int getSelectedItemPosition() {
        return viewPager.getCurrentItem();
    }

    public void setOnViewSwitchListener(OnViewSwitchListener listener) {
        this.switchListener = listener;
    }

    public void setAdapter(Adapter adapter, int initialPosition) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        viewPager.setAdapter(new FlowPagerAdapter());
        // The initial position is applied only when it is a valid index, and the jump is not
        // animated; when it is out of range the pager stays on page 0.
        if (adapter != null && initialPosition >= 0 && initialPosition < adapter.getCount()) {
            viewPager.setCurrentItem(initialPosition, false);
        }
    }

    private void notifySwitched(int position) {
        // A position at or past the end of the adapter, for example after the list has shrunk, is
        // ignored.
        if (switchListener == null || adapter == null || position >= adapter.getCount()) {
            return;
        }
        View shown = null;
        // Searches the pager's children for the tag set in instantiateItem. If that page is not
        // attached, shown stays null and the listener gets null along with the position. If
        // several children carry the same tag, the last one wins.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (Integer.valueOf(position).equals(child.getTag())) {
                shown = child;
            }
        }
        switchListener.onSwitched(shown, position);
    }

    private class FlowPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page on
            // notifyDataSetChanged, so no page keeps a view built from old data.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // No convertView is passed, so each page view is created fresh; the tag records the
            // position that notifySwitched looks for.
            View view = adapter.getView(position, null, container);
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
