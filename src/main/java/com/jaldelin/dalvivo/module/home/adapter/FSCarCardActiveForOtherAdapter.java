/*
 * Fills the same row layout as FSCarCardActiveAdapter from ActivityNameListBean entries, writing
 * each entry's name into the rules text view. Only that text view is bound, so the tips container
 * in the layout is never shown or hidden from here and keeps the visibility the layout gives it.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.ActivityNameListBean;

import java.util.List;

public class FSCarCardActiveForOtherAdapter extends MyBaseAdapterRecyclerView<ActivityNameListBean, FSCarCardActiveForOtherAdapter.ViewHolder> {
   
    public FSCarCardActiveForOtherAdapter(List<ActivityNameListBean> datas) {
        super(datas);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Shares fs_car_card_active_item with FSCarCardActiveAdapter, so changing that layout
        // affects both lists.
        return new ViewHolder(getInflater().inflate(R.layout.fs_car_card_active_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull FSCarCardActiveForOtherAdapter.ViewHolder holder, int position) {
        ActivityNameListBean item = getItem(position);
        // A null entry returns without touching the holder's text.
        if (null==item){
            return;
        }

        String name = item.getName();
        // An empty name clears the text, so a recycled row does not keep the previous item's name.
        if (!TextUtils.isEmpty(name)) {
            holder.tvActivityRules.setText(name);
        } else {
            holder.tvActivityRules.setText("");
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ActivityRules)
        public TextView tvActivityRules;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvActivityRules through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
