/*
 * Binds each deposit list entry to one row of a recycler list and sets what a tap on that row
 * opens. The base adapter calls convert once per visible row with the item and its position. The
 * item's state string does three jobs: it picks the status text colour, it gives the status label
 * through StringUtils, and it picks the screen a tap opens. Text fields are copied straight from
 * the bean, except the creation time, which is formatted, and the car line, which joins the logo
 * name and the rent-type name.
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
import com.jaldelin.dalvivo.module.person.activity.VLDSubmitActivity;
import com.jaldelin.dalvivo.module.person.model.GetDepositListBean;

import java.util.List;

import app.common.DebouncedClickListener;
import common.StringUtils;

public class DepositListAdapter2 extends RecycleViewCommonAdapter<GetDepositListBean.ListBeanX.ListBean> {

    public DepositListAdapter2(Context context, int layoutId, List<GetDepositListBean.ListBeanX.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, GetDepositListBean.ListBeanX.ListBean item, int position) {
        holder.setText(R.id.vld_car, item.getPlateNumber());
        // The pattern gives minute-level text such as 2024-05-01 09:30; the last argument is
        // passed as the fallback for the helper to use when it cannot format the time.
        holder.setText(R.id.vld_time, StringUtils.formatTimestamp(item.getCreateTime(),"yyyy-MM-dd HH:mm",""));
        holder.setText(R.id.vld_car_type, item.getLogoName() + " · " + StringUtils.getRentTypeNameByCode(item.getOrderType()));
        holder.setVisible(R.id.vld_state,true);
        holder.setText(R.id.vld_address_get, item.getTakeParkingName());
        holder.setText(R.id.vld_address_return, item.getReturnParkingName());
        // Default colour for any state not matched below. A null state also keeps the default
        // colour.
        int colorId = R.color.nFF778690;
        String state = item.getState();
        // A switch on a null String throws NullPointerException, so null is mapped to an empty
        // string, which matches no case.
        switch (state == null ? "" : state) {
            case "3":
                colorId = R.color.n6417FF;
                break;
            case "2":
                colorId = R.color.nFF778690;
                break;
            case "1":
                colorId = R.color.nFFED311D;
                break;
            case "4":
                colorId = R.color.ncc02D644;
                break;
        }
        // The colour is applied before the label text, and both come from the same state value.
        holder.setTextColorRes(R.id.vld_state, colorId);
        holder.setText(R.id.vld_state, StringUtils.getOrderStatusName(state));
        holder.setOnClickListener(R.id.vld_common_root, new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // State "1" opens the submit screen keyed by order number; every other state,
                // including null, opens the detail screen keyed by travel number. The two screens
                // read different extra keys.
                if ("1".equals(state)) {
                    Intent intent = new Intent(mContext,VLDSubmitActivity.class);
                    intent.putExtra("orderid",item.getOrderNo());
                    ViewUtil.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext,VLDDetailActivity.class);
                    intent.putExtra("travelNumber",item.getTravelNo());
                    ViewUtil.startActivity(intent);
                }
            }
        });
        // Only the row at position 1 hides the top holder view; position 0 and all later rows show
        // it.
        holder.setVisible(R.id.vld_top_holder,position == 1 ? false : true);
    }


}
