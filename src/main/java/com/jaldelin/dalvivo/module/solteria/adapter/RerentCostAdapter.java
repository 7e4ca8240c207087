/*
 * Lists re-rent cost groups for SolteRiaIngActivity. For each position it inflates a fresh
 * rerent_fee_info_item row. That row's embedded MyListView is filled with a
 * BillFreeAdapterNewRentingNew built from the group's cost list and the rentId given at
 * construction.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaIngActivity;
import com.jaldelin.dalvivo.module.solteria.model.ReRentCostInfo;
import com.jaldelin.dalvivo.module.solteria.view.MyListView;

import java.util.List;

/**
 * 重新起租费用列表适配器
 */
public class RerentCostAdapter extends BaseMyAdapter<ReRentCostInfo> {

    public String feeType;
    public String rentId;
    public SolteRiaIngActivity activity;

    public RerentCostAdapter(SolteRiaIngActivity activity, List<ReRentCostInfo> originList, String feeType, String rentId) {
        super(activity, originList);
        this.activity = activity;
        this.feeType = feeType;
        this.rentId = rentId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Indexes getOriginList() directly, so position must lie within that list.
        ReRentCostInfo bean = getOriginList().get(position);
        // convertView is replaced on every call, so each group gets a fresh nested adapter.
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        convertView = getLayoutInflater().inflate(R.layout.rerent_fee_info_item, null);
        MyListView listView = convertView.findViewById(R.id.listView);
        TextView line = convertView.findViewById(R.id.tv_line);
        // Both branches attach the same adapter; they differ only in the divider, which is hidden
        // for the first group so the list starts without a separator.
        if (position == 0) {
            line.setVisibility(View.GONE);
            // A null group still returns a row, with its nested list left without an adapter.
            if (bean != null) {
                listView.setAdapter(new BillFreeAdapterNewRentingNew(activity, bean.getRerentCostList(), rentId));
            }
        } else {
            line.setVisibility(View.VISIBLE);
            if (bean != null) {
                listView.setAdapter(new BillFreeAdapterNewRentingNew(activity, bean.getRerentCostList(), rentId));
            }
        }
        return convertView;
    }

    public class CostRowHolder {
        public CostRowHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
