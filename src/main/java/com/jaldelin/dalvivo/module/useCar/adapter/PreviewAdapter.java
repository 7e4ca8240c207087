/*
 * Thumbnail strip for the picked pictures. Each PreviewBean becomes a square ImageView built in
 * code, and the selected item gets a white frame made of padding over a white background.
 */
package com.jaldelin.dalvivo.module.useCar.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.module.useCar.model.PreviewBean;

import java.util.List;

/**
 * The thumbnail strip under the picked pictures; the picture shown is framed.
 */
public class PreviewAdapter extends MyBaseAdapterRecyclerView<PreviewBean, PreviewAdapter.ViewHolder> {

    public PreviewAdapter(List<PreviewBean> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // 64 dp in pixels: at density 3.0 this is 192 px.
        int size = (int) (64 * getContext().getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Each margin is an eighth of the size: 192 / 8 = 24 px at density 3.0, which is 8 dp.
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreviewBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        Glide.with(holder.imageView.getContext()).load(bean.getUrl()).into(holder.imageView);
        // The frame is 2 dp of padding, so the white background shows only in that ring, 6 px wide
        // at density 3.0. An unselected item gets zero padding and a transparent background, which
        // removes any frame left on a recycled view.
        int border = bean.isSelected() ? (int) (2 * holder.imageView.getResources().getDisplayMetrics().density) : 0;
        holder.imageView.setPadding(border, border, border, border);
        holder.imageView.setBackgroundColor(bean.isSelected() ? Color.WHITE : Color.TRANSPARENT);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
