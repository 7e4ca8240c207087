/*
 * Shows CalmetecListBean records as rows with date, processing state, plate, content, place and an
 * optional performance status line. onBindViewHolder first blanks five text views, then writes
 * each one only when its value is non-empty, and turns the state code into a text label. getItem
 * supplies the record, and the ViewHolder binds its views through ButterKnife in its constructor.
 */
package com.jaldelin.dalvivo.module.trafficViolation.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecListBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class TrafficViolationAdapter extends MyBaseAdapterRecyclerView<CalmetecListBean, TrafficViolationAdapter.ViewHolder> {

    public TrafficViolationAdapter(List<CalmetecListBean> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int position) {
        // Each holder gets a freshly inflated item_traffic_violation row; position does not affect
        // which layout is used.
        return new ViewHolder(getInflater().inflate(R.layout.item_traffic_violation, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CalmetecListBean calmetecListBean = getItem(position);
        // Fields whose value is empty are shown blank, so a recycled holder shows no old text.
        holder.tvDate.setText("");
        holder.tvState.setText("");
        holder.tvCarNumber.setText("");
        holder.tvIllegal.setText("");
        holder.tvIllegalPlaces.setText("");
        // A null or empty date keeps the blank set above.
        if (!TextUtils.isEmpty(calmetecListBean.getCalmetecDate()))
            holder.tvDate.setText(calmetecListBean.getCalmetecDate());
        // 处理状态：03 待处理 04 待审核 05 审核未通过 06 已处理
        if (!TextUtils.isEmpty(calmetecListBean.getState())) {
            // Any state other than 03 to 06 leaves tvState blank.
            switch (calmetecListBean.getState()) {
                // For example, state "05" shows the audit_failed string, while "5" or "07" match
                // no case.
                case "03":
                    holder.tvState.setText(ResourceUtils.getString(R.string.to_be_processed));
                    break;
                case "04":
                    holder.tvState.setText(ResourceUtils.getString(R.string.to_be_audited));
                    break;
                case "05":
                    holder.tvState.setText(ResourceUtils.getString(R.string.audit_failed));
                    break;
                case "06":
                    holder.tvState.setText(ResourceUtils.getString(R.string.processed));
                    break;
            }
        }

        if (!TextUtils.isEmpty(calmetecListBean.getPlateNumber()))
            holder.tvCarNumber.setText(calmetecListBean.getPlateNumber());
        if (!TextUtils.isEmpty(calmetecListBean.getContent()))
            holder.tvIllegal.setText(calmetecListBean.getContent());
        if (!TextUtils.isEmpty(calmetecListBean.getCalmetecAddress()))
            holder.tvIllegalPlaces.setText(calmetecListBean.getCalmetecAddress());
        // 履约状态有值时直接显示
        if (!TextUtils.isEmpty(calmetecListBean.getPerformanceStatusDesc())) {
            // Visibility is set in both branches because the holder may be reused from a row with
            // the other outcome; the description fills the single placeholder of
            // illegal_performance_penalty1.
            holder.tvBondState.setVisibility(View.VISIBLE);
            holder.tvBondState.setText(String.format(ResourceUtils.getString(R.string.illegal_performance_penalty1), calmetecListBean.getPerformanceStatusDesc()));
        } else {
            holder.tvBondState.setVisibility(View.GONE);
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * TrafficViolationAdapter$ViewHolder_ViewBinding; the returned Unbinder is discarded, so they
     * stay bound for the holder's life.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        public TypefaceTextView tvDate;
        @BindView(R.id.tv_state)
        public TypefaceTextView tvState;
        @BindView(R.id.tv_car_number)
        public TypefaceTextView tvCarNumber;
        @BindView(R.id.tv_illegal)
        public TypefaceTextView tvIllegal;
        @BindView(R.id.tv_illegal_places)
        public TypefaceTextView tvIllegalPlaces;
        @BindView(R.id.tv_bond_state)
        public TypefaceTextView tvBondState;
        @BindView(R.id.view_line)
        public View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
