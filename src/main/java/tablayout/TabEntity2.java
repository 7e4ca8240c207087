package tablayout;

/**
 * One tab of a CommonTabLayout: its title and the icons for the selected and unselected state
 * (0: no icon).
 */
public interface TabEntity2 {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
