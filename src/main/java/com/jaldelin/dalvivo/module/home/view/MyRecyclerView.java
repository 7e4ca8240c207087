package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list inside the home bottom sheet (CustomBottomScrollView). The sheet takes every drag for
 * itself; this list keeps the drag only while the sheet is fully open, and gives it back to the
 * sheet when the finger pulls down with the list already at its top.
 */
public class MyRecyclerView extends RecyclerView {

    private CustomBottomScrollView scrollView;
    private float lastRawY;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollView(CustomBottomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (scrollView != null && parent != null) {
            boolean open = scrollView.getState() == CustomBottomScrollView.ScrollState.all;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawY = ev.getRawY();
                    parent.requestDisallowInterceptTouchEvent(open);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getRawY() - lastRawY;
                    lastRawY = ev.getRawY();
                    boolean pullDownAtTop = dy > 0 && !canScrollVertically(-1);
                    parent.requestDisallowInterceptTouchEvent(open && !pullDownAtTop);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
