package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh container of the coupon and card lists: androidx's SwipeRefreshLayout.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
