/*
 * Wraps another RecyclerView adapter and places header rows before its rows. Headers are held in
 * two SparseArrays keyed by header number, so on screen they appear in ascending header number,
 * not in call order. View types, holder creation and binding take the header branch for the first
 * getHeaderCount positions and shift every later position down by that count before passing it to
 * the inner adapter.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonViewHolder2;

/**
 * Puts header rows (the hot cities) in front of the city list's own rows. Each header is a layout
 * with its data, bound by {@link #onBindHeaderHolder}; the list's rows go to the wrapped adapter.
 */
public abstract class HotCityHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header rows get view types from this value upward, one per header index; an inner view type
     * falling in that range would be taken for a header.
     */
    private static final int HEADER_TYPE_BASE = 0x7f000000;

    public final RecyclerView.Adapter innerAdapter;
    public final SparseArray<int[]> headerLayouts = new SparseArray<>();
    public final SparseArray<Object> headerData = new SparseArray<>();

    public HotCityHeaderAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public abstract void onBindHeaderHolder(CommonViewHolder2 holder, int headerPos, int layoutId, Object o);

    /** Sets (or replaces) header number headerPos: its layout and the data bound into it. */
    public void setHeaderData(int headerPos, int layoutId, Object data) {
        // Reusing a headerPos replaces its entry, so the header count grows only for new numbers.
        headerLayouts.put(headerPos, new int[]{layoutId});
        headerData.put(headerPos, data);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerLayouts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return HEADER_TYPE_BASE + position;
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + getHeaderCount()) {
            int headerPos = viewType - HEADER_TYPE_BASE;
            // viewType minus the base is the header's index in key order; with headers 0 and 5
            // set, index 1 holds header 5's layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(headerLayouts.valueAt(headerPos)[0], parent, false);
            return new CommonViewHolder2(parent.getContext(), view);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            // keyAt returns the caller's header number, and the layout and data come from the same
            // index.
            onBindHeaderHolder((CommonViewHolder2) holder, headerLayouts.keyAt(position),
                    headerLayouts.valueAt(position)[0], headerData.valueAt(position));
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + innerAdapter.getItemCount();
    }
}
