/*
 * Lists every fee bean as a selectable option, styling the row, its colours and the money value by
 * whether defaultFlag is 1. When showType is 1 each row also shows the bean's startMemo below its
 * name. A tap reports the bean's kind and the bean itself through clickListener, with a null
 * parent kind.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;

import java.util.List;

import app.common.DebouncedClickListener2;

public class ShowAllNewChildAdapter extends RecycleViewCommonAdapter<CommonSolteRiaFeeBean> {

    public OnFeeItemSelectedListener clickListener;

    // 为 1 时显示 startMemo 描述
    public int showType;

    /**
    * 提供一个绑定布局文件和数据集的构造函数
    *
    * @param context
    * @param list
    * @param showType
    */
    public ShowAllNewChildAdapter(Context context, List<CommonSolteRiaFeeBean> list, int showType) {
        super(context, R.layout.confirm_new_item_show_all_new_child, list);
        this.showType = showType;
    }

    @Override
    public void convert(ViewHolder holder, final CommonSolteRiaFeeBean d, int position) {
        holder.setText(R.id.item_child_name, d.getName());
        // The description is shown when the item has a startMemo and hidden otherwise, so a
        // recycled row does not keep another item's text.
        if (showType == 1) {
            if (!TextUtils.isEmpty(d.getStartMemo())) {
                holder.setVisible(R.id.item_child_desc, true);
                holder.setText(R.id.item_child_desc, d.getStartMemo());
            } else {
                holder.setVisible(R.id.item_child_desc, false);
            }
        }
        // One flag drives the money style, check mark, background and both text colours, so they
        // always agree for a row.
        boolean isChecked = d.getDefaultFlag() == 1;
        holder.setText(R.id.item_child_value, ViewUtil.changeStrMoneyBuilder(d.getValue(), null, -1, 12, isChecked));
        holder.setChecked(R.id.item_child_chose, isChecked);
        holder.setBackgroundRes(R.id.item_child_item, isChecked ? R.drawable.bg_806417ff_ffffff_corner_4 : R.drawable.bg_e0e0e0_ffffff_corner_4);
        holder.setTextColorRes(R.id.item_child_name, isChecked ? R.color.c333333 : R.color.n999999);
        holder.setTextColorRes(R.id.item_child_value, isChecked ? R.color.c333333 : R.color.n999999);
        holder.setOnClickListener(R.id.item_child_item, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    // Unlike the other fee adapters, the parent kind is passed as null here.
                    clickListener.onItemSelected(null, d.getKind(),
                            null, d);
                }
            }
        });
        // Hides the divider only under the last row.
        holder.setVisible(R.id.item_child_line, position != getItemCount() - 1);
    }

    public void setClickListener(OnFeeItemSelectedListener clickListener) {
        this.clickListener = clickListener;
    }
}
