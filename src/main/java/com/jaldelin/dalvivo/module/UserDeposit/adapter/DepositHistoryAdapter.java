/*
 * Binds one deposit history item to a row of a recycler list, with title, pay type description and
 * creation time set as plain text.
 */
package com.jaldelin.dalvivo.module.UserDeposit.adapter;

import android.content.Context;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositHistoryBean;

import java.util.List;

import app.common.TypefaceHolder;

/**
 * 押金历史列表adapter
 */
public class DepositHistoryAdapter extends RecycleViewCommonAdapter<MyDepositHistoryBean.ListBeanX.ListBean> {

    public DepositHistoryAdapter(Context context, int layoutId, List<MyDepositHistoryBean.ListBeanX.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final MyDepositHistoryBean.ListBeanX.ListBean bean, int position) {
        holder.setText(R.id.tv_deposit_type_title, bean.getPaymentTitle());
        holder.setText(R.id.tv_deposit_type_name, bean.getPayTypeDesc());
        holder.setText(R.id.tv_deposit_date, bean.getCreateTime());
        // The amount is passed with a typeface, the c333333 colour and size 16 through
        // ViewUtil.changeNumberBuilder, and its result becomes the amount text.
        holder.setText(R.id.tv_deposit_amount,
                ViewUtil.changeNumberBuilder(bean.getAmount(), TypefaceHolder.fzLtZhjw, R.color.c333333, 16));
    }

}
