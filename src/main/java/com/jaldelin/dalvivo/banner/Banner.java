package com.jaldelin.dalvivo.banner;

import com.jaldelin.dalvivo.view.banner.BannerNew;

/**
 * The looping banner of a banner dialog as its owner controls it: auto play stopped while the
 * page is away and started again when it is back.
 */
public class Banner {

    private final BannerNew view;

    public Banner(BannerNew view) {
        this.view = view;
    }

    public void startAutoPlay() {
        if (view != null) {
            view.start();
        }
    }

    public void stopAutoPlay() {
        if (view != null) {
            view.stop();
        }
    }
}
