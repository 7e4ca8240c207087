/*
 * Shows charging company beans as centred text rows and highlights one chosen row by its position.
 * The caller sets the choice through setSelectedPosition, which redraws every row.
 * onBindViewHolder then compares each row's position with selectedPosition to choose the green
 * colour and the view's selected state.
 */
package com.jaldelin.dalvivo.module.charge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.module.charge.model.ChargeCompanyBean;

import java.util.List;

/**
 * The charging operators to choose from when a pile number is typed in; the chosen one is
 * highlighted.
 */
public class ChargingOperatorAdapter extends MyBaseAdapterRecyclerView<ChargeCompanyBean, ChargingOperatorAdapter.ViewHolder> {

    public Context context;
    /**
     * -1 means nothing is chosen, since no row has that position; the choice is stored as an
     * index, not as a company.
     */
    public int selectedPosition = -1;

    public ChargingOperatorAdapter(Context context, List<ChargeCompanyBean> list) {
        super(list);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws all rows, so both the old and the new choice are repainted.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // 10 dp of padding in pixels; for example, 30 px at density 3.0, truncated by the cast.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChargeCompanyBean company = getItem(position);
        if (company == null) {
            return;
        }
        holder.textView.setText(company.getCompanyName());
        // Only the row whose position equals selectedPosition is drawn green and selected; all
        // others are dark grey.
        boolean selected = position == selectedPosition;
        holder.textView.setTextColor(selected ? Color.parseColor("#14DB4D") : Color.parseColor("#333333"));
        // Also sets the view's selected state, which any state-dependent drawable on it reads.
        holder.textView.setSelected(selected);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
