/*
 * Shows CarActivityEntity entries as rows that display only each entry's rule1 text inside a tips
 * container. getViewHolder inflates fs_car_card_active_item, and the ViewHolder binds the
 * container and its text view through ButterKnife. onBindViewHolder then shows or hides the
 * container for each item.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.CarActivityEntity;

import java.util.List;

public class FSCarCardActiveAdapter extends MyBaseAdapterRecyclerView<CarActivityEntity, FSCarCardActiveAdapter.ViewHolder> {

    public Context context;

    public FSCarCardActiveAdapter(Context context,List<CarActivityEntity> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflated without a parent, so the root is attached later by the RecyclerView.
        return new ViewHolder(getInflater().inflate(R.layout.fs_car_card_active_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull FSCarCardActiveAdapter.ViewHolder holder, int position) {
        CarActivityEntity item = getItem(position);
        // A null entry leaves the row's views as they were.
        if (null==item){
            return;
        }

        String rule1 = item.getRule1();
        // An empty rule1 hides the whole container and leaves its old text in place. A later bind
        // with a non-empty rule1 makes the container visible again and replaces the text, so
        // hidden stale text never shows.
        if (!TextUtils.isEmpty(rule1)) {
            holder.rl_tipsContainer.setVisibility(View.VISIBLE);
            holder.tvActivityRules.setText(rule1);
        } else {
            holder.rl_tipsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so each holder references its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ActivityRules)
        public TextView tvActivityRules;
        @BindView(R.id.rl_tipsContainer)
        public RelativeLayout rl_tipsContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Sets both view fields from itemView through the matching binding class before any
            // bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
