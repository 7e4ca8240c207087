/*
 * Holds a tab's title and its selected and unselected icon resources, fixed at construction, and
 * returns them through the TabData getters that a tab layout reads.
 */
package shared.app.core.widget.tablayout;

import shared.app.core.widget.tablayout.listener.TabData;

/**
 * A tab given by its title and icon resources (0: no icon).
 */
public class SimpleTabData implements TabData {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    /**
     * Stores the values as given, with no null or range checks, and the getters return them
     * unchanged.
     */
    public SimpleTabData(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
