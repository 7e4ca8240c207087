/*
 * When the control guide reports a clicked view, collapses the card the guide was shown for, using
 * the helper and key held by its GuideRunnable.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;

import of.GuideManager;

public class GuideClickListener implements GuideManager.ResultCallback<View> {
    public final GuideRunnable guideRunnable;

    public GuideClickListener(GuideRunnable guideRunnable) {
        this.guideRunnable = guideRunnable;
    }

    @Override
    public void onResult(View view) {
        guideRunnable.helper.animateItem(guideRunnable.type, false);
    }
}
