/*
 * Page transformer that leaves every page unchanged: onTransform applies no property changes and
 * isPagingEnabled returns true.
 */
package com.jaldelin.dalvivo.banner.transformer;

import android.view.View;

import com.jaldelin.dalvivo.util.ABaseTransformer;

/**
 * 介绍：这个变换器是显示仍然是默认的变换器的图像不应该被改变左右翻看
 */
public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {

    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
