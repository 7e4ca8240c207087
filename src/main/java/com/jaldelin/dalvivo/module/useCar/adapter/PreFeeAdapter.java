package com.jaldelin.dalvivo.module.useCar.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The prepaid fee rows of the using-car cost dialog, in the detailed form. Tapping a row asks
 * the listener to show what the prepaid fee is.
 */
public class PreFeeAdapter extends app.fee.adapter.PreFeeAdapter {

    public PreFeeAdapter(Context context, final OnInfoClickListener listener) {
        super(context, null, 0);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listener != null) {
                    listener.onInfoClick();
                }
            }
        });
    }

    public interface OnInfoClickListener {
        void onInfoClick();
    }
}
