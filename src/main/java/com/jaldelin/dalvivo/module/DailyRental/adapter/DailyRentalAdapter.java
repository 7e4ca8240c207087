/*
 * Base RecyclerView adapter for rows that all use one layout. onCreateViewHolder inflates
 * layoutResId into a holder tied to this adapter. onBindViewHolder hands the row's item to the
 * subclass's convert and sets a click handler that reports the row's current position to
 * onItemClickListener. The data list is shared with the caller, so changes to it show after a
 * notify call.
 */
package com.jaldelin.dalvivo.module.DailyRental.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import widget.adapter2.ItemViewHolder;

/**
 * List adapter of one item layout: each item is inflated from layoutResId and filled by the
 * subclass's convert; a tap on an item is handed to the item click listener with its position.
 */
public abstract class DailyRentalAdapter<T, K extends ItemViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(DailyRentalAdapter adapter, View view, int position);
    }

    /**
     * The context of the list, known once the first item is created.
     */
    public Context context;
    public final int layoutResId;
    public List<T> data;
    public OnItemClickListener onItemClickListener;

    public DailyRentalAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so the list starts with zero rows and getItemCount
        // never meets null; a list that is given is kept as it is, not copied.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing: with 3 items, getItem(3) and
        // getItem(-1) both return null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return (K) new ItemViewHolder(view).setDailyRentalAdapter(this);
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        convert(holder, data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind, so it stays correct
                // after rows above it are inserted or removed; NO_POSITION means the row is
                // leaving the list.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(DailyRentalAdapter.this, v, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
