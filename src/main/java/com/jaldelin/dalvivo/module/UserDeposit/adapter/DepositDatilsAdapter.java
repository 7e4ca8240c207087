/*
 * Shows the deposit history as one list row per DepositHistoryListBean, reusing row views through
 * the tag of convertView. For each row it picks the type label and colours from the deposit state,
 * then the amount, status text and time from the same state and the refund status, and finally
 * fills a nested list of payment status steps with a fresh DepositRefundRrogressAdapter. States 1
 * and 2 show an amount with "+", states 3 and 4 an amount with "-", and any other state takes its
 * texts straight from the bean.
 */
package com.jaldelin.dalvivo.module.UserDeposit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.model.DepositHistoryListBean;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;

public class DepositDatilsAdapter extends BaseMyAdapter<DepositHistoryListBean> {
    /**
     * Used for reading resources and for building the nested layout manager and adapter in
     * getView.
     */
    public Context context;

    public DepositDatilsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int posttion, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated, and its holder stored as the tag, only when no view is offered
        // for reuse. Inflating with a null parent means the root element's layout_ attributes are
        // not applied.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_deposit_datils, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DepositHistoryListBean depositHistoryListBean = getItem(posttion);
        // States 1 to 4 use fixed string resources for the type label; any other value shows
        // getDepositStateDesc.
        if (depositHistoryListBean.getDepositState() == 1) {
            viewHolder.deposit_type.setText(context.getResources().getString(R.string.deposit_basis));
            viewHolder.deposit_type.setTextColor(context.getResources().getColor(R.color.n696969));
        } else if (depositHistoryListBean.getDepositState() == 2) {
            viewHolder.deposit_type.setText(context.getResources().getString(R.string.deposit_car_model));
            viewHolder.deposit_type.setTextColor(context.getResources().getColor(R.color.n696969));
        } else if (depositHistoryListBean.getDepositState() == 3) {
            viewHolder.deposit_type.setText(context.getResources().getString(R.string.deposit_basis_back));
            viewHolder.deposit_type.setTextColor(context.getResources().getColor(R.color.n696969));
            // For state 3 the label turns grey when refund status is 0, while for state 4 it turns
            // grey when refund status is 4. Refund status 0 or 2 shows the time with the light
            // status colour; any other refund status hides the time and uses the red status
            // colour.
            if (depositHistoryListBean.getRefundStatus() == 0) {
                viewHolder.deposit_type.setTextColor(context.getResources().getColor(R.color.nb4b4b4));
            }
            if (depositHistoryListBean.getRefundStatus() == 0 || depositHistoryListBean.getRefundStatus() == 2) {
                viewHolder.deposit_time.setVisibility(View.VISIBLE);
                viewHolder.deposit_status.setTextColor(context.getResources().getColor(R.color.naaaaaa));
            } else {
                viewHolder.deposit_time.setVisibility(View.GONE);
                viewHolder.deposit_status.setTextColor(context.getResources().getColor(R.color.nf96767));
            }
        } else if (depositHistoryListBean.getDepositState() == 4) {
            viewHolder.deposit_type.setText(context.getResources().getString(R.string.deposit_car_model_back));
            viewHolder.deposit_type.setTextColor(context.getResources().getColor(R.color.n696969));
            if (depositHistoryListBean.getRefundStatus() == 4) {
                viewHolder.deposit_type.setTextColor(context.getResources().getColor(R.color.nb4b4b4));
            }
            if (depositHistoryListBean.getRefundStatus() == 0 || depositHistoryListBean.getRefundStatus() == 2) {
                viewHolder.deposit_time.setVisibility(View.VISIBLE);
                viewHolder.deposit_status.setTextColor(context.getResources().getColor(R.color.naaaaaa));
            } else {
                viewHolder.deposit_time.setVisibility(View.GONE);
                viewHolder.deposit_status.setTextColor(context.getResources().getColor(R.color.nf96767));
            }
        } else {
            viewHolder.deposit_type.setText(depositHistoryListBean.getDepositStateDesc());
            viewHolder.deposit_type.setTextColor(context.getResources().getColor(R.color.n696969));
        }
        // This second block sets the amount and the status text. State 1 with pay money "100"
        // shows "+ 100" with the pay type description and makes the time visible; the first block
        // set no status colour or time visibility for states 1 and 2.
        if (depositHistoryListBean.getDepositState() == 1 || depositHistoryListBean.getDepositState() == 2) {
            viewHolder.deposit_mount.setText("+ " + depositHistoryListBean.getPayMoney());
            viewHolder.deposit_mount.setTextColor(context.getResources().getColor(R.color.n696969));
            viewHolder.deposit_status.setText(depositHistoryListBean.getPayTypeDesc());
            viewHolder.deposit_status.setTextColor(context.getResources().getColor(R.color.naaaaaa));
            viewHolder.deposit_time.setVisibility(View.VISIBLE);
        } else if (depositHistoryListBean.getDepositState() == 3 || depositHistoryListBean.getDepositState() == 4) {
            // Both refund branches write the same "- " amount text and differ only in colour:
            // refund status 0 is grey, anything else darker. The status colour was already chosen
            // in the first block.
            if (depositHistoryListBean.getRefundStatus() == 0) {
                viewHolder.deposit_mount.setText("- " + depositHistoryListBean.getRefundMoney() + "");
                viewHolder.deposit_mount.setTextColor(context.getResources().getColor(R.color.nb4b4b4));
            } else {
                viewHolder.deposit_mount.setText("- " + depositHistoryListBean.getRefundMoney() + "");
                viewHolder.deposit_mount.setTextColor(context.getResources().getColor(R.color.n696969));
            }
            viewHolder.deposit_status.setText(depositHistoryListBean.getRefundStatusDesc());
        } else {
            // Other states show the refund money description as the amount, with no sign.
            viewHolder.deposit_mount.setText(depositHistoryListBean.getRefundMoneyDesc());
            viewHolder.deposit_mount.setTextColor(context.getResources().getColor(R.color.n696969));
            viewHolder.deposit_status.setText(depositHistoryListBean.getRefundStatusDesc());
            viewHolder.deposit_status.setTextColor(context.getResources().getColor(R.color.naaaaaa));
        }
        // The time text is always set, but its visibility is only changed for payment and refund
        // states. In other states it keeps whatever visibility the recycled view had.
        viewHolder.deposit_time.setText(depositHistoryListBean.getCreateTime());
        // A null step list hides the nested list, while a non-null but empty one still makes it
        // visible with no rows. A new layout manager and adapter are built on every bind, so the
        // nested list shows only the current row's steps.
        if (depositHistoryListBean.getPayStatusList() == null) {
            viewHolder.recyclerview_datils.setVisibility(View.GONE);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewHolder.recyclerview_datils.setLayoutManager(linearLayoutManager);
            DepositRefundRrogressAdapter depositRefundRrogressAdapter = new DepositRefundRrogressAdapter(context, depositHistoryListBean.getPayStatusList());
            viewHolder.recyclerview_datils.setAdapter(depositRefundRrogressAdapter);
            viewHolder.recyclerview_datils.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Static holder whose annotated fields ButterKnife.bind fills in the constructor, through
     * DepositDatilsAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.deposit_type)
        public TextView deposit_type;
        @BindView(R.id.deposit_status)
        public TextView deposit_status;
        @BindView(R.id.deposit_time)
        public TextView deposit_time;
        @BindView(R.id.deposit_amount)
        public TextView deposit_mount;
        @BindView(R.id.recyclerview_datils)
        public NoScrollRecyclerview recyclerview_datils;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
