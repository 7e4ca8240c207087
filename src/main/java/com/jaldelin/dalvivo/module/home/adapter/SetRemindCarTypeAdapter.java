/*
 * Shows filter choices for a reminder setting and keeps a selection list owned by the caller in
 * step with each choice's select mode. onBindViewHolder styles a row by mode. While doing so, it
 * removes mode-0 items from the list and adds items of any mode other than 0 and 2; mode 2 only
 * changes the style. isSelected and deselect count an item as a member when the list holds an
 * equal item or any item with the same key. The list changes only as rows are bound.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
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

/**
 * 适配设置提醒的筛选项
 */
public class SetRemindCarTypeAdapter extends MyBaseAdapterRecyclerView<FilterItem, SetRemindCarTypeAdapter.ViewHolder>  {

    /**
     * The caller's list object itself is stored, so additions and removals made during binding
     * show up in the caller's list.
     */
    public List<FilterItem> selectedItems;
    public boolean useCarTypeLayout;

    public SetRemindCarTypeAdapter(List<FilterItem> dataItems , List<FilterItem> selectedValueSet,boolean showCarTypeLayout) {
        super(dataItems);
        this.selectedItems = selectedValueSet;
        this.useCarTypeLayout = showCarTypeLayout;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // The flag picks the layout for every holder, and viewType is ignored.
        if (useCarTypeLayout){
            View view = getInflater().inflate(R.layout.item_filter_car_type, null);
            return new ViewHolder(view);
        }else {
            View view = getInflater().inflate(R.layout.item_filter_car_type_set_remind, null);
            return new ViewHolder(view);
        }

    }

    /**
     * A null argument or a null or empty list gives false. Otherwise an equal item counts, and so
     * does any item whose key matches by TextUtils.equals, where two null keys match.
     */
    public final boolean isSelected(FilterItem itemValue) {
        if (itemValue == null || selectedItems == null || selectedItems.size() <= 0)
            return false;

        boolean containRet = false;
        boolean hasRet = false;

        /** Check whether selectedSet contains value or not. It will return false if data of these two is different even the value are the same */
        int size = selectedItems.size();
        containRet = selectedItems.contains(itemValue);

        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(selectedItems.get(i).getKey(), itemValue.getKey())) {
                hasRet = true;
                break;
            }
        }

        return containRet || hasRet ? true : false;
    }

    /**
     * Removes an equal item, then the first item with the same key, so up to two entries go. For
     * example, with [a, b] both keyed k and a value equal to a, both are removed.
     */
    public final void deselect(FilterItem value) {
        if (value == null || selectedItems == null || selectedItems.size() <= 0)
            return;
        if (selectedItems.contains(value)){
            selectedItems.remove(value);
        }
        ;

        // Size is read after the first removal, and the loop stops at its only removal, so every
        // index used is in range.
        int size = selectedItems.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(selectedItems.get(i).getKey(), value.getKey())) {
                selectedItems.remove(selectedItems.get(i));
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterItem data = getItem(position);
        holder.mTvName.setText(data.getDesc());
        // The badge is reset on each bind so that a recycled holder shows it only with the
        // selected style set below.
        holder.mIvBgCorner.setVisibility(View.GONE);
        if (data.getSelectMode() == 0) {//灰色
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_2);
            holder.mIvRight.setColorFilter(Color.parseColor("#EEF3F1"));
            if (selectedItems!=null&&isSelected(data)){
                deselect(data);
            }
        } else if (data.getSelectMode() == 2) {//淡黑色
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.nc5ccd0));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_4);
            holder.mIvRight.setColorFilter(Color.parseColor("#f9fbfa"));
        } else {
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_3);
            holder.mIvRight.setColorFilter(Color.parseColor("#F1EBFF"));
            holder.mIvBgCorner.setVisibility(View.VISIBLE);
            if (selectedItems!=null&&!isSelected(data)){
                selectedItems.add(data);
            }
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
