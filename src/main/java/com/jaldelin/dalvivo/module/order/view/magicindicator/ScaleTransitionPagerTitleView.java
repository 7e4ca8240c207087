package com.jaldelin.dalvivo.module.order.view.magicindicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title that blends its colour like ColorTransitionPagerTitleView and also grows from
 * minScale to full size as its page is entered (and shrinks back as it is left). An optional icon,
 * loaded from a URL, is shown left of the text.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private static final float minScale = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    /** Shows the icon at url left of the text; null or empty shows none. */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        Glide.with(getContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        });
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
