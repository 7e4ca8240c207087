/*
 * Builds one horizontal row per ChargeStubInfo with three equal columns: the brand name, fast
 * stubs as free over total, and slow stubs as free over total. A new row is created on every
 * getView, ignoring convertView, and the list is read as given.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.entity.ChargeStubInfo;

import java.util.List;

/**
 * Charge stubs of a parking: one row per stub brand, with its free and total fast and slow stubs.
 */
public class ChargeStubAdapter extends BaseAdapter {

    public final Context context;
    public final List<ChargeStubInfo> list;

    public ChargeStubAdapter(Context context, List<ChargeStubInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public ChargeStubInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // A null entry still yields a row, just an empty one.
        ChargeStubInfo item = getItem(position);
        if (item != null) {
            TextView name = new TextView(context);
            name.setText(item.stubBrandName);
            TextView fast = new TextView(context);
            // Shows the label followed by free over total; 2 free out of 6 fast stubs reads as the
            // label then 2/6.
            fast.setText("快充 " + item.ableFastStubCount + "/" + item.fastStubCount);
            TextView slow = new TextView(context);
            slow.setText("慢充 " + item.ableSlowStubCount + "/" + item.slowStubCount);
            // Width 0 with weight 1 on each of the three views splits the row into equal thirds.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(fast, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(slow, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }
}
