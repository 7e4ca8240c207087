/*
 * Shows the user's deposit amount and refund status, an optional paged deposit history, and
 * buttons to apply for or cancel a refund. queryData calls ApiClient.queryDeposit. queryCallback
 * copies the modelData fields into this activity, calls updateData to set the texts and the commit
 * button from payRefundStatus, and then either feeds pageInfo to updateList or hides the list. A
 * confirmed dialog calls the apply or cancel API, and its callback shows a message and refreshes.
 * Data reloads at start, on pull-to-refresh, when more rows load and on onRestart.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.SwipLoadMoreActivity;
import com.jaldelin.dalvivo.entity.DepositEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.adapter.DepositAdapter;
import com.jaldelin.dalvivo.util.DialogUtil2;

/**
 * Describe: 押金
 */

public class DepositActivity extends SwipLoadMoreActivity {

    /**
     * The bound fields stay package-visible so DepositActivity_ViewBinding can assign them; they
     * are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.deposit_money_txt)
    TextView depositMoneyTxt;
    @BindView(R.id.deposit_status_txt)
    TextView deposit_status_txt;
    @BindView(R.id.deposit_status_txt_detail)
    TextView deposit_status_txt_detail;
    @BindView(R.id.deposit_status_txt_detail2)
    TextView deposit_status_txt_detail2;
    @BindView(R.id.deposit_status_layout)
    RelativeLayout deposit_status_layout;
    @BindView(R.id.deposit_detail_tip_tv)
    TextView deposit_detail_tip_tv;
    /**
     * Last parsed history page; loadMoreData reads pageNum from it, and it is set only when a
     * response has isShowDepositDetails equal to 1.
     */
    private DepositEntity depositEntity;
    @BindView(R.id.no_data_layout)
    NestedScrollView noDataLayout;
    @BindView(R.id.list)
    LoadMoreListView listView;
    @BindView(R.id.swiprefresh)
    TwoSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.commit)
    Button commit;

    private String depositAmount;//押金金额
    private int payRefundStatus;//0--申请退押金 1--取消退押金申请 2--退押金申请中 3--退押金申请成功
    private int showDepositDetails;//枚举： 0--否 1--是
    private String payRefundStatusDesc;//押金状态描述
    private String refundDetailText;
    private String refundDetailText2;
    private String refundTips;
    private DepositAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before bind finds views in it, and initView
        // uses the bound views.
        setContentView(R.layout.activity_deposit);
        ButterKnife.bind(this);//ButterKnife框架注解引入
        initView();
    }

    private void initView() {
        commit.setVisibility(View.VISIBLE);
        listAdapter = new DepositAdapter(this, R.layout.adapter_deposit);
        listView.setAdapter(listAdapter);
        super.initRefreshViews(listView, mSwipeRefreshLayout,
                noDataLayout);
        // startRefresh comes from the base class; the page-1 request itself is in onRefresh.
        startRefresh();
    }

    @OnClick(value = {R.id.commit, R.id.deposit_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_back:
                finish();
                break;
            case R.id.commit:
                if (payRefundStatus == 0) {
                    showConfirmDialog("refund");
                } else if (payRefundStatus == 1) {
                    showConfirmDialog("cancel");
                }
                break;
            default:
                break;

        }
    }

    /**
     * Renders only from the fields filled by queryCallback. An empty status description hides the
     * whole status layout.
     */
    public void updateData() {
        if (!CheckLogicUtil.isEmpty(depositAmount)) {
            depositMoneyTxt.setText(depositAmount + "");
        }
        if (!CheckLogicUtil.isEmpty(payRefundStatusDesc)) {
            deposit_status_layout.setVisibility(View.VISIBLE);
            deposit_status_txt.setText(payRefundStatusDesc);
        } else {
            deposit_status_layout.setVisibility(View.GONE);
        }
        //0--申请退押金 1--取消退押金申请 2--退押金申请中 3--退押金申请成功
        if (payRefundStatus == 1) {
            if (!CheckLogicUtil.isEmpty(refundDetailText)) {
                ColorStateList csl = ColorStateList.valueOf(0xffff7058);// 动态颜色
                String str = refundDetailText;
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                // Colors the characters at index 6 to 8 (the end index 9 is exclusive).
                // refundDetailText must be at least 9 characters long, or setSpan throws
                // IndexOutOfBoundsException.
                style.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, csl, null),
                        6, 9,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置指定位置文字的颜色
                deposit_status_txt_detail.setVisibility(View.VISIBLE);
                deposit_status_txt_detail.setText(style);
            } else {
                deposit_status_txt_detail.setVisibility(View.GONE);
            }
            if (!CheckLogicUtil.isEmpty(refundDetailText2)) {
                deposit_status_txt_detail2.setVisibility(View.VISIBLE);
                deposit_status_txt_detail2.setText(refundDetailText2);
            } else {
                deposit_status_txt_detail2.setVisibility(View.GONE);
            }
        } else if (payRefundStatus == 2) {
            //退押金申请中
            if (!CheckLogicUtil.isEmpty(refundTips)) {
                deposit_status_txt_detail.setVisibility(View.VISIBLE);
                // refundTips is read as HTML markup, not plain text.
                deposit_status_txt_detail.setText(Html.fromHtml(refundTips));
            } else {
                deposit_status_txt_detail.setVisibility(View.GONE);
            }
        } else {
            deposit_status_txt_detail.setVisibility(View.GONE);
        }

        //0--申请退押金 1--取消申请 2--申请中 3--申请成功
        if (payRefundStatus == 0) {
            commit.setText("申请退还押金");
            commit.setBackgroundResource(R.drawable.btn_button);
            commit.setEnabled(true);
        } else if (payRefundStatus == 1) {
            commit.setText("");
            commit.setBackgroundResource(R.drawable.btn_button);
            commit.setEnabled(true);
        } else if (payRefundStatus == 2) {
            commit.setText("");
            commit.setBackgroundResource(R.drawable.btn_enable_button);
            commit.setEnabled(false);
        } else if (payRefundStatus == 3) {
            commit.setText("");
            commit.setBackgroundResource(R.drawable.btn_enable_button);
            commit.setEnabled(false);
        }
    }

    /**
     * 返回当前activity时重新请求数据
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startRefresh();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts from page 1.
        queryData(1);
    }

    @Override
    protected void loadMoreData() {
        // Needs depositEntity from an earlier response that showed details; until then it is null
        // here.
        queryData(depositEntity.pageNum + 1);
    }

    public void queryData(int pageNo) {
        // Failures go to the swipe error listener, so list loads and refreshes report errors
        // through the refresh views.
        ApiClient.queryDeposit(this, pageNo, queryCallback, getSwipeErrorListener());
    }

    private Response.Listener<ResponseEntity> queryCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity result) {
            // Stops the refresh animation before the error check, so it stops on failures too.
            closeSwipRefreshAnim();
            if (!handleResponseError(result)) {
                // Cleared first so a response without a description hides the status layout
                // instead of showing the old text.
                payRefundStatusDesc = "";
                //退押金tips
                if (!CheckLogicUtil.isEmpty(result.modelData.get("refundTipsNew").toString())) {
                    refundTips = result.modelData.get("refundTipsNew").toString();
                }
                //押金金额
                depositAmount = result.modelData.get("depositAmount").toString();
                //押金申请状态
                if (!CheckLogicUtil.isEmpty(result.modelData.get("payRefundStatus").toString())) {
                    // A string such as "2" becomes 2. An empty string keeps the previous status,
                    // and a non-numeric one throws NumberFormatException.
                    payRefundStatus = Integer.valueOf(result.modelData.get("payRefundStatus").toString());
                }
                //押金状态描述
                if (!CheckLogicUtil.isEmpty(result.modelData.get("payRefundStatusDesc").toString())) {
                    payRefundStatusDesc = result.modelData.get("payRefundStatusDesc").toString();
                }
                //是否显示押金流水 0 否  1 是
                if (!CheckLogicUtil.isEmpty(result.modelData.get("isShowDepositDetails").toString())) {
                    showDepositDetails = Integer.valueOf(result.modelData.get("isShowDepositDetails").toString());
                }
                //退押金tips
                if (!CheckLogicUtil.isEmpty(result.modelData.get("refundTipsNew").toString())) {
                    refundTips = result.modelData.get("refundTipsNew").toString();
                }
                // Status and button are updated before the list, so they show even when details
                // are hidden.
                updateData();
                if (showDepositDetails == 1) {
                    // Writes pageInfo to JSON and parses it back to turn the generic modelData
                    // value into a DepositEntity.
                    depositEntity = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(result.modelData.get("pageInfo")),
                            DepositEntity.class);
                    deposit_detail_tip_tv.setVisibility(View.VISIBLE);
                    updateList(depositEntity.pages, depositEntity.pageNum,
                            depositEntity.list);
                } else {

                    // The empty-data layout is hidden too, so no "no data" view appears when
                    // history is turned off.
                    deposit_detail_tip_tv.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                }
            }
        }

    };

    private Response.Listener<ResponseEntity> refundCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity result) {
            // On success, refreshes so the new status and button state are fetched.
            if (!handleResponseError(result)) {
                DialogUtil2.showMessage(DepositActivity.this,
                        "退还用车押金申请成功");
                startRefresh();

            }
        }

    };

    private Response.Listener<ResponseEntity> cancelCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity result) {
            // Same flow as refundCallback, but after the cancel call.
            if (!handleResponseError(result)) {
                DialogUtil2.showMessage(DepositActivity.this,
                        "退还用车押金申请成功");
                startRefresh();

            }
        }

    };

    /**
     * Each dialog is built once on first use and reused afterwards.
     */
    private MaterialDialog refundDialog;
    private MaterialDialog cancelDialog;

    /**
     * Only "refund" and "cancel" are handled; any other string does nothing. The negative buttons
     * have no callback, so they send no request.
     */
    protected void showConfirmDialog(String requestType) {
        if (requestType.equals("refund")) {
            if (refundDialog == null) {
                refundDialog = new MaterialDialog.Builder(this)
                        .content("申请退还押金后将无法继续用车,是否确认申请?")
                        .positiveColor(AndroidUtils.getColor(this, R.color.f))
                        .positiveText("")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Uses the plain error listener, not the swipe one, since no list
                                // refresh is running.
                                ApiClient
                                        .applyDepositRefund(DepositActivity.this,
                                                refundCallback, getErrorListener());

                            }
                        })
                        .negativeColor(AndroidUtils.getColor(this, R.color.f))
                        .negativeText("")
                        .build();
            }
            // Guards against showing the same dialog twice on quick repeated taps.
            if (!refundDialog.isShowing()) {
                refundDialog.show();
            }
        } else if (requestType.equals("cancel")) {
            if (cancelDialog == null) {
                cancelDialog = new MaterialDialog.Builder(this)
                        .content("您是否取消申请的退还用车押金?")
                        .positiveColor(AndroidUtils.getColor(this, R.color.f))
                        .positiveText("")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ApiClient.cancelDepositRefund(
                                        DepositActivity.this, cancelCallback, getErrorListener());

                            }
                        })
                        .negativeColor(AndroidUtils.getColor(this, R.color.f))
                        .negativeText("")
                        .build();
            }
            if (!cancelDialog.isShowing()) {
                cancelDialog.show();
            }

        }

    }

}
