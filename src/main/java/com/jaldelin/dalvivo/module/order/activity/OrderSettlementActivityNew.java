/*
 * Shows a car order's pre-settlement bill and submits the settlement. onResume asks the presenter
 * for the bill with the current coupon and activity choices, onBindView fills the screen from a
 * bill, and a RefreshTask repeats the request every minute while the screen is resumed. Choices
 * made on the coupon and activity screens come back through onActivityResult and trigger a reload.
 * The confirm button runs orderSettlement, then an optional coupon reminder, a parking check, a
 * photo page or confirm dialog, and finally showFailDialog, whose BleControlTask outcome opens the
 * payment or completion page. The confirm, timeout and coupon dialogs and the submission all
 * toggle the mDialogLayer overlay.
 */
package com.jaldelin.dalvivo.module.order.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.entity.Settlement;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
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
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectCouponsActivity;
import com.jaldelin.dalvivo.ui.activity.OrderPayTypeActivity;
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
 * 订单结算
 */
public class OrderSettlementActivityNew extends BaseActivity<OrderSettlementPresenter> implements View.OnClickListener, OrderContract2.OrderSettlementView {

    /**
     * Overlay shown behind dialogs. The confirm, timeout and coupon dialogs and the settlement
     * submission each set its visibility.
     */
    @BindView(R.id.dialog_layer)
    View mDialogLayer;

    @BindView(R.id.imageView31)
    ImageView imageView31;

    @BindView(R.id.imageView3)
    ImageView imageView3;

    @BindView(R.id.top)
    RelativeLayout top;

    private Handler mainHandler = new Handler();

    /**
     * 结算提交类型
     */
    public static final int CLOSEDOOR_AND_POWEROFF = 3;
    /**
     * Submission types passed to BleControlTask. CLOSEDOOR_AND_POWEROFF (3) is chosen while the
     * current time is before settleDeadline, and RETURN_CAR (4) otherwise.
     */
    public static final int RETURN_CAR = 4;
    @BindView(R.id.totalAmount_tv)
    TextView totalAmountTv;
    @BindView(R.id.pay_Amount_tv)
    TextView payAmountTv;
    @BindView(R.id.linearLayout_coupon)
    LinearLayout linearLayoutCoupon;
    @BindView(R.id.linearLayout_activity)
    LinearLayout linearLayoutActivity;
    @BindView(R.id.linearLayout_Detailed)
    LinearLayout linearLayoutDetailed;
    @BindView(R.id.linearLayout_Data)
    LinearLayout linearLayoutData;
    @BindView(R.id.os_tvCostKey)
    TextView osTvCostKey;   //花费费用key
    @BindView(R.id.os_tvCostValue)
    TextView osTvCostValue; //花费费用value
    @BindView(R.id.os_tvCoupon)
    TextView osTvCoupon;    //优惠券key
    @BindView(R.id.os_tvCouponValue)
    TextView osTvCouponValue;   //优惠券value
    @BindView(R.id.os_tvActivity)
    TextView osTvActivity;  //抵用券key
    @BindView(R.id.os_tvActivityValue)
    TextView osTvActivityValue; //抵用券value
    @BindView(R.id.os_RecyclerView_Detailed)
    ListView osRecyclerViewDetailed;
    @BindView(R.id.os_recylerView_Excluding_deductible)
    ListView osRecylerViewExcludingDeductible;
    @BindView(R.id.os_recylerview_amount_reductions)
    ListView osRecylerviewAmountReductions;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.order_prebill_back_iv)
    ImageView orderPrebillBackIv;

    @BindView(R.id.img_open)
    ImageView imgOpen;

    @BindView(R.id.line_other)
    View line;
    @BindView(R.id.car_info)
    RelativeLayout car_info;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_text)
    TextView tv_time_text;
    @BindView(R.id.tv_range_text)
    TextView tv_range_text;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.normal_tv)
    TextView normalTv;
    @BindView(R.id.go_service)
    TextView goService;

    @BindView(R.id.order_settlement_order_fee_detail_tip_layout)
    RelativeLayout orderSettlementOrderFeeDetailTipLayout;
    @BindView(R.id.ordersettlement_tip_car_iv)
    ImageView ordersettlementTipCarIv;
    @BindView(R.id.ordersettlement_tip_car_tv)
    TextView ordersettlementTipCarTv;
    @BindView(R.id.ordersettlement_tip_icon_layout)
    RelativeLayout ordersettlementTipIconLayout;
    @BindView(R.id.ordersettlement_tip_car_light_iv)
    ImageView ordersettlementTipCarLightIv;
    @BindView(R.id.ordersettlement_tip_car_bottom_view)
    View ordersettlementTipCarBottomView;
    @BindView(R.id.amount_give_rl)
    View amountRL;
    @BindView(R.id.giving_lv)
    ListView orderGivingListView;
    @BindView(R.id.go_service_ll)
    View goServiceLL;
    @BindView(R.id.order_giving_title)
    TextView givingTitle;
    @BindView(R.id.other_details_imgType)
    View imgType;

    /**
     * Each adapter is built in initData2 over one of the list fields below. onBindView clears and
     * refills those same list objects and then notifies the adapter.
     */
    private DetailListAdapter detailedFeeAdapter;
    private ExcludingDeductibleAdapter excludingDeductibleAdapter;    //无抵扣费用
    private AmountReductionAdapter amountReductionAdapter;    //减免费用
    private GivingAdapter givingAdapter;    //赠送费用

    /**
     * Whether the fee detail panel linearLayoutData is open. The linearLayout_Detailed click flips
     * it.
     */
    private boolean detailsExpanded;
    /**
     * Created once in initHandler on the main looper. The refresh task is posted to it, and it
     * runs posts only while the activity is alive.
     */
    private SettlementHandler uiHandler;

    /**
     * Return parking id from the latest bill. A non-empty value, together with parking form "0" or
     * "2", makes checkParkingThenSettle load parking info instead of settling.
     */
    public        String  parkingId              = "";//公共停车场ID
    private       String  orderId;
    private       String  plateNumber            = "";//车牌号
    /**
     * couponId, userCouponId, activityId and activityVersionId start as "0" and are sent to
     * loadPreBill unchanged. They change only when a bill supplies a default or the user picks on
     * a selection screen.
     */
    private       String  couponId               = "0";
    private       String  userCouponId           = "0";
    private       String  activityId             = "0";
    private       String  activityVersionId      = "0"; //活动版本号
    /**
     * Set to "2" after a coupon result and to "1" after an activity result. It is sent with every
     * bill reload and carried in the settlement payment.
     */
    private       String  lastChoose             = "1"; //最后选择，1为抵扣卷 2为优惠卷
    /**
     * Stays empty unless the bill or the activity screen provides a value. orderSettlement shows
     * the coupon reminder only when it equals "0".
     */
    private       String  appendCoupon           = ""; //是否使用叠加优惠卷
    private       boolean couponChosen;
    /**
     * Read from the "time" extra, and 0 when the extra is absent. It is compared with
     * System.currentTimeMillis to pick the submission type, so with 0 the type is always
     * RETURN_CAR.
     */
    private       long    settleDeadline;
    /**
     * Seeded from each bound bill and advanced by one on each countdown tick. The timer formats
     * this value into tvTime.
     */
    private       long    orderStartTime;
    private       String  address;
    private       OrderState           orderState;
    /**
     * Settlement task of the latest submission, released in onDestroy.
     */
    private       BleControlTask       settlementSubmitter;
    /**
     * Coupon count from the latest bill. A positive count with no coupon chosen can trigger the
     * reminder in orderSettlement.
     */
    private       int                  couponCount;
    private       PayUndergoundPakring parkingInfo;//停车场信息
    private       OrderPreBill         orderPreBill;//预结算
    /**
     * True from the start of a submission until BleControlTask reports onToggled. While it is
     * true, the confirm dialog's dismiss listener does not hide the overlay.
     */
    private       boolean              dialogShowing;
    private       LanlaViaDialog        confirmDialog;
    /**
     * Shared by showPayTimeoutDialog and showConfirmTimeoutDialog, and built only when null.
     * Whichever method builds it first fixes the button text and action used on later calls.
     */
    private       LanlaViaDialog        payTimeoutDialog;
    /**
     * Rebuilt by initCountdown for every bound bill not in state "10". It is cancelled in onPause
     * and at the start of each refresh.
     */
    private       CountDownTimer       countDownTimer;
    private       LanlaViaDialog        couponDialog;
    private       boolean              timeoutShown = false;
    private       LanlaViaDialog        tipDialog;
    private       Settlement           settlement;                    //结算结果
    private       List<NodeValueBean>  detailedFeeList          = new ArrayList<>();//花费明细
    private       List<NodeValueBean>  excludingDeductibleList  = new ArrayList<>();//无抵扣费用
    private       List<NodeValueBean>  amountReductionList = new ArrayList<>();//减免费用
    private       List<NodeValueBean> givingList = new ArrayList<>();
    private       TipCarAnimator       tipCarAnimator; //提示车辆动画
    /**
     * A single runnable instance, so stopRefreshTimer removes exactly what startRefreshTimer and
     * the task itself posted.
     */
    private       RefreshTask          refreshTask   = new RefreshTask();

    /**
     * 60,000 ms, which is one minute between bill reloads.
     */
    private static final int REFRESH_INTERVAL_MS = 1000 * 60;

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Extras read here are orderid, address (null becomes empty), PLAT_NUM, an optional
        // OrderState parcelable, and the deadline under "time".
        orderId = getIntent().getStringExtra("orderid");
        address = getIntent().getStringExtra("address");
        plateNumber = getIntent().getStringExtra("PLAT_NUM");
        // orderState stays null when the extra is absent. Both timeout dialogs then return without
        // showing.
        if (getIntent().getParcelableExtra(AppConstants.ORDER_STATE) != null){
            orderState = (OrderState) getIntent().getParcelableExtra(AppConstants.ORDER_STATE);
        }
        if (address == null) {
            address = "";
        }
        settleDeadline = getIntent().getLongExtra("time",0);

        // Adapters are bound to the list fields here, and onBindView later refills these same
        // lists.
        detailedFeeAdapter = new DetailListAdapter(this,detailedFeeList);
        osRecyclerViewDetailed.setAdapter(detailedFeeAdapter);

        excludingDeductibleAdapter = new ExcludingDeductibleAdapter(this, excludingDeductibleList);
        osRecylerViewExcludingDeductible.setAdapter(excludingDeductibleAdapter);

        amountReductionAdapter = new AmountReductionAdapter(this, amountReductionList);
        osRecylerviewAmountReductions.setAdapter(amountReductionAdapter);

        givingAdapter = new GivingAdapter(this,givingList);
        orderGivingListView.setAdapter(givingAdapter);

        initListener();

        // The animator has to exist before prepare and start are called on it, so initTipAnimator
        // runs first.
        initTipAnimator();

        tipCarAnimator.prepare();

        tipCarAnimator.start();
    }

    @Override
    public void setStatusBar() {
        // The colour is applied on every ROM from Android M up. Below M it is applied on all ROMs
        // except Oppo.
        if (!RomUtils.isOppo()|| Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorNoTranslucent(this, AndroidUtils.getColor(R.color.nEEF3F1));
        }
    }

    private void initTipAnimator() {
        // Animates the tip car image, its bottom view and its light image together.
        tipCarAnimator = new TipCarAnimator(ordersettlementTipCarIv, ordersettlementTipCarBottomView, ordersettlementTipCarLightIv);
    }

    @Override
    public void initViews() {
        // Creates the presenter that onResume, the refresh task and onActivityResult call
        // loadPreBill on. Also creates the handler that the refresh timer posts to.
        presenter = new OrderSettlementPresenter(this);

        initHandler(); //初始化handler
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindView(OrderPreBill orderPreBill) {
        // Each block below resets its views and lists instead of adding to them, so binding a
        // newer bill replaces everything the previous bind showed. The bill is also stored for the
        // settlement, parking and photo steps.
        this.orderPreBill = orderPreBill;
        parkingId = orderPreBill.getReturnParkingId();//公共停车场ID
        couponCount = orderPreBill.getCouponSize();
        // Any state other than "02", "07" or "10" sends the user to the home screen and stops
        // binding, so nothing below this check runs for such a bill.
        if (!orderPreBill.getState().equals("02") && !orderPreBill.getState().equals("07") && !orderPreBill.getState().equals("10")) {  //判断订单状态
            startActivity(new Intent(OrderSettlementActivityNew.this, HomeActivity.class));
            return;
        }else {
            // State "07" shows the confirm-timeout dialog and "10" the pay-timeout dialog. Binding
            // then continues for both. "02" binds without a dialog.
            if (orderPreBill.getState().equals("07")){  //确认超时
                showConfirmTimeoutDialog(orderState);
            }else if (orderPreBill.getState().equals("10")){
                showPayTimeoutDialog(orderState);
            }
        }
        //设置左侧文字
        if (!TextUtils.isEmpty(this.orderPreBill.getActivityName())) {
            osTvActivity.setText(this.orderPreBill.getActivityName());
        }

        //判断是否有活动，如果有，右侧显示个数，如果没有，则显示优惠金额
        try {
            // The description picks one of three label styles. Containing "个活动" shows a badge with
            // the activity count. Starting with "-" shows the text as given in the nA1216C colour.
            // Anything else is rendered as HTML in the n9dafbd colour.
            if (this.orderPreBill.getActivityDesc().contains("个活动")){
                osTvActivityValue.setBackgroundResource(R.drawable.coupon_bg);
                String string = getString(R.string.some_activity_can_use);
                osTvActivityValue.setText(this.orderPreBill.getActivitySize() + string);
                osTvActivityValue.setTextColor(getResources().getColor(R.color.white));
                osTvActivityValue.setTextSize(13);
            }else if (this.orderPreBill.getActivityDesc().startsWith("-")){
                osTvActivityValue.setBackgroundColor(getResources().getColor(R.color.white));
                osTvActivityValue.setText(this.orderPreBill.getActivityDesc());
                osTvActivityValue.setTextColor(getResources().getColor(R.color.nA1216C));
                osTvActivityValue.setPadding(0,0,0,0);
                osTvActivityValue.setTextSize(15);
            }else {
                osTvActivityValue.setBackgroundColor(getResources().getColor(R.color.white));
                osTvActivityValue.setText(Html.fromHtml(this.orderPreBill.getActivityDesc()));
                osTvActivityValue.setTextColor(getResources().getColor(R.color.n9dafbd));
                osTvActivityValue.setPadding(0,0,0,0);
                osTvActivityValue.setTextSize(15);
            }
        } catch (NullPointerException e) {
            // A null description throws in the first contains call, and the label is then set to
            // an empty string.
            osTvActivityValue.setText(this.orderPreBill.getActivityDesc() == null ? "" : Html.fromHtml(this.orderPreBill.getActivityDesc()));
            e.printStackTrace();
        }

        //是否有优惠卷
        if (!CheckLogicUtil.isEmpty(this.orderPreBill.getUseCoupon())) {
            // Each default below replaces the current value whenever the bill supplies a non-empty
            // one, and leaves it alone otherwise. A previous pick therefore survives a bill with
            // no default.
            appendCoupon = this.orderPreBill.getUseCoupon();
        }
        if (!CheckLogicUtil.isEmpty(this.orderPreBill.getDefaultUserActivityId())){
            activityId = this.orderPreBill.getDefaultUserActivityId();//默认抵扣券ID
        }

        if (!CheckLogicUtil.isEmpty(this.orderPreBill.getDefaultCouponId())) {   //默认优惠卷ID
            couponId = this.orderPreBill.getDefaultCouponId();//默认优惠卷ID
        }
        if (!TextUtils.isEmpty(this.orderPreBill.getDefaultActivityVersionId())){
            activityVersionId = this.orderPreBill.getDefaultActivityVersionId();   //默认活动版本号
        }
        if (!TextUtils.isEmpty(this.orderPreBill.getDefaultUserCouponId())){
            userCouponId = this.orderPreBill.getDefaultUserCouponId();//默认userCouponId
        }

        if (!TextUtils.isEmpty(this.orderPreBill.getCouponName())){   //优惠券名称
            osTvCoupon.setText(this.orderPreBill.getCouponName());
        }
        try {
            // Same three styles as the activity label, keyed on "张可用" for the count badge. Here
            // any exception, not only a null pointer, falls back to plain text.
            if (this.orderPreBill.getCouponDesc().contains("张可用")){    //优惠券数量
                osTvCouponValue.setBackgroundResource(R.drawable.coupon_bg);
                String string = getString(R.string.some_coupon_can_use);
                osTvCouponValue.setText(this.orderPreBill.getCouponSize() + string);
                osTvCouponValue.setTextColor(getResources().getColor(R.color.white));
                osTvCouponValue.setTextSize(13);
            }else if (this.orderPreBill.getCouponDesc().startsWith("-")){    //具体优惠金额
                osTvCouponValue.setBackgroundColor(getResources().getColor(R.color.white));
                osTvCouponValue.setText(this.orderPreBill.getCouponDesc());
                osTvCouponValue.setTextColor(getResources().getColor(R.color.nA1216C));
                osTvCouponValue.setPadding(0,0,0,0);
                osTvCouponValue.setTextSize(15);
            }else {
                osTvCouponValue.setBackgroundColor(getResources().getColor(R.color.white));
                osTvCouponValue.setText(Html.fromHtml(this.orderPreBill.getCouponDesc()));
                osTvCouponValue.setTextColor(getResources().getColor(R.color.n9dafbd));
                osTvCouponValue.setPadding(0,0,0,0);
                osTvCouponValue.setTextSize(15);
            }
        }catch (Exception e){
            e.printStackTrace();
            osTvCouponValue.setText(this.orderPreBill.getCouponDesc() == null ? "" : Html.fromHtml(this.orderPreBill.getCouponDesc()));
        }

        //花费明细
        detailedFeeList.clear();
        // The fee detail list is refilled and then hidden when the bill gives no nodes.
        detailedFeeList.addAll(this.orderPreBill.getAmountDetails().getNode());
        OrderSettlementActivityNew.this.detailedFeeAdapter.notifyDataSetChanged();
        normalTv.setText(this.orderPreBill.getAmountDetails().getName());
        if (detailedFeeList != null && detailedFeeList.size()>0){
            osRecyclerViewDetailed.setVisibility(View.VISIBLE);
            // Sized after notifyDataSetChanged, so the measured rows reflect the new data.
            setListViewHeightBasedOnChildren(osRecyclerViewDetailed);
        }else {
            osRecyclerViewDetailed.setVisibility(View.GONE);
        }

        //无抵扣费用
        excludingDeductibleList.clear();
        // The other-expense list and its title row goServiceLL are shown or hidden together.
        excludingDeductibleList.addAll(this.orderPreBill.getOtherExpenses().getNode());
        goService.setText(this.orderPreBill.getOtherExpenses().getName());

        if (excludingDeductibleList != null && excludingDeductibleList.size()>0){
            osRecylerViewExcludingDeductible.setVisibility(View.VISIBLE);
            goServiceLL.setVisibility(View.VISIBLE);
            excludingDeductibleAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(osRecylerViewExcludingDeductible);
        }else {
            osRecylerViewExcludingDeductible.setVisibility(View.GONE);
            excludingDeductibleAdapter.notifyDataSetChanged();
            goServiceLL.setVisibility(View.GONE);
        }

        //减免费用
        amountReductionList.clear();
        // The separator line follows the reduction list's visibility.
        amountReductionList.addAll(this.orderPreBill.getAmountReductions().getNode());
        amountReductionAdapter.notifyDataSetChanged();
        if (amountReductionList != null && amountReductionList.size()>0){
            osRecylerviewAmountReductions.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            setListViewHeightBasedOnChildren(osRecylerviewAmountReductions);
        }else {
            line.setVisibility(View.GONE);
            osRecylerviewAmountReductions.setVisibility(View.GONE);
        }

        //赠送费用
        try {
            // If a null section throws before addAll, givingList stays cleared, and the giveaway
            // block below is hidden.
            givingList.clear();
            osTvCostKey.setText(this.orderPreBill.getTotalFeeDes().getName());
            osTvCostValue.setText(this.orderPreBill.getTotalFeeDes().getValue());
            givingList.addAll(this.orderPreBill.getAmountGiveaways().getNode());
            givingTitle.setText(this.orderPreBill.getAmountGiveaways().getName());
            givingAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (givingList != null && givingList.size()>0){
            orderGivingListView.setVisibility(View.VISIBLE);
            amountRL.setVisibility(View.VISIBLE);
            setListViewHeightBasedOnChildren(orderGivingListView);
        }else {
            amountRL.setVisibility(View.GONE);
        }

        //总计费用
        String string = getString(R.string.order_settlement_total_pay, this.orderPreBill.getTotalAmount());
        // The total is styled with price_text_style at its first occurrence in the formatted text.
        // For example, an amount "58.00" found at index 3 gives a span from 3 to 8.
        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        TextAppearanceSpan tas = new TextAppearanceSpan(this, R.style.price_text_style);
        int start = string.indexOf(this.orderPreBill.getTotalAmount());
        int end = start != -1 ? start + this.orderPreBill.getTotalAmount().length() : 0;
        ssb.setSpan(tas, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalAmountTv.setText(ssb);

        //实际付款费用
        String payText = getString(R.string.order_settlement_pay_fee, this.orderPreBill.getBalanceAmount(), this.orderPreBill.getPayAmount());
        // Balance amount and pay amount fill the two placeholders of order_settlement_pay_fee, in
        // that order.
        payAmountTv.setText(payText);

        //统计
        EventTracker.trackSettlementPage(orderId, activityVersionId,orderPreBill.getCouponSize(),"011");

        // Image loading and the fade-in run only while attached. Without a car type image, the
        // time and range captions keep their layout visibility.
        if (isAttached()) {
            if (orderPreBill.getCarTypeImg() != null) {
                ImageLoader.with(OrderSettlementActivityNew.this).load(orderPreBill.getCarTypeImg()).into(imgCar);
                car_info.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_250));
                tv_time_text.setVisibility(View.VISIBLE);
                tv_range_text.setVisibility(View.VISIBLE);
            }
        }

        if (orderPreBill.getCarPlateNum() != null) {
            tvPlateNumber.setText(orderPreBill.getCarPlateNum());
        }
        if (orderPreBill.getOrderMileage() != null) {
            tvRange.setText(orderPreBill.getOrderMileage());
        }


        //用车时间
        orderStartTime = orderPreBill.getOrderStartTime();

        //计时器
        if (orderPreBill.getState().equals("10")){
            TimeFormatUtil.formatDuration(orderStartTime);
        }else {
            // Every state except "10" rebuilds the timer, which also cancels the previous one, and
            // starts it. orderStartTime has just been reseeded from the bill.
            initCountdown();
            startCountdown();
        }
    }

    @Override
    public void setParking(PayUndergoundPakring parking) {
        // Stores the parking info that showParkingInfoDialog reads, including its parkingId for
        // tracking.
        parkingInfo = parking;
        showParkingInfoDialog();
    }


    /**
     * 各个控件的点击事件
     */
    public void initListener(){
        // Every click registered here goes to onClick, which dispatches on the view id.
        orderPrebillBackIv.setOnClickListener(this);
        ivService.setOnClickListener(this);
        linearLayoutActivity.setOnClickListener(this);
        confirm.setOnClickListener(this);
        linearLayoutCoupon.setOnClickListener(this);
        linearLayoutDetailed.setOnClickListener(this);
        imgType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_prebill_back_iv:    //返回按钮
                // The back arrow reopens the using-car screen for this order, with this class name
                // in the type extra, and closes this screen. onBackPressed does the same.
                Intent intent = new Intent(OrderSettlementActivityNew.this, UsingCarActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("type","OrderSettlementActivityNew");
                startActivity(intent);
                finish();
                break;
            case R.id.linearLayout_activity:    //去选择抵扣券
                // Request code 108 pairs with the activity branch of onActivityResult. The current
                // activityId goes along as the "activity" extra.
                intent = new Intent(OrderSettlementActivityNew.this, SelectActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("activity", activityId);
                startActivityForResult(intent,108);
                break;
            case R.id.linearLayout_coupon:  //去选择优惠券
                // Request code 105 pairs with the coupon branch of onActivityResult. The coupon
                // reminder dialog uses the same code.
                Intent intent1 = new Intent(this, SelectCouponsActivity.class);
                intent1.putExtra("orderid", orderId);
                intent1.putExtra("coupons", userCouponId);
                startActivityForResult(intent1, 105);
                break;
            case R.id.confirm:  //确认还车
                orderSettlement();
                break;
            case R.id.linearLayout_Detailed:    //显示详细费用
                // Toggles the detail panel and swaps the arrow icon. Only opening the panel is
                // tracked.
                if (detailsExpanded) {
                    linearLayoutData.setVisibility(View.GONE);
                    detailsExpanded = false;
                    imgOpen.setImageResource(R.drawable.icon_details_fee);
                } else {
                    EventTracker.trackFeeDetailsExpanded(orderId);
                    linearLayoutData.setVisibility(View.VISIBLE);
                    imgOpen.setImageResource(R.drawable.icon_puckup);
                    detailsExpanded = true;
                }
                break;
            case R.id.iv_service:
                // Proceeds only when ClickUtil allows this id's click. With no stored service URL,
                // LoginChecker gets a callback that reads the URL again when it runs.
                if (ClickUtil.isClickAllowed(R.id.iv_service)) {
                    if (!TextUtils.isEmpty(SpUtil.getServiceUrl())) {
                        Intent intent2= new Intent(this, WebActivity.class);
                        intent2.putExtra("url", SpUtil.getServiceUrl() + "?itemUseScenes=return");
                        startActivity(intent2);
                    }else {
                        new LoginChecker(new ActionCallback() {
                            @Override
                            public void onAction() {
                                Intent intent = new Intent(OrderSettlementActivityNew.this, WebActivity.class);
                                intent.putExtra("url", SpUtil.getServiceUrl() + "?itemUseScenes=return");
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
            case R.id.other_details_imgType:    //无抵扣费用的跳转
                try {
                    Intent intent2 = new Intent(this, WebActivity.class);
                    // Opens the URL of the first other-expense node. A missing bill, a missing
                    // section or an empty node list throws, and the exception is only logged.
                    intent2.putExtra("url", orderPreBill.getOtherExpenses().getNode().get(0).getUrl());
                    startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void showSettleConfirmDialog() {
        // Does nothing once the activity is detached. Otherwise it raises the overlay and shows a
        // dialog that outside touches cannot close. Its confirm button builds the payment and
        // submits it.
        if (!isAttached()) {
            return;
        }
        mDialogLayer.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_order_settlement_tip, null);

        LanlaViaDialog dialog = new LanlaViaDialog.LanlaViaDialogBuilder(this)
                .setTitle(getString(R.string.order_settlement_dialog_title))
                .setConfirmText(getString(R.string.order_settlement_dialog_btn))
                .setCancelText(getString(R.string.order_settlement_wait_lock))
                .setCanceledOnTouchOutside(false)
                .setContentView(view)
                .setCancelVisible(true)
                .setContentMarginTop((int)ResourceUtil.getDimension(R.dimen.dimen_29_dip))
                .setCancelListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // During a submission dialogShowing is true, so dismissing this dialog
                        // leaves the overlay up for the submission.
                        if (!dialogShowing){
                            mDialogLayer.setVisibility(View.GONE);
                        }
                    }
                })
                .setConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // The payment carries the current coupon, activity and lastChoose values.
                        // settleOrderCommitParkingInfo builds the same object.
                        SpUtil.setReturningCar(false);
                        long currentTime = System.currentTimeMillis();
                        OrderPay orderPay = new OrderPay();
                        orderPay.setOrderId(orderId);
                        orderPay.setCouponId(couponId);
                        orderPay.setUserCouponId(userCouponId);
                        orderPay.setActivityVersionId(activityVersionId);
                        orderPay.setActivityId(activityId);
                        orderPay.setLastChoose(lastChoose);
                        dialog.dismiss();
                        // Before the deadline type 3 is submitted, and at or after it type 4. With
                        // settleDeadline 0 from a missing extra, any current time is later, so the
                        // type is 4.
                        if (currentTime < settleDeadline) {
                            showFailDialog(CLOSEDOOR_AND_POWEROFF, orderPay);
                        } else {
                            showFailDialog(OrderSettlementActivityNew.RETURN_CAR, orderPay);
                        }
                    }
                })
                .setCloseListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();

        dialog.show();
    }

    /**
     * 错误类型判断
     */
    @Override
    public void orderError(int errorCode, String errorMsg) {
        // 1230 and 1231 clear the unfinished-order flag. When a token is stored, they also clear
        // it and reset the session, then go home. 1232 opens the payment page. Other codes go to
        // showError.
        switch (errorCode) {
            case 1230:
            case 1231:
                SpUtil.setHasUnfinishedOrder(false);
                if (!CheckLogicUtil.isEmpty(SpUtil.getToken())) {
                    SpUtil.setToken("");
                    DalviVoApp.setSessionId();
                }
                //回到主页
                startActivity(new Intent(OrderSettlementActivityNew.this, HomeActivity.class));
                finish();
                break;
            case 1232:    //跳转支付页
                SpUtil.setHasUnfinishedOrder(false);
                Intent intent = new Intent(OrderSettlementActivityNew.this, OrderPayTypeActivity.class);
                intent.putExtra("orderid", orderId);
                startActivity(intent);
                finish();
                break;
            default:
                showError(errorCode, errorMsg);
                break;
        }
    }



    /**
     * 提交结算并处理结果
     *
     * @param type 3.关门下电， 4.直接还车
     * @param pay  支付实体
     */
    public void showFailDialog(final int type, OrderPay pay) {
        // Raises the overlay and marks a submission as running. It then hands the order, address,
        // type and payment to a new BleControlTask, and the callbacks below handle the outcome.
        mDialogLayer.setVisibility(View.VISIBLE);
        dialogShowing = true;
        settlementSubmitter = new BleControlTask(this, orderId, address, type, pay, new SettlementCallback() {
            @Override
            public void onSettled(int type, Settlement settlement) {
                // On success, BleCommandUtil is reset and the pending-settlement and
                // unfinished-order flags are cleared before navigating.
                BleCommandUtil.reset();
                SpUtil.setSettlementPending(false);
                SpUtil.setHasUnfinishedOrder(false);
                OrderSettlementActivityNew.this.settlement = settlement;
                // goPayment "1" opens the payment page and "0" the completion page. Each starts
                // the next page, calls removeAllActivity and tracks the result. Any other value
                // leaves the screen as it is.
                if(settlement.getGoPayment().equals("1")){
                    //有欠费,需跳转支付页面
                    Intent intent = new Intent(OrderSettlementActivityNew.this, OrderPayTypeActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("fromPagerId", "013");
                    intent.putExtra("TYPE", "OrderSettlementActivityNew");
                    startActivity(intent);
                    DalviVoApp.getMyApplication().removeAllActivity();
                    EventTracker.trackSettlementResult(orderId, 1, 0, 0);
                }else if(settlement.getGoPayment().equals("0")){
                    //没有欠费，直接跳转完成页面
                    Intent intent = new Intent(OrderSettlementActivityNew.this, OrderComplateActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("PLAT_NUM", plateNumber);
                    intent.putExtra("fromPagerId", "013");
                    intent.putExtra("address", address);
                    startActivity(intent);
                    DalviVoApp.getMyApplication().removeAllActivity();
                    EventTracker.trackSettlementResult(orderId, 0, 0, 0);
                }
            }

            @Override
            public void onFail(int errorType, String msg) {
                // These six error codes show a plain notice with the server message, and all other
                // codes go through orderError. Every failure is tracked with its code.
                if (errorType == 1323 || errorType == 1310||errorType == 1700||errorType==1701||errorType==1328||errorType==1329) {
                    DialogUtil.creatBaseDialog(OrderSettlementActivityNew.this, "温馨提示", msg, "知道了", "").getBuilder().show();
                } else {
                    orderError(errorType, msg);
                }
                EventTracker.trackSettlementResult(orderId, -1, 1, errorType);
            }

            @Override
            public void onToggled(boolean result) {
                // Hides the overlay and clears dialogShowing, ending the submission state set at
                // the start of this method.
                mDialogLayer.setVisibility(View.GONE);
                dialogShowing = false;
            }

            @Override
            public void onSelected(int type) {
            }
        });
    }

    /**
     * 根据是否需要拍照进行结算
     */
    public void settleOrder() {
        // Both photo modes open WebActivity at the bill's picType URL with the order id.
        // NO_PICTURE shows the confirm dialog after 300 ms. Any other mode does nothing.
        if (orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.PICTURE_REQUIRED ||
                orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.PICTURE_OPTIONAL) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", orderPreBill.getPicType());
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if (orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.NO_PICTURE) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSettleConfirmDialog();
                }
            }, 300);
        }
    }

    public void settleOrderCommitParkingInfo() {
        // Same photo handling as settleOrder. In the no-photo case it builds the payment and
        // submits it at once, with no confirm dialog.
        if (orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.PICTURE_REQUIRED ||
                orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.PICTURE_OPTIONAL) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", orderPreBill.getPicType());
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if (orderPreBill.getIsShowAfterPicture() == AppConstants.PicShowMode.NO_PICTURE) {
            SpUtil.setReturningCar(false);
            long currentTime = System.currentTimeMillis();
            OrderPay orderPay = new OrderPay();
            orderPay.setOrderId(orderId);
            orderPay.setCouponId(couponId);
            orderPay.setUserCouponId(userCouponId);
            orderPay.setActivityVersionId(activityVersionId);
            orderPay.setActivityId(activityId);
            orderPay.setLastChoose(lastChoose);
            if (currentTime < settleDeadline) {
                showFailDialog(CLOSEDOOR_AND_POWEROFF, orderPay);
            } else {
                showFailDialog(OrderSettlementActivityNew.RETURN_CAR, orderPay);
            }
        }
    }


    /**
     * 跳转回结算页，返回选中的优惠券
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coupon result (105) stores the chosen coupon ids, marks coupon as the last choice and
        // reloads the bill. A null intent is ignored.
        if (requestCode == 105 && resultCode == 105) {
            if (data != null) {
                couponId = data.getStringExtra("coupons");
                userCouponId = data.getStringExtra("defaultUserCouponId");
                couponChosen = true;
                lastChoose = "2";
                presenter.loadPreBill(orderId, couponId, userCouponId,activityVersionId,activityId,lastChoose);
            }
        }else if (requestCode == 108 && resultCode == 108) {
            // Activity result (108) stores the activity ids and appendCoupon, marks activity as
            // the last choice, and reloads the bill with the coupon ids unchanged.
            activityId = data.getStringExtra("activity");
            activityVersionId = data.getStringExtra("activityVersionId");
            appendCoupon = data.getStringExtra("appendCoupon");
            lastChoose = "1";
            presenter.loadPreBill(orderId,couponId,userCouponId,activityVersionId,activityId,lastChoose);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then the same navigation as the back arrow.
        super.onBackPressed();
        Intent intent = new Intent(OrderSettlementActivityNew.this, UsingCarActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("type","OrderSettlementActivityNew");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the bill on every resume, so returning from a photo or selection screen asks for
        // fresh amounts. It then schedules the first minute refresh.
        presenter.loadPreBill(orderId, couponId, userCouponId, activityVersionId,activityId,lastChoose);
        startRefreshTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both timers stop while paused. The refresh is rescheduled on resume, and the countdown
        // is rebuilt by the next onBindView.
        stopRefreshTimer();
        stopCountdown();
    }

    @Override
    protected void onDestroy() {
        // Releases the latest submission task, if any, before the activity is destroyed.
        if (settlementSubmitter != null) {
            settlementSubmitter.release();
        }
        super.onDestroy();
    }

    @Override
    public void NetBlueToothError() {
    }

    /**
     * Stops the countdown, reloads the bill and reposts itself one interval later. It keeps
     * repeating every minute until stopRefreshTimer removes it.
     */
    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            OrderSettlementActivityNew.this.stopCountdown();
            presenter.loadPreBill(orderId, couponId, userCouponId,activityVersionId,activityId,lastChoose);
            OrderSettlementActivityNew.this.getUiHandler().postDelayed(this, REFRESH_INTERVAL_MS);
        }
    }

    /**
     * Holds the activity only through a WeakReference, so queued posts do not keep a destroyed
     * activity reachable.
     */
    public static class SettlementHandler extends Handler {

        WeakReference<OrderSettlementActivityNew> activityRef;

        public SettlementHandler(OrderSettlementActivityNew activity, Looper looper) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Posted runnables too go through handleMessage, which runs them only while the
            // activity is alive.
            handleMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checks the reference, then whether the activity was collected or is destroyed. A
            // runnable dropped here is not run later.
            if (activityRef == null) return;
            OrderSettlementActivityNew activity = activityRef.get();
            if (activity == null || activity.lifeCycleIsDestroy()) return;
            if (msg.getCallback() != null) msg.getCallback().run();
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_order_settlement_new;
    }

    /**
     * The handler is created once and reused. initViews calls this before onResume, where
     * startRefreshTimer needs it.
     */
    public void initHandler() {
        if (uiHandler == null) {
            uiHandler = new SettlementHandler(this, getMainLooper());
        }
    }

    private void startRefreshTimer() {
        // Posts the first refresh one interval out. The immediate load comes from onResume itself.
        getUiHandler().postDelayed(refreshTask, REFRESH_INTERVAL_MS);
    }

    private void stopRefreshTimer() {
        // Removes pending runs of refreshTask from the handler queue.
        getUiHandler().removeCallbacks(refreshTask);
    }

    /**
     * Returns null until initHandler has run.
     */
    public SettlementHandler getUiHandler() {
        return uiHandler;
    }

    /**
     * 支付超时
     */
    private void showPayTimeoutDialog(final OrderState orderState) {
        // Returns early when detached, when orderState is null, or when finishing. Otherwise it
        // shows the dialog only if it is not already showing.
        if (!isAttached()) {
            return;
        }
        if (orderState == null) return;
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_order_timeout, null);
        ((TextView) (view.findViewById(R.id.tv_message))).setText(String.format(getString(R.string.time_out_message), orderState.sysEndOrderTime + "", orderState.sysEndOrderTime + "", orderState.amount));
        // The message fills time_out_message with sysEndOrderTime twice and the amount. When built
        // here, the go_to_pay button opens the payment type page.
        if (payTimeoutDialog == null)
            payTimeoutDialog = new LanlaViaDialog.LanlaViaDialogBuilder(this).setConfirmText(getString(R.string.go_to_pay)).setCancelable(false).setContentView(view).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialogLayer.setVisibility(View.GONE);
                }
            }).setConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                @Override
                public void onClick(LanlaViaDialog dialog) {
                    dialog.dismiss();
                    startActivity(new Intent(OrderSettlementActivityNew.this, OrderPayTypeActivity.class));
                }
            }).build();
        if (isFinishing()) {
            return;
        }
        if (!payTimeoutDialog.isShowing()) {
            mDialogLayer.setVisibility(View.VISIBLE);
            payTimeoutDialog.show();
        }
    }

    /**
     * 确认超时
     */
    private void showConfirmTimeoutDialog(final OrderState orderState) {
        if (!isAttached()) {
            return;
        }
        if (orderState == null) return;
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_order_timeout, null);
        ((TextView) (view.findViewById(R.id.tv_message))).setText(String.format(getString(R.string.time_out_message), orderState.sysEndOrderTime + "", orderState.sysEndOrderTime + "", orderState.amount));
        // Reuses the field shared with the pay-timeout dialog. When built here, confirm returns to
        // the home screen and finishes this activity.
        if (payTimeoutDialog == null)
            payTimeoutDialog = new LanlaViaDialog.LanlaViaDialogBuilder(this).setConfirmText(getString(R.string.confirm_ok)).setCancelable(false).setContentView(view).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialogLayer.setVisibility(View.GONE);
                }
            }).setConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                @Override
                public void onClick(LanlaViaDialog dialog) {
                    dialog.dismiss();
                    startActivity(new Intent(OrderSettlementActivityNew.this, HomeActivity.class));
                    finish();
                }
            }).build();
        if (isFinishing()) {
            return;
        }
        if (!payTimeoutDialog.isShowing()) {
            mDialogLayer.setVisibility(View.VISIBLE);
            payTimeoutDialog.show();
        }
    }

    /**
     * 计时器
     */
    private void initCountdown() {
        // Cancels any earlier timer first, so repeated binds never leave two timers updating
        // tvTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for up to 100 minutes (6,000,000 ms) with a tick every 1,000 ms. Each tick formats
        // orderStartTime into tvTime and then adds one to it.
        countDownTimer = new CountDownTimer(1000 * 60 * 100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = TimeFormatUtil.formatDuration(orderStartTime);
                tvTime.setText(time);
                orderStartTime += 1;
            }

            @Override
            public void onFinish() {
            }
        };
    }

    private void startCountdown() {
        // Does nothing until initCountdown has built a timer.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private void stopCountdown() {
        // Does nothing when no timer exists. The cancelled timer object is kept until
        // initCountdown replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 优惠券提示
     */
    private void showCouponDialog() {
        // Returns when detached. The cancel button, labelled pay_order, proceeds with settlement
        // through checkParkingThenSettle. The confirm button opens coupon selection with request
        // 105. Any dismiss hides the overlay and stores first_show_coupon_warn as true.
        if (!isAttached()) return;
        couponDialog = new LanlaViaDialog.LanlaViaDialogBuilder(this).setMessage(getString(R.string.have_useful_coupons)).setCancelable(true).setCloseVisible(false).setCancelVisible(true)
                .setMessageMarginTop((int) ResourceUtil.getDimension(R.dimen.dimen_15_dip)).setButtonMode(1).setCancelText(getString(R.string.pay_order)).setConfirmText(getString(R.string.select_coupons))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                        SpUtil.putBoolean("first_show_coupon_warn", true);
                    }
                }).setCancelListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog.dismiss();
                        couponDialog = null;
                        // Stops when no bill is bound, since checkParkingThenSettle reads the
                        // bill.
                        if (orderPreBill == null) {
                            return;
                        }
                        EventTracker.trackConfirmReturnClick(orderId);
                        EventTracker.trackCouponWarnChoice(orderId,0);
                        checkParkingThenSettle();
                    }
                }).setConfirmListener(dialog -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, SelectCouponsActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("coupons", userCouponId);
                    startActivityForResult(intent, 105);
                    EventTracker.trackCouponWarnChoice(orderId,1);
                }).build();
        if (couponDialog==null)return;
        if (!couponDialog.isShowing()) {
            couponDialog.show();
            mDialogLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 结算
     */
    public void orderSettlement() {
        // The reminder shows when coupons exist, no coupon is chosen (empty, "0" or "-1") and
        // appendCoupon is "0". For example, couponCount 2, couponId "0" and appendCoupon "0" shows
        // the dialog and returns. With appendCoupon still "" it settles directly.
        if (couponCount > 0
                && (TextUtils.isEmpty(couponId) || couponId.equals("0") || couponId.equals("-1"))&&appendCoupon.equals("0")) {
            showCouponDialog();
            EventTracker.trackCouponWarnShown(orderId);
            return;
        }
        // Settling needs a bound bill, so a click before the first bind does nothing beyond the
        // reminder check.
        if (orderPreBill == null) {
            return;
        }
        EventTracker.trackConfirmReturnClick(orderId);
        checkParkingThenSettle();
    }

    /**
     * 校验停车场信息，并做具体结算
     */
    private void checkParkingThenSettle() {
        // A parking form of "0" or "2" with a known parkingId asks the presenter for parking info
        // first. Any other case, including an empty form, goes straight to settleOrder.
        if (orderPreBill.getParkingForm()!=null
                && !TextUtils.isEmpty(orderPreBill.getParkingForm())
                && (orderPreBill.getParkingForm().equals("0") || orderPreBill.getParkingForm().equals("2"))
                && !TextUtils.isEmpty(parkingId)) {
            presenter.loadParkingInfo(parkingId);
        } else {
            settleOrder();
        }
    }

    /**
     * 按内容总高度设置ListView高度（列表嵌在滚动布局里）
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        android.widget.ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Measures each row unconstrained and adds the dividers between rows. For example, three
        // rows of 40 px with a 2 px divider give 120 + 2 × 2 = 124 px. Expects at least one row,
        // since the divider term multiplies by count minus one.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 显示停车场信息弹窗
     */
    private void showParkingInfoDialog() {
        // Tracks the dialog with the stored parkingId, then shows a new ParkingDialog unless the
        // activity is destroyed. parkingInfo must be set first, as setParking does.
        EventTracker.trackParkingDialogShown(orderId, parkingInfo.parkingId);
        ParkingDialog dialog = new ParkingDialog(this, null, orderId, parkingInfo);
        if (lifeCycleIsDestroy() || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

}
