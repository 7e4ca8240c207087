/*
 * Shows one row per MileInfo.PriceDetailBean. The tenancy text is always set, while the tag, the
 * mileage traveled and the mileage overcharge appear only when non-empty. Each optional view has
 * its visibility set in both branches, so a recycled row never keeps a value from an earlier item.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MileInfo;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class MileInfoAdapter extends MyBaseAdapterRecyclerView<MileInfo.PriceDetailBean, MileInfoAdapter.ViewHolder> {

    public MileInfoAdapter(List<MileInfo.PriceDetailBean> objects) {
        super(objects);
    }

    @Override
    public MileInfoAdapter.ViewHolder getViewHolder(int viewType) {
        // Builds the holder from the item_mile_info layout, which must contain all four ids bound
        // below.
        return new MileInfoAdapter.ViewHolder(getHolderView(R.layout.item_mile_info));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is used without a null check, so each position must hold a non-null item.
        MileInfo.PriceDetailBean detailBean = getItem(position);
        //租期
        String tenancy = detailBean.getTenancy();
        // Tenancy is set even when empty, and its view's visibility is never changed here.
        holder.mTvTenancy.setText(tenancy);
        String tag = detailBean.getTag();
        // An empty or null tag hides the view. A non-empty tag shows it with that text, e.g. a tag
        // of "A" gives a visible "A".
        if (TextUtils.isEmpty(tag)) {
            holder.mTvTag.setVisibility(View.GONE);
        } else {
            holder.mTvTag.setVisibility(View.VISIBLE);
            holder.mTvTag.setText(tag);
        }
        String mileageTraveled = detailBean.getMileageTraveled();
        if (TextUtils.isEmpty(mileageTraveled)) {
            holder.mTvMileageTraveled.setVisibility(View.GONE);
        } else {
            holder.mTvMileageTraveled.setVisibility(View.VISIBLE);
            holder.mTvMileageTraveled.setText(mileageTraveled);
        }
        //超了的
        String mileageOvercharge = detailBean.getMileageOvercharge();
        if (TextUtils.isEmpty(mileageOvercharge)) {
            holder.mTvMileageOvercharge.setVisibility(View.GONE);
        } else {
            holder.mTvMileageOvercharge.setVisibility(View.VISIBLE);
            holder.mTvMileageOvercharge.setText(mileageOvercharge);
        }
    }

    /**
     * Static holder, so it holds no reference to the adapter. ButterKnife.bind fills the four
     * fields from the row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tenancy)
        public TypefaceTextView mTvTenancy;
        @BindView(R.id.tv_tag)
        public TypefaceTextView mTvTag;
        @BindView(R.id.tv_mileage_traveled)
        public TypefaceTextView mTvMileageTraveled;
        @BindView(R.id.tv_mileage_overcharge)
        public TypefaceTextView mTvMileageOvercharge;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
