/*
 * Text view that always reports itself focused, so its marquee keeps scrolling even when another
 * view holds real focus and several of these views can scroll at once.
 */
package com.jaldelin.dalvivo.module.recommenbuild.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RecommendTextView extends AppCompatTextView {
    public RecommendTextView(Context context) {
        super(context);
    }

    public RecommendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //强制获取焦点，实现跑马灯效果
    @Override
    public boolean isFocused() {
        return true;
    }
}
