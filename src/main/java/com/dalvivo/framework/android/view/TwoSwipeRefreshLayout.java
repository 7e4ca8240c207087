/*
 * Narrows the parent's swipeable-children setup to exactly two children, given either as ids or as
 * views wrapped into a two-element array. showNoData hides the child at index 0 and shows index 1,
 * and showOriginData does the reverse, so exactly one of the two is visible after either call.
 */
package com.dalvivo.framework.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * description:二个孩子的通用 下拉刷新控件
 */
public class TwoSwipeRefreshLayout extends MultiSwipeRefreshLayout {


    public TwoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public TwoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeableChildren(int view1, int view2) {
        super.setSwipeableChildren(new int[]{view1,view2});
    }
    public void setSwipeableChildren(View view1,View view2) {
        super.setSwipeableChildren(new View[]{view1,view2});
    }
    public void showNoData()
    {
        getChillren(0).setVisibility(GONE);
        getChillren(1).setVisibility(VISIBLE);
    }

    public void showOriginData()
    {
        getChillren(0).setVisibility(VISIBLE);
        getChillren(1).setVisibility(GONE);
    }
}
