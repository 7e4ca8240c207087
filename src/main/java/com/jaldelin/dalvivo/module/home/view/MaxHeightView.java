/*
 * A frame layout whose measured height is capped at maxHeightPx. The cap comes from layout
 * attributes, either as a pixel dimension or as a fraction of the screen height, or from
 * setMaxHeight; a cap of 0 or less leaves measuring unchanged.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jaldelin.dalvivo.R;

import app.common.DisplayUtils;

/**
 * 可以设置最大高度的VIEW
 */

public class MaxHeightView extends FrameLayout {

    /**
     * -1 marks "no cap" for both fields.
     */
    public static final float DEFAULT_MAX_HEIGHT_DP = -1;
    public static final float DEFAULT_MAX_HEIGHT_PX = -1;


    public float maxHeightDp = DEFAULT_MAX_HEIGHT_DP;
    public float maxHeightPx = DEFAULT_MAX_HEIGHT_PX;


    public MaxHeightView(Context context) {
        super(context);
        convertMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        convertMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        convertMaxHeight();
    }


    // maxHeightDp is taken as a fraction of the screen height
    public final void convertMaxHeight() {
        // Runs after readAttributes, so a non-negative fraction replaces any dimension that was
        // read; for example, 0.5 with a screen height of 2000 gives 1000 px.
        if (maxHeightDp >= 0) {
            maxHeightPx = maxHeightDp * DisplayUtils.getScreenHeight();
        }
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            // Styleable index 1 is read as the fraction and index 0 as a pixel dimension; other
            // indexes are ignored.
            if (attr == 1) {
                maxHeightDp = ta.getFloat(attr, DEFAULT_MAX_HEIGHT_DP);
            } else if (attr == 0) {
                maxHeightPx = ta.getDimension(attr, DEFAULT_MAX_HEIGHT_PX);
            }
        }
        // Returns the TypedArray to the framework, so it must come after the last read.
        ta.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A cap of 0 or less measures normally. Otherwise the height size is cut to the cap; an
        // unspecified height (as in a scrolling parent) becomes at most the cap.
        if (maxHeightPx > 0) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightMode == MeasureSpec.EXACTLY) {
                // The EXACTLY mode is kept, so the child gets exactly the smaller of the given
                // size and the cap.
                heightSize = heightSize <= maxHeightPx ? heightSize : (int) maxHeightPx;
            }
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                heightSize = (int) maxHeightPx;
                heightMode = MeasureSpec.AT_MOST;
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = heightSize <= maxHeightPx ? heightSize : (int) maxHeightPx;
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, heightMode));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes pixels directly and skips the fraction conversion; onMeasure applies the new value on
     * the next measure pass.
     */
    public void setMaxHeight(float maxHeight){
        this.maxHeightPx=maxHeight;
        invalidate();
    }

}
