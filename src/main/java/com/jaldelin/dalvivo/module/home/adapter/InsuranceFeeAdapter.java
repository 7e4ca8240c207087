/*
 * Binds a list of insurance and fee options into rows, showing each option's title, description,
 * price and optional tag, and toggles selection when a row is tapped. Each row's icon and card
 * border come from the item's own selected flag. A tap changes those flags directly on the
 * adapter's data list, redraws every row, and then reports the result through the abstract
 * onItemSelected callback. With selectMode 0 at most one option is selected at a time; with any
 * other value each tapped option toggles on its own.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class InsuranceFeeAdapter extends RecycleViewCommonAdapter<DailyRentInsuranceFreeList> {
    /**
     * Read inside the click handler on every tap, so changing it takes effect on the next click. A
     * value of 0 clears all other items when one is tapped; any other value leaves them unchanged.
     */
    public int selectMode;
    public boolean singleSelect;

    public InsuranceFeeAdapter(List<DailyRentInsuranceFreeList> data, Context context,int selectMode) {
        super(context, R.layout.fs_baoxian_price_item, data);
        this.selectMode = selectMode;
    }

    @Override
    public void convert(ViewHolder holder, final DailyRentInsuranceFreeList dailyRentInsuranceFreeListData, int position) {
        holder.setText(R.id.tv_FeeTitle,dailyRentInsuranceFreeListData.getName());
        holder.setText(R.id.tv_FeeContent, dailyRentInsuranceFreeListData.getContentDesc());
        // Declared final because the click listener captures it and passes it on as the price
        // argument.
        final String priceText = dailyRentInsuranceFreeListData.getValue();
        holder.setText(R.id.tv_FeeDesc,priceText);
        // The text is set even when empty, but the view is hidden whenever the value is null or
        // empty.
        holder.setVisible(R.id.tv_FeeDesc,!TextUtils.isEmpty(priceText));
        final boolean selected = dailyRentInsuranceFreeListData.isSelected();
        // The selected icon and the border below both follow the same flag, so they always change
        // together.
        holder.setBackgroundRes(R.id.img_selectFreeBtn,selected ? R.drawable.btn_fs_baoxian_selected:R.drawable.btn_fs_baoxian_unselected);

        holder.setBackgroundRes(R.id.rl_upgrade_line_stroke,selected ? R.drawable.bg_414af5_ffffff_corner_4:R.drawable.bg_e0e0e0_ffffff_corner_4);

        // When the tag is empty the view is only hidden, not cleared, so a recycled row may still
        // hold old tag text behind the hidden view.
        holder.setVisible(R.id.tv_card_top_tag,!TextUtils.isEmpty(dailyRentInsuranceFreeListData.getServersFeeTag()));
        if(!TextUtils.isEmpty(dailyRentInsuranceFreeListData.getServersFeeTag())){
            holder.setText(R.id.tv_card_top_tag, dailyRentInsuranceFreeListData.getServersFeeTag());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Exclusive mode works like this: if A is selected and B is tapped, A becomes
                // false and B becomes true. Tapping B again sets B to false, which leaves nothing
                // selected.
                if(selectMode == 0){
                    for (DailyRentInsuranceFreeList dailyRentInsuranceFreeList : getDatas()) {
                        // Rows are matched with equals(), and the new flag is read from the tapped
                        // object each time a match occurs.
                        if(dailyRentInsuranceFreeList.equals(dailyRentInsuranceFreeListData)){
                            dailyRentInsuranceFreeList.setSelected(!dailyRentInsuranceFreeListData.isSelected());
                        } else {
                            dailyRentInsuranceFreeList.setSelected(false);
                        }
                    }
                    // The whole list is refreshed because other rows' flags may have changed as
                    // well.
                    notifyDataSetChanged();
                    // The first argument is the tapped item's selected state after the toggle. The
                    // node id is always null in this mode.
                    onItemSelected(dailyRentInsuranceFreeListData.isSelected(),dailyRentInsuranceFreeListData.getFeeType(), null,priceText);
                } else{
                    // In independent mode only matching items flip; all other rows keep their
                    // state.
                    for (DailyRentInsuranceFreeList dailyRentInsuranceFreeList : getDatas()) {
                        if(dailyRentInsuranceFreeList.equals(dailyRentInsuranceFreeListData)){
                            dailyRentInsuranceFreeList.setSelected(!dailyRentInsuranceFreeListData.isSelected());
                        }
                    }
                    notifyDataSetChanged();
                    // Unlike the exclusive branch, this call passes the item's node id.
                    onItemSelected(dailyRentInsuranceFreeListData.isSelected(),dailyRentInsuranceFreeListData.getFeeType(),dailyRentInsuranceFreeListData.getNodeId(),priceText);
                }
                // The click is reported to the analytics auto-track helper after the selection has
                // been handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    /**
     * Subclasses receive the item's new selected state, its fee type, its node id (null when
     * selectMode is 0) and the displayed price text.
     */
    public abstract void onItemSelected(boolean isDelete, String feeType,String nodeId,String price);

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}
