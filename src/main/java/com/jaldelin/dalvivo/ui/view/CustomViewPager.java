/*
 * A ViewPager whose touch paging can be switched off with setScanScroll. While scrollable is
 * false, the pager neither intercepts nor handles touch events, so its children receive them and
 * swipes do not change pages. scrollable starts true.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean scrollable = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    // 控制是否拦截触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When scrollable is false, super is skipped entirely, so the pager's drag handling sees
        // none of the gesture.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    // 控制是否处理触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }


    /**
     * 设置是否可以滑动
     */
    public void setScanScroll(boolean scrollable) {
        this.scrollable = scrollable;
    }


}
