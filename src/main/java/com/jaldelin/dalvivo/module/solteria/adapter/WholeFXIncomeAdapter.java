/*
 * Shows FxIncomeItemEntity rows in one of two layouts over the same six views, chosen by the mode
 * given to the constructor. Mode 1 fills an invite row: phone, date, user amount, and two optional
 * descriptions with a divider. Any other mode fills a detail row: title, time, amount and one
 * optional state description. getViewHolder wraps the inflated row in a holder that binds the
 * views through ButterKnife, and onBindViewHolder fills them.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomeItemEntity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class WholeFXIncomeAdapter extends MyBaseAdapterRecyclerView<FxIncomeItemEntity, WholeFXIncomeAdapter.ViewHolder> {

    /**
     * The mode is fixed at construction. A value of 1 selects the invite layout, and any other
     * value, such as 0 or 2, selects the detail layout.
     */
    public int mode;

    public WholeFXIncomeAdapter(List<FxIncomeItemEntity> list, int mode) {
        super(list);
        this.mode = mode;

    }

    @Override
    public ViewHolder getViewHolder(int viewType) {

        return new ViewHolder(getInflater().inflate(R.layout.item_whole_income, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The row is inflated without a parent, so full-width, wrap-content params are set on each
        // bind.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));


        FxIncomeItemEntity item = getItem(position);

        // Each branch clears the three texts first and fills them only from non-empty fields. So a
        // missing phone or title leaves an empty name rather than the previous row's text.
        if (mode == 1) {
            //邀请
            holder.mTvName.setText("");
            holder.mTvTime.setText("");
            holder.mTvPrice.setText("");
           if (!TextUtils.isEmpty(item.getPhone())) {
                holder.mTvName.setText(item.getPhone());
            }
            if (!TextUtils.isEmpty(item.getCreateDate())) {
                holder.mTvTime.setText(item.getCreateDate());
            }
            if (!TextUtils.isEmpty(item.getUserAmountStr())) {
                holder.mTvPrice.setText(item.getUserAmountStr());
            }
            if (!TextUtils.isEmpty(item.getInviteTypeDesc())) {
                holder.mTvNameDes.setText(item.getInviteTypeDesc());
                holder.mTvNameDes.setVisibility(View.VISIBLE);
                // The divider follows the invite description: the two show together or hide
                // together.
                holder.mVLine.setVisibility(View.VISIBLE);
            } else {
                holder.mTvNameDes.setVisibility(View.GONE);
                holder.mVLine.setVisibility(View.GONE);
            }
            //业务类型描述
            if (!TextUtils.isEmpty(item.getBusinessTypeDesc())) {
                holder.mTvNameDes2.setText(item.getBusinessTypeDesc());
                holder.mTvNameDes2.setVisibility(View.VISIBLE);
            } else {
                holder.mTvNameDes2.setVisibility(View.GONE);
            }

        } else {
            //明细
            holder.mVLine.setVisibility(View.GONE);
            // In detail mode the divider and both descriptions start hidden, so views left visible
            // by an invite row in this holder do not carry over.
            holder.mTvNameDes2.setVisibility(View.GONE);
            holder.mTvNameDes.setVisibility(View.GONE);
            holder.mTvName.setText("");
            holder.mTvTime.setText("");
            holder.mTvPrice.setText("");
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.mTvName.setText(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                holder.mTvTime.setText(item.getCreateTime());
            }
            if (!TextUtils.isEmpty(item.getAmount())) {
                holder.mTvPrice.setText(item.getAmount());
            }
            // Only the state description can show here, and it uses the view that mode 1 uses for
            // the invite description.
            if (!TextUtils.isEmpty(item.getStateDesc())) {
                holder.mTvNameDes.setText(item.getStateDesc());
                holder.mTvNameDes.setVisibility(View.VISIBLE);
            } else {
                holder.mTvNameDes.setVisibility(View.GONE);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        public TypefaceTextView mTvName;
        @BindView(R.id.tv_time)
        public TypefaceTextView mTvTime;
        @BindView(R.id.tv_price)
        public TypefaceTextView mTvPrice;
        @BindView(R.id.tv_name_des)
        public TypefaceTextView mTvNameDes;
        @BindView(R.id.v_line)
        public View mVLine;
        @BindView(R.id.tv_name_des_2)
        public TypefaceTextView mTvNameDes2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
