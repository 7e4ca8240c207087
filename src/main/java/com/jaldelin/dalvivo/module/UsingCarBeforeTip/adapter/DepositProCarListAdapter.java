/*
 * Displays DepositCarListEntity items in a RecyclerView using the same deposit_car_list_item row
 * as DepositCarListAdapter, with name, seats-and-energy text and car image. getViewHolder inflates
 * a row and builds a ViewHolder whose fields ButterKnife binds. onBindViewHolder sizes the row and
 * fills those fields for the item at a position.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter;

import android.view.View;
import android.view.ViewGroup;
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

public class DepositProCarListAdapter extends MyBaseAdapterRecyclerView<DepositCarListEntity, DepositProCarListAdapter.ViewHolder> {


    public DepositProCarListAdapter(List<DepositCarListEntity> data) {
        super(data);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // With a null parent the row loses its XML layout params, which onBindViewHolder replaces.
        View view = getInflater().inflate(R.layout.deposit_car_list_item, null);
        return new DepositProCarListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set before the null check, so even a row whose item is null gets wrap-content params.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DepositCarListEntity item = getItem(position);
        if (item == null) return;
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.depositCarName.setText(item.getName());
        // Energy 1 appends the slash and battery strings to the seats description, 2 appends the
        // slash and oil strings, and any other code shows the seats description with no suffix.
        if (item.getEnergy() == 1) {
            holder.depositCarType.setText(item.getSeatsDesc() + getContext().getString(R.string.slash) + getContext().getString(R.string.deposit_battery));
        } else if (item.getEnergy() == 2) {
            holder.depositCarType.setText(item.getSeatsDesc() + getContext().getString(R.string.slash) + getContext().getString(R.string.deposit_oil));
        } else {
            holder.depositCarType.setText(item.getSeatsDesc());
        }
        // The car image is loaded with the default placeholder passed for both fallback drawables.
        GlideUtils.loadImage(getContext(), item.getCarImg(), holder.depositCarIv, R.drawable.img_placeholder_default, R.drawable.img_placeholder_default);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.deposit_car_iv)
        public ImageView depositCarIv;
        @BindView(R.id.deposit_car_name)
        public TextView depositCarName;
        @BindView(R.id.deposit_car_type)
        public TextView depositCarType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
