/*
 * Lays out medals three per RecyclerView row, so row p shows items 3p, 3p+1 and 3p+2. getItemCount
 * turns the item count into a row count by rounding up. onBindViewHolder shows each slot that has
 * an item, hides the rest and loads each icon through loadIcon. bindIcons repeats the same slot
 * logic for a given holder and row.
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

public class MedalDailogAdapter_ extends MyBaseAdapterRecyclerView<MedalBean, MedalDailogAdapter_.ViewHolder> {
    public MedalDailogAdapter_(List<MedalBean> data) {
        super(data);
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives no rows. Otherwise the count is size/3 rounded up, so 6 items
        // give 2 rows and 7 items give 3.
        if (getData()==null||getData().size()==0){
            return 0;
        }
        if (getData().size()%3==0){
            return getData().size()/3;
        }else {
            return getData().size()/3+1;
        }
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_medal_dialog_, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder,int position){
        // A slot is shown only when the list reaches its index; with 7 items, row 2 shows item 6
        // in the first slot and hides the other two.
        if (getData().size()>position * 3){
            viewHolder.mIvIcon1.setVisibility(View.VISIBLE);
            loadIcon(getItem(position*3),viewHolder.mIvIcon1);
        }else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the filled icons keep
            // their column positions.
            viewHolder.mIvIcon1.setVisibility(View.INVISIBLE);
        }
        if (getData().size()>position * 3+1){
            viewHolder.mIvIcon2.setVisibility(View.VISIBLE);
            loadIcon(getItem(position*3+1),viewHolder.mIvIcon2);
        }else {
            viewHolder.mIvIcon2.setVisibility(View.INVISIBLE);
        }
        if (getData().size()>position * 3+2){
            viewHolder.mIvIcon3.setVisibility(View.VISIBLE);
            loadIcon(getItem(position*3+2),viewHolder.mIvIcon3);
        }else {
            viewHolder.mIvIcon3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies the same slot logic as onBindViewHolder, so a caller can refill a row's icons
     * directly.
     */
    public void bindIcons(@NonNull ViewHolder viewHolder,int position){
        if (getData().size()>position * 3){
            viewHolder.mIvIcon1.setVisibility(View.VISIBLE);
            loadIcon(getItem(position*3),viewHolder.mIvIcon1);
        }else {
            viewHolder.mIvIcon1.setVisibility(View.INVISIBLE);
        }
        if (getData().size()>position * 3+1){
            viewHolder.mIvIcon2.setVisibility(View.VISIBLE);
            loadIcon(getItem(position*3+1),viewHolder.mIvIcon2);
        }else {
            viewHolder.mIvIcon2.setVisibility(View.INVISIBLE);
        }
        if (getData().size()>position * 3+2){
            viewHolder.mIvIcon3.setVisibility(View.VISIBLE);
            loadIcon(getItem(position*3+2),viewHolder.mIvIcon3);
        }else {
            viewHolder.mIvIcon3.setVisibility(View.INVISIBLE);
        }
    }

    public final void loadIcon(MedalBean medalBean,ImageView imageView){
        // A null bean leaves the view's image as it was, even though the caller has already made
        // it visible.
        if(medalBean==null){
            return;
        }
        String url = null;
        // The icon url is preferred. The plain url is used only when the icon url is empty, and
        // the default drawable when both are.
        if (!TextUtils.isEmpty(medalBean.getIconUrl())) {
            url = medalBean.getIconUrl();
        } else if (!TextUtils.isEmpty(medalBean.getUrl())) {
            url = medalBean.getUrl();
        }
        if (url == null) {
            imageView.setImageResource(R.drawable.img_award_default);
        } else {
            GlideUtils.with(getContext())
                    .load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.img_award_default)
                    .into(imageView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon1)
        public ImageView mIvIcon1;
        @BindView(R.id.iv_icon2)
        public ImageView mIvIcon2;
        @BindView(R.id.iv_icon3)
        public ImageView mIvIcon3;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
