package com.jaldelin.dalvivo.module.order;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * 提示车辆动画 on the settlement page: the car slides in over its bottom shadow, then its light
 * blinks.
 */
public class TipCarAnimator {

    public final ImageView carView;
    public final View bottomView;
    public final ImageView lightView;
    public AnimatorSet animatorSet;

    public TipCarAnimator(ImageView carView, View bottomView, ImageView lightView) {
        this.carView = carView;
        this.bottomView = bottomView;
        this.lightView = lightView;
    }

    /** Puts the views in their start state: car off to the left, shadow and light hidden. */
    public void prepare() {
        int width = carView.getResources().getDisplayMetrics().widthPixels;
        carView.setTranslationX(-width);
        bottomView.setAlpha(0f);
        lightView.setAlpha(0f);
    }

    public void start() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ObjectAnimator carIn = ObjectAnimator.ofFloat(carView, "translationX", carView.getTranslationX(), 0f);
        carIn.setDuration(600);
        ObjectAnimator shadowIn = ObjectAnimator.ofFloat(bottomView, "alpha", 0f, 1f);
        shadowIn.setDuration(600);
        ObjectAnimator blink = ObjectAnimator.ofFloat(lightView, "alpha", 0f, 1f);
        blink.setDuration(400);
        blink.setRepeatCount(3);
        blink.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet = new AnimatorSet();
        animatorSet.play(carIn).with(shadowIn);
        animatorSet.play(blink).after(carIn);
        animatorSet.start();
    }
}
