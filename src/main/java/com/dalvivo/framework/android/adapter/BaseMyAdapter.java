/*
 * Base ListView adapter over a list of items. Subclasses supply getView and read items through
 * getItem. None of the list mutators call notifyDataSetChanged, so callers must refresh the view
 * themselves.
 */
package com.dalvivo.framework.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述	      封装基础的适配器类
 *
 */
@Deprecated
public abstract class BaseMyAdapter<T> extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<T> originList;

    public BaseMyAdapter(Context mContext) {
        this(mContext, null);
    }

    public BaseMyAdapter(Context mContext, List<T> originList) {
        this.mContext = mContext;
        // Inflates with the application context rather than mContext, so inflated views take the
        // application theme, not the activity theme.
        layoutInflater = LayoutInflater.from(DalviVoApp.getMyApplication());

        // A null or empty list is replaced by a new ArrayList. Later changes the caller makes to
        // that empty list therefore do not reach this adapter.
        if (CheckLogicUtil.isEmpty(originList)) {
            this.originList = new ArrayList<T>();
        } else {
            this.originList = originList;
        }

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

    @Override
    public int getCount() {
        return originList.size();
    }

    @Override
    public T getItem(int position) {
        return originList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public List<T> getOriginList() {
        return originList;
    }

    public void setList(List<T> originList) {
        // Stores the caller's list reference directly, so the caller and the adapter share one
        // list.
        if (this.originList != null)
            this.originList = originList;
    }

}
