/*
 * Single-layout version of RecycleViewMultiItemTypeAdapter. The constructor registers one delegate
 * that accepts every item. Every row is therefore inflated from layoutId and bound by forwarding
 * to the subclass's convert.
 */
package com.dalvivo.framework.android.adapter.recycle;

import android.content.Context;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器：子类在 convert 中填充每一条
 */
public abstract class RecycleViewCommonAdapter<T> extends RecycleViewMultiItemTypeAdapter<T> {
    /**
     * The delegate uses the constructor parameter it captured, not this field, so changing
     * mLayoutId later does not change the layout that is inflated.
     */
    protected int mLayoutId;

    public RecycleViewCommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        this.mLayoutId = layoutId;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepting every item means the type lookup always stops at this first delegate.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                RecycleViewCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
