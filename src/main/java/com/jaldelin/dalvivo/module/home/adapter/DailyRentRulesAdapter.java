/*
 * Shows a list of rent rule strings, one TypefaceTextView per row. Each bind writes the string at
 * that position into the row, blanking it for null or empty entries. The holder's single view is
 * found by ButterKnife through DailyRentRulesAdapter$ViewHolder_ViewBinding when the holder is
 * created.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class DailyRentRulesAdapter extends MyBaseAdapterRecyclerView<String, DailyRentRulesAdapter.ViewHolder> {
    /**
     * Only the list is handed to the base adapter.
     */
    public DailyRentRulesAdapter(Context context, List<String> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Rows are inflated from daily_rent_rules_item with no parent.
        return new ViewHolder(getInflater().inflate(R.layout.daily_rent_rules_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String costRentRule = getItem(position);
        // Empty or null strings clear a recycled row's previous text.
        if (!TextUtils.isEmpty(costRentRule)) {
            holder.tv_CostRentRule.setText(costRentRule);
        } else {
            holder.tv_CostRentRule.setText("");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_CostRentRule)
        public TypefaceTextView tv_CostRentRule;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
