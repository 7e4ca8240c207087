/*
 * Lists parking records, one row per item, with parking name, entry and exit times and fee. When
 * an item has a fee status description, the fee is drawn in nA8B0B7 with strike-through and the
 * description is shown as a tag. Otherwise the tag is hidden and the fee is drawn plainly in
 * n272828. Rows are inflated through the base adapter's getHolderView, and each bind restyles the
 * fee because holders are reused.
 */
package com.jaldelin.dalvivo.module.trip.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ParkingRewordItem;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class ParkingRecordAdapter extends MyBaseAdapterRecyclerView<ParkingRewordItem, ParkingRecordAdapter.ViewHolder> {

    public ParkingRecordAdapter(List<ParkingRewordItem> items) {
        super(items);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getHolderView(R.layout.item_parking_record));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fixed parameters make each row full width and as tall as its content, whatever the
        // inflated root carried.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ParkingRewordItem bean = getItem(position);
        holder.mTvParkingName.setText(bean.getParkingName());
        holder.mTvParkingEnterTime.setText(bean.getStartTimeStr());
        holder.mTvParkingExitTime.setText(bean.getEndTimeStr());
        holder.mTvParkingMoney.setText(bean.getFeeStr());

        if (TextUtils.isEmpty(bean.getFeeStatusDesc())) {
            // INVISIBLE keeps the tag's space, so the row layout stays the same with or without a
            // status.
            holder.mTvParkingTag.setVisibility(View.INVISIBLE);
            // setFlags(0) replaces all paint flags, removing strike-through left by a reused row;
            // it also clears anti-aliasing, which is set again after the if.
            holder.mTvParkingMoney.getPaint().setFlags(0);
            holder.mTvParkingMoney.setTextColor(ResourceUtils.getColor(R.color.n272828));
        } else {
            holder.mTvParkingMoney.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
            holder.mTvParkingMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvParkingTag.setText(bean.getFeeStatusDesc());
            holder.mTvParkingTag.setVisibility(View.VISIBLE);
        }
        // Needed for both branches, because each setFlags call above overwrites the anti-alias
        // flag.
        holder.mTvParkingMoney.getPaint().setAntiAlias(true);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_parking_tag)
        public TypefaceTextView mTvParkingTag;
        @BindView(R.id.tv_parking_name)
        public TypefaceTextView mTvParkingName;
        @BindView(R.id.tv_parking_enter_tag)
        public TypefaceTextView mTvParkingEnterTag;
        @BindView(R.id.tv_parking_enter_time)
        public TypefaceTextView mTvParkingEnterTime;
        @BindView(R.id.tv_parking_exit_tag)
        public TypefaceTextView mTvParkingExitTag;
        @BindView(R.id.tv_parking_exit_time)
        public TypefaceTextView mTvParkingExitTime;

        @BindView(R.id.tv_parking_money)
        public TypefaceTextView mTvParkingMoney;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
