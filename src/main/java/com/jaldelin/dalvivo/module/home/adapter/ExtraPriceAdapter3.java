/*
 * Binds fee options into a RecyclerView list, marking a selected row with its button image and
 * dark text and an unselected row with a grey text colour. What a tap does depends on
 * singleSelect, which starts false and changes only through setSingleSelect. When it is false, a
 * tap can only deselect the row and no callback fires. When it is true, the tapped row toggles,
 * every other row is cleared and onFeeSelected reports the new state and fee type. Selection is
 * stored on the shared data items, and every change redraws the whole list.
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
public abstract class ExtraPriceAdapter3 extends RecycleViewCommonAdapter<TimeDivisionFreeList> {
    public boolean singleSelect;

    public ExtraPriceAdapter3(List<TimeDivisionFreeList> datas, Context context) {
        super(context, R.layout.extra_price_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, final TimeDivisionFreeList item, int position) {
        holder.setText(R.id.tv_FeeTitle, item.getName());
        holder.setText(R.id.tv_FeeContent, item.getContentDesc());
        String priceDesc = item.getPriceDesc();
        holder.setText(R.id.tv_FeeDesc, priceDesc);
        holder.setVisible(R.id.tv_FeeDesc, !TextUtils.isEmpty(priceDesc));
        // Read once so the image and all three text colours follow the same state within one bind.
        boolean selected = item.isSelected();
        holder.setBackgroundRes(R.id.img_selectFreeBtn, selected ? R.drawable.btn_insurance_selected : R.drawable.btn_insurance_select);
        holder.setTextColorRes(R.id.tv_FeeTitle, selected ? R.color.n13242F : R.color.n778690);
        holder.setTextColorRes(R.id.tv_FeeContent, selected ? R.color.n13242F : R.color.n778690);
        holder.setTextColorRes(R.id.tv_FeeDesc, !selected ? R.color.n778690 : R.color.n13242F);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Returns early, so onFeeSelected is not called and a row that was unselected
                // stays unselected; the analytics click is still tracked before returning.
                if (!singleSelect) {// 非单选时点击只取消选中
                    item.setSelected(false);
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                List<TimeDivisionFreeList> data = getDatas();
                for (TimeDivisionFreeList free : data) {
                    if (free.equals(item))
                        free.setSelected(!item.isSelected());
                    else
                        free.setSelected(false);
                }
                notifyDataSetChanged();
                // For rows [A selected, B], tapping B leaves A false and B true and the callback
                // gets (true, B's fee type); tapping B again gives (false, B's fee type).
                onFeeSelected(item.isSelected(), item.getFeeType());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



    /**
     * 设置保险只能单一选择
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
    public abstract void onFeeSelected(boolean selected, String feeType);


}
