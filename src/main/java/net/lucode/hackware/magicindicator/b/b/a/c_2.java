package net.lucode.hackware.magicindicator.b.b.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A CommonNavigator indicator under the name the home screen's filter tabs use.
 */
public interface c_2 extends IPagerIndicator {
}
