/*
 * Binds a parking mark's icon and name into a row, giving every row except the first 4dp of top
 * padding.
 */
package app.rental.adapter;

import android.content.Context;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.ParkMarkBean;

import java.util.List;

public class ParkMarkAdapter extends RecycleViewCommonAdapter<ParkMarkBean> {
    public ParkMarkAdapter(Context context, List<ParkMarkBean> data) {
        super(context, R.layout.icon_item, data);
    }

    @Override
    public void convert(ViewHolder holder, ParkMarkBean parkMarkBean, int position) {
        holder.setImage(R.id.icon_img, parkMarkBean.getMarkImg());
        holder.setText(R.id.icon_name, parkMarkBean.getMarkName());
        View view = holder.getView(R.id.icon_item_tx);
        // Position 0 gets 0 top padding; position 1 or later gets dp2px(4). Setting the padding on
        // every bind keeps recycled rows correct.
        int dp4 = position == 0 ? 0 : ViewUtil.dp2px(4);
        view.setPadding(0, dp4, 0, 0);
    }
}
