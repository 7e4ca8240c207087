/*
 * Lists pay types in a RecyclerView whose rows are built in code rather than inflated.
 * getViewHolder makes a full-width vertical row holding a name text and a description text, and
 * onBindViewHolder fills them from the item at that position.
 */
package com.jaldelin.dalvivo.module.bill.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.entity.PayTypeEntity;

import java.util.List;

/**
 * The pay types of the cashier: a row per pay type with its name and description; the default
 * (chosen) one is shown selected. amount is the sum the cashier asks for.
 */
public class PaySelectAdapter extends MyBaseAdapterRecyclerView<PayTypeEntity, PaySelectAdapter.PayTypeHolder> {

    public String amount;

    public PaySelectAdapter(List<PayTypeEntity> data) {
        super(data);
    }

    @Override
    public PayTypeHolder getViewHolder(int viewType) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new PayTypeHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull PayTypeHolder holder, int position) {
        PayTypeEntity item = getItem(position);
        if (item == null) {
            return;
        }
        holder.name.setText(item.getName());
        holder.desc.setText(item.getDesc());
        // The description takes no space when it is null or empty.
        holder.desc.setVisibility(item.getDesc() == null || item.getDesc().length() == 0 ? View.GONE : View.VISIBLE);
        // Only the item whose isDefault is true has its row marked selected, the state a
        // state-list background on the row would react to.
        holder.itemView.setSelected(item.isDefault());
    }

    public static class PayTypeHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView desc;

        public PayTypeHolder(LinearLayout row) {
            super(row);
            name = new TextView(row.getContext());
            desc = new TextView(row.getContext());
            // The name is added first, so the description sits under it.
            row.addView(name);
            row.addView(desc);
        }
    }
}
