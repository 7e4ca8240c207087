/*
 * Keeps its own copy of the items and a reference to the FlowLayoutNew that attach() sets. That
 * layout calls createViewHolder once for each position, inflating the layout resource and binding
 * the item at that position. replaceItems only swaps the list; the layout is refreshed only when
 * notifyDataSetChanged is called.
 */
package com.jaldelin.dalvivo.view.flowlayout;

import android.content.Context;
import android.view.ViewGroup;

import com.dalvivo.framework.android.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a FlowLayoutNew: one view inflated from the layout per item, bound by
 * bindViewHolder. After the items change, notifyDataSetChanged rebuilds the layout's children.
 */
public abstract class FlowAdapter<T> {

    private final Context context;
    private final int layoutId;
    private final List<T> items = new ArrayList<>();
    private FlowLayoutNew flowLayout;

    public FlowAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public abstract void bindViewHolder(int position, ViewHolder holder, T item);

    public int getCount() {
        return items.size();
    }

    /**
     * This throws if the position is outside 0 to getCount()-1, because it goes straight to
     * List.get.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * This changes nothing on screen. Call notifyDataSetChanged afterwards so the layout rebuilds
     * its children.
     */
    public void replaceItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public void notifyDataSetChanged() {
        // Before attach() has run, this call does nothing.
        if (flowLayout != null) {
            flowLayout.refreshViews();
        }
    }

    /**
     * A new holder is inflated on every call, and it is bound before being returned, so the caller
     * gets a filled view.
     */
    ViewHolder createViewHolder(ViewGroup parent, int position) {
        ViewHolder holder = ViewHolder.createViewHolder(context, parent, layoutId);
        bindViewHolder(position, holder, items.get(position));
        return holder;
    }

    void attach(FlowLayoutNew flowLayout) {
        this.flowLayout = flowLayout;
    }
}
