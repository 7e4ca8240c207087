/*
 * Builds and drives the bill and payment panel of a rental order screen. The constructor binds the
 * views and list adapters, creates the presenter, starts a refresh timer that requests the
 * pre-bill at once and then every minute, and registers a local broadcast receiver. Each reply
 * arrives in showPreBill, which fills the panel and stores the selection state (coupon, activity,
 * travel card, time cap, enterprise and eCard choices) that requestBillInfo sends back on the next
 * request. Clicks, dialogs and activity results change that state and request the bill again.
 * Payment goes through submitPayment or showRecPay, and waitingResult polls the payment result
 * every two seconds; onStop stops both timers and onDestroy unregisters the receiver.
 */
package com.jaldelin.dalvivo.module.bill.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.BaseSPUtil;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.MyConstants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeBean;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.bill.view.BillingPlanDialog;
import com.jaldelin.dalvivo.module.home.activity.SelectTravelCardActivity;
import com.jaldelin.dalvivo.module.home.helper.ServiceTitleBarManger;
import com.jaldelin.dalvivo.module.home.model.AfterPayBean;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.order.adapter.AmountNoPayAdapter;
import com.jaldelin.dalvivo.module.order.adapter.SystemReduceAdapter;
import com.jaldelin.dalvivo.module.order.model.AmountCarCardBean;
import com.jaldelin.dalvivo.module.order.model.ChangeFee;
import com.jaldelin.dalvivo.module.order.model.OrderPreBill;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;
import com.jaldelin.dalvivo.module.order.model.UocUserCardBean;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.timeadvance.view.TimeAdvanceInfoItem;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectCouponsActivity;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.helper.SolteRiaFeeHelper;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.SwitchButton;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import evaluate.ui.RewardDialog;

import app.certification2.ReportEvents;

import org.json.JSONException;
import org.json.JSONObject;

import app.base2.BaseActivityView;
import billing.JuheContract;
import app.dialog.CostDetailDialog;
import app.listener.ResultCallback;
import app.pay.contract.PayContract;

import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.NewUserChecker;
import app.common.OnCompleteListener;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TimeUtils;
import app.common.TypefaceHolder;

public class BillManager extends BaseActivityView<JuheContract> implements PayContract.PayView, AmountNoPayAdapter.ItemActionListener {

    /**
     * Wraps the bound content view so showPreBill, SolteRiaFeeHelper and ShowPriceHelper can set
     * visibility and text by view id, including views that have no bound field here; it is created
     * in initViews before any bill arrives.
     */
    public ViewHolder viewHolder;

    /**
     * Built lazily on the first showCouponDialog call and then reused; later calls only show it
     * again when it is not already showing.
     */
    public DarkDialog couponDialog;
    /**
     * Set from the RewardDialog dismissal to whether sharing succeeded; showPreBill only builds
     * the question dialog while this is false and questionDialog is still null.
     */
    public boolean questionDialogShown;
    /**
     * Copied from every pre-bill; openCouponSelectForBill warns about unused coupons only when
     * this is above zero.
     */
    public int couponSize;
    public SuperBaseActivity activity;
    public String orderId;
    /**
     * Latest pre-bill from the presenter, null until the first showPreBill. updatePayButton,
     * loadECardInfo, submitPayment and the time cap dialog read it directly, so they must only run
     * after a bill has arrived.
     */
    public OrderPreBill orderBill;
    public PaySuccessBroadcastReceiver payReceiver;
    public ShowPriceHelper priceHelper;
    /**
     * Subscription of the one-minute refresh timer, stored from doOnSubscribe so
     * cancelRefreshDisposable can stop it before refreshData starts a new one and when the screen
     * stops.
     */
    public Disposable refreshDisposable;
    /**
     * Subscription of the two-second payment result poll. onStop disposes it but keeps the
     * reference, and onResume restarts polling whenever it is non-null.
     */
    public Disposable waitDisposable;

    /**
     * Starts from the constructor argument and is forced to 1 by showRecPay. submitPayment and the
     * pay button click take the direct payment path for 1 and the bill submission path otherwise;
     * updatePayButton hides the balance row for any non-zero value when only the other amount is
     * due.
     */
    public int payType = 0;
    /**
     * Set by updatePayButton: 2 when the order balance covers the bill, then for a positive pay
     * amount 1 when the stored default pay type is 6 and 0 otherwise. A value of 1 selects the
     * payment by type 6 in submitPayment and showRecPay; showLoading uses it to pick the button
     * label.
     */
    public int payMode = 0;
    //0 表示分时
    public String calcWay = "";
    public static final int MODE_SELECT = 1;
    public static final int MODE_CONFIRM = 2;
    public static final int MODE_NONE = 0;

    public static final int MODE_DEFAULT = 1;
    public static final int MODE_HIDDEN = 0;

    /**
     * Records which selector produced the current choice: onActivityResult sets "2" for coupons,
     * "1" for activities and "3" for travel cards; resetCouponSelection(true) clears it to empty.
     */
    public String activityType = "";

    /**
     * The coupon and activity ids start at "0", take the server defaults in showPreBill when those
     * are non-empty, and are all set to "-1" by resetCouponSelection(true).
     * openCouponSelectForBill treats an empty couponId, "0" and "-1" alike as no coupon chosen.
     */
    public String couponId = "0";
    public String userCouponId = "0";
    public String activityId = "0";
    public String activityVersionId = "0";
    public String timeCappedFlag = "";
    public String appendCouponId = "";
    /**
     * 1 uses the account balance and 0 does not; toggleBalancePay flips it together with the
     * balance checkbox, which initViews selects at start so the two agree.
     */
    public int balanceUsed = 1;
    /**
     * The chosen travel card id. In showPreBill "-1" together with at least one usable card gives
     * the highlighted card style; a travel card result other than "-1" clears the activity and
     * coupon ids.
     */
    public String userCardId = "1";
    public String carTypeId = "";
    /**
     * Refreshed by updatePayButton from the bill; it is attached to payment screens as
     * "bundle_data" only when it parses to a number above zero.
     */
    public String balanceAmount;
    public String cardTypeName = "";
    /**
     * Passed to the payment selection screen as the "type" extra, 2 when true and 1 when false.
     */
    public boolean fromEntry;
    /**
     * The last pay amount written to the pay button by updatePayButton, reported with the travel
     * card click.
     */
    public String payAmountText = "";
    public String billCompDesc;
    public final PayContract.PayListener listener;
    public final String address;
    /**
     * Cleared when the bill reports zero travel cards; the travel card click then does nothing.
     */
    public boolean travelCardAvailable = true;
    /**
     * False when showPreBill hides the fee detail list; the fee row click then leaves the list
     * collapsed.
     */
    public boolean normalFreeVisible = true;
    /**
     * Only overwritten when the supplier carries a non-empty id, so an earlier value stays in
     * place otherwise; it is passed to the coupon, activity and travel card selectors.
     */
    public String companyId;
    public String bundleData;

    /**
     * Enterprise payment choice from the bill, sent back on every request. The enterprise click
     * flips it between 0 and 1 but leaves -1 unchanged, and resetEnterpriseAndECard sets a 1 back
     * to 0.
     */
    public int enterpriseSelect = -1;

    /**
     * Set to true by setType whenever the pay type actually changes; this class never resets it.
     */
    public boolean statusChanged = false;
    /**
     * True while a payment by type 6 started from the pay button is in progress; showLoading and
     * paySuccess clear it.
     */
    public boolean paying = false;
    /**
     * Makes the enterprise reminder appear at most once per instance: the first qualifying
     * submission is stopped by the dialog, later submissions go through.
     */
    public boolean enterpriseWarned = false;

    /**
     * 取消支付结果轮询
     */
    public final void cancelWaitDisposable() {
        // Checking isDisposed lets this run any number of times; waitingResult calls it first so
        // only one poll is active.
        if (waitDisposable != null && !waitDisposable.isDisposed()) {
            waitDisposable.dispose();
        }
    }

    public final void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 获取 priceHelper
     */
    public final ShowPriceHelper getPriceHelper() {
        // Created on first use with the hosting activity; showPriceDetail creates the same helper
        // on its own when it is still null.
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(activity);
        }

        return priceHelper;
    }

    /**
     * 获取 eCard 使用类型
     */
    public final int getECardUseType() {
        // Returns 0 while no bill or no eCard info exists, so requests made before the first
        // showPreBill send 0.
        if (orderBill != null) {
            ECardBean eCardBean = orderBill.geteCardInfo();
            if (eCardBean != null) {
                return eCardBean.getUseECard();
            }
        }

        return 0;
    }

    /**
     * The order matters: initViews binds views and adapters, initData creates the presenter and
     * starts the refresh whose reply needs those views, and the receiver is registered last.
     */
    public BillManager(SuperBaseActivity activity, boolean fromEntry, String orderId, int type, View contentView, PayContract.PayListener listener, String address, String bundleData) {
        this.activity = activity;
        this.orderId = orderId;
        this.payType = type;
        this.fromEntry = fromEntry;
        this.listener = listener;
        this.bundleData = bundleData;
        this.address = address;

        initViews(contentView);
        initData();
        registerPayReceiver();
    }

    public final void registerPayReceiver() {
        // Listens on the app-wide LocalBroadcastManager for four actions handled by
        // PaySuccessBroadcastReceiver; onDestroy unregisters the same instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.pay.success");
        filter.addAction("action.bill.ready");
        filter.addAction("action.close_draw");
        filter.addAction("action.share_success_jx");
        payReceiver = new PaySuccessBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(payReceiver, filter);
    }

    public final void initData() {
        // The presenter must exist before refreshData, because the refresh timer has no initial
        // delay and its first tick calls requestBillInfo right away.
        presenter = new JuheContract(this);
        RentalEventReporter.getInstance().reportBillEnter(orderId, activityId, couponId, activityVersionId);
        refreshData();
        // When the stored default pay type is 6, the offered pay types are loaded so showPayTypes
        // can drop that default if the order does not offer it.
        if (AppPrefs.getDefaultPayType() == 6) {
            presenter.loadPayTypes(orderId);
        }
        updateCfImageVisibility();
    }

    public final boolean isActivityAttached() {
        if (getActivity() != null) {
            return getActivity().isAttached();
        }

        return false;
    }

    @Override
    public void showPreBill(OrderPreBill orderPreBill) {
        // Hides the loading view as soon as any bill arrives, including bills that stop early
        // below for states "07" and "08".
        mVLoading.setVisibility(View.GONE);
        this.orderBill = orderPreBill;
        // Takes the currently selected time cap flag from the bill, so the next request keeps the
        // choice the server applied.
        timeCappedFlag = orderBill.getSelectedTimeCappedFlag();
        enterpriseSelect = orderPreBill.getUseEnterpriseIsSelect();

        //供应商
        if (orderPreBill.getSupplier() != null) {
            SupplierBean supplierBean = orderPreBill.getSupplier();
            if (supplierBean != null) {
                String logoName = supplierBean.getLogoName();
                String logoImage = supplierBean.getLogoImage();
                // The supplier row needs both the stored preference and a non-empty logo name; the
                // logo image is loaded only for a non-empty URL, with the same drawable as
                // placeholder and error image.
                if (AppPrefs.isSupplierShown() && !TextUtils.isEmpty(logoName)) {
                    rl_operator.setVisibility(View.VISIBLE);
                    tv_operator.setText(logoName);
                    if (!TextUtils.isEmpty(logoImage)) {
                        GlideUtils.loadImage(getActivity(), logoImage, iv_operator, R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage, true);
                    }
                } else {
                    rl_operator.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(supplierBean.getCompanyId())) {
                    companyId = supplierBean.getCompanyId();
                }
            }
        } else {
            rl_operator.setVisibility(View.GONE);
        }

        couponSize = orderBill.getCouponSize();
        // State "12" shows the selector arrows for activity, coupon and travel card; any other
        // state makes them INVISIBLE, which keeps their space, and retitles the title bar when the
        // host is a BillActivity.
        if ("12".equals(orderBill.getState())) {
            mIvActivity.setVisibility(View.VISIBLE);
            mIvCoupon.setVisibility(View.VISIBLE);
            ivTravelCarCard.setVisibility(View.VISIBLE);
        } else {
            mIvActivity.setVisibility(View.INVISIBLE);
            mIvCoupon.setVisibility(View.INVISIBLE);
            ivTravelCarCard.setVisibility(View.INVISIBLE);
            if (getActivity() != null && getActivity() instanceof BillActivity) {
                ServiceTitleBarManger serviceTitleBarManger = ((BillActivity) getActivity()).serviceTitleBarManger;
                if (serviceTitleBarManger != null) {
                    serviceTitleBarManger.setTitle(ResourceUtils.getString(R.string.not_pay_bill_text));
                }
            }
        }

        String companyPayTip = orderPreBill.getEnterprisePayMarkDesc();
        // The tag row is shown when either the enterprise pay mark or the after-pay text is
        // present; the inner tag layout only for the after-pay text.
        viewHolder.setVisible(R.id.lin_tag, !StringUtils.isEmpty(companyPayTip) ||
                !TextUtils.isEmpty(orderPreBill.getAfterPayZmDesc()));

        viewHolder.setVisible(R.id.cons_tag_layout, !TextUtils.isEmpty(orderPreBill.getAfterPayZmDesc()));
        viewHolder.setText(R.id.tv_tag, orderPreBill.getAfterPayZmDesc());

        // The prepay row appears only when the amount parses to a non-zero number, so "0.00" hides
        // it and "30" shows "30元"; a non-numeric amount throws NumberFormatException out of this
        // method.
        if (!TextUtils.isEmpty(orderPreBill.getPrePayAmount()) && Double.parseDouble(orderPreBill.getPrePayAmount()) != 0) {
            viewHolder.setVisible(R.id.lin_pre_free_click, true);
            viewHolder.setText(R.id.tv_advance_value, orderPreBill.getPrePayAmount() + "元");
        } else {
            viewHolder.setVisible(R.id.lin_pre_free_click, false);
        }

        //分时押金
        viewHolder.setVisible(R.id.card_time_advance_info_item, orderPreBill.getPreDepositDetail() != null);
        // When a deposit detail exists it is bound at position 0 and its tag click opens the price
        // detail dialog.
        if ((orderPreBill.getPreDepositDetail() != null)) {
            time_advance_info_item.bind(orderPreBill.getPreDepositDetail(), 0);
            time_advance_info_item.setIconVisible(true);
            time_advance_info_item.setOnTagClickListener(new TimeAdvanceInfoItem.OnTagClickListener() {
                @Override
                public void onAction() {
                    showPriceDetail();
                }
            });
        }

        //订单类型
        int orderType = orderBill.getOrderType();

        // 状态为07、08时只通知订单状态变化
        String state = orderPreBill.getState();
        // Returns before the remaining views, the pay button and the eCard section are updated;
        // getState must be non-null here.
        if (state.equals("07") || state.equals("08")) {
            orderStatusChange();
            return;
        }

        if (TextUtils.isEmpty(orderPreBill.getFreePayTip())) {
            tvAutoTips.setVisibility(View.GONE);
        } else {
            tvAutoTips.setVisibility(View.VISIBLE);
            tvAutoTips.setText(orderPreBill.getFreePayTip());
        }


        //优惠劵活动
        if (!TextUtils.isEmpty(orderBill.getActivityName())) {
            mTvActivityValue.setText(orderBill.getActivityName());
        }
        carTypeId = orderPreBill.getCarTypeId();
        orderId = orderPreBill.getOrderId();

        if (listener != null) {
            listener.getCarTypeId(carTypeId);
        }

        //旅游卡
        if (orderType == 0) {
            //卡券信息
            UocUserCardBean uocUserCardBean = orderPreBill.getUocUserCard();
            AmountCarCardBean amountCarCardBean = orderPreBill.getAmountCarCard();

            if (uocUserCardBean != null && amountCarCardBean != null) {
                int size = uocUserCardBean.getCarCardSize();
                userCardId = uocUserCardBean.getUserCardId();
                String cardType = uocUserCardBean.getCardType();
                if (!TextUtils.isEmpty(cardType)) {
                    // Card type "1" selects the time card label and any other non-empty type the
                    // count card label; an empty type keeps the previous cardTypeName.
                    if (cardType.equals("1")) {
                        cardTypeName = getActivity().getString(R.string.travel_card_bill_time_text);
                    } else {
                        cardTypeName = getActivity().getString(R.string.travel_card_bill_count_text);
                    }
                }
                if (size > 0) {
                    travelCardAvailable = true;
                    ivTravelCarCard.setVisibility(View.VISIBLE);
                } else {
                    travelCardAvailable = false;
                    ivTravelCarCard.setVisibility(View.GONE);
                }

                linTravelCarCardClick.setVisibility(View.VISIBLE);
                String desc = amountCarCardBean.getValue();
                if (!TextUtils.isEmpty(desc)) {
                    tvTravelCarCardValue.setText(desc);
                    // Three styles: at least one card with userCardId "-1" gives the coupon
                    // background with white text; zero cards give grey text on white; otherwise
                    // dark text on white.
                    if (size > 0 && !TextUtils.isEmpty(userCardId) && userCardId.equals("-1")) {
                        tvTravelCarCardValue.setBackgroundResource(R.drawable.coupon_bg);
                        tvTravelCarCardValue.setTextColor(ResourceUtils.getColor(R.color.white));
                    } else if (size == 0) {
                        tvTravelCarCardValue.setTextColor(ResourceUtils.getColor(R.color.n778690));
                        tvTravelCarCardValue.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                    } else {
                        tvTravelCarCardValue.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                        tvTravelCarCardValue.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                    }
                }
            } else {
                linTravelCarCardClick.setVisibility(View.GONE);
            }

            // State "10" hides the card arrow even when cards are available, after the size check
            // above may have shown it.
            if (("10".equals(orderBill.getState()))) {
                ivTravelCarCard.setVisibility(View.GONE);
            }
        } else {
            linTravelCarCardClick.setVisibility(View.GONE);
        }

        // Order type 4 swaps the normal layout for the daily rent layout; the coupon, activity and
        // fee sections below are then left untouched.
        if (orderType == 4) {
            mLinDailyRent.setVisibility(View.VISIBLE);
            mLinNormal.setVisibility(View.GONE);
            //日租
            if (orderPreBill.getDailyRent() != null) {
                NodeBean dailyRent = orderPreBill.getDailyRent();
                if (dailyRent != null) {
                    dailyAdapter.clear();
                    mTvDailyTitle.setText(TextUtils.isEmpty(dailyRent.getName()) ? "" : dailyRent.getName());
                    String dailyRentValue = TextUtils.isEmpty(dailyRent.getValue()) ? "" : dailyRent.getValue();
                    SpannableStringBuilder dailyRentSsb = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(dailyRentValue) && dailyRentValue.length() > 0) {
                        // Digits and '.' keep one character with the markBlackItalic typeface; any
                        // other character gets a leading space and the style_price appearance over
                        // both characters. For example "128元" becomes "128 元", with "128" in the
                        // italic typeface and " 元" in the price style.
                        for (int i = 0; i < dailyRentValue.length(); i++) {

                            if (!Character.isDigit(dailyRentValue.charAt(i)) && !(dailyRentValue.charAt(i) == '.')) {
                                SpannableStringBuilder ssb = new SpannableStringBuilder();
                                ssb.append(" " + dailyRentValue.charAt(i));
                                ssb.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                dailyRentSsb.append(ssb);
                            } else {
                                SpannableStringBuilder ssb = new SpannableStringBuilder();
                                ssb.append(dailyRentValue.charAt(i));
                                ssb.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                dailyRentSsb.append(ssb);
                            }
                        }
                    }
                    mTvDailyValue.setText(dailyRentSsb);
                    // The detail list is filled only when the node list is non-empty, after the
                    // adapter was cleared above, so an empty list leaves no stale rows.
                    if (dailyRent.getNode() != null && dailyRent.getNode().size() > 0) {
                        dailyAdapter.add(dailyRent.getNode());
                    }
                }
            }

            //超额
            if (orderPreBill.getOverCharge() != null) {
                NodeBean overCharge = orderPreBill.getOverCharge();
                if (overCharge != null) {
                    mLinDailyRentOverFreeClick.setVisibility(View.VISIBLE);
                    dailyOverAdapter.clear();
                    mTvDailyOverTitle.setText(TextUtils.isEmpty(overCharge.getName()) ? "" : overCharge.getName());
                    String dailyOverValue = TextUtils.isEmpty(overCharge.getValue()) ? "" : overCharge.getValue();
                    SpannableStringBuilder dailyOverSsb = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(dailyOverValue) && dailyOverValue.length() > 0) {
                        for (int i = 0; i < dailyOverValue.length(); i++) {

                            if (!Character.isDigit(dailyOverValue.charAt(i)) && !(dailyOverValue.charAt(i) == '.')) {
                                SpannableStringBuilder ssb = new SpannableStringBuilder();
                                ssb.append(" " + dailyOverValue.charAt(i));
                                ssb.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                dailyOverSsb.append(ssb);
                            } else {
                                SpannableStringBuilder ssb = new SpannableStringBuilder();
                                ssb.append(dailyOverValue.charAt(i));
                                ssb.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                dailyOverSsb.append(ssb);
                            }
                        }
                    }
                    mTvDailyOverValue.setText(dailyOverSsb);
                    if (overCharge.getNode() != null && overCharge.getNode().size() > 0) {
                        dailyOverAdapter.add(overCharge.getNode());
                        mIvDailyOverOpen.setVisibility(View.VISIBLE);
                    } else {
                        mLinDailyRentOverFreeClick.setVisibility(View.GONE);
                    }
                }
            } else {
                mLinDailyRentOverFreeClick.setVisibility(View.GONE);
            }
        } else {
            mLinDailyRent.setVisibility(View.GONE);
            mLinNormal.setVisibility(View.VISIBLE);

            // typeFs 1 hides the activity and coupon rows and skips adopting the server's default
            // ids, so the selection ids keep their earlier values.
            if (orderBill.getTypeFs() == 1) {
                //隐藏活动优惠券
                mLinActivityClick.setVisibility(View.GONE);
                mLinCouponClick.setVisibility(View.GONE);
            } else {
                mLinActivityClick.setVisibility(View.VISIBLE);
                mLinCouponClick.setVisibility(View.VISIBLE);

                //活动
                String activityDescState = orderBill.getActivityDescState();
                // States "A01" and "A02" hide the activity arrow; the click handler also refuses
                // to open the activity selector for them.
                if (TextUtils.equals(activityDescState, "A01") || TextUtils.equals(activityDescState, "A02")) {
                    mIvActivity.setVisibility(View.GONE);
                }

                try {
                    // Three styles: "A04" shows the available count on the coupon background; a
                    // description starting with "-" is drawn as a red amount; anything else is
                    // rendered as HTML in grey.
                    if (TextUtils.equals(activityDescState, "A04")) {
                        mTvActivityValue.setTextSize(14);
                        mTvActivityValue.setBackgroundResource(R.drawable.coupon_bg);
                        String canUse = ResourceUtils.getString(R.string.some_activity_can_use);
                        mTvActivityValue.setText(orderBill.getActivitySize() + canUse);
                        mTvActivityValue.setTextColor(ResourceUtils.getColor(R.color.white));
                    } else if (orderBill.getActivityDesc().startsWith("-")) {
                        mTvActivityValue.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                        mTvActivityValue.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                        mTvActivityValue.setPadding(0, 0, 0, 0);
                        mTvActivityValue.setTextSize(19);
                        String activityDesc = orderBill.getActivityDesc();
                        SpannableStringBuilder activitySsb = new SpannableStringBuilder();

                        if (!TextUtils.isEmpty(activityDesc) && activityDesc.length() > 0) {
                            for (int i = 0; i < activityDesc.length(); i++) {
                                // Same splitting as the daily rent value, except '-' is kept with
                                // the numeric characters, so "-5元" becomes "-5 元" with "-5" in the
                                // italic typeface.
                                if (!Character.isDigit(activityDesc.charAt(i)) && !(activityDesc.charAt(i) == '.') && !(activityDesc.charAt(i) == '-')) {
                                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                                    ssb.append(" " + activityDesc.charAt(i));
                                    ssb.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    activitySsb.append(ssb);
                                } else {
                                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                                    ssb.append(activityDesc.charAt(i));
                                    ssb.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    activitySsb.append(ssb);
                                }
                            }
                        }
                        mTvActivityValue.setText(activitySsb);
                    } else {
                        mTvActivityValue.setTextSize(14);
                        mTvActivityValue.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                        mTvActivityValue.setText(Html.fromHtml(orderBill.getActivityDesc()));
                        mTvActivityValue.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                        mTvActivityValue.setPadding(0, 0, 0, 0);
                    }
                } catch (NullPointerException ex) {
                    mTvActivityValue.setTextSize(14);
                    mTvActivityValue.setText(Html.fromHtml(orderBill.getActivityDesc() == null ? "" : orderBill.getActivityDesc()));
                    ex.printStackTrace();
                }

                // Each server default replaces the local id only when it is non-empty, so a
                // selection made earlier survives a bill that omits the default.
                if (!CheckLogicUtil.isEmpty(orderBill.getUseCoupon())) {
                    appendCouponId = orderBill.getUseCoupon();
                }

                if (!CheckLogicUtil.isEmpty(orderBill.getDefaultUserActivityId())) {
                    activityId = orderBill.getDefaultUserActivityId();
                }

                if (!CheckLogicUtil.isEmpty(orderBill.getDefaultActivityVersionId())) {
                    activityVersionId = orderBill.getDefaultActivityVersionId();
                }

                if (!CheckLogicUtil.isEmpty(orderBill.getDefaultCouponId())) {
                    couponId = orderBill.getDefaultCouponId();
                }

                if (!TextUtils.isEmpty(orderBill.getDefaultActivityVersionId())) {
                    activityVersionId = orderBill.getDefaultActivityVersionId();
                }

                if (!TextUtils.isEmpty(orderBill.getDefaultUserCouponId())) {
                    userCouponId = orderBill.getDefaultUserCouponId();
                }

                //奖励金
                if (!TextUtils.isEmpty(orderBill.getBonusDesc())) {
                    mLinRewardClick.setVisibility(View.VISIBLE);
                    mTvReward.setText(orderBill.getBonusDesc());
                    if (!TextUtils.isEmpty(orderBill.getBonusH5Url())) {
                        mIvRewardClick.setVisibility(View.VISIBLE);
                    } else {
                        mIvRewardClick.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(orderBill.getUsedEncourageAmount())) {
                        if (orderBill.getUsedEncourageAmount().contains("-")) {
                            mTvRewardValue.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                        } else {
                            mTvRewardValue.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
                        }
                        mTvRewardValue.setText(orderBill.getUsedEncourageAmount());
                    } else {
                        mLinRewardClick.setVisibility(View.GONE);
                    }
                } else {
                    mLinRewardClick.setVisibility(View.GONE);
                }

                //优惠券
                String couponDescState = orderBill.getCouponDescState();
                // States "C01" and "C02" hide the coupon arrow, matching the click handler which
                // will not open the coupon selector for them.
                if (TextUtils.equals(couponDescState, "C01") || TextUtils.equals(couponDescState, "C02")) {
                    mIvCoupon.setVisibility(View.GONE);
                }

                try {
                    // Same three styles as the activity value: "C04" shows the available coupon
                    // count, a leading "-" gives the red per-character amount, anything else is
                    // HTML; this catch handles any exception, not only a null description.
                    if (TextUtils.equals(couponDescState, "C04")) {
                        mTvCouponValue.setTextSize(14);
                        mTvCouponValue.setBackgroundResource(R.drawable.coupon_bg);
                        String canUse = ResourceUtils.getString(R.string.some_coupon_can_use);
                        mTvCouponValue.setText(orderBill.getCouponSize() + canUse);
                        mTvCouponValue.setTextColor(ResourceUtils.getColor(R.color.white));
                    } else if (orderBill.getCouponDesc().startsWith("-")) {
                        mTvCouponValue.setTextSize(19);
                        mTvCouponValue.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                        mTvCouponValue.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                        mTvCouponValue.setPadding(0, 0, 0, 0);
                        String couponDesc = orderBill.getCouponDesc();
                        SpannableStringBuilder activitySsb = new SpannableStringBuilder();

                        if (!TextUtils.isEmpty(couponDesc) && couponDesc.length() > 0) {
                            for (int i = 0; i < couponDesc.length(); i++) {
                                if (!Character.isDigit(couponDesc.charAt(i)) && !(couponDesc.charAt(i) == '.') && !(couponDesc.charAt(i) == '-')) {
                                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                                    ssb.append(" " + couponDesc.charAt(i));
                                    ssb.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    activitySsb.append(ssb);
                                } else {
                                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                                    ssb.append(couponDesc.charAt(i));
                                    ssb.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    activitySsb.append(ssb);
                                }
                            }
                        }

                        mTvCouponValue.setText(activitySsb);
                    } else {
                        mTvCouponValue.setTextSize(14);
                        mTvCouponValue.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                        mTvCouponValue.setText(Html.fromHtml(orderBill.getCouponDesc()));
                        mTvCouponValue.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                        mTvCouponValue.setPadding(0, 0, 0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mTvCouponValue.setTextSize(14);
                    mTvCouponValue.setText(Html.fromHtml(orderBill.getCouponDesc() == null ? "" : orderBill.getCouponDesc()));
                }
            }

            //费用
            mRvNormalFree.setVisibility(View.VISIBLE);
            mIvNormalFreeOpen.setVisibility(View.VISIBLE);
            normalFreeVisible = true;
            normalFreeAdapter.clear();
            if (orderBill.getAmountDetails() != null && orderBill.getAmountDetails().getNode() != null && orderBill.getAmountDetails().getNode().size() > 0) {
                normalFreeAdapter.add(orderBill.getAmountDetails().getNode());
            }
            if (orderBill.getOtherExpenses() != null && orderBill.getOtherExpenses().getNode() != null && orderBill.getOtherExpenses().getNode().size() > 0) {
                normalFreeAdapter.add(orderBill.getOtherExpenses().getNode());
            }

            if (orderBill.getOtherExpenses() == null && orderBill.getAmountDetails() == null) {
                mRvNormalFree.setVisibility(View.GONE);
                mIvNormalFreeOpen.setVisibility(View.GONE);
                normalFreeVisible = false;
            }
            // A missing otherExpenses or amountDetails group counts as a group without nodes.
            if (orderBill.getOtherExpenses() != null || orderBill.getAmountDetails() != null) {
                if ((orderBill.getOtherExpenses() == null || orderBill.getOtherExpenses().getNode() == null) && (orderBill.getAmountDetails() == null || orderBill.getAmountDetails().getNode() == null)) {
                    mRvNormalFree.setVisibility(View.GONE);
                    mIvNormalFreeOpen.setVisibility(View.GONE);
                    normalFreeVisible = false;
                }
                if (orderBill.getOtherExpenses() != null && orderBill.getAmountDetails() != null && orderBill.getOtherExpenses().getNode() != null && orderBill.getAmountDetails().getNode() != null) {
                    if (orderBill.getOtherExpenses().getNode().size() == 0 && orderBill.getAmountDetails().getNode().size() == 0) {
                        mRvNormalFree.setVisibility(View.GONE);
                        mIvNormalFreeOpen.setVisibility(View.GONE);
                        normalFreeVisible = false;
                    }
                }
            }

            // In states "12" and "70" the pay button replaces the confirm button; a negative
            // balance switches back to the confirm button with a refund line, so "-3.5" shows a
            // refund of "3.5".
            if ("12".equals(orderBill.getState()) || "70".equals(orderBill.getState())) {
                lin_all_free_detail.setVisibility(View.GONE);
                viewHolder.setVisible(R.id.sl_confirm_and_complete, false);
                viewHolder.setVisible(R.id.rl_pay_button, true);

                try {
                    double payFee = Double.parseDouble(orderBill.getBalanceActAmount());
                    if (payFee < 0) {
                        setRefundText(String.valueOf(Math.abs(payFee)));
                        viewHolder.setVisible(R.id.sl_confirm_and_complete, true);
                        viewHolder.setVisible(R.id.rl_pay_button, false);
                    } else {
                        // Position 4 is the length of the prefix in the hj_free4 text that
                        // setFreeTopPay keeps small; a balance that fails to parse takes the same
                        // path through the catch.
                        setFreeTopPay(orderBill.getBalanceActAmount(), R.string.hj_free4, 4);
                    }
                } catch (Exception ex) {
                    setFreeTopPay(orderBill.getBalanceActAmount(), R.string.hj_free4, 4);
                }


            } else {
                // In other states the deduction section is shown only when it has detail nodes;
                // its name and value replace the old text only when non-empty.
                allFreeAdapter.clear();
                if (orderBill.getRecoveryDeduction() != null && orderBill.getRecoveryDeduction().getNode() != null && orderBill.getRecoveryDeduction().getNode().size() > 0) {
                    lin_all_free_detail.setVisibility(View.VISIBLE);
                    allFreeAdapter.add(orderBill.getRecoveryDeduction().getNode());
                    if (!TextUtils.isEmpty(orderBill.getRecoveryDeduction().getName())) {
                        tv_all_free_info.setText(orderBill.getRecoveryDeduction().getName());
                    }
                    if (!TextUtils.isEmpty(orderBill.getRecoveryDeduction().getValue())) {
                        mTvAllFree.setText(orderBill.getRecoveryDeduction().getValue());
                    }
                } else {
                    lin_all_free_detail.setVisibility(View.GONE);
                }

                if (orderBill.getTotalFeeDes() != null && !TextUtils.isEmpty(orderBill.getBalanceActAmount())) {
                    // Unlike the branch above, this parse has no try/catch, so a non-numeric
                    // balance throws out of showPreBill.
                    double payAmount = Double.parseDouble(orderBill.getBalanceActAmount());
                    if (payAmount < 0) {
                        setRefundText(String.valueOf(Math.abs(payAmount)));
                    } else {
                        // Position 5 matches the prefix length of the other_to_pay text.
                        setFreeTopPay(orderBill.getBalanceActAmount(), R.string.other_to_pay, 5);
                    }
                }
            }

            //费用
            if (orderBill.getTotalFeeDes() != null) {
                mTvNormalFreeTitle.setText(orderBill.getTotalFeeDes().getName());
                mTvNormalFreeValue.setText(TextUtils.isEmpty(orderBill.getTotalFeeDes().getValue()) ? "" : orderBill.getTotalFeeDes().getValue());
            }
        }

        //道路救援费
        if (orderBill.getRescueFeeExpenses() != null && orderBill.getRescueFeeExpenses().getNode() != null && orderBill.getRescueFeeExpenses().getNode().size() > 0) {
            daolujiuyuanClick.setVisibility(View.VISIBLE);
            linRvDaolu.setVisibility(View.VISIBLE);
            rescueAdapter.clear();
            rescueAdapter.add(orderBill.getRescueFeeExpenses().getNode());
            daolujiuyuanTitle.setText(orderBill.getRescueFeeExpenses().getName());
            String roadRescueValue = !TextUtils.isEmpty(orderBill.getRescueFeeExpenses().getValue()) ? orderBill.getRescueFeeExpenses().getValue() : "";
            SpannableStringBuilder daoluSsb = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(roadRescueValue) && roadRescueValue.length() > 0) {
                for (int i = 0; i < roadRescueValue.length(); i++) {
                    if (!Character.isDigit(roadRescueValue.charAt(i)) && !(roadRescueValue.charAt(i) == '.')) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        ssb.append(" " + roadRescueValue.charAt(i));
                        ssb.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        daoluSsb.append(ssb);
                    } else {
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        ssb.append(roadRescueValue.charAt(i));
                        ssb.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        daoluSsb.append(ssb);
                    }
                }
            }
            daolujiuyuanValue.setText(daoluSsb);
        } else {
            daolujiuyuanClick.setVisibility(View.GONE);
            linRvDaolu.setVisibility(View.GONE);
        }

        //赠送抵用券
        if (orderBill.getAmountGiveaways() != null && orderBill.getAmountGiveaways().getNode() != null && orderBill.getAmountGiveaways().getNode().size() > 0) {
            givingAdapter.clear();
            givingAdapter.add(orderBill.getAmountGiveaways().getNode());
            mLinOrderGiving.setVisibility(View.VISIBLE);
            givingTitle.setText(orderBill.getAmountGiveaways().getName());
        } else {
            mLinOrderGiving.setVisibility(View.GONE);
        }

        //系统优惠
        if (orderBill.getAmountReductions() != null && orderBill.getAmountReductions().getNode() != null && orderBill.getAmountReductions().getNode().size() > 0) {
            reductionAdapter.clear();
            reductionAdapter.add(orderBill.getAmountReductions().getNode());
            mRvReduction.setVisibility(View.VISIBLE);
        } else {
            mRvReduction.setVisibility(View.GONE);
        }

        //油车电车

        int energy = orderBill.getEnergy();
        // 1 and 2 pick the electric and fuel icons; any other value leaves the previous icon in
        // place.
        if (energy == 1) {
            mTvCarEnery.setImageResource(R.drawable.img_icon_type_elec);
        } else if (energy == 2) {
            mTvCarEnery.setImageResource(R.drawable.img_icon_type_gas);
        }

        if (!TextUtils.isEmpty(orderPreBill.getCarPlateNum())) {
            // Splits the plate at its first character: "AB123" puts "A" in the title view and
            // "B123" in the number view.
            numberTitle.setText(orderPreBill.getCarPlateNum().substring(0, 1));
            mTvPlateNumber.setText(orderPreBill.getCarPlateNum().substring(1));
        }

        // Runs after the ids and flags above are stored, because it reads the bill's amounts and
        // sets payMode for the next payment.
        updatePayButton();

        ReportEvents.reportBillShow(orderId, activityVersionId, orderBill.getCouponSize(), "011");

        // Skipped when the activity is no longer attached, so no image load starts for a closed
        // screen.
        if (isActivityAttached() && !TextUtils.isEmpty(orderPreBill.getImageUrlSlope())) {
            GlideUtils.loadImage(activity, orderPreBill.getImageUrlSlope(), mIvCar);
        }

        //里程
        if (orderPreBill.getOrderMileage() != null) {
            String mileage = orderPreBill.getOrderMileage();
            SpannableStringBuilder milSsb = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(mileage) && mileage.length() > 0) {
                // Unlike the price values, other characters here get no leading space and use
                // style_time, so "12.5km" keeps its length with "12.5" in the italic typeface.
                for (int i = 0; i < mileage.length(); i++) {
                    if (!Character.isDigit(mileage.charAt(i)) && !(mileage.charAt(i) == '.')) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        ssb.append(mileage.charAt(i));
                        ssb.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_time), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        milSsb.append(ssb);
                    } else {
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        ssb.append(mileage.charAt(i));
                        ssb.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        milSsb.append(ssb);
                    }
                }

            }
            mTvBillMill.setText(milSsb);
        }


        TimeUtils.showOrderDuration(orderPreBill.getOrderStartMin(), mTvBillTime);

        // The assignment inside the condition always replaces calcWay, even with an empty value;
        // "0" shows the time-sharing label, "4" the daily rent label, and anything else the
        // generic fee detail text.
        if (!TextUtils.isEmpty(calcWay = orderBill.getCurrOrderCalculateWay())) {
            if (TextUtils.equals(calcWay, "0")) {
                mTvPlan.setText(ResourceUtils.getString(R.string.time_sharing_billing));
            } else if (TextUtils.equals(calcWay, "4")) {
                mTvPlan.setText(ResourceUtils.getString(R.string.daily_rent_charging));
            } else {
                mTvPlan.setText(ResourceUtils.getString(R.string.order_settlement_order_fee_detail_tip));
            }
        } else {
            mTvPlan.setText(ResourceUtils.getString(R.string.order_settlement_order_fee_detail_tip));
        }

        if (!TextUtils.isEmpty(orderPreBill.getBillTopDes())) {
            mLlRight.setVisibility(View.VISIBLE);
            mtvRight.setText(orderPreBill.getBillTopDes());
        } else {
            mLlRight.setVisibility(View.GONE);
        }

        // Switching plans needs more than one plan; with one or none the row is disabled and
        // changeFees keeps any earlier list.
        if (orderPreBill.getChangeFeeList() != null && orderPreBill.getChangeFeeList().size() > 1) {
            changeFees = orderPreBill.getChangeFeeList();
            mTvChangeWay.setVisibility(View.VISIBLE);
            bill_lin_change_way.setEnabled(true);
        } else {
            bill_lin_change_way.setEnabled(false);
            mTvChangeWay.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderPreBill.getBillCompDes())) {
            billCompDesc = orderPreBill.getBillCompDes();
        }

        //推广活动
        if (!TextUtils.isEmpty(orderPreBill.getQuestionUrl()) && !questionDialogShown) {
            if (questionDialog == null) {
                questionDialog = new RewardDialog(activity, orderPreBill.getQuestionUrl(), orderBill.getShareUrl(), orderBill.getJxCouponName(), new RewardDialog.RewardDialogListener() {
                    @Override
                    public void onDismissed(boolean isShareSuc) {
                        mDialogLayer.setVisibility(View.GONE);
                        questionDialogShown = isShareSuc;
                    }
                });
                mDialogLayer.setVisibility(View.VISIBLE);
                questionDialog.show();
            }
        }

        // getTimeCappedFlag must be non-null. The switch is set to match timeCappedFlag, so if its
        // listener from initViews fires it finds no difference and sends no request.
        viewHolder.setVisible(R.id.bill_top_price_ll, orderBill.getTimeCappedFlag().equals("1"));
        topSwitch.setChecked(timeCappedFlag.equals("1"));

        viewHolder.setVisible(R.id.bill_top_price_details, !StringUtils.isEmpty(orderBill.getTimeCappedPriceDesc()));

        //企业支付
        SolteRiaFeeHelper.bindPayItem(TextUtils.equals(calcWay, "0"), true, false, orderPreBill.getIsEnterprisePay(), orderPreBill.getEnterpriseAccountAmount(), orderPreBill.getUseEnterpriseIsSelect(), viewHolder);
        viewHolder.setVisible(R.id.company_car_flag_layout, !StringUtils.isEmpty(companyPayTip));
        viewHolder.setText(R.id.company_car_flag_txt, companyPayTip);

        //电子通行卡
        loadECardInfo();
    }

    /**
     * The warning dialog's confirm button closes the dialog and opens the coupon selector instead
     * of paying.
     */
    private void closeCouponDialog(DarkDialog dialog) {
        dialog.dismiss();
        openCouponSelect();
    }

    /**
     * Warns only for typeFs 0 bills with coupons, no chosen coupon and appendCouponId exactly "0".
     * For example couponSize 2, couponId "0" and appendCouponId "0" show the dialog and stop;
     * after resetCouponSelection(true) appendCouponId is "-1", so payment goes ahead.
     */
    public void openCouponSelectForBill() {
        if (orderBill == null) {
            return;
        }
        //优惠券是否选择
        if (orderBill.getTypeFs() == 0) {
            if (couponSize > 0 && (TextUtils.isEmpty(couponId) || couponId.equals("0") || couponId.equals("-1")) && appendCouponId.equals(("0"))) {
                showCouponDialog();
                ReportEvents.reportCouponWarnShown(orderId);
                return;
            }
        }

        submitPayment();
    }

    /**
     * True clears every discount and card id to "-1" and is used when the time cap switch changes,
     * so the cap and discounts are not combined; false resets only the time cap to "0" and is used
     * after a discount or card is chosen.
     */
    public void resetCouponSelection(boolean isMethodCall) {
        if (isMethodCall) {
            couponId = "-1";
            userCouponId = "-1";
            activityId = "-1";
            activityVersionId = "-1";
            appendCouponId = "-1";
            userCardId = "-1";
            activityType = "";
        } else {
            timeCappedFlag = "0";
        }
    }

    /**
     * Sends the full current selection; the calcWay argument lets onPayTypeChosen request a
     * different plan while the field is only updated when the reply arrives.
     */
    public final void requestBillInfo(boolean showProgress, String calcWay) {
        presenter.loadPreBill(showProgress, orderId, couponId, userCouponId,
                activityVersionId, activityId, activityType, calcWay, balanceUsed, userCardId, timeCappedFlag,
                enterpriseSelect, getECardUseType());
    }

    public final void openCouponSelect() {
        // Request code 105 is matched in onActivityResult, which also requires result code 105
        // before reading the chosen coupon.
        Intent couponIntent = new Intent(getActivity(), SelectCouponsActivity.class);
        couponIntent.putExtra("orderid", orderId);
        couponIntent.putExtra("coupons", userCouponId);
        couponIntent.putExtra("coupons", userCouponId);
        couponIntent.putExtra(Constants.carCompanyId, companyId);
        couponIntent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
        startIntentForResult(couponIntent, 105);
        ReportEvents.reportCouponSelectClick(orderId, 1);
    }

    /**
     * The checkbox's selected state decides the direction: both views flip together, balanceUsed
     * follows, and the bill is requested with a progress indicator; only turning the balance off
     * is reported.
     */
    public final void toggleBalancePay() {
        if (img_ArgeeBalancePay.isSelected()) {
            img_ArgeeBalancePay.setSelected(false);
            mTvBalancePay.setSelected(false);
            balanceUsed = 0;
            requestBillInfo(true, calcWay);
            ReportEvents.reportBalancePayOff(orderId);
        } else {
            img_ArgeeBalancePay.setSelected(true);
            mTvBalancePay.setSelected(true);
            balanceUsed = 1;
            requestBillInfo(true, calcWay);
        }
    }

    public final void initViews(View contentView) {
        // ButterKnife must bind the bound fields before any adapter or listener below touches
        // them.
        ButterKnife.bind(this, contentView);
        viewHolder = new ViewHolder(activity, contentView);

        //费用明细
        normalFreeAdapter = new AmountNoPayAdapter(null, 2, this);
        mRvNormalFree.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvNormalFree.setAdapter(normalFreeAdapter);
        mRvNormalFree.setNestedScrollingEnabled(false);

        //赠送抵用券
        givingAdapter = new AmountNoPayAdapter(null, 3, this);
        mRvGiving.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvGiving.setAdapter(givingAdapter);
        mRvGiving.setNestedScrollingEnabled(false);

        //系统减免
        reductionAdapter = new SystemReduceAdapter(null);
        mRvReduction.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvReduction.setAdapter(reductionAdapter);
        mRvReduction.setNestedScrollingEnabled(false);

        //日租金
        dailyAdapter = new AmountNoPayAdapter(null, 2, this);
        mRvDaily.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvDaily.setAdapter(dailyAdapter);
        mRvDaily.setNestedScrollingEnabled(false);

        //日租金超额
        dailyOverAdapter = new AmountNoPayAdapter(null, 2, this);
        mRvDailyOver.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvDailyOver.setAdapter(dailyOverAdapter);
        mRvDailyOver.setNestedScrollingEnabled(false);

        rescueAdapter = new AmountNoPayAdapter(null, 2, this);
        daolujiuyuanRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        daolujiuyuanRecy.setAdapter(rescueAdapter);
        daolujiuyuanRecy.setNestedScrollingEnabled(false);


        allFreeAdapter = new AmountNoPayAdapter(null, 2, this);
        allFeeDetail.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        allFeeDetail.setAdapter(allFreeAdapter);
        allFeeDetail.setNestedScrollingEnabled(false);

        //余额支付
        img_ArgeeBalancePay.setSelected(true);
        mTvBalancePay.setSelected(true);

        // timeCappedFlag is still empty here, so the switch starts unchecked until the first bill.
        topSwitch.setChecked(timeCappedFlag.equals("1"));

        topSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // Acts only on a real change: the new flag is stored, all discount ids are cleared
                // to "-1", and the bill is requested again with progress.
                if (timeCappedFlag.equals("1") != isChecked) {
                    timeCappedFlag = isChecked ? "1" : "0";
                    resetCouponSelection(true);
                    requestBillInfo(true, calcWay);
                }
            }
        });

    }

    public final void loadECardInfo() {
        // The eCard toggle callback writes the new use type into the bill, clears the enterprise
        // choice through type 3, and restarts the refresh timer, whose first tick requests at
        // once; a successful recharge restarts it as well.
        getPriceHelper().bindECard(viewHolder, orderBill.geteCardInfo(), new ResultCallback<Integer>() {
            @Override
            public void onResult(boolean result, Integer data) {
                if (data != null && getOrderBill(BillManager.this) != null
                        && getOrderBill(BillManager.this).geteCardInfo() != null) {
                    getOrderBill(BillManager.this).geteCardInfo().setUseECard(data);

                    resetEnterpriseAndECard(3);
                    refreshData();
                }
            }
        }).setRechargeCallback(new ResultCallback<Map<String, String>>() {
            @Override
            public void onResult(boolean result, Map<String, String> data) {
                if (result) {
                    refreshData();
                }
            }
        });
    }

    /**
     * Formats the resource with the value and splits it into three spans: the first position
     * characters small, the rest except the last character large, the last character small. With
     * position 4 and a 10-character text, spans cover 0-4, 4-9 and 9-10. An empty value leaves the
     * previous text.
     */
    public final void setFreeTopPay(String value, int stringId, int position) {
        if (!TextUtils.isEmpty(value)) {
            String text = String.format(ResourceUtils.getString(stringId), value);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_132129_size_14), 0, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_132129_size_20), position, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_132129_size_14), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_all_free_topay.setText(spannableString);
        }
    }

    /**
     * Builds prefix, two spaces, the amount and "元"; with "3.5" the amount gets the large red
     * style and "元" the small red style, while the prefix stays small and dark. An empty value
     * leaves the old text.
     */
    public final void setRefundText(String value) {
        if (!TextUtils.isEmpty(value)) {
            String prefix = ResourceUtils.getString(R.string.hj_free3);
            SpannableStringBuilder titleSsb = new SpannableStringBuilder();
            SpannableStringBuilder prefixSsb = new SpannableStringBuilder(prefix);
            prefixSsb.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_132129_size_14), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleSsb.append(prefixSsb);

            titleSsb.append("  ");
            SpannableStringBuilder valueSsb = new SpannableStringBuilder(value);
            valueSsb.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_ff3000_size_20), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleSsb.append(valueSsb);

            SpannableStringBuilder unitSsb = new SpannableStringBuilder("元");
            unitSsb.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_ff3000_size_14), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleSsb.append(unitSsb);

            tv_all_free_topay.setText(titleSsb);
        }
    }

    /**
     * Handles the four local actions registered in registerPayReceiver; each branch checks the
     * activity itself, since broadcasts can arrive while the screen is in the background.
     */
    public class PaySuccessBroadcastReceiver extends BroadcastReceiver {

        public PaySuccessBroadcastReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Applies the same pay button changes as paySuccess but does not notify the listener
            // or clear paying.
            if ("action.pay.success".equals(action)) {
                if (getActivity().isAttached() && mTvPayName != null) {
                    mTvPayName.setText(R.string.order_pay_success);
                }

                if (getActivity().isAttached() && mLinToPay != null) {
                    mLinToPay.setBackground(ResourceUtils.getDrawable(R.drawable.img_bill_bg_paysucc));
                }
                if (getActivity().isAttached() && mLinToPay != null) {
                    mIvPayImg.setVisibility(View.VISIBLE);
                    mIvPayImg.setImageResource(R.drawable.img_bill_paysucc);
                }
                if (getActivity().isAttached() && mLinRealPay != null) {
                    mLinRealPay.setVisibility(View.GONE);
                }
            } else if ("action.bill.ready".equals(action)) {
                // Resubmits with the current selection; the selected time cap flag is sent only
                // when the bill's cap flag is "1", otherwise an empty string, the same rule
                // submitPayment uses. The bill must already be loaded here.
                if (getActivity().isAttached() && presenter != null) {
                    boolean isTimeCap = getOrderBill(BillManager.this).getTimeCappedFlag().equals("1");
                    presenter.resubmitBill(getOrderIdOf(BillManager.this),
                            getCouponIdOf(BillManager.this),
                            getUserCouponIdOf(BillManager.this),
                            getActivityVersionIdOf(BillManager.this),
                            getActivityIdOf(BillManager.this),
                            getBalanceUsedOf(BillManager.this),
                            getActivityTypeOf(BillManager.this),
                            getCalcWayOf(BillManager.this),
                            getUserCardIdOf(BillManager.this),
                            isTimeCap ? getOrderBill(BillManager.this).getSelectedTimeCappedFlag() : "",
                            getEnterpriseSelect(BillManager.this),
                            getECardUseType(BillManager.this));
                }
            } else if ("action.close_draw".equals(action)) {
                // Asks a BillActivity host to close its drawer; other hosts ignore the action.
                if (getActivity() instanceof BillActivity) {
                    ((BillActivity) getActivity()).closeDrawer(false);
                }
            } else if ("action.share_success_jx".equals(action)) {
                //分享成功
                if (getActivity() instanceof BillActivity && getOrderBill(BillManager.this) != null) {
                    // Reports the share with the bill's activity city code, only when a bill
                    // exists and the host is a BillActivity.
                    presenter.reportShareSuccess(getOrderBill(BillManager.this).getActivityCityCode());
                }
            }
        }
    }

    /**
     * These static accessors read and write fields through a given instance; the anonymous
     * callbacks in this class use them with BillManager.this.
     */
    public static OrderPreBill getOrderBill(BillManager billManager) {
        return billManager.orderBill;

    }

    public static String getOrderIdOf(BillManager billManager) {
        return billManager.orderId;
    }

    public static int getEnterpriseSelect(BillManager billManager) {
        return billManager.enterpriseSelect;
    }

    public static int getECardUseType(BillManager billManager) {
        return billManager.getECardUseType();
    }

    public static String getTimeCappedFlag2(BillManager billManager) {
        return billManager.timeCappedFlag;
    }

    /**
     * Assigns the flag and returns the value just assigned.
     */
    public static String setTimeCappedFlag(BillManager billManager, String value) {
        return billManager.timeCappedFlag = value;

    }

    public static void refreshBillInfo(BillManager billManager, boolean showProgress, String calcWay) {
        billManager.requestBillInfo(showProgress, calcWay);
    }

    public static SuperBaseActivity getActivityOf(BillManager billManager) {
        return billManager.activity;
    }

    public static void showPriceDetail(BillManager billManager) {
        billManager.showPriceDetail();
    }

    public static boolean setQuestionDialogShown(BillManager billManager, boolean value) {
        return billManager.questionDialogShown = value;
    }

    /**
     * Both setters are called from doOnSubscribe, so the disposable is stored before the first
     * tick and can be cancelled.
     */
    public static Disposable setWaitDisposable(BillManager billManager, Disposable disposable) {
        return billManager.waitDisposable = disposable;
    }

    public static Disposable setRefreshDisposable(BillManager billManager, Disposable disposable) {
        return billManager.refreshDisposable = disposable;
    }

    public static void submitPayment(BillManager billManager) {
        billManager.submitPayment();
    }

    public static String getCouponIdOf(BillManager billManager) {
        return billManager.couponId;
    }

    public static String getUserCouponIdOf(BillManager billManager) {
        return billManager.userCouponId;
    }

    public static String getActivityVersionIdOf(BillManager billManager) {
        return billManager.activityVersionId;
    }

    public static String getActivityIdOf(BillManager billManager) {
        return billManager.activityId;
    }

    public static int getBalanceUsedOf(BillManager billManager) {
        return billManager.balanceUsed;
    }

    public static String getActivityTypeOf(BillManager billManager) {
        return billManager.activityType;
    }

    public static String getUserCardIdOf(BillManager billManager) {
        return billManager.userCardId;
    }


    /**
     * Derives three flags by parsing the order balance, account balance and pay amount; each must
     * be empty or numeric. A positive order balance selects one of three layouts, otherwise the
     * balance row is hidden. A positive pay amount then sets payMode to 1 or 0; with nothing to
     * pay, payMode keeps the value the branches gave it.
     */
    public final void updatePayButton() {

        balanceAmount = orderBill.getBalanceAmount();
        String totalFee = orderBill.getPayAmount();

        String bal = orderBill.getOrderBalAmount();

        boolean order = false;
        boolean bala = false;
        boolean total = false;

        if (!TextUtils.isEmpty(bal) && Double.parseDouble(bal) > 0) {
            order = true;
        }

        if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
            bala = true;
        }

        if (!TextUtils.isEmpty(totalFee) && Double.parseDouble(totalFee) > 0) {
            total = true;
        }

        //支付按钮
        if (order) {
            if (!TextUtils.isEmpty(bal)) {
                // index is where the amount first appears in the formatted text and number where
                // the yuan string first appears, so the amount between them gets markBlackItalic
                // and the text on both sides fzLtThjw.
                String use_blance_balance = getActivity().getString(R.string.order_balance_pay_new, bal);
                int number = use_blance_balance.indexOf(ResourceUtils.getString(R.string.yuan));
                int index = use_blance_balance.indexOf(bal);
                SpannableString price_text = new SpannableString(use_blance_balance);
                price_text.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtThjw), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                price_text.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), index, number, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                price_text.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtThjw), number, use_blance_balance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvBalancePay.setText(price_text);
            }

            // Both parts reduce to a zero pay amount. For example order balance "20", account
            // balance "20" and pay amount "0" show the balance row, label the button as balance
            // payment and set payMode to 2.
            if ((bala && !total) || (!bala && !total)) {
                //按钮状态
                mTvBalancePay.setVisibility(View.VISIBLE);
                ll_UseBalance.setVisibility(View.VISIBLE);
                mTvReal.setText(R.string.balanace_pay);

                mTvPayName.setText(R.string.balanace_pay);

                //变更支付方式
                mTvChangePayClick.setVisibility(View.GONE);
                mIvPayImg.setVisibility(View.GONE);

                mTvReal.setText(R.string.other_pay);
                mTvRealPay.setText(totalFee + " ");
                payAmountText = totalFee;
                payMode = 2;
            } else {
                // Something is still due and there is no account balance: for payType 0 the
                // balance row stays visible, otherwise it is hidden and the amount is labelled as
                // the amount due.
                if (total && !bala) {
                    if (payType != 0) {
                        ll_UseBalance.setVisibility(View.GONE);
                        mTvBalancePay.setVisibility(View.GONE);
                        mTvReal.setText(R.string.need_pay);
                    } else {
                        ll_UseBalance.setVisibility(View.VISIBLE);
                        mTvBalancePay.setVisibility(View.VISIBLE);
                        mTvReal.setText(R.string.other_pay);
                    }
                    mTvRealPay.setText(totalFee + " ");
                    payAmountText = totalFee;
                } else {
                    //余额支付可用
                    mTvBalancePay.setVisibility(View.VISIBLE);
                    ll_UseBalance.setVisibility(View.VISIBLE);
                    mTvReal.setText(R.string.other_pay);
                    mTvRealPay.setText(totalFee + " ");
                    payAmountText = totalFee;
                }
            }
        } else {
            // No positive order balance: the balance row is hidden and the whole pay amount is
            // shown as due.
            ll_UseBalance.setVisibility(View.GONE);
            mTvBalancePay.setVisibility(View.GONE);
            mTvReal.setText(R.string.need_pay);
            mTvRealPay.setText(totalFee + " ");
            payAmountText = totalFee;
        }

        if (!TextUtils.isEmpty(orderBill.getPayAmount()) && Double.parseDouble(orderBill.getPayAmount()) > 0) {
            // A stored default pay type of 6 gives the blue button with the change-payment link
            // and payMode 1; any other default gives the green button and payMode 0.
            if (AppPrefs.getDefaultPayType() == 6) {
                mTvChangePayClick.setVisibility(View.VISIBLE);
                mLinToPay.setBackgroundColor(ResourceUtils.getColor(R.color.n00A0E8));
                mIvPayImg.setVisibility(View.VISIBLE);
                mTvPayName.setText(ResourceUtils.getString(R.string.non_confidential_payment));
                payMode = 1;
            } else {
                mTvPayName.setText(ResourceUtils.getString(R.string.to_pay));
                mTvChangePayClick.setVisibility(View.GONE);
                mIvPayImg.setVisibility(View.GONE);
                mLinToPay.setBackgroundColor(ResourceUtils.getColor(R.color.n02D644));
                payMode = 0;
            }
        }
    }

    public final void showCouponDialog() {
        // Does nothing once the activity is detached. The cancel button, labelled go_to_pay,
        // dismisses and pays anyway; the confirm button opens the coupon selector; every dismissal
        // hides the dim layer and stores first_show_coupon_warn.
        if (!isActivityAttached()) {
            return;
        }
        if (couponDialog == null) {
            couponDialog = new DarkDialog.Builder(getActivity())
                    .setContent(ResourceUtils.getString(R.string.have_useful_coupons))
                    .setCanceledOnTouchOutside2(true)
                    .setTitleVisible(false).setCancelVisible(true)
                    .setContentTopMargin((int) ResourceUtils.getDimension(R.dimen.dimen_15_dip))
                    .setCardMargin(1)
                    .setCancelText(ResourceUtils.getString(R.string.go_to_pay))
                    .setMessage(ResourceUtils.getString(R.string.select_coupons))
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mDialogLayer.setVisibility(View.GONE);
                            BaseSPUtil.put("first_show_coupon_warn", true);
                        }
                    })
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog deyDialog) {
                            deyDialog.dismiss();
                            ReportEvents.reportGoToPayClick(orderId);
                            ReportEvents.reportCouponSelectClick(orderId, 0);
                            submitPayment();
                        }
                    }).setConfirmListener(darkDialog -> closeCouponDialog(darkDialog)).build();
        }
        // Showing the dialog and the dim layer together keeps the layer in step with the dismiss
        // listener that hides it.
        if (couponDialog != null) {
            if (!couponDialog.isShowing()) {
                couponDialog.show();
                mDialogLayer.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void showPriceDetail() {
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(getActivity());
        }

        boolean isHour = false, isDaily = false;

        // The order type name derived from orderId picks the detail mode: "分时" gives 1, "日租" gives
        // 2, anything else 0; every non-daily order uses the time-sharing page label.
        if (TextUtils.equals(StringUtils.getOrderTypeName(orderId), "分时")) {
            isHour = true;
        } else if (TextUtils.equals(StringUtils.getOrderTypeName(orderId), "日租")) {
            isDaily = true;
        }

        priceHelper.loadMargin(orderId, isHour ? 1 : (isDaily ? 2 : 0), mDialogLayer, !isDaily ? "分时-已还车-账单页" : "日租-账单页");
    }

    @Override
    public void onDetailClick(NodeValueBean nodeValueBean) {
        showNodeDetailDialog(nodeValueBean);
    }

    public void showNodeDetailDialog(NodeValueBean nodeValueBean) {
        // The dim layer is shown before the dialog and hidden again by its dismiss listener.
        mDialogLayer.setVisibility(View.VISIBLE);
        CostDetailDialog dialog = new CostDetailDialog(getActivity(), nodeValueBean, "");
        dialog.setOnDismissListener(dialog1 -> mDialogLayer.setVisibility(View.GONE));
        dialog.show();
    }

    /**
     * Both start helpers do nothing when there is no activity.
     */
    public final void startIntent(Intent intent) {
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    public final void startIntentForResult(@RequiresPermission Intent intent, int requestCode) {
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Reports the click first. For payType 1, payMode 1 starts the payment by type 6 and any other
     * mode opens the payment selection screen; for other pay types the enterprise reminder may
     * stop the call, otherwise the bill is submitted with the full selection.
     */
    public final void submitPayment() {
        RentalEventReporter.getInstance().reportPayClick(orderId, activityId, couponId, activityVersionId, balanceUsed);
        //前往支付 根据页面上显示的支付模式判定
        if (payType == 1) {
            if (payMode == 1) {
                //免密支付
                paying = true;
                mTvPayName.setText(R.string.pay_ing);
                presenter.payByType(orderId, 6);
            } else {
                //自主支付
                Intent intent = new Intent(activity, PaySelectDialogActivity.class);
                intent.putExtra("payid", orderId);
                intent.putExtra("address", address);

                // The balance is passed only when it parses to a number above zero; an empty value
                // skips it, a non-numeric one throws.
                if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
                    intent.putExtra("bundle_data", balanceAmount);
                }

                intent.putExtra("type", fromEntry ? 2 : 1);
                startIntent(intent);
            }
        } else {
            // The selected time cap flag is sent only when the bill's cap flag is "1"; otherwise
            // an empty string goes to the presenter.
            boolean timeCap = orderBill.getTimeCappedFlag().equals("1");

            if (showEnterpriseWarning()) {
                return;
            }

            presenter.submitBill(orderId, couponId, userCouponId, activityVersionId, activityId, balanceUsed, activityType, calcWay, userCardId,
                    timeCap ? orderBill.getSelectedTimeCappedFlag() : "", enterpriseSelect, getECardUseType());
        }
    }

    @Override
    public void showLoading() {
        // Restores the pay button label for the current payMode and clears paying.
        if (payMode == 1) {
            mTvPayName.setText(R.string.non_confidential_payment);
        } else {
            mTvPayName.setText(R.string.to_pay);
        }
        paying = false;
    }

    @Override
    public void hidePayDialog() {
        // Shows a progress indicator that cannot be cancelled.
        showNoCancelProgress();
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> payTypeEntityList) {
        try {
            if (payTypeEntityList != null && payTypeEntityList.size() > 0) {
                boolean isTypeContains = false;
                for (PayTypeEntity payTypeEntity : payTypeEntityList) {
                    if (Integer.parseInt(payTypeEntity.getPayType()) == 6) {
                        isTypeContains = true;
                    }
                }

                if (!isTypeContains) {
                    AppPrefs.setDefaultPayType(-1);
                    updatePayButton();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showRecPay(RecPay recPay) {
        // Switches to payType 1 before anything else, so later pay button clicks use submitPayment
        // directly.
        payType = 1;
        mIvActivity.setVisibility(View.INVISIBLE);
        mIvCoupon.setVisibility(View.INVISIBLE);
        if (recPay != null) {
            // After-pay type 1 queries the after-pay state; otherwise goPayment 0 counts as
            // already paid, and any other value sets the type, which requests the bill again, and
            // starts payment in the mode the pay button already shows.
            if (recPay.getAfterPayType() == 1) {
                presenter.queryAfterPay(orderId);
            } else {
                if (recPay.getGoPayment() == 0) {
                    paySuccess();
                } else {
                    setType(payType);

                    if (payMode == 1) {
                        //免密支付
                        paying = true;
                        mTvPayName.setText(R.string.pay_ing);
                        mLinToPay.setBackgroundColor(ResourceUtils.getColor(R.color.n02D644));
                        presenter.payByType(orderId, 6);
                    } else {
                        //自主支付
                        Intent intent = new Intent(activity, PaySelectDialogActivity.class);
                        intent.putExtra("payid", orderId);
                        if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
                            intent.putExtra("bundle_data", balanceAmount);
                        }
                        intent.putExtra("address", address);
                        intent.putExtra("type", fromEntry ? 2 : 1);
                        startIntent(intent);
                    }
                }
            }
        }
    }

    /**
     * Returns the current pay type, 1 once showRecPay has run.
     */
    public int getType() {
        return payType;
    }

    @Override
    public void hideNoCancelProgress() {
        hideNoCancelProgress2();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == 105 && resultCode == 105) {
            if (data != null) {
                couponId = data.getStringExtra("coupons");
                userCouponId = data.getStringExtra("defaultUserCouponId");
                activityType = "2";
                showProgressDialog();
                resetCouponSelection(false);
                requestBillInfo(false, calcWay);
            }
        } else if (requestCode == 108 && resultCode == 108) {
            activityId = data.getStringExtra("activity");
            activityVersionId = data.getStringExtra("activityVersionId");
            appendCouponId = data.getStringExtra("appendCoupon");
            activityType = "1";
            showProgressDialog();
            resetCouponSelection(false);
            requestBillInfo(false, calcWay);
        } else if (requestCode == 110 && resultCode == 110) {

            userCardId = data.getStringExtra(Constants.CARD_ID_TRAVEL);
            // A real card id clears the activity ids to "-1" and the coupon ids to empty, so a
            // card and other discounts are not combined; choosing "-1" leaves them as they were.
            if (!TextUtils.isEmpty(userCardId) && !userCardId.equals("-1")) {
                activityId = "-1";
                activityVersionId = "-1";
                couponId = "";
                userCouponId = "";
            }

            activityType = "3";
            showProgressDialog();
            resetCouponSelection(false);
            requestBillInfo(false, calcWay);
        }
    }

    /**
     * One ButterKnife handler for all listed ids; most branches attach an analytics element name
     * to the view, and every click is passed to the analytics click tracker at the end.
     */
    @OnClick({R.id.sl_to_pay, R.id.lin_coupon_click, R.id.lin_activity_click, R.id.lin_travel_carCard_click,
            R.id.tv_change_pay_click, R.id.cp_click_view, R.id.bill_top_price_details, R.id.iv_reward_click,
            R.id.lin_daolujiuyuan_click, R.id.lin_normal_free_click, R.id.lin_daily_rent_free_click, R.id.lin_confirm_and_complete,
            R.id.img_ArgeeBalancePay, R.id.lin_daily_rent_over_free_click, R.id.bill_lin_change_way, R.id.iv_cf_image})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_coupon_click:
                //优惠券选择
                if (orderBill == null) {
                    break;
                }

                // 选择优惠券
                if ("12".equals(orderBill.getState())) {
                    String couponDescState = orderBill.getCouponDescState();
                    if (!TextUtils.equals(couponDescState, "C01") && !TextUtils.equals(couponDescState, "C02")) {
                        openCouponSelect();
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_yhq");
                    SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_activity_click:
                //活动选择
                if (orderBill == null) {
                    break;
                }

                // 选择活动
                if ("12".equals(orderBill.getState())) {
                    String activityDescState = orderBill.getActivityDescState();
                    if (!TextUtils.equals(activityDescState, "A01") && !TextUtils.equals(activityDescState, "A02")) {
                        Intent intent = new Intent(getActivity(), SelectActivity.class);
                        intent.putExtra("orderid", orderId);
                        intent.putExtra("activity", activityId);
                        intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
                        intent.putExtra(Constants.carCompanyId, companyId);
                        startIntentForResult(intent, 108);
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_hdtc");
                    SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_travel_carCard_click:
                //旅游卡选择
                if (orderBill == null) {
                    break;
                }

                // Both a missing bill and zero cards leave this branch before the analytics
                // property is set.
                if (!travelCardAvailable) {
                    break;
                }

                // 选择旅游卡
                if ("12".equals(orderBill.getState())) {
                    Intent intent = new Intent(getActivity(), SelectTravelCardActivity.class);
                    intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
                    intent.putExtra(Constants.CARD_ID_TRAVEL, userCardId);
                    intent.putExtra(Constants.CARD_TYPE_ID_TRAVEL, cardTypeName);
                    intent.putExtra(Constants.OREDERID_TRAVEL_CARCARD, orderId);
                    intent.putExtra(Constants.BUNDLE_DATA_EXT, bundleData);
                    intent.putExtra(Constants.FROM_PAGE_TRAVEL, "billManager");
                    intent.putExtra(Constants.carCompanyId, companyId);
                    // Started on the activity directly with request code 110; the result comes
                    // back through onActivityResult.
                    getActivity().startActivityForResult(intent, 110);

                    RentalEventReporter.getInstance().reportTravelCardClick(orderId, cardTypeName, userCardId, payAmountText);
                }

                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_cxk");//按钮名称
                    SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_change_pay_click:
                //变更支付方式，从吃单转为自主支付
                Intent intent = new Intent(activity, PaySelectDialogActivity.class);
                intent.putExtra("payid", orderId);
                if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
                    intent.putExtra("bundle_data", balanceAmount);
                }
                if (orderBill != null && !TextUtils.isEmpty(orderBill.getPayAmount())) {
                    intent.putExtra("bundle_data_ext1", orderBill.getPayAmount());
                }
                intent.putExtra("address", address);
                intent.putExtra("type", fromEntry ? 2 : 1);
                startIntent(intent);


                break;
            case R.id.cp_click_view:
                //选择企业支付
                if (enterpriseSelect != -1) {
                    // Flips 0 and 1 and clears the eCard choice through type 1; refreshData then
                    // requests the bill at once even when the choice is -1 and nothing changed.
                    enterpriseSelect = enterpriseSelect == 0 ? 1 : 0;
                    resetEnterpriseAndECard(1);

                }
                refreshData();
                break;
            case R.id.bill_top_price_details:
                //时长封顶价详情

                new DarkDialog.Builder(getActivity())
                        .setTitle("时长封顶价")
                        .setMessage("我知道了")
                        .setCancelVisible(false)
                        .setCloseVisible(false)
                        .setCanceledOnTouchOutside2(true)
                        .setTopView(mDialogLayer)
                        .setContent(orderBill.getTimeCappedPriceDesc())
                        .setCardMargin(1)
                        .setCancelListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog deyDialog) {
                                deyDialog.dismiss();
                            }
                        }).setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog deyDialog) {
                        deyDialog.dismiss();
                    }
                }).build().show();
                break;
            case R.id.img_ArgeeBalancePay:
                //余额支付
                toggleBalancePay();
                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_yezfgx");
                    SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_reward_click:
                if (orderBill != null && !TextUtils.isEmpty(orderBill.getBonusH5Url())) {
                    Intent rewardIntent = new Intent(getActivity(), WebActivity.class);
                    rewardIntent.putExtra("url", orderBill.getBonusH5Url());
                    startIntent(rewardIntent);
                    ReportEvents.reportRewardRuleClick(orderId);
                }

                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_gljdksm");//按钮名称
                    SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_daolujiuyuan_click:
                // The rescue list and the sections below toggle between hidden with the arrow at 0
                // degrees and shown with it at 180.
                if (linRvDaolu.getVisibility() == View.VISIBLE) {
                    linRvDaolu.setVisibility(View.GONE);
                    daolujiuyuanOpen.setRotation(0);
                } else {
                    linRvDaolu.setVisibility(View.VISIBLE);
                    daolujiuyuanOpen.setRotation(180);
                }
                break;
            case R.id.lin_normal_free_click:
                // The fee list only toggles while normalFreeVisible is true, so a list hidden by
                // showPreBill cannot be opened.
                if (normalFreeVisible) {
                    if (mLinRvNormalFree.getVisibility() == View.VISIBLE) {
                        mLinRvNormalFree.setVisibility(View.GONE);
                        mIvNormalFreeOpen.setRotation(0);
                    } else {
                        mLinRvNormalFree.setVisibility(View.VISIBLE);
                        mIvNormalFreeOpen.setRotation(180);
                    }
                }

                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_fyjfzk");
                    SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_daily_rent_free_click:
                // The divider line is shown only while the daily rent details are collapsed.
                if (mLinRvDailyDetail.getVisibility() == View.VISIBLE) {
                    mLinRvDailyDetail.setVisibility(View.GONE);
                    mLineDaily.setVisibility(View.VISIBLE);
                    mIvDailyOpen.setRotation(0);
                } else {
                    mLinRvDailyDetail.setVisibility(View.VISIBLE);
                    mLineDaily.setVisibility(View.GONE);
                    mIvDailyOpen.setRotation(180);
                }
                break;
            case R.id.lin_daily_rent_over_free_click:
                if (mLinRvDailyDetailOver.getVisibility() == View.VISIBLE) {
                    mLinRvDailyDetailOver.setVisibility(View.GONE);
                    mIvDailyOverOpen.setRotation(0);
                    mRvReduction.getVisibility();
                } else {
                    mIvDailyOverOpen.setRotation(180);

                    mLinRvDailyDetailOver.setVisibility(View.VISIBLE);

                    mRvReduction.getVisibility();
                }
                break;
            case R.id.lin_confirm_and_complete:
                //确认还车 完成订单
            case R.id.sl_to_pay:
                if (ThrottleGuard.shouldTrigger(R.id.sl_to_pay)) {
                    try {
                        if (payType == 1) {
                            submitPayment();
                            JSONObject jsonObject = new JSONObject().put("elementContent", "bt_mmzf");//按钮名称
                            SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                        } else {
                            openCouponSelectForBill();
                            JSONObject jsonObject = new JSONObject().put("elementContent", "bt_zfan");//按钮名称
                            SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.bill_lin_change_way:
                // The plan dialog needs more than one plan; the chosen plan number goes to
                // onPayTypeChosen, and the click is reported whenever the throttle lets it
                // through.
                if (ThrottleGuard.shouldTrigger(R.id.bill_lin_change_way)) {
                    if (changeFees != null && changeFees.size() > 1) {
                        new BillingPlanDialog(activity, changeFees, billCompDesc, way -> onPayTypeChosen(way)).show();
                    }
                    ReportEvents.reportChangeBillingPlanClick(AppPrefs.getUserId(), orderId);
                }

                try {
                    JSONObject jsonObject = new JSONObject().put("elementContent", "bt_ghzffs");//按钮名称
                    SensorsDataAPI.sharedInstance().setViewProperties(v, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_cf_image:
                // Opens the wallet screen and reports the click.
                Intent intent1 = new Intent(activity, UserWalletActivity_.class);
                startIntent(intent1);

                ReportEvents.reportWalletClick();
                break;
            default:
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Stops the payment poll, releases the presenter's subscriptions, unregisters the receiver
        // and closes the question dialog; the refresh timer is already stopped in onStop.
        cancelWaitDisposable();
        presenter.unDisposable();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(payReceiver);
        if (questionDialog != null) {
            questionDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        // onStop disposes the poll but keeps its reference, so returning from a payment screen
        // restarts polling whenever one was started before.
        if (waitDisposable != null) {
            waitingResult();
        }
        updateCfImageVisibility();
    }

    @Override
    public void onStop() {
        // Both timers stop while the screen is not visible; only the payment poll is restarted by
        // onResume.
        cancelWaitDisposable();
        cancelRefreshDisposable();
    }

    @Override
    public void orderStatusChange() {
        // Forwards to the listener when one was given; showPreBill calls this for states "07" and
        // "08".
        if (listener != null) {
            listener.orderStatusChange();
        }
    }

    @Override
    public void paySuccess() {
        // Marks the button as paid and hides the amount row, then notifies the listener, which
        // must be non-null here.
        paying = false;
        mTvPayName.setText(R.string.order_pay_success);
        mLinToPay.setBackground(ResourceUtils.getDrawable(R.drawable.img_bill_bg_paysucc));
        mIvPayImg.setVisibility(View.VISIBLE);
        mIvPayImg.setImageResource(R.drawable.img_bill_paysucc);
        mLinRealPay.setVisibility(View.GONE);
        listener.paySuccess(orderId);
    }

    @Override
    public void refreshData() {
        // Cancels any running refresh, then ticks at once and every minute on the computation
        // scheduler, delivering on the main thread. doOnSubscribe stores the disposable before the
        // first tick, and each tick requests the bill without progress using the current calcWay.
        cancelRefreshDisposable();
        Observable.interval(0, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        setRefreshDisposable(BillManager.this, disposable);
                    }
                }).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                refreshBillInfo(BillManager.this, false, getCalcWayOf(BillManager.this));
            }
        });
    }

    public static String getCalcWayOf(BillManager billManager) {
        return billManager.calcWay;
    }

    @Override
    public void setType(int type) {
        // Any change flags statusChanged; the bill is then requested again even when the type is
        // unchanged.
        if (payType != type) {
            statusChanged = true;
        }
        payType = type;
        requestBillInfo(false, calcWay);
    }

    @Override
    public SuperBaseActivity getActivity() {
        return activity;
    }

    @Override
    public void showAfterPay(AfterPayBean afterPayBean) {
        // State 1 asks again after two seconds unless the activity is destroyed; state 3 shows its
        // reason and then falls through to 2 and 4, which hide the progress and request the bill.
        // Other states do nothing, and a null bean also refreshes the bill. Exceptions are logged
        // and swallowed.
        try {
            if (afterPayBean != null) {
                switch (afterPayBean.getAfterPayState()) {

                    case 1:
                        tv_tag.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivityOf(BillManager.this) != null && !getActivityOf(BillManager.this).isDestroyed()) {
                                    if (presenter != null) {
                                        presenter.queryAfterPay(getOrderIdOf(BillManager.this));
                                    }
                                }
                            }
                        }, 2000L);
                        break;
                    default:
                        break;
                    case 3:
                        DialogUtil.ToastMessage(afterPayBean.getAfterPayReason());
                        // 提示后与状态2、4一样刷新账单
                    case 2:
                    case 4:
                        hideNoCancelProgress();
                        requestBillInfo(true, calcWay);
                        break;
                }
            } else {
                hideNoCancelProgress();
                requestBillInfo(true, calcWay);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onPayTypeChosen(int way) {
        // Sets the presenter's calcWayChanged flag and requests the chosen plan as text, for
        // example 4 becomes "4"; calcWay itself is only updated from the reply.
        presenter.calcWayChanged = true;
        requestBillInfo(false, way + "");

        ReportEvents.reportBillingPlanChosen(AppPrefs.getUserId(), orderId);
    }

    /**
     * Keeps enterprise payment and the eCard from being used together: type 1 keeps the enterprise
     * choice and turns the eCard off, type 3 keeps the eCard and clears a selected enterprise,
     * other types clear both. For example enterprise 1, eCard 1 and type 3 give enterprise 0 and
     * eCard 1. Does nothing before the first bill.
     */
    public void resetEnterpriseAndECard(@MyConstants.CheckPayType int type) {
        if (orderBill == null) {
            return;
        }

        ECardBean eCardBean = orderBill.geteCardInfo();
        boolean checkECard = eCardBean != null && eCardBean.getUseECard() == 1;

        if (enterpriseSelect == 1) {
            if (type != 1) {
                enterpriseSelect = 0;
            }
        }

        if (checkECard) {
            if (type != 3) {
                eCardBean.setUseECard(0);
            }
        }
    }

    @Override
    public void waitingResult() {
        // Replaces any running poll with one that first fires after two seconds and then every two
        // seconds, asking the presenter for the payment result on the main thread.
        cancelWaitDisposable();
        Observable.interval(2, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        setWaitDisposable(BillManager.this, disposable);
                    }
                }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                presenter.queryPayResult(getOrderIdOf(BillManager.this));
            }
        });
    }

    /**
     * Returns true, after showing a reminder, only the first time enterprise pay is offered (1)
     * but not selected (0); the caller then stops submitting. Later calls, and any exception such
     * as a missing bill, return false.
     */
    public final boolean showEnterpriseWarning() {
        try {
            if (!enterpriseWarned) {
                //显示重要提醒
                if (orderBill.getIsEnterprisePay() == 1 && orderBill.getUseEnterpriseIsSelect() == 0) {
                    enterpriseWarned = true;
                    new DarkDialog.Builder(getActivity())
                            .setTitle(ResourceUtils.getString(R.string.Warm_prompt))
                            .setMessage(ResourceUtils.getString(R.string.i_know))
                            .setCloseVisible(false)
                            .setContent(ResourceUtils.getString(R.string.tip_no_chose_enterprise))
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog deyDialog) {
                                    deyDialog.dismiss();
                                }
                            }).build().show();
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return false;
    }

    public void updateCfImageVisibility() {
        // New users trigger an asynchronous status request: reason 0 hides the wallet image and
        // any other reason shows it. Other users always have it hidden. Each change first checks
        // that the activity is attached, not finishing and not destroyed, since the callback can
        // arrive after the screen closes.
        if (NewUserChecker.isNewUser()) {
            NewUserChecker.requestNewUserStatus(new OnCompleteListener() {
                @Override
                public void onComplete(int reason) {

                    if (reason == 0) {
                        if (getActivityOf(BillManager.this).isAttached() && !getActivityOf(BillManager.this).isFinishing() && !getActivityOf(BillManager.this).isDestroyed()) {
                            iv_cf_image.setVisibility(View.GONE);
                        }
                    } else {
                        if (getActivityOf(BillManager.this).isAttached() && !getActivityOf(BillManager.this).isFinishing() && !getActivityOf(BillManager.this).isDestroyed()) {
                            iv_cf_image.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            if (activity.isAttached() && !activity.isFinishing() && !activity.isDestroyed()) {
                iv_cf_image.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Safe to call repeatedly; refreshData calls it first so only one refresh timer runs.
     */
    public final void cancelRefreshDisposable() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    /**
     * Fields bound by ButterKnife in initViews; they are null until then, so nothing may touch
     * them before the constructor reaches initViews.
     */
    @BindView(R.id.lin_real_pay)
    public LinearLayout mLinRealPay;
    @BindView(R.id.tv_real_pay)
    public TextView mTvRealPay;
    @BindView(R.id.iv_pay_img)
    public ImageView mIvPayImg;
    @BindView(R.id.tv_change_pay_click)
    public TextView mTvChangePayClick;
    @BindView(R.id.lin_to_pay)
    public LinearLayout mLinToPay;
    @BindView(R.id.tv_pay_name)
    public TextView mTvPayName;
    @BindView(R.id.sl_to_pay)
    public ShadowLayout mSlToPay;
    @BindView(R.id.img_ArgeeBalancePay)
    public ImageView img_ArgeeBalancePay;
    @BindView(R.id.tv_balance_pay)
    public TextView mTvBalancePay;
    @BindView(R.id.tv_real)
    public TextView mTvReal;
    @BindView(R.id.ll_UseBalance)
    public LinearLayout ll_UseBalance;
    @BindView(R.id.v_loading)
    public View mVLoading;
    @BindView(R.id.iv_activity)
    public ImageView mIvActivity;
    @BindView(R.id.iv_coupon)
    public ImageView mIvCoupon;
    @BindView(R.id.iv_car)
    public ImageView mIvCar;
    @BindView(R.id.rl_operator)
    public LinearLayout rl_operator;
    @BindView(R.id.tv_operator)
    public TypefaceTextView tv_operator;
    @BindView(R.id.iv_operator)
    public CircleImageView iv_operator;
    @BindView(R.id.rl_1)
    public RelativeLayout mRl1;
    @BindView(R.id.tv_plate_number_title)
    public TextView numberTitle;
    @BindView(R.id.tv_plate_number)
    public TextView mTvPlateNumber;
    @BindView(R.id.tv_car_enery)
    public ImageView mTvCarEnery;
    @BindView(R.id.tv_travel_carCard_value)
    public TypefaceTextView tvTravelCarCardValue;
    @BindView(R.id.iv_travel_carCard)
    public ImageView ivTravelCarCard;
    @BindView(R.id.lin_travel_carCard_click)
    public LinearLayout linTravelCarCardClick;
    @BindView(R.id.bill_tv_plan)
    public TextView mTvPlan;
    @BindView(R.id.bill_tv_change_way)
    public TextView mTvChangeWay;
    @BindView(R.id.bill_lin_change_way)
    public LinearLayout bill_lin_change_way;
    @BindView(R.id.tv_bill_mill)
    public TextView mTvBillMill;
    @BindView(R.id.tv_bill_time)
    public TextView mTvBillTime;
    @BindView(R.id.tv_activity_value)
    public TextView mTvActivityValue;
    @BindView(R.id.tv_coupon_value)
    public TextView mTvCouponValue;
    @BindView(R.id.rl_bottom)
    public RelativeLayout mRlBottom;
    @BindView(R.id.bill_ll_right)
    public LinearLayout mLlRight;
    @BindView(R.id.bill_tv_right)
    public TextView mtvRight;
    @BindView(R.id.tv_advance_value)
    public TypefaceTextViewDefault tv_advance_value;
    @BindView(R.id.lin_pre_free_click)
    public LinearLayout
            lin_pre_free_click;
    @BindView(R.id.rv_daily)
    public RecyclerView mRvDaily;
    @BindView(R.id.rv_daily_over)
    public RecyclerView mRvDailyOver;
    @BindView(R.id.rv_normal_free)
    public RecyclerView mRvNormalFree;
    @BindView(R.id.rv_giving)
    public RecyclerView mRvGiving;
    @BindView(R.id.rv_reduction)
    public RecyclerView mRvReduction;
    @BindView(R.id.bill_top_price_title_statues)
    public SwitchButton topSwitch;
    @BindView(R.id.tv_daily_title)
    public TextView mTvDailyTitle;
    @BindView(R.id.tv_daily_value)
    public TextView mTvDailyValue;
    @BindView(R.id.lin_daily_rent_free_click)
    public LinearLayout mLinDailyRentFreeClick;
    @BindView(R.id.tv_daily_over_title)
    public TextView
            mTvDailyOverTitle;
    @BindView(R.id.tv_daily_over_value)
    public TextView
            mTvDailyOverValue;
    @BindView(R.id.iv_daily_open)
    public ImageView mIvDailyOpen;
    @BindView(R.id.line_daily)
    public View mLineDaily;
    @BindView(R.id.lin_rv_daily_detail)
    public LinearLayout mLinRvDailyDetail;

    //费用明细
    @BindView(R.id.tv_normal_free_title)
    public TextView mTvNormalFreeTitle;
    @BindView(R.id.tv_normal_free_value)
    public TextView mTvNormalFreeValue;
    @BindView(R.id.lin_normal_free_click)
    public LinearLayout mLinNormalFreeClick;
    @BindView(R.id.iv_normal_free_open)
    public ImageView mIvNormalFreeOpen;
    @BindView(R.id.lin_rv_normal_free)
    public LinearLayout mLinRvNormalFree;

    //日租超额
    @BindView(R.id.lin_daily_rent_over_free_click)
    public LinearLayout mLinDailyRentOverFreeClick;
    @BindView(R.id.iv_daily_over_open)
    public ImageView mIvDailyOverOpen;
    @BindView(R.id.lin_rv_daily_detail_over)
    public LinearLayout mLinRvDailyDetailOver;

    @BindView(R.id.scrollview)
    public NestedScrollView mScrollview;
    @BindView(R.id.lin_content)
    public LinearLayout mLinContent;
    @BindView(R.id.lin_activity_click)
    public LinearLayout mLinActivityClick;
    @BindView(R.id.lin_coupon_click)
    public LinearLayout mLinCouponClick;
    @BindView(R.id.lin_daily_rent)
    public LinearLayout mLinDailyRent;
    @BindView(R.id.lin_normal)
    public LinearLayout mLinNormal;
    @BindView(R.id.rl_bill_view_root)
    public RelativeLayout mRlBillViewRoot;
    @BindView(R.id.lin_reward_click)
    public LinearLayout mLinRewardClick;
    @BindView(R.id.iv_reward_click)
    public ImageView mIvRewardClick;
    @BindView(R.id.tv_reward_value)
    public TextView mTvRewardValue;
    @BindView(R.id.tv_reward)
    public TextView mTvReward;
    @BindView(R.id.rv_daolujiuyuan)
    public RecyclerView daolujiuyuanRecy;
    @BindView(R.id.lin_daolujiuyuan_click)
    public View daolujiuyuanClick;
    @BindView(R.id.iv_daolujiuyuan_open)
    public ImageView daolujiuyuanOpen;
    @BindView(R.id.tv_daolujiuyuan_title)
    public TextView daolujiuyuanTitle;
    @BindView(R.id.tv_daolujiuyuan_value)
    public TextView daolujiuyuanValue;
    @BindView(R.id.lin_rv_daolujiuyuan)
    public View linRvDaolu;
    @BindView(R.id.lin_order_giving)
    public RelativeLayout mLinOrderGiving;
    @BindView(R.id.giving_title)
    public TextView givingTitle;
    @BindView(R.id.lin_tag)
    public View lin_tag;
    @BindView(R.id.cons_tag_layout)
    public View cons_tag_layout;
    @BindView(R.id.tv_tag)
    public TextView tv_tag;


    @BindView(R.id.lin_all_free_detail)
    public LinearLayout lin_all_free_detail;
    @BindView(R.id.tv_all_free)
    public TextView mTvAllFree;
    @BindView(R.id.tv_all_free_info)
    public TextView tv_all_free_info;
    @BindView(R.id.tv_all_free_topay)
    public TypefaceTextView tv_all_free_topay;
    @BindView(R.id.tv_auto_tips)
    public TextView tvAutoTips;
    @BindView(R.id.time_advance_info_item)
    public TimeAdvanceInfoItem time_advance_info_item;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.rv_all_fee_detail)
    public RecyclerView allFeeDetail;
    @BindView(R.id.iv_cf_image)
    public ImageView iv_cf_image;

    /**
     * Adapters are created once in initViews and refilled by showPreBill; changeFees holds the
     * plan list from the last bill that offered more than one plan.
     */
    public AmountNoPayAdapter rescueAdapter;
    public RewardDialog questionDialog;
    public AmountNoPayAdapter dailyAdapter;
    public AmountNoPayAdapter dailyOverAdapter;
    public List<ChangeFee> changeFees;
    public AmountNoPayAdapter givingAdapter;
    public SystemReduceAdapter reductionAdapter;
    public AmountNoPayAdapter normalFreeAdapter;
    public AmountNoPayAdapter allFreeAdapter;
}
