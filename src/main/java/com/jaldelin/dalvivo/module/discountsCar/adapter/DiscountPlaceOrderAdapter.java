/*
 * Adapter over DiscountMarkerInfoBean items that inflates discount_desc_info_item for each row and
 * binds its tvDesc view through ButterKnife inside ViewHolder. Rows are created through
 * getViewHolder, and onBindViewHolder is then called with the holder and its position.
 */
package com.jaldelin.dalvivo.module.discountsCar.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.discountsCar.model.DiscountMarkerInfoBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class DiscountPlaceOrderAdapter extends MyBaseAdapterRecyclerView<DiscountMarkerInfoBean, DiscountPlaceOrderAdapter.ViewHolder> {
    public DiscountPlaceOrderAdapter(List<DiscountMarkerInfoBean> dataSource) {
        super(dataSource);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes in the XML are not applied
        // by inflation.
        View convertView = getInflater().inflate(R.layout.discount_desc_info_item, null);
        return new ViewHolder(convertView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_desc)
        public TypefaceTextView tvDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }



}
