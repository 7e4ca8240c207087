/*
 * Fills deposit_car_list_item rows of a RecyclerView from DepositCarListEntity items, showing the
 * name, a seats-and-energy line and the car image. getViewHolder inflates the row, and ButterKnife
 * binds its views when the ViewHolder is built. onBindViewHolder reads the item for a position and
 * writes into those views.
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

public class DepositCarListAdapter extends MyBaseAdapterRecyclerView<DepositCarListEntity, DepositCarListAdapter.ViewHolder> {


    public DepositCarListAdapter(List<DepositCarListEntity> data) {
        super(data);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        View view = getInflater().inflate(R.layout.deposit_car_list_item, null);
        return new DepositCarListAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DepositCarListEntity item = getItem(position);
        if (item == null) return;
        // The row was inflated with no parent, so its XML size was lost; wrap-content width and
        // height are set here on every bind.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.depositCarName.setText(item.getName());
        // The energy code picks the suffix. 1 gives the seats description, the slash string and
        // the battery string joined together; 2 gives the same with the oil string; any other
        // value shows the seats description alone.
        if (item.getEnergy() == 1) {
            // A null seats description is joined as the text null by string concatenation.
            holder.depositCarType.setText(item.getSeatsDesc() + getContext().getString(R.string.slash) + getContext().getString(R.string.deposit_battery));
        } else if (item.getEnergy() == 2) {
            holder.depositCarType.setText(item.getSeatsDesc() + getContext().getString(R.string.slash) + getContext().getString(R.string.deposit_oil));
        } else {
            holder.depositCarType.setText(item.getSeatsDesc());
        }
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
