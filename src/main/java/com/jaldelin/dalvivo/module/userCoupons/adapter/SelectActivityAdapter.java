/*
 * Fills a list of activity choices. Position 0 is a fixed "no activity" row. Every later position
 * shows one SelectActivitys item with its name, amount, rules, an optional icon and a selected
 * mark, and greyed styling when ableToUse is 2. Each row's arrow toggles a conditions panel by
 * flipping the item's isClick between "details" and "noDetails" and writing the item back with
 * replaceActivity. Rule tags are measured and split into at most two rows, using width counters
 * shared across the adapter. setSelectedIds affects only rows drawn after it is called.
 */
package com.jaldelin.dalvivo.module.userCoupons.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectActivitys;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import common.StringUtils;

public class SelectActivityAdapter extends BaseMyAdapter<SelectActivitys> {

    /**
     * Ids compared against each row in getView. The header row treats an empty value or "-1" as
     * nothing chosen.
     */
    private String selectedActivityId = "";
    private String selectedActivityVersionId = "";

    /**
     * Holds only the most recent arrow rotation started by any row, and that is the one the
     * collapse code cancels.
     */
    private RotateAnimation rotateAnimation;

    /**
     * Running label width and measured container width for one tag layout pass. They are shared by
     * all rows and set again at the start of each pass.
     */
    private int usedWidth = 0;
    private int containerWidth = 0;

    /**
     * Kept separately so labels can be inflated and dimensions read inside callbacks.
     */
    private Context context;

    public SelectActivityAdapter(Context context, List<SelectActivitys> mOriginList) {
        super(context, mOriginList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched even for position 0, so the list must hold an entry there for the header row to
        // render.
        final SelectActivitys data = getOriginList().get(position);

        // Position 0 is the "not selected" header row. Its mark shows when no id has been set or
        // the id is "-1".
        if (position == 0){
            convertView = getLayoutInflater().inflate(R.layout.adapter_coupons_unuse, null);
            TextView coupons_headView_tvHint = (TextView) convertView.findViewById(R.id.coupons_headview_tvHint);
            ImageView imgUnSelect = (ImageView) convertView.findViewById(R.id.imgUnSelect);
            if (StringUtils.isEmptyString(selectedActivityId) || "-1".equals(selectedActivityId)){
                imgUnSelect.setBackgroundResource(R.drawable.icon_selected);
            }
            coupons_headView_tvHint.setText(getContext().getResources().getString(R.string.not_select_activity));
            return convertView;
        }
        // A fresh view is inflated on every call instead of reusing convertView, so each row
        // starts from the layout's default state and only the changes below apply.
        convertView = getLayoutInflater().inflate(R.layout.adapter_activity_select_, null);
        ViewHolder holder = new ViewHolder(convertView);
        // The listener reads its item from rlArrow's tag, set below, so it acts on whatever item
        // is tagged when the click happens.
        holder.rlArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SelectActivitys object = (SelectActivitys) view.getTag();
                if (object != null) {
                    // "details" means the panel is closed, so this branch opens it, shows the
                    // summary and marks the item as open.
                    if (object.getIsClick().equals("details")) {
                        holder.rlShowConditions.setVisibility(View.VISIBLE);
                        if (object.getAppSummary() != null) {
                            holder.tvCouponsRange.setText(object.getAppSummary());
                        }
                        object.setIsClick("noDetails");
                        // Turns the arrow 180 degrees about its centre over 100 ms. setFillAfter
                        // keeps it turned after the animation ends.
                        rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setFillAfter(true);
                        rotateAnimation.setDuration(100);
                        rotateAnimation.setInterpolator(new AccelerateInterpolator());
                        holder.imgArrow.startAnimation(rotateAnimation);
                        // Writes the item back into the list by activity id so the open state is
                        // seen by later getView calls.
                        replaceActivity(object);
                    } else {
                        // When an unusable item is closed, the range text switches back to its
                        // reason.
                        if (object.getAbleToUse() == 2) {
                            if (object.getReason() != null) {
                                holder.tvCouponsRange.setText(object.getReason());
                            }
                        }
                        holder.rlShowConditions.setVisibility(View.GONE);
                        object.setIsClick("details");
                        replaceActivity(object);
                        // Cancelling and clearing the animation returns the arrow to its unturned
                        // position.
                        if (rotateAnimation != null) {
                            rotateAnimation.cancel();
                            holder.imgArrow.clearAnimation();
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        convertView.setTag(holder);
        // This tag is the item the click listener reads.
        holder.rlArrow.setTag(data);
        String ActivityName = data.getActivityName();
        if (ActivityName != null) {
            holder.tvActivityName.setText(ActivityName);
        }
        String appSummaryRule = data.getAppSummaryRule();
        if (appSummaryRule != null) {
            holder.tvDiscountDesc.setText(appSummaryRule);
        }
        String tvCanUseWithOther = data.getAppSummaryRules();
        if (tvCanUseWithOther != null) {
            holder.tvCanUseWithOther.setText(tvCanUseWithOther);
        }
        String DecMoney = data.getDecMoney();
        if (DecMoney != null) {
            holder.tvMoney.setText(DecMoney);
        }
        //判断是否有图标
        if (TextUtils.isEmpty(data.getIcoUrl())){
            holder.imgLabelPicture.setVisibility(View.GONE);
        }else {
            holder.imgLabelPicture.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), data.getIcoUrl(), holder.imgLabelPicture);
        }

        // A row counts as selected when either the activity id or the version id matches, so a
        // version match alone is enough.
        boolean isActivityIdSame = this.selectedActivityId.equals(data.getActivityId()) || selectedActivityVersionId.equals(data.getActivityVersionId());
        if (isActivityIdSame) {
            holder.imgSelect.setBackgroundResource(R.drawable.icon_selected);
        }

        holder.tvActivityTips.setText(getContext().getResources().getString(R.string.not_use_select_activity));
        if (data.isFirstDisable()) {
            holder.rlCouponsTips.setVisibility(View.VISIBLE);
        }
        int ableToUse = data.getAbleToUse();
        // An ableToUse value of 2 marks an item that cannot be used. Its texts turn grey, the
        // select mark and amount are hidden, and the reason replaces the range text.
        if (ableToUse == 2) {
            holder.tvActivityName.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
            holder.tvDiscountDesc.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
            holder.tvCanUseWithOther.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
            holder.tvMoney.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
            holder.tvCouponsRange.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
            holder.imgSelect.setVisibility(View.GONE);
            holder.tvMoney.setVisibility(View.GONE);
            if (data.getReason() != null) {
                holder.tvCouponsRange.setText(data.getReason());
            }
        }

        // A row left open is reset to closed the next time it is drawn, so the open state does not
        // survive a redraw. The item is written back so the list agrees.
        if (data.getIsClick().equals("noDetails")) {
            data.setIsClick("details");
            replaceActivity(data);
            if (data.getAbleToUse() == 2) {
                if (data.getReason() != null) {
                    holder.tvCouponsRange.setText(data.getReason());
                }
            }

            holder.rlShowConditions.setVisibility(View.GONE);
            data.setIsClick("details");

            replaceActivity(data);

            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
        }

        List<String> ruleTag = data.getAppSummaryRuleTag();

        // The tags need the container's real width, which is zero until layout, so they are built
        // in a pre-draw callback.
        if ((ruleTag != null) && (ruleTag.size() > 0)) {
            holder.ll_solteRiaContainer.setVisibility(View.VISIBLE);
            holder.ll_solteRiaContainer.removeAllViews();

            holder.ll_solteRiaContainer.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removed first so the build runs once. Otherwise it would run before
                            // every later draw and add duplicate rows.
                            holder.ll_solteRiaContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                            containerWidth = holder.ll_solteRiaContainer.getWidth();
                            int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen_15_dip);

                            LinearLayout firstRowLayout = new LinearLayout(context);
                            firstRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
                            firstRowLayout.setLayoutParams(rowParams);
                            LinearLayout secondRowLayout = new LinearLayout(context);
                            secondRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                            secondRowLayout.setLayoutParams(rowParams);

                            // Reset so one row's total does not carry into the next row's layout.
                            usedWidth = 0;

                            // Labels go to the first row until the running total reaches the
                            // width. Example: a container of 300 with labels 120, 150, 80 and 10
                            // gives totals of 120 and 270, which fit, then 350, which does not;
                            // the 10 label also goes to the second row because the total keeps
                            // growing to 360. The second row has no width check.
                            for (int i = 0; i < ruleTag.size(); i++) {
                                String labelText = ruleTag.get(i);
                                View labelView = createLabel(labelText, ableToUse);
                                if (canFitInRow(labelView)) {
                                    firstRowLayout.addView(labelView);
                                } else {
                                    secondRowLayout.addView(labelView);
                                }
                            }
                            if (firstRowLayout.getChildCount() > 0) {
                                holder.ll_solteRiaContainer.addView(firstRowLayout);
                            }
                            if (secondRowLayout.getChildCount() > 0) {
                                holder.ll_solteRiaContainer.addView(secondRowLayout);
                            }

                            holder.ll_solteRiaContainer.requestLayout();
                            // Returning true lets the current draw go ahead.
                            return true;
                        }
                    }
            );
        } else {
            // Cleared and hidden when the tag list is null or empty.
            holder.ll_solteRiaContainer.removeAllViews();
            holder.ll_solteRiaContainer.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Replaces the first list entry whose activity id equals the given one, and two null ids count
     * as equal. The list is unchanged when nothing matches.
     */
    public void replaceActivity(SelectActivitys activitys) {
        for (int i = 0; i < getOriginList().size(); i++) {
            if (TextUtils.equals(activitys.getActivityId(), getOriginList().get(i).getActivityId())) {
                this.getOriginList().set(i, activitys);
                break;
            }
        }
    }

    /**
     * Inflates one tag view. ableToUse 2 gets the grey background with white text, and any other
     * value gets the other background and text colour. Empty text leaves the layout's own text in
     * place.
     */
    private View createLabel(String labelText, int ableToUse) {
        View labelView = LayoutInflater.from(context).inflate(R.layout.whole_rent_label_layout, null);

        LinearLayout lineLayout = labelView.findViewById(R.id.ll_lineView);
        TypefaceTextView labelTextView = labelView.findViewById(R.id.tv_solteRiaLabel);

        if (!TextUtils.isEmpty(labelText)) {
            labelTextView.setText(labelText);
        }
        if (ableToUse == 2) {
            lineLayout.setBackgroundResource(R.drawable.bg_778690_corner);
            labelTextView.setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            lineLayout.setBackgroundResource(R.drawable.bg_fff1e3_corner);
            labelTextView.setTextColor(ResourceUtils.getColor(R.color.nFF8100));
        }

        return labelView;
    }

    // Adds the label's width to the running total and reports whether it still fits in the first row
    private boolean canFitInRow(View labelView) {
        // Measured with no size limit so the result is the label's natural width, available before
        // it is attached to any parent.
        labelView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int labelWidth = labelView.getMeasuredWidth();
        usedWidth += labelWidth;
        // The check is strictly less-than, so a label ending exactly at the container edge goes to
        // the second row.
        return usedWidth < containerWidth;
    }

    /**
     * A null activityId leaves both stored ids unchanged. The version id is stored as given.
     */
    public void setSelectedIds(String activityId, String activityVersionId) {
        if (activityId != null) {
            this.selectedActivityId = activityId;
            this.selectedActivityVersionId = activityVersionId;
        }
    }

    /**
     * Row views bound by id through ButterKnife in the constructor and read by getView and the
     * arrow click listener.
     */
    public static class ViewHolder {
        @BindView(R.id.rlCouponsTips)
        RelativeLayout rlCouponsTips;
        @BindView(R.id.imgLabelPicture)
        ImageView imgLabelPicture;
        @BindView(R.id.tvActivityName)
        TextView tvActivityName;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvDiscountDesc)
        TextView tvDiscountDesc;
        @BindView(R.id.tvActivityTips)
        TextView tvActivityTips;
        @BindView(R.id.tvCanUseWithOther)
        TextView tvCanUseWithOther;
        @BindView(R.id.tvCouponsRange)
        TextView tvCouponsRange;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.imgSelect)
        ImageView imgSelect;
        @BindView(R.id.couponsView)
        RelativeLayout couponsView;
        @BindView(R.id.rlArrow)
        RelativeLayout rlArrow;
        @BindView(R.id.rl_showConditions)
        LinearLayout rlShowConditions;
        @BindView(R.id.ll_solteRiaContainer)
        LinearLayout ll_solteRiaContainer;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
