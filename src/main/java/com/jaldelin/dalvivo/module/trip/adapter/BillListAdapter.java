/*
 * Supplies the rows of a fee list. getView fills each row from the BillBean at that position: the
 * name, the amount text, an info icon shown only when the bill has a description, and a select
 * icon shown only for a nonzero fee type. Tapping the info icon goes through onPriceDescClick to
 * showFeeTipsDialog, and then the click is recorded with the Sensors Data helper. The adapter
 * keeps the list reference it is given and reads it on every call, so the next bind shows any
 * change to that list.
 */
package com.jaldelin.dalvivo.module.trip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.PlaceOrderFreeTipsDailog;
import com.jaldelin.dalvivo.module.trip.model.BillBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mall.StringPair;

import java.util.List;

import app.ui.callback.ListDataSource;

public class BillListAdapter implements ListDataSource {

    /**
     * May be null, in which case getCount reports zero rows. getItem expects a non-null list and a
     * position from 0 to getCount minus one.
     */
    public final List<BillBean> bills;

    public BillListAdapter(List<BillBean> bills) {
        this.bills = bills;
    }

    @Override
    public BillBean getItem(int position) {
        return bills.get(position);
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id follows the slot, not the bill, if the
        // list is reordered.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillBean feeBean = getItem(position);
        // A new row is inflated only when no recycled view is offered. A recycled row still holds
        // the last bill's values, so every view below is set again on each bind. Inflating with a
        // null parent skips the XML root layout params, which is what the lint suppression covers.
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.order_polymerization_bill_layout, null);
        }
        TextView tvDetail = convertView.findViewById(R.id.tv_bill_detail);
        TextView tvPrice = convertView.findViewById(R.id.tv_bill_price);
        ImageView ivInfo = convertView.findViewById(R.id.iv_price_desc);
        ImageView ivSelected = convertView.findViewById(R.id.iv_bill_select);
        // The listener is replaced on each bind so that it captures this position's bill and not
        // the bill a recycled row showed before.
        ivInfo.setOnClickListener(v -> onPriceDescClick(parent, feeBean, v));
        tvDetail.setText(feeBean.getName());
        tvPrice.setText(feeBean.getAmountDes());

        ivInfo.setVisibility(TextUtils.isEmpty(feeBean.getDesc()) ? View.GONE : View.VISIBLE);
        // Fee type 0 hides the select icon, and any other value shows it.
        ivSelected.setVisibility(feeBean.getFeeType() == 0 ? View.GONE : View.VISIBLE);
        // Both branches set a drawable, so a recycled row never keeps the previous bill's selected
        // look.
        ivSelected.setImageDrawable(ResourceUtils.getDrawable(feeBean.isSelected() ?
                R.drawable.icon_rent_fee_sel : R.drawable.icon_rent_fee_nor));
        return convertView;
    }

    @SensorsDataInstrumented
    private void onPriceDescClick(ViewGroup parent, BillBean feeBean, View v) {
        showFeeTipsDialog(parent.getContext(), feeBean.getDesc(), feeBean.getName());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null or empty name or description is turned into "" before it goes into the StringPair,
     * with the name first and the description second. The dialog's listener is its own dismiss, so
     * firing that listener closes the dialog.
     */
    public final void showFeeTipsDialog(Context context, String desc, String name) {
        StringPair stringPair = new StringPair();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        stringPair.setFirst(name);
        stringPair.setSecond(desc);
        PlaceOrderFreeTipsDailog placeOrderFreeTipsDailog = new PlaceOrderFreeTipsDailog(context,
                stringPair);
        placeOrderFreeTipsDailog.setListener(placeOrderFreeTipsDailog::dismiss);
        placeOrderFreeTipsDailog.show();
    }
}
