/*
 * Receives the control guide's show and dismiss callbacks and holds the GuideRunnable that started
 * the guide. Both callbacks are empty, so showing or dismissing the guide triggers nothing here.
 */
package com.jaldelin.dalvivo.module.home.helper;

import com.jaldelin.dalvivo.view.guide.core.GuideView;

import guidelistener.GuideListener;

public class ControlGuideListener implements GuideListener {
    public final GuideRunnable guideRunnable;

    public ControlGuideListener(GuideRunnable guideRunnable) {
        this.guideRunnable = guideRunnable;
    }

    @Override
    public void onGuideShow(GuideView guideView) {
    }

    @Override
    public void onGuideDismiss(GuideView guideView) {
    }
}
