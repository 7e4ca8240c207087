/*
 * Fixes FeeRowAdapter to the amount-detail nodes of OrderPreBill; all row building and list
 * handling are inherited unchanged.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;

import com.jaldelin.dalvivo.entity.OrderPreBill;

import java.util.List;

/** The fee details of the settlement. */
public class OrderDetailedAdapter extends FeeRowAdapter<OrderPreBill.AmountDetailsBean.NodeBeanX> {

    public OrderDetailedAdapter(Context context, List<OrderPreBill.AmountDetailsBean.NodeBeanX> list) {
        super(context, list);
    }
}
