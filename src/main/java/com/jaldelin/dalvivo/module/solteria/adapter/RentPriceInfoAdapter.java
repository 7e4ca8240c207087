/*
 * Lists CarRentPriceEntity rows, each as a price and a per-period label. getViewHolder wraps the
 * inflated row in a holder that binds its two text views through ButterKnife. onBindViewHolder
 * builds both strings from the item's rent amount and kind, adding two string resources that it
 * reads through ResourceUtils.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CarRentPriceEntity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class RentPriceInfoAdapter extends MyBaseAdapterRecyclerView<CarRentPriceEntity, RentPriceInfoAdapter.ViewHolder> {
    public RentPriceInfoAdapter(List<CarRentPriceEntity> list) {
        super(list);
    }

    @Override
    public RentPriceInfoAdapter.ViewHolder getViewHolder(int viewType) {
        return new RentPriceInfoAdapter.ViewHolder(getInflater().inflate(R.layout.solteria_price_info_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RentPriceInfoAdapter.ViewHolder holder, int position) {
        CarRentPriceEntity item = getItem(position);
        if (item != null) {
            // Both fields are set when non-empty and cleared otherwise, so a recycled row shows
            // nothing stale.
            String rentAmount = item.getRentAmount();
            String kind = item.getKind();
            if (!TextUtils.isEmpty(rentAmount)) {
                // The price text is the str_RMB resource, then the amount, then a trailing space,
                // so an amount of "300" shows as that resource text followed by "300 ".
                holder.tvRentPrice.setText(ResourceUtils.getString(R.string.str_RMB) + rentAmount + " ");
            } else {
                holder.tvRentPrice.setText("");
            }

            if (!TextUtils.isEmpty(kind)) {
                // The label is a slash, then the kind, then the daily_rent_month resource, so a
                // kind of "12" gives "/12" followed by that resource text.
                holder.tvRentMonth.setText("/" + kind + ResourceUtils.getString(R.string.daily_rent_month));
            } else {
                holder.tvRentMonth.setText("");
            }
        }
    }

    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to its
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_RentMonth)
        public TypefaceTextView tvRentMonth;
        @BindView(R.id.tv_RentPrice)
        public TypefaceTextView tvRentPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
