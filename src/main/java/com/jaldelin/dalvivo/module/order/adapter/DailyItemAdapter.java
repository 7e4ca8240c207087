/*
 * Renders NodeEntity rows as a name and a value, using item_amount1 rows; DailyBillAdapter uses it
 * for its nested child lists. Each bind removes the name's compound drawables, hides the divider
 * line, and shows the link icon only when the item has a url. Tapping the icon opens WebActivity
 * with that url in a new task.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeEntity;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DailyItemAdapter extends MyBaseAdapterRecyclerView<NodeEntity, DailyItemAdapter.ViewHolder> {

    public int mode = 0;
    public ItemClickListener listener;

    public DailyItemAdapter(List<NodeEntity> data, int mode, ItemClickListener listener) {
        super(data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        View inflate = getInflater().inflate(R.layout.item_amount1, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // The row was inflated with no parent, so full-width, wrap-height params are set on every
        // bind.
        holder.itemView.setLayoutParams(params);
        final NodeEntity item = getItem(position);
        holder.mTvAmountName.setText(item.getName());
        // Any compound drawables from the layout or a recycled row are removed, so the name shows
        // text only.
        holder.mTvAmountName.setCompoundDrawables(null, null, null, null);
        // The divider is hidden for every row, including the last one.
        holder.line.setVisibility(View.GONE);
        String value = item.getValue();
        holder.mTvAmountDetail.setText(value);
        if (!TextUtils.isEmpty(item.getUrl())) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The url is checked again at click time, so clearing it on the item after
                    // binding turns the click into tracking only.
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("url", item.getUrl());
                        // Android needs NEW_TASK to start an activity from a context that is not
                        // an Activity; DailyBillAdapter launches without it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // A recycled holder may keep an earlier click listener on the icon, but the icon is
            // hidden so it cannot be tapped.
            holder.icon.setVisibility(View.GONE);


        }

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount_name)
        public TextView mTvAmountName;
        @BindView(R.id.iv_amount_detail_icon)
        public ImageView icon;
        @BindView(R.id.tv_amount_detail)
        public TextView mTvAmountDetail;
        @BindView(R.id.line)
        public View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface ItemClickListener {
        void onNodeClick(NodeValueBean entity);
    }


}
