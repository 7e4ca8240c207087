/*
 * Lists dates with a limited or a normal state, one row per entry. onBindViewHolder writes each
 * entry's date and picks one of two stylings from its flag. A styling sets the info block's
 * background colour, the state text and the state text colour, each read through ResourceUtils.
 * Both branches set all three, so a recycled row never mixes the two stylings.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.kstsItemInfo;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

/**
 * 车辆限制日期列表适配器
 */
public class CarLimieDateAdapter extends MyBaseAdapterRecyclerView<kstsItemInfo, CarLimieDateAdapter.ViewHolder> {

    public boolean limitEnabled;

    public CarLimieDateAdapter(List<kstsItemInfo> mlist, boolean limitEnabled) {
        super(mlist);
        this.limitEnabled = limitEnabled;
    }

    @Override
    public ViewHolder getViewHolder(int i) {

        // One layout serves every row, whatever the value of i.
        return new ViewHolder(getInflater().inflate(R.layout.car_limit_date_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null item leaves the row as it was last bound.
        kstsItemInfo item = getItem(position);
        if (item != null) {
            String dateStr = item.getDateStr();
            // An empty date clears any previous text in a recycled row.
            holder.tvLimitDate.setText(TextUtils.isEmpty(dateStr) ? "" : dateStr);
            String isLimit = item.getFlag();
            // Only the exact string "0" selects the limited styling. The isEmpty check runs first,
            // so a null flag never reaches equals. A flag of "1", "", null or any other value
            // falls through to the normal styling.
            if (!TextUtils.isEmpty(isLimit) && isLimit.equals("0")) {
                holder.rlLimitInfo.setBackgroundColor(ResourceUtils.getColor(R.color.nA1216C));
                holder.tvLimitState.setText(ResourceUtils.getString(R.string.str_limit));
                holder.tvLimitState.setTextColor(ResourceUtils.getColor(R.color.nD361A4));
            } else {
                holder.rlLimitInfo.setBackgroundColor(ResourceUtils.getColor(R.color.n3c464c));
                holder.tvLimitState.setText(ResourceUtils.getString(R.string.normal));
                holder.tvLimitState.setTextColor(ResourceUtils.getColor(R.color.n5D6B76));
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_LimitDate)
        public TypefaceTextView tvLimitDate;

        @BindView(R.id.tv_LimitState)
        public TypefaceTextView tvLimitState;

        @BindView(R.id.rl_LimitInfo)
        public RelativeLayout rlLimitInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
