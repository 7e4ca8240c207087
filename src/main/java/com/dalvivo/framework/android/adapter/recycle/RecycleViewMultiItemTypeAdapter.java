/*
 * Adapter that gives each item a view type by asking the registered ItemViewDelegates in order.
 * The index of the first delegate whose isForViewType accepts the item becomes the view type.
 * onCreateViewHolder uses that index to pick the layout, and onBindViewHolder uses it to pick the
 * delegate that fills the row. One OnItemClickListener receives clicks and long clicks on the row
 * roots. The list helpers change mDatas and refresh everything with notifyDataSetChanged.
 */
package com.dalvivo.framework.android.adapter.recycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型条目的 RecyclerView 适配器：每种条目由一个 ItemViewDelegate 决定布局与内容，
 * 条目类型是 delegate 加入的次序
 */
public class RecycleViewMultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * A view type is an index into this list. Delegates are only ever appended, so existing types
     * keep their numbers.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<ItemViewDelegate<T>>();
    private OnItemClickListener onItemClickListener;

    public RecycleViewMultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        // A null list becomes an empty ArrayList. A non-null list is kept by reference, so list
        // helpers change the caller's list.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public RecycleViewMultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        if (delegate != null) {
            delegates.add(delegate);
        }
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            // The first match wins. With delegates [header-only, any item], a header gets type 0
            // and every other item gets type 1.
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // Reached when no delegate accepts the item, including when no delegate was added at all.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position
                + " in data source");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = delegates.get(viewType).getItemViewLayoutId();
        // A null context falls back to the parent's context.
        final ViewHolder holder = ViewHolder.createViewHolder(mContext != null ? mContext : parent.getContext(),
                parent, layoutId);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // The position is read at click time. NO_POSITION, for example while an update is
                // still pending, drops the click.
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // The listener's result decides whether the long press is consumed. The
                    // default false lets the normal click follow.
                    return onItemClickListener.onItemLongClick(v, holder, position);
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = mDatas.get(position);
        // Uses the type stored on the holder when it was created, so the same delegate that chose
        // the layout also binds it.
        delegates.get(holder.getItemViewType()).convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public int getSize() {
        return getItemCount();
    }

    /** 第 position 条数据，越界时为 null */
    public T get(int position) {
        // Out-of-range positions give null here, unlike onBindViewHolder, which indexes the list
        // directly.
        if (position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position);
    }

    public T getItemData(int position) {
        return get(position);
    }

    /** 删去这条数据并刷新 */
    public void remove(T data) {
        // Removes only the first element equal to data. Nothing is refreshed when no element
        // matches.
        if (mDatas.remove(data)) {
            notifyDataSetChanged();
        }
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        // Stores the caller's list itself, not a copy.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    /** 用 datas 替换全部数据并刷新 */
    public void replaceAll(List<T> datas) {
        // Copying first keeps replaceAll(getDatas()) from clearing its own source before addAll
        // runs.
        List<T> items = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    /** 在末尾加上 datas 并刷新 */
    public void addAll(List<T> datas) {
        if (datas != null) {
            // A null list adds nothing, but the view is still refreshed.
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /** 在末尾加上一条并刷新 */
    public void add(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * The default false leaves the long press unconsumed, so a listener only needs to
         * implement onItemClick.
         */
        default boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}
