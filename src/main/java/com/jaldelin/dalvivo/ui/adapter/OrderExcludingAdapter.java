package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;

import com.jaldelin.dalvivo.entity.OrderPreBill;

import java.util.List;

/** The expenses the deductible does not cover; a row with a url opens it when tapped (the activity does that). */
public class OrderExcludingAdapter extends FeeRowAdapter<OrderPreBill.OtherExpensesBean.NodeBeanXX> {

    public OrderExcludingAdapter(Context context, List<OrderPreBill.OtherExpensesBean.NodeBeanXX> list) {
        super(context, list);
    }
}
