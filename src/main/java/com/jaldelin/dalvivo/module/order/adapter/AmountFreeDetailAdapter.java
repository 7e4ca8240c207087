/*
 * Renders NodeValueBean name/value rows in one of three looks picked by mode, and lets the info
 * icon open a fee-detail dialog on the trip-detail screen. onBindViewHolder sets colours,
 * typefaces and the icon and description visibility for the chosen mode, then attaches a click
 * listener on every bind. The click handler only acts when the adapter's context is a
 * MyTripDetailActivity, choosing the dialog variant from the item's tier.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.module.trip.activity.MyTripDetailActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.common.TypefaceHolder;

public class AmountFreeDetailAdapter extends MyBaseAdapterRecyclerView<NodeValueBean, AmountFreeDetailAdapter.ViewHolder> {

    /**
     * Read on every bind; 2 gives white fzLtChjw text with the description hidden, 1 gives nBBBEC0
     * text with the description hidden, and any other value also shows valueDesc.
     */
    public int mode = 0;// 2为白色样式，其余为灰色样式

    public AmountFreeDetailAdapter(List<NodeValueBean> list, int mode) {
        super(list);
        this.mode = mode;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Every view type inflates the same item_amount layout.
        return new ViewHolder(getInflater().inflate(R.layout.item_amount, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NodeValueBean item = getItem(position);
        holder.mTvAmountName.setText(item.getName());
        holder.mTvAmountDetail.setText(item.getValue());
        // getTier() is compared null-safely, so an item without a tier matches neither; both flags are
        // also captured by the click listener below.
        boolean isTier1003 = TextUtils.equals(item.getTier(), "1003");
        boolean isTier1002 = TextUtils.equals(item.getTier(), "1002");
        if (mode == 2) {
            // In white mode the icon hides only when the url is empty and the tier is not
            // "travelCard"; nodes and the 1002/1003 tiers are ignored, so a "1003" row with no url
            // shows no icon.
            holder.mIvAmountDetailIcon.setVisibility((CheckLogicUtil.isEmpty(item.getUrl()) && !TextUtils.equals(item.getTier(), "travelCard")) ? View.GONE : View.VISIBLE);
            holder.mTvAmountDetail.setTextColor(ResourceUtils.getColor(R.color.white));
            holder.mTvAmountName.setTextColor(ResourceUtils.getColor(R.color.white));
            holder.mTvAmountName.setTypeface(TypefaceHolder.fzLtChjw);
            holder.mTvAmountDetail.setTypeface(TypefaceHolder.fzLtChjw);
            holder.mTvAmountDetailDesc.setVisibility(View.GONE);
        } else if (mode == 1) {
            holder.mTvAmountName.setTextColor(ResourceUtils.getColor(R.color.nBBBEC0));
            // The icon stays visible if any one of a url, a non-empty node list, tier "travelCard"
            // or tier "1003" holds; for example a row with empty url, null node and tier "1003"
            // shows it, and a tap opens the dialog with true.
            holder.mIvAmountDetailIcon.setVisibility(((CheckLogicUtil.isEmpty(item.getUrl())) && (item.getNode() == null || item.getNode().size() <= 0) && !TextUtils.equals(item.getTier(), "travelCard") && !isTier1003) ? View.GONE : View.VISIBLE);
            holder.mTvAmountDetail.setTextColor(ResourceUtils.getColor(R.color.nBBBEC0));
            holder.mTvAmountDetail.setTypeface(TypefaceHolder.dinAlternateBold);
            holder.mTvAmountDetail.setTypeface(TypefaceHolder.fzLtHjw);
            holder.mTvAmountName.setTypeface(TypefaceHolder.fzLtHjw);
            holder.mTvAmountDetailDesc.setVisibility(View.GONE);
        } else {
            holder.mTvAmountName.setTextColor(ResourceUtils.getColor(R.color.nBBBEC0));
            // Same rule as mode 1 but keyed on tier "1002" instead of "1003"; a tap on a "1002"
            // row opens the dialog with false.
            holder.mIvAmountDetailIcon.setVisibility(((CheckLogicUtil.isEmpty(item.getUrl())) && (item.getNode() == null || item.getNode().size() <= 0) && !TextUtils.equals(item.getTier(), "travelCard") && !isTier1002) ? View.GONE : View.VISIBLE);
            holder.mTvAmountDetail.setTextColor(ResourceUtils.getColor(R.color.nBBBEC0));
            holder.mTvAmountDetail.setTypeface(TypefaceHolder.fzLtHjw);
            holder.mTvAmountName.setTypeface(TypefaceHolder.fzLtHjw);
            holder.mTvAmountDetailDesc.setTextColor(ResourceUtils.getColor(R.color.nBBBEC0));
            holder.mTvAmountDetailDesc.setTypeface(TypefaceHolder.fzLtHjw);
            // The description is hidden when valueDesc is empty, so its text is only replaced for
            // non-empty values and a recycled row's old text stays out of sight.
            holder.mTvAmountDetailDesc.setVisibility(TextUtils.isEmpty(item.getValueDesc()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getValueDesc())) {
                holder.mTvAmountDetailDesc.setText(item.getValueDesc());
            }
        }
        // Replaced on every bind so a recycled holder never keeps the previous item's tier flags;
        // the analytics call runs on each tap, even when the context is another screen or neither
        // flag is set.
        holder.mIvAmountDetailIcon.setOnClickListener(view -> {
            if (getContext() instanceof MyTripDetailActivity) {
                MyTripDetailActivity context = (MyTripDetailActivity) getContext();
                if (isTier1002) {
                    context.showFeeDetailsChildDialog(false);
                } else if (isTier1003) {
                    context.showFeeDetailsChildDialog(true);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount_name)
        public TextView mTvAmountName;
        @BindView(R.id.tv_amount)
        public TextView mTvAmount;
        @BindView(R.id.iv_amount_detail_icon)
        public ImageView mIvAmountDetailIcon;
        @BindView(R.id.tv_amount_detail)
        public TextView mTvAmountDetail;
        @BindView(R.id.tv_amount_detail_desc)
        public TextView mTvAmountDetailDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
