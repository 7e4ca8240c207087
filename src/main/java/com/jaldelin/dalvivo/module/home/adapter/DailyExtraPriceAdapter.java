/*
 * Lists a rental order's extra fee options as checkable rows, each backed by a
 * DailyRentInsuranceFreeList whose own selected flag holds the state. Binding copies name, value
 * and content into the row and colours it by that flag. A click on the row or on its checkbox
 * changes the flags and calls notifyDataSetChanged so every row rebinds with the new colours. It
 * then reports the clicked item's new state and fee type to the OnExtraSelectListener.
 * singleSelect and the listener are read at click time, so they may be set after binding.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common2.StringUtil;

public class DailyExtraPriceAdapter extends MyBaseAdapterRecyclerView<DailyRentInsuranceFreeList, DailyExtraPriceAdapter.ViewHolder> {

    /**
     * When false, a click toggles the clicked item alone; when true, clicks toggle one item and
     * clear the rest. Either way the listener is told the clicked item's new state.
     */
    public boolean singleSelect;

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Each row is inflated from extra_price_item with no parent.
        return new ViewHolder(getInflater().inflate(R.layout.extra_price_item, null));
    }

    public interface OnExtraSelectListener {
        /**
         * check is the clicked item's selected flag after the toggle, so false means the user has
         * just cleared it.
         */
        void onExtraSelected(boolean check, String feeType);
    }

    public OnExtraSelectListener selectListener;

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setSelectListener(OnExtraSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public DailyExtraPriceAdapter(List<DailyRentInsuranceFreeList> list, Context context) {
        super(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows whose item is null are skipped without touching the holder.
        final DailyRentInsuranceFreeList item = getItem(position);
        if (item == null) return;
        String feeTitle = item.getName();
        // Empty title or content clears the previous text on a recycled holder.
        if (!TextUtils.isEmpty(feeTitle)) {
            holder.tvFeeTitle.setText(feeTitle);
        } else {
            holder.tvFeeTitle.setText("");
        }
        String value = item.getValue();
        // Unlike the title and content, an empty value hides the description view instead of
        // blanking it, which takes it out of the layout.
        if (!TextUtils.isEmpty(value)) {
            holder.tv_FeeDesc.setText(value);
            holder.tv_FeeDesc.setVisibility(View.VISIBLE);
        }else {
            holder.tv_FeeDesc.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(item.getContentDesc())){
            holder.feeContent.setText(item.getContentDesc());
        } else {
            holder.feeContent.setText("");
        }
        // Selection is shown by swapping the checkbox background drawable and recolouring all
        // three texts; the CheckBox's checked state is not set here.
        if(item.isSelected()){
            holder.imgSelectFreeBtn.setBackgroundResource(R.drawable.btn_insurance_selected);
            holder.tvFeeTitle.setTextColor(ResourceUtils.getColor(R.color.n13242F));
            holder.feeContent.setTextColor(ResourceUtils.getColor(R.color.n13242F));
            holder.tv_FeeDesc.setTextColor(ResourceUtils.getColor(R.color.n13242F));
        }else{
            holder.imgSelectFreeBtn.setBackgroundResource(R.drawable.btn_insurance_select);
            holder.tvFeeTitle.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.feeContent.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.tv_FeeDesc.setTextColor(ResourceUtils.getColor(R.color.n778690));
        }
        // The listener captures item, so the click acts on the object bound at this moment. The
        // checkbox listener below runs the same logic.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // In multi-select mode a click toggles only the clicked entry.
                if (!singleSelect) {
                    // Example: with item selected=false, the click sets it to true, and the
                    // listener then receives (true, the item's fee type).
                    item.setSelected(!item.isSelected());
                    // Rebinds every row so colours and backgrounds follow the flags. It runs
                    // before the listener, which therefore sees the flags already changed.
                    notifyDataSetChanged();
                    if (selectListener != null) {
                        selectListener.onExtraSelected(item.isSelected(), item.getFeeType());
                    }
                    // Reports the click to the Sensors analytics SDK on both the multi-select and
                    // single-select paths.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                List<DailyRentInsuranceFreeList> data = getData();
                // toggle the clicked entry and clear all others
                for (DailyRentInsuranceFreeList temp : data) {
                    if (temp.equals(item)) {
                        // item.isSelected() is read before this entry changes, so the clicked
                        // entry flips. Example: A selected and B not; clicking B gives A=false and
                        // B=true, and clicking B again leaves none selected and reports false.
                        temp.setSelected(!item.isSelected());
                    } else {
                        temp.setSelected(false);
                    }
                }
                notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onExtraSelected(item.isSelected(), item.getFeeType());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same handling as the row click, so tapping the checkbox itself behaves identically.
        holder.imgSelectFreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!singleSelect) {
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                    if (selectListener != null) {
                        selectListener.onExtraSelected(item.isSelected(), item.getFeeType());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                List<DailyRentInsuranceFreeList> data = getData();
                // toggle the clicked entry and clear all others
                for (DailyRentInsuranceFreeList temp : data) {
                    if (temp.equals(item)) {
                        temp.setSelected(!item.isSelected());
                    } else {
                        temp.setSelected(false);
                    }
                }
                notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onExtraSelected(item.isSelected(), item.getFeeType());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * ButterKnife.bind resolves to DailyExtraPriceAdapter$ViewHolder_ViewBinding, which fills
     * these four fields; they are null until the constructor returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_FeeTitle)
        public TypefaceTextView tvFeeTitle;
        @BindView(R.id.img_selectFreeBtn)
        public CheckBox imgSelectFreeBtn;
        @BindView(R.id.tv_FeeDesc)
        public TypefaceTextView tv_FeeDesc;
        @BindView(R.id.tv_FeeContent)
        public TextView feeContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
