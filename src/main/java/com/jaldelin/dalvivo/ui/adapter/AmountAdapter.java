package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.entity.ValueBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Amount list: each item is a map of fee name to amount, shown as "name ... amount" rows.
 */
public class AmountAdapter extends BaseAdapter {

    public final Context context;
    public final List<HashMap<String, String>> list;

    public AmountAdapter(Context context, List<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    /** Fee lists that come as name/value beans: one row (name to value) per bean. */
    public static List<HashMap<String, String>> toRows(List<ValueBean> beans) {
        List<HashMap<String, String>> rows = new ArrayList<>();
        if (beans != null) {
            for (ValueBean bean : beans) {
                HashMap<String, String> row = new HashMap<>();
                row.put(bean.getName(), bean.getValue());
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        HashMap<String, String> item = getItem(position);
        if (item != null) {
            for (Map.Entry<String, String> entry : item.entrySet()) {
                LinearLayout line = new LinearLayout(context);
                line.setOrientation(LinearLayout.HORIZONTAL);
                TextView name = new TextView(context);
                name.setText(entry.getKey());
                TextView amount = new TextView(context);
                amount.setText(entry.getValue());
                amount.setGravity(Gravity.END);
                line.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                line.addView(amount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.addView(line);
            }
        }
        return row;
    }
}
