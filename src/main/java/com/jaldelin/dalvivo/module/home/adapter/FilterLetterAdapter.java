/*
 * Shows filter options grouped under letters. Each row holds a letter label and a three-column
 * grid of FilterItems served by its own FilterLetterSecondAdapter. Tapping a grid cell flips that
 * item's select mode in place, redraws the cell and then notifies the
 * OnFilterItemSelectedListener. The mode is written into the FilterItem objects of each
 * LetterFilter's list, so the selection lives in that shared data and survives rebinding.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.entity.LetterFilter;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class FilterLetterAdapter extends MyBaseAdapterRecyclerView<LetterFilter, FilterLetterAdapter.ViewHolder> {


    /**
     * This may be null; the click handler checks it before each call.
     */
    public OnFilterItemSelectedListener listener;

    public FilterLetterAdapter(List<LetterFilter> items, OnFilterItemSelectedListener listener) {

        super(items);
        this.listener = listener;
    }


    @Override
    public FilterLetterAdapter.ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_letter_layout, getParent(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterLetterAdapter.ViewHolder holder, int position) {

        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                , RecyclerView.LayoutParams.WRAP_CONTENT));

        LetterFilter item = getItem(position);

        holder.mTvLetter.setText(item.getLetter());


        // A new inner adapter and layout manager are created on every bind, so rebinding a
        // recycled row fully replaces the grid of the letter it showed before.
        FilterLetterSecondAdapter secondAdapter = new FilterLetterSecondAdapter(item.getList());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        holder.mRvLetter.setLayoutManager(gridLayoutManager);

        holder.mRvLetter.setAdapter(secondAdapter);

        secondAdapter.setOnItemClickListener(new OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem data, int position) {
                // Mode 2 items ignore taps entirely, so neither the redraw nor the listener call
                // happens. Otherwise mode 1 becomes 0, and any other value, such as 0, becomes 1.
                if (data.getSelectMode() == 2) {//禁用状态
                    return;
                }
                //在选中与未选中状态之间切换

                if (data.getSelectMode() == 1) {
                    data.setSelectMode(0);
                } else {
                    data.setSelectMode(1);
                }

                // Redraws only the tapped cell, so FilterLetterSecondAdapter applies the style of
                // the new mode.
                secondAdapter.notifyItemChanged(position);

                if (getListener(FilterLetterAdapter.this) != null) {
                    getListener(FilterLetterAdapter.this).onItemSelected(data);
                }

            }
        });


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_letter)
        public RecyclerView mRvLetter;
        @BindView(R.id.tv_letter)
        public TypefaceTextView mTvLetter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * The anonymous click handler uses this to read the enclosing adapter's listener at click
     * time, so a listener assigned after binding is still the one called.
     */
    public static OnFilterItemSelectedListener getListener(FilterLetterAdapter adapter) {
        return adapter.listener;
    }


    /**
     * Callback invoked when a filter item's selection is toggled.
     */
    public interface OnFilterItemSelectedListener {
        /**
         * Called after the item's select mode has changed.
         *
         * @param data     The item that was toggled.
         */
        void onItemSelected(FilterItem data);
    }


}
