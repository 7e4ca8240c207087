package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;

import com.dalvivo.framework.android.adapter.CommonMyAdapter;
import com.dalvivo.framework.android.adapter.CommonViewHolder;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DepositDetailEntity;

/**
 * List adapter for deposit entries; each row shows time, amount and type, with the amount colored
 * by direction.
 */
public class DepositAdapter extends CommonMyAdapter<DepositDetailEntity> {

    public DepositAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void convert(CommonViewHolder holder, DepositDetailEntity detail) {
        // Both branches set a color, so a recycled row never keeps the previous row's color.
        if (detail.inOutType == 1) {
            holder.setTextColor(R.id.money, AndroidUtils.getColor(getContext(), R.color.z));
        } else {
            holder.setTextColor(R.id.money, AndroidUtils.getColor(getContext(), R.color.b));
        }
        holder.setText(R.id.time, detail.time);
        holder.setText(R.id.money, detail.amount);
        holder.setText(R.id.memo, detail.type);
    }
}
