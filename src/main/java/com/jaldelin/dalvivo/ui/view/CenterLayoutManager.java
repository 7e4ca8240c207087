/*
 * A linear layout manager whose smooth scrolls bring the target item to the middle of the list
 * rather than just into view. smoothScrollToPosition starts a CenterSmoothScroller for the
 * requested position. The scroller computes the offset between the centers of the item and the
 * visible area, and moves at a fixed time per pixel scaled by the screen density.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds to scroll one inch. Dividing by densityDpi gives milliseconds per pixel, for
     * example 120 / 480 = 0.25 ms per pixel.
     */
    public static final float SPEED_FACTOR = 120f;

    public CenterLayoutManager(Context context) {
        super(context);
    }


    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    public CenterLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the distance from the view's center to the box's center, ignoring
            // snapPreference. For example, a box of 0..1000 and a view at 100..300 give 500 - 200
            // = 300. Integer halving drops odd pixels.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return SPEED_FACTOR / displayMetrics.densityDpi;
        }

    }

}
