/*
 * Badge view that keeps itself at least as wide as it is tall: narrow content becomes a square,
 * and wider content gets fixed side padding.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jaldelin.dalvivo.view.tablayout.widget.MsgView;

import app.common.DisplayUtils;

public class PointView extends MsgView {

    public PointView(Context context) {
        super(context);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Narrower than tall: the width is raised to the height and the difference is split as
        // side padding. Content 20 wide and 30 tall gives 30 by 30 with 5 on each side. Equal
        // sides leave the measurement as it is.
        if (width < height) {
            setMeasuredDimension(height, height);
            int padding = (height - width) / 2;
            setPadding(padding, 0, padding, 0);
        } else if (width > height) {
            // Wider than tall: the current side padding is replaced by DisplayUtils.dpToPxInt(5)
            // on each side. With 40 measured, no padding and a result of 10, the width becomes 40
            // + 20 = 60, and a later pass with that padding gives 60 again.
            int padding = DisplayUtils.dpToPxInt(5);
            setMeasuredDimension(width - getPaddingLeft() - getPaddingRight() + 2 * padding, height);
            setPadding(padding, 0, padding, 0);
        }
    }
}
