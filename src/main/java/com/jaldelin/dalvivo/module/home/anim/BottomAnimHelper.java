package com.jaldelin.dalvivo.module.home.anim;

import android.view.View;

/**
 * Brings the bottom bar of the car-exchange map back when its filter panel opens: the same
 * slide-in from below as ViewAnimHelper.playShowAnimation.
 */
public class BottomAnimHelper {

    public static void showFilterAnim(View view) {
        ViewAnimHelper.playShowAnimation(view);
    }
}
