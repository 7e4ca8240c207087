/*
 * Renders each PreFee as a row with its name, an optional detail subtitle, its value as the price,
 * and an optional link that opens the fee's info URL in WebActivity. An info icon appears only
 * when the fee has alert text. Taps on the link and the icon are reported through
 * SensorsDataAutoTrackHelper.
 */
package com.jaldelin.dalvivo.module.timeadvance.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.PreFee;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TimeAdvanceDescriptionAdapter extends RecycleViewCommonAdapter<PreFee> {


    public TimeAdvanceDescriptionAdapter(Context context) {
        super(context, R.layout.item_time_advance_description, null);
    }

    @Override
    public void convert(ViewHolder holder, final PreFee preFee, int position) {
        holder.setText(R.id.tv_name, preFee.getName());
        TextView tvNameSubTitle = holder.getView(R.id.tv_name_subtitle);
        // Visibility is set in both branches because row views are reused; a subtitle shown for
        // one fee would otherwise stay for the next.
        if (TextUtils.isEmpty(preFee.getDetail())) {
            tvNameSubTitle.setVisibility(View.GONE);
        } else {
            tvNameSubTitle.setVisibility(View.VISIBLE);
            tvNameSubTitle.setText(preFee.getDetail());
        }
        holder.setText(R.id.tv_price, preFee.getValue());
        TextView tvPriceDes = holder.getView(R.id.tv_price_des);
        if (TextUtils.isEmpty(preFee.getInfoUrl())) {
            tvPriceDes.setVisibility(View.GONE);
        } else {
            tvPriceDes.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the link is hidden; a GONE view receives no taps, so
        // it only fires for fees with an info URL.
        holder.setOnClickListener(R.id.tv_price_des, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent webIntent = new Intent(mContext, WebActivity.class);
                // WebActivity reads the address from the "url" extra.
                webIntent.putExtra("url",preFee.getInfoUrl());
                mContext.startActivity(webIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Shown only when alert text is non-empty.
        holder.setVisible(R.id.iv_icon_info,!TextUtils.isEmpty(preFee.getAlertInfo()));
        // A tap on the icon only records the click for analytics.
        holder.setOnClickListener(R.id.iv_icon_info, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
