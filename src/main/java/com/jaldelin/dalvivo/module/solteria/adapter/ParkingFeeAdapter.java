/*
 * Shows parking fee entries as a two-level list. Each row binds name, value and an optional
 * description. When the entry's node list is non-empty, a nested RecyclerView inside the row shows
 * those children through the inner ParkingChildAdapter. Child rows bind the same fields but never
 * read a node list, so nesting stops at one level.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.WholeParkingFeeInfo;

import java.util.List;

import app.common.StringUtils;

public class ParkingFeeAdapter extends RecycleViewCommonAdapter<WholeParkingFeeInfo.InstallmentBean> {

    public ParkingFeeAdapter(Context context, List<WholeParkingFeeInfo.InstallmentBean> datas) {
        super(context, R.layout.park_item, datas);
    }

    @Override
    public void convert(ViewHolder viewHolder, WholeParkingFeeInfo.InstallmentBean bean, int position) {
        viewHolder.setText(R.id.name, bean.getName());
        viewHolder.setText(R.id.value, bean.getValue());
        viewHolder.setText(R.id.desc, bean.getDesc());
        // The description view is hidden whenever its text is empty.
        viewHolder.setVisible(R.id.desc, !StringUtils.isEmptyString(bean.getDesc()));
        List<WholeParkingFeeInfo.InstallmentBean> installment = bean.getNode();
        // Visibility is set on every bind, so a recycled row that earlier showed children hides
        // its nested list when this entry has none.
        viewHolder.setVisible(R.id.child_item, !StringUtils.isEmptyList(installment));
        if (!StringUtils.isEmptyList(installment)) {
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.child_item);
            // A new layout manager and child adapter are created on each bind, because a recycled
            // row may still hold the previous entry's child list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            ParkingChildAdapter childAdapter = new ParkingChildAdapter(mContext, installment);
            recyclerView.setAdapter(childAdapter);
        }
    }

    /**
     * Binds children into park_child_item rows. The name, value and description binding is the
     * same as the outer rows, with no nested list.
     */
    public class ParkingChildAdapter extends RecycleViewCommonAdapter<WholeParkingFeeInfo.InstallmentBean> {

        public ParkingChildAdapter(Context context, List<WholeParkingFeeInfo.InstallmentBean> datas) {
            super(context, R.layout.park_child_item, datas);
        }

        @Override
        public void convert(ViewHolder viewHolder, WholeParkingFeeInfo.InstallmentBean bean, int position) {
            viewHolder.setText(R.id.name, bean.getName());
            viewHolder.setText(R.id.value, bean.getValue());
            viewHolder.setText(R.id.desc, bean.getDesc());
            viewHolder.setVisible(R.id.desc, !StringUtils.isEmptyString(bean.getDesc()));
        }
    }
}
