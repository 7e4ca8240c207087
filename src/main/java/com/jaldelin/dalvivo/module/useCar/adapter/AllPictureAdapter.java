/*
 * Grid of the phone's pictures to pick from; each cell is built in code as a frame that holds the
 * picture, a white veil and a check mark, and is a third of the screen width tall. Binding reads
 * two string flags from each AllPictureBean: "1" in isSelect shows the mark, and "1" in isWhite
 * shows the veil; any other value, null included, hides it. The adapter only displays these flags,
 * so whoever changes them must refresh the list.
 */
package com.jaldelin.dalvivo.module.useCar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.module.useCar.model.AllPictureBean;

import java.util.List;

/**
 * The grid of the phone's pictures to pick from. A picked picture ("1" in isSelect) carries a
 * mark; when no more may be picked, the others are veiled white ("1" in isWhite).
 */
public class AllPictureAdapter extends MyBaseAdapterRecyclerView<AllPictureBean, AllPictureAdapter.ViewHolder> {
    private final Context context;

    public AllPictureAdapter(Context context, List<AllPictureBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Cell height is a third of the screen width in pixels: on a screen 1080 px wide that is
        // 360 px. Cells come out square only when the grid has three columns.
        int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The veil is added after the image so it draws over it; the mark is added last and draws
        // on top of both.
        View veil = new View(context);
        veil.setBackgroundColor(Color.parseColor("#B3FFFFFF"));
        cell.addView(veil, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView mark = new TextView(context);
        mark.setText("✓");
        mark.setTextColor(Color.WHITE);
        mark.setGravity(Gravity.CENTER);
        mark.setBackgroundColor(Color.parseColor("#6034FF"));
        // The mark's side is a fifth of the cell height, 360 / 5 = 72 px in the example above, and
        // it is pinned to the top end corner.
        int markSize = size / 5;
        FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END);
        cell.addView(mark, markParams);
        return new ViewHolder(cell, image, veil, mark);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllPictureBean bean = getItem(position);
        // A null item is skipped, and the cell's views are left as they are.
        if (bean == null) {
            return;
        }
        Glide.with(context).load(bean.getItemUrl()).into(holder.image);
        // TextUtils.equals accepts null, so an unset flag hides the mark. Both visibilities are
        // set on every bind, so a recycled cell never keeps the state of the item it showed
        // before.
        holder.mark.setVisibility(TextUtils.equals(bean.getIsSelect(), "1") ? View.VISIBLE : View.GONE);
        holder.veil.setVisibility(TextUtils.equals(bean.getIsWhite(), "1") ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the three child views, so binding needs no lookups by id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View veil;
        final TextView mark;

        ViewHolder(View itemView, ImageView image, View veil, TextView mark) {
            super(itemView);
            this.image = image;
            this.veil = veil;
            this.mark = mark;
        }
    }
}
