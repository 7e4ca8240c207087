/*
 * Renders the payment choices for a time advance order. Type 0 shows the company payment label and
 * icon, and any other type shows the balance payment label and icon. Each row's price text, its
 * color and the selection mark depend on whether the option can be chosen and whether it is the
 * current choice.
 */
package com.jaldelin.dalvivo.module.timeadvance.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.timeadvance.model.TimeAdvancePayTypeEntity;

public class TimeAdvancePayAdapter extends RecycleViewCommonAdapter<TimeAdvancePayTypeEntity> {

    public TimeAdvancePayAdapter(Context context) {
        super(context, R.layout.item_time_advance_pay, null);
    }

    @Override
    public void convert(ViewHolder holder, TimeAdvancePayTypeEntity payTypeEntity, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // Only 0 selects company payment; 1, 2 or any other value is treated as balance.
        if (payTypeEntity.type == 0) {
            holder.setText(R.id.tv_name, R.string.company_pay);
            ivIcon.setImageResource(R.drawable.icon_enterprise_payment);
        }else{
            holder.setText(R.id.tv_name, R.string.balanace_pay);
            ivIcon.setImageResource(R.drawable.icon_balance_payment);
        }
        holder.setText(R.id.tv_des,payTypeEntity.price);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        // Three states: selectable and selected shows the price in nFF3000 with the select mark;
        // selectable but not selected hides the price and shows the unselect mark; not selectable
        // shows the price in n999999 with the no-select mark.
        if(payTypeEntity.canSelect){
            if(payTypeEntity.isSelect){
                holder.setVisible(R.id.tv_des,true);
                // Color, visibility and image are all set in every branch so a reused row never
                // keeps the state of a previous option.
                holder.setTextColor(R.id.tv_des, ResourceUtils.getColor(R.color.nFF3000));
                ivSelect.setImageResource(R.drawable.item_advance_pay_type_select);
            }else{
                holder.setTextColor(R.id.tv_des, ResourceUtils.getColor(R.color.n999999));
                holder.setVisible(R.id.tv_des,false);
                ivSelect.setImageResource(R.drawable.item_advance_pay_type_unselect);
            }
        }else{
            holder.setTextColor(R.id.tv_des, ResourceUtils.getColor(R.color.n999999));
            holder.setVisible(R.id.tv_des,true);
            ivSelect.setImageResource(R.drawable.item_advance_pay_type_no_select);
        }
    }

}
