/*
 * Shows a list of plain strings, one text view per row. The base adapter keeps the list and
 * supplies getItem and getInflater. getViewHolder wraps the inflated row in a holder that binds
 * its view through ButterKnife, and onBindViewHolder writes the string for each position.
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
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

/**
 * 逾期说明
 */
public class OverdueExplainAdapter extends MyBaseAdapterRecyclerView<String, OverdueExplainAdapter.ViewHolder> {

    public Context context;

    public OverdueExplainAdapter(Context context, List<String> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {

        return new ViewHolder(getInflater().inflate(R.layout.item_overdue_2, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The row is inflated with no parent, so full-width, wrap-content params are set on each
        // bind.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        String item = getItem(position);

        // A null or empty string is shown as empty text, which clears whatever a recycled row held
        // before.
        holder.mTvName.setText(TextUtils.isEmpty(item) ? "" : item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ttv_name)
        public TypefaceTextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
