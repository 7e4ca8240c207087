/*
 * Shows an order's number, creation time, amount and fee breakdown, plus optional store-payment
 * and refund rows; tapping the price row folds the fee list open and shut. initViews inflates the
 * layout, registers the price-row click and binds billList to a BillListAdapter. setData later
 * refills that same list and asks the list view to update. togglePriceList measures the fee list,
 * animates its height between that measure and 0, and flips expanded when the animation ends; the
 * animating flag blocks a second toggle until then.
 */
package com.jaldelin.dalvivo.module.trip.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.trip.adapter.BillListAdapter;
import com.jaldelin.dalvivo.module.trip.model.BillBean;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;
import com.jaldelin.dalvivo.view.LinearListView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import common.PayManager;
import app.listener.SimpleAnimatorListener;

public class PolymerizeOrderLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Shared with the BillListAdapter made in initViews. setData clears and refills it in place
     * rather than replacing it, so the adapter always reads the current rows.
     */
    public final List<BillBean> billList = new ArrayList<>();

    /**
     * 订单号
     */
    public TypefaceTextView orderNumberText;

    /**
     * 创建时间
     */
    public TypefaceTextView createTimeText;

    /**
     * 费用
     */
    public TypefaceTextView priceText;

    /**
     * 费用列表
     */
    public LinearListView priceList;

    /**
     * 门店代消
     */
    public RelativeLayout storeConsumeLayout;

    public TypefaceTextView storeConsumeTitleText;

    public TypefaceTextView storeConsumeText;

    /**
     * 退款
     */
    public RelativeLayout refundLayout;

    public TypefaceTextView refundTitleText;

    public TypefaceTextView refundAmountText;

    public TypefaceTextView deductBreakText;

    /**
     * 下拉图标
     */
    public ImageView moreIcon;

    /**
     * 是否展开
     */
    public boolean expanded = true;

    /**
     * 费用列表展开时的高度
     */
    public int collapsedHeight = 0;

    /**
     * 是否正在播放动画
     */
    public boolean animating;

    public PolymerizeOrderLayout(@NonNull Context context) {
        this(context, null);
    }

    public PolymerizeOrderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_polymerization_order_layout, this, true);

        moreIcon = findViewById(R.id.iv_more);
        orderNumberText = findViewById(R.id.tv_order_number);
        createTimeText = findViewById(R.id.tv_create_time);
        priceText = findViewById(R.id.tv_price);
        priceList = findViewById(R.id.llv_price_list);

        storeConsumeLayout = findViewById(R.id.rl_store_consume);
        refundLayout = findViewById(R.id.rl_refund_amount);
        storeConsumeText = findViewById(R.id.tv_store_consume);
        refundAmountText = findViewById(R.id.tv_refund_amount);
        deductBreakText = findViewById(R.id.tv_deduct_break);

        storeConsumeTitleText = findViewById(R.id.tv_store_consume_title);
        refundTitleText = findViewById(R.id.tv_refund_title);

        // The price row is the only view registered, so onClick acts on rl_price and otherwise
        // just passes the view to the tracking helper.
        findViewById(R.id.rl_price).setOnClickListener(this);

        // 设置adapter
        BillListAdapter billListAdapter = new BillListAdapter(billList);
        priceList.setAdapter(billListAdapter);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_price:
                // Reports the tap with two fixed event codes before the fee list is toggled.
                PayManager.getInstance().reportCustomButtonClick("zddzfy", "ckfymx");
                // 切换价格列表可见性
                togglePriceList();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void togglePriceList() {
        if (animating) {
            // 正在播放动画中，不允许重复操作
            return;
        }

        // The list is made visible first, so that a collapsed list, which is GONE, can be measured
        // and seen while its height grows from 0.
        priceList.setVisibility(View.VISIBLE);
        // Rotates the arrow to 360 when collapsing and to 180 when expanding. Because an absolute
        // rotation is set, repeated toggles alternate between those two angles.
        moreIcon.animate().rotation(expanded ? 360 : 180).start();

        final ViewGroup.LayoutParams layoutParams = priceList.getLayoutParams();
        // The height is measured again on every toggle, so a fee list that changed size is
        // animated to its current height.
        priceList.measure(View.MeasureSpec.makeMeasureSpec(priceList.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        collapsedHeight = priceList.getMeasuredHeight();

        // When expanded, the height runs from collapsedHeight to 0; when collapsed, it runs from 0
        // to collapsedHeight. For example, a measured height of 240 px while expanded animates 240
        // to 0, and the end listener then hides the list.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(expanded ? collapsedHeight : 0, expanded ? 0 : collapsedHeight);
        valueAnimator.addUpdateListener(animation -> PolymerizeOrderLayout.this.applyAnimatedHeight(layoutParams, animation));
        valueAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The state flips only at the end of the animation. A collapsed list goes GONE; an
                // expanded list gets WRAP_CONTENT back, so later changes to its content resize it
                // instead of leaving it at the last animated height.
                expanded = !expanded;
                if (!expanded) {
                    priceList.setVisibility(View.GONE);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    priceList.setLayoutParams(layoutParams);
                }
                animating = false;
            }
        });
        // Set just before start and cleared in onAnimationEnd, so taps in between return early
        // from togglePriceList.
        animating = true;
        valueAnimator.start();
    }

    /**
     * Called on every animation frame. It reuses the same LayoutParams object and assigns it
     * again, so the list is laid out at the new height.
     */
    private void applyAnimatedHeight(ViewGroup.LayoutParams layoutParams, ValueAnimator valueAnimator) {
        layoutParams.height = (int) valueAnimator.getAnimatedValue();
        priceList.setLayoutParams(layoutParams);
    }


    /**
     * data must not be null, because it is read without a check. Each text is replaced only when
     * the new value is non-empty, so an empty value keeps what was shown before.
     */
    public void setData(PolymerizeOrderBean data) {
        if (!TextUtils.isEmpty(data.getOrderNum())) {
            orderNumberText.setText(data.getOrderNum());
        }

        if (!TextUtils.isEmpty(data.getCreateTime())) {
            createTimeText.setText(data.getCreateTime());
        }

        if (!TextUtils.isEmpty(data.getPayAmount())) {
            // Prefixes the amount with the yuan sign; for example, "35.00" shows as "￥35.00".
            priceText.setText(String.format("￥%s", data.getPayAmount()));
        }

        List<BillBean> list = data.getOrderFeeList();
        // A null or empty fee list leaves the previous rows both in billList and on screen.
        if (null != list && list.size() > 0) {
            billList.clear();
            billList.addAll(list);
            priceList.updateViews();
        }

        // The store row is shown only when the store amount is non-empty; its title is then set
        // from getStorePayAmountTitle as given.
        if (!TextUtils.isEmpty(data.getStorePayAmount())) {
            storeConsumeLayout.setVisibility(VISIBLE);
            storeConsumeTitleText.setText(data.getStorePayAmountTitle());
            storeConsumeText.setText(data.getStorePayAmount());
        } else {
            storeConsumeLayout.setVisibility(GONE);
        }

        // The refund row appears when either the refund or the deduction amount is non-empty. A
        // missing refund amount shows as "￥0", so a deduction alone appears as "￥0" beside the
        // deduction text.
        if (!TextUtils.isEmpty(data.getRefundAmount()) || !TextUtils.isEmpty(data.getDeductBreakAmount())) {
            refundLayout.setVisibility(VISIBLE);
            refundTitleText.setText(data.getRefundAmountTitle());
            refundAmountText.setText(TextUtils.isEmpty(data.getRefundAmount()) ? "￥0" : data.getRefundAmount());
            deductBreakText.setText(data.getDeductBreakAmount());
        } else {
            refundLayout.setVisibility(GONE);
        }
    }
}
