/*
 * Item decoration that puts a spacing offset on one chosen edge of each item, picked by the TOP,
 * BOTTOM, LEFT or RIGHT constant.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OffsetItemDecoration extends RecyclerView.ItemDecoration {
    public final static int TOP =  0;
    public final static int BOTTOM =  1;
    public final static int LEFT =  2;
    public final static int RIGHT =  3;
    public int spacing;
    public int edge;

    public OffsetItemDecoration(int spacing ,int edge) {
        this.spacing = spacing;
        this.edge =edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For TOP, the first item gets no gap, so spacing falls only between items: spacing 8
        // gives 0, 8, 8. An edge value outside 0 to 3 sets no offset.
        if(edge==TOP){
            outRect.top = spacing;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = 0;
            }
        }else if(edge ==BOTTOM){
            outRect.bottom = spacing;
        }else if(edge == LEFT){
            outRect.left = spacing;
        }else if(edge == RIGHT){
            outRect.right =spacing;
        }
    }

    public OffsetItemDecoration(int spacing) {
    }
}
