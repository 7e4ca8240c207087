package com.jaldelin.dalvivo.module.appointment.fragment;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid of the recommended cars, laid out at its full height inside the page: the page
 * scrolls, the grid itself does not.
 */
public class ExpandStaggeredManager extends StaggeredGridLayoutManager {

    public ExpandStaggeredManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
