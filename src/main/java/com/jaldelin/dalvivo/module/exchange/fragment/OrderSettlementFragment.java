/*
 * Runs the return-car settlement screen. It shows an order's pre-bill, lets the user pick an
 * activity or a coupon, and starts the settlement payment. Refresh requests carry the current
 * selection (orderId, couponId, userCouponId, activityVersionId, activityId, lastChoose) to
 * OrderSettlementPresenter on resume, on unhide, after a picker returns, and every minute through
 * pollTask on SettlementHandler. onBindView takes a bill, replaces the selection with any
 * non-empty defaults the bill carries, and redraws the cost lists. Confirm goes through
 * onConfirmClick, an optional coupon prompt and submitSettlement, which either asks the presenter
 * for parking payment or reaches startPayment and its BleControlTask. Payment results and order
 * errors become dialogs or showProgress calls on the hosting BaseChangeActivity, with mDialogLayer
 * shown as a mask under dialogs and during payment.
 */
package com.jaldelin.dalvivo.module.exchange.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.entity.Settlement;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.order.OrderContract2;
import com.jaldelin.dalvivo.module.order.TipCarAnimator;
import com.jaldelin.dalvivo.module.order.presenter.OrderSettlementPresenter;
import com.jaldelin.dalvivo.module.order.adapter.AmountReductionAdapter;
import com.jaldelin.dalvivo.module.order.adapter.DetailListAdapter;
import com.jaldelin.dalvivo.module.order.adapter.ExcludingDeductibleAdapter;
import com.jaldelin.dalvivo.module.order.adapter.GivingAdapter;
import com.jaldelin.dalvivo.module.order.model.OrderPay;
import com.jaldelin.dalvivo.module.order.model.OrderPreBill;
import com.jaldelin.dalvivo.module.order.view.ParkingDialog;
import com.jaldelin.dalvivo.module.parking.model.PayUndergoundPakring;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.LanlaViaDialog;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectCouponsActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.ActionCallback;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.BleCommandUtil;
import com.jaldelin.dalvivo.util.BleControlTask;
import com.jaldelin.dalvivo.util.ClickUtil;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.LoginChecker;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.jaldelin.dalvivo.util.SettlementCallback;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.ThreadUtil;
import com.jaldelin.dalvivo.util.TimeFormatUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单结算页面
 */
public class OrderSettlementFragment extends BaseMvpFragment<OrderSettlementPresenter> implements View.OnClickListener, OrderContract2.OrderSettlementView {

    /**
     * Back arrow; tapping it hands the screen to the host activity through showProgress(1, ...)
     * rather than popping the fragment.
     */
    @BindView(R.id.order_prebill_back_iv)
    ImageView orderPrebillBackIv;

    /**
     * Filled in onBindView from the order_settlement_pay_fee string, formatted with the bill's
     * balance amount and pay amount.
     */
    @BindView(R.id.pay_Amount_tv)
    TextView payAmountTv;
    /**
     * Title of the amount-details group, taken from getAmountDetails().getName() on each bill.
     */
    @BindView(R.id.normal_tv)
    TextView normalTv;
    /**
     * Shows the total-pay sentence; only the amount inside it gets the price_text_style span.
     */
    @BindView(R.id.totalAmount_tv)
    TextView totalAmountTv;
    @BindView(R.id.confirm)
    TextView confirm;

    @BindView(R.id.tv_backTitle)
    TextView tvBackTitle;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    /**
     * Label beside the usage time; made visible only when the fragment is attached and the bill
     * has a car image.
     */
    @BindView(R.id.tv_time_text)
    TextView tv_time_text;

    /**
     * Usage duration text, rewritten on every tick of countDownTimer.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_range_text)
    TextView tv_range_text;
    /**
     * Order mileage, set only when the bill carries a non-null mileage.
     */
    @BindView(R.id.tv_range)
    TextView tvRange;

    //优惠券布局
    @BindView(R.id.os_tvCoupon)
    TextView osTvCoupon; //优惠券
    /**
     * Badge or plain text for the coupon state; onBindView restyles it (background, color, size,
     * padding) on each bill depending on the coupon description.
     */
    @BindView(R.id.os_tvCouponValue)
    TextView osTvCouponValue;// 优惠券类型
    @BindView(R.id.iv_service)
    ImageView ivService;
    //明细布局
    @BindView(R.id.os_RecyclerView_Detailed)
    ListView osRecyclerViewDetailed;

    //不计入抵扣布局
    @BindView(R.id.os_recylerView_Excluding_deductible)
    ListView osRecylerViewExcludingDeductible;
    //费用减免
    @BindView(R.id.os_recylerview_amount_reductions)
    ListView osRecylerviewAmountReductions;

    //赠送金额
    @BindView(R.id.giving_lv)
    ListView orderGivingListView;
    /**
     * Title of the giveaway section, taken from getAmountGiveaways().getName().
     */
    @BindView(R.id.order_giving_title)
    TextView givingTitle;
    /**
     * Container of the giveaway section; hidden whenever givingItems ends up empty after a bill is
     * bound.
     */
    @BindView(R.id.amount_give_rl)
    View amountRL;

    /**
     * Divider shown only while the reductions list has rows.
     */
    @BindView(R.id.line_other)
    View line;

    //活动布局
    @BindView(R.id.os_tvActivity)
    TextView osTvActivity; // 活动
    /**
     * Counterpart of osTvCouponValue for activities, restyled by the same three-way rule on the
     * activity description.
     */
    @BindView(R.id.os_tvActivityValue)
    TextView osTvActivityValue;// 活动类型
    //费用详情布局
    @BindView(R.id.linearLayout_Data)
    LinearLayout linearLayoutData;
    /**
     * Tapping it opens the URL of the first "other expenses" node in WebActivity.
     */
    @BindView(R.id.other_details_imgType)
    View imgType;

    //展开赛车动画
    @BindView(R.id.ordersettlement_tip_car_iv)
    ImageView ordersettlementTipCarIv;

    @BindView(R.id.ordersettlement_tip_car_light_iv)
    ImageView ordersettlementTipCarLightIv;

    @BindView(R.id.ordersettlement_tip_car_bottom_view)
    View ordersettlementTipCarBottomView;

    //展开赛车布局
    @BindView(R.id.ordersettlement_tip_icon_layout)
    RelativeLayout ordersettlementTipIconLayout;
    @BindView(R.id.order_settlement_order_fee_detail_tip_layout)
    RelativeLayout orderSettlementOrderFeeDetailTipLayout;
    //赛车消息
    @BindView(R.id.ordersettlement_tip_car_tv)
    TextView ordersettlementTipCarTv;
    // 费用明细点击时后面的箭头
    @BindView(R.id.img_open)
    ImageView imgOpen;

    // 活动布局
    @BindView(R.id.linearLayout_activity)
    LinearLayout linearLayoutActivity;
    // 优惠券布局
    @BindView(R.id.linearLayout_coupon)
    LinearLayout linearLayoutCoupon;
    // 汽车信息
    @BindView(R.id.car_info)
    RelativeLayout car_info;
    /**
     * Loaded from the bill's car type image with a fade_in_250 animation on the car_info block.
     */
    @BindView(R.id.img_car)
    ImageView imgCar;

    //费用详情头布局
    @BindView(R.id.linearLayout_Detailed)
    LinearLayout linearLayoutDetailed;
    //底部确认布局
    @BindView(R.id.include_order_settlement_bottom)
    RelativeLayout includeRrderSettlementBottom;
    //图片显示布局
    @BindView(R.id.imageView31)
    ImageView imageView31;

    @BindView(R.id.imageView3)
    ImageView imageView3;
    /**
     * Name of the total fee line from getTotalFeeDes(); set inside the try block, so a missing
     * total fee leaves the previous text.
     */
    @BindView(R.id.os_tvCostKey)
    TextView osTvCostKey;
    /**
     * Value paired with osTvCostKey, set from the same total fee description.
     */
    @BindView(R.id.os_tvCostValue)
    TextView osTvCostValue;
    /**
     * Header of the "other expenses" list, taken from getOtherExpenses().getName().
     */
    @BindView(R.id.go_service)
    TextView goService;
    /**
     * Row holding goService; shown and hidden together with the excluding-deductible list.
     */
    @BindView(R.id.go_service_ll)
    View goServiceLL;
    @BindView(R.id.top)
    RelativeLayout top;
    /**
     * From the "address" argument, defaulted to "" in onCreateImpl, and passed to every
     * BleControlTask.
     */
    private String address;
    /**
     * Last bill passed to onBindView; null until the first one arrives, and onConfirmClick and the
     * coupon dialog's pay button do nothing while it is null.
     */
    private OrderPreBill orderPreBill;
    /**
     * Backing list of detailAdapter. This list and the three below are cleared and refilled in
     * place, never reassigned, so the adapters built in onCreateImpl keep seeing the current rows.
     */
    private List<NodeValueBean> detailItems = new ArrayList<>();
    private DetailListAdapter detailAdapter;

    private List<NodeValueBean> excludingItems = new ArrayList<>();
    private ExcludingDeductibleAdapter excludingAdapter;

    private List<NodeValueBean> reductionItems = new ArrayList<>();
    private AmountReductionAdapter reductionAdapter;

    private List<NodeValueBean> givingItems = new ArrayList<>();
    private GivingAdapter givingAdapter;
    private String plateNumber = "";
    /**
     * Order id from the "orderid" argument; sent with every refresh, picker launch, payment and
     * tracking call.
     */
    private String orderId;
    /**
     * Selected coupon; onConfirmClick treats empty, "0" and "-1" as no coupon chosen.
     */
    private String couponId = "0";//默认优惠券id
    /**
     * Passed to SelectCouponsActivity as the "coupons" extra and replaced by its
     * "defaultUserCouponId" result.
     */
    private String userCouponId = "0";
    /**
     * Selected activity; sent to SelectActivity as the "activity" extra and replaced by its result
     * or by the bill's default.
     */
    private String activityId = "0";
    private String activityVersionId = "0";
    /**
     * Starts as "", so the coupon prompt in onConfirmClick can only fire after a bill or the
     * activity picker sets it to "0".
     */
    private String appendCoupon = "";
    private String lastChoose = "1";//记录用户上次选择项，1活动，2优惠券

    /**
     * Animator for the car tip icon, built from the car, bottom and light views and started once
     * in onCreateImpl.
     */
    private TipCarAnimator tipCarController;

    /**
     * Parking details handed in through setParking; showParkingDialog reads its parkingId for
     * tracking.
     */
    private PayUndergoundPakring parkingInfo;

    /**
     * True from startPayment until the task's onToggled callback, so closing the tip dialog leaves
     * the mask up while a payment runs.
     */
    private boolean payInProgress;
    /**
     * Kept so onDestroy can cancel a payment still running when the fragment goes away.
     */
    private BleControlTask payRequest;
    private LanlaViaDialog tipDialog;
    private LanlaViaDialog errorDialog, timeoutDialog ,orderDialog;
    private LanlaViaDialog couponDialog;

    /**
     * Full-screen mask made visible under dialogs and during payment; several dialogs also receive
     * it through setMaskView.
     */
    @BindView(R.id.dialog_layer)
    View mDialogLayer;

    /**
     * Pay type used when confirmation happens before payDeadline; PAY_TYPE_LATE is used otherwise.
     */
    public static final int PAY_TYPE_EARLY = 3;

    // 费用明细是否展开
    private boolean detailsExpanded;
    private Handler uiHandler = new Handler();

    /**
     * Read from the "time" argument with 0 as default. With 0, System.currentTimeMillis() is never
     * below it, so every payment goes out as PAY_TYPE_LATE.
     */
    private long payDeadline;
    private boolean couponSelected;
    /**
     * Order start time from the bill; formatted into tvTime on each tick.
     */
    private long startTime;
    /**
     * At most one instance lives at a time: createCountDownTimer cancels and drops the old one
     * before building a new one.
     */
    private CountDownTimer countDownTimer;

    /**
     * 60 * 1000 = 60,000 ms, so pollTask refreshes the bill once a minute while the screen is
     * resumed and shown.
     */
    private static final int REFRESH_DELAY = 60 * 1000;

    /**
     * Created once in initPresenter on the main looper; startRefreshTimer and stopRefreshTimer use
     * it directly, so they need initPresenter to have run first.
     */
    private SettlementHandler settlementHandler;

    /**
     * Single instance, so removeCallbacks(pollTask) in stopRefreshTimer removes every pending post
     * of it.
     */
    private SettlementPollTask pollTask = new SettlementPollTask();
    private boolean isRefreshing = false;
    /**
     * Starts from the "parkingId" argument and is then replaced by the return parking id of each
     * bill; submitSettlement needs it non-empty for parking payment.
     */
    public String parkingId;
    /**
     * Pay type for confirmations at or after payDeadline.
     */
    public static final int PAY_TYPE_LATE = 4;
    /**
     * Coupon count from the latest bill; onConfirmClick prompts about unused coupons only when it
     * is above zero.
     */
    private int couponCount;

    // 定时刷新结算信息
    private class SettlementPollTask implements Runnable {
        /**
         * Stops the usage timer first, because a refreshed bill makes onBindView build and start a
         * new one.
         */
        @Override
        public void run() {
            cancelCountDown();
            presenter.refreshPreBill(orderId, couponId, userCouponId, activityVersionId, activityId, lastChoose);
            // Re-posts itself, so the refresh repeats every REFRESH_DELAY until stopRefreshTimer
            // removes it from the handler.
            getSettlementHandler().postDelayed(this, REFRESH_DELAY);
        }
    }

    /**
     * Main-looper handler that keeps only a weak reference to the activity, so pending refresh
     * posts neither keep it alive nor run after it is gone or destroyed.
     */
    public static class SettlementHandler extends Handler {
        WeakReference<Activity> activityRef;

        /**
         * The activity may already be null here when the fragment is detached; in that case every
         * message is dropped by the check in handleMessage.
         */
        public SettlementHandler(Activity activity, Looper looper) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Posted runnables too go through handleMessage, which runs them only while the
            // activity is alive.
            handleMessage(msg);
        }

        /**
         * Runs the message's callback only after checking the activity. Messages without a
         * callback do nothing beyond the base call.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed()) {
                return;
            }
            if (msg.getCallback() != null) {
                msg.getCallback().run();
            }
        }
    }

    /**
     * Layout inflated for this fragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_settlement_new;
    }

    /**
     * Reads the launch arguments, binds the four list adapters to their field lists and starts the
     * tip car animation.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        tvBackTitle.setText(getString(R.string.text_return_car_order_settlememt));
        // Keys read here: "orderid", "parkingId", "address", "PLAT_NUM" and "time". Without
        // arguments all of them keep their defaults.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderid");
            parkingId = getArguments().getString("parkingId");
            address = getArguments().getString("address");
            plateNumber = getArguments().getString("PLAT_NUM");
            payDeadline = getArguments().getLong("time", 0);
        }
        // BleControlTask receives address later, so a missing argument is turned into "" rather
        // than left null.
        if (address == null) {
            address = "";
        }
        // Each adapter wraps the field list itself, which is why onBindView refills those lists
        // and calls notifyDataSetChanged instead of building new adapters.
        detailAdapter = new DetailListAdapter(getActivity(), detailItems);
        osRecyclerViewDetailed.setAdapter(detailAdapter);
        excludingAdapter = new ExcludingDeductibleAdapter(getActivity(), excludingItems);
        osRecylerViewExcludingDeductible.setAdapter(excludingAdapter);
        reductionAdapter = new AmountReductionAdapter(getActivity(), reductionItems);
        osRecylerviewAmountReductions.setAdapter(reductionAdapter);
        givingAdapter = new GivingAdapter(getActivity(), givingItems);
        orderGivingListView.setAdapter(givingAdapter);

        // The views are bound before this point, so listeners and the animator can use them
        // directly.
        setClickListeners();
        initTipCarController();
        // prepare is called before start on the freshly built animator.
        tipCarController.prepare();
        tipCarController.start();
    }

    /**
     * Ties the animator to the car image, the bottom view and the light image of the tip layout.
     */
    private void initTipCarController() {
        tipCarController = new TipCarAnimator(ordersettlementTipCarIv, ordersettlementTipCarBottomView, ordersettlementTipCarLightIv);
    }

    /**
     * Creates the presenter and the settlement handler together, so later refresh calls and
     * refresh timers find both in place.
     */
    @Override
    public void initPresenter() {
        presenter = new OrderSettlementPresenter(this);
        initSettlementHandler();
    }


    /**
     * Renders a bill. Selection defaults from the bill replace the current ids only when they are
     * non-empty; otherwise the previous choice stays and is sent with the next refresh.
     */
    @Override
    public void onBindView(OrderPreBill re) {
        orderPreBill = re;
        parkingId = re.getReturnParkingId();
        //优惠券数量
        couponCount = re.getCouponSize();
        // The bill, parking id and coupon count are stored before this check. A detached fragment
        // only stops its timers and draws nothing.
        if (getActivity() == null) {
            cancelCountDown();
            stopRefreshTimer();
            return;
        }

        // Any state other than "02" sends the user to HomeActivity and skips the whole redraw.
        if (!re.getState().equals("02")) {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            startActivity(intent);
        } else {
            //活动
            if (!TextUtils.isEmpty(orderPreBill.getActivityName())) {
                // The activity name is replaced only when non-empty, so an empty name keeps the
                // text already shown.
                osTvActivity.setText(orderPreBill.getActivityName());
            }
            // A missing activity description throws here; the fallback sets it as HTML text when
            // present and clears it otherwise.
            try {
                //活动布局
                if (orderPreBill.getActivityDesc().contains("个活动")) {
                    // When the description contains "个活动", its text is not shown; the badge shows
                    // getActivitySize() followed by the some_activity_can_use string on the
                    // coupon_bg background.
                    osTvActivityValue.setBackgroundResource(R.drawable.coupon_bg);
                    String ac = getString(R.string.some_activity_can_use);
                    osTvActivityValue.setText(orderPreBill.getActivitySize() + ac);
                    osTvActivityValue.setTextColor(getResources().getColor(R.color.white));
                    osTvActivityValue.setTextSize(13);
                } else if (orderPreBill.getActivityDesc().startsWith("-")) {
                    osTvActivityValue.setBackgroundColor(getResources().getColor(R.color.white));
                    osTvActivityValue.setText(orderPreBill.getActivityDesc());
                    osTvActivityValue.setTextColor(getResources().getColor(R.color.nA1216C));
                    osTvActivityValue.setPadding(0, 0, 0, 0);
                    osTvActivityValue.setTextSize(15);
                } else {
                    // Any other description is parsed with Html.fromHtml and shown in the n9dafbd
                    // color.
                    osTvActivityValue.setBackgroundColor(getResources().getColor(R.color.white));
                    osTvActivityValue.setText(Html.fromHtml(orderPreBill.getActivityDesc()));
                    osTvActivityValue.setTextColor(getResources().getColor(R.color.n9dafbd));
                    osTvActivityValue.setPadding(0, 0, 0, 0);
                    osTvActivityValue.setTextSize(15);
                }
            } catch (NullPointerException e) {
                osTvActivityValue.setText(orderPreBill.getActivityDesc() == null ? "" : Html.fromHtml(orderPreBill.getActivityDesc()));
                e.printStackTrace();
            }
            if (!CheckLogicUtil.isEmpty(orderPreBill.getUseCoupon())) {
                // useCoupon overwrites appendCoupon only when non-empty, so a value set by the
                // activity picker survives a bill without one.
                appendCoupon = orderPreBill.getUseCoupon();
            }
            // Example: the user picks a coupon with id "57" in the picker. If the refreshed bill
            // carries a non-empty default coupon id "12", couponId becomes "12" here; if the
            // default is empty, "57" stays.
            if (!CheckLogicUtil.isEmpty(orderPreBill.getDefaultUserActivityId())) {
                activityId = orderPreBill.getDefaultUserActivityId();
            }
            if (!CheckLogicUtil.isEmpty(orderPreBill.getDefaultCouponId())) {
                couponId = orderPreBill.getDefaultCouponId();
            }
            if (!TextUtils.isEmpty(orderPreBill.getDefaultActivityVersionId())) {
                activityVersionId = orderPreBill.getDefaultActivityVersionId();
            }
            if (!TextUtils.isEmpty(orderPreBill.getDefaultUserCouponId())) {
                userCouponId = orderPreBill.getDefaultUserCouponId();
            }

            //优惠券
            if (!TextUtils.isEmpty(orderPreBill.getCouponName())) {
                // Coupon name and description follow the same rules as the activity block above,
                // with "张可用" as the count marker and getCouponSize() as the number.
                osTvCoupon.setText(orderPreBill.getCouponName());
            }
            try {
                if (orderPreBill.getCouponDesc().contains("张可用")) {
                    osTvCouponValue.setBackgroundResource(R.drawable.coupon_bg);
                    String co = getString(R.string.some_coupon_can_use);
                    osTvCouponValue.setText(orderPreBill.getCouponSize() + co);
                    osTvCouponValue.setTextColor(getResources().getColor(R.color.white));
                    osTvCouponValue.setTextSize(13);
                } else if (orderPreBill.getCouponDesc().startsWith("-")) {
                    osTvCouponValue.setBackgroundColor(getResources().getColor(R.color.white));
                    osTvCouponValue.setText(orderPreBill.getCouponDesc());
                    osTvCouponValue.setTextColor(getResources().getColor(R.color.nA1216C));
                    osTvCouponValue.setPadding(0, 0, 0, 0);
                    osTvCouponValue.setTextSize(15);
                } else {
                    osTvCouponValue.setBackgroundColor(getResources().getColor(R.color.white));
                    osTvCouponValue.setText(Html.fromHtml(orderPreBill.getCouponDesc()));
                    osTvCouponValue.setTextColor(getResources().getColor(R.color.n9dafbd));
                    osTvCouponValue.setPadding(0, 0, 0, 0);
                    osTvCouponValue.setTextSize(15);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike the activity block, any exception lands here, and the description is then
                // shown as HTML or cleared when null.
                osTvCouponValue.setText(orderPreBill.getCouponDesc() == null ? "" : Html.fromHtml(orderPreBill.getCouponDesc()));
            }
            //明细
            detailItems.clear();
            // The amount details and their node list must be present; the lines below do not guard
            // against them being null.
            detailItems.addAll(orderPreBill.getAmountDetails().getNode());
            normalTv.setText(orderPreBill.getAmountDetails().getName());
            // A list with rows is shown and resized to fit all of them; an empty list is hidden,
            // and the adapter is still notified so it drops its old rows.
            if (detailItems != null && detailItems.size() > 0) {
                osRecyclerViewDetailed.setVisibility(View.VISIBLE);
                detailAdapter.notifyDataSetChanged();
                // Runs after notifyDataSetChanged so the height is measured from the new rows.
                fitListViewHeight(osRecyclerViewDetailed);
            } else {
                detailAdapter.notifyDataSetChanged();
                osRecyclerViewDetailed.setVisibility(View.GONE);
            }

            //不计入抵扣
            excludingItems.clear();
            // Same refill as the detail list, but an empty list also hides the goServiceLL header
            // row.
            excludingItems.addAll(orderPreBill.getOtherExpenses().getNode());
            goService.setText(orderPreBill.getOtherExpenses().getName());
            if (excludingItems != null && excludingItems.size() > 0) {
                goServiceLL.setVisibility(View.VISIBLE);
                osRecylerViewExcludingDeductible.setVisibility(View.VISIBLE);
                excludingAdapter.notifyDataSetChanged();
                fitListViewHeight(osRecylerViewExcludingDeductible);
            } else {
                osRecylerViewExcludingDeductible.setVisibility(View.GONE);
                excludingAdapter.notifyDataSetChanged();
                goServiceLL.setVisibility(View.GONE);

            }


            // 减免
            reductionItems.clear();
            // Reductions toggle the divider line together with their list.
            reductionItems.addAll(orderPreBill.getAmountReductions().getNode());
            if (reductionItems != null && reductionItems.size() > 0) {
                line.setVisibility(View.VISIBLE);
                osRecylerviewAmountReductions.setVisibility(View.VISIBLE);
                reductionAdapter.notifyDataSetChanged();
                fitListViewHeight(osRecylerviewAmountReductions);
            } else {
                line.setVisibility(View.GONE);
                osRecylerviewAmountReductions.setVisibility(View.GONE);
                reductionAdapter.notifyDataSetChanged();
            }
            // givingItems is cleared before anything that can throw. If getTotalFeeDes() or
            // getAmountGiveaways() is null, the list stays empty and the visibility check below
            // hides the giveaway section.
            try {
                //总费用及全部赠送金额
                givingItems.clear();
                osTvCostKey.setText(orderPreBill.getTotalFeeDes().getName());
                osTvCostValue.setText(orderPreBill.getTotalFeeDes().getValue());
                givingItems.addAll(orderPreBill.getAmountGiveaways().getNode());
                givingTitle.setText(orderPreBill.getAmountGiveaways().getName());
                givingAdapter.notifyDataSetChanged();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Only the outer container is hidden when empty, and only a non-empty list is resized.
            if (givingItems != null && givingItems.size() > 0) {
                amountRL.setVisibility(View.VISIBLE);
                orderGivingListView.setVisibility(View.VISIBLE);
                fitListViewHeight(orderGivingListView);
            } else {
                amountRL.setVisibility(View.GONE);
            }

            //底部金额
            String amount = getString(R.string.order_settlement_total_pay, orderPreBill.getTotalAmount());
            // The span covers just the amount inside the formatted sentence. Example: if the
            // amount "12.50" first appears at index 5, the style spans indexes 5 to 10.
            SpannableStringBuilder foregroundColorSpan = new SpannableStringBuilder(amount);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(getActivity(), R.style.price_text_style);
            int priceStart = amount.indexOf(orderPreBill.getTotalAmount());
            int priceEnd = priceStart != -1 ? priceStart + orderPreBill.getTotalAmount().length() : 0;
            foregroundColorSpan.setSpan(textAppearanceSpan, priceStart, priceEnd, 33);
            totalAmountTv.setText(foregroundColorSpan);

            // The format string receives the balance amount and then the pay amount, in that
            // order.
            String pay = getString(R.string.order_settlement_pay_fee, orderPreBill.getBalanceAmount(), orderPreBill.getPayAmount());

            payAmountTv.setText(pay);

            // Fires on every bound bill, including those from the one-minute refresh.
            EventTracker.onSettlementShown(orderId, activityVersionId,orderPreBill.getCouponSize(), "011");

            //汽车信息
            if (isAttached() && re.getCarTypeImg() != null) {
                // Runs only when the fragment is attached and the bill has a car image. The time
                // and range labels become visible here as well.
                ImageLoader.with(getActivity()).load(re.getCarTypeImg()).into(imgCar);
                car_info.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_250));
                tv_time_text.setVisibility(View.VISIBLE);
                tv_range_text.setVisibility(View.VISIBLE);
            }
            // Plate and mileage are each updated only when the bill supplies them; otherwise the
            // earlier text stays.
            if (re.getCarPlateNum() != null) {
                tvPlateNumber.setText(re.getCarPlateNum());
            }
            if (re.getOrderMileage() != null) {
                tvRange.setText(re.getOrderMileage());
            }
            // Stored for the tick callback, which formats the duration from this value.
            startTime = re.getOrderStartTime();
            // In state "10" the duration is formatted once and no timer starts. Otherwise a new
            // timer replaces the old one and starts ticking.
            if (re.getState().equals("10")) {
                TimeFormatUtil.formatDuration(startTime);
            } else {
                createCountDownTimer();
                startCountDown();
            }
        }
    }

    /**
     * Receives parking payment info and shows the parking dialog straight away; the dialog gets
     * this fragment and the order id.
     */
    @Override
    public void setParking(PayUndergoundPakring pakringInfo) {
        parkingInfo = pakringInfo;
        showParkingDialog();
    }

    /**
     * Routes every listed view to onClick. The bottom layout is registered too, but onClick has no
     * case for its id, so taps on it do nothing.
     */
    public void setClickListeners() {
        orderPrebillBackIv.setOnClickListener(this);
        ivService.setOnClickListener(this);
        linearLayoutActivity.setOnClickListener(this); //活动界面
        confirm.setOnClickListener(this);
        linearLayoutCoupon.setOnClickListener(this); //优惠券界面
        linearLayoutDetailed.setOnClickListener(this); // 点击费用
        includeRrderSettlementBottom.setOnClickListener(this);
        imgType.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view id. Picker launches use request codes 108 (activity) and 105
     * (coupon), which onActivityResult matches.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Casts the host to BaseChangeActivity, so this fragment must be hosted by one.
            case R.id.order_prebill_back_iv:
                ((BaseChangeActivity) getActivity()).showProgress(1, new Bundle(), false);
                break;
            case R.id.iv_service:
                // The service entry is guarded by ClickUtil.isNotFastClick, keyed on this view id.
                if (ClickUtil.isNotFastClick(R.id.iv_service)) {
                    if (!TextUtils.isEmpty(SpUtil.getServiceUrl())) {
                        intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", SpUtil.getServiceUrl() + "?itemUseScenes=return");
                        startActivity(intent);
                    } else {
                        // With no stored service URL, a LoginChecker is created. Its callback
                        // reads SpUtil.getServiceUrl() again, so a URL stored in the meantime is
                        // used.
                        new LoginChecker(new ActionCallback() {
                            @Override
                            public void onAction() {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", SpUtil.getServiceUrl() + "?itemUseScenes=return");
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
            // 活动
            case R.id.linearLayout_activity:
                // Passes the current activity id so the picker can show the existing choice; the
                // result comes back with code 108.
                intent = new Intent(getActivity(), SelectActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("activity", activityId);
                startActivityForResult(intent, 108);
                break;
            // 优惠券
            case R.id.linearLayout_coupon:
                // Same pattern for coupons: the current user coupon id goes out as "coupons" and
                // the result comes back with code 105.
                intent = new Intent(getActivity(), SelectCouponsActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("coupons", userCouponId);
                startActivityForResult(intent, 105);
                break;
            // 显示费用明细或隐藏费用明细
            case R.id.linearLayout_Detailed:
                // Toggles the fee detail block and swaps the arrow icon; the expand event is
                // tracked only when opening.
                if (detailsExpanded) {
                    linearLayoutData.setVisibility(View.GONE);
                    detailsExpanded = false;
                    imgOpen.setImageResource(R.drawable.icon_details_fee);
                } else {
                    EventTracker.onFeeDetailExpanded(orderId);
                    linearLayoutData.setVisibility(View.VISIBLE);
                    imgOpen.setImageResource(R.drawable.icon_puckup);
                    detailsExpanded = true;
                }
                break;
            // 确认
            case R.id.confirm:
                // Confirmation may first show the coupon prompt instead of paying; see
                // onConfirmClick.
                onConfirmClick();
                break;
            case R.id.other_details_imgType:
                try {
                    intent = new Intent(getActivity(), WebActivity.class);
                    // Any failure (no bill yet, null other expenses, empty node list) is caught
                    // and printed, and nothing opens.
                    intent.putExtra("url", orderPreBill.getOtherExpenses().getNode().get(0).getUrl());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Tip dialog shown before payment in TIP_DIALOG mode. Its confirm button picks the pay type
     * and starts payment.
     */
    private void showTipDialog() {
        // The mask is raised before the activity check.
        mDialogLayer.setVisibility(View.VISIBLE);
        if (getActivity() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_settlement_tip, null);
        LanlaViaDialog dialog = new LanlaViaDialog.LanlaViaDialogBuilder(getActivity()).setTitle(getString(R.string.order_settlement_dialog_title))
                .setConfirmText(getString(R.string.order_settlement_dialog_btn))
                .setShowClose(true)
                .setContentView(view)
                .setContentPadding((int) ResourceUtil.getDimension(R.dimen.dimen_29_dip))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // During payment the mask stays, because onToggled in startPayment hides
                        // it when the task reports back.
                        if (!payInProgress) {
                            mDialogLayer.setVisibility(View.GONE);
                        }
                    }
                })
                .setOnConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // Clears the "need settlement tip" flag, then builds the OrderPay from the
                        // current selection at the moment of the tap.
                        SpUtil.setNeedSettlementTip(false);
                        long nowTime = System.currentTimeMillis();
                        OrderPay orderPay = new OrderPay();
                        orderPay.setOrderId(orderId);
                        orderPay.setCouponId(couponId);
                        orderPay.setUserCouponId(userCouponId);
                        orderPay.setActivityVersionId(activityVersionId);
                        orderPay.setActivityId(activityId);
                        orderPay.setLastChoose(lastChoose);
                        // Example: payDeadline 1,000 ms after now gives PAY_TYPE_EARLY (3); a
                        // deadline already passed, or 0, gives PAY_TYPE_LATE (4).
                        if (nowTime < payDeadline) {
                            startPayment(PAY_TYPE_EARLY, orderPay);
                        } else {
                            startPayment(PAY_TYPE_LATE, orderPay);
                        }
                        dialog.dismiss();
                    }
                })
                .setOnCloseListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }

    /**
     * Starts a BleControlTask for the order. The callback turns the outcome into host navigation,
     * dialogs and tracking, and clears the progress state.
     */
    public void startPayment(int payType, OrderPay orderPay) {
        if (getActivity() == null) {
            return;
        }
        // Set before the task is built, so a tip dialog dismissed meanwhile keeps the mask up.
        payInProgress = true;
        mDialogLayer.setVisibility(View.VISIBLE);
        // Replaces any earlier task reference; onDestroy cancels only the most recent one.
        payRequest = new BleControlTask(getActivity(), orderId, address, payType, orderPay, new SettlementCallback() {
            @Override
            public void onSettled(int resultCode, Settlement settlement) {
                // Runs for every settled result: resets the BLE command state and clears the
                // in-order and returning-car flags before looking at getGoPayment().
                BleCommandUtil.reset();
                SpUtil.setInOrder(false);
                SpUtil.setReturningCar(false);
                // "1" raises IsNeedThirdPay and sends the host to progress 2. "0" raises it and
                // sends the host to progress 3. Any other value changes only the flags above.
                if (settlement.getGoPayment().equals("1")) {
                    //需要去支付
                    if (getActivity() != null) {
                        ((BaseChangeActivity) getActivity()).IsNeedThirdPay = true;
                        ((BaseChangeActivity) getActivity()).showProgress(2, new Bundle(), false);
                        // This tracking call sits inside the activity check, unlike the one in the
                        // "0" branch, which runs even when detached.
                        EventTracker.onPayResult(orderId, 1, 0, 0);
                    }
                } else if (settlement.getGoPayment().equals("0")) {
                    if (getActivity() != null) {
                        ((BaseChangeActivity) getActivity()).IsNeedThirdPay = true;
                        ((BaseChangeActivity) getActivity()).showProgress(3, new Bundle(), false);
                        // A non-empty temporary token is cleared and the session id is reset
                        // through DalviVoApp.
                        if (!CheckLogicUtil.isEmpty(SpUtil.getTempToken())) {
                            SpUtil.setTempToken("");
                            DalviVoApp.setSessionId();
                        }
                    }
                    // The pay result is tracked with outcome 0 for this branch; the "1" branch
                    // uses 1 and failures use -1.
                    EventTracker.onPayResult(orderId, 0, 0, 0);
                }
            }

            @Override
            public void onFail(int resultCode, String errorMessage) {
                // A detached fragment drops the failure without a dialog or tracking.
                if (getActivity() == null) {
                    return;
                }
                // These six result codes get a plain notice dialog with the server message. Every
                // other code goes through orderError, which has its own handling for 1230 to 1232.
                if (resultCode == 1323 || resultCode == 1310 || resultCode == 1700 || resultCode == 1701 || resultCode == 1328 || resultCode == 1329) {
                    DialogUtil.creatBaseDialog(getActivity(), ResourceUtil.getString(R.string.Warm_prompt), errorMessage, ResourceUtil.getString(R.string.know), "").show();

                } else {
                    orderError(resultCode, errorMessage);
                }
                // Every failure that reaches this point is tracked with outcome -1 and its result
                // code.
                EventTracker.onPayResult(orderId, -1, 1, resultCode);
            }

            @Override
            public void onToggled(boolean success) {
                // Called when the task finishes, whatever the outcome; it lowers the mask and
                // clears payInProgress so dialogs can hide the mask again.
                mDialogLayer.setVisibility(View.GONE);
                payInProgress = false;
            }

            // Left empty; selection events from the task change nothing here.
            @Override
            public void onSelected(int code) {

            }
        });
    }

    /**
     * Decides what follows confirmation from getIsShowAfterPicture(). Picture modes open the
     * bill's picType URL with the order id; TIP_DIALOG shows the tip dialog; any other mode does
     * nothing.
     */
    public void onAfterPictureClick() {
        if (orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.PICTURE_PAGE || orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.PICTURE_PAGE_FORCED) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", orderPreBill.getPicType());
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if (orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.TIP_DIALOG) {
            // The tip dialog opens 300 ms after the tap, posted through ThreadUtil.
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTipDialog();
                }
            }, 300);
        }
    }

    /**
     * Same branching as onAfterPictureClick, except that TIP_DIALOG pays immediately with the same
     * pay-type rule and no dialog.
     */
    public void onAfterPictureAuto() {
        if (orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.PICTURE_PAGE || orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.PICTURE_PAGE_FORCED) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", orderPreBill.getPicType());
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if (orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.TIP_DIALOG) {
            // Mirrors the tip dialog's confirm handler: it clears the tip flag, builds OrderPay
            // from the current selection and compares now with payDeadline.
            SpUtil.setNeedSettlementTip(false);
            long nowTime = System.currentTimeMillis();
            OrderPay orderPay = new OrderPay();
            orderPay.setOrderId(orderId);
            orderPay.setCouponId(couponId);
            orderPay.setUserCouponId(userCouponId);
            orderPay.setActivityVersionId(activityVersionId);
            orderPay.setActivityId(activityId);
            orderPay.setLastChoose(lastChoose);
            if (nowTime < payDeadline) {
                startPayment(PAY_TYPE_EARLY, orderPay);
            } else {
                startPayment(PAY_TYPE_LATE, orderPay);
            }
        }

    }

    /**
     * Applies picker results only when the result code equals the request code (105 for coupons,
     * 108 for activities), then refreshes the bill with the new selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon result is ignored when data is null. Otherwise lastChoose becomes "2" before
        // the refresh.
        if (requestCode == 105 && resultCode == 105) {
            if (data != null) {
                couponId = data.getStringExtra("coupons");
                userCouponId = data.getStringExtra("defaultUserCouponId");
                couponSelected = true;
                lastChoose = "2";
                presenter.refreshPreBill(orderId, couponId, userCouponId, activityVersionId, activityId, lastChoose);
            }
        }else if (requestCode == 108 && resultCode == 108) {
            // The activity result also replaces appendCoupon, which decides whether onConfirmClick
            // prompts about coupons.
            activityId = data.getStringExtra("activity");
            activityVersionId = data.getStringExtra("activityVersionId");
            appendCoupon = data.getStringExtra("appendCoupon");
            // Marks the activity as the last choice, so the refresh is sent with "1".
            lastChoose = "1";
            presenter.refreshPreBill(orderId, couponId, userCouponId, activityVersionId, activityId, lastChoose);
        }
    }

    /**
     * Refreshes at once on every resume; the next automatic refresh follows REFRESH_DELAY later
     * through pollTask.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshPreBill(orderId, couponId, userCouponId, activityVersionId, activityId, lastChoose);

        // Requires the handler from initPresenter.
        startRefreshTimer();
    }

    /**
     * Stops both periodic jobs so nothing refreshes or ticks while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRefreshTimer();
        cancelCountDown();
    }

    /**
     * Hiding behaves like onPause. Showing again behaves like onResume: an immediate refresh plus
     * a restarted poll.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopRefreshTimer();
            cancelCountDown();
        } else {
            presenter.refreshPreBill(orderId, couponId, userCouponId, activityVersionId, activityId, lastChoose);
            startRefreshTimer();
        }
    }

    /**
     * Cancels a payment task still in flight and the usage timer before the base teardown. The
     * refresh poll has already been removed in onPause.
     */
    @Override
    public void onDestroy() {
        if (payRequest != null) {
            payRequest.cancel();
        }
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * Creates the handler only once, so repeated calls keep the first instance and its pending
     * posts.
     */
    public void initSettlementHandler() {
        if (settlementHandler == null) {
            settlementHandler = new SettlementHandler(getActivity(), Looper.getMainLooper());
        }
    }

    /**
     * The first poll runs one full REFRESH_DELAY after this call, not immediately.
     */
    private void startRefreshTimer() {
        getSettlementHandler().postDelayed(pollTask, REFRESH_DELAY);
    }

    /**
     * Removes every pending post of pollTask, since it is a single shared instance.
     */
    private void stopRefreshTimer() {
        getSettlementHandler().removeCallbacks(pollTask);
    }

    public SettlementHandler getSettlementHandler() {
        return settlementHandler;
    }

    private void showTimeoutDialog(OrderState data) {
        if (data == null) {
            return;
        }
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_order_timeout, null);
        TextView messageView = (TextView) view.findViewById(R.id.tv_message);
        messageView.setText(String.format(getString(R.string.time_out_message), data.sysEndOrderTime+"", data.sysEndOrderTime+"", data.amount));

        if (timeoutDialog == null) {
            timeoutDialog = new LanlaViaDialog.LanlaViaDialogBuilder(getActivity()).setConfirmText(getString(R.string.confirm_ok))
                    .setCancelable(false)
                    .setContentView(view)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mDialogLayer.setVisibility(View.GONE);
                        }
                    })
                    .setOnConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                        @Override
                        public void onClick(LanlaViaDialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).build();

        }
        if (!getActivity().isFinishing()) {
            if (!timeoutDialog.isShowing()) {
                mDialogLayer.setVisibility(View.VISIBLE);
                timeoutDialog.show();
            }
        }
    }

    // 每秒刷新一次用车时长
    private void createCountDownTimer() {
        // Cancels and drops any running timer so two timers never write tvTime at the same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for 100 * 1000 * 60 = 6,000,000 ms (100 minutes), ticking every 1,000 ms, about
        // 6,000 ticks. onFinish does nothing, so the text freezes if no new bill replaces the
        // timer within that time.
        countDownTimer = new CountDownTimer(100 * 1000L * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats from startTime, then changes startTime before the next tick.
                String time = TimeFormatUtil.formatDuration(startTime);
                tvTime.setText(time);
                ++startTime;
            }

            @Override
            public void onFinish() {
            }
        };
    }

    /**
     * Starts only a timer already built by createCountDownTimer; before the first bill nothing
     * happens.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Cancels without dropping the reference, so startCountDown could restart the same timer.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Prompt shown when coupons are available but none is chosen. The cancel button pays anyway;
     * the confirm button opens the coupon picker.
     */
    private void showCouponDialog() {
        if (getActivity() == null) {
            return;
        }
        couponDialog = new LanlaViaDialog.LanlaViaDialogBuilder(getActivity())
                .setMessage(getString(R.string.have_useful_coupons))
                .setCancelable(true)
                .setShowMessage(true)
                .setButtonStyle(1)
                .setShowTitle(false)
                .setShowCancel(true)
                .setCancelText(getString(R.string.pay_order))
                .setConfirmText(getString(R.string.select_coupons))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                        // Any dismissal lowers the mask and stores true under
                        // "first_show_coupon_warn".
                        SpUtil.putBoolean("first_show_coupon_warn", true);
                    }
                }).setOnCancelListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // Clears the field before paying, so a later prompt builds a fresh dialog.
                        dialog.dismiss();
                        couponDialog = null;
                        if (orderPreBill == null) {
                            return;
                        }
                        // Continues exactly like a confirm without the coupon check, but only once
                        // a bill has been bound.
                        EventTracker.onConfirmPay(orderId);
                        submitSettlement();
                    }
                }).setOnConfirmListener(dialog -> {
                    // Opens the coupon picker with request code 105, the same path as tapping the
                    // coupon row, and tracks the click.
                    if (getActivity() == null) {
                        return;
                    }
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), SelectCouponsActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("coupons", userCouponId);
                    startActivityForResult(intent, 105);
                    EventTracker.onSelectCouponClick(orderId, 1);
                }).build();
        // The dialog was just built, so the check only guards against a build that returned
        // nothing or is already showing.
        if (couponDialog != null && !couponDialog.isShowing()) {
            couponDialog.show();
            mDialogLayer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Example: couponCount 2, couponId "0" and appendCoupon "0" show the coupon prompt and stop.
     * With couponId "57" the prompt is skipped and payment continues once a bill exists.
     */
    public void onConfirmClick() {
        if (couponCount > 0 &&
                (TextUtils.isEmpty(couponId) || couponId.equals("0") || couponId.equals("-1"))  &&
                appendCoupon.equals("0")) {//未选择优惠券
            showCouponDialog();
            EventTracker.onCouponTipShown(orderId);

            return;
        }
        // A null bill ends here silently, so confirming before the first refresh arrives does
        // nothing.
        if (orderPreBill == null) {
            return;
        }
        EventTracker.onConfirmPay(orderId);

        submitSettlement();
    }

    /**
     * Callers check orderPreBill for null first; this method reads it directly.
     */
    private void submitSettlement() {
        // Parking forms "0" and "2" with a known parking id go through presenter.startParkingPay,
        // which is followed by setParking. Everything else goes through the after-picture step.
        if (orderPreBill.getParkingForm() != null && !TextUtils.isEmpty(orderPreBill.getParkingForm()) && (orderPreBill.getParkingForm().equals("0") || orderPreBill.getParkingForm().equals("2")) && !TextUtils.isEmpty(parkingId)) {
            presenter.startParkingPay(parkingId);
        } else {
            onAfterPictureClick();
        }
    }

    /**
     * Shown only while the host exists and lifeCycleIsDestroy() is false; parkingInfo must already
     * be set by setParking.
     */
    private void showParkingDialog() {
        if (getBaseActivity() != null) {
            EventTracker.onParkingPayShown(orderId, parkingInfo.parkingId);
            ParkingDialog dialog = new ParkingDialog(getBaseActivity(), this, orderId, parkingInfo);
            if (!getBaseActivity().lifeCycleIsDestroy() && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    // 按内容总高度设置ListView高度
    public void fitListViewHeight(ListView lv) {
        // Sizes a ListView to the summed height of all its rows; a list without an adapter is left
        // alone.
        ListAdapter adapter = lv.getAdapter();
        if (adapter == null) {
            return;
        }
        int n = adapter.getCount();
        int totalHeight = 0;
        for (int i = 0; i < n; i++) {
            // Passing a null convertView builds a fresh row for each position, so measuring does
            // not reuse the list's own rows.
            View listItem = adapter.getView(i, null, lv);
            // measure(0, 0) passes an UNSPECIFIED spec for both dimensions, so each row reports
            // its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        // Example: 3 rows of 40 px with a 2 px divider give 120 + 2 * 2 = 124 px.
        params.height = totalHeight + (lv.getDividerHeight() * (adapter.getCount() - 1));
        lv.setLayoutParams(params);
    }


    @Override
    public void NetBlueToothError() {

    }

    /**
     * Maps order error codes to dialogs: 1230 to the retry dialog, 1231 to the order-changed
     * dialog, 1232 to the third-party pay dialog, and anything else to showError with the message.
     */
    @Override
    public void orderError(int code, String msg) {
        if (getActivity() == null) {
            return;
        }
        switch (code) {
            case 1230:
                showOrderRetryDialog();
                break;
            case 1231:
                showOrderChangedDialog();
                break;
            case 1232:
                showThirdPartyPayDialog();
                break;
            default:
                showError(code, msg);
                break;
        }
    }

    /**
     * The dialog uses the order_change message. Dismissing it clears the returning-car and
     * in-order flags, opens HomeActivity, calls finish() and resets a temporary token.
     */
    public void showOrderChangedDialog() {
        if (getActivity() == null) {
            return;
        }
        // errorDialog is shared by the three dialog methods; each builds its own dialog unless one
        // is already showing.
        if (errorDialog == null || !errorDialog.isShowing()) {
            // It cannot be cancelled by back or outside taps, so the confirm button and its
            // dismiss handler are the only way out.
            errorDialog = new LanlaViaDialog.LanlaViaDialogBuilder(getActivity())
                    .setShowClose(false)
                    .setShowCancel(false)
                    .setMaskView(mDialogLayer)
                    .setShowTitle(true)
                    .setTitle(ResourceUtil.getString(R.string.dalvivo_tips))
                    .setCancelable(false)
                    .setMessage(ResourceUtil.getString(R.string.order_change))
                    .setConfirmText(ResourceUtil.getString(R.string.ok))
                    .setOnConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                        @Override
                        public void onClick(LanlaViaDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The dismiss handler checks the host again because the fragment may
                            // have been detached while the dialog was up.
                            if (getActivity() == null) {
                                return;
                            }
                            if (getBaseActivity() != null) {
                                SpUtil.setReturningCar(false);
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                startActivity(intent);


                                // The in-order flag and the token are cleared after finish() is
                                // called, inside the same handler.
                                finish();

                                SpUtil.setInOrder(false);
                                if (!CheckLogicUtil.isEmpty(SpUtil.getTempToken())) {
                                    SpUtil.setTempToken("");
                                    DalviVoApp.setSessionId();
                                }
                            }
                        }
                    })
                    .build();
        }
        // Shown only when nothing is already showing, the activity is not finishing, and the
        // fragment is visible; otherwise the built dialog is kept but not shown.
        if (errorDialog != null && !errorDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
            errorDialog.show();
        }
    }

    /**
     * Same message and buttons as the order-changed dialog. Its dismissal instead sends the host
     * to progress -1 after clearing the order flags.
     */
    public void showOrderRetryDialog() {
        if (getActivity() == null) {
            return;
        }
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new LanlaViaDialog.LanlaViaDialogBuilder(getActivity())
                    .setMaskView(mDialogLayer)
                    .setShowClose(false)
                    .setShowCancel(false)
                    .setShowTitle(true)
                    .setTitle(ResourceUtil.getString(R.string.dalvivo_tips))
                    .setCancelable(false)
                    .setMessage(ResourceUtil.getString(R.string.order_change))
                    .setConfirmText(ResourceUtil.getString(R.string.ok))
                    .setOnConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                        @Override
                        public void onClick(LanlaViaDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The host check is the only guard here; without a host the dismissal
                            // changes nothing.
                            if (getBaseActivity() != null) {
                                SpUtil.setReturningCar(false);
                                // Progress -1 is sent between clearing the returning-car flag and
                                // the in-order flag.
                                getBaseActivity().showProgress(-1, new Bundle(), false);
                                SpUtil.setInOrder(false);
                                if (!CheckLogicUtil.isEmpty(SpUtil.getTempToken())) {
                                    SpUtil.setTempToken("");
                                    DalviVoApp.setSessionId();
                                }
                            }
                        }
                    })
                    .build();
        }
        if (errorDialog != null && !errorDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
            errorDialog.show();
        }
    }

    /**
     * Same dialog again. Dismissing it sets IsNeedThirdPay and sends the host to progress 2, the
     * same step as a settlement with getGoPayment() "1".
     */
    public void showThirdPartyPayDialog() {
        if (getActivity() == null) {
            return;
        }
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new LanlaViaDialog.LanlaViaDialogBuilder(getActivity())
                    .setMaskView(mDialogLayer)
                    .setShowClose(false)
                    .setShowCancel(false)
                    .setCancelable(false)
                    .setShowTitle(true)
                    .setTitle(ResourceUtil.getString(R.string.dalvivo_tips))
                    .setMessage(ResourceUtil.getString(R.string.order_change))
                    .setConfirmText(ResourceUtil.getString(R.string.ok))
                    .setOnConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                        @Override
                        public void onClick(LanlaViaDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (getBaseActivity() != null) {
                                // Leaves the order flags untouched, unlike the other two error
                                // dialogs.
                                getBaseActivity().IsNeedThirdPay = true;
                                getBaseActivity().showProgress(2, new Bundle(), false);

                            }
                        }
                    }).build();
        }
        if (errorDialog != null && !errorDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
            errorDialog.show();
        }
    }

    /**
     * Returns the host cast to BaseChangeActivity, or null once detached; the cast assumes that
     * host type.
     */
    public BaseChangeActivity getBaseActivity() {
        if (getActivity() != null) {
            return (BaseChangeActivity) getActivity();
        }
        return null;
    }

}
