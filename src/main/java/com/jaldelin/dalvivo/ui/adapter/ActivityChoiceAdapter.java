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
 * The activities an order can join: a row per activity showing its name, the row chosen when the
 * adapter was made marked selected.
 */
public class ActivityChoiceAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutRes;
    private final List<ChoiceActivities.AbleListBean> items = new ArrayList<>();
    private final int selectPosition;

    public ActivityChoiceAdapter(Context context, int layoutRes, List<ChoiceActivities.AbleListBean> items,
                                 int selectPosition) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.selectPosition = selectPosition;
        addAll(items);
    }

    public void addAll(List<ChoiceActivities.AbleListBean> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    public ChoiceActivities.AbleListBean getItemBean(int position) {
        return items.get(position);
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        TextView name = findTextView(view);
        if (name == null && view instanceof ViewGroup) {
            name = new TextView(context);
            ((ViewGroup) view).addView(name);
        }
        if (name != null) {
            name.setText(items.get(position).getName());
        }
        view.setSelected(position == selectPosition);
        return view;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
