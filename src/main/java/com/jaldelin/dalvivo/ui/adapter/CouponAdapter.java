/*
 * Keeps a private list of Coupons that the constructor and addAll copy references into. getView
 * turns each coupon into one text line per non-empty field, appended to a freshly inflated row.
 * Neither addAll nor clear notifies, so the caller calls notifyDataSetChanged afterwards.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.entity.Coupons;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons: each row is the item layout with the coupon's name, amount, validity and
 * city filled in. Pages are appended with addAll and emptied with clear.
 */
public class CouponAdapter extends BaseAdapter {

    public final Context context;
    public final int layoutId;
    /**
     * Holds the elements of the lists passed in, so later changes to a caller's list do not reach
     * the adapter.
     */
    public final List<Coupons> list = new ArrayList<>();

    public CouponAdapter(Context context, int layoutId, List<Coupons> data) {
        this.context = context;
        this.layoutId = layoutId;
        if (data != null) {
            list.addAll(data);
        }
    }

    public void addAll(List<Coupons> data) {
        if (data != null) {
            list.addAll(data);
        }
    }

    public void clear() {
        list.clear();
    }

    public Coupons getCoupon(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Coupons getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated anew on every call, ignoring convertView, so the lines added below never pile
        // up on a reused row.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewGroup row;
        if (view instanceof ViewGroup) {
            row = (ViewGroup) view;
        } else {
            // When the layout root is not a ViewGroup it cannot hold lines, so it is dropped in
            // favour of a vertical LinearLayout.
            row = new LinearLayout(context);
            ((LinearLayout) row).setOrientation(LinearLayout.VERTICAL);
        }
        Coupons item = getItem(position);
        addLine(row, item.name);
        // amountDesc wins when it is non-null; the raw amount is the fallback.
        addLine(row, item.amountDesc != null ? item.amountDesc : item.amount);
        addLine(row, item.useAbleEnd);
        addLine(row, item.cityname);
        return row;
    }

    public final void addLine(ViewGroup row, String text) {
        // Null or empty fields add no line, so a coupon without a city simply has one line fewer.
        if (text == null || text.length() == 0) {
            return;
        }
        TextView line = new TextView(context);
        line.setText(text);
        row.addView(line);
    }
}
