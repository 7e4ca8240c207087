package com.jaldelin.dalvivo.module.exchange.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.jaldelin.dalvivo.R;

import app.common.DisplayUtils;

/**
 * NestedScrollView whose height is capped at maxHeight pixels whenever maxHeight is positive,
 * unless the parent sets an exact height.
 */
public class MyNestScrollView extends NestedScrollView {

    /**
     * Height cap in pixels. A value of zero or less turns the cap off and leaves the parent's
     * measure spec unchanged.
     */
    public int maxHeight;


    public MyNestScrollView(@NonNull Context context) {
        this(context, null);
    }

    public MyNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyNestScrollView);
            // Index 0 refers to the first attribute declared in the MyNestScrollView styleable.
            // When that attribute is unset, the value falls back to R.dimen.default_max_height.
            maxHeight = a.getDimensionPixelSize(
                    0,
                    getResources().getDimensionPixelSize(R.dimen.default_max_height)
            );
            // TypedArray instances are pooled, so the array must be recycled once it has been
            // read.
            a.recycle();
        } else {
            maxHeight = getResources().getDimensionPixelSize(R.dimen.default_max_height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            try {
                // An EXACTLY spec is kept. Otherwise the height is measured AT_MOST the smaller
                // of maxHeight and the parent's limit, or up to maxHeight when UNSPECIFIED.
                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                if (heightMode != MeasureSpec.EXACTLY) {
                    int heightSize = heightMode == MeasureSpec.AT_MOST
                            ? Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight)
                            : maxHeight;
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * set views max height
     */
    public void setMaxHeight(int maxHeightDp) {
        // Takes dp and stores pixels, whereas the XML attribute is read as a dimension that is
        // already in pixels.
        this.maxHeight = DisplayUtils.dpToPxInt(maxHeightDp);
        // Requests a new layout so the new cap applies on the next measure pass.
        requestLayout();
    }
}
