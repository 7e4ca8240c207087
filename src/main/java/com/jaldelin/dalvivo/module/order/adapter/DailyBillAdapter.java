/*
 * Lists NodeValueBean bills. Each row shows a name, a value and a collapsible panel holding a
 * vertical list of the bill's child nodes, drawn by a new DailyItemAdapter. When children exist
 * the panel starts open with the arrow turned 180 degrees, and tapping the arrow toggles both. The
 * link icon opens WebActivity with the item's url, or, if there is no url, passes the item to the
 * BillClickListener given to the constructor.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DailyBillAdapter extends MyBaseAdapterRecyclerView<NodeValueBean, DailyBillAdapter.ViewHolder> {

    public int mode = 0;
    public DailyBillAdapter.BillClickListener listener;

    public DailyBillAdapter(List<NodeValueBean> data, int mode, BillClickListener listener) {
        super(data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public DailyBillAdapter.ViewHolder getViewHolder(int viewType) {
        // The row is inflated without a parent, so onBindViewHolder gives it match-parent width
        // and wrap-content height on every bind.
        View inflate = getInflater().inflate(R.layout.item_bill_daily, null);
        return new DailyBillAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyBillAdapter.ViewHolder holder, int position) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);
        final NodeValueBean item = getItem(position);
        // A null item skips all binding, so a recycled holder keeps whatever the previous item put
        // in it.
        if (item != null) {
            holder.title.setText(item.getName());
            if (!TextUtils.isEmpty(item.getValue())) {
                item.getValue();
            }
            // A null or empty value is shown as an empty string.
            holder.price.setText(TextUtils.isEmpty(item.getValue()) ? "" : item.getValue());
            // A fresh child adapter is built on every bind, so a recycled row never shows the
            // previous bill's children. Its rows are filled only through add below.
            DailyItemAdapter adapter = new DailyItemAdapter(null, 3, null);
            holder.contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            holder.contentRecyclerView.setAdapter(adapter);
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            holder.contentRecyclerView.setNestedScrollingEnabled(false);
            // With children the panel opens expanded. Without children it is collapsed, but the
            // arrow can still open an empty panel.
            if (item.getNode() != null && item.getNode().size() > 0) {
                adapter.add(item.getNode());
                holder.lin.setVisibility(View.VISIBLE);
                holder.open.setRotation(180);

            } else {
                holder.lin.setVisibility(View.GONE);
                holder.open.setRotation(0);
            }
            holder.open.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The toggle reads the panel's current visibility, so it works whichever state
                    // the bind left it in.
                    if (holder.lin.getVisibility() == View.VISIBLE) {
                        holder.lin.setVisibility(View.GONE);
                        holder.open.setRotation(0);

                    } else {
                        holder.open.setRotation(180);
                        holder.lin.setVisibility(View.VISIBLE);

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The icon is hidden when the url is empty and either there are no children or the
            // tier is "41". For example, an empty url with two children and tier "41" hides the
            // icon, while any non-empty url always shows it.
            if (TextUtils.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0 || TextUtils.equals(item.getTier(), "41"))) {
                holder.icon.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The url takes priority at click time, so the listener is reached only
                        // for items with no url, at least one child and a tier other than "41".
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("url", item.getUrl());
                            getContext().startActivity(intent);
                        } else {
                            listener.onNodeClick(item);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        }
    }


    /**
     * open and lin are kept as plain Views because only their rotation and visibility are changed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_daily_title)
        public TextView title;
        @BindView(R.id.img_DailyRentTitleLink)
        public ImageView icon;
        @BindView(R.id.tv_daily_value)
        public TextView price;
        @BindView(R.id.iv_daily_open)
        public View open;
        @BindView(R.id.lin_rv_daily_detail)
        public View lin;
        @BindView(R.id.rv_daily)
        public RecyclerView contentRecyclerView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface BillClickListener {
        void onNodeClick(NodeValueBean entity);
    }

}
