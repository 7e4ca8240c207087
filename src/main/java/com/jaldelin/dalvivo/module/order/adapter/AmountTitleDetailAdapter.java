/*
 * Renders title rows for amount groups, each with an optional web-info icon and a nested list of
 * child nodes shown by an AmountTitleFreeDetailAdapter. For every bound item with nodes,
 * onBindViewHolder builds a fresh child adapter and layout manager, passes on the current
 * OnTitleItemClickListener and routes the child's expandNode calls to the abstract
 * onChildNodeClick, which subclasses implement. Call setListener before rows are bound, since the
 * listener is read only at bind time.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeEntity;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class AmountTitleDetailAdapter extends MyBaseAdapterRecyclerView<NodeValueBean, AmountTitleDetailAdapter.ViewHolder> {
    public int mode = 0;
    public AmountTitleFreeDetailAdapter.OnTitleItemClickListener listener;

    public AmountTitleDetailAdapter(List<NodeValueBean> list, int mode) {
        super(list);
        this.mode = mode;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_title_amount, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Inflated with a null parent, the row gets explicit layout params here so it spans the
        // list's width.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        NodeValueBean item = getItem(position);
        holder.mTvTitle.setText(item.getName());
        // The icon and its listener exist only for a non-empty url; the else branch hides it, and
        // the tap handler checks the url again before launching WebActivity with it as the "url"
        // extra.
        if (!TextUtils.isEmpty(item.getUrl())) {
            holder.mIvIcon.setVisibility(View.VISIBLE);
            holder.mIvIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (!CheckLogicUtil.isEmpty(item.getUrl())) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("url", item.getUrl());
                        getContext().startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            holder.mIvIcon.setVisibility(View.GONE);
        }
        // Each bind replaces the nested adapter, so child rows reflect the current item; with null
        // or empty nodes the nested list is only hidden and keeps whatever adapter it had.
        if (item.getNode() != null && item.getNode().size() > 0) {
            List<NodeEntity> node = item.getNode();
            // expandNode is overridden to forward to onChildNodeClick, so expand taps in the child
            // list reach the subclass of this adapter.
            AmountTitleFreeDetailAdapter adapter = new AmountTitleFreeDetailAdapter(node, 0) {
                @Override
                public void expandNode(NodeEntity node) {
                    onChildNodeClick(node);
                }
            };
            adapter.setListener(listener);
            holder.mRvTitle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            holder.mRvTitle.setAdapter(adapter);
            holder.mRvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mRvTitle.setVisibility(View.GONE);
        }
    }

    public void setListener(AmountTitleFreeDetailAdapter.OnTitleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the child node whose expandNode fired in any nested list.
     */
    public abstract void onChildNodeClick(NodeEntity node);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TypefaceTextView mTvTitle;
        @BindView(R.id.rv_title)
        public RecyclerView mRvTitle;
        @BindView(R.id.iv_icon)
        public View mIvIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
