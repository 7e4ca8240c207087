/*
 * Generic over any OrderPreBill.NodeBean, so the settlement lists share one row builder: the name
 * on the left fills the spare width, and the value wraps its content and is right-aligned. The
 * list is held by reference and read on each getView, which builds a new row every time.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.entity.OrderPreBill;

import java.util.List;

/**
 * Shared row of the settlement lists: a fee name on the left and its amount on the right. The
 * list is the activity's own list object, which it refills before notifying.
 */
public class FeeRowAdapter<T extends OrderPreBill.NodeBean> extends BaseAdapter {

    public final Context context;
    public final List<T> list;

    public FeeRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reads as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        // Items must be non-null, since getName is called on each one.
        T item = getItem(position);
        TextView name = new TextView(context);
        name.setText(item.getName());
        TextView amount = new TextView(context);
        amount.setText(item.getValue());
        amount.setGravity(Gravity.END);
        // Zero width with weight 1 lets the name take all the space left after the amount has
        // measured its own width.
        line.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        line.addView(amount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return line;
    }
}
