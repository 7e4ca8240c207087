/*
 * Fixes the holder type to plain RecyclerView.ViewHolder, so a subclass can return different
 * holder subclasses from one adapter.
 */
package com.dalvivo.framework.android.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述	      封装基础的RecycleView适配器类
 *
 */
@Deprecated
public abstract class BaseRecycleViewAdapter<T> extends BaseRecycleAdapter<T, RecyclerView.ViewHolder> {
    public BaseRecycleViewAdapter(Context mContext) {
        super(mContext);
    }
}
