/*
 * Shows an order's fee breakdown in three lists (base fees, extra or service fees, and
 * reductions), plus totals, the amount actually paid, the balance line and the pay-type line.
 * initData2 reads the order id, source and daily-rent flag from the intent, then builds the
 * adapters and their click listeners. initViews needs those fields already set: it creates the
 * presenter and picks one of three presenter requests. onBindView takes the returned
 * OrderFeeDetailEntity and fills the lists and labels. Tapping an item opens its URL in
 * WebActivity, or shows a node-detail dialog over a mask view.
 */
package com.jaldelin.dalvivo.module.order.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeBean;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.entity.OrderFeeDetailEntity;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.order.adapter.AmountFreeDetailAdapter;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import trip.order.contract.FeeDetailContracts;
import app.dialog.CostDetailDialog;
import presenter.OrderFeePresenter;

/**
 * 费用详情界面
 */
@Deprecated
public class OrderFeeDetailActivity extends BaseActivity<FeeDetailContracts.FeeDetailPresenter> implements FeeDetailContracts.FeeDetailView {

    /**
     * The binding class assigns each bound field directly and sets each back to null on unbind, so
     * none can be private and none is usable after unbind.
     */
    @BindView(R.id.rv_amount)
    public RecyclerView mRvAmount;
    @BindView(R.id.tv_order_total_amount)
    public TextView mTvOrderTotalAmount;
    @BindView(R.id.rv_activity)
    public RecyclerView mRvActivity;
    @BindView(R.id.rl_pay)
    public RelativeLayout mRlPay;
    @BindView(R.id.tv_real_pay)
    public TextView mTvRealPay;
    @BindView(R.id.tv_balance_pay)
    public TextView mTvBalancePay;
    @BindView(R.id.tv_pay)
    public TextView mTvPay;
    /**
     * onBindView makes this visible for any non-null entity it receives.
     */
    @BindView(R.id.rl_content)
    public RelativeLayout mSlContent;
    //其他费用
    @BindView(R.id.rv_service_amount)
    public RecyclerView mRvServiceAmount;
    @BindView(R.id.tv_service_name)
    public TextView mTvServiceName;
    /**
     * Set to the section name of dailyRent (order type 4) or amountDetails (any other type).
     */
    @BindView(R.id.tv_use_free)
    public TextView mTvUseFree;
    //遮罩
    @BindView(R.id.dialog_wearnlayer)
    public View dialog_wearnlayer;

    /**
     * The three adapters start with null data and modes 0, 1 and 2, set in initAdapters.
     * onBindView swaps in node lists through replace, and initListener attaches to each one, so it
     * must run after initAdapters.
     */
    public AmountFreeDetailAdapter amountAdapter;
    public AmountFreeDetailAdapter serviceAmountAdapter;
    public AmountFreeDetailAdapter activityAdapter;
    @BindView(R.id.tv_look_order_detail)
    public TextView mTvLookOrderDetail;

    /**
     * Stays null until onBindView runs; the tv_look_order_detail click passes it to WebActivity
     * either way.
     */
    public String chargingRuleUrl;
    public String orderId;
    public String orderSource;
    /**
     * Defaults to false when the intent lacks the extra.
     */
    public boolean isDailyRentNew;

    @Override
    public void initViews() {
        presenter = new OrderFeePresenter(this);
        // When isDailyRentNew is set, it requests applyCoupon and shows the link. Otherwise,
        // orderSource "3" requests payFee and leaves the link at its layout visibility. Any other
        // source, including null (TextUtils.equals returns false), requests loadFeeDetail and
        // shows the link.
        if(isDailyRentNew){
            presenter.applyCoupon(orderId);
            mTvLookOrderDetail.setVisibility(View.VISIBLE);
        }else {
            if(TextUtils.equals("3",orderSource)){
                presenter.payFee(orderId);
            }else {
                presenter.loadFeeDetail(orderId);
                mTvLookOrderDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // A missing string extra yields null, which then reaches the presenter as the order id.
        orderId = getIntent().getStringExtra("orderid");
        orderSource = getIntent().getStringExtra("orderSource");
        isDailyRentNew = getIntent().getBooleanExtra("is_DailyRentNew",false);
        // Order matters: initListener calls setOnItemClickListener on the adapters that
        // initAdapters creates.
        initAdapters();
        initListener();
    }

    public final void initAdapters() {
        amountAdapter = new AmountFreeDetailAdapter(null,0);
        mRvAmount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRvAmount.setAdapter(amountAdapter);


        serviceAmountAdapter = new AmountFreeDetailAdapter(null,1);
        mRvServiceAmount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRvServiceAmount.setAdapter(serviceAmountAdapter);

        activityAdapter = new AmountFreeDetailAdapter(null,2);
        mRvActivity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRvActivity.setAdapter(activityAdapter);
    }

    /**
     * The mask is shown first and hidden only in the dismiss listener, so it stays up for as long
     * as the dialog is open, however the dialog closes.
     */
    public final void showNodeDialog(NodeValueBean bean){
        //1、彈窗顯示节点详情
        dialog_wearnlayer.setVisibility(View.VISIBLE);
        CostDetailDialog costDetailDialog = new CostDetailDialog(this,bean,"");
        costDetailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog_wearnlayer.setVisibility(View.GONE);
            }
        });
        costDetailDialog.show();
    }

    public final void initListener() {
        // A non-empty URL wins; otherwise a non-empty node list opens the dialog; an item with
        // neither does nothing. The service list below uses the same rule, while the reductions
        // list only reacts to a URL.
        amountAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<NodeValueBean>() {
            @Override
            public void onItemClick(NodeValueBean object, int position) {
                if(!CheckLogicUtil.isEmpty(object.getUrl())){
                    //1、如果有Url优先处理url
                    Intent intent = new Intent(OrderFeeDetailActivity.this,WebActivity.class);
                    intent.putExtra("url",object.getUrl());
                    startActivity(intent);
                }else if(object.getNode()!=null && object.getNode().size()>0){
                    //2、有节点，弹窗显示
                    openNodeDialog(OrderFeeDetailActivity.this,object);
                }

            }
        });

        activityAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<NodeValueBean>() {
            @Override
            public void onItemClick(NodeValueBean object, int position) {
                if(!CheckLogicUtil.isEmpty(object.getUrl())){
                    //1、如果有Url优先处理url
                    Intent intent = new Intent(OrderFeeDetailActivity.this,WebActivity.class);
                    intent.putExtra("url",object.getUrl());
                    startActivity(intent);
                }


            }
        });

        serviceAmountAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<NodeValueBean>() {
            @Override
            public void onItemClick(NodeValueBean object, int position) {
                if(!CheckLogicUtil.isEmpty(object.getUrl())){
                    //1、如果有Url优先处理url
                    Intent intent = new Intent(OrderFeeDetailActivity.this,WebActivity.class);
                    intent.putExtra("url",object.getUrl());
                    startActivity(intent);
                }else if(object.getNode()!=null && object.getNode().size()>0){
                    //2、有节点，弹窗显示
                    openNodeDialog(OrderFeeDetailActivity.this,object);
                }

            }
        });

    }


    @Override
    public void onBindView(OrderFeeDetailEntity bean) {
        // A null entity leaves every view as it was.
        if(null==bean) return;
        // Order type 4 reads dailyRent and overCharge; any other type reads amountDetails and
        // otherExpenses. In the type-4 path, a null or empty dailyRent leaves the title and base
        // list untouched.
        if(bean.orderType==4) {
            if(bean.dailyRent!=null) {
                if (bean.dailyRent.getNode() != null && bean.dailyRent.getNode().size() > 0) {
                    mTvUseFree.setText(bean.dailyRent.getName());
                    amountAdapter.replace(bean.dailyRent.getNode());
                }
            }
            // The service heading and list are shown only when the node list has at least one
            // item, and are hidden otherwise.
            if (bean.overCharge != null && bean.overCharge.getNode() != null && bean.overCharge.getNode().size() > 0) {
                mTvServiceName.setVisibility(View.VISIBLE);
                mRvServiceAmount.setVisibility(View.VISIBLE);
                NodeBean overChargeDetail = bean.overCharge;
                String value = overChargeDetail.getName();
                mTvServiceName.setText(value);
                serviceAmountAdapter.replace(overChargeDetail.getNode());
            }else {

                mTvServiceName.setVisibility(View.GONE);
                mRvServiceAmount.setVisibility(View.GONE);
            }
        }else {
            if (bean.amountDetails != null && bean.amountDetails.getNode() != null && bean.amountDetails.getNode().size() > 0) {
                mTvUseFree.setText(bean.amountDetails.getName());
                amountAdapter.replace(bean.amountDetails.getNode());
            } else {
                // With an empty node list, the title still updates but the base list keeps its
                // previous items.
                if(bean.amountDetails!=null){
                    mTvUseFree.setText(bean.amountDetails.getName());
                }

            }
            if (bean.otherExpenses != null && bean.otherExpenses.getNode() != null && bean.otherExpenses.getNode().size() > 0) {
                mTvServiceName.setVisibility(View.VISIBLE);
                mRvServiceAmount.setVisibility(View.VISIBLE);
                NodeBean overChargeDetail = bean.otherExpenses;
                String value = overChargeDetail.getName();
                mTvServiceName.setText(value);
                serviceAmountAdapter.replace(overChargeDetail.getNode());
            }

            else {
                mTvServiceName.setVisibility(View.GONE);
                mRvServiceAmount.setVisibility(View.GONE);
            }
        }

        mSlContent.setVisibility(View.VISIBLE);
        chargingRuleUrl = bean.chargingRuleUrl;
        if(bean.totalFeeDes!=null) {
            String value = bean.totalFeeDes.getValue();
            mTvOrderTotalAmount.setText(value);
        }
        // Written verbatim, so the server supplies any currency formatting.
        mTvRealPay.setText(bean.actAmount);
        // Visibility changes only for a non-empty value, e.g. "0.00" hides the line and "12.5"
        // shows it. An empty value keeps the current visibility, yet the next line still sets the
        // text.
        if (!TextUtils.isEmpty(bean.balancePayment)) {
            mTvBalancePay.setVisibility(Float.valueOf(bean.balancePayment) <= 0 ? View.GONE : View.VISIBLE);
        }
        mTvBalancePay.setText(getString(R.string.order_fee_detail_balance, bean.balancePayment));

        // The empty check comes before parsing, so a null or empty paytypeAmount hides the line
        // instead of throwing.
        mTvPay.setVisibility(TextUtils.isEmpty(bean.paytypeAmount) || Float.valueOf(bean.paytypeAmount) <= 0 ? View.GONE : View.VISIBLE);
        // Both format arguments go in unchanged even when the line is hidden.
        mTvPay.setText(getString(R.string.order_fee_detail_pay_type, bean.payType, bean.paytypeAmount));


        // The reductions block appears only with at least one node; otherwise it is hidden and its
        // adapter keeps its old data.
        if(bean.amountReductions!=null && bean.amountReductions.getNode() !=null && bean.amountReductions.getNode().size() > 0){
            mRlPay.setVisibility(View.VISIBLE);
            activityAdapter.replace(bean.amountReductions.getNode());
        }else {
            mRlPay.setVisibility(View.GONE);
        }
    }

    /**
     * Handles back, the charging-rule link and the invoice button; the tracking call after the
     * switch runs for each of the three.
     */
    @OnClick({R.id.ib_back,R.id.tv_look_order_detail,R.id.tv_right})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_look_order_detail:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", chargingRuleUrl);
                startActivity(intent);
                break;
            case R.id.tv_right:
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("title", getString(R.string.title_draw_a_bill));
                intent1.putExtra("url", Constants.H5.INVOICE);
                startActivity(intent1);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Static forwarder that the anonymous item listeners use to reach showNodeDialog on the given
     * activity.
     */
    public static void openNodeDialog(OrderFeeDetailActivity activity,NodeValueBean beanNode){
        activity.showNodeDialog(beanNode);
    }

    @Override
    public void setStatusBar() {
        // Applies the light status bar and solid color on every device except Oppo ROMs below API
        // 23, which keep the default bar.
        if(!RomUtils.isOppo() || Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_order_fee_detail;
    }
}
