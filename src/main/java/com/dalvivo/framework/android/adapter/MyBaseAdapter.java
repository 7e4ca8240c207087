/*
 * ListView base over a public data list that subclasses may read directly. Unlike the other base
 * adapters here, append and clear call notifyDataSetChanged themselves.
 */
package com.dalvivo.framework.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaldelin.dalvivo.DalviVoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述	      封装基础的适配器类
 *
 */
@Deprecated
public abstract class MyBaseAdapter<T> extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	public List<T> data = new ArrayList<T>();

	public MyBaseAdapter(Context context) {
		this(context, null);
	}

	public MyBaseAdapter(Context context, List<T> data) {
		this.context = context;
		// A null argument keeps the fresh ArrayList. A non-null list is used directly and shared
		// with the caller.
		if (data != null) {
			this.data = data;
		}
		mInflater = LayoutInflater.from(DalviVoApp.getMyApplication());
	}

	public void append(List<T> data) {
		this.data.addAll(data);
		// Refreshes the attached list view immediately after the change.
		notifyDataSetChanged();
	}

	public void clear() {
		data.clear();
		notifyDataSetChanged();
	}

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	public LayoutInflater getInflater() {
		return mInflater;
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public abstract View getView(int arg0, View arg1, ViewGroup arg2);

}
