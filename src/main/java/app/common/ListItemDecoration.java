package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int orientation;

    public static final int MODE_TOP = 0;
    /**
     * Distinct from MODE_TOP, so this mode takes the bottom-spacing branch.
     */
    public static final int MODE_BOTTOM = 1;

    /**
     * This constructor stores the spacing and uses top mode.
     */
    public ListItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * @param spacing     间距，1px为单位
     * @param orientation top/bottom
     * */
    public ListItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(orientation == MODE_TOP){
            outRect.top = spacing;
            //第一个item使用固定的顶部间距
            if(parent.getChildLayoutPosition(view) == 0){
                outRect.top = (int) ResourceUtils.getDimension(R.dimen.dimen_18_dip);
            }
        }else{
            outRect.bottom = spacing;
        }
    }

}
