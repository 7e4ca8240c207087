/*
 * When an animation ends, posts a DelayedHideRunnable on the view with a 1000 ms delay. That
 * runnable then calls UsingCarBottomSheetHelper.handleRefreshClick with this listener's helper and
 * view.
 */
package com.jaldelin.dalvivo.module.useCar.helper;

import android.animation.Animator;
import android.view.View;

import anim.AnimatorEndListener;

public class DelayedHideListener extends AnimatorEndListener {
    public final UsingCarBottomSheetHelper helper;
    public final View view;

    public DelayedHideListener(UsingCarBottomSheetHelper helper, View view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.postDelayed(new DelayedHideRunnable(this), 1000);
    }
}
