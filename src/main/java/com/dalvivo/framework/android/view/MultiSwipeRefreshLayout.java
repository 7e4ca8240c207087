/*
 * Lets a pull start a refresh only when none of the configured children that are shown can still
 * scroll up. Children are given as views or as ids, and each setter discards the other form; ids
 * are resolved through findViewById on first use and cached. With no children configured, the
 * default SwipeRefreshLayout check applies.
 */
package com.dalvivo.framework.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新控件，可下拉的内容是指定的几个子 View：其中显示着的那个还能向上滚时不触发刷新
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {
    private View[] swipeableChildren;
    private int[] swipeableChildrenIds;

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 按 id 指定可下拉的子 View，布局加载后才能找到 */
    public void setSwipeableChildren(int... ids) {
        this.swipeableChildrenIds = ids;
        this.swipeableChildren = null;
    }

    public void setSwipeableChildren(View... views) {
        this.swipeableChildren = views;
        this.swipeableChildrenIds = null;
    }

    /** 第 index 个可下拉的子 View */
    public View getChillren(int index) {
        // Ids are looked up once and cached, so this must run after the children are in the
        // hierarchy; ids not found stay cached as null.
        if (swipeableChildren == null && swipeableChildrenIds != null) {
            View[] views = new View[swipeableChildrenIds.length];
            for (int i = 0; i < swipeableChildrenIds.length; i++) {
                views[i] = findViewById(swipeableChildrenIds[i]);
            }
            swipeableChildren = views;
        }
        return swipeableChildren == null ? null : swipeableChildren[index];
    }

    @Override
    public boolean canChildScrollUp() {
        int count = swipeableChildren != null ? swipeableChildren.length
                : swipeableChildrenIds != null ? swipeableChildrenIds.length : 0;
        if (count == 0) {
            return super.canChildScrollUp();
        }
        for (int i = 0; i < count; i++) {
            View view = getChillren(i);
            // Hidden children are skipped, so only a shown child decides; canScrollVertically(-1)
            // asks whether it can still scroll toward its top.
            if (view != null && view.isShown() && view.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }
}
