package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldelin.dalvivo.entity.Calmetec;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the traffic violation list of an order: plate and time, what happened, and the
 * fine and points.
 */
public class BleErrorCode extends ArrayAdapter<Calmetec> {

    private final int layoutRes;

    public BleErrorCode(Context context, int layoutRes, List<Calmetec> calmetecs) {
        super(context, layoutRes, calmetecs == null ? new ArrayList<Calmetec>() : calmetecs);
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        TextView textView = findTextView(view);
        if (textView == null && view instanceof ViewGroup) {
            textView = new TextView(getContext());
            ((ViewGroup) view).addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Calmetec calmetec = getItem(position);
        if (textView != null && calmetec != null) {
            StringBuilder text = new StringBuilder();
            append(text, calmetec.plateNum, " ");
            append(text, calmetec.calmetecTime, "\n");
            append(text, calmetec.content, "\n");
            append(text, calmetec.forfeitName, " ");
            append(text, calmetec.forfeit, " ");
            append(text, calmetec.deductPointsDesc, "");
            textView.setText(text.toString().trim());
        }
        return view;
    }

    private static void append(StringBuilder text, String value, String separator) {
        if (!TextUtils.isEmpty(value)) {
            text.append(value).append(separator);
        }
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
