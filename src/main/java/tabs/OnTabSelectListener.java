package tabs;

/**
 * Told when the user taps a tab of a CommonTabLayout: onTabSelect for another tab,
 * onTabReselect for the tab already selected.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
