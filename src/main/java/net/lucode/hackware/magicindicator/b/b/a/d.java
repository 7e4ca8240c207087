package net.lucode.hackware.magicindicator.b.b.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A CommonNavigator title view under the name the home screen's filter tabs use.
 */
public interface d extends IPagerTitleView {
}
