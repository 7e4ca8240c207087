package com.jaldelin.dalvivo.module.exchange.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children on top of one another over the full bounds, except the second child, which is
 * squeezed into a horizontal band.
 */
public class CustomExchangeTipView extends ViewGroup {
    public CustomExchangeTipView(Context context) {
        super(context);
    }

    public CustomExchangeTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExchangeTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // 第二个子视图放在宽度的1/4到1/2之间，其余铺满
            if (i == 1){
                View view = getChildAt(i);
                // Band runs from a quarter to half of the measured width; e.g. width 400 at l=0
                // gives x 100..200. Child coordinates are relative to this view, so l and t are not added.
                view.layout(getMeasuredWidth()/4,0,getMeasuredWidth()/2,b - t);
            }else {
                View view = getChildAt(i);
                view.layout(0, 0, r - l, b - t);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before layout.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
