package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;

import com.jaldelin.dalvivo.entity.OrderPreBill;

import java.util.List;

/** The reductions taken off the fees. */
public class AmountReductionAdapter extends FeeRowAdapter<OrderPreBill.AmountReductionsBean.NodeBeanXXX> {

    public AmountReductionAdapter(Context context, List<OrderPreBill.AmountReductionsBean.NodeBeanXXX> list) {
        super(context, list);
    }
}
