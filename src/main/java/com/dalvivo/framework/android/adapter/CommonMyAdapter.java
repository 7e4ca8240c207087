/*
 * ListView adapter that builds every row from one layout through CommonViewHolder. getView reuses
 * or creates the holder, then hands it and the item to the subclass's convert.
 */
package com.dalvivo.framework.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述	      通用的Adapter，使用CommonViewHolder
 *
 */
@Deprecated
public abstract class CommonMyAdapter<T> extends BaseMyAdapter<T> {
	private int layoutRes;

	public CommonMyAdapter(Context context, int layoutRes) {
		super(context);
		this.layoutRes = layoutRes;
	}

	/**
	 * 抽象方法，处理业务逻辑
	 *
	 * @param obj
	 * @param item
	 */
	public abstract void convert(CommonViewHolder obj, T item);

	public CommonViewHolder getViewHodler(int position, View convertView, ViewGroup parent) {
		// A null convertView inflates a new row. Otherwise the holder stored in the row's tag is
		// reused, and it keeps the position it was created with.
		return CommonViewHolder.getViewHolder(getContext(), convertView, parent, layoutRes, position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder obj = getViewHodler(position, convertView, parent);
		convert(obj, getItem(position));
		// Returns the holder's root view, which carries the holder in its tag for the next reuse.
		return obj.getConvertView();
	}

}
