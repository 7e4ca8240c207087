/*
 * Lists bonus amount records in a RecyclerView, each row showing the record's type, creation time
 * and amount description. Rows are inflated from bonus_detail_item and bound to their TextViews by
 * ButterKnife in the ViewHolder constructor. onBindViewHolder then copies the item's fields into
 * those views and turns null or empty values into blank text.
 */
package com.jaldelin.dalvivo.module.person.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.person.model.BonusAmountBean;

import java.util.List;

public class BonusAdapter extends MyBaseAdapterRecyclerView<BonusAmountBean, BonusAdapter.ViewHolder> {

    public BonusAdapter(List<BonusAmountBean> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Passing a null parent means the layout_ attributes on the row's root in the XML are not
        // applied.
        return new ViewHolder(getInflater().inflate(R.layout.bonus_detail_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BonusAmountBean bonusAmountBean = getItem(position);
        // A null item returns early and leaves the row's views as they were, text included.
        if (bonusAmountBean ==  null){
            return;
        }
        String amountStr = bonusAmountBean.getAmountDesc();
        String date = bonusAmountBean.getCreateTime();
        String getType = bonusAmountBean.getType();
       // Empty fields are cleared so a recycled row does not keep text from an
       // earlier item.
       if (!TextUtils.isEmpty(getType)){
           holder.tvGetType.setText(getType);
       }else{
           holder.tvGetType.setText("");
       }
        if (!TextUtils.isEmpty(date)){
            holder.tvGetDate.setText(date);
        }else{
            holder.tvGetDate.setText("");
        }
        if (!TextUtils.isEmpty(amountStr)){
            String amount = "";
            // replace removes the 元 character wherever it appears, so "12.50元" is shown as
            // "12.50"; text without it is shown unchanged.
            if (amountStr.contains("元")){
                amount = amountStr.replace("元","");
            }else{
                amount = amountStr;
            }
            holder.tvGetAmount.setText(amount);
        }else{
            holder.tvGetAmount.setText("");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_GetType)
        public TextView tvGetType;
        @BindView(R.id.tv_getDate)
        public TextView tvGetDate;
        @BindView(R.id.tv_GetAmount)
        public TextView tvGetAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
