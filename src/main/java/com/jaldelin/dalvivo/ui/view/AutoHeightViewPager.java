/*
 * A pager whose height follows the page at the current item, and whose touch paging is off until
 * setScrollable(true) is called. onMeasure measures the child at getCurrentItem and passes it to
 * measureHeight, which keeps an EXACTLY height and otherwise uses the child's height, capped under
 * AT_MOST. dispatchTouchEvent keeps the raw coordinates of the previous event and uses them to
 * tell the parent whether it may intercept the gesture. onInterceptTouchEvent and onTouchEvent
 * hand events to the pager only while scrollable is set.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 这个viewPager可以根据当前page选择高度
 */

public class AutoHeightViewPager extends ViewPager {
    public boolean scrollable = false;
    public int lastX=-1;
    public int lastY=-1;

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 测量View尺寸
     */
    public void measureView(View view){
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
    }


    /**
     * 根据当前子View计算高度
     */
    public final int measureHeight(int measureSpec, View view) {
        int result = 0;

        int hSpecMode = MeasureSpec.getMode(measureSpec);
        int hSpecSize = MeasureSpec.getSize(measureSpec);

        // For example, an exact spec of 600 px gives 600 whatever the child needs. AT_MOST 600
        // with an 800 px child gives 600, and with a 400 px child gives 400. UNSPECIFIED gives the
        // child's height, or 0 when view is null.
        if (hSpecMode == MeasureSpec.EXACTLY) {
            result = hSpecSize;
        } else {
            int childHeight = 0;
            if (view != null) {
                childHeight = view.getMeasuredHeight();
            }
            if (hSpecMode == MeasureSpec.AT_MOST) {
                result = Math.min(childHeight, hSpecSize);
            } else{
                result = childHeight;
            }
        }
        return result;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //如果想保持对View的拦截，就在down的时候就获取拦截父view的权利
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            // Only the step since the previous event is compared. When the horizontal distance is
            // at least the vertical one (a tie counts as horizontal), the parent is kept from
            // intercepting. Otherwise the parent is allowed to take a mostly vertical drag.
            case MotionEvent.ACTION_MOVE:
                int dealtX = 0;
                int dealtY = 0;
                dealtX += Math.abs(x - lastX);
                dealtY += Math.abs(y - lastY);
                if (dealtX >= dealtY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Updated on every move, so the next comparison covers one step only, not the
                // whole gesture.
                lastX = x;
                lastY = y;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // scrollable starts false, and the short circuit then skips super entirely. The pager
        // never intercepts, so its children receive the touches.
        return scrollable && super.onInterceptTouchEvent(ev);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The current child is measured with the pager's own specs so that its measured height is
        // fresh before measureHeight reads it. The width computed by super.onMeasure is kept
        // unchanged.
        View view = getChildAt(getCurrentItem());
        if (view != null) {
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int width = getMeasuredWidth();
        int height = measureHeight(heightMeasureSpec, view);
        setMeasuredDimension(width, height);

    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
