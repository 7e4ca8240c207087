/*
 * Lists BankInfo entries as rows of item_fx_select_bank, each showing only the bank name.
 * getViewHolder inflates a row and ButterKnife binds its text view. onBindViewHolder then takes
 * the item at that position from the base class list and writes its name.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.BankInfo;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class WholeFXSelectBankAdapter extends MyBaseAdapterRecyclerView<BankInfo, WholeFXSelectBankAdapter.ViewHolder> {
    public WholeFXSelectBankAdapter(List<BankInfo> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // The row is inflated without a parent, so the root's width and height attributes are not
        // applied here; onBindViewHolder sets the row's layout params instead.
        return new ViewHolder(getInflater().inflate(R.layout.item_fx_select_bank, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Full width, height from content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);
        BankInfo item = getItem(position);
        // The name is written on every bind, so a recycled row always shows its current bank.
        holder.mTvName.setText(item.getName());

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TypefaceTextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
