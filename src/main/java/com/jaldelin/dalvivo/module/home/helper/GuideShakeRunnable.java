package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;

/**
 * Second step of the guide, posted after the expand animation. It shows the guide only if the card
 * is still visible: its view, as the last bind left it (the order answer the card was bound from may
 * have been replaced since by one that does not say whether it shows).
 */
public class GuideShakeRunnable implements Runnable {
    public final GuideRunnable guideRunnable;
    public final View iconView;
    public final View cslView;

    public GuideShakeRunnable(GuideRunnable guideRunnable, View iconView, View cslView) {
        this.guideRunnable = guideRunnable;
        this.iconView = iconView;
        this.cslView = cslView;
    }

    @Override
    public void run() {
        if (guideRunnable.holder.getConvertView().getVisibility() == View.VISIBLE) {
            guideRunnable.showGuide(iconView, cslView);
        }
    }
}
