/*
 * Fills the rows of a deposit order list through RecycleViewCommonAdapter's convert callback,
 * using the layout ID the caller supplies. Each row shows the plate number, creation time, car
 * logo and rent type, order status, deposit status, and the pickup and return parking names.
 * StringUtils turns the codes into display names. Tapping the row root opens VLDDetailActivity for
 * that order's travel number.
 */
package com.jaldelin.dalvivo.module.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.person.activity.VLDDetailActivity;
import com.jaldelin.dalvivo.module.person.model.GetDepositListBean;

import java.util.List;

import app.common.DebouncedClickListener2;
import common.StringUtils;

public class DepositListAdapter extends RecycleViewCommonAdapter<GetDepositListBean.ListBeanX.ListBean> {

    public DepositListAdapter(Context context, int layoutId, List< GetDepositListBean.ListBeanX.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final GetDepositListBean.ListBeanX.ListBean item, int position) {

        holder.setText(R.id.vld_car, item.getPlateNumber());
        holder.setText(R.id.vld_time, item.getCreateTimeDesc());

        String orderType = item.getOrderType();
        String rentTypeName = StringUtils.getRentTypeNameByCode(orderType);
        holder.setText(R.id.vld_car_type, item.getLogoName()+ " · " + rentTypeName);
        // The status view is made visible on every bind, so it shows whatever visibility the
        // reused row view had before.
        holder.setVisible(R.id.vld_state,true);
        holder.setText(R.id.vld_state, StringUtils.getOrderStatusName(item.getState()));


        String depositState = item.getDepositState();
        String depositStatusName = StringUtils.getDepositStatusName(depositState);
        holder.setText(R.id.vld_history_money_state, depositStatusName);

        boolean depositPending = "3".equals(depositState);
        boolean depositReduce = "4".equals(depositState);
        boolean depositMoneyReduce = "5".equals(depositState);

        // The deposit status text is set for every row, but it is visible only for state codes
        // "3", "4" and "5". Any other code, including null, hides it, because the equals checks
        // are made on the literals.
        holder.setVisible(R.id.vld_history_money_state, depositPending || depositReduce || depositMoneyReduce);

        holder.setText(R.id.vld_address_get, item.getTakeParkingName());
        holder.setText(R.id.vld_address_return, item.getReturnParkingName());

        // DebouncedClickListener2 delivers taps through onNoDoubleClick. The listener keeps this
        // row's final item, so the detail screen gets that item's travel number under the
        // "travelNumber" extra.
        holder.setOnClickListener(R.id.vld_common_root, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, VLDDetailActivity.class);
                intent.putExtra("travelNumber", item.getTravelNo());
                ViewUtil.startActivity(intent);

            }
        });
    }
}
