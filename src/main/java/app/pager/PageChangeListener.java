/*
 * Pager listener combining scroll, selection and scroll-state callbacks with load, reset and
 * refresh events.
 */
package app.pager;

public interface PageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPageLoaded();

    void onPageReset();

    void onPageRefresh();
}
