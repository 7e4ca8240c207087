/*
 * Gives the settlement page's reduction rows their own list type; the constructor hands context
 * and rows straight to OtherDetailsTypefaceAdapter.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;

import com.jaldelin.dalvivo.entity.NodeValueBean;

import java.util.List;

/**
 * 减免费用：结算页中的减免行。
 * Rows are drawn by OtherDetailsTypefaceAdapter.
 */
public class AmountReductionAdapter extends OtherDetailsTypefaceAdapter {

    public AmountReductionAdapter(Context context, List<NodeValueBean> beans) {
        super(context, beans);
    }
}
