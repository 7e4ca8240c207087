package com.jaldelin.dalvivo.module.useCar.adapter;

import android.content.Context;

import com.jaldelin.dalvivo.module.useCar.model.PriceItemInfo;

import java.util.List;

/**
 * The second-level fee rows of a fee's details.
 */
public class ChildCostAdapter extends CostAdapter {

    public ChildCostAdapter(Context context, List<PriceItemInfo.NodeEntity> list) {
        super(context, list);
    }
}
