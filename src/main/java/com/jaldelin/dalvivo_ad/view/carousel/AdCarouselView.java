/*
 * Wraps a ViewPager2 that fills the frame, with an optional CarouselIndicator view stacked above
 * it. One page-change callback, registered in the constructor, keeps the indicator and the
 * listener in step with the selected page. Auto-turning is a self-reposting Runnable on a
 * main-looper Handler. setAutoTurning stores the interval and starts the Runnable only when the
 * view is attached, onAttachedToWindow restarts it, and onDetachedFromWindow removes it, so no
 * turn is pending while the view is detached.
 */
package com.jaldelin.dalvivo_ad.view.carousel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adindicator.CarouselIndicator;

/**
 * The ad carousel: a ViewPager2 of ad pages with an optional page indicator on top. It can turn
 * the pages itself at a fixed interval (back to the first after the last) and tells a listener
 * which page is shown. Set up through app.ad.CarouselBuilder.
 */
public class AdCarouselView extends FrameLayout {

    /** Told the page shown: index is the pager's item, position the ad's place in the list. */
    public interface OnPagerChangeListener {
        void onPageChanged(int index, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CarouselIndicator indicator;
    private OnPagerChangeListener pagerChangeListener;
    /**
     * Zero or less means no auto-turning. turnPage reads this value again each time it reposts, so
     * a new interval takes effect from the next post.
     */
    private long autoTurningInterval;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // Wraps around with modulo: with 4 items, item 3 goes to (3 + 1) % 4 = 0,
                // animated. With zero or one item nothing turns, but the Runnable still reposts
                // and reads the item count again each time, so turning starts once the adapter
                // holds two items.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            handler.postDelayed(this, autoTurningInterval);
        }
    };

    public AdCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public AdCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The only place the indicator and the listener learn of page changes, from a swipe or
        // from turnPage's setCurrentItem. Both listener arguments receive the same pager position.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
                if (pagerChangeListener != null) {
                    pagerChangeListener.onPageChanged(position, position);
                }
            }
        });
    }

    public void setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        viewPager.setAdapter(adapter);
        // The indicator count is read once, at this call, from the adapter's current item count.
        if (indicator != null) {
            indicator.setCount(adapter == null ? 0 : adapter.getItemCount());
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        viewPager.addItemDecoration(decoration);
    }

    public void setPageTransformer(ViewPager2.PageTransformer transformer) {
        viewPager.setPageTransformer(transformer);
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    /** Replaces the indicator; null removes it. */
    public void setIndicator(@Nullable CarouselIndicator indicator) {
        // The old indicator's view is removed before the new one is stored. A new view that
        // already has a parent is not added here, since addView throws for a child that already
        // has a parent.
        if (this.indicator != null && this.indicator.getView() != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null && indicator.getView() != null) {
            if (indicator.getView().getParent() == null) {
                addView(indicator.getView());
            }
            // Syncs the new indicator to the current item count (0 without an adapter) and to the
            // current item, so it is correct even when set after setAdapter.
            RecyclerView.Adapter adapter = viewPager.getAdapter();
            indicator.setCount(adapter == null ? 0 : adapter.getItemCount());
            indicator.setCurrent(viewPager.getCurrentItem());
        }
    }

    /** Turns to the next page every intervalMillis while the view is attached. */
    public void setAutoTurning(long intervalMillis) {
        this.autoTurningInterval = intervalMillis;
        // Removing first leaves at most one pending turn, whatever the old interval was. A
        // non-positive interval only stops turning. When the view is not attached,
        // onAttachedToWindow starts the turning later with the stored interval.
        handler.removeCallbacks(turnPage);
        if (intervalMillis > 0 && isAttachedToWindow()) {
            handler.postDelayed(turnPage, intervalMillis);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoTurningInterval > 0) {
            // Removing before posting keeps a single pending turn, so the page never advances
            // twice in one interval.
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, autoTurningInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Turning stops while the view is detached. The interval is kept, so the next attach
        // resumes it.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
