/*
 * Lets the children of a LinearLayout be dragged by touch using ViewDragHelper. The constructor
 * builds the helper with a callback that accepts any child and clamps each proposed position so
 * the child stays inside the layout's bounds. It also reports drag ranges, so clickable children
 * can still be dragged. onInterceptTouchEvent and onTouchEvent pass every event to the helper.
 * computeScroll keeps redrawing while the helper reports it is still settling.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

/**
 * 自定义可拖动的热区
 *  通过ViewDragHelper实现
 */

public class MyDragLinearLayout extends LinearLayout {
    public ViewDragHelper dragHelper;

    public MyDragLinearLayout(Context context) {
        this(context, null);
    }

    public MyDragLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDragLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            public int capturedLeft;
            public int capturedTop;
            /**
             * 是否可以拖动
             * return true：可以拖动
             */
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Every child can be captured, by any pointer.
                return true;
            }

            /**
             * 手指初次捕获 view 时，记录 view 的位置
             */
            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                capturedLeft = capturedChild.getLeft();
                capturedTop = capturedChild.getTop();
            }

            /**
             * 处理水平方向上的拖动
             * 重写此方法来支持水平方向的拖动
             * left 表示建议的移动的x
             * dx 变化量
             */
            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {

                // Clamps left to [0, layout width − child width]. With a 1080 px layout and a 200
                // px child, a proposed 950 becomes 880 and a proposed −30 becomes 0.
                if (left > getWidth() - child.getMeasuredWidth()) {
                    left = getWidth() - child.getMeasuredWidth();
                } else if (left < 0) {
                    left = 0;
                }
                return left;
            }

            /**
             * 处理竖直方向上的拖动
             */
            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {

                // The same clamp applied vertically. With a 1920 px layout and a 300 px child, top
                // stays within [0, 1620].
                if (top > getHeight() - child.getMeasuredHeight()) {
                    top = getHeight() - child.getMeasuredHeight();
                } else if (top < 0) {
                    top = 0;
                }
                return top;
            }

            /**
             * 子 view 可拖动的范围，大于0时子 view 可点击的情况下也能被拖动
             */
            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // Free horizontal travel in pixels, e.g. 1080 − 200 = 880; a value above 0 lets
                // the helper start a drag even when the child would take the click.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                // Free vertical travel, computed the same way as the horizontal range.
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

        });
    }

    @Override
    public void computeScroll() {
        // While continueSettling(true) returns true, invalidate causes another draw, which calls
        // computeScroll again until the motion ends.
        if (dragHelper != null) {
            //如果继续移动控件
            if (dragHelper.continueSettling(true)) {
                //刷新自身界面
                invalidate();
            }
        }
    }

    /**
     * 拦截事件，调用ViewDragHelper.shouldInterceptTouchEvent()
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The helper decides whether a gesture becomes a drag; once it does, the layout takes the
        // events from the child.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    /**
     * 处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true consumes DOWN even on empty space, so the helper keeps receiving the
        // later MOVE and UP events of that gesture.
        return true;
    }
}
