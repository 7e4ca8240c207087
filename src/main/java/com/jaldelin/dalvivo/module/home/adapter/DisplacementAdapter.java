/*
 * Shows FilterItem entries as text rows whose colours follow each item's isSelect flag.
 * getViewHolder inflates displacement_layout, and the ViewHolder fills its two view fields through
 * ButterKnife. onBindViewHolder then writes the item's description and applies either the selected
 * or the unselected colour pair to the row at the given position.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class DisplacementAdapter extends MyBaseAdapterRecyclerView<FilterItem, DisplacementAdapter.ViewHolder> {


    public DisplacementAdapter(List<FilterItem> datas) {
        super(datas);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflated with no parent view, so the returned root is not attached here; the
        // RecyclerView adds it to the list itself.
        return new ViewHolder(getInflater().inflate(R.layout.displacement_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull DisplacementAdapter.ViewHolder holder, int position) {
        FilterItem item = getItem(position);
        // The item is used directly, so the entry at position must be non-null.
        holder.mTvName.setText(item.getDesc());

        // Both branches set the text colour and the background, so a recycled row never keeps the
        // look of the item it showed before.
        if(item.isSelect()) {
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.white));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_1);
        } else {
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_2);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TypefaceTextView mTvName;

        @BindView(R.id.lin_bg)
        public LinearLayout mLinBg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mTvName and mLinBg from itemView by running the matching binding class, so
            // both fields are set before any bind call reads them.
            ButterKnife.bind(this,itemView);
        }
    }

}
