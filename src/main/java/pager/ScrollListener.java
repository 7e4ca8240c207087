/*
 * Receives offset and scroll-end updates with a percent value, plus the counts and positions of
 * inserted or removed ranges.
 */
package pager;

public interface ScrollListener {

    void onOffsetChanged(int left, int top, float percent, boolean immediately);

    void onScrollFinished(int x, int y, float percent, boolean immediately);

    void onRangeInserted(int count, int where);

    void onRangeRemoved(int count, int where);
}
