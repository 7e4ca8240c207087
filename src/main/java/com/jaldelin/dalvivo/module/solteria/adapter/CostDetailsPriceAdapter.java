/*
 * Lists fee-detail lines, binding each DailyRentFeeDetailsPriceInfo's name and value into a
 * cost_details_price_item row with no further formatting.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentFeeDetailsPriceInfo;

import java.util.List;

/**
 * 费用明细
 */
public class CostDetailsPriceAdapter extends RecycleViewCommonAdapter<DailyRentFeeDetailsPriceInfo> {

    public CostDetailsPriceAdapter(Context context, List<DailyRentFeeDetailsPriceInfo> datas) {
        super(context, R.layout.cost_details_price_item, datas);
    }

    @Override
    public void convert(ViewHolder viewHolder, DailyRentFeeDetailsPriceInfo bean, int position) {
        viewHolder.setText(R.id.item_name, bean.getName());
        // The value is shown exactly as given, so any currency text must already be part of the
        // string.
        viewHolder.setText(R.id.item_value, bean.getValue());
    }
}
