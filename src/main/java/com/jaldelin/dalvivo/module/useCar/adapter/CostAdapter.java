/*
 * RecyclerView adapter for fee rows; each PriceItemInfo.NodeEntity supplies a name, an amount and
 * whether the info mark shows. Rows are inflated from adapter_order_cost_item, and ButterKnife
 * fills the ViewHolder's fields when the holder is created. ChildCostAdapter, CostInsuranceAdapter
 * and DailyCostAdapter extend this class.
 */
package com.jaldelin.dalvivo.module.useCar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.useCar.model.PriceItemInfo;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The cost rows of the using-car cost dialog: each fee's name and amount, with the info mark
 * when the fee has a detail page.
 */
public class CostAdapter extends MyBaseAdapterRecyclerView<PriceItemInfo.NodeEntity, CostAdapter.ViewHolder> {
    public Context context;

    public CostAdapter(Context context, List<PriceItemInfo.NodeEntity> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflated without a parent, so the root's layout width and height from the XML are not
        // applied and RecyclerView supplies default layout params.
        return new ViewHolder(getInflater().inflate(R.layout.adapter_order_cost_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PriceItemInfo.NodeEntity entity = getItem(position);
        if (entity == null) {
            return;
        }
        holder.tv_item_detailed.setText(entity.getName());
        holder.tv_item_price.setText(entity.getValue());
        // The mark shows only when the fee has a non-empty url; a null or empty url hides it.
        holder.iv_cost_insurance.setVisibility(TextUtils.isEmpty(entity.getUrl()) ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_detailed)
        public TextView tv_item_detailed;
        @BindView(R.id.tv_item_price)
        public TextView tv_item_price;
        @BindView(R.id.iv_cost_insurance)
        public ImageView iv_cost_insurance;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets the fields before any onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
