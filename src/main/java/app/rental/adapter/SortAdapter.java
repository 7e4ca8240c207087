/*
 * Shows the sort options with a check mark on the selected one, and lets the user pick exactly
 * one. Picking a new option updates the selection flags in the adapter's data, redraws the list
 * and reports the new sort type to the subclass.
 */
package app.rental.adapter;

import android.content.Context;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarTypeFilterCfgRespBean;

import java.util.List;

public abstract class SortAdapter extends RecycleViewCommonAdapter<AtmCarTypeFilterCfgRespBean.SortListBean> {
    public SortAdapter(Context context, List<AtmCarTypeFilterCfgRespBean.SortListBean> data) {
        super(context, R.layout.dialog_car_type_sort_item, data);
    }

    @Override
    public void convert(ViewHolder holder, final AtmCarTypeFilterCfgRespBean.SortListBean bean, int position) {
        //设置名字
        holder.setText(R.id.title, bean.getSortName());
        //是否选择
        holder.setVisible(R.id.img_sort_selectbtn, bean.isSelect());
        //item的点击事件
        holder.setOnClickListener(R.id.sort_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option that is already selected does nothing and sends no callback.
                if (bean.isSelect()) {
                    return;
                }
                // Keeps single selection: only items equal to the tapped bean are marked selected,
                // and all others are cleared.
                for (AtmCarTypeFilterCfgRespBean.SortListBean sortListBean : getDatas()) {
                    if (sortListBean.equals(bean)) {
                        sortListBean.setSelect(true);
                    } else {
                        sortListBean.setSelect(false);
                    }
                }
                // The whole list is redrawn so the old check mark disappears before the subclass
                // is told about the new sort type.
                SortAdapter.this.notifyDataSetChanged();
                onSortSelected(bean.getSortType());
            }
        });
    }

    public abstract void onSortSelected(String sortType);
}
