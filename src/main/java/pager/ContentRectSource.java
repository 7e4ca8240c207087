/*
 * A scroll listener that also reports the four edge coordinates of its content.
 */
package pager;

public interface ContentRectSource extends ScrollListener {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
