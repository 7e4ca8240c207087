package shared.app.core.widget.tablayout.listener;

import tablayout.TabEntity2;

/**
 * A tab of a CommonTabLayout: title and the selected and unselected icons.
 */
public interface TabData extends TabEntity2 {
}
