/*
 * Lists reasons as text rows, showing the icon only on the first row.
 */
package app.rental.adapter;

import android.content.Context;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;

import java.util.List;

public class ReasonAdapter extends RecycleViewCommonAdapter<String> {
    public ReasonAdapter(Context context, List<String> data) {
        super(context, R.layout.activity_poi_not_satisfied_reason_item, data);
    }

    @Override
    public void convert(ViewHolder holder, String reason, int position) {
        // Only position 0 shows the icon; every later reason hides it.
        holder.setVisibleOrInVisible(R.id.iv_reason_icon, position == 0);
        holder.setText(R.id.tv_reason, reason);
    }

}
