/*
 * Fills the rows of a VLD order list through RecycleViewCommonAdapter's convert callback, using
 * the layout ID the caller supplies. Each row shows the plate number, creation time, logo and rent
 * type, and the pickup and return parking names. It also hides the status view and sets a wider
 * right margin on the car type text. Tapping vld_chose_jump either shows the item's supplier
 * description as a toast or opens VLDSubmitActivity for the order, depending on the item's
 * supplier flag.
 */
package com.jaldelin.dalvivo.module.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.person.activity.VLDSubmitActivity;
import com.jaldelin.dalvivo.module.person.model.VLDOrderListBean;

import java.util.List;

import app.common.DebouncedClickListener2;
import common.StringUtils;

public class VLDOrderAdapter extends RecycleViewCommonAdapter<VLDOrderListBean.ListBeanX.VLDOrderBean> {


    public VLDOrderAdapter(Context context, int layoutId, List<VLDOrderListBean.ListBeanX.VLDOrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final VLDOrderListBean.ListBeanX.VLDOrderBean item, final int position) {
        holder.setText(R.id.vld_car, item.getPlateNum());
        holder.setText(R.id.vld_time, item.getCreateTimeDesc());

        String rentTypeName = StringUtils.getRentTypeNameByCode(item.getOrderType());
        holder.setText(R.id.vld_car_type,item.getLogoName() +" · " + rentTypeName);
        View object = holder.getView(R.id.vld_car_type);
        // The cast requires vld_car_type to sit in a FrameLayout; any other parent's params would
        // throw a ClassCastException here.
        FrameLayout.LayoutParams layoutParams  = (FrameLayout.LayoutParams)object.getLayoutParams();
        // getDimension returns pixels as a float, which is truncated to int here. setLayoutParams
        // below makes the view lay out again with the new margin.
        layoutParams.rightMargin = (int)mContext.getResources().getDimension(R.dimen.dimen_70_dip);

        object.setLayoutParams(layoutParams);
        holder.setVisible(R.id.vld_state,false);
        holder.setText(R.id.vld_address_get, item.getTakeParkingName());
        holder.setText(R.id.vld_address_return, item.getReturnParkingName());

        holder.setVisible(R.id.vld_state,false);
        holder.setOnClickListener(R.id.vld_chose_jump, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                String isSupplierCode = item.getIsSupplier();
                String isSupplierDesc = item.getIsSupplierDesc();
                // Only flag "0" shows the toast. Any other value, null included, opens the submit
                // screen with the order's ID under the "orderid" extra.
                if("0".equals(isSupplierCode)){
                    DialogUtil.ToastMessage(isSupplierDesc);
                }else {
                    Intent intentNavi = new Intent(mContext, VLDSubmitActivity.class);
                    intentNavi.putExtra("orderid", item.getOrderId());
                    ViewUtil.startActivity(intentNavi);
                }
            }
        });
    }
}
