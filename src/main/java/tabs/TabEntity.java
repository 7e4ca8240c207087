package tabs;

import tablayout.TabEntity2;

/**
 * A tab of a CommonTabLayout, under the name the tab screens use.
 */
public interface TabEntity extends TabEntity2 {
}
