/*
 * Shows medals as square icon cells of a fixed pixel size in a RecyclerView. Each bind forces the
 * cell to that size. It then loads the medal's icon url, or its plain url, through Glide without
 * animation. A default drawable shows while the image loads, or stays when neither url is set.
 */
package com.jaldelin.dalvivo.module.medal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MedalBean;

import java.util.List;

public class MedalDailogAdapter extends MyBaseAdapterRecyclerView<MedalBean, MedalDailogAdapter.ViewHolder> {
    /**
     * Width and height in pixels given to every cell at bind time.
     */
    public int itemSize;

    public MedalDailogAdapter(List<MedalBean> data, int itemSize) {
        super(data);
        this.itemSize=itemSize;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_medal_dialog, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Replaces whatever layout params the cell has on each bind; with itemSize 120, every cell
        // becomes 120 by 120.
        RecyclerView.LayoutParams lp=new RecyclerView.LayoutParams(itemSize,itemSize);
        viewHolder.itemView.setLayoutParams(lp);

        MedalBean medalBean = getItem(i);
        // The icon url is preferred; the plain url is used only when the icon url is empty.
        String url = null;
        if (!TextUtils.isEmpty(medalBean.getIconUrl())) {
            url = medalBean.getIconUrl();
        } else if (!TextUtils.isEmpty(medalBean.getUrl())) {
            url = medalBean.getUrl();
        }
        if (url == null) {
            viewHolder.mIvIcon.setImageResource(R.drawable.img_award_default);
        } else {
            // dontAnimate shows the loaded image without a fade, and the placeholder fills the
            // view until the image arrives.
            GlideUtils.with(getContext())
            .load(url)
            .dontAnimate()
            .placeholder(R.drawable.img_award_default)
            .into(viewHolder.mIvIcon);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
