/*
 * Gives the settlement page's non-deductible fee rows their own list type; the constructor hands
 * context and rows straight to OtherDetailsAdapter.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;

import com.jaldelin.dalvivo.entity.NodeValueBean;

import java.util.List;

/**
 * 无抵扣费用：结算页中不参与抵扣的费用行。
 * Rows are drawn by OtherDetailsAdapter.
 */
public class ExcludingDeductibleAdapter extends OtherDetailsAdapter {

    public ExcludingDeductibleAdapter(Context context, List<NodeValueBean> beans) {
        super(context, beans);
    }
}
