/*
 * Shows daily-rental ad goods in a RecyclerView, one row per list item, and opens the item's goods
 * page in WebActivity when a row is tapped. getViewHolder creates each row, and the holder pulls
 * its views through the matching binding class. onBindViewHolder then writes the item's label,
 * prices and title into those views and attaches the tap handler.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyAd;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import java.util.List;

/**
 * 日租广告列表适配器
 */
public class BottomSheetAdAdapter extends MyBaseAdapterRecyclerView<DailyAd.ListBean, BottomSheetAdAdapter.ViewHolder> {


    public BottomSheetAdAdapter(List<DailyAd.ListBean> datas, Context context) {
        super(datas);
    }

    @Override
    public ViewHolder getViewHolder(int i) {

        // The same row layout is inflated for every value of i, so all rows share one holder type.
        return new ViewHolder(getInflater().inflate(R.layout.rz_ad_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DailyAd.ListBean item = getItem(position);
        if (item != null) {
            holder.biaoqian.setText(item.getGoodsName());
            // Prices get the ¥ sign in front, e.g. a preferential price of 99 is shown as "¥99".
            holder.mNewpriceItem.setText("¥" + item.getPreferentialPrice());
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing. It runs
            // on every bind, so a recycled holder still shows the old price crossed out.
            holder.mOldpriceItem.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.mOldpriceItem.setText("¥" + item.getOriginalPrice());
            holder.mTitleItem.setText(item.getCommoditiesName());
            // A new listener is set on each bind and captures this item, so a recycled row opens
            // the URL of the item last bound to it. The page receives that URL under the "url"
            // extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", item.getGoodsUrl());
                    getContext().startActivity(intent);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        public ImageView mImgItem;
        @BindView(R.id.title_item)
        public TextView mTitleItem;
        @BindView(R.id.newprice_item)
        public TextView mNewpriceItem;
        @BindView(R.id.oldprice_item)
        public TextView mOldpriceItem;
        @BindView(R.id.buy_item)
        public TextView mBuyItem;
        @BindView(R.id.biaoqian_item)
        public TextView biaoqian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
