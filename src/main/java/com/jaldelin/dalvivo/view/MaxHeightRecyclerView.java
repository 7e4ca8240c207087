/*
 * Works out a pixel cap once, in the constructor, and applies it in onMeasure by rewriting the
 * height spec before RecyclerView measures. The list therefore wraps short content and stops
 * growing at the cap.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;

/**
 * A RecyclerView that grows with its content up to a maximum height, then scrolls. The cap is
 * max_height, or max_height_ratio of the screen height; without either it is 60% of the screen.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private static final float DEFAULT_RATIO = 0.6f;
    private final int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        float ratio = DEFAULT_RATIO;
        // -1 means no fixed height was given; getDimension also returns it when max_height is
        // absent.
        float height = -1;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
            height = ta.getDimension(R.styleable.MaxHeightView_max_height, -1);
            ratio = ta.getFloat(R.styleable.MaxHeightView_max_height_ratio, DEFAULT_RATIO);
            ta.recycle();
        }
        // A positive max_height wins over the ratio; otherwise, with a 2000 px screen and no
        // attributes, the cap is 2000 * 0.6 = 1200.
        maxHeight = height > 0 ? (int) height : (int) (screenHeight * ratio);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            int mode = MeasureSpec.getMode(heightSpec);
            // An unbounded spec, as inside a scrolling parent, or a larger size becomes AT_MOST
            // cap, so the list can still be shorter; an EXACTLY size within the cap is left alone.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
