/*
 * Builds one child view per adapter item and lets ViewFlipper cycle through them. Each item is
 * shown for GAP milliseconds, and each change animates over ANIM_DURATION. The adapter calls back
 * onDataChanged, which throws away all the children and rebuilds them from the current items.
 * Flipping starts only when there are at least two items, both after a rebuild and in start().
 */
package com.jaldelin.dalvivo.view.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Vertical slide show of a BannerAdapter2's items: each item's view slides up to the next one
 * every few seconds, and wraps after the last.
 */
public class VerticalBannerView extends ViewFlipper implements BannerAdapter2.DataChangedListener {

    public static final int GAP = 3000;
    public static final int ANIM_DURATION = 500;

    public BannerAdapter2 adapter;

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(GAP);
        // The incoming view rises from one of its own heights below into place while fading in.
        // The outgoing view rises by its own height while fading out.
        setInAnimation(slide(1f, 0f, 0f, 1f));
        setOutAnimation(slide(0f, -1f, 1f, 0f));
    }

    public void setAdapter(BannerAdapter2 adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setListener(this);
        }
        // The view is rebuilt even when the adapter is null, which clears any old children.
        onDataChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataChanged() {
        // Flipping is stopped before the children are removed, so the flipper never advances over
        // views that are being replaced.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // A new view is created for every item on every change; no view is reused.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.createView(this);
            adapter.bindView(item, adapter.getItem(i));
            addView(item);
        }
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void start() {
        if (adapter != null && adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void stop() {
        stopFlipping();
    }

    private static Animation slide(float fromY, float toY, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        // All four coordinates are fractions of the animated view's own size. Only Y moves, so a
        // value of 1 means one full view height.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(ANIM_DURATION);
        return set;
    }
}
