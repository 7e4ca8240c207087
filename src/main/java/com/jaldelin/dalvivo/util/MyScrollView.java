/*
 * Makes a ScrollView whose first child can be dragged past the top or bottom edge and then springs
 * back. onFinishInflate picks up that child, and onTouchEvent passes each event to handleTouch
 * before the normal ScrollView scrolling. On a move at an edge, the first call saves the child's
 * layout bounds in originalRect, and later moves shift the child by a quarter of the finger
 * movement. On up or cancel, resetPosition animates back and restores those bounds. An empty
 * originalRect is the shared marker for no drag in progress.
 */
package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 可以回弹的ScrollView
 */
public class MyScrollView extends ScrollView {
    public static final int SCROLL_DIVISOR = 4;
    /**
     * First child, captured after inflation; it stays null when the view has no children, and
     * touch handling then falls back to plain ScrollView behavior.
     */
    public View contentView;

    /**
     * Y of the previous DOWN or MOVE event, so each MOVE measures only the step since the last
     * event.
     */
    public float lastY;

    /**
     * Child bounds saved when an edge drag starts; empty means there is nothing to restore.
     */
    public Rect originalRect = new Rect();

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.onTouchEvent(ev);
        }
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    /**恢复原始位置
     */
    public void resetPosition() {
        // Requires contentView to be non-null; it is only reached from handleTouch, which runs
        // only when a child exists.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        translateAnimation.setDuration(200);
        contentView.startAnimation(translateAnimation);
        // The bounds are restored at once while the 200 ms animation runs; clearing the rect
        // afterwards lets the next edge drag save fresh bounds.
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    /**处理Touch事件
     * @param ev Touch事件
     */
    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaMove = lastY - ev.getY();
                // The cast binds before the division, so the float delta is truncated and then
                // integer-divided: a finger move from 100 to 80 gives delta 20 and offset 5,
                // shifting the child up 5 px, while a delta of 3.9 gives 0.
                int offset = (int) deltaMove / SCROLL_DIVISOR;

                lastY = ev.getY();
                if (isAtScrollEdge()) {
                    // The first move at an edge only records the bounds, so shifting starts on the
                    // following move.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    } else {
                        int newTop = contentView.getTop() - offset;
                        contentView.layout(contentView.getLeft(), newTop, contentView.getRight(),
                                contentView.getBottom() - offset);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hasSavedRect()) {
                    // 开始回缩
                    resetPosition();
                }
                break;
            default:
                break;
        }
    }

    /**保存了原始位置事件
     * @return true 保存了
     */
    public boolean hasSavedRect() {
        return !originalRect.isEmpty();
    }

    /**在边缘位置
     * @return true 在边缘
     */
    public boolean isAtScrollEdge() {
        // Maximum scroll offset, e.g. content 1500 px in a 1000 px view gives 500; matching it
        // means the bottom and 0 means the top. When the content is shorter than the view this is
        // negative, and only the top case can match.
        int scrollY = contentView.getMeasuredHeight() - getHeight();
        int curScrollY = getScrollY();
        if (curScrollY == 0 || curScrollY == scrollY) {
            return true;
        } else
            return false;
    }

}
