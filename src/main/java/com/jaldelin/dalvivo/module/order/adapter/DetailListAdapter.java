/*
 * Gives the settlement page's cost-detail rows their own list type; the constructor hands context
 * and rows straight to AmountDetailHtmlAdapter.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;

import com.jaldelin.dalvivo.entity.NodeValueBean;

import java.util.List;

/**
 * 花费明细：结算页的费用明细行（名称/金额）。
 * Rows are drawn by AmountDetailHtmlAdapter.
 */
public class DetailListAdapter extends AmountDetailHtmlAdapter {

    public DetailListAdapter(Context context, List<NodeValueBean> beans) {
        super(context, beans);
    }
}
