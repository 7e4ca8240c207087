// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993; not served):
// one title of a CommonNavigator, told when it is selected and as the pager leaves or enters it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
