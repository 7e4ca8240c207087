/*
 * Makes a ViewPager whose swipe paging is off unless setScrollable(true); when it is off,
 * interception and touch handling return false. dispatchTouchEvent still tracks raw coordinates.
 * It asks the parent not to intercept on DOWN and on mostly horizontal moves, and lets the parent
 * intercept on mostly vertical ones. Pages can still be changed from code.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public boolean scrollable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set to -1 until the first DOWN records the start point.
     */
    public int lastRawX = -1;
    public int lastRawY = -1 ;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int currentRawX = (int) ev.getRawX();
        int currentRawY = (int) ev.getRawY();
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                // Ties count as horizontal, so a diagonal move still keeps the parent from
                // intercepting; the first move of a gesture measures from its DOWN point.
                int disX = Math.abs(currentRawX - lastRawX) + 0;
                int disY = Math.abs(currentRawY - lastRawY) + 0;
                // Example: previous point (100, 200), current point (130, 210), so disX 30 ≥ disY
                // 10 and the parent is kept from intercepting.
                if (disX >= disY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Stores the current point so the next MOVE measures from here rather than from
                // DOWN.
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_DOWN:
                lastRawX = currentRawX;
                lastRawY = currentRawY;
                getParent().requestDisallowInterceptTouchEvent(true); //DOWN的时候需要禁止掉对父view的拦截,否则就会收不到MOVE和UP事件
                break;
        }
        // The event still goes down to the pager and its pages either way.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // When scrollable is false, && skips super, so ViewPager never sees the gesture and
        // children keep their touches.
        return scrollable && super.onInterceptTouchEvent(arg0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
