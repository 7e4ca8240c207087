package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pager that the finger does not page (only setCurrentItem does): the same view as
 * com.jaldelin.dalvivo.ui.view.NoScrollViewPager, under the name the home layouts use.
 */
public class NoScrollViewPager extends com.jaldelin.dalvivo.ui.view.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
