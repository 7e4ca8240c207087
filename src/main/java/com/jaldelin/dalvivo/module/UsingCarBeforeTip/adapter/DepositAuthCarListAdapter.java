/*
 * Adapts a list of DepositCarListEntity items for a RecyclerView, with one
 * deposit_auth_car_list_item row per item. getViewHolder inflates a row and wraps it in a
 * ViewHolder whose three view fields ButterKnife fills. onBindViewHolder then writes the item's
 * name, upgrade name and car image into those fields for each position.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter;

import android.annotation.SuppressLint;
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

public class DepositAuthCarListAdapter extends MyBaseAdapterRecyclerView<DepositCarListEntity, DepositAuthCarListAdapter.ViewHolder> {


    public DepositAuthCarListAdapter(List<DepositCarListEntity> data) {
        super(data);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflating with a null parent drops the root's XML layout params, which is why each bind
        // sets them again.
        View view = getInflater().inflate(R.layout.deposit_auth_car_list_item, null);
        return new DepositAuthCarListAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DepositCarListEntity item = getItem(position);
        // On a null item the row keeps whatever a previous bind put in it.
        if (item == null) return;
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.depositCarName.setText(item.getName());
        holder.depositCarType.setText(item.getUpgradeName());
        // The same placeholder drawable is given for both image fallback arguments of
        // GlideUtils.loadImage.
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
            // Must run in the constructor so the fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
