/*
 * Lists every fee bean in a "show all" view, with a check mark that mirrors defaultFlag and a tap
 * on the row that reports the bean through clickListener. The value is formatted as money, and the
 * divider line is hidden on the last row.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;

import java.util.List;

import app.common.DebouncedClickListener2;

public class ShowAllChildAdapter extends RecycleViewCommonAdapter<CommonSolteRiaFeeBean> {

    public OnFeeItemSelectedListener clickListener;
    /**
    * 提供一个绑定布局文件和数据集的构造函数
    *
    * @param context
    * @param list
    */
    public ShowAllChildAdapter(Context context, List<CommonSolteRiaFeeBean> list) {
        super(context, R.layout.confirm_new_item_show_all_child, list);
    }

    @Override
    public void convert(ViewHolder holder, final CommonSolteRiaFeeBean d, int position) {
        holder.setText(R.id.item_child_name, d.getName());
        // The value is formatted as money by ViewUtil with size 12 and the last argument false, so
        // its style does not depend on selection, unlike ShowAllNewChildAdapter.
        holder.setText(R.id.item_child_value, ViewUtil.changeStrMoneyBuilder(d.getValue(), null, -1, 12, false));
        // The check state only reflects defaultFlag; toggling it is left to the listener, which
        // gets the bean.
        holder.setChecked(R.id.item_child_chose, d.getDefaultFlag() == 1);
        holder.setOnClickListener(R.id.item_child_item, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemSelected(d.getParentKind(), d.getKind(),
                            null, d);
                }
            }
        });
        // Hides the divider under the last row only; getItemCount is the full list size here
        // because nothing is filtered.
        holder.setVisible(R.id.item_child_line, position != getItemCount() - 1);
    }

    public void setClickListener(OnFeeItemSelectedListener clickListener) {
        this.clickListener = clickListener;
    }
}
