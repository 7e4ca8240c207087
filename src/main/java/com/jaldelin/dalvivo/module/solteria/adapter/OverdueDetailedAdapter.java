/*
 * Shows a list of CostListBean rows, each as a name and a value in two text views. The base
 * adapter holds the list and supplies getItem and getInflater. getViewHolder builds a holder from
 * the inflated row layout, whose constructor binds the two views through ButterKnife.
 * onBindViewHolder then fills them for each position.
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
import com.jaldelin.dalvivo.module.solteria.model.CostListBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

/**
 * 逾期明细
 */
public class OverdueDetailedAdapter extends MyBaseAdapterRecyclerView<CostListBean, OverdueDetailedAdapter.ViewHolder> {

    public Context context;

    public OverdueDetailedAdapter(Context context, List<CostListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {

        return new ViewHolder(getInflater().inflate(R.layout.item_overdue_1, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The row is inflated with no parent, so each bind sets its layout params: full list
        // width, with the height taken from the content.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        CostListBean item = getItem(position);

        // A null item clears the recycled views, so they do not show the previous row's text.
        if (item != null) {
            // A null or empty name or value becomes an empty string, so the recycled row's old
            // text is always overwritten.
            holder.mTvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            holder.mTvConten.setText(TextUtils.isEmpty(item.getValue()) ? "" : item.getValue());

        } else {
            holder.mTvName.setText("");
            holder.mTvConten.setText("");
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ttv_name)
        public TypefaceTextView mTvName;
        @BindView(R.id.ttv_content)
        public TypefaceTextView mTvConten;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
