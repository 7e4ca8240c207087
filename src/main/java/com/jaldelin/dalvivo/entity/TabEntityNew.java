/*
 * Supplies a tab title and selected and unselected icon ids to the tab layout through TabEntity2,
 * with optional Lottie animation settings. Only the title and the two icons go through the
 * interface methods; isLottie and lottieJsonName are public fields that have to be read directly.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import tablayout.TabEntity2;

/**
 * @Description:自定义的Tab
 * @Package com.jaldelin.dalvivo.entity
 */
public class TabEntityNew extends BaseRespBean implements TabEntity2 {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;
    public boolean isLottie;
    public String lottieJsonName;

    /**
     * This three-argument form leaves isLottie false and lottieJsonName null.
     */
    public TabEntityNew(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public TabEntityNew(String title, int selectedIcon, int unSelectedIcon, boolean isLottie, String lottieJsonName) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.isLottie = isLottie;
        this.lottieJsonName = lottieJsonName;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
