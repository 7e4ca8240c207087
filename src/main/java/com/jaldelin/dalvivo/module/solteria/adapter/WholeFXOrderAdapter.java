/*
 * Shows a list of WholeFXPageListBean orders in a RecyclerView, one item_fx_order row each. The
 * base class supplies the list, getItem, the inflater and the context. getViewHolder inflates a
 * row and ButterKnife fills the ViewHolder fields. onBindViewHolder then copies an item's order
 * time, state, phone, refund amount, business type, car name, fee and car image into those fields.
 * Each bind sets every row view, so a recycled row shows nothing left over from its previous item.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.WholeFXPageListBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class WholeFXOrderAdapter extends MyBaseAdapterRecyclerView<WholeFXPageListBean, WholeFXOrderAdapter.ViewHolder> {

    public WholeFXOrderAdapter(List<WholeFXPageListBean> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflating with a null parent means the width and height attributes of the row's root are
        // not turned into layout params, since there is no parent to build them from.
        return new ViewHolder(getInflater().inflate(R.layout.item_fx_order, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WholeFXPageListBean item = getItem(position);
        String createOrderTime = item.getCreateOrderTimeDesc();
        String phone = item.getPhone();
        String carTypeImage = item.getCarTypeImage();
        String carTypeName = item.getCarTypeName();
        String userAmountDesc = item.getUserAmountDesc();
        String feeDesc = item.getFeeDesc();
        String orderStateDesc = item.getOrderStateDesc();

        holder.mTvTime.setText(createOrderTime);
        holder.mTvState.setText(orderStateDesc);
        // return_money is used as a format string, and userAmountDesc fills its placeholder. An
        // empty amount skips formatting and blanks the view instead.
        String returnMoney = ResourceUtils.getString(R.string.return_money);

        // The phone view is cleared rather than left alone when the phone is empty, so a recycled
        // row never shows the previous order's number.
        if (!TextUtils.isEmpty(phone)){
            holder.mTvPhone.setText(phone);
        } else {
            holder.mTvPhone.setText("");
        }
        if (!TextUtils.isEmpty(userAmountDesc)){
            holder.mTvReturnMoney.setText(String.format(returnMoney,userAmountDesc));
        } else {
            holder.mTvReturnMoney.setText("");
        }

        String businessTypeDesc = item.getBusinessTypeDesc();
        // With no business type the label is removed from the layout with GONE. The else branch
        // sets VISIBLE again because a recycled holder may have been hidden by an earlier item.
        if (TextUtils.isEmpty(businessTypeDesc)){
            holder.mTvType.setVisibility(View.GONE);
        } else {
            holder.mTvType.setText(businessTypeDesc);
            holder.mTvType.setVisibility(View.VISIBLE);
        }
        holder.mTvCarName.setText(carTypeName);
        holder.mTvCarPrice.setText(feeDesc);
        // The car image is loaded through GlideUtils into the row's image view on every bind,
        // replacing whatever the recycled view held.
        GlideUtils.with(getContext()).load(carTypeImage).into(holder.mIvCarImg);
    }

    /**
     * Holds the eight row views. ButterKnife.bind in the constructor fills the annotated fields
     * through the matching _ViewBinding class, which requires every listed id in the inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        public TypefaceTextView mTvType;
        @BindView(R.id.tv_time)
        public TypefaceTextView mTvTime;
        @BindView(R.id.tv_state)
        public TypefaceTextView mTvState;
        @BindView(R.id.tv_phone)
        public TypefaceTextView mTvPhone;
        @BindView(R.id.tv_return_money)
        public TypefaceTextView mTvReturnMoney;
        @BindView(R.id.iv_car_img)
        public ImageView mIvCarImg;
        @BindView(R.id.tv_car_name)
        public TypefaceTextView mTvCarName;
        @BindView(R.id.tv_car_price)
        public TypefaceTextView mTvCarPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
