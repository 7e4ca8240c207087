/*
 * Shows FilterItem rows in a RecyclerView, each with its description and a select or unselect
 * icon. While binding, it keeps the caller's selectedItems list in step with each item's isSelect
 * flag, adding selected items and removing unselected ones. That list therefore reflects only rows
 * that have been bound.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class SelectWeekDatAdapter extends MyBaseAdapterRecyclerView<FilterItem, SelectWeekDatAdapter.ViewHolder> {
    /**
     * This list is shared with the caller, who sees the additions and removals. contains and
     * remove match items by their equals.
     */
    public List<FilterItem> selectedItems;

    public SelectWeekDatAdapter(List<FilterItem> items, List<FilterItem> selectedItems) {
        super(items);
        this.selectedItems = selectedItems;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_select_week_day, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectWeekDatAdapter.ViewHolder holder, int position) {
        FilterItem item = getItem(position);
        // A null item leaves the recycled holder's text and icon as they were.
        if (item == null) {
            return;
        }
        String date = item.getDesc();
        // An empty description keeps the previous text, which on a recycled holder belongs to
        // another row.
        if (!TextUtils.isEmpty(date)) {
            holder.tv_Name .setText(date);
        }
        if (item.isSelect()) {
            holder.mIvRight .setImageResource(R.drawable.icon_cancel_choice);
            // The contains check keeps duplicates out when the same row is bound again, for
            // example while scrolling.
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        } else {
            holder.mIvRight .setImageResource(R.drawable.icon_cancel_choice02);
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Name)
        public TypefaceTextView tv_Name;
        @BindView(R.id.iv_right)
        public ImageView mIvRight;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
