/*
 * Shrinks pages as they move off centre, pivoting each on its outer edge.
 */
package com.jaldelin.dalvivo.banner.transformer;

import android.view.View;

import com.jaldelin.dalvivo.util.ABaseTransformer;

/**
 * 介绍：这个变换器会让当前view消失，下一个view出现，动画是缩小放大
 */
public class ScaleInOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2.0f);
        // Scale is 1 minus the absolute position: -0.25 gives 0.75 pivoted at the left edge, 0.5
        // gives 0.5 pivoted at the right edge, and 0 gives full size.
        float scale = position < 0 ? position + 1f : 1f - position;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

}
