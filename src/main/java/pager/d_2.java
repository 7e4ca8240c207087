package pager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A MagicIndicator navigator title view under the name the tab adapters use.
 */
public interface d_2 extends IPagerTitleView {
}
