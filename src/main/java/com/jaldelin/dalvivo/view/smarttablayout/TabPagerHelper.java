/*
 * Swaps a ViewPager's private scroller, through reflection, for one that ignores the duration the
 * pager asks for and always uses this helper's duration with a decelerating curve. The scroller is
 * an inner class, so it reads the duration field on every scroll. If the field can't be found or
 * set, the stack trace is printed and the pager keeps its own scroller.
 */
package com.jaldelin.dalvivo.view.smarttablayout;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Slows down a ViewPager's page change to the given duration, by giving the pager a Scroller
 * that always takes that long.
 */
public class TabPagerHelper {

    private final Context context;
    /**
     * In milliseconds; since it is read at each scroll, setDuration also works after attach.
     */
    private int duration = 250;

    public TabPagerHelper(Context context) {
        this.context = context;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void attach(ViewPager viewPager) {
        try {
            // The pager's private scroller field, looked up by name.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedDurationScroller(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class FixedDurationScroller extends Scroller {

        FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
