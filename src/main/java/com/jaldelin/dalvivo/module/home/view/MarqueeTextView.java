package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The always-scrolling one-line text of the home cards: the same view as
 * com.jaldelin.dalvivo.ui.view.MarqueeTextView, under the name the home layouts use.
 */
public class MarqueeTextView extends com.jaldelin.dalvivo.ui.view.MarqueeTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
