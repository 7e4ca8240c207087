/*
 * RecyclerView adapter listing sell records, one SellRecordItemEntity per row showing its creation
 * time text, phone and bind state. Each holder comes from solteria_sell_list_item and is bound by
 * ButterKnife. onBindViewHolder fills the texts and hides the divider on the last row.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.SellRecordItemEntity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class SolteRiaSellAdapter extends MyBaseAdapterRecyclerView<SellRecordItemEntity, SolteRiaSellAdapter.ViewHolder> {

    public Context context;

    public SolteRiaSellAdapter(Context context, List<SellRecordItemEntity> dataList) {
        super(dataList);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // A null parent means the root's XML layout params are not applied.
        View holderView = getInflater().inflate(R.layout.solteria_sell_list_item, null);
        return new ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SellRecordItemEntity itemEntity = getItem(position);
        // A null item leaves the holder as it was.
        if (null != itemEntity) {
            String sellDate = itemEntity.getCreateTimeDesc();
            // Empty values are cleared, so a recycled row does not keep text from an earlier item.
            if (!TextUtils.isEmpty(sellDate))
                holder.tvSellDate.setText(sellDate);
            else
                holder.tvSellDate.setText("");

            String sellTel = itemEntity.getPhone();
            if (!TextUtils.isEmpty(sellTel))
                holder.tvSellTel.setText(sellTel);
            else
                holder.tvSellTel.setText("");

            String sellState = itemEntity.getBindState();
            if (!TextUtils.isEmpty(sellState))
                holder.tvSellState.setText(sellState);
            else
                holder.tvSellState.setText("");

            // The last position is judged from getItemCount at bind time; with 5 items only
            // position 4 hides its line.
            if (position == getItemCount() - 1) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The fields are bound by ButterKnife, so these ids must exist in solteria_sell_list_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sell_tel)
        public TypefaceTextView tvSellTel;
        @BindView(R.id.tv_sell_date)
        public TypefaceTextView tvSellDate;
        @BindView(R.id.tv_sell_state)
        public TypefaceTextView tvSellState;
        @BindView(R.id.view_line)
        public View view_line;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the four fields once per holder, before any onBindViewHolder
            // call.
            ButterKnife.bind(this, itemView);
        }
    }


}
