/*
 * Shows TrafficLawListBean records as rows, each with a date, plate, place, content and a
 * punishment line whose fine and points are styled apart from the surrounding text. getViewHolder
 * inflates a row per holder, the ViewHolder binds its views through ButterKnife, and
 * onBindViewHolder fills them from getItem. The list is handed to the base adapter and is also
 * kept here, where this class reads it only to hide the divider under the last row. The activity
 * supplies the Context for the text styles.
 */
package com.jaldelin.dalvivo.module.trafficViolation.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.trafficViolation.activity.PaymentViolationAmountActivity;
import com.jaldelin.dalvivo.module.trafficViolation.model.TrafficLawListBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

/**
 * 违章缴费 - 违章记录适配器
 */
public class IllegalRecordsAdapter extends MyBaseAdapterRecyclerView<TrafficLawListBean, IllegalRecordsAdapter.ViewHolder> {

    /**
     * Used in this class only as the Context that resolves the TextAppearanceSpan styles.
     */
    public PaymentViolationAmountActivity activity;
    public List<TrafficLawListBean> trafficLaws;

    public IllegalRecordsAdapter(PaymentViolationAmountActivity activity, List<TrafficLawListBean> trafficLaws) {
        super(trafficLaws);
        this.activity = activity;
        this.trafficLaws = trafficLaws;
    }

    @Override
    public ViewHolder getViewHolder(int position) {
        // Each holder gets its own item_illegal_records row; position plays no part in the layout
        // chosen.
        return new ViewHolder(getInflater().inflate(R.layout.item_illegal_records, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TrafficLawListBean trafficLawListBean = getItem(position);
        holder.tvDate.setText(trafficLawListBean.getCalmetecDate());
        // Empty fields are cleared, so a recycled holder does not keep the previous
        // row's text for that field.
        if (!TextUtils.isEmpty(trafficLawListBean.getPlateNumber()))
            holder.tvCarNumber.setText(trafficLawListBean.getPlateNumber());
        else holder.tvCarNumber.setText("");

        // The address fills the single placeholder of str_illegal_Places; the content below works
        // the same way with str_illegal_activities.
        if (!TextUtils.isEmpty(trafficLawListBean.getCalmetecAddress()))
            holder.tvAddress.setText(String.format(ResourceUtils.getString(R.string.str_illegal_Places), trafficLawListBean.getCalmetecAddress()));
        else holder.tvAddress.setText("");

        if (!TextUtils.isEmpty(trafficLawListBean.getContent()))
            holder.tvContent.setText(String.format(ResourceUtils.getString(R.string.str_illegal_activities), trafficLawListBean.getContent()));
        else holder.tvContent.setText("");


        // Four cases, chosen by which values are non-empty: fine and points, fine only, points
        // only, or neither; each builds its own text and searches only for the words its template
        // contains.
        if (!TextUtils.isEmpty(trafficLawListBean.getDeductPoints()) && !TextUtils.isEmpty(trafficLawListBean.getForfeit())) {
            // The template takes the fine first, then the points.
            String s = String.format(ResourceUtils.getString(R.string.str_punishment), trafficLawListBean.getForfeit(), trafficLawListBean.getDeductPoints());

            // Runs are cut at these offsets and styled alternately. Say the fine starts at 3, the
            // yuan word at 6, the position just past the first 记 is 9 and the min text starts at
            // 11: runs 0-3 and 6-9 get style_141E25_size_12, runs 3-6 and 9-11 get style17_1, and
            // text from 11 on keeps the view's own style.
            int index1 = s.indexOf(ResourceUtils.getString(R.string.yuan));
            int index2 = s.indexOf(ResourceUtils.getString(R.string.daily_rent_min_text));
            int index3 = s.indexOf(trafficLawListBean.getForfeit() + "");
            int index4 = s.indexOf("记") + 1;

            SpannableString spanString = new SpannableString(s);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(activity, R.style.style_141E25_size_12);
            spanString.setSpan(textAppearanceSpan, 0, index3, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(activity, R.style.style17_1);
            spanString.setSpan(textAppearanceSpan2, index3, index1, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            TextAppearanceSpan textAppearanceSpan3 = new TextAppearanceSpan(activity, R.style.style_141E25_size_12);
            spanString.setSpan(textAppearanceSpan3, index1, index4, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            TextAppearanceSpan textAppearanceSpan4 = new TextAppearanceSpan(activity, R.style.style17_1);
            spanString.setSpan(textAppearanceSpan4, index4, index2, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            // BufferType.SPANNABLE keeps the spans in the text the view stores.
            holder.tvPunishment.setText(spanString, TextView.BufferType.SPANNABLE);
        } else if (!TextUtils.isEmpty(trafficLawListBean.getForfeit())) {
            String s = String.format(ResourceUtils.getString(R.string.str_punishment1), trafficLawListBean.getForfeit());
            int index1 = s.indexOf(ResourceUtils.getString(R.string.yuan));
            int index3 = s.indexOf(trafficLawListBean.getForfeit());

            SpannableString spanString = new SpannableString(s);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(activity, R.style.style_141E25_size_12);
            spanString.setSpan(textAppearanceSpan, 0, index3, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(activity, R.style.style17_1);
            spanString.setSpan(textAppearanceSpan2, index3, index1, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            holder.tvPunishment.setText(spanString, TextView.BufferType.SPANNABLE);
        } else if (!TextUtils.isEmpty(trafficLawListBean.getDeductPoints())) {
            String s = String.format(ResourceUtils.getString(R.string.str_punishment2), trafficLawListBean.getDeductPoints());
            int index1 = s.indexOf(ResourceUtils.getString(R.string.daily_rent_min_text));
            int index3 = s.indexOf(trafficLawListBean.getDeductPoints());

            SpannableString spanString = new SpannableString(s);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(activity, R.style.style_141E25_size_12);
            spanString.setSpan(textAppearanceSpan, 0, index3, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(activity, R.style.style17_1);
            spanString.setSpan(textAppearanceSpan2, index3, index1, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            holder.tvPunishment.setText(spanString, TextView.BufferType.SPANNABLE);
        } else {
            holder.tvPunishment.setText("");
        }
        // Visibility is set both ways because holders are reused; for a list of 5 rows, position 4
        // hides the divider and positions 0 to 3 show it. With a null or empty list the divider is
        // left as it was.
        if (trafficLaws != null && trafficLaws.size() > 0) {
            if (position == trafficLaws.size() - 1) holder.viewLine.setVisibility(View.GONE);
            else holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the fields through
     * IllegalRecordsAdapter$ViewHolder_ViewBinding; the Unbinder it returns is not kept, so the
     * bindings last as long as the holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        public TypefaceTextView tvDate;
        @BindView(R.id.tv_plateNumber)
        public TypefaceTextView tvCarNumber;
        @BindView(R.id.tv_location_violation)
        public TypefaceTextView tvAddress;
        @BindView(R.id.tv_violations)
        public TypefaceTextView tvContent;
        @BindView(R.id.tv_punishment)
        public TypefaceTextView tvPunishment;
        @BindView(R.id.view_line)
        public View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
