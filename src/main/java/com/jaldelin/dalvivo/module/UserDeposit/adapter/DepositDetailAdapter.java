/*
 * Binds each deposit-type row in a nested deposit list. The row shows a title and a total amount,
 * and it owns an inner RecyclerView of amount details driven by DepositAmountAdapter. The expanded
 * state is stored on the bean's open flag. A click flips that flag and calls notifyDataSetChanged,
 * and the next convert pass reads the flag back to show or hide the inner list and turn the arrow.
 * Each bind builds a fresh inner adapter and gives it the row's detailList.
 */
package com.jaldelin.dalvivo.module.UserDeposit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.rental.widget.ItemSpaceDecoration;

public class DepositDetailAdapter extends RecycleViewCommonAdapter<MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean> {

    public DepositDetailAdapter(Context context, int layoutId,
                                List<MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean item, int position) {
        holder.setText(R.id.tv_deposit_type_title, item.getTotalAmountDesc());
        holder.setText(R.id.tv_deposit_value, item.getTotalAmount());
        ImageView ivDepositOpen = holder.getView(R.id.iv_deposit_open);
        if(!item.isOpen()){
            holder.setVisible(R.id.my_deposit_order_amount_list, false);
            ivDepositOpen.setRotation(0);
        }else{
            holder.setVisible(R.id.my_deposit_order_amount_list, true);
            ivDepositOpen.setRotation(180);
        }
        holder.setOnClickListener(R.id.rl_deposit_type_fee_click, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The flag lives on the item rather than the holder, so it follows the data when
                // holders are recycled. notifyDataSetChanged rebinds every row, which lets convert
                // apply the new state.
                item.setOpen(!item.isOpen());
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        final RecycleViewMultiItemTypeAdapter<MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean.MyDepositAmountDetailListBean> depositAMountAdapter = new DepositAmountAdapter(mContext, R.layout.my_deposit_fee_list_item, null);
        RecyclerView my_deposit_order_amount_list = holder.getView(R.id.my_deposit_order_amount_list);
        my_deposit_order_amount_list.setLayoutManager(new LinearLayoutManager(mContext));
        my_deposit_order_amount_list.setAdapter(depositAMountAdapter);
        // The holder's RecyclerView is reused across binds, so the spacing decoration is added
        // only when none is present. Without this check, each rebind would stack another
        // decoration onto the same list.
        if (my_deposit_order_amount_list.getItemDecorationCount() == 0) {
            my_deposit_order_amount_list.addItemDecoration(new ItemSpaceDecoration(0, 0, 0,
                    R.dimen.dimen_8_dip));
        }
        // The inner adapter is created with null data and receives the row's detailList only after
        // it has been attached to the RecyclerView.
        depositAMountAdapter.setDatas(item.detailList);


    }
}
