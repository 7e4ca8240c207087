/*
 * Shows a row of parking price time frames in a RecyclerView, one TimeFrameRulesBean per cell.
 * onCreateViewHolder splits the parent's width evenly by the rule count. onBindViewHolder sizes
 * each cell to that width, restores the holder's saved default colours, text size and margins,
 * then writes the price, start and end labels. Frames with returnCarTime 1 get highlight colours,
 * and labels at inner boundaries are shifted by half their measured width after layout through the
 * posted alignStartLabel and alignEndLabel, so neighbouring labels meet centred on the shared
 * edge.
 */
package com.jaldelin.dalvivo.module.parking.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.parking.model.TimeFrameRulesBean;

import java.util.List;

import app.common.CustomTypefaceSpan;
import app.common.TypefaceHolder;

public class TimeFramePriceAdapater extends RecyclerView.Adapter<TimeFramePriceAdapater.ViewHolder> {
    public List<TimeFrameRulesBean> rules;
    /**
     * Rule count taken once in the constructor and used only for the width split; getItemCount
     * reads the list directly instead.
     */
    public int itemCount;
    /**
     * Per-cell width in pixels, written by onCreateViewHolder; it is 0 until the first holder is
     * created.
     */
    public int itemWidth = 0;
    public Context context;
    /**
     * Set to true in onBindViewHolder when a frame with a non-zero banReturn has returnCarTime 1;
     * nothing here sets it back to false.
     */
    public boolean hasReturnCar;
    public int parentWidth;

    public TimeFramePriceAdapater(Context context, List<TimeFrameRulesBean> rules) {
        this.rules = rules;
        this.itemCount = rules != null ? rules.size() : 0;
        this.context = context;
        hasReturnCar = false;
    }

    @Override
    public int getItemCount() {
        return rules == null ? 0 : rules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // bind time frame view holder
        if (rules != null && rules.size() > 0) {
            // Every cell gets the same width; the cast assumes the row root carries RecyclerView
            // layout params.
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) holder.rl_TimeFrame.getLayoutParams();
            layoutParams.width = itemWidth;
            holder.rl_TimeFrame.setLayoutParams(layoutParams);
            TimeFrameRulesBean timeFrameRulesBean = rules.get(position);
            if (timeFrameRulesBean != null) {
                // Holders are recycled, so visibility, colours, price size and label margins are
                // reset to the values saved in the ViewHolder before this rule applies its own;
                // otherwise a hidden label or a negative margin from an earlier position would
                // carry over.
                holder.tv_TimeFrameStart.setVisibility(View.VISIBLE);
                holder.tv_TimeFrameEnd.setVisibility(View.VISIBLE);
                holder.tv_TimeFramePrice.setTextColor(holder.defaultPriceColors);
                holder.tv_TimeFrameStart.setTextColor(holder.defaultStartColors);
                holder.tv_TimeFrameEnd.setTextColor(holder.defaultEndColors);
                holder.tv_TimeFramePrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultPriceTextSize);
                RelativeLayout.LayoutParams startLp = (RelativeLayout.LayoutParams) holder.tv_TimeFrameStart.getLayoutParams();
                startLp.leftMargin = holder.defaultStartLeftMargin;
                holder.tv_TimeFrameStart.setLayoutParams(startLp);
                RelativeLayout.LayoutParams endLp = (RelativeLayout.LayoutParams) holder.tv_TimeFrameEnd.getLayoutParams();
                endLp.rightMargin = holder.defaultEndRightMargin;
                holder.tv_TimeFrameEnd.setLayoutParams(endLp);
                String costAmountStr = timeFrameRulesBean.getCostAmountStr();
                String startTime = timeFrameRulesBean.getStartTime();
                String endTime = timeFrameRulesBean.getEndTime();
                int banReturn = timeFrameRulesBean.getBanReturn();
                int returnCarTime = timeFrameRulesBean.getReturnCarTime();
                // banReturn 0 shows the price; any other value shows the forbidden text at 12sp
                // instead. An empty costAmountStr leaves the price text as it was.
                if (banReturn == 0) {
                    if (!TextUtils.isEmpty(costAmountStr)) {
                        // Only the exact string "0" selects the free text; "0.0" would go through
                        // the amount path.
                        if (costAmountStr.equals("0")) {
                            holder.tv_TimeFramePrice.setText(ResourceUtils.getString(R.string.free_fee));
                            holder.tv_TimeFramePrice.setTextSize(14f);
                        } else {
                            // The formatted amount is split at the first occurrence of the yuan
                            // string: characters before it get the markBlackItalic typeface, and
                            // the unit onward gets the style_9dafbd_size_14 appearance.
                            String amount = String.format(ResourceUtils.getString(R.string.str_bonus_yuan),costAmountStr);
                            int firstYuanIndex = amount.indexOf(ResourceUtils.getString(R.string.yuan));
                            SpannableString spannableString = new SpannableString(amount);
                            spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic),0,firstYuanIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new TextAppearanceSpan(context, R.style.style_9dafbd_size_14),firstYuanIndex,amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tv_TimeFramePrice.setText(spannableString);
                        }
                    }
                } else {
                    holder.tv_TimeFramePrice.setText(ResourceUtils.getString(R.string.forbidden_return_car));
                    holder.tv_TimeFramePrice.setTextSize(12f);
                    if (returnCarTime == 1) {
                        hasReturnCar = true;
                    }
                }
                if (!TextUtils.isEmpty(startTime)) {
                    String temStartTime = startTime;
                    // Drops one leading zero for display, so "08:00" becomes "8:00"; a lone "0" is
                    // kept because of the length check.
                    if (temStartTime.startsWith("0") && temStartTime.length() > 1) {
                        temStartTime = temStartTime.substring(1, temStartTime.length());
                    }
                    holder.tv_TimeFrameStart.setText(temStartTime);
                }
                if (!TextUtils.isEmpty(endTime)) {
                    String temEndTime = endTime;
                    // Same stripping as the start label; "00:00" becomes "0:00" here, which the
                    // midnight check below then turns into "24:00".
                    if (temEndTime.startsWith("0") && temEndTime.length() > 1) {
                        temEndTime = temEndTime.substring(1, temEndTime.length());
                    }
                    // a frame ending at midnight is shown as 24:00
                    if(temEndTime.equals("0:00")){
                        temEndTime = "24:00";
                    }
                    holder.tv_TimeFrameEnd.setText(temEndTime);
                }
                // Only the first cell shows its start time, since each later boundary is already
                // labelled by the previous cell's end label; the returnCarTime case below turns it
                // back on.
                if (position != 0) {
                    holder.tv_TimeFrameStart.setVisibility(View.GONE);
                }
                // The end label is hidden when the next frame has returnCarTime 1, because that
                // next cell shows its own start label at the same boundary. The bounds check stops
                // the last position from reading past the list.
                if (position + 1 <= rules.size() - 1
                        && rules.get(position + 1).getReturnCarTime() == 1) {
                    holder.tv_TimeFrameEnd.setVisibility(View.GONE);
                }
                // Frames with returnCarTime 1 are highlighted: the start label is shown again and
                // colours and background are replaced according to the price case.
                if (returnCarTime == 1) {
                    holder.tv_TimeFrameStart.setVisibility(View.VISIBLE);
                    if (banReturn == 0) {
                        if (!TextUtils.isEmpty(costAmountStr)) {
                            if (costAmountStr.equals("0")) {
                                holder.tv_TimeFramePrice.setBackgroundColor(ResourceUtils.getColor(R.color.nDCFFE6));
                                holder.tv_TimeFrameEnd.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                                holder.tv_TimeFrameStart.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                                holder.tv_TimeFramePrice.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                            } else {
                                holder.tv_TimeFramePrice.setBackground(ResourceUtils.getDrawable(R.drawable.bg_gradient_ffe9cb_ffd8bb));
                                holder.tv_TimeFrameEnd.setTextColor(ResourceUtils.getColor(R.color.nFF8A34));
                                holder.tv_TimeFrameStart.setTextColor(ResourceUtils.getColor(R.color.nFF8A34));
                                holder.tv_TimeFramePrice.setTextColor(ResourceUtils.getColor(R.color.nFF8A34));
                                // Same split at the first yuan string as in the plain case, but
                                // the unit part gets the style_white_size_14 appearance over the
                                // gradient background.
                                String amount = String.format(ResourceUtils.getString(R.string.str_bonus_yuan),costAmountStr);
                                int firstYuanIndex = amount.indexOf(ResourceUtils.getString(R.string.yuan));
                                SpannableString spannableString = new SpannableString(amount);
                                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic),0,firstYuanIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new TextAppearanceSpan(context, R.style.style_white_size_14),firstYuanIndex,amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.tv_TimeFramePrice.setText(spannableString);
                            }
                        }
                    } else { // 禁止还车的时间段文字为灰色
                        holder.tv_TimeFramePrice.setBackground(ResourceUtils.getDrawable(R.drawable.bg_gradient_ffe9cb_ffd8bb));
                        holder.tv_TimeFrameEnd.setTextColor(ResourceUtils.getColor(R.color.nFF8A34));
                        holder.tv_TimeFrameStart.setTextColor(ResourceUtils.getColor(R.color.nFF8A34));
                        holder.tv_TimeFramePrice.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    }
                    // to adjust gap of two frame label
                    if (position != 0){
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.tv_TimeFrameStart.getLayoutParams();
                        // The shift needs the label's measured width, which is known only after
                        // layout, so the margin change is posted to the view's message queue
                        // instead of applied now.
                        holder.tv_TimeFrameStart.post(() -> alignStartLabel(lp,holder));
                    }
                } else {
                    // Ordinary frames alternate two backgrounds by position parity: positions 0
                    // and 2 use nF4F7F6, positions 1 and 3 use nE9F0ED.
                    if(position % 2 == 0){
                        holder.tv_TimeFramePrice.setBackgroundColor(ResourceUtils.getColor(R.color.nF4F7F6));
                    }else{
                        holder.tv_TimeFramePrice.setBackgroundColor(ResourceUtils.getColor(R.color.nE9F0ED));
                    }
                }
                // to adjust gap of two frame label
                if (position != rules.size() - 1){
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.tv_TimeFrameEnd.getLayoutParams();
                    // Every cell but the last shifts its end label outward once laid out, so it
                    // meets the next cell's start label at the shared edge.
                    holder.tv_TimeFrameEnd.post(() -> alignEndLabel(lp,holder));
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView adds the view
        // itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_super_time_frame_item,parent,false);
        // Read each time a holder is created; if the parent has not been laid out yet, getWidth
        // returns 0 and so does every cell width.
        parentWidth = parent.getWidth();
        // A zero count would divide by zero, so the full width is used instead. Example: a width
        // of 1000 with 6 rules gives 166 per cell, and integer division drops the remaining 4
        // pixels.
        if (itemCount == 0){
            itemWidth = parentWidth;
        } else{
            itemWidth = parentWidth / itemCount;
        }
        return new ViewHolder(convertView);
    }


    /**
     * Holds the row's views plus the text colours, price text size and label margins the layout
     * was inflated with, captured once so onBindViewHolder can restore them on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_TimeFramePrice)
        public TextView tv_TimeFramePrice;

        @BindView(R.id.tv_TimeFrameEnd)
        public TextView tv_TimeFrameEnd;

        @BindView(R.id.tv_TimeFrameStart)
        public TextView tv_TimeFrameStart;

        @BindView(R.id.rl_TimeFrame)
        public RelativeLayout rl_TimeFrame;

        private ColorStateList defaultPriceColors;
        private ColorStateList defaultStartColors;
        private ColorStateList defaultEndColors;
        private float defaultPriceTextSize;
        private int defaultStartLeftMargin;
        private int defaultEndRightMargin;

        public ViewHolder(View convertView) {
            super(convertView);
            // Views must be bound before the defaults below are read from them.
            ButterKnife.bind(this, convertView);
            defaultPriceColors = tv_TimeFramePrice.getTextColors();
            defaultStartColors = tv_TimeFrameStart.getTextColors();
            defaultEndColors = tv_TimeFrameEnd.getTextColors();
            defaultPriceTextSize = tv_TimeFramePrice.getTextSize();
            // Both casts assume the time labels sit inside a RelativeLayout.
            defaultStartLeftMargin = ((RelativeLayout.LayoutParams) tv_TimeFrameStart.getLayoutParams()).leftMargin;
            defaultEndRightMargin = ((RelativeLayout.LayoutParams) tv_TimeFrameEnd.getLayoutParams()).rightMargin;
        }
    }

    //让起始标签和终止标签重合一半
    public static void alignStartLabel(RelativeLayout.LayoutParams lp, ViewHolder holder) {
        // A negative left margin of half the measured width moves the label half outside its cell;
        // a 60px label gets -30, which centres it on the edge shared with the previous cell.
        lp.leftMargin = -(holder.tv_TimeFrameStart.getMeasuredWidth() / 2);
        holder.tv_TimeFrameStart.setLayoutParams(lp);
    }

    public static void alignEndLabel(RelativeLayout.LayoutParams lp, ViewHolder holder) {
        // Mirror of alignStartLabel on the right edge: a 60px end label gets a right margin of
        // -30, centring it on the edge shared with the next cell.
        lp.rightMargin = -(holder.tv_TimeFrameEnd.getMeasuredWidth() / 2);
        holder.tv_TimeFrameEnd.setLayoutParams(lp);
    }
}
