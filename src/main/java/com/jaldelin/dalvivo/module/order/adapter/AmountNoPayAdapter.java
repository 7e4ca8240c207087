/*
 * Renders NodeValueBean name/value rows for amount summaries in one of several modes, adding a
 * 15dp info drawable, a divider and tap handling per mode. In mode 1 a row with a url opens
 * WebActivity on tap. In mode 3 and any mode other than 0 and 1, a row with a url or child nodes
 * is tappable and either opens the url through ViewUtil.openUrl or hands the item to the
 * ItemActionListener. Mode 0 shows plain rows with no divider or drawable.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.DisplayUtils;
import app.common.TypefaceHolder;

public class AmountNoPayAdapter extends MyBaseAdapterRecyclerView<NodeValueBean, AmountNoPayAdapter.ViewHolder> {
    /**
     * Read on every bind to choose between the 0, 1, 3 and fallback branches.
     */
    public int mode;
    /**
     * May be null; the click handlers check it before calling onDetailClick.
     */
    public ItemActionListener listener;

    public AmountNoPayAdapter(List<NodeValueBean> list, int mode, ItemActionListener listener) {
        super(list);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_amount1, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row is inflated with a null parent and so has no RecyclerView layout params; setting
        // them here makes it fill the list's width and wrap its height.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        NodeValueBean item = getItem(position);
        holder.mTvAmountName.setText(item.getName());
        holder.mTvAmountDetail.setText(item.getValue());
        // In modes 0 and 1 the value text on mTvAmountDetail is only set here.
        if (mode == 0) {
            holder.line.setVisibility(View.GONE);
            // Removes any drawable a recycled holder carried.
            holder.mTvAmountName.setCompoundDrawables(null, null, null, null);
        } else if (mode == 1) {
            holder.line.setVisibility(View.GONE);
            holder.mTvAmountDetail.setTextColor(ResourceUtils.getColor(R.color.nA1216C));
            holder.mTvAmountDetail.setTypeface(TypefaceHolder.dinAlternateBold);
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.img_btn_info);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 15dp
            // square first, otherwise the icon would have zero size.
            drawable.setBounds(0, 0, DisplayUtils.dpToPxInt(15), DisplayUtils.dpToPxInt(15));
            holder.mTvAmountName.setCompoundDrawables(null, null, CheckLogicUtil.isEmpty(item.getUrl()) ? null : drawable, null);
            if (!CheckLogicUtil.isEmpty(item.getUrl())) {
                // The listener captures this item, and the else branch clears it so a recycled row
                // without a url is not tappable.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("url", item.getUrl());
                        getContext().startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                holder.itemView.setOnClickListener(null);
            }
        } else if (mode == 3) {
            holder.mTvAmountDetail.setTextSize(19f);
            // Divider between rows only: with 4 items, positions 0 to 2 show it and position 3
            // hides it.
            if (position != (getItemCount() - 1)) {
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.GONE);
            }
            String amount = item.getValue();
            holder.mTvAmountDetail.setText(amount);
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.img_btn_info);
            drawable.setBounds(0, 0, DisplayUtils.dpToPxInt(15), DisplayUtils.dpToPxInt(15));
            // The drawable and the tap handler share one condition: a row gets both when it has a
            // url or at least one child node, and neither otherwise.
            holder.mTvAmountName.setCompoundDrawables(null, null, (CheckLogicUtil.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0)) ? null : drawable, null);
            if (CheckLogicUtil.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0)) {
                holder.itemView.setOnClickListener(null);
            } else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The url wins over child nodes; an item with both opens the url and never
                        // reaches onDetailClick.
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            ViewUtil.openUrl(item.getUrl());
                        } else if (listener != null) {
                            listener.onDetailClick(item);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            // The fallback branch matches mode 3 except that it never shows the divider and leaves
            // the text size unchanged.
            holder.line.setVisibility(View.GONE);
            String amount = item.getValue();
            holder.mTvAmountDetail.setText(amount);
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.img_btn_info);
            drawable.setBounds(0, 0, DisplayUtils.dpToPxInt(15), DisplayUtils.dpToPxInt(15));
            holder.mTvAmountName.setCompoundDrawables(null, null, (CheckLogicUtil.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0)) ? null : drawable, null);
            if (CheckLogicUtil.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0)) {
                holder.itemView.setOnClickListener(null);
            } else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            ViewUtil.openUrl(item.getUrl());
                        } else if (listener != null) {
                            listener.onDetailClick(item);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }

    /**
     * Receives rows that have child nodes but no url when tapped in mode 3 or the fallback mode;
     * mode 1 never calls it.
     */
    public interface ItemActionListener {
        public void onDetailClick(NodeValueBean item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount_name)
        public TextView mTvAmountName;
        @BindView(R.id.tv_amount_detail)
        public TextView mTvAmountDetail;
        @BindView(R.id.line)
        public View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
