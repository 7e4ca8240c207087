/*
 * Shows the parking-reward record for one order, read from the "orderid" intent extra, under a
 * header that collapses as the content scrolls. Every resume starts a pull-to-refresh, whose
 * listener asks the presenter to load that order, and refreshData fills the price, description,
 * buttons and reward list from the loaded entity. The scroll listener turns the scroll position
 * into a header progress that moves the background image and the medal view, and records which way
 * a drag was going. The touch listener then uses that direction to snap the header fully open or
 * fully closed when the finger lifts.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ParkingReword;
import com.jaldelin.dalvivo.entity.ParkingRewordItem;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.trip.adapter.ParkingRecordAdapter;
import com.jaldelin.dalvivo.module.solteria.activity.WholeParkingFreeActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.util.SpaceGrayItemDecoration;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import order.mvp.ParkingRewardContract;
import order.presenter.ParkingRecordPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routed under "parkingrecord"; callers supply the order id as the "orderid" extra.
 */
@Router("parkingrecord")
public class ParkingRecordActivity extends BaseActivity<ParkingRecordPresenter> implements ParkingRewardContract.ParkingRewardView, OnRefreshListener, ScreenAutoTracker {
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.complete_recyclerView)
    public RecyclerView mCompleteRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lin_no_data)
    public LinearLayout mLinNoData;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestScrollView;
    @BindView(R.id.lin_complete)
    public ShadowLayout mSlComplete;
    @BindView(R.id.medal_bg_view)
    public MedalBgView mMedalBgView;
    @BindView(R.id.lin_head)
    public RelativeLayout mLinHead;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.ib_back)
    public ImageView mIbBack;
    @BindView(R.id.tv_title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.tv_right)
    public TypefaceTextView mTvRight;
    @BindView(R.id.tv_parking_price)
    public TypefaceTextView mTvParkingPrice;
    @BindView(R.id.tv_describe)
    public TypefaceTextView mTvDescribe;
    @BindView(R.id.tv_pay)
    public TypefaceTextView mTvPay;
    @BindView(R.id.no_data_iv)
    public ImageView mNoDataIv;
    /**
     * Created empty in onBindData; refreshData swaps in each loaded list through replace.
     */
    public ParkingRecordAdapter adapter;
    /**
     * 0 means no snap is needed, 1 snaps to the collapsed position (maxScrollDistance -
     * minScrollDistance), and 2 snaps back to the top. The scroll listener writes it, ACTION_DOWN
     * clears it and settleScroll reads it.
     */
    public int scrollState = 0;
    /**
     * Replaced on every load; an empty value hides the right-hand title button and makes its click
     * do nothing.
     */
    public String h5Url;
    /**
     * May be null if the extra is absent; it is passed unchanged to every load and to the fee
     * page.
     */
    public String orderId;
    /**
     * Raw fee string from the entity, used for the price text and sent with both analytics
     * reports.
     */
    public String payParkingFee;
    //浮层的最大滚动距离
    public float maxScrollDistance;
    //浮层的最小滚动距离
    public float minScrollDistance;
    public float headerOffsetRange;
    //背景图的移动范围
    public float bgOffsetRange;
    //背景图的初始topMargin
    public int initialBgTopMargin;
    public float headerOffset;
    /**
     * Taken from the entity, or from LocationManager when the entity's value is empty; it is only
     * sent with analytics reports.
     */
    public String cityCode;
    /**
     * The pay click compares this with "07" and shows a toast instead of opening the fee page.
     */
    public String orderState;

    @Override
    public void initViews() {
        // onRefresh uses the presenter without a null check, so it must be set before the first
        // refresh runs.
        presenter = new ParkingRecordPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderid");
        // maxScrollDistance stays 0 until this listener first fires; it removes itself so the
        // value is computed only once.
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The collapse distance is five times the dimen_20_dip resource and does not
                // depend on llTop's measured size.
                maxScrollDistance = 5 * ResourceUtils.getDimension(R.dimen.dimen_20_dip);
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Records the background's starting top margin before updateHeaderOffset overwrites it.
        // The scroll listener restores this value when the header is fully expanded. The title
        // bar's height is how far the background moves up as the header collapses.
        mIvBg.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        bgOffsetRange = mLinHead.getHeight();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mIvBg.getLayoutParams();
                        initialBgTopMargin = params.topMargin;
                        mIvBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        // 手指抬起或取消时，根据滚动状态归位
        mNestScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new touch clears any pending snap, so only the drag that just ended
                        // decides the settle direction.
                        scrollState = 0;
                        break;
                    // A cancelled gesture snaps the same way as a lifted finger, so the header
                    // never stays half collapsed.
                    case MotionEvent.ACTION_CANCEL:
                        settleScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                        settleScroll();
                        break;
                }
                // Returning false leaves the event to the scroll view, so this listener only
                // observes the gesture.
                return false;
            }
        });
        mNestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // offScrollY falls as the content scrolls up. With max 300 and min 0: scrollY 0
                // gives 300 (expanded branch), scrollY 120 gives 180 (partial branch), and scrollY
                // 300 or more gives 0 or less (collapsed branch).
                float offScrollY =maxScrollDistance - scrollY;
                if(offScrollY > minScrollDistance && offScrollY < maxScrollDistance){
                    updateHeaderOffset(offScrollY);
                }else if(offScrollY >= maxScrollDistance){
                    // At the exact endpoint updateHeaderOffset is skipped, so this branch sets
                    // full progress and restores the margin captured after layout.
                    mMedalBgView.setPercent(1f);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mIvBg.getLayoutParams();
                    params.topMargin = initialBgTopMargin;
                    mIvBg.setLayoutParams(params);
                }else if(minScrollDistance >=offScrollY ){
                    // Collapsed: an opaque colour replaces the transparent background that
                    // updateHeaderOffset sets, and the medal progress drops to 0. The image margin
                    // keeps its last partial value.
                    int color = Color.argb(255, 60,70,76);
                    mLinHead.setBackgroundColor(color);
                    mMedalBgView.setPercent(0f);
                }
                // With max 300 and min 0, a move upward that ends at 200 sets 1 (finish
                // collapsing), a move downward that ends at 200 sets 2 (reopen), and a move that
                // ends beyond 300 sets 0.
                if (scrollY > oldScrollY) {
                    // 手指向上推，让header缩上去
                    if (scrollY > maxScrollDistance - minScrollDistance){
                        // 如果已经碰到顶了
                        scrollState = 0;
                    }else{
                        scrollState = 1;

                    }
                } else {
                    // 手势向下拉，让header降下来
                    if (scrollY < maxScrollDistance - minScrollDistance ) {
                        scrollState = 2;
                    } else {
                        scrollState = 0;
                    }
                }
            }
        });
    }

    /**
     * The smooth scroll started here fires the scroll listener again, which updates the header and
     * scrollState along the way.
     */
    public final void settleScroll() {
        // 无需归位时直接返回
        if (scrollState == 0) {
            return;
        }
        if (scrollState == 1) {
            // Both scrolls are posted, so they start after the current touch event has finished
            // its dispatch.
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    // At this position offScrollY equals minScrollDistance, which is the collapsed
                    // branch of the scroll listener.
                    mNestScrollView.smoothScrollTo(0, (int) (maxScrollDistance- minScrollDistance));
                }
            });
        } else {
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mNestScrollView.smoothScrollTo(0,  0);
                }
            });
        }
    }
    /**
     * 根据滚动距离更新Header的偏移量
     * @param offset 当前要设置的偏移量
     */
    public final void updateHeaderOffset(float offset) {

        //计算当前进度，0.0-1.0
        float progress = (offset-minScrollDistance) / (maxScrollDistance -minScrollDistance);


        //更新勋章背景的动画进度
        mMedalBgView.setPercent(progress);

        //计算背景图的偏移量
        float offsetY = bgOffsetRange * (1 - progress);

        //调整ImageView的位置（向上移动时使用负的Y值）
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();

        //注意这里的顺序：先修改偏移量，再应用参数
        params.topMargin = initialBgTopMargin - (int)offsetY;
        // setLayoutParams applies the changed margin to the view. For example, with min 0, max 300
        // and offset 180, progress is 0.6 and the margin becomes initialBgTopMargin - bgOffsetRange * 0.4.
        mIvBg.setLayoutParams(params);

        //头部背景设为透明
        mLinHead.setBackground(new ColorDrawable(0));
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, mIvBg);
    }

    @Override
    public void complete() {
        // Ends the refresh indicator; refreshData does not stop it.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {

        return PageNameApi.getPageName("zz_tcfxq_tcjl");
    }

    @Override
    public void hideEmptyView() {
        // Each view changes only if it is not already in the target state. This method also
        // reveals the refresh and scroll views, which showEmptyView leaves as they are.
        if (mLinNoData.getVisibility() != View.GONE) {
            mLinNoData.setVisibility(View.GONE);
        }
        if (mRefreshLayout.getVisibility() != View.VISIBLE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (mNestScrollView.getVisibility() != View.VISIBLE) {
            mNestScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindData() {
        super.onBindData();
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled; the whole record comes from one load, with no paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        // With nested scrolling off, the list scrolls as part of the NestedScrollView, whose
        // listener drives the header.
        mCompleteRecyclerView.setNestedScrollingEnabled(false);
        adapter = new ParkingRecordAdapter(null);
        mCompleteRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCompleteRecyclerView.addItemDecoration(new SpaceGrayItemDecoration(this));
        mCompleteRecyclerView.setAdapter(adapter);
        // Starts at the top so the header opens fully expanded.
        mNestScrollView.post(new Runnable() {
            @Override
            public void run() {
                mNestScrollView.smoothScrollTo(0, 0);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh, whether pulled by the user or started by autoRefresh, reloads the same
        // order id.
        presenter.loadParkingReward(orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the foreground, including the first start and returns from the
        // pages opened below.
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.ib_back, R.id.tv_pay, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_right:
                // Each button is gated by ThrottleGuard under its own view id.
                if (ThrottleGuard.shouldTrigger(R.id.tv_right)) {
                    if(TextUtils.isEmpty(h5Url)){
                        return;
                    }
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", h5Url);
                    startActivity(intent);
                }
                break;
            case R.id.tv_pay:
                if (ThrottleGuard.shouldTrigger(R.id.tv_pay)) {
                    // The state check comes before the analytics call, so a blocked click is not
                    // reported.
                    if(TextUtils.equals(orderState,"07")){
                        showToast(getString(R.string.order_un_renting));
                        return;
                    }
                    RentalEventReporter.getInstance().reportParkingRecordOpenClick(cityCode, payParkingFee);
                    Intent intent = new Intent(this, WholeParkingFreeActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData(ParkingReword entity) {
        // A null entity leaves the screen and all cached fields as they were.
        if(entity == null){
            return;
        }
        orderState = entity.getOrderState();
        if(TextUtils.isEmpty(entity.getCityCode())){
            cityCode =  LocationManager.getInstance().getCityCode();
        }else{
            cityCode = entity.getCityCode();
        }
        llTop.setVisibility(View.VISIBLE);
        // The format string receives the fee plus a trailing space. If the fee is empty, the price
        // text keeps its earlier value.
        String parkingPrice = ResourceUtils.getString(R.string.str_RMB1);
        payParkingFee = entity.getPayParkingFee();
        if(!TextUtils.isEmpty(payParkingFee)){
            String price = entity.getPayParkingFee() + " ";
            mTvParkingPrice.setText(String.format(parkingPrice, price));
        }
        // Only switch value 1 shows the pay button and description; any other value hides both.
        if(entity.getParkingFeeSwitch() == 1){
            mTvPay.setVisibility(View.VISIBLE);
            mTvDescribe.setVisibility(View.VISIBLE);
            mTvDescribe.setText(entity.getDesc());
        }else{
            mTvPay.setVisibility(View.GONE);
            mTvDescribe.setVisibility(View.GONE);
        }
        h5Url = entity.getH5Url();
        if(TextUtils.isEmpty(h5Url)){
            mTvRight.setVisibility(View.GONE);

        }else{
            mTvRight.setVisibility(View.VISIBLE);

        }
        List<ParkingRewordItem> recItemList = entity.getRewordList();
        // A null or empty list hides the section but leaves the adapter's previous rows in place.
        if(null != recItemList && recItemList.size() > 0){
            mSlComplete.setVisibility(View.VISIBLE);
            adapter.replace(recItemList);
            // Scrolls back to the top after the rows are replaced, so the header reopens.
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mNestScrollView.smoothScrollTo(0, 0);
                }
            });

            mRefreshLayout.setVisibility(View.VISIBLE);
        }else{
            mSlComplete.setVisibility(View.GONE);

        }
        // Reported on every non-null load, even when there are no reward rows.
        RentalEventReporter.getInstance().reportParkingRecordShow(cityCode, payParkingFee, entity.getParkingFeeSwitch());
    }

    @Override
    public void showEmptyView() {
        // Only the no-data layout is made visible; the refresh and scroll views keep their current
        // visibility.
        if (mLinNoData.getVisibility() != View.VISIBLE) {
            mLinNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_parking_record;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }
}
