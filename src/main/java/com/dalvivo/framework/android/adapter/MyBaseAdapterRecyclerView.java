/*
 * Abstract RecyclerView adapter that holds a list of items. On the first onCreateViewHolder it
 * captures the context and LayoutInflater from the parent and keeps the parent in mParent. It then
 * asks the subclass's getViewHolder for the row. It also sets click and long-click handlers on the
 * row's root view; these read the holder's current position and pass the item to the listeners.
 * Binding is left to the subclass's onBindViewHolder. The list methods differ in whether they copy
 * the list, change it in place, or refresh the view.
 */
package com.dalvivo.framework.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述	      封装基础的RecycleView适配器类：持有数据列表，子类在 getViewHolder 中创建条目，
 * 在 onBindViewHolder 中填充条目；条目的点击、长按交给设置的监听。
 */
public abstract class MyBaseAdapterRecyclerView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * context and inflater stay null until RecyclerView first creates a row. Before that,
     * getContext and getInflater return null and getHolderView cannot inflate.
     */
    private Context context;
    private LayoutInflater inflater;
    /** 正在创建条目的 RecyclerView，getViewHolder 中可用 */
    protected ViewGroup mParent;
    /**
     * This list is never null after construction, setData or replace. A list passed to the
     * constructor or to setData is kept by reference, so add and clear also change the caller's
     * list.
     */
    private List<T> data;
    private OnItemClickListener<T> onItemClickListener;
    private OnItemViewClickListener<T> onItemViewClickListener;
    private OnItemViewLongClickListener<T> onItemViewLongClickListener;

    public MyBaseAdapterRecyclerView(List<T> data) {
        // A null list becomes a new empty ArrayList, so getItemCount starts at 0.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Creates the holder of one row; getInflater() and getContext() are ready when it is called.
     */
    public abstract VH getViewHolder(int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured once, from the first parent; later rows reuse the same context and inflater.
        if (context == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(context);
        }
        this.mParent = parent;
        final VH holder = getViewHolder(viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at creation, so it reflects later
                // inserts and removals. NO_POSITION, for example after notifyDataSetChanged and
                // before the next layout, drops the click.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // If both listeners are set, both fire: first the one without the view, then the
                // one with the clicked view.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getItem(position), position);
                }
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(getItem(position), position, v);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returning false when there is no long-click listener lets the event go on, so
                // the row does not consume the long press.
                if (position == RecyclerView.NO_POSITION || onItemViewLongClickListener == null) {
                    return false;
                }
                onItemViewLongClickListener.onItemClick(getItem(position), position, v);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Returns null for a position outside the list.
     */
    public T getItem(int position) {
        // A position below 0 or at or past size() gives null instead of throwing, so callers must
        // handle a null item.
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /** 换成 list，不刷新（由调用方刷新，如 DiffUtil 的结果） */
    public void setData(List<T> list) {
        // Unlike replace, this keeps the caller's list itself and does not refresh; the caller
        // must call a notify method afterwards.
        data = list == null ? new ArrayList<T>() : list;
    }

    /** 在末尾加上 list 并刷新 */
    public void add(List<T> list) {
        if (list != null) {
            // A null list adds nothing, but the view is still refreshed.
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** 清空并刷新 */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /** 用 list 替换全部数据并刷新 */
    public void replace(List<T> list) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        data = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /** 正在创建条目的 RecyclerView，getViewHolder 中可用 */
    public ViewGroup getParent() {
        return mParent;
    }

    /** 按 layoutId 加载条目的布局（不加到 parent 上），getViewHolder 中可用 */
    public View getHolderView(int layoutId) {
        // attachToRoot is false: the parent only supplies layout parameters. RecyclerView attaches
        // the view itself and rejects a holder whose view is already attached.
        return inflater.inflate(layoutId, mParent, false);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<T> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void setOnItemViewLongClickListener(OnItemViewLongClickListener<T> onItemViewLongClickListener) {
        this.onItemViewLongClickListener = onItemViewLongClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public interface OnItemViewClickListener<T> {
        void onItemClick(T data, int position, View view);
    }

    /**
     * Same signature as OnItemViewClickListener, but it fires on a long press. The adapter always
     * reports the press as consumed once this listener is called.
     */
    public interface OnItemViewLongClickListener<T> {
        void onItemClick(T data, int position, View view);
    }
}
