package pager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A MagicIndicator navigator indicator under the name the tab adapters use.
 */
public interface c_2 extends IPagerIndicator {
}
