/*
 * Shows a list of PreFee rows, each drawn by a TimeAdvanceInfoItem, and reacts to a tap on a row's
 * tag. With no order id the tap opens a price detail dialog for that row; with an order id it
 * loads the order's pay price through a ShowPriceHelper that is created lazily and reused. Rows of
 * type "1" show an icon and, after the tap is handled, notify the optional EmptyCallback.
 */
package com.jaldelin.dalvivo.module.timeadvance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.PreFee;
import com.jaldelin.dalvivo.module.timeadvance.view.TimeAdvanceDetailPriceDialog;
import com.jaldelin.dalvivo.module.timeadvance.view.TimeAdvanceInfoItem;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;

import app.common.EmptyCallback;

public class ConfirmOrderAdvanceAdapter extends RecycleViewCommonAdapter<PreFee> {

    public String orderId;
    public View anchorView;
    public ShowPriceHelper priceHelper;
    public EmptyCallback listener;
    public FragmentActivity activity;

    public void setListener(EmptyCallback listener) {
        this.listener = listener;
    }

    /**
     * The data list starts as null and is supplied later through the base adapter.
     */
    public ConfirmOrderAdvanceAdapter(Context context, String orderId, FragmentActivity activity, View anchorView) {
        super(context, R.layout.item_confirm_order_advance, null);
        this.orderId = orderId;
        this.anchorView = anchorView;
        this.activity = activity;
    }

    /**
     * Leaves orderId, activity and anchorView null, so every tag tap falls to the detail dialog
     * and showPayPrice returns at once.
     */
    public ConfirmOrderAdvanceAdapter(Context context) {
        super(context, R.layout.item_confirm_order_advance, null);
    }

    @Override
    public void convert(ViewHolder holder, final PreFee preFee, int position) {
        TimeAdvanceInfoItem infoItem = (TimeAdvanceInfoItem) holder.getView(R.id.time_advance_info_item);
        infoItem.bind(preFee, 1);
        // Both branches set the icon because a recycled item may still show the icon from an
        // earlier row.
        if (TextUtils.equals(preFee.getType(), "1")) {
            infoItem.setIconVisible(true);
        }else{
            infoItem.setIconVisible(false);
        }
        infoItem.setOnTagClickListener(new TimeAdvanceInfoItem.OnTagClickListener() {
            @Override
            public void onAction() {
                // Null and empty order ids both count as having no order.
                if (TextUtils.isEmpty(orderId)) {
                    showDetailDialog(preFee);
                }else{
                    showPayPrice();
                }
                // The callback runs after the dialog or price view has been started, and only for
                // type "1" rows.
                if(listener!=null&& TextUtils.equals(preFee.getType(),"1")){
                    listener.onComplete();
                }
            }
        });

    }

    public final void showPayPrice() {
        if(TextUtils.isEmpty(orderId)){
            return;
        }
        // Created on the first call and reused for later taps, using the activity given to the
        // constructor.
        if(priceHelper==null){
            priceHelper = ShowPriceHelper.create(activity);
        }
        priceHelper.loadMargin(orderId, 1, anchorView, "分时-待支付-下单页");
    }

    public final void showDetailDialog(PreFee preFee) {
        new TimeAdvanceDetailPriceDialog.Builder(mContext)
                .setPreFee(preFee)
                .build()
                .show();
    }
}
