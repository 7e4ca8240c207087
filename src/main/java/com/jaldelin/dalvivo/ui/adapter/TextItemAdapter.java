/*
 * Shows strings as grid cells built entirely in code. Each holder wraps a centred 16sp TextView
 * with a thin, rounded grey outline, 48dp tall with 6dp margins. The list is kept by reference,
 * with null replaced by an empty list.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid cell per text (the recharge amounts): the text centred in an outlined box.
 */
public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.Holder> {

    private final List<String> items;

    public TextItemAdapter(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        // The stroke width is one dp truncated to whole pixels: at density 2.75 it is 2px, and
        // below density 1 it would be 0.
        background.setStroke((int) density, Color.parseColor("#DDDDDD"));
        background.setCornerRadius(4 * density);
        view.setBackground(background);
        // At density 3.0 the cell is 144px tall with 18px margins on every side; its width fills
        // the grid column.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density));
        int margin = (int) (6 * density);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only the text changes per bind; look and size are fixed when the view is created.
        holder.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView textView;

        Holder(TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
