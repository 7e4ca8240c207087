package com.jaldelin.dalvivo.view.banner.listener;

/**
 * Told when the banner's pages scroll and when a page becomes the current one.
 */
public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
