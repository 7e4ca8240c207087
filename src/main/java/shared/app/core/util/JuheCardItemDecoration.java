package shared.app.core.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * Spacing of the vertical list of aggregated (juhe) car cards in the home bottom sheet: a gap
 * above every card but the first.
 */
public class JuheCardItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = position == 0 ? 0 : (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
    }
}
