/*
 * Lists rule strings, one per row, in a single text view. The row at position 0 is styled as a
 * heading: 14sp, bold, colored c333333. Every later row is 12sp, normal weight, colored n999999.
 * The ViewHolder binds its text view while it is built, and getViewHolder inflates the row layout
 * for it.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class SZDailyRentRulesAdapter extends MyBaseAdapterRecyclerView<String, SZDailyRentRulesAdapter.ViewHolder> {


    /**
     * Basic constructor defines the data source
     */
    public SZDailyRentRulesAdapter(Context context, List<String> datas) {
        // The context argument is not stored; the base class gets only the list.
        super(datas);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        View view = getInflater().inflate(R.layout.daily_rent_rules_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        String item = getItem(position);
        // Null, empty or whitespace-only strings clear the text but skip the styling below, so
        // such a row keeps the style its recycled holder had before.
        if(!TextUtils.isEmpty(item) && !item.trim().isEmpty() ) {
            // Both branches set color, size and weight, because a holder can move between the
            // heading position and ordinary rows.
            if (position == 0){
                viewHolder.tv_CostRentRule.setTextColor(AndroidUtils.getColor(R.color.c333333));
                // setTextSize with a single number uses sp units.
                viewHolder.tv_CostRentRule.setTextSize(14);//设置字体大小
                viewHolder.tv_CostRentRule.setTypeface(null, Typeface.BOLD);//设置为粗体
            }else {
                viewHolder.tv_CostRentRule.setTextColor(AndroidUtils.getColor(R.color.n999999));
                viewHolder.tv_CostRentRule.setTextSize(12);//设置字体大小
                viewHolder.tv_CostRentRule.setTypeface(null, Typeface.NORMAL);//设置为普通字体
            }
            viewHolder.tv_CostRentRule.setText(item);
        } else {
            viewHolder.tv_CostRentRule.setText("");
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_CostRentRule)
        public TypefaceTextView tv_CostRentRule;

        /**
         * ButterKnife.bind fills tv_CostRentRule from the row view here. It throws if the layout
         * lacks that id.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
