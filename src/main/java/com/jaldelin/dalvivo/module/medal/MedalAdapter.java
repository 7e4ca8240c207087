/*
 * Shows medals in a RecyclerView, one row per MedalBean, with a name and an icon. Each bind colors
 * the name by the medal's state and falls back to an empty name. The icon is loaded from the first
 * non-empty of the icon url and the plain url, or set to a default drawable when both are empty.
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
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class MedalAdapter extends MyBaseAdapterRecyclerView<MedalBean, MedalAdapter.ViewHolder> {
    public MedalAdapter(List<MedalBean> data) {
        super(data);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflated with a null parent, so this call does not apply the layout attributes of the
        // row's root view.
        return new ViewHolder(getInflater().inflate(R.layout.item_medal, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MedalBean medalBean = getItem(i);
        // State 0 gets one text color and every other state the other one, so a recycled holder
        // never keeps the previous row's color.
        if (medalBean.getMedalState() == 0) {
            viewHolder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n778690));
        } else {
            viewHolder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n141E25));
        }
        viewHolder.mTvName.setText(TextUtils.isEmpty(medalBean.getMedalName()) ? "" : medalBean.getMedalName());
        // The icon url wins over the plain url: with an empty icon url and a set url, the url is
        // loaded; with both empty, url stays null.
        String url = null;
        if (!TextUtils.isEmpty(medalBean.getIconUrl())) {
            url = medalBean.getIconUrl();
        } else if (!TextUtils.isEmpty(medalBean.getUrl())) {
            url = medalBean.getUrl();
        }
        // When there is no url the view is reset to the default icon, so a recycled holder does
        // not keep the previous item's icon.
        if (url != null) {
            // The default drawable is passed in both image slots of the loader.
            GlideUtils.loadImage(getContext(), url, viewHolder.mIvIcon, R.drawable.img_award_default, R.drawable.img_award_default);
        } else {
            viewHolder.mIvIcon.setImageResource(R.drawable.img_award_default);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_name)
        public TypefaceTextView mTvName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
