/*
 * Shows the user's trip list: a collapsing header with usage totals and a medal view above two
 * lists, one for trips still in progress and one for finished trips, and opens the right screen
 * for a tapped trip based on its order source and state. OrderListPresenter loads the data and
 * reports back through refreshData, loadMoreData, setRefreshState, complete, onTotalResult and the
 * delete callbacks. refreshData sorts a first page into the two adapters with isStateless and
 * isUnderWay. loadMoreData appends only finished trips, and onLoadMore pages from the last
 * finished item's id and time. The header sizes maxOffset, originTopMargin and floorHeigh are
 * captured once by global layout listeners in initData2 and then read by the scroll listener,
 * updateHeaderByScroll and scrollForState, so scroll effects that run before the first layout see
 * zero values. onResume starts an auto refresh, so the list reloads every time the screen comes
 * back to the foreground.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyOrderInfoVo;
import com.jaldelin.dalvivo.entity.MyOrderTotalInfo;
import com.jaldelin.dalvivo.model.trip.bean.TripBean;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.homeDelivery.waitCar.WaitCarActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.timeadvance.activity.TimeAdvanceActivity;
import com.jaldelin.dalvivo.module.trip.adapter.MyTripAdapter;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.solteria.activity.WaitAcceptActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WaitAcceptNoPeopleActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeParkingFreeActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaBillNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaHandoverActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaIngActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaTripDetailsActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.ArrayList;
import java.util.List;

import order.mvp.TripListContract;

import order.presenter.OrderListPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.RentalEventReporter;

import app.certification2.ReportEvents;

/**
 * 我的行程(页面)
 */
@Router("orders")
public class MyTripActivity extends BaseActivity<OrderListPresenter> implements TripListContract.TripListView, OnRefreshLoadMoreListener, ScreenAutoTracker {
    /**
     * Holds the trips for which isUnderWay is true; only refreshData fills it, and paging never
     * appends to it.
     */
    public MyTripAdapter unCompleteAdapter;
    /**
     * Holds the finished trips; refreshData replaces its contents, loadMoreData appends to it, and
     * its last item gives onLoadMore the paging cursor. Long-press deletion is wired only on this
     * list.
     */
    public MyTripAdapter completeAdapter;
    /**
     * Latest delayed runnable posted by setRefreshState; each call overwrites it, and onDestroy
     * removes only the one held here from the main-thread queue.
     */
    public Runnable refreshRunnable;
    /**
     * Written by setRefreshState and read both by the delayed runnable and by onLoadMore; while
     * true, onLoadMore ends the load animation without requesting a page.
     */
    public boolean noMoreData;
    // 最开始时，顶部整体区域的图片、勋章、圆角背景 Y上平移的量
    public float maxOffset, moveMinNum;
    public float headNum;
    public float lastScrollY;
    public int originTopMargin; // 最开始时头部背景图的上边距
    /**
     * Set by the scroll listener from scroll direction and position, reset to 0 on ACTION_DOWN,
     * and read by scrollForState on release to pick where to snap.
     */
    public int scrollState = 0; // 滚动的状态：0：不动，1：正在向上移动，2：正在向下移动
    public Bitmap bgBitmap;
    /**
     * Carries the local "action.close_draw" broadcast sent before several navigations in
     * navigateToOrder; a new Intent is built for each send.
     */
    public Intent closeDrawIntent;

    /**
     * Header background image; updateHeaderByScroll shifts its topMargin, and scrolling back to
     * the top restores originTopMargin.
     */
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestScrollView;
    /**
     * Takes a percent from the scroll handling: 1 when fully expanded, 0 when fully collapsed, and
     * in between while collapsing.
     */
    @BindView(R.id.medal_bg_view)
    public MedalBgView mMedalBgView;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    /**
     * Title bar; its height becomes floorHeigh, its background turns solid when fully collapsed
     * and transparent while collapsing.
     */
    @BindView(R.id.lin_head)
    public View mLinHead;
    @BindView(R.id.tv_count_use)
    public TextView mTvCountUse;
    @BindView(R.id.tv_count_time)
    public TextView mTvCountTime;
    @BindView(R.id.tv_count_mile)
    public TextView mTvCountMile;
    /**
     * Spacer sized to the status bar height in initData2, so content starts below the translucent
     * status bar set in setStatusBar.
     */
    @BindView(R.id.line_place_holder_status)
    public View placeStatus;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.un_complete_recyclerView)
    public RecyclerView mUnCompleteRecyclerView;
    @BindView(R.id.lin_no_complete)
    public ShadowLayout mSlNoComplete;
    @BindView(R.id.complete_recyclerView)
    public RecyclerView mCompleteRecyclerView;
    @BindView(R.id.lin_complete)
    public ShadowLayout mSlComplete;
    @BindView(R.id.lin_no_data)
    public LinearLayout mLinNoData;
    /**
     * Given to the delete dialog as its top view, and hidden again through hideDialogLayer when
     * that dialog is dismissed.
     */
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    /**
     * Shown only together with the empty view; clicking it opens HomeActivity.
     */
    @BindView(R.id.tv_use_car)
    public TypefaceTextView tv_use_car;


    @Override
    public void initViews() {
        // The presenter must exist before onRefresh, onLoadMore or the delete dialog run, because
        // they call it directly.
        presenter = new OrderListPresenter(this);
    }


    @Override
    public void initData2(Bundle savedInstanceState) {

        // Posts the resize through the view with a 50 ms delay so it runs on the main thread after
        // the current layout work; height is changed through the existing LayoutParams object.
        placeStatus.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = placeStatus.getLayoutParams();
                params.height = StatusBarUtil.getStatusBarHeight(MyTripActivity.this);
                placeStatus.setLayoutParams(params);
            }
        }, 50);

        // 最开始时，顶部整体区域的图片、勋章、圆角背景 Y上平移的量
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For example, if dimen_20_dip resolves to 20 px, maxOffset is 100 px. Removing
                // the listener right away makes this a one-time capture, so later layouts do not
                // overwrite it.
                maxOffset = 5 * ResourceUtils.getDimension(R.dimen.dimen_20_dip);
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //赋值最开始时头部背景图的上边距
        mIvBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Must read topMargin before any scroll changes it, because updateHeaderByScroll
                // and the top-of-scroll reset both work from this starting value.
                RelativeLayout.LayoutParams bgImageParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
                originTopMargin = bgImageParams.topMargin;
                // 标题栏高度即头部收起时背景图上移的距离
                floorHeigh = mLinHead.getHeight();
                // One-time capture; if left registered, a later layout pass would re-read a margin
                // that scrolling has already shifted.
                mIvBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 按下时重置滚动状态，抬起或取消时按滚动状态回弹
        mNestScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.e("========event=======" + event.toString());
                // Returns false for every event, so the NestedScrollView still handles the touch
                // itself; this listener only watches the gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollState = 0;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // On release, snaps the scroll in the direction the scroll listener last
                        // recorded; cancel is treated the same as lifting the finger.
                        scrollForState();
                        break;
                }
                return false;
            }
        });
        // Drives the collapsing header from the scroll position. With maxOffset 100 and moveMinNum
        // 0, scrollY 0 gives num 100 (full header), scrollY 30 gives num 70 (middle band), and
        // scrollY 100 or more gives num 0 or less (fully collapsed).
        mNestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // num measures how much header room is left: it falls by one for each pixel
                // scrolled down.
                float num = maxOffset - (float) scrollY;
                float bgAlpha = 1;
                LogUtil.e("====scrollX====" + scrollX + "==scrollY==" + scrollY + "==oldScrollX==" + oldScrollX + "==oldScrollY==" + oldScrollY + "==v==" + num);
                float scale = 0.8f;
                float bgScale = 1;
                // The middle band is strict on both ends, so exactly maxOffset and exactly
                // moveMinNum go to the full and collapsed branches.
                if (moveMinNum < num && num < maxOffset) {
                    updateHeaderByScroll(num);
                    // Fade and shrink run only while scrollY is under 200. bgAlpha = max(0, 1 -
                    // scrollY/50), so scrollY 20 gives alpha 0.6 and scale 0.2 × 0.6 + 0.8 = 0.92;
                    // from scrollY 50 on, alpha is 0 and scale is 0.8. bgScale is 1, so it does
                    // not change the product.
                    if (scrollY < 200) {
                        //alpha变化效果
                        bgAlpha = Math.max(0f, 1 - scrollY / 50f);
                        llTop.setAlpha(bgAlpha * 1);
                        //缩放效果
                        llTop.setScaleX((0.2f * bgAlpha + scale) * bgScale);
                        llTop.setScaleY((0.2f * bgAlpha + scale) * bgScale);
                    }
                } else if (num >= maxOffset) {
                    mMedalBgView.setPercent(1);
                    RelativeLayout.LayoutParams bgImageParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
                    bgImageParams.topMargin = originTopMargin;
                    mIvBg.setLayoutParams(bgImageParams);
                    llTop.setAlpha(bgAlpha);
                    llTop.setScaleX(1);
                    llTop.setScaleY(1);
                    //整体变为大背景
                } else if (moveMinNum >= num) {
                    llTop.setAlpha(0);
                    llTop.setScaleX(scale);
                    llTop.setScaleY(scale);
                    int red = 60;
                    int green = 70;
                    int blue = 76;
                    int alpha = 255;
                    int color = Color.argb(alpha, red, green, blue);
                    mLinHead.setBackgroundColor(color);

                    mMedalBgView.setPercent(0);
                    //整体变为小背景
                }
                // Records which way to snap. The threshold is maxOffset - moveMinNum. With
                // maxOffset 100, moving from 30 to 40 sets 1, so release snaps to 100. Moving from
                // 40 to 30 sets 2, so release snaps to 0. At 120, either direction sets 0, so
                // there is no snap. An unchanged scrollY takes the downward branch.
                if (scrollY > oldScrollY) {
                    // 上移
                    if (scrollY > (maxOffset - moveMinNum)) {
                        scrollState = 0;
                    } else {
                        scrollState = 1;
                    }
                } else {
                    // 下移
                    if (scrollY < (maxOffset - moveMinNum)) {
                        scrollState = 2;
                    } else {
                        scrollState = 0;
                    }
                }

            }
        });


    }

    /**
     * Snaps the header to one of its two resting positions after the finger lifts: state 1 scrolls
     * to maxOffset - moveMinNum (collapsed), state 2 scrolls to 0 (expanded), and state 0 leaves
     * the scroll where it is.
     */
    public final void scrollForState() {
        if (scrollState == 0) {
            return;
        }
        // Each smooth scroll is posted to the view's queue, so it starts after the current touch
        // event has been handled.
        if (scrollState == 1) {
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mNestScrollView.smoothScrollTo(0, (int) (maxOffset - moveMinNum));
                }
            });

        } else {
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到顶部
                    mNestScrollView.smoothScrollTo(0, 0);
                }
            });
        }

    }

    /**
     * Chooses the screen for a tapped trip. The order source is checked in this order: "8", then
     * "9"/"10", then "1", then "3", then all others. For the others, a delivery check comes first,
     * then the source "6" table, then a general table. A null bean does nothing, each path starts
     * at most one activity, and some states, such as "08" or states missing from a table, start
     * none.
     */
    public final void navigateToOrder(TripBean mTripBean) {
        if (mTripBean != null) {
            // Becomes true only when isUnattend is 1, and it changes routing only for source "1".
            boolean showVipOrdersInfo = false;
            // Shared intent that most branches fill with setClass and extras before starting it.
            Intent intent = new Intent();
            // Source "8" opens the combined order details with TYPE 1 and returns before any state
            // check.
            if (TextUtils.equals("8", mTripBean.getOrderSource())) {
                Intent intent1 = new Intent(this, PolymerizeOrderDetailsActivity.class);
                intent1.putExtra("orderId", mTripBean.getOrderId());
                intent1.putExtra("TYPE", 1);
                startActivity(intent1);
                return;
            } else if (TextUtils.equals("9", mTripBean.getOrderSource()) || TextUtils.equals("10", mTripBean.getOrderSource())) {
                if (!TextUtils.isEmpty(mTripBean.getOrderUrl())) {
                    intent.setClass(this, WebActivity.class);
                    String url = mTripBean.getOrderUrl();
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                return;
            }
            int isUnattend = mTripBean.getIsUnattend();
            if (isUnattend == 1) {
                showVipOrdersInfo = true;
            }
            // For source "1", unattended orders in states "11" to "14" go straight to
            // WaitAcceptNoPeopleActivity and return; all other source "1" trips fall through to
            // the general switch below.
            if (TextUtils.equals("1", mTripBean.getOrderSource())) {
                if (showVipOrdersInfo) {//vip
                    switch (mTripBean.getState()) {
                        case "11":
                        case "12":
                        case "13":
                        case "14": {
                            Intent intent1 = new Intent(this, WaitAcceptNoPeopleActivity.class);
                            intent1.putExtra("orderId", mTripBean.getOrderId());
                            startActivity(intent1);
                            overridePendingTransition(R.anim.slide_bottom_activity_in, R.anim.fade_out_300);
                            return;
                        }
                        default:
                            break;
                    }
                }
                // The state must not be null here, because a switch on a null String throws
                // NullPointerException.
                switch (mTripBean.getState()) {
                    case "00":
                        SolteRiaConfirmNewActivity.startCompat(getContext(), mTripBean.getOrderId());
                        overridePendingTransition(R.anim.slide_bottom_activity_in, R.anim.fade_out_300);
                        break;
                    // States "02" and "07" are checked in priority order: a pending continued rent
                    // first, then a return-car handover with a URL, then a change-car handover
                    // with a URL, and otherwise the in-progress screen. For example,
                    // returnReceiptState 1 with an empty URL skips to the change-car check.
                    case "02":
                    case "07": {
                        int returnReceiptState = mTripBean.getReturnReceiptState();
                        String returnCarUrl = mTripBean.getReturnReceiptUrl();
                        int changeReceiptState = mTripBean.getChangeReceiptState();
                        String changeCarUrl = mTripBean.getChangeReceiptUrl();
                        String rerentZzState = mTripBean.getRerentZzState();
                        int reRentId = mTripBean.getReRentId();
                        // A continued rent counts as pending when its state is "01" or "03"; the
                        // bill screen then gets the continuation id and flag.
                        boolean jumpStatus = TextUtils.equals("03", rerentZzState) || TextUtils.equals("01", rerentZzState);
                        if (jumpStatus) {
                            Intent intent1 = new Intent(this, SolteRiaBillNewActivity.class);
                            intent1.putExtra("orderId", mTripBean.getOrderId());
                            intent1.putExtra("continue_rent_id", reRentId);
                            intent1.putExtra(Constants.WHOLE_RENT_CONTINUE, true);
                            intent1.putExtra("frompageid", "MyTripActivity");
                            startActivity(intent1);
                        } else if (returnReceiptState == 1 && !TextUtils.isEmpty(returnCarUrl)) {
                            Intent intent1 = new Intent(this, SolteRiaHandoverActivity.class);
                            intent1.putExtra("handOverUrl", returnCarUrl);
                            intent1.putExtra("orderId", mTripBean.getOrderId());
                            startActivity(intent1);
                        } else if (changeReceiptState == 1 && !TextUtils.isEmpty(changeCarUrl)) {
                            Intent intent1 = new Intent(this, SolteRiaHandoverActivity.class);
                            intent1.putExtra("handOverUrl", changeCarUrl);
                            intent1.putExtra("orderId", mTripBean.getOrderId());
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(this, SolteRiaIngActivity.class);
                            intent1.putExtra("orderId", mTripBean.getOrderId());
                            startActivity(intent1);
                            overridePendingTransition(R.anim.slide_bottom_activity_in, R.anim.fade_out_300);
                        }
                        break;
                    }
                    // Finished-looking states report an analytics event pair before opening the
                    // trip details.
                    case "03":
                    case "41":
                    case "42": {
                        ReportEvents.reportEventPair3(127, 12701);
                        Intent intent1 = new Intent(this, SolteRiaTripDetailsActivity.class);
                        intent1.putExtra("orderId", mTripBean.getOrderId());
                        startActivity(intent1);
                        break;
                    }
                    // Opens the waiting screen only when the face check is not "1" and the order
                    // is not unattended; otherwise it opens the bill.
                    case "05":
                    case "06": {
                        if (!TextUtils.equals(mTripBean.getFaceIsThrough(), "1") && !showVipOrdersInfo) {
                            Intent intent1 = new Intent(this, WaitAcceptActivity.class);
                            intent1.putExtra("orderId", mTripBean.getOrderId());
                            startActivity(intent1);
                            overridePendingTransition(R.anim.slide_bottom_activity_in, R.anim.fade_out_300);

                        } else {
                            Intent intent1 = new Intent(this, SolteRiaBillNewActivity.class);
                            intent1.putExtra("orderId", mTripBean.getOrderId());
                            startActivity(intent1);
                            overridePendingTransition(R.anim.slide_bottom_activity_in, R.anim.fade_out_300);
                        }
                        break;
                    }
                    // Only attended orders reach here, because unattended ones in state "11"
                    // returned above.
                    case "11": {
                        Intent intent1 = new Intent(this, WaitAcceptActivity.class);
                        intent1.putExtra("orderId", mTripBean.getOrderId());
                        startActivity(intent1);
                        overridePendingTransition(R.anim.slide_bottom_activity_in, R.anim.fade_out_300);
                        break;
                    }
                    // Like "11", only attended orders reach this; a change-car handover with a URL
                    // wins over the waiting screen.
                    case "12": {
                        mTripBean.getTakeReceiptState();
                        mTripBean.getTakeReceiptUrl();
                        int changeReceiptState = mTripBean.getChangeReceiptState();
                        String changeCarUrl = mTripBean.getChangeReceiptUrl();
                        if (changeReceiptState == 1 && !TextUtils.isEmpty(changeCarUrl)) {
                            Intent intent1 = new Intent(this, SolteRiaHandoverActivity.class);
                            intent1.putExtra("handOverUrl", changeCarUrl);
                            intent1.putExtra("orderId", mTripBean.getOrderId());
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(this, WaitAcceptActivity.class);
                            intent1.putExtra("orderId", mTripBean.getOrderId());
                            startActivity(intent1);
                            overridePendingTransition(R.anim.slide_bottom_activity_in, R.anim.fade_out_300);
                        }
                        break;
                    }
                    // This target gets the id under "orderid" in lower case, not "orderId" as the
                    // other source "1" branches use, so keep each key matched to its screen.
                    case "70":
                    case "71":
                        startActivity(new Intent(MyTripActivity.this, WholeParkingFreeActivity.class)
                                .putExtra("orderid", mTripBean.getOrderId())
                                .putExtra("type", 1));
                        break;
                    default:
                        break;
                }
            } else if (TextUtils.equals("3", mTripBean.getOrderSource())) {
                if (TextUtils.equals(mTripBean.getState(), "60")) {
                    intent.setClass(this, MyTripDetailActivity.class);
                    intent.putExtra("orderid", mTripBean.getOrderId());
                    intent.putExtra("orderid_trip_time", mTripBean.getCreateTime());
                    intent.putExtra("orderSource", mTripBean.getOrderSource());
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(mTripBean.getOrderUrl())) {
                    intent.setClass(this, WebActivity.class);
                    intent.putExtra("url", mTripBean.getOrderUrl());
                    startActivity(intent);
                }
                return;
            } else {
                // Every source not handled above reaches this block; only source "6" is flagged as
                // the new daily rent.
                boolean isDailyRentNew = TextUtils.equals("6", mTripBean.getOrderSource());
                // All four conditions must hold: a delivery id, a state other than "01" or "03",
                // and a delivery state other than -1. Because this runs before the source "6"
                // table, it applies to daily-rent orders too.
                if (!TextUtils.isEmpty(mTripBean.getDeliveryId()) && !TextUtils.equals(mTripBean.getState(), "01") && !TextUtils.equals(mTripBean.getState(), "03") && mTripBean.getDeliveryState() != -1) { // 配送中的订单，进入等车页面
                    Intent infoIntent = new Intent(this, WaitCarActivity.class);
                    infoIntent.putExtra("orderid", mTripBean.getOrderId());
                    startActivity(infoIntent);
                    return;
                }
                // Daily-rent table; it ends with a return, so source "6" never reaches the general
                // table below.
                if (isDailyRentNew) {
                    switch (mTripBean.getState()) {
                        case "1":
                        case "2":
                        case "3":
                            intent.setClass(this, DailyRentDeliveryActivity.class);
                            // For states "1" to "3", this table passes the daily appointment id,
                            // while the general table passes the order id under the same key.
                            intent.putExtra("appointmentId", mTripBean.getDailyAppointmentId());
                            startActivity(intent);
                            break;
                        case "5":
                            intent.setClass(this, LanlaViaActivity.class);
                            intent.putExtra("orderid", mTripBean.getOrderId());
                            intent.putExtra("is_daily_rent", true);
                            intent.putExtra("order_type", 1);
                            startActivity(intent);
                            break;
                        case "01":
                            intent.setClass(this, DailyRentPreBillActivity.class);
                            intent.putExtra("orderid", mTripBean.getOrderId());
                            startActivity(intent);
                            break;
                        // Door state 0 opens LanlaViaActivity. Otherwise, a pending continued rent
                        // opens the pre-bill with type 0 for "01" and 1 for "03", and anything
                        // else opens the in-use screen.
                        case "02":
                            if (mTripBean.getDoorState() == 0) {
                                intent.setClass(this, LanlaViaActivity.class);
                            } else {
                                // Replaces the shared intent with a new one, so the extras added
                                // after the if/else go onto whichever intent was chosen.
                                if (TextUtils.equals(mTripBean.rerentState, "01") || TextUtils.equals(mTripBean.rerentState, "03")) {
                                    //进待支付账单
                                    intent = new Intent(this, DailyRentPreBillActivity.class);
                                    intent.putExtra("type", TextUtils.equals(mTripBean.rerentState, "01") ? 0 : 1);
                                    intent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, true);
                                } else {
                                    intent.setClass(this, UsingCarActivityNew.class);
                                }
                            }
                            // These two extras are added for all three outcomes of state "02".
                            intent.putExtra("order_type", 1);
                            intent.putExtra("orderid", mTripBean.getOrderId());
                            startActivity(intent);
                            break;
                        case "03":
                            intent.setClass(this, DailyRentPreBillActivity.class);
                            intent.putExtra("orderid", mTripBean.getOrderId());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            break;
                        // States "70", "71" and "72" all open the end-of-rent bill for a returned
                        // car, with no type extra for "70", type 1 for "71" and type 2 for "72".
                        case "70":
                            intent.setClass(this, DailyEndRentBillActivity.class);
                            intent.putExtra("orderid", mTripBean.getOrderId());
                            intent.putExtra("daily_rent_return_car", true);
                            startActivity(intent);
                            break;
                        case "71":
                            intent.setClass(this, DailyEndRentBillActivity.class);
                            intent.putExtra("orderid", mTripBean.getOrderId());
                            intent.putExtra("type", 1);
                            intent.putExtra("daily_rent_return_car", true);
                            startActivity(intent);
                            break;
                        case "72":
                            intent.setClass(this, DailyEndRentBillActivity.class);
                            intent.putExtra("orderid", mTripBean.getOrderId());
                            intent.putExtra("type", 2);
                            intent.putExtra("daily_rent_return_car", true);
                            startActivity(intent);
                            break;
                        // Any other daily-rent state opens the native detail marked as a new daily
                        // rent.
                        default:
                            intent.setClass(this, MyTripDetailActivity.class);
                            intent.putExtra("orderid", mTripBean.getOrderId());
                            intent.putExtra("orderid_trip_time", mTripBean.getCreateTime());
                            intent.putExtra("orderSource", mTripBean.getOrderSource());
                            intent.putExtra("is_DailyRentNew", true);
                            startActivity(intent);
                            break;
                    }
                    return;
                }
                // General table for sources other than 1, 3, 6, 8, 9 and 10.
                switch (mTripBean.getState()) {
                    case "1":
                    case "2":
                    case "3":
                        intent.setClass(this, DailyRentDeliveryActivity.class);
                        intent.putExtra("appointmentId", mTripBean.getOrderId());
                        // isDailyRentNew is false on this path, because source "6" returned
                        // earlier.
                        intent.putExtra("is_DailyRentNew", isDailyRentNew);
                        startActivity(intent);
                        break;
                    // The states that hand over to a car or bill screen send the local
                    // "action.close_draw" broadcast before starting it.
                    case "5":
                        closeDrawIntent = new Intent();
                        closeDrawIntent.setAction("action.close_draw");
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(closeDrawIntent);
                        intent.setClass(this, LanlaViaActivity.class);
                        intent.putExtra("orderid", mTripBean.getOrderId());
                        intent.putExtra("is_daily_rent", true);
                        startActivity(intent);
                        break;
                    case "01":
                        closeDrawIntent = new Intent();
                        closeDrawIntent.setAction("action.close_draw");
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(closeDrawIntent);
                        intent.setClass(this, LanlaViaActivity.class);
                        intent.putExtra("fromPagerId", "024");
                        intent.putExtra("orderid", mTripBean.getOrderId());
                        startActivity(intent);
                        break;
                    case "02":
                        closeDrawIntent = new Intent();
                        closeDrawIntent.setAction("action.close_draw");
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(closeDrawIntent);
                        if (mTripBean.getDoorState() == 0) {
                            intent.setClass(this, LanlaViaActivity.class);
                            intent.putExtra("fromPagerId", "024");
                            intent.putExtra("orderid", mTripBean.getOrderId());
                        } else {
                            intent.setClass(this, UsingCarActivityNew.class);
                            intent.putExtra("orderid", mTripBean.getOrderId());
                        }
                        startActivity(intent);
                        break;
                    // States "05" and "10" open the bill with type 1, and state "12" opens it with
                    // type 0; both come from page id "024".
                    case "05":
                    case "10":
                        closeDrawIntent = new Intent();
                        closeDrawIntent.setAction("action.close_draw");
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(closeDrawIntent);
                        intent.setClass(this, BillActivity.class);
                        intent.putExtra("orderid", mTripBean.getOrderId());
                        intent.putExtra("type", 1);
                        intent.putExtra("fromPagerId", "024");
                        startActivity(intent);
                        break;
                    // State "08" opens nothing.
                    case "08":
                        break;
                    case "12":
                        closeDrawIntent = new Intent();
                        closeDrawIntent.setAction("action.close_draw");
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(closeDrawIntent);
                        intent.setClass(this, BillActivity.class);
                        intent.putExtra("orderid", mTripBean.getOrderId());
                        intent.putExtra("type", 0);
                        intent.putExtra("fromPagerId", "024");
                        startActivity(intent);
                        break;
                    // Opens the time-advance screen with only the order id set; the other numeric
                    // arguments are -1, and the last one is 0.
                    case "13":
                    case "14":
                        TimeAdvanceActivity.instance(this, mTripBean.getOrderId(), -1, -1, -1, -1, 0);
                        break;
                    // Unknown states fall back to the native trip detail, keyed by order id,
                    // creation time and source.
                    default:
                        intent.setClass(this, MyTripDetailActivity.class);
                        intent.putExtra("orderid", mTripBean.getOrderId());
                        intent.putExtra("orderid_trip_time", mTripBean.getCreateTime());
                        intent.putExtra("orderSource", mTripBean.getOrderSource());
                        startActivity(intent);
                        break;
                }
            }
        }

    }


    @Override
    public void onBindData() {
        // Sets up listeners and both adapters; the adapters start with null data until refreshData
        // fills them.
        super.onBindData();
        ReportEvents.reportTripListDot();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        //未完成订单
        mUnCompleteRecyclerView.setNestedScrollingEnabled(false);

        // Nested scrolling is turned off on both lists so they lay out in full inside the
        // NestedScrollView, leaving that outer view to do all the scrolling the header effects
        // watch. Taps in both lists go through navigateToOrder.
        unCompleteAdapter = new MyTripAdapter(null) {
            @Override
            public void onItemClick(int position, TripBean mTripBean) {
                navigateToOrder(mTripBean);
            }
        };
        mUnCompleteRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mUnCompleteRecyclerView.setAdapter(unCompleteAdapter);

        //已完成订单
        mCompleteRecyclerView.setNestedScrollingEnabled(false);

        // Long-pressing a finished trip opens a delete confirmation; nothing happens for a null
        // item.
        completeAdapter = new MyTripAdapter(null) {
            @Override
            public void onItemClick(int position, TripBean mTripBean) {
                navigateToOrder(mTripBean);
            }

            @Override
            public void onItemLongClick(int position, final TripBean mTripBean) {
                if (mTripBean != null) {
                    // The dialog uses mDialogLayer as its top view and hides it again when
                    // dismissed; it cannot be closed by touching outside it.
                    new DarkDialog.Builder(MyTripActivity.this)
                            .setTitleVisible(true)
                            .setTitle(MyTripActivity.this.getString(R.string.confirm_delete_order))
                            .setMessage(MyTripActivity.this.getString(R.string.delete))
                            .setContent(MyTripActivity.this.getString(R.string.confirm_delete_order_content))
                            .setCancelVisible(true)
                            .setCancelText(MyTripActivity.this.getString(R.string.cancel))
                            .setCanceledOnTouchOutside2(false)
                            .setTopView(mDialogLayer)
                            .setDismissListener(dialog1 -> hideDialogLayer(dialog1))
                            .setConfirmListener(darkDialog -> {
                                // Dismisses first, then asks the presenter to delete by id and
                                // source; the outcome comes back through showDeleteSuccess or
                                // showDeleteError.
                                darkDialog.dismiss();
                                MyTripActivity.this.presenter.deleteTrip(mTripBean.getOrderId(), mTripBean.getOrderSource());
                            })
                            .setCancelListener(Dialog::dismiss)
                            .build()
                            .show();
                }
            }

            // Ignores the dialog argument and just hides the layer the dialog used.
            private void hideDialogLayer(DialogInterface dialog) {
                mDialogLayer.setVisibility(View.GONE);
            }
        };
        mCompleteRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCompleteRecyclerView.setAdapter(completeAdapter);

        // Posted so the scroll to the top runs after the views are attached, leaving the header
        // expanded when the screen opens.
        mNestScrollView.post(new Runnable() {
            @Override
            public void run() {
                mNestScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Back closes this screen; the right button opens the invoice web page; the use-car button
     * opens HomeActivity without finishing this screen.
     */
    @OnClick({R.id.ib_back, R.id.tv_right, R.id.tv_use_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", getResources().getString(R.string.invoice_text));
                intent.putExtra("url", Constants.H5.INVOICE);
                startActivity(intent);
                break;
            case R.id.tv_use_car:
                startActivity(new Intent(MyTripActivity.this, HomeActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Applies the no-more-data flag 500 ms later. The runnable reads the field when it runs, not
     * when it is posted. So if setRefreshState(true) and then setRefreshState(false) come within
     * 500 ms, both runnables apply false.
     */
    @Override
    public void setRefreshState(boolean isNoMore) {
        noMoreData = isNoMore;
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setNoMoreData(noMoreData);
            }
        };

        // Only the newest runnable is kept in refreshRunnable, so earlier ones still pending
        // cannot be removed in onDestroy.
        AsyncTaskUtils.delayedRunOnMainThread(refreshRunnable, 500);
    }

    /**
     * Ends both the refresh and load-more animations whatever the result; the flag is not read.
     */
    @Override
    public void complete(boolean result) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Shows the list containers but leaves the two sections alone; refreshData decides whether
     * each section is visible.
     */
    @Override
    public void hideEmptyView() {
        if (mLinNoData.getVisibility() != View.GONE) {
            mLinNoData.setVisibility(View.GONE);
        }
        tv_use_car.setVisibility(View.GONE);
        if (mRefreshLayout.getVisibility() != View.VISIBLE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (mNestScrollView.getVisibility() != View.VISIBLE) {
            mNestScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both sections and shows the empty view and use-car button; mRefreshLayout keeps
     * whatever visibility it already had.
     */
    @Override
    public void showEmptyView() {
        if (mLinNoData.getVisibility() != View.VISIBLE) {
            mLinNoData.setVisibility(View.VISIBLE);
        }
        tv_use_car.setVisibility(View.VISIBLE);
        mSlNoComplete.setVisibility(View.GONE);
        mSlComplete.setVisibility(View.GONE);
    }


    @Override
    public void showDeleteError(String errorMsg) {
        DialogUtil.ToastMessage(errorMsg);
    }

    /**
     * A successful delete shows a toast and then reloads from the first page through the refresh
     * listener.
     */
    @Override
    public void showDeleteSuccess() {
        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.delete_success));
        mRefreshLayout.autoRefresh();
    }

    /**
     * 刷新列表
     */
    @Override
    public void refreshData(List<TripBean> currentOrder) {
        // Rebuilds both lists from a first page. A null or empty page changes nothing, and both
        // adapters keep their old items. Otherwise both are cleared before sorting, so no item
        // from an earlier load remains. For example, source "1" trips in states "02" and "03" go
        // to the in-progress and finished lists respectively.
        if (currentOrder != null && currentOrder.size() > 0) {
            List<TripBean> unCompleteList = null, completeList = null;
            unCompleteAdapter.clear();
            completeAdapter.clear();
            for (TripBean mTripBean : currentOrder) {
                // Null items and source "9"/"10" trips without a state appear in neither list.
                if (mTripBean == null || isStateless(mTripBean)) {
                    continue;
                }
                if (isUnderWay(mTripBean)) {
                    if (unCompleteList == null) {
                        unCompleteList = new ArrayList<>();
                    }
                    unCompleteList.add(mTripBean);
                } else {
                    if (completeList == null) {
                        completeList = new ArrayList<>();
                    }
                    completeList.add(mTripBean);
                }
            }
            // A section with no trips is hidden; its adapter was already cleared above, so it
            // holds nothing.
            if (unCompleteList == null || unCompleteList.size() == 0) {
                mSlNoComplete.setVisibility(View.GONE);
            } else {
                mSlNoComplete.setVisibility(View.VISIBLE);
                unCompleteAdapter.replace(unCompleteList);
            }
            if (completeList == null || completeList.size() == 0) {
                mSlComplete.setVisibility(View.GONE);
            } else {
                mSlComplete.setVisibility(View.VISIBLE);
                completeAdapter.replace(completeList);
                // Scrolls back to the top only when the finished list has items.
                mNestScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mNestScrollView.smoothScrollTo(0, 0);
                    }
                });
            }
            // Shows the refresh layout when at least one list received a trip; pages made up only
            // of skipped items leave it unchanged.
            if (unCompleteList != null || completeList != null) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, mIvBg);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_my_trip_;
    }

    /**
     * Pages from the last finished trip, passing its id and last creation time as the cursor. If
     * the finished list is empty, it ends loading and marks no more data, which shows after 500
     * ms. If no more data is already known, it just ends the animation.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        LogUtil.e("=========onLoadMore===========");
        if (!noMoreData) {
            List<TripBean> mData = completeAdapter.getData();
            if (mData != null && mData.size() > 0) {
                TripBean item = mData.get(mData.size() - 1);
                if (item != null) {
                    //加载更多
                    presenter.loadTrips(item.getOrderId(), item.getLastCreateTime());
                }
            } else {
                complete(false);
                setRefreshState(true);
            }
        } else {
            complete(false);
        }
    }

    /**
     * Empty cursor strings ask the presenter for the first page, whose result comes back through
     * refreshData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        LogUtil.e("=========onRefresh===========");
        presenter.loadTrips("", "");
    }

    /**
     * Appends only finished trips to the finished list; trips from later pages that are still in
     * progress are dropped, not added to the in-progress list. Ending the animation is left to
     * complete.
     */
    @Override
    public void loadMoreData(List<TripBean> orderList) {
        List<TripBean> completeList = null;
        if (orderList != null && orderList.size() != 0) {
            for (TripBean mTripBean : orderList) {
                if (mTripBean == null || isStateless(mTripBean) || isUnderWay(mTripBean)) {
                    continue;
                }
                if (completeList == null) {
                    completeList = new ArrayList<>();
                }
                completeList.add(mTripBean);
            }
            if (completeList != null && completeList.size() > 0) {
                completeAdapter.add(completeList);
            }
        }

    }

    /**
     * True only for source "9" or "10" with a null or empty state; the other sources are never
     * treated as stateless here.
     */
    private static boolean isStateless(TripBean trip) {
        return (TextUtils.equals("9", trip.getOrderSource()) || TextUtils.equals("10", trip.getOrderSource()))
                && TextUtils.isEmpty(trip.getState());
    }

    /** Whether a trip is in one of its source's open states; every other state is finished. */
    private static boolean isUnderWay(TripBean trip) {
        // Each source has its own set of open states. For example, "70" counts as open for sources
        // 1, 6 and 9/10 but not in the default table, and "5" counts as open only for source 6 and
        // the default table. The state must not be null, because a switch on a null String throws;
        // only source 9/10 trips are filtered for that first, by isStateless.
        if (TextUtils.equals("1", trip.getOrderSource())) {
            switch (trip.getState()) {
                case "00":
                case "02":
                case "05":
                case "06":
                case "07":
                case "11":
                case "12":
                case "70":
                case "71":
                    return true;
                default:
                    return false;
            }
        } else if (TextUtils.equals("6", trip.getOrderSource())) {
            switch (trip.getState()) {
                case "1":
                case "2":
                case "3":
                case "01":
                case "02":
                case "03":
                case "04":
                case "05":
                case "70":
                case "71":
                case "5":
                    return true;
                default:
                    return false;
            }
        } else if (TextUtils.equals("9", trip.getOrderSource()) || TextUtils.equals("10", trip.getOrderSource())) {
            switch (trip.getState()) {
                case "01":
                case "02":
                case "03":
                case "21":
                case "22":
                case "23":
                case "69":
                case "70":
                case "71":
                case "72":
                    return true;
                default:
                    return false;
            }
        } else {
            switch (trip.getState()) {
                case "1":
                case "2":
                case "3":
                case "5":
                case "01":
                case "02":
                case "03":
                case "04":
                case "05":
                case "10":
                case "11":
                case "12":
                case "13":
                case "14":
                case "20":
                case "40":
                case "41":
                case "50":
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Auto refresh on every resume, including the first one, runs onRefresh and reloads the first
     * page, so the lists reflect changes made on screens opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Removes the pending no-more-data update before the views go away; it is null if
        // setRefreshState was never called.
        if (refreshRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(refreshRunnable);
        }
        super.onDestroy();
    }

    /**
     * 根据滚动偏移更新勋章进度和头部背景图位置
     */
    public final void updateHeaderByScroll(float offset) {
        // percent is 0 at moveMinNum and 1 at maxOffset. For example, with min 0, max 100 and
        // offset 70, percent is 0.7, and the image topMargin becomes originTopMargin - 0.3 × floorHeigh.
        float percent = (offset - moveMinNum) / (maxOffset - moveMinNum);
        // At percent 1 the medal is full and the image sits at originTopMargin; at percent 0 it
        // rises by the whole floorHeigh.
        mMedalBgView.setPercent(percent);
        float lastPosition = floorHeigh * (1 - percent);
        RelativeLayout.LayoutParams bgImageParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
        // The shift is cast to int, so for example 0.3 × 45 = 13.5 becomes 13 px.
        bgImageParams.topMargin = originTopMargin - (int) lastPosition;
        mIvBg.setLayoutParams(bgImageParams);
        // Clears the solid title-bar color that the collapsed branch sets, so the band between the
        // ends shows the image behind it.
        mLinHead.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Title bar height captured once after layout; it is the distance the background image rises
     * when the header is fully collapsed.
     */
    public float floorHeigh;

    /**
     * Supplies the page name properties for the analytics screen auto tracker.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_xclb");
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Fills the usage, time and mileage counters and reports them; null data or a null info object
     * leaves the counters unchanged.
     */
    @Override
    public void onTotalResult(MyOrderTotalInfo data) {
        if (data != null) {
            MyOrderInfoVo myOrderInfoVo = data.myOrderInfoVo;
            if (myOrderInfoVo != null) {
                mTvCountUse.setText(String.valueOf(myOrderInfoVo.totalCount));
                String totalCount = String.valueOf(myOrderInfoVo.totalCount);
                if (!TextUtils.isEmpty(totalCount)) {
                    mTvCountUse.setText(totalCount);
                }
                // Time and mileage are updated only when not empty, so an empty value keeps the
                // text the view already shows.
                if (!TextUtils.isEmpty(myOrderInfoVo.totalMinute)) {
                    mTvCountTime.setText(myOrderInfoVo.totalMinute);
                }
                if (!TextUtils.isEmpty(myOrderInfoVo.totalMileage)) {
                    mTvCountMile.setText(myOrderInfoVo.totalMileage);
                }
                // Reports count, mileage and minutes after the counters are set, using the same
                // values, including empty strings.
                RentalEventReporter.getInstance().reportTripListShow(myOrderInfoVo.totalCount, myOrderInfoVo.totalMileage, myOrderInfoVo.totalMinute);
            }
        }
    }
}
