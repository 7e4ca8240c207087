/*
 * Keeps a private list of UnAbleListBean entries and renders each by inflating the row layout
 * afresh. It appends a name TextView and, when present, a reason TextView, then disables the row.
 * addAll copies entries in without notifying, so callers notify afterwards.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldelin.dalvivo.entity.ChoiceActivities;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities an order cannot join: a disabled row per activity with its name and why it
 * cannot be used.
 */
public class UnableCouponAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutRes;
    /**
     * Holds the references passed in, not the caller's list itself.
     */
    private final List<ChoiceActivities.UnAbleListBean> items = new ArrayList<>();

    public UnableCouponAdapter(Context context, int layoutRes, List<ChoiceActivities.UnAbleListBean> items) {
        this.context = context;
        this.layoutRes = layoutRes;
        addAll(items);
    }

    public void addAll(List<ChoiceActivities.UnAbleListBean> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating anew on every call keeps the added text views from stacking on a reused row.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ChoiceActivities.UnAbleListBean item = items.get(position);
        if (view instanceof ViewGroup) {
            TextView name = new TextView(context);
            name.setText(item.getName());
            ((ViewGroup) view).addView(name);
            // A null reason adds nothing, while an empty one still adds an empty line.
            if (item.getNotAbleToUseDesc() != null) {
                TextView reason = new TextView(context);
                reason.setText(item.getNotAbleToUseDesc());
                ((ViewGroup) view).addView(reason);
            }
        }
        // Only the root is disabled; setEnabled does not pass down to the added children.
        view.setEnabled(false);
        return view;
    }
}
