/*
 * Lists plain strings, one per row. getViewHolder inflates discount_time_slot_item, the ViewHolder
 * binds tv_time_slot through ButterKnife, and onBindViewHolder writes the string at the given
 * position into that view.
 */
package com.jaldelin.dalvivo.module.discountsCar.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class DiscountTimeSlotAdapter extends MyBaseAdapterRecyclerView<String, DiscountTimeSlotAdapter.ViewHolder> {


    public DiscountTimeSlotAdapter(List<String> dataSource) {
        super(dataSource);

    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // A null parent means the root's layout_ attributes in the XML are not applied by
        // inflation.
        View convertView = getInflater().inflate(R.layout.discount_time_slot_item, null);
        return new ViewHolder(convertView);
    }


    /**
     * Being static, this holder keeps no reference to the enclosing adapter, unlike the inner
     * holders of the other adapters here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_slot)
        public TypefaceTextView tv_time_slot;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String info = getItem(position);
        holder.tv_time_slot.setText(info);
    }


}
