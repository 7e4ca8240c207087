/*
 * Binds fast-charging connector beans into RecyclerView rows, each a plain centred TextView built
 * in code rather than inflated from a layout. getViewHolder delegates to the static newViewHolder,
 * and onBindViewHolder passes the connector's name and status bean to the static bind. bind turns
 * the numeric code into a label through statusText and picks the text colour. These static
 * builders are public so the slow-charging adapter can reuse the same cell and binding.
 */
package com.jaldelin.dalvivo.module.charge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.module.charge.model.ConnectInfoListFastBean;
import com.jaldelin.dalvivo.module.charge.model.ConnectorStatusBean;

import java.util.List;

/**
 * The fast-charging connectors of a station, one cell each: the connector's name and whether it
 * is free (status 1), in use (2 and 3), booked (4), offline (0) or out of order (255).
 */
public class ChargeStationFastAdapter extends MyBaseAdapterRecyclerView<ConnectInfoListFastBean, ChargeStationFastAdapter.ViewHolder> {

    public Context context;

    public ChargeStationFastAdapter(Context context, List<ConnectInfoListFastBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return newViewHolder(context);
    }

    /** One connector cell: a centred text view; the slow-charging list uses the same cell. */
    public static ViewHolder newViewHolder(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Converts 10 density-independent pixels to pixels; at density 2.0 this gives 20 px, and
        // the cast drops any fraction.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // RecyclerView.LayoutParams lets the cell span the list's width and grow to fit its two
        // lines of text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConnectInfoListFastBean connector = getItem(position);
        // A null item skips binding, so the recycled view keeps the text and colour it had before.
        if (connector == null) {
            return;
        }
        bind(holder, connector.getConnectorName(), connector.getConnectorStatus());
    }

    /** Shows the connector's name and status, the free ones in green. */
    public static void bind(ViewHolder holder, String connectorName, ConnectorStatusBean status) {
        // A missing status bean counts as code 0, which gets the default label and the grey
        // colour.
        int code = status == null ? 0 : status.getStatus();
        String name = connectorName == null ? "" : connectorName;
        // The newline gives each cell two lines; a null name leaves the first line empty.
        holder.textView.setText(name + "\n" + statusText(code));
        // Only code 1 is green; every other code is grey, including codes statusText does not
        // list.
        holder.textView.setTextColor(code == 1 ? Color.parseColor("#14DB4D") : Color.parseColor("#778690"));
    }

    /**
     * Codes 2 and 3 share one label, and any code not listed, such as 0 or 7, falls to the
     * default.
     */
    public static String statusText(int status) {
        switch (status) {
            case 1:
                return "空闲";
            case 2:
            case 3:
                return "占用";
            case 4:
                return "已预约";
            case 255:
                return "故障";
            default:
                return "离线";
        }
    }

    /**
     * Keeps the TextView directly, since the item view is itself the text view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
