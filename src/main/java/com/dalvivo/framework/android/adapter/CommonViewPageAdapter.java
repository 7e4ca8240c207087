/*
 * ViewPager adapter that inflates one layout per page and lets the subclass fill it in convert. It
 * returns the view itself as the page key that BaseViewPageAdapter matches and removes.
 */
package com.dalvivo.framework.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述	      ViewPage通用适配器
 *
 */
public abstract class CommonViewPageAdapter<T> extends BaseViewPageAdapter<T> {

	private int layoutRes;

	public CommonViewPageAdapter(Context context, int layoutRes) {
		super(context);
		this.layoutRes = layoutRes;
	}

	/**
	 * 抽象方法，用户处理每个页面的业务逻辑
	 * 
	 * @param view
	 * @param item
	 */
	public abstract void convert(View view, T item);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// attachToRoot is false, so addView below performs the single attachment.
		View view = getLayoutInflater().inflate(layoutRes, container, false);

		convert(view, getItem(position));
		// Inserts at index 0. ViewPager places pages by its own records, not by child order.
		container.addView(view, 0);

		return view;
	}
}
