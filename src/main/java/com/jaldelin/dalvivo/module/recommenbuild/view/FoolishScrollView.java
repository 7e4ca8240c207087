/*
 * Horizontal scroll view that takes every touch for itself and holds on to the gesture. Because
 * onInterceptTouchEvent always returns true, child views never get touch events, and onTouchEvent
 * asks the parent not to steal the gesture. It also records the last vertical clamp flag from
 * overscroll in a public field that other code can read.
 */
package com.jaldelin.dalvivo.module.recommenbuild.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class FoolishScrollView extends HorizontalScrollView {
    /**
     * Mirrors the clampedY value from the latest onOverScrolled call; it stays false until the
     * first overscroll.
     */
    public boolean clampedY = false;
    public FoolishScrollView(Context context) {
        super(context);
    }

    public FoolishScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        this.clampedY = clampedY;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event sends the whole gesture to this view's onTouchEvent, so
        // taps never reach children.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // parent don't intercept touch with me
        getParent().requestDisallowInterceptTouchEvent(true);
        // The parent request is made for every event, so a vertical parent cannot take over
        // partway through a horizontal drag.
        return super.onTouchEvent(ev);
    }
}
