/*
 * Contract for one row type in a multi-type list: its layout id, a test for which items use it,
 * and binding.
 */
package com.dalvivo.framework.android.adapter.recycle.base;

import com.dalvivo.framework.android.adapter.ViewHolder;

/**
 * 多类型列表中一种条目：布局、是否用于该条数据、填充内容
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
