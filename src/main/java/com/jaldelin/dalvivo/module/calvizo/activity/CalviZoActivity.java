/*
 * Shows a cost estimate for an order before the car is returned, and lets the user confirm or go
 * back. A caller starts it through instance, which puts the order id and return type in the intent
 * and registers a result callback. initData2 reads those extras and sets up three lists, and
 * initViews creates the presenter and asks it for the estimate. The presenter answers through
 * onDataResult, which fills the settlement, prepaid and deposit sections and reports the amounts
 * shown. Tapping confirm sets RESULT_OK before finishing, so the caller's callback can tell
 * confirm apart from back.
 */
package com.jaldelin.dalvivo.module.calvizo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.calvizo.adapter.RefundFeeAdapter;
import com.jaldelin.dalvivo.module.calvizo.adapter.RefundPaidFeesAdapter;
import com.jaldelin.dalvivo.module.calvizo.model.FreeItemBean;
import com.jaldelin.dalvivo.module.calvizo.model.CalviZoBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.calvizo.CalviZoContract;
import calvizo.presenter.CalviZoPresenterImpl;

import app.common.RentalEventReporter;
import common.StringUtils;

public class CalviZoActivity extends BaseActivity<CalviZoPresenterImpl> implements CalviZoContract.CalviZoView {
    /**
     * Filled from the "orderid" extra in initData2 and sent to the presenter in initViews.
     */
    public String orderId;
    /**
     * Read from the "returnCarType" extra, which defaults to 2 when the extra is absent.
     */
    public int returnCarType;
    @BindView(R.id.deposit_rec)
    public RecyclerView depositRec;
    /**
     * refundFeeAdapter fills the settlement list, paidFeesAdapter the prepaid list and
     * depositFeeAdapter the deposit list held by depositRec. onDataResult replaces the contents of
     * each one in full.
     */
    public RefundFeeAdapter refundFeeAdapter;
    public RefundPaidFeesAdapter paidFeesAdapter;
    public RefundFeeAdapter depositFeeAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_predict_cost;
    }

    /**
     * The keys "orderid" and "returnCarType" must match the ones read in initData2. The callback
     * gets RESULT_OK only when confirm is tapped.
     */
    public static void instance(SuperBaseActivity activity, String orderId, int returnCarType, ActivityResultCallback<ActivityResult> callback) {
        Intent i = new Intent(activity, CalviZoActivity.class);
        i.putExtra("orderid", orderId);
        i.putExtra("returnCarType", returnCarType);
        activity.launcher(i, callback);
    }


    @Override
    public void initViews() {
        // The presenter is built with this activity as its view, so its results come back through
        // onDataResult.
        presenter = new CalviZoPresenterImpl(this);
        // Sends whatever orderId and returnCarType hold at this point, which are the intent values
        // once initData2 has run.
        presenter.showNotice(orderId, returnCarType);
    }

    @Override
    public void initData2(Bundle savedInstanceStates) {
        orderId = getIntent().getStringExtra("orderid");
        returnCarType = getIntent().getIntExtra("returnCarType", 2);
        // The two upper lists are looked up through viewHolder. The deposit list instead comes
        // from the depositRec field, which view binding sets.
        RecyclerView refundRv = viewHolder.getView(R.id.rv_order_refund_fee);

        refundFeeAdapter = new RefundFeeAdapter(this);
        viewHolder.setVisible(R.id.common_right_title, false);
        viewHolder.setText(R.id.common_left_title, "费用预估");
        refundRv.setAdapter(refundFeeAdapter);
        refundRv.setLayoutManager(new LinearLayoutManager(CalviZoActivity.this, LinearLayoutManager.VERTICAL, false));
        RecyclerView refund_paid_fees = viewHolder.getView(R.id.rv_refund_of_paid_fees);
        paidFeesAdapter = new RefundPaidFeesAdapter(this);
        refund_paid_fees.setAdapter(paidFeesAdapter);
        refund_paid_fees.setLayoutManager(new LinearLayoutManager(CalviZoActivity.this, LinearLayoutManager.VERTICAL, false));
        depositRec.setLayoutManager(new LinearLayoutManager(this));
        depositFeeAdapter = new RefundFeeAdapter(this);
        depositRec.setAdapter(depositFeeAdapter);
    }

    @OnClick({R.id.common_back_icon, R.id.tv_confirm_return_car})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back finishes without setting a result, while confirm sets RESULT_OK first.
        switch (v.getId()) {
            case R.id.common_back_icon:
                finish();
                break;
            case R.id.tv_confirm_return_car:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
        // Runs after the switch for every id, so taps on both buttons are tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fills three independent sections: the settlement block, the prepaid list and the deposit
     * card. payType and payTypeFee come from the settlement block and payRefund from the prepaid
     * list, and all three go into one report at the end. A null bean returns before anything is
     * shown or reported.
     */
    @Override
    public void onDataResult(CalviZoBean dataBean) {
        String payType = "";
        double payTypeFee = 0;
        if (dataBean == null) {
            return;
        }
        viewHolder.setText(R.id.tv_top_tips, dataBean.getMessageTips());
        CalviZoBean.OrderSettleFeeEntity settleFeeEntity = dataBean.getOrderSettleFee();
        if (settleFeeEntity != null) {
            String chargeElePrice = settleFeeEntity.getChargingServiceFeeTips();
            viewHolder.setText(R.id.tip_charge_ele, chargeElePrice);
            viewHolder.setText(R.id.tip_charge_ele2, chargeElePrice);
            boolean isChargeEmpty = StringUtils.isEmptyString(chargeElePrice);
            viewHolder.setVisible(R.id.tip_charge_ele, !isChargeEmpty);
            // The second tip starts hidden and is shown only in the else branch below, when the
            // fee list is empty. The same tip text then appears in a second place while the refund
            // card is hidden.
            viewHolder.setVisible(R.id.tip_charge_ele2, false);

            //这里是退款费用
            viewHolder.setText(R.id.tv_order_refund_fee, dataBean.getOrderSettleFee().getName());
            viewHolder.setText(R.id.tv_order_refund_fee_des, TextUtils.isEmpty(dataBean.getOrderSettleFee().getDesc()) ? "" : dataBean.getOrderSettleFee().getDesc());
            viewHolder.setVisible(R.id.tv_order_refund_fee_des, !TextUtils.isEmpty(dataBean.getOrderSettleFee().getDesc()));
            if (dataBean.getOrderSettleFee().getFeeList() != null && dataBean.getOrderSettleFee().getFeeList().size() > 0) {
                viewHolder.setVisible(R.id.card_order_refund, true);
                refundFeeAdapter.replaceAll(dataBean.getOrderSettleFee().getFeeList());
            } else {
                viewHolder.setVisible(R.id.card_order_refund, false);
                viewHolder.setVisible(R.id.tip_charge_ele2, !isChargeEmpty);
            }

            TextView tvPrice = viewHolder.getView(R.id.tv_price_view);
            viewHolder.setText(R.id.tv_price_view, ViewUtil.changeStrMoneyBuilder(settleFeeEntity.getTotalAmount(), null, -1, 14, true));
            TextView tagTv = viewHolder.getView(R.id.tv_price_tag);
            TextView contenyTv = viewHolder.getView(R.id.tv_price_tips);
            contenyTv.setVisibility(TextUtils.isEmpty(settleFeeEntity.getTotalFeeTips()) ? View.GONE : View.VISIBLE);
            contenyTv.setText(TextUtils.isEmpty(settleFeeEntity.getTotalFeeTips()) ? "" : settleFeeEntity.getTotalFeeTips());
            // Type 2 marks an amount still to pay (red tag), 1 a refund (green tag) and 0 neither
            // (tag hidden). Any other value matches no case, which leaves the tag as it was and
            // payType empty.
            switch (settleFeeEntity.getTotalFeeType()) {
                case 2:
                    tagTv.setText("补");
                    viewHolder.setText(R.id.tv_price_des, "需补交");
                    tagTv.setVisibility(View.VISIBLE);
                    tagTv.setBackgroundResource(R.drawable.bg_ff3000_corner_4);
                    tvPrice.setTextColor(ResourceUtils.getColor(R.color.nFF3000));
                    payType = "需补交";
                    break;
                case 1:
                    tagTv.setText("退");
                    viewHolder.setText(R.id.tv_price_des, "合计退还");
                    tagTv.setVisibility(View.VISIBLE);
                    tagTv.setBackgroundResource(R.drawable.bg_02d644_4_radius);
                    tvPrice.setTextColor(ResourceUtils.getColor(R.color.c333333));
                    payType = "合计退还";
                    break;
                case 0:
                    tagTv.setVisibility(View.GONE);
                    viewHolder.setText(R.id.tv_price_des, "合计退还");
                    tvPrice.setTextColor(ResourceUtils.getColor(R.color.c333333));
                    payType = "不退不补";
                    break;
            }
            // The first number found in the total amount text becomes the reported fee. If no
            // number is found, payTypeFee stays 0.
            List<Double> doubles = StringUtils.extractNumbers(settleFeeEntity.getTotalAmount());
            if (doubles.size() > 0) {
                payTypeFee = doubles.get(0);
            }
        }
        //退款金额
        double payRefund = 0;
        //这里是预付费用
        CalviZoBean.PaidSettleFeeEntity paidSettleFeeEntity = dataBean.getPaidSettleFee();
        if (paidSettleFeeEntity != null) {
            viewHolder.setText(R.id.tv_refund_of_paid_fees, paidSettleFeeEntity.getName());
            viewHolder.setText(R.id.tv_refund_of_paid_fees_des, !TextUtils.isEmpty(paidSettleFeeEntity.getDesc()) ? paidSettleFeeEntity.getDesc() : "");
            viewHolder.setVisible(R.id.tv_refund_of_paid_fees_des, !TextUtils.isEmpty(paidSettleFeeEntity.getDesc()));
            if (paidSettleFeeEntity.getFeeList() != null && paidSettleFeeEntity.getFeeList().size() > 0) {
                paidFeesAdapter.replaceAll(paidSettleFeeEntity.getFeeList());
                // Adds up the first number from each prepaid item's value. For example, items
                // whose values yield 10 and 5.5 give a payRefund of 15.5, and an item with no
                // number adds nothing.
                for (FreeItemBean express : paidSettleFeeEntity.getFeeList()) {
                    if (express == null) {
                        return;
                    }
                    List<Double> doubles = StringUtils.extractNumbers(express.getValue());
                    if (doubles.size() > 0) {
                        payRefund += doubles.get(0);
                    }
                }
            }
        }
        CalviZoBean.OrderSettleFeeEntity depositList = dataBean.getIsmDepositFee();
        // The card is shown only when the deposit block is non-null and its fee list is non-empty.
        // The name, description and adapter are still filled when that list is empty.
        viewHolder.setVisible(R.id.deposit_cv, depositList != null && !StringUtils.isEmptyList(depositList.getFeeList()));
        if (depositList != null) {
            viewHolder.setText(R.id.deposit_name, depositList.getName());
            viewHolder.setText(R.id.deposit_desc, depositList.getDesc());
            viewHolder.setVisible(R.id.deposit_desc, !StringUtils.isEmptyString(depositList.getDesc()));
            List<FreeItemBean> depositFeeList = depositList.getFeeList();
            depositFeeAdapter.replaceAll(depositFeeList);
        }
        // Sent once per call, after all the sections are filled. When the settlement block is
        // null, the report carries an empty payType and a fee of 0.
        RentalEventReporter.getInstance().reportFeeDetailShow(payType, payTypeFee, payRefund);
    }


}
