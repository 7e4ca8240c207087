/*
 * Sets up centred white text over a GradientDrawable when built, and recomputes its corner radius
 * in onSizeChanged, so the rounded ends follow whatever size the layout gives it.
 */
package com.jaldelin.dalvivo.view.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A badge: centred white text on a red pill whose corners are half its height.
 */
public class MsgView extends AppCompatTextView {

    /**
     * Kept as a field so onSizeChanged can change the radius of the drawable that is already set
     * as the background.
     */
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        background.setColor(Color.parseColor("#FF3B30"));
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // E.g. a height of 40 px gives radius 20, so each end is a half circle.
        background.setCornerRadius(h / 2f);
    }
}
