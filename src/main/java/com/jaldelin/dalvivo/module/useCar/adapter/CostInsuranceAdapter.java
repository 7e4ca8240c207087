package com.jaldelin.dalvivo.module.useCar.adapter;

import android.content.Context;

import com.jaldelin.dalvivo.module.useCar.model.PriceItemInfo;

import java.util.List;

/**
 * The other-expense rows (insurance and the like) of the using-car cost dialog.
 */
public class CostInsuranceAdapter extends CostAdapter {

    public CostInsuranceAdapter(Context context, List<PriceItemInfo.NodeEntity> list) {
        super(context, list);
    }
}
