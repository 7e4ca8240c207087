/*
 * Lists slow-charging connector beans using the fast adapter's cell and binding, so both lists
 * look and behave alike and differ only in item type.
 */
package com.jaldelin.dalvivo.module.charge.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.module.charge.model.ConnectInfoListSlowBean;

import java.util.List;

/**
 * The slow-charging connectors of a station, in the same cells as the fast-charging ones
 * ({@link ChargeStationFastAdapter}).
 */
public class ChargeStationSlowAdapter extends MyBaseAdapterRecyclerView<ConnectInfoListSlowBean, ChargeStationFastAdapter.ViewHolder> {

    public Context context;

    public ChargeStationSlowAdapter(Context context, List<ConnectInfoListSlowBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ChargeStationFastAdapter.ViewHolder getViewHolder(int viewType) {
        // This uses the shared static factory, so a change to the cell there affects both lists.
        return ChargeStationFastAdapter.newViewHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeStationFastAdapter.ViewHolder holder, int position) {
        ConnectInfoListSlowBean connector = getItem(position);
        // A null item skips binding, so the cell keeps its earlier content.
        if (connector == null) {
            return;
        }
        // The same rules as the fast list apply here: a missing status shows as code 0 in grey.
        ChargeStationFastAdapter.bind(holder, connector.getConnectorName(), connector.getConnectorStatus());
    }
}
