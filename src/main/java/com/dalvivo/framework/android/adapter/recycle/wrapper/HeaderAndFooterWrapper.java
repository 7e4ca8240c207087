/*
 * Wraps a multi-type adapter so the list shows header views first, then the inner adapter's rows,
 * then footer views. Each adapter method first classifies a position by comparing it with the
 * header count and with the header-plus-inner count. It then either serves a stored view or
 * subtracts the header count and delegates to the inner adapter. Header and footer views are keyed
 * by their view type, which lets onCreateViewHolder find them again. The list-editing methods
 * change the inner adapter's own data list and then refresh the whole wrapper.
 */
package com.dalvivo.framework.android.adapter.recycle.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 给列表适配器加上头部与尾部：头部在前、尾部在后，中间是内层适配器的条目
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types start at 100000 and footer types at 200000. The inner adapter's view types must
     * avoid these keys, or its rows are handed a stored header or footer view instead.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final SparseArrayCompat<View> headerViews = new SparseArrayCompat<View>();
    private final SparseArrayCompat<View> footViews = new SparseArrayCompat<View>();
    private final RecycleViewMultiItemTypeAdapter<T> innerAdapter;

    public HeaderAndFooterWrapper(RecycleViewMultiItemTypeAdapter<T> adapter) {
        this.innerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        // The key is the current count plus the base, so headers get 100000, 100001 and so on in
        // the order they are added, and keyAt(position) returns them in that order.
        headerViews.put(headerViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footViews.size();
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with two headers and five inner rows: positions 0-1 are headers, positions 2-6
        // map to inner positions 0-4, and positions 7 and up are footers.
        if (isHeaderViewPos(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return footViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeadersCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the stored
            // view.
            return new RecyclerView.ViewHolder(headerViews.get(viewType)) { };
        } else if (footViews.get(viewType) != null) {
            return new RecyclerView.ViewHolder(footViews.get(viewType)) { };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are added ready-made, so there is nothing to bind.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            return;
        }
        // Holders at inner positions were created by innerAdapter.onCreateViewHolder, which is why
        // the cast to its ViewHolder type holds.
        innerAdapter.onBindViewHolder((com.dalvivo.framework.android.adapter.ViewHolder) holder,
                position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    /** 用 datas 替换内层数据并刷新 */
    public void replaceAll(List<T> datas) {
        // The input is copied before the inner list is cleared, so passing the inner list itself
        // keeps its items instead of emptying them. A null input becomes an empty list.
        List<T> items = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        List<T> list = innerAdapter.getDatas();
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        if (datas != null) {
            innerAdapter.getDatas().addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        innerAdapter.getDatas().clear();
        notifyDataSetChanged();
    }
}
