/*
 * Binds each deposit amount detail row to a label, an amount and a clickable row, and on click
 * opens the screen that matches the row's order. convert first switches the row on or off through
 * updateItemState, then fills the text and sets a debounced click listener. That listener picks a
 * target screen from the order type and order state, and on every path a row whose type is "01"
 * goes to startWebActivity instead. Each start method builds an Intent on mContext carrying the
 * order id and starts it at once.
 */
package com.jaldelin.dalvivo.module.UserDeposit.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositBean;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.trip.activity.MyTripDetailActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaBillNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaTripDetailsActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import java.util.List;

import app.common.AppPrefs;
import app.common.DebouncedClickListener2;

public class DepositAmountAdapter extends RecycleViewCommonAdapter<MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean.MyDepositAmountDetailListBean> {

    public DepositAmountAdapter(Context context, int layoutId, List<MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean.MyDepositAmountDetailListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean.MyDepositAmountDetailListBean bean, int position) {
        // updateItemState runs on every bind, so a recycled row never keeps the enabled state or
        // arrow of the item it showed before.
        updateItemState(holder, bean);
        holder.setText(R.id.tv_amount_name, bean.getAmountDesc());
        holder.setText(R.id.tv_amount, bean.getAmount());
        holder.setOnClickListener(R.id.item_jump_ll, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                //订单类型；0-分时租赁；1-整车租赁；6-日总租
                final String orderState = bean.getOrderState() == null ? "" : bean.getOrderState();
                // orderState is mapped from null to "" because a Java switch on a null String
                // throws NullPointerException; "" matches no case and goes to default.
                // TextUtils.equals accepts null, so a null order type falls through to the last
                // branch.
                if (TextUtils.equals("1", bean.getOrderType())) {
                    // For order type "1", states "03", "41" and "42" open
                    // SolteRiaTripDetailsActivity and any other state opens the SolteRia bill
                    // screen.
                    switch (orderState) {
                        case "03":
                        case "41":
                        case "42":
                            if (TextUtils.equals("01", bean.getType())) {
                                startWebActivity(bean);
                            } else {
                                startSolteRiaTripDetailsActivity(bean);
                            }
                            break;
                        default:
                            if (TextUtils.equals("01", bean.getType())) {
                                startWebActivity(bean);
                            } else {
                                startSolteRiaBillActivity(bean.getOrderId());
                            }
                    }
                } else if (TextUtils.equals("6", bean.getOrderType())) {
                    switch (orderState) {
                        // The empty case labels fall through, so all eleven labels in this group
                        // share the body below and open DailyEndRentBillActivity.
                        case "1":
                        case "2":
                        case "3":
                        case "5":
                        case "70":
                        case "71":

                        case "01":
                        case "02":
                        case "05":
                        case "03":
                        case "04":
                            if (TextUtils.equals("01", bean.getType())) {
                                startWebActivity(bean);
                            } else {
                                startDailyEndRentBillActivity(bean.getOrderId());
                            }
                            break;
                        default:
                            if (TextUtils.equals("01", bean.getType())) {
                                startWebActivity(bean);
                            } else {
                                startTripDetailActivity(bean);
                            }
                    }
                } else {     //0分时租赁
                    // Every other order type, null and empty included, lands here; the fourteen
                    // listed states open BillActivity and any other state opens the trip detail
                    // screen.
                    switch (orderState) {
                        case "10":
                        case "11":
                        case "12":
                        case "13":
                        case "14":

                        case "01":
                        case "02":
                        case "03":
                        case "04":
                        case "05":
                        case "40":
                        case "41":
                        case "20":
                        case "50":
                            if (TextUtils.equals("01", bean.getType())) {
                                startWebActivity(bean);
                            } else {
                                startBillActivity(bean.getOrderId());
                            }
                            break;
                        default:
                            if (TextUtils.equals("01", bean.getType())) {
                                startWebActivity(bean);
                            } else {
                                startTripDetailActivity(bean);
                            }
                    }
                }
            }
        });
    }

    /**
     * Type "00" turns the jump row off and hides its arrow; any other type, null included, turns
     * it on and shows the arrow. Both branches set both properties, so the result never depends on
     * a recycled view's earlier state.
     */
    public void updateItemState(ViewHolder holder, MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean.MyDepositAmountDetailListBean bean) {
        if (TextUtils.equals("00", bean.getType())) {
            holder.setEnable(R.id.item_jump_ll, false);
            holder.setVisible(R.id.icon_arrow, false);
        } else {
            holder.setEnable(R.id.item_jump_ll, true);
            holder.setVisible(R.id.icon_arrow, true);
        }
    }

    /**
     * 违章之间跳转页面
     */
    public void startWebActivity(MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean.MyDepositAmountDetailListBean bean) {
        Intent intent2 = new Intent(mContext, WebActivity.class);
        // A null or empty saved pay platform URL falls back to Constants.H5.FINE_NOTE. The query
        // is built by plain concatenation, so orderId "42" and calmetecId "7" give base +
        // "?orderId=42&calmetecId=7", and a null value is written as the text "null".
        String payUrl  = AppPrefs.getPayPlatformUrl();
        if (TextUtils.isEmpty(payUrl)) {
            payUrl = Constants.H5.FINE_NOTE;
        }
        intent2.putExtra("url",
                payUrl + "?orderId=" + bean.getOrderId() + "&calmetecId=" + bean.getCalmetecId());
        mContext.startActivity(intent2);
    }

    /**
     * 跳转分时详情
     */
    public void startBillActivity(String orderId) {
        Intent intent1 = new Intent(mContext, BillActivity.class);
        // The id goes under the lowercase key "orderid", with change_car always false.
        intent1.putExtra("orderid", orderId);
        intent1.putExtra("change_car", false);
        mContext.startActivity(intent1);
    }

    /* 跳转行程详情 */
    public void startTripDetailActivity(MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean.MyDepositAmountDetailListBean bean) {
        Intent intent1 = new Intent(mContext, MyTripDetailActivity.class);
        intent1.putExtra("orderid", bean.getOrderId());
        // The order type is forwarded as "orderSource", so the detail screen receives "6" or
        // whichever type reached the last branch of convert.
        String orderType = bean.getOrderType();
        intent1.putExtra("orderSource", orderType);
        mContext.startActivity(intent1);
    }

    /**
     * 跳转日总租还车后的差异费用界面
     */
    public void startDailyEndRentBillActivity(String orderId) {
        Intent intent1 = new Intent(mContext, DailyEndRentBillActivity.class);
        intent1.putExtra("orderid", orderId);
        intent1.putExtra("daily_rent_return_car", true);
        mContext.startActivity(intent1);
    }

    /**
     * 跳转整车租赁
     */
    public void startSolteRiaTripDetailsActivity(MyDepositBean.ListBeanX.ListBean.MyDepositDetailListBean.MyDepositAmountDetailListBean bean) {
        Intent intent1 = new Intent(mContext, SolteRiaTripDetailsActivity.class);
        // The SolteRia screens take the id under "orderId" with a capital I, unlike the "orderid"
        // key used by the other three targets here.
        intent1.putExtra("orderId", bean.getOrderId());
        mContext.startActivity(intent1);
    }

    /**
     * 跳转整车租赁账单
     */
    public void startSolteRiaBillActivity(String orderId) {
        Intent intent1 = new Intent(mContext, SolteRiaBillNewActivity.class);
        intent1.putExtra("orderId", orderId);
        mContext.startActivity(intent1);
    }
}
