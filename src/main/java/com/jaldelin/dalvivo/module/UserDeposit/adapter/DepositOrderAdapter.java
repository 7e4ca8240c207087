/*
 * Binds each order row on the deposit screen. A row holds the plate number, a status label whose
 * text, color, clickability and arrow depend on order type and state, a nested list of deposit
 * types rendered by DepositDetailAdapter, and a collapsible info text. Order type "1" and all
 * other types use separate state tables and open separate detail screens through openOrderDetail.
 * The info text's expanded state is stored on the item's open flag and applied on the rebind that
 * follows notifyDataSetChanged.
 */
package com.jaldelin.dalvivo.module.UserDeposit.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositBean;
import com.jaldelin.dalvivo.module.trip.activity.MyTripDetailActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaTripDetailsActivity;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.DebouncedClickListener;
import common.StringUtils;
import app.rental.widget.ItemSpaceDecoration;

public class DepositOrderAdapter extends RecycleViewCommonAdapter<MyDepositBean.ListBeanX.ListBean> {

    public DepositOrderAdapter(Context context, int layoutId,
                               List<MyDepositBean.ListBeanX.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final MyDepositBean.ListBeanX.ListBean item, int position) {
        // Inserts the plate number into the str_deposit_plate_num format string.
        holder.setText(R.id.plate_num, mContext.getString(R.string.str_deposit_plate_num, item.getPlateNum()));
        if (TextUtils.equals("1", item.getOrderType())){//整租
            // For type "1", only states "03", "41" and "42" get the check-order label in color
            // n999999, an enabled jump area and a visible arrow. Every other state, for example
            // "01", gets the in-progress label in color nFF02D644, a disabled jump area and a
            // hidden arrow. Matching uses String equality, and a null order state would throw
            // NullPointerException in this switch.
            switch (item.getOrderState()) {
                case "03":
                case "41":
                case "42":
                    holder.setText(R.id.check_order_detail, ResourceUtils.getString(R.string.str_check_order));
                    holder.setTextColor(R.id.check_order_detail, ResourceUtils.getColor(R.color.n999999));
                    holder.setEnable(R.id.item_jump_ll,true);
                    holder.setVisible(R.id.icon_arrow,true);
                    break;
                default:
                    holder.setText(R.id.check_order_detail, ResourceUtils.getString(R.string.str_order_doing));
                    holder.setTextColor(R.id.check_order_detail, ResourceUtils.getColor(R.color.nFF02D644));
                    holder.setEnable(R.id.item_jump_ll,false);
                    holder.setVisible(R.id.icon_arrow,false);
                    break;
            }
        } else {
            // For the other types the table is inverted. The listed states get the in-progress
            // label and a disabled jump area, and any unlisted state, for example "06", gets the
            // check-order label and an enabled jump area. "1" and "01" are matched as distinct
            // strings, and "03" and "41" sit in both tables, so their outcome depends on the order
            // type.
            switch (item.getOrderState()) {
                case "01":
                case "10":
                case "11":
                case "12":
                case "02":
                case "03":
                case "04":
                case "05":
                case "20":
                case "2":
                case "1":
                case "3":
                case "5":
                case "50":
                case "40":
                case "41":
                case "70":
                case "71":
                    holder.setText(R.id.check_order_detail, ResourceUtils.getString(R.string.str_order_doing));
                    holder.setTextColor(R.id.check_order_detail, ResourceUtils.getColor(R.color.nFF02D644));
                    holder.setEnable(R.id.item_jump_ll,false);
                    holder.setVisible(R.id.icon_arrow,false);
                    break;
                default:
                    holder.setText(R.id.check_order_detail, ResourceUtils.getString(R.string.str_check_order));
                    holder.setTextColor(R.id.check_order_detail, ResourceUtils.getColor(R.color.n999999));
                    holder.setEnable(R.id.item_jump_ll,true);
                    holder.setVisible(R.id.icon_arrow,true);
                    break;
            }
        }

        // DebouncedClickListener routes the click to onSingleClick, which opens the detail screen
        // for the item bound here.
        holder.setOnClickListener(R.id.item_jump_ll, new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                openOrderDetail(item);
            }
        });
        // Each bind creates a new DepositDetailAdapter for the row's nested list and fills it with
        // balanceDepositList only after attaching it to the RecyclerView.
        final RecycleViewMultiItemTypeAdapter<MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean> depositDetailAdapter = new DepositDetailAdapter(mContext, R.layout.my_deposit_type_list_item, null);
        RecyclerView my_deposit_type_list = holder.getView(R.id.my_deposit_type_list);
        my_deposit_type_list.setLayoutManager(new LinearLayoutManager(mContext));
        my_deposit_type_list.setAdapter(depositDetailAdapter);
        // The holder's RecyclerView is reused when rows are recycled, so the spacing decoration is
        // added only once instead of stacking on every rebind.
        if (my_deposit_type_list.getItemDecorationCount() == 0) {
            my_deposit_type_list.addItemDecoration(new ItemSpaceDecoration(0, 0, 0,
                    R.dimen.dimen_16_dip));
        }
        depositDetailAdapter.setDatas(item.balanceDepositList);
        TypefaceTextViewDefault tvDepositInfo = holder.getView(R.id.tv_deposit_info);
        AppCompatImageView ivDepositInfo = holder.getView(R.id.iv_deposit_info_open);
        // The info block is shown only when bottomTitle is non-empty. The installment refund title
        // is appended after a line break only inside that case, so a refund title with no bottom
        // title is never displayed. For example, bottom "A" and refund "B" give the text A, a line
        // break, then B.
        if(!StringUtils.isEmptyString(item.getBottomTitle())){
            StringBuilder sb = new StringBuilder();
            sb.append(item.getBottomTitle());
            if(!StringUtils.isEmptyString(item.getInstallmentRefundTitle())){
                sb.append("\n");
                sb.append(item.getInstallmentRefundTitle());
            }
            tvDepositInfo.setText(sb.toString());
            holder.setVisible(R.id.item_my_deposit_info,true);
        }else{
            holder.setVisible(R.id.item_my_deposit_info,false);
        }
        // When collapsed, the text is forced onto one line and the arrow sits at 0 degrees. When
        // open, the text wraps and the arrow turns 180.
        if(!item.isOpen()){
            tvDepositInfo.setSingleLine(true);
            ivDepositInfo.setRotation(0);
        }else{
            tvDepositInfo.setSingleLine(false);
            ivDepositInfo.setRotation(180);
        }

        holder.setOnClickListener(R.id.iv_deposit_info_open, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The same open flag drives this row's info text. Toggling it and refreshing the
                // whole list makes convert redraw the row in its new state.
                item.setOpen(!item.isOpen());
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }
    /**
     * Type "1" starts SolteRiaTripDetailsActivity with the id under "orderId". Every other type
     * starts MyTripDetailActivity with the id under "orderid" and the order type under
     * "orderSource". The keys differ in case and must match what each target screen reads.
     */
    public void openOrderDetail(MyDepositBean.ListBeanX.ListBean item) {
        Intent intent = new Intent();
        if (TextUtils.equals("1", item.getOrderType())){//整租
            intent = new Intent(mContext, SolteRiaTripDetailsActivity.class);
            intent.putExtra("orderId", item.getOrderId());
        } else {
            intent.setClass(mContext, MyTripDetailActivity.class);
            intent.putExtra("orderid", item.getOrderId());
            intent.putExtra("orderSource", item.getOrderType());
        }
        mContext.startActivity(intent);
    }
}
