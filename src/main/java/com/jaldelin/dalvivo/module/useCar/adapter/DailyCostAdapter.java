package com.jaldelin.dalvivo.module.useCar.adapter;

import android.content.Context;
import android.view.View;

import com.jaldelin.dalvivo.module.useCar.model.PriceItemInfo;

import java.util.List;

/**
 * The daily-package cost rows of the using-car cost dialog. The rows sit in the dialog's scroll
 * area, which is measured again when they change.
 */
public class DailyCostAdapter extends CostAdapter {
    private final View scrollLayout;

    public DailyCostAdapter(Context context, List<PriceItemInfo.NodeEntity> list, View scrollLayout) {
        super(context, list);
        this.scrollLayout = scrollLayout;
    }

    @Override
    public void replace(List<PriceItemInfo.NodeEntity> list) {
        super.replace(list);
        if (scrollLayout != null) {
            scrollLayout.requestLayout();
        }
    }
}
