package shared.app.core.widget.tablayout.listener;

/**
 * Told when the user taps a tab: onTabSelected for another tab, onTabReselected for the one
 * already selected.
 */
public interface TabSelectListener {

    void onTabSelected(int position);

    void onTabReselected(int position);
}
