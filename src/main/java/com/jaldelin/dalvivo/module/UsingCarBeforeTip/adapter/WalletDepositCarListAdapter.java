/*
 * Shows DepositCarListEntity items as deposit_car_list_item1 rows in a RecyclerView with only the
 * car name and image. getViewHolder inflates a row, and the ViewHolder constructor has ButterKnife
 * bind its two views. onBindViewHolder writes the item at each position into them.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListEntity;

import java.util.List;

public class WalletDepositCarListAdapter extends MyBaseAdapterRecyclerView<DepositCarListEntity, WalletDepositCarListAdapter.ViewHolder> {

    public WalletDepositCarListAdapter(List<DepositCarListEntity> data) {
        super(data);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // No layout params are set on this row after a null-parent inflate, so RecyclerView gives
        // it its layout manager's default params.
        View view = getInflater().inflate(R.layout.deposit_car_list_item1, null);
        return new WalletDepositCarListAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DepositCarListEntity item = getItem(position);
        // A null item returns early, leaving the recycled row's earlier name and image in place.
        if (item == null) return;
        holder.depositCarName.setText(item.getName());
        // The image fallback uses the default placeholder for both drawable arguments.
        GlideUtils.loadImage(getContext(), item.getCarImg(), holder.depositCarIv, R.drawable.img_placeholder_default, R.drawable.img_placeholder_default);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.deposit_car_iv)
        public ImageView depositCarIv;
        @BindView(R.id.deposit_car_name)
        public TextView depositCarName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
