/*
 * Binds each DailyRentInsuranceFreeList entry to a company_price_item row by copying its name,
 * value and content description into three text views. The base RecycleViewCommonAdapter inflates
 * the layout and calls convert for each position.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;

import java.util.List;

public class CompanyPriceAdapter extends RecycleViewCommonAdapter<DailyRentInsuranceFreeList> {

    public CompanyPriceAdapter(Context context, List<DailyRentInsuranceFreeList> datas) {
        // This single layout is inflated for every item; the adapter has only one row type.
        super(context, R.layout.company_price_item, datas);
    }

    @Override
    public void convert(ViewHolder viewHolder, DailyRentInsuranceFreeList bean, int position) {
        viewHolder.setText(R.id.item_name, bean.getName());
        viewHolder.setText(R.id.item_value, bean.getValue());
        viewHolder.setText(R.id.item_des, bean.getContentDesc());
    }
}
