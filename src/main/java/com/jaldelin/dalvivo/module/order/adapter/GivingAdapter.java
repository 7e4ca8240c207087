/*
 * Gives the settlement page's giving rows their own list type; the constructor hands context and
 * rows straight to OtherDetailsTypefaceAdapter.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;

import com.jaldelin.dalvivo.entity.NodeValueBean;

import java.util.List;

/**
 * 赠送费用：结算页中的赠送行。
 * Rows are drawn by OtherDetailsTypefaceAdapter.
 */
public class GivingAdapter extends OtherDetailsTypefaceAdapter {

    public GivingAdapter(Context context, List<NodeValueBean> beans) {
        super(context, beans);
    }
}
