/*
 * Shows DiscountFreeBean rows with a title, a description and a select icon, all driven by one
 * adapter-wide selected flag of "1" or "0". Binding draws the icon from that flag and attaches a
 * click handler. The click flips the flag, redraws that row's icon and passes the new value to the
 * listener given to setListener. Because the flag is shared, other rows pick up a change only when
 * they are next bound.
 */
package com.jaldelin.dalvivo.module.discountsCar.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.discountsCar.model.DiscountFreeBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DiscountPlaceOrderFreeAdapter extends MyBaseAdapterRecyclerView<DiscountFreeBean, DiscountPlaceOrderFreeAdapter.ViewHolder> {
    /**
     * May stay null; the click handler checks it before calling.
     */
    public OnSelectChangeListener listener;
    @BindView(R.id.img_select)
    public ImageView imgSelect;
    @BindView(R.id.tv_title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.tv_titleDesc)
    public TypefaceTextView tvTitleDesc;
    public DiscountPlaceOrderFreeAdapter(List<DiscountFreeBean> dataSource) {
        super(dataSource);
    }
    //"1"选中 "0" 未选中
    public String selected = "1";
    @Override
    public ViewHolder getViewHolder(int viewType) {
        View convertView = getInflater().inflate(R.layout.adapter_discount_free_info_item,null);
        return new ViewHolder(convertView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_titleDesc)
        public TypefaceTextView tvTitleDesc;
        @BindView(R.id.tv_title)
        public TypefaceTextView tvTitle;
        @BindView(R.id.img_select)
        public ImageView imgSelect;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DiscountFreeBean mData = getItem(position);
        // A null item leaves the holder's views as they were.
        if (mData != null){
            String freeDesc = mData.getFreeDesc();
            // Empty strings clear the old text on recycled holders.
            if (!TextUtils.isEmpty(freeDesc)) {
                holder.tvTitleDesc.setText(freeDesc);
            } else {
                holder.tvTitleDesc.setText("");
            }
            String freeTitle = mData.getFreeTitle();
            if (!TextUtils.isEmpty(freeTitle)) {
                holder.tvTitle.setText(freeTitle);
            } else {
                holder.tvTitle.setText("");
            }
            // Reads the shared flag at bind time, so each bound row shows the same state.
            holder.imgSelect.setImageResource("1".equals(selected)
                    ? R.drawable.icon_coupon_select_selected : R.drawable.icon_coupon_select);
            // A new listener replaces the old one on each bind. It reads selected at click time,
            // not the value seen during binding.
            holder.imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // For example, a click while the flag is "1" sets "0", shows the unselected
                    // icon and reports "0".
                    if (selected.equals("1")){
                        selected = "0";
                        holder.imgSelect.setImageResource(R.drawable.icon_coupon_select);
                    }else{
                        selected = "1";
                        holder.imgSelect.setImageResource(R.drawable.icon_coupon_select_selected);
                    }
                    if (listener != null){
                        listener.onSelectChanged(selected);
                    }
                    // Reports the click to the Sensors Data analytics helper after the selection
                    // has been handled.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }

    public void setListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }


    /**
     * The listener receives the flag's new value, always "1" or "0".
     */
    public interface OnSelectChangeListener{
        void onSelectChanged(String text);
    }
}
