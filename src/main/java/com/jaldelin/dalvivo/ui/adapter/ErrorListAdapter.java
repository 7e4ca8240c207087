/*
 * Shows a list of strings in a RecyclerView, each as a plain TextView created in code and bound
 * with its 1-based number. The list is kept by reference, with null replaced by an empty list.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The reasons the account can't be closed yet, one numbered line each.
 */
public class ErrorListAdapter extends RecyclerView.Adapter<ErrorListAdapter.Holder> {

    private final Context context;
    private final List<String> errors;

    public ErrorListAdapter(Context context, List<String> errors) {
        this.context = context;
        this.errors = errors == null ? new ArrayList<String>() : errors;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.parseColor("#333333"));
        // 8dp of vertical padding converted to pixels; at density 3.0 this is 24px above and
        // below.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        // Views built in code have no layout params, so full width and wrapped height are set here
        // for the RecyclerView.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Position 0 with the text "x" shows "1. x"; numbering follows list order.
        holder.textView.setText((position + 1) + ". " + errors.get(position));
    }

    @Override
    public int getItemCount() {
        return errors.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView textView;

        Holder(TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
