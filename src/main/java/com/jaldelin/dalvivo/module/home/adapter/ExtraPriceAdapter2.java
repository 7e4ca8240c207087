/*
 * Binds fee options into a RecyclerView list, showing title, content, an optional price line and a
 * selected or unselected button image, and turns row taps into selection changes reported through
 * the abstract onFeeSelected. In mode 0 a tap makes the tapped item the only selected one or
 * clears it; in any other mode a tap toggles only that item and leaves the others alone. The
 * selection flag is stored on the data items themselves. Each tap therefore changes the shared
 * list from getDatas and redraws every row with notifyDataSetChanged before the callback runs.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionFreeList;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @describe 费用选项适配器
 */
public abstract class ExtraPriceAdapter2 extends RecycleViewCommonAdapter<TimeDivisionFreeList> {
    public boolean singleSelect;
    public int mode = 0;// 0 默认单点样式 其他：多点样式

    public ExtraPriceAdapter2(List<TimeDivisionFreeList> datas, Context context, int mode) {
        super(context, R.layout.fs_baoxian_price_item_old, datas);
        this.mode = mode;
    }

    @Override
    public void convert(ViewHolder holder, final TimeDivisionFreeList item, int position) {
        holder.setText(R.id.tv_FeeTitle, item.getName());
        holder.setText(R.id.tv_FeeContent, item.getContentDesc());
        String priceDesc = item.getPriceDesc();
        holder.setText(R.id.tv_FeeDesc, priceDesc);
        // The price line is hidden when priceDesc is null or empty, so rows without a price show
        // only title and content.
        holder.setVisible(R.id.tv_FeeDesc, !TextUtils.isEmpty(priceDesc));
        holder.setBackgroundRes(R.id.img_selectFreeBtn, item.isSelected() ? R.drawable.btn_fs_baoxian_selected : R.drawable.btn_fs_baoxian_unselected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Single-choice branch: for rows [A selected, B], tapping B clears A and selects
                // B; tapping the already selected B clears it, leaving no row selected.
                if (mode == 0) {
                    List<TimeDivisionFreeList> data = getDatas();
                    for (TimeDivisionFreeList free : data) {
                        if (free.equals(item))
                            free.setSelected(!item.isSelected());
                        else
                            free.setSelected(false);
                    }
                    notifyDataSetChanged();
                    // The callback reads item.isSelected() after the loop, so it reports the new
                    // state. The id argument is null in this mode and carries getNodeId() in the
                    // multi-choice branch.
                    onFeeSelected(item.isSelected(), item.getFeeType(),null);
                } else {
                    List<TimeDivisionFreeList> data = getDatas();
                    for (TimeDivisionFreeList free : data) {
                        if (free.equals(item))
                            free.setSelected(!item.isSelected());
                    }
                    notifyDataSetChanged();
                    onFeeSelected(item.isSelected(), item.getFeeType(),item.getNodeId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * 设置单一选择标记
     *
     * @param singleSelect
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * 保险选择回调
     *
     * @param selected 保险是否选中
     * @param feeType  保险类型
     */
    public abstract void onFeeSelected(boolean selected, String feeType, String id);


}
