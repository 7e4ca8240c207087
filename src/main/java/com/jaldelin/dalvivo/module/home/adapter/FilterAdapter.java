/*
 * Renders FilterItem entries as filter chips in one of three looks chosen by getSelectMode(): 0 is
 * unselected, 2 is disabled and any other value is selected. getViewHolder inflates
 * item_filter_car_type, and the ViewHolder binds four views through ButterKnife. onBindViewHolder
 * sets the text, text colour, background, a tint on the right-hand image and the corner image's
 * visibility.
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

public class FilterAdapter extends MyBaseAdapterRecyclerView<FilterItem,FilterAdapter.ViewHolder> {



    public FilterAdapter(List<FilterItem> datas) {
        super(datas);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_filter_car_type,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        FilterItem item = getItem(position);
        holder.mTvName.setText(item.getDesc());
        // The corner image is hidden first and shown again only in the selected branch. A recycled
        // row that was selected therefore loses it when it is bound to an unselected or disabled
        // item.
        holder.mIvBgCorner.setVisibility(View.GONE);
        // Only 0 and 2 are tested, so modes such as 1 or 5 both fall through to the selected look.
        if (item.getSelectMode() == 0) {
            // 未选中
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_2);
            // Each branch tints the right-hand image with its own fixed colour, so a recycled row
            // never keeps the previous tint.
            holder.mIvRight.setColorFilter(Color.parseColor("#EEF3F1"));
        } else if(item.getSelectMode() == 2){
            // 禁用
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.nc5ccd0));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_4);
            holder.mIvRight.setColorFilter(Color.parseColor("#f9fbfa"));
        }else{
            // 选中
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_3);
            holder.mIvRight.setColorFilter(Color.parseColor("#F1EBFF"));
            holder.mIvBgCorner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A static nested class, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_right)
        public ImageView mIvRight;

        @BindView(R.id.tv_name)
        public TypefaceTextView mTvName;

        @BindView(R.id.iv_bg_corner)
        public ImageView mIvBgCorner;

        @BindView(R.id.lin_bg)
        public RelativeLayout mLinBg;

        public ViewHolder(View view) {
            super(view);

            // Runs the matching binding class, which sets all four view fields before
            // onBindViewHolder uses them.
            ButterKnife.bind(this,view);
        }
    }
}
