package com.jaldelin.dalvivo.module.home.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The entry of the car picture block on a reserve-car card: the block is made visible and slides in
 * from the right while it fades in. stop ends the slide where it is going; release also lets the
 * view go.
 */
public class CarImageAnimator {

    public static final long DURATION_MS = 400;

    private View target;
    private AnimatorSet animatorSet;

    public CarImageAnimator(View target) {
        this.target = target;
    }

    public void start() {
        if (target == null) {
            return;
        }
        stop();
        target.setVisibility(View.VISIBLE);
        float distance = target.getWidth() > 0 ? target.getWidth() : target.getResources().getDisplayMetrics().widthPixels;
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, View.TRANSLATION_X, distance, 0f),
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f));
        animatorSet.setDuration(DURATION_MS);
        animatorSet.start();
    }

    public void stop() {
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet = null;
        }
    }

    public void release() {
        stop();
        target = null;
    }
}
