/*
 * Callbacks a pager sends when its pages change, scroll, change scroll state or get selected; page
 * positions arrive as PositionData.
 */
package pager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface PageChangeListener {

    void onPagesChanged(List<PositionData> list);

    void onPageScrolled(int pageIndex, float offset, int offsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int pageIndex);
}
