package pager;

import java.util.List;

import pagerdata.JuheContract;

/**
 * Receives page list updates and the pager's scroll and selection events.
 */
public interface PageChangeListener {

    void onPagesChanged(List<JuheContract> list);

    void onPageScrolled(int pageIndex, float offset, int offsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int pageIndex);
}
