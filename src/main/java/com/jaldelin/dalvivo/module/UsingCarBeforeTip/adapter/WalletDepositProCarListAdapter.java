/*
 * Lists DepositCarListEntity items in deposit_car_list_item1 rows of a RecyclerView, showing each
 * car's name and image. getViewHolder inflates a row and builds a ViewHolder whose two fields
 * ButterKnife fills. onBindViewHolder copies the item at a position into them.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter;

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

public class WalletDepositProCarListAdapter extends MyBaseAdapterRecyclerView<DepositCarListEntity, WalletDepositProCarListAdapter.ViewHolder> {


    public WalletDepositProCarListAdapter(List<DepositCarListEntity> data) {
        super(data);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflated without a parent and never given params here, the row takes the layout
        // manager's default params from RecyclerView.
        View view = getInflater().inflate(R.layout.deposit_car_list_item1, null);
        return new WalletDepositProCarListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DepositCarListEntity item = getItem(position);
        // Returning on a null item skips both the name and the image update for that row.
        if (item == null) return;
        holder.depositCarName.setText(item.getName());
        // The image request falls back to the default placeholder for both drawable slots.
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
