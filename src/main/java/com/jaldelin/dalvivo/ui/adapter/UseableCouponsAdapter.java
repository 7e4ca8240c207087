package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelin.dalvivo.entity.Coupons;

import java.util.List;

/**
 * The coupons usable for an order. The coupon at selectPosition (the one already chosen) is shown
 * selected; only coupons with status 1 can be picked, the others are shown disabled.
 */
public class UseableCouponsAdapter extends CouponAdapter {

    public int selectPosition;

    public UseableCouponsAdapter(Context context, int layoutId, List<Coupons> data, int selectPosition) {
        super(context, layoutId, data);
        this.selectPosition = selectPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setSelected(position == selectPosition);
        view.setEnabled(getItem(position).status == 1);
        return view;
    }
}
