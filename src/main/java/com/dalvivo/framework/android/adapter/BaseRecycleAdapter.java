/*
 * RecyclerView adapter base that keeps the item list and an optional item click listener.
 * Subclasses create and bind holders and can use getItem, getLayoutInflater and getListener. The
 * listener is adopted automatically when the context implements RecycleItemClickListener, and
 * setListener can replace it later. No mutator calls a notify method, so callers must do so after
 * changing the list.
 */
package com.dalvivo.framework.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.view.listener.RecycleItemClickListener;
import com.jaldelin.dalvivo.DalviVoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述	      封装基础的RecycleView适配器类
 *
 */
@Deprecated
public abstract class BaseRecycleAdapter<T, Q extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Q> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<T> originList = new ArrayList<T>();
    private RecycleItemClickListener mListener;

    public BaseRecycleAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(DalviVoApp.getMyApplication());
        // An activity that implements RecycleItemClickListener becomes the listener without an
        // explicit setListener call.
        if (this.mContext instanceof RecycleItemClickListener) {
            mListener = (RecycleItemClickListener) mContext;
        }
    }

    public void addItem(T t) {
        originList.add(t);
    }

    public void addItem(int i, T t) {
        originList.add(i, t);
    }

    public void addList(List<T> lists) {
        if (originList != null)
            originList.addAll(lists);
    }

    public void clearList() {
        originList.clear();
    }

    public Context getContext() {
        return mContext;
    }

    public T getItem(int position) {
        // Returns null when the list is null. A position outside the list still throws from
        // List.get.
        if (originList != null) {
            return originList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (originList != null) {
            return originList.size();
        }
        return 0;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public RecycleItemClickListener getListener() {
        return mListener;
    }

    public List<T> getOriginList() {
        return originList;
    }

    public void removeItem(int i) {
        // Removes by index; the int overload of remove is chosen over remove(Object).
        originList.remove(i);
    }

    public void setList(List<T> originList) {
        // Stores the caller's list reference directly, so both sides share it.
        if (this.originList != null)
            this.originList = originList;
    }

    public void setListener(RecycleItemClickListener mListener) {
        this.mListener = mListener;
    }
}
