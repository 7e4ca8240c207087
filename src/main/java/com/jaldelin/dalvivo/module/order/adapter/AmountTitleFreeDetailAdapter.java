/*
 * Shows NodeEntity rows as a name and a value, both in one grey colour and the fzLtHjw typeface,
 * plus a detail icon whose visibility and click action depend on the item. A click on the icon
 * tries three things in order: travelCard items go to the listener set through setListener;
 * otherwise a non-empty url is opened; otherwise a non-empty child node list is passed to the
 * subclass's expandNode. Rows are inflated from item_amount without a parent, so each bind sets
 * their layout params.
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
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import common.StringUtils;
import app.common.TypefaceHolder;

public abstract class AmountTitleFreeDetailAdapter extends MyBaseAdapterRecyclerView<NodeEntity, AmountTitleFreeDetailAdapter.ViewHolder> {

    public int mode = 0;
    public OnTitleItemClickListener listener;

    public AmountTitleFreeDetailAdapter(List<NodeEntity> data, int mode) {
        super(data);
        this.mode = mode;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // A null root means the inflated row carries no RecyclerView layout params, which is why
        // onBindViewHolder sets them.
        View inflate = getInflater().inflate(R.layout.item_amount, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The params are rebuilt on every bind so the row is always full width and only as tall as
        // its content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);
        final NodeEntity item = getItem(position);
        holder.mTvAmountName.setText(item.getName());
        holder.mTvAmountDetail.setText(item.getValue());
        holder.mTvAmountName.setTextColor(ResourceUtils.getColor(R.color.nBBBEC0));
        // The icon is hidden only when all three tests hold: the url is empty, there are no child
        // nodes, and the tier is not "travelCard". For example, an empty url with an empty node
        // list still shows the icon when the tier is "travelCard", because that tier is handled by
        // the listener.
        holder.mIvAmountDetailIcon.setVisibility(CheckLogicUtil.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0) && !TextUtils.equals(item.getTier(), "travelCard")? View.GONE : View.VISIBLE);
        holder.mTvAmountDetail.setTextColor(ResourceUtils.getColor(R.color.nBBBEC0));
        holder.mTvAmountDetail.setTypeface(TypefaceHolder.fzLtHjw);
        holder.mTvAmountName.setTypeface(TypefaceHolder.fzLtHjw);
        // The click handler keeps the final item from this bind and reads the listener field at
        // click time, so a listener set later is still used.
        holder.mIvAmountDetailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // travel card items go to the listener; if that fails, fall back to the url/node handling
                boolean handled = false;
                try {
                    if (TextUtils.equals(item.getTier(), "travelCard")) {
                        if (listener != null) {
                            listener.onNodeClick(item);
                        }
                        // handled becomes true even when no listener is set, so a travelCard item
                        // never falls through to its url or its child nodes.
                        handled = true;
                    }
                } catch (Exception ignore) {

                }
                // This runs for any tier other than travelCard, and also when onNodeClick threw
                // before handled was set.
                if (!handled) {
                    if (!CheckLogicUtil.isEmpty(item.getUrl())) {
                        ViewUtil.openUrl(item.getUrl());
                    } else {
                        if (!StringUtils.isEmptyList(item.getNode())) {
                            expandNode(item);
                        }
                    }
                }
                // Tracking runs after every branch, including clicks that did nothing.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Receives the clicked item only when its tier is not travelCard, its url is empty, and its
     * node list is not empty.
     */
    public abstract void expandNode(NodeEntity node);


    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        public TextView mTvAmount;
        @BindView(R.id.tv_amount_name)
        public TextView mTvAmountName;
        @BindView(R.id.iv_amount_detail_icon)
        public ImageView mIvAmountDetailIcon;
        @BindView(R.id.tv_amount_detail)
        public TextView mTvAmountDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnTitleItemClickListener {
        void onNodeClick(NodeEntity entity);
    }


    /**
     * The listener is only read inside click handlers, so it can be replaced at any time and the
     * new one takes effect on the next click.
     */
    public void setListener(OnTitleItemClickListener listener) {
        this.listener = listener;
    }

}
