package com.jaldelin.dalvivo.view.Calendar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns the price calendar's list into pages one list-height tall (one month each): it passes
 * every scroll step on, tells when the page changes, snaps to the nearest page when the list comes
 * to rest, and scrolls to a given page.
 */
public class CalendarScrollHelper {

    /**
     * Told the new page (month index) when it changes.
     */
    public interface CalendarScrollListener {
        void onMonthChanged(int month);
    }

    /**
     * Told each scroll step and the new page (month index).
     */
    public interface OnScrolledListener {
        void onScrollBy(int dy);

        void onMonthChanged(int month);
    }

    public RecyclerView recyclerView;
    public CalendarScrollListener scrollListener;
    public OnScrolledListener onScrolledListener;
    /**
     * Pixels the list has scrolled from its top.
     */
    public int offsetY;
    public int currentPage;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        offsetY = 0;
        currentPage = 0;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                offsetY += dy;
                if (onScrolledListener != null) {
                    onScrolledListener.onScrollBy(dy);
                }
                int pageHeight = rv.getHeight();
                if (pageHeight <= 0) {
                    return;
                }
                int page = Math.round(offsetY / (float) pageHeight);
                if (page != currentPage) {
                    currentPage = page;
                    if (scrollListener != null) {
                        scrollListener.onMonthChanged(page);
                    }
                    if (onScrolledListener != null) {
                        onScrolledListener.onMonthChanged(page);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pageHeight = rv.getHeight();
                    if (pageHeight <= 0) {
                        return;
                    }
                    int target = Math.min(currentPage, Math.max(getPageCount() - 1, 0)) * pageHeight;
                    if (target != offsetY && rv.canScrollVertically(target > offsetY ? 1 : -1)) {
                        rv.smoothScrollBy(0, target - offsetY);
                    }
                }
            }
        });
    }

    public void setScrollListener(CalendarScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnScrolledListener(OnScrolledListener listener) {
        this.onScrolledListener = listener;
    }

    /**
     * Pages the whole list fills; 0 before the list has been laid out.
     */
    public int getPageCount() {
        if (recyclerView == null || recyclerView.getHeight() <= 0) {
            return 0;
        }
        int range = recyclerView.computeVerticalScrollRange();
        int height = recyclerView.getHeight();
        return (range + height - 1) / height;
    }

    public void scrollToPosition(int page) {
        if (recyclerView == null) {
            return;
        }
        int target = page * recyclerView.getHeight();
        recyclerView.smoothScrollBy(0, target - offsetY);
    }
}
