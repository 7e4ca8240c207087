/*
 * Shows the unpaid bill of one order and sends the user on to payment. The order id and navigation
 * extras come from the launching Intent. initViews creates the presenter and asks it for the bill,
 * and the presenter answers through onBindView with an OrderPreBill. onBindData prepares four
 * empty amount lists. onBindView fills those lists and shows or hides each section depending on
 * which node groups the bill contains. Back handling, from the toolbar icon or the system key,
 * depends on the type extra.
 */
package com.jaldelin.dalvivo.module.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.entity.NodeBean;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.order.OrderContract;
import com.jaldelin.dalvivo.module.order.presenter.OrderNoPayPresenter;
import com.jaldelin.dalvivo.module.order.adapter.AmountNoPayAdapter;
import com.jaldelin.dalvivo.module.order.model.OrderPreBill;
import com.jaldelin.dalvivo.ui.activity.OrderPayTypeActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.ActionCallback;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.LoginChecker;
import com.jaldelin.dalvivo.util.SpUtil;

public class OrderNoPayActivity extends BaseActivity<OrderNoPayPresenter> implements OrderContract.OrderPreBillView {


    @BindView(R.id.tv_use_car_cost)
    TextView mTvUseCarCost;

    /**
     * Adapter for the usage-cost breakdown; its section can only be opened once hasUseCarDetail is
     * true.
     */
    AmountNoPayAdapter usrCarDetailAdapter;//用车费用详情

    @BindView(R.id.rv_usr_car_detail)
    RecyclerView mRvUsrCarDetail;

    AmountNoPayAdapter otherCostAdapter;//其他费用

    @BindView(R.id.rv_other_cost)
    RecyclerView mRvOtherCost;

    @BindView(R.id.tv_activity_name)
    TextView mTvActivityName;
    @BindView(R.id.tv_activity_value)
    TextView mTvActivityValue;
    @BindView(R.id.lin_activity)
    LinearLayout mLinActivity;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_coupon_value)
    TextView mTvCouponValue;
    @BindView(R.id.linearLayout_coupon)
    LinearLayout mLinearLayoutCoupon;

    AmountNoPayAdapter systemAdapter;//系统费用/优惠/奖励

    @BindView(R.id.rv_system)
    RecyclerView mRvSystem;

    @BindView(R.id.totalAmount_tv)
    TextView mTvTotalAmount;
    @BindView(R.id.pay_Amount_tv)
    TextView mTvPayAmount;

    @BindView(R.id.dialog_layer)
    View mDialogLayer;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_range)
    TextView tvRange;

    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.lin_system)
    LinearLayout mLinSystem;
    @BindView(R.id.lin_usr_car_detail)
    LinearLayout mLinUsrCarDetail;
    @BindView(R.id.lin_ensure)
    LinearLayout mLinEnsure;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.iv_amount_detail_icon)
    ImageView mIvAmountDetailIcon;
    @BindView(R.id.tv_free_type)
    TextView mTvFreeType;

    /**
     * URL from the first other-expenses node; the detail icon's click handler reads this field at
     * tap time, so it opens the latest value.
     */
    private String detailUrl;

    @BindView(R.id.lin_order_reward)
    LinearLayout mLinOrderReward;

    private String orderId;
    @BindView(R.id.rv_reward)
    RecyclerView mRvReward;
    private AmountNoPayAdapter rewardAdapter;

    private int type;
    private boolean hasUseCarDetail = false;//控制是否有用车费用详情

    @BindView(R.id.tv_time_text)
    TextView tv_time_text;
    @BindView(R.id.tv_range_text)
    TextView tv_range_text;
    private String fromPagerId;

    @BindView(R.id.tv_total_name)
    TextView mTvTotalName;
    /**
     * Passed on unchanged to the payment screen as the change_car extra.
     */
    private boolean changeCar;

    /**
     * One handler serves four views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_service, R.id.confirm, R.id.lin_use_car_cost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_service:
                // When a question URL is stored, it opens that URL directly with the unpaid-order
                // scene appended as a query parameter. Otherwise the same launch is wrapped in an
                // ActionCallback handed to a LoginChecker, which decides when onAction runs.
                if (!TextUtils.isEmpty(SpUtil.getQuestionUrl())) {
                    Intent intentQuest = new Intent(this, WebActivity.class);
                    intentQuest.putExtra("url", SpUtil.getQuestionUrl() + "?itemUseScenes=QUESTION_SCENE_UNPAID");
                    startActivity(intentQuest);
                } else {
                    new LoginChecker(new ActionCallback() {
                        @Override
                        public void onAction() {
                            Intent intentQuest = new Intent(OrderNoPayActivity.this, WebActivity.class);
                            intentQuest.putExtra("url", SpUtil.getQuestionUrl() + "?itemUseScenes=QUESTION_SCENE_UNPAID");
                            startActivity(intentQuest);
                        }
                    });

                }
                break;
            case R.id.confirm:
                // Starts the payment-type screen without finishing this one. It passes the order
                // id, this screen's name as TYPE, the change_car flag and the fixed page id 014.
                Intent intent = new Intent();
                intent.putExtra("orderid", orderId);
                intent.setClass(this, OrderPayTypeActivity.class);
                intent.putExtra("TYPE", "OrderNoPayActivity");
                intent.putExtra("change_car",changeCar);
                intent.putExtra("fromPagerId", "014");
                startActivity(intent);
                break;
            case R.id.lin_use_car_cost:
                // The breakdown toggles only when onBindView received at least one usage-cost
                // node; otherwise the tap does nothing.
                if (hasUseCarDetail) {
                    mLinUsrCarDetail.setVisibility(mLinUsrCarDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }

    /**
     * A type of 0 just closes this screen; any other value opens HomeActivity first and then
     * closes, so the user lands on the home screen.
     */
    public void back() {

        if (type == 0) {
            finish();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }
    @Override
    public void initData2(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderid");
        // The presenter uses orderId in initViews, so these extras must be read here, before
        // that call.
        type = getIntent().getIntExtra("type", 0);//0：返回时直接关闭，其他：返回首页
        fromPagerId = getIntent().getStringExtra("fromPagerId");
        changeCar = getIntent().getBooleanExtra("change_car",false);
        confirm.setText(getString(R.string.go_to_pay));
    }

    @Override
    public void setStatusBar() {
        // Status-bar styling is skipped only on Oppo devices below API 23; every other device gets
        // light mode and a fixed opaque color.
        if(!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }
    @Override
    public void initViews() {
        // The presenter receives this view and reports the loaded bill back through onBindView.
        presenter = new OrderNoPayPresenter(this);
        presenter.requestOrderBill(orderId);
    }

    @Override
    protected void onBindData() {
        super.onBindData();
        EventTracker.trackPage(orderId, fromPagerId);
        // Each of the four lists gets its own adapter, created without items and with a different
        // int mode; onBindView adds the items later. Nested scrolling is turned off so the lists
        // do not scroll on their own inside a scrolling parent.
        usrCarDetailAdapter = new AmountNoPayAdapter(null, 3, null);
        mRvUsrCarDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvUsrCarDetail.setAdapter(usrCarDetailAdapter);
        mRvUsrCarDetail.setNestedScrollingEnabled(false);

        otherCostAdapter = new AmountNoPayAdapter(null, 0, null);
        mRvOtherCost.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvOtherCost.setAdapter(otherCostAdapter);
        mRvOtherCost.setNestedScrollingEnabled(false);

        systemAdapter = new AmountNoPayAdapter(null, 1, null);
        mRvSystem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvSystem.setAdapter(systemAdapter);
        mRvSystem.setNestedScrollingEnabled(false);

        rewardAdapter = new AmountNoPayAdapter(null, 2, null);
        mRvReward.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvReward.setAdapter(rewardAdapter);
        mRvReward.setNestedScrollingEnabled(false);

    }

    @Override
    public void onBindView(OrderPreBill bean) {
        // Text fields are overwritten only when the bill supplies a non-empty value, so the
        // layout's own text stays otherwise. Activity and coupon descriptions are parsed as HTML.
        if (!TextUtils.isEmpty(bean.getActivityName())) {
            mTvActivityName.setText(bean.getActivityName());
        }
        if (!TextUtils.isEmpty(bean.getActivityDesc())) {
            mTvActivityValue.setText(Html.fromHtml(bean.getActivityDesc()));
        }
        if (!TextUtils.isEmpty(bean.getCouponName())) {
            mTvCoupon.setText(bean.getCouponName());
        }
        if (!TextUtils.isEmpty(bean.getCouponDesc())) {
            mTvCouponValue.setText(Html.fromHtml(bean.getCouponDesc()));
        }
        if (bean.getTotalFeeDes() != null) {
            if (!TextUtils.isEmpty(bean.getTotalFeeDes().getName())) {
                mTvTotalName.setText(bean.getTotalFeeDes().getName());
            }
            if (!TextUtils.isEmpty(bean.getTotalFeeDes().getValue())) {
                mTvUseCarCost.setText(bean.getTotalFeeDes().getValue());
            }
        }
        // The usage-cost breakdown counts only if it has at least one node, which also enables the
        // toggle in onViewClicked. Unlike the sections below, its container's visibility is not
        // changed here.
        NodeBean usrCarDetailBean = bean.getAmountDetails();
        if (usrCarDetailBean != null && usrCarDetailBean.getNode() != null && usrCarDetailBean.getNode().size() > 0) {
            String freeType = usrCarDetailBean.getName();
            mTvFreeType.setText(freeType);
            hasUseCarDetail = true;
            usrCarDetailAdapter.add(usrCarDetailBean.getNode());
        }
        NodeBean otherCostBean = bean.getOtherExpenses();
        if (otherCostBean != null && otherCostBean.getNode() != null && otherCostBean.getNode().size() > 0) {
            String freeType = otherCostBean.getName();
            mTvEnsure.setText(freeType);
            // Only the first node's URL decides whether the detail icon is shown and where it
            // leads.
            NodeValueBean nodeValueBean = otherCostBean.getNode().get(0);
            if (nodeValueBean != null) {
                detailUrl = nodeValueBean.getUrl();
                if (!TextUtils.isEmpty(detailUrl)) {
                    mIvAmountDetailIcon.setVisibility(View.VISIBLE);
                    mIvAmountDetailIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderNoPayActivity.this, WebActivity.class);
                            intent.putExtra("url", detailUrl);
                            startActivity(intent);
                        }
                    });
                }
            }
            mLinEnsure.setVisibility(View.VISIBLE);
            otherCostAdapter.add(otherCostBean.getNode());
        } else {
            // With no other-expense nodes the whole section is hidden; the reductions and
            // giveaways below follow the same rule.
            mLinEnsure.setVisibility(View.GONE);
        }
        NodeBean systemBean = bean.getAmountReductions();
        if (systemBean != null && systemBean.getNode() != null && systemBean.getNode().size() > 0) {
            mLinSystem.setVisibility(View.VISIBLE);
            systemAdapter.add(systemBean.getNode());
        } else {
            mLinSystem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getTotalAmount())) {
            String totalAmount = bean.getTotalAmount();
            String amount = getString(R.string.order_settlement_total_pay, totalAmount);
            SpannableStringBuilder ssb = new SpannableStringBuilder(amount);
            TextAppearanceSpan tas = new TextAppearanceSpan(this, R.style.price_text_style);
            // Styles only the amount inside the formatted sentence. If the resource gave 'Total
            // 12.50' for '12.50', start would be 6 and end 11, so just those five characters get
            // price_text_style.
            int start = amount.indexOf(totalAmount);
            int end = 0;
            if (start != -1) {
                end = start + totalAmount.length();
            }
            ssb.setSpan(tas, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTotalAmount.setText(ssb);
        }

        NodeBean orderRewardBean = bean.getAmountGiveaways();
        if (orderRewardBean != null && orderRewardBean.getNode() != null && orderRewardBean.getNode().size() > 0) {
            mLinOrderReward.setVisibility(View.VISIBLE);
            rewardAdapter.add(orderRewardBean.getNode());
        } else {
            mLinOrderReward.setVisibility(View.GONE);
        }
        String balance = bean.getBalanceAmount();
        String pay = bean.getPayAmount();
        // Set on every call from the balance and pay amounts, whatever they hold.
        String amount = getString(R.string.order_settlement_pay_fee, balance, pay);
        mTvPayAmount.setText(amount);
        // The car image loads only while isAttached() reports true and an image value is present.
        if (isAttached() && bean.getCarTypeImg() != null) {
            ImageLoader.with(this).load(bean.getCarTypeImg()).into(imgCar);
        }
        if (bean.getCarPlateNum() != null) {
            tvPlateNumber.setText(bean.getCarPlateNum());
        }
        // Both labels, for time and for range, are made visible only when a mileage is present.
        if (bean.getOrderMileage() != null) {
            tvRange.setText(bean.getOrderMileage());
            tv_time_text.setVisibility(View.VISIBLE);
            tv_range_text.setVisibility(View.VISIBLE);
        }
        // The value is shown as an hh:mm:ss duration through formatDuration.
        int second = bean.getOrderStartTime() ;
        tvTime.setText(formatDuration(second) + "");
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and pads each to two digits. For
     * example, 3725 gives 1 hour with 125 seconds left, then 2 minutes and 5 seconds, so 01:02:05.
     * Hours are not capped, so 360000 seconds gives 100:00:00.
     */
    private String formatDuration(long time) {
        long hour = time / 3600;
        String hourStr = hour > 9 ? hour + "" : "0" + hour;
        long remaining = time % 3600;
        long min = remaining / 60;
        String minStr = min > 9 ? min + "" : "0" + min;
        long remaining2 = remaining % 60;
        String secondStr = remaining2 > 9 ? remaining2 + "" : "0" + remaining2;
        return String.format("%s:%s:%s", hourStr, minStr, secondStr);

    }


    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_order_no_pay;
    }

}
