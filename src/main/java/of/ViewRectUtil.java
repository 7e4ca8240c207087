/*
 * Subtracts the parent's position in the window from the child's, giving the child's bounds in the
 * parent's coordinates, sized by the child's current width and height.
 */
package of;

import android.graphics.Rect;
import android.view.View;

/**
 * Bounds of a view measured from another view's top-left corner.
 */
public class ViewRectUtil {

    public static Rect getRelativeRect(View parent, View child) {
        int[] parentLocation = new int[2];
        int[] childLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        child.getLocationInWindow(childLocation);
        // For example, a parent at (0,100) and a 50x30 child at (20,160) give Rect(20,60,70,90).
        int left = childLocation[0] - parentLocation[0];
        int top = childLocation[1] - parentLocation[1];
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }
}
