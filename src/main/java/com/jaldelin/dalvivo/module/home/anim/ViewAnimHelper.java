package com.jaldelin.dalvivo.module.home.anim;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides the home bottom bar back in from below when the filter panel opens over the map.
 */
public class ViewAnimHelper {

    public static final long SHOW_DURATION_MS = 300;

    public static void playShowAnimation(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 1f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(SHOW_DURATION_MS);
        view.startAnimation(animation);
    }
}
