/*
 * Draws each FilterItem in a letter group's grid as a chip styled by its select mode. Mode 0 and
 * mode 2 each get their own text colour, background and tint on the right-hand image. Every other
 * mode value gets a third style plus the visible corner image. FilterLetterAdapter creates one of
 * these adapters per row, toggles modes on tap and asks it to redraw the changed cell.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class FilterLetterSecondAdapter extends MyBaseAdapterRecyclerView<FilterItem, FilterLetterSecondAdapter.ViewHolder> {

    public FilterLetterSecondAdapter(List<FilterItem> items) {
        super(items);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_filter_car_type_1, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        FilterItem data = getItem(position);
        holder.mTvName.setText(data.getDesc());

        // The corner is hidden first so that a recycled holder that last showed a selected item
        // does not keep it; only the last branch shows it again.
        holder.mIvBgCorner.setVisibility(View.GONE);

        if(data.getSelectMode() == 0){//未选中状态
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_2);
            // All three branches tint mIvRight, so after a rebind its colour always matches the
            // current mode.
            holder.mIvRight.setColorFilter(Color.parseColor("#EEF3F1"));
        }else if(data.getSelectMode() == 2){//不可选中状态
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.nc5ccd0));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_4);
            holder.mIvRight.setColorFilter(Color.parseColor("#f9fbfa"));
        }else{
            // Any mode other than 0 and 2 reaches here, including the 1 set by
            // FilterLetterAdapter's toggle.
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_3);
            holder.mIvRight.setColorFilter(Color.parseColor("#F1EBFF"));
            holder.mIvBgCorner.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Holds only the name view; getViewHolder builds the other ViewHolder type.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TypefaceTextView mTvName;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TypefaceTextView mTvName;
        @BindView(R.id.iv_right)
        public ImageView mIvRight;
        @BindView(R.id.iv_bg_corner)
        public ImageView mIvBgCorner;
        @BindView(R.id.lin_bg)
        public RelativeLayout mLinBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
