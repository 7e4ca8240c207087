package com.jaldelin.dalvivo.module.lanlavia.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.lanlavia.model.TipsInfo;
import com.jaldelin.dalvivo.view.bannerview.BannerAdapter2;
import com.jaldelin.dalvivo.view.bannerview.VerticalBannerView;

import java.util.List;

/**
 * Description: 提车页通知的滚播适配器
 * Usage: this is for the banner slide show
 */
public class TipsBannerAdapter extends BannerAdapter2<TipsInfo> {

    public TipsBannerAdapter(List<TipsInfo> mDatas) {
        super(mDatas);
    }

    @Override
    public View createView(VerticalBannerView vbv) {
        // Inflated without a parent, so layout params from the item's root element are not
        // applied.
        return LayoutInflater.from(vbv.getContext()).inflate(R.layout.vertical_banner_item, null);
    }

    @Override
    public void bindView(View view, TipsInfo data) {
        TextView mTextView = (TextView) view.findViewById(R.id.tv_BannerText);
        // A null item or empty title clears the text, so a reused view shows no previous text.
        if (data != null && !TextUtils.isEmpty(data.getTitle())) {
            mTextView.setText(data.getTitle());
        } else {
            mTextView.setText("");
        }
    }
}
