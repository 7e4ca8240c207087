/*
 * Runs the daily-rent settlement screen inside a host activity and its supplied root view. It
 * turns each bill returned by OrderCancelPresenter into UI, and turns the user's choices into the
 * next bill request. Those choices are deposit-free versus paying, coupon, travel card, balance,
 * enterprise pay and e-card. Every choice edits one field (authMode, defaultCouponId, userCardId,
 * balanceUse, enterpriseSelectState or the bill's e-card flag) and calls refreshData, which sends
 * all of them at once; the answer comes back through showDailyRentBill, which stores billBean and
 * redraws. Tapping pay goes through pre-authorisation or submitPayment, which either submits the
 * order or opens the payment picker. Two RxJava timers, a pay countdown and a cancel-confirm poll,
 * plus a local broadcast receiver live until onStop or onDestroy releases them.
 */
package com.jaldelin.dalvivo.module.bill.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.MyConstants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeBean;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.order.adapter.AmountNoPayAdapter;
import com.jaldelin.dalvivo.module.order.adapter.DailyRentAmountAdapter;
import com.jaldelin.dalvivo.module.order.adapter.DailyRentAmountDescAdapter;
import com.jaldelin.dalvivo.module.order.model.AmountCarCard;
import com.jaldelin.dalvivo.module.order.model.ChangeFee;
import com.jaldelin.dalvivo.module.order.model.DailyRentPreBillBean;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.selectcard.activity.SelectTravelCardNewActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectCouponsActivity;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.helper.SolteRiaFeeHelper;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.CustomerServiceHelper;
import app.common.NewUserChecker;
import app.common.OnCompleteListener;
import app.common.PayHelper;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;
import app.pay.contract.CancelOrderContract;
import app.listener.ResultCallback;
import app.base2.BaseActivityView;
import app.order.pay.OrderCancelPresenter;
import app.dialog.CostDetailDialog;
import app.certification2.ReportEvents;

/**
 * Not an Activity itself: dialogs, intents, strings and finishing all go through the borrowed
 * SuperBaseActivity, so the lifecycle-named overrides below only do work when something calls
 * them.
 */
public class DailyRentPreManager extends BaseActivityView<OrderCancelPresenter> implements CancelOrderContract.CancelOrderView, AmountNoPayAdapter.ItemActionListener, ScreenAutoTracker {
    /**
     * Values of authMode: MODE_AUTH (1) asks for pre-authorisation instead of a deposit,
     * MODE_PAYMENT (0) pays normally; DailyRentAmountAdapter writes its row position straight into
     * authMode.
     */
    public static final int MODE_AUTH = 1;
    /**
     * Pay types passed to resetECardForPayType; only PAY_TYPE_BALANCE lets an enterprise selection
     * survive.
     */
    public static final int PAY_TYPE_BALANCE = 1;
    public static final int PAY_TYPE_OTHER = 2;
    public static final int MODE_PAYMENT = 0;
    public static final int STATE_DEFAULT = 0;

    /**
     * ButterKnife injects these views in initViews, so they stay null until the constructor has
     * run it and must not be made private.
     */
    @BindView(R.id.tv_carTypeName)
    public TypefaceTextView tv_carTypeName;
    @BindView(R.id.tv_carMillType)
    public TypefaceTextView tv_carMillType;
    @BindView(R.id.tv_dailyRentMile)
    public TypefaceTextView tv_dailyRentMile;
    @BindView(R.id.tv_carTypeInfo)
    public TypefaceTextView tv_carTypeInfo;
    @BindView(R.id.tv_carTypeInfo2)
    public TypefaceTextView tv_carTypeInfo2;

    @BindView(R.id.tv_getCarTime)
    public TypefaceTextView tvGetCarTime;
    @BindView(R.id.tv_getCarParking)
    public TypefaceTextView tvGetCarParking;
    @BindView(R.id.parkingname_more)
    public View more;
    @BindView(R.id.rl_parkingName)
    public RelativeLayout rlParkingName;
    @BindView(R.id.rl_time_park)
    public View rlTimePark;

    @BindView(R.id.lin_daily_rent_free_click)
    public RelativeLayout mLinDailyRentFreeClick;
    @BindView(R.id.v_loading)
    public View mVLoading;
    @BindView(R.id.tv_plate_number)
    public TextView mTvPlateNumber;

    @BindView(R.id.tv_Title)
    public TextView mTvTitle;
    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;
    @BindView(R.id.lin_content)
    public LinearLayout mLinContent;
    @BindView(R.id.rv_daily)
    public RecyclerView mRvDaily;
    @BindView(R.id.rv_dailyDesc)
    public RecyclerView mRvDailyDesc;
    @BindView(R.id.tv_daily_title)
    public TextView mTvDailyTitle;
    @BindView(R.id.tv_car_enery)
    public ImageView mTvCarEnery;
    @BindView(R.id.iv_car)
    public ImageView mIvCar;
    @BindView(R.id.lin_coupon_click)
    public LinearLayout mLinCouponClick;
    @BindView(R.id.lin_daily_rent)
    public LinearLayout mLinDailyRent;
    @BindView(R.id.tv_coupon_value)
    public TextView mTvCouponValue;
    @BindView(R.id.iv_coupon)
    public ImageView mIvCoupon;
    @BindView(R.id.tv_all_free)
    public TextView mTvAllFree;
    @BindView(R.id.tv_balance_pay)
    public TextView mTvBalancePay;
    @BindView(R.id.cb_AgreeBalancePay)
    public CheckBox cb_AgreeBalancePay;
    @BindView(R.id.iv_pay_img)
    public ImageView mIvPayImg;
    @BindView(R.id.tv_change_pay_click)
    public TypefaceTextView mTvChangePayClick;
    @BindView(R.id.tv_pay_name)
    public TextView mTvPayName;
    @BindView(R.id.tv_real_pay)
    public TextView mTvRealPay;
    @BindView(R.id.tv_real)
    public TextView mTvReal;
    @BindView(R.id.tv_pay_time)
    public TypefaceTextView tv_pay_time;
    @BindView(R.id.sl_to_pay)
    public ShadowLayout mSlToPay;
    @BindView(R.id.lin_to_pay)
    public LinearLayout mLinToPay;
    @BindView(R.id.lin_rv_daily_detail)
    public LinearLayout mLinRvDailyDetail;
    @BindView(R.id.lin_real_pay)
    public LinearLayout mLinRealPay;
    @BindView(R.id.rl_bill_view_root)
    public RelativeLayout mRlBillViewRoot;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.scrollview)
    public NestedScrollView mScrollview;
    @BindView(R.id.rl_bottom)
    public RelativeLayout mRlBottom;
    @BindView(R.id.ll_UseBalance)
    public MyCardView ll_UseBalance;
    @BindView(R.id.tv_operator)
    public TypefaceTextView tv_operator;
    @BindView(R.id.iv_operator)
    public CircleImageView iv_operator;
    @BindView(R.id.rl_operator)
    public LinearLayout ll_operator;
    @BindView(R.id.iv_cf_image)
    public ImageView iv_cf_image;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.tv_service)
    public TypefaceTextView mTvService;

    @BindView(R.id.con_deduction_detail)
    public View mConDeductionDetail;
    @BindView(R.id.con_select_travel)
    public View mConSelectTravel;
    @BindView(R.id.iv_travel_arrow)
    public View mIvTravelArrow;
    @BindView(R.id.lin_travel_card)
    public LinearLayout mLinTravelCard;
    @BindView(R.id.tv_con_deduction_title)
    public TextView mTvConDeductionTitle;
    @BindView(R.id.tv_travel_deduction_money)
    public TypefaceTextView mTvTravelDeductionMoney;
    @BindView(R.id.tv_travel_name)
    public TextView mTvTravelName;

    /**
     * Host activity used for every dialog, intent, string lookup and finish call made by this
     * manager.
     */
    public SuperBaseActivity activity;
    public String orderId;


    /**
     * Latest bill from the presenter; null until the first showDailyRentBill. isPreAuthPending,
     * refreshPayAmountView, submitPayment and showCancelDepositDialog read it without a null
     * check, so they may only run after a bill has arrived.
     */
    public DailyRentPreBillBean billBean;
    public List<ChangeFee> changeFees;//日租费用细节
    public String couponSource = "";
    /**
     * "0" means nothing chosen yet and "-1" means the user picked "no coupon" or a travel card;
     * openCouponSelect sends an empty preselection for both, and the value goes out with every
     * bill request.
     */
    public String defaultCouponId = "0"; // 优惠券ID,默认为0
    /**
     * Filled from the "coupons" extra of the coupon page result.
     */
    public String selectedCoupons = "0";//选中的优惠券

    /**
     * Set from the request-108 result and sent with the settlement show and pay analytics events.
     */
    public String activityId = "0";//活动id 选择时候修改
    public String activityVersionId = "0";//活动version
    public String appendCoupon = "";//是否叠加
    public String sourceCode = null;


    public String carTypeId;//车型
    public String balanceAmount;//用户可用余额
    public String companyId;
    public int payStatus;
    public String dailyRentUrl;
    /**
     * Starts as the constructor's isFirst and becomes 1 in showRecPay; a non-zero value hides the
     * balance row when only a cash amount is due.
     */
    public int billType = 0;//账单类型
    /**
     * 1 routes payment through requestContinueOrderInfo with pay type 6, 0 opens
     * PaySelectDialogActivity, and 2 is set when the balance covers the bill; showLoading also
     * reads it to restore the button label.
     */
    public int payMode = 0;//支付方式
    public String extraInfo = "";
    public String extraParam = "";
    public boolean clickedPay = true;
    public String couponValue = "";  //优惠券金额
    public String notBuyNotice = "";

    public int balanceUse = 1;//余额是否使用 0否 1是

    /**
     * Used both for the cancel dialog text and for the count handed to HomeActivity in jumpHome.
     */
    public int surplusCancelCount;//剩余取消订单次数
    public CustomerListBean customerBean;//客服信息
    public String suitEntranceUrl;

    /**
     * Becomes "-1" when a real coupon is chosen and a card id when the travel card page returns,
     * so a coupon and a travel card are not both kept selected.
     */
    public String userCardId;//次卡id

    public String preferentialTag;//优惠券标签

    public String appointmentId;

    public DarkDialog darkDialog;

    /**
     * -1 means the manager has no enterprise state yet, and the cp_click_view toggle then does
     * nothing; after each bill it takes the server's 0/1 value from getUseEnterpriseIsSelect.
     */
    public int enterpriseSelectState = -1;  //企业支付选中状态

    /**
     * Returns -1 when there is no bill or no e-card info, otherwise the bill's current e-card
     * flag; this value is the last argument of every bill request.
     */
    public final int getECardUseStatus() {
        int useECard = -1;
        if (billBean != null) {
            ECardBean eCardInfo = billBean.geteCardInfo();
            if (eCardInfo != null) {
                useECard = eCardInfo.getUseECard(); //电子卡是否被选中
            }
        }
        return useECard;
    }

    //根据支付类型重置电子卡和企业支付的选中状态
    public void resetECardForPayType(@MyConstants.CheckPayType int payType) {
        if (billBean == null) {
            return;
        }
        ECardBean eCard = billBean.geteCardInfo();
        boolean checkedECard = eCard != null && 1 == eCard.getUseECard();
        if (enterpriseSelectState == 1 && payType != PAY_TYPE_BALANCE) {
            enterpriseSelectState = 0;
        }
        if (checkedECard && 3 != payType) {
            eCard.setUseECard(0);
        }
    }

    /**
     * Adapter for the fee description rows; showDailyRentBill replaces its data.
     */
    public DailyRentAmountDescAdapter dailyDescAdapter;
    public int authMode = MODE_AUTH; //支付方式状态 1:免押; 0: 支付
    /**
     * Set to true by setType whenever the type actually changes and never set back to false by
     * this class.
     */
    public boolean billTypeChanged = false; // 账单类型是否改变
    public final String address;
    /**
     * Registered in the constructor and unregistered in onDestroy; the pair must stay balanced.
     */
    public PaySuccessBroadcastReceiver payReceiver;
    public boolean isAppointment;  // 是否预约订单
    /**
     * Wraps the supplied root view so SolteRiaFeeHelper and ShowPriceHelper can find the pay-item
     * and e-card views in it.
     */
    public final ViewHolder viewHolder;

    /**
     * Listens on the application-wide LocalBroadcastManager, so the receiver stays registered
     * until onDestroy; of the three actions only "action.bill.ready" triggers any work in
     * onReceive.
     */
    public final void registerPayReceiver() {
        IntentFilter filters = new IntentFilter();
        filters.addAction("action.pay.success");//支付成功的通知
        filters.addAction("action.bill.ready");//账单准备就绪
        filters.addAction("action.close_draw");
        payReceiver = new PaySuccessBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(payReceiver, filters);
    }

    /**
     * Builds a zero-padded "mm:ss" string from seconds without capping minutes, e.g. 125 gives 2
     * and 5, so "02:05", and 3725 gives "62:05".
     */
    public String formatMinuteSecond(long second) {
        long minute = second / 60;
        second = second % 60;
        String stringBuffer = (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":" +
                (second < 10 ? "0" + second : String.valueOf(second));
        return stringBuffer;
    }

    /**
     * 订单状态回调
     */
    public final CancelOrderContract.CancelOrderCallback callback;

    /**
     * isFirst seeds billType and isJust becomes isContinueRent. Views are bound before the
     * presenter is created because initPresenter already touches iv_cf_image, and the presenter
     * must exist before any refresh or receiver callback can use it.
     */
    public DailyRentPreManager(SuperBaseActivity context, String orderId, String sourceCode, int isFirst, View view, CancelOrderContract.CancelOrderCallback callback, String address, boolean
            isAppointment, boolean isJust) {
        activity = context;
        this.orderId = orderId;
        this.sourceCode = sourceCode;
        billType = isFirst;
        this.isContinueRent = isJust;
        this.callback = callback;
        this.address = address;
        this.isAppointment = isAppointment;
        viewHolder = new ViewHolder(context, view);
        initViews(view);
        initPresenter();
        registerPayReceiver();
    }

    @Override
    public SuperBaseActivity getActivity() {
        return activity;
    }


    public String activityVersionIdPay;

    /**
     * Created lazily by getPriceHelper and reused for e-card binding and the bill track dialog.
     */
    public ShowPriceHelper priceHelper;

    public final ShowPriceHelper getPriceHelper() {
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(activity);
        }
        return priceHelper;
    }

    /**
     * Sets up both fee lists. The anonymous adapter reads the highlighted row from authMode
     * through getSelectState and writes it back in selectItem. Nested scrolling is turned off so
     * the lists scroll with the surrounding NestedScrollView instead of on their own.
     */
    public final void initViews(View view) {
        ButterKnife.bind(this, view);
        dailyRentAdapter = new DailyRentAmountAdapter(activity, null) {
            @Override
            public void selectItem(int pos) {
                // The row position is stored as the mode: tapping row 1 gives MODE_AUTH and row 0
                // gives MODE_PAYMENT. A progress dialog is shown and the bill is requested again
                // with the new mode.
                authMode = pos;   //修改保存支付状态
                showProgressDialog();
                refreshData();
            }

            @Override
            public int getSelectState() {
                return authMode;
            }

            @Override
            public void onDetailClick(NodeValueBean valueBean) {
                showPriceDetail(valueBean);
            }

            @Override
            public void onExpandClick() {
                showBillTrack();
            }
        };
        mRvDaily.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRvDaily.setAdapter(dailyRentAdapter);
        mRvDaily.setNestedScrollingEnabled(false);

        dailyDescAdapter = new DailyRentAmountDescAdapter(null);
        mRvDailyDesc.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRvDailyDesc.setAdapter(dailyDescAdapter);
        mRvDailyDesc.setNestedScrollingEnabled(false);
        ///设置默认
        cb_AgreeBalancePay.setSelected(true);
        cb_AgreeBalancePay.setBackgroundResource(R.drawable.confirm_new_select);
        mTvBalancePay.setSelected(true);

    }

    /**
     * When true, a cancelled continued rent only finishes the screen instead of first opening
     * UsingCarActivityNew.
     */
    public boolean skipUsingCar;

    public void setSkipUsingCar(boolean skipUsingCar) {
        this.skipUsingCar = skipUsingCar;
    }

    /**
     * The settlement-shown event goes out with the initial ids because no bill has arrived yet.
     */
    public final void initPresenter() {
        presenter = new OrderCancelPresenter(this);
        RentalEventReporter.getInstance().trackSettleShow(orderId, activityId, defaultCouponId, activityVersionId);
        updateCfImageVisibility();
    }

    // 取消订单弹窗
    public void showCancelOrderDialog() {
        if (activity.isAttached()) {
            if (!isContinueRent) {
                mDialogLayer.setVisibility(View.VISIBLE);
                DarkDialog.Builder builder = new DarkDialog.Builder(getActivity())
                        .setPositiveText(activity.getString(R.string.keep_pay))
                        .setNegativeText(activity.getString(R.string.cancel_order));
                // Delivery orders (type 2) get an empty message; all others show the remaining
                // cancel count in the resource text.
                String content = billBean != null && billBean.getOrderDeliveryType() == 2 ? "" : String.format(ResourceUtils.getString(R.string.cancel_order_content), surplusCancelCount);
                builder.setContent(content)
                        .setCancelable(true)
                        .setNegativeVisible(true)
                        .setTitle(activity.getString(R.string.confirm_cancel_order))
                        .setStyle(1)
                        .setOnDismissListener(di -> onCancelDialogDismiss(di))
                        .setPositiveClickListener(Dialog::dismiss)
                        .setNegativeClickListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                                presenter.checkOrderState(orderId, billBean != null && billBean.getOrderDeliveryType() == 2);
                            }
                        })
                        .build()
                        .show();
            } else {
                presenter.requestCancelInfo(orderId);
            }
        }
    }

    //判断是否需要预授权
    public final boolean isPreAuthPending() {
        return authMode == MODE_AUTH && billBean.getSupportPreAuth() == 1 && billBean.getUnPayDepositAmount() > 0;
    }

    //订单或续租是否处于待支付状态
    public final boolean isPayState(DailyRentPreBillBean bean) {
        if (bean == null) {
            return false;
        }
        return TextUtils.equals(bean.getOrderState(), "03") || TextUtils.equals(bean.getRerentState(), "03");
    }

    /**
     * Starts the pre-auth flow with a title chosen by rent type. RESULT_OK shows the waived
     * deposit and continues into submitPayment; RESULT_CANCELED opens the dialog that falls back
     * to paying the deposit; a null result or any other code does nothing.
     */
    public final void requestPreAuth() {
        String title = isContinueRent ? "日租续租待支付" : "日租下单待支付";
        PayHelper.launchPayWithParams(activity, orderId, null, 2, 22, title, result -> {
            if (result != null) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    showToast("预授权成功,已为您减免" + billBean.getUnPayDepositAmount() + "元保证金");
                    submitPayment();
                } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    showCancelDepositDialog();
                }
            }
        });
    }


    //打开优惠券选择页
    public final void openCouponSelect() {
        Intent intent = new Intent(getActivity(), SelectCouponsActivity.class);
        intent.putExtra("orderid", orderId);
        if (TextUtils.equals(defaultCouponId, "0") || TextUtils.equals(defaultCouponId, "-1")) {
            intent.putExtra("coupons", "");
        } else {
            intent.putExtra("coupons", defaultCouponId);
        }
        intent.putExtra(Constants.carCompanyId, companyId);
        intent.putExtra("is_DailyRentNew", true);
        intent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, isContinueRent);
        startActivityForResultSafe(intent, 105);
        if (isContinueRent) {
            RentalEventReporter.getInstance().reportContinueRentSelectCoupons(orderId);
        } else {
            ReportEvents.reportSettlementFeeClickCouponDialog(orderId, 1);
        }
    }


    //余额是否自选
    public final void toggleBalancePay() {
        if (cb_AgreeBalancePay.isSelected()) {
            cb_AgreeBalancePay.setSelected(false);
            cb_AgreeBalancePay.setBackgroundResource(R.drawable.confirm_new_select_no);
            mTvBalancePay.setSelected(false);
            balanceUse = 0;
            presenter.requestOverTimeOrder(true, orderId, defaultCouponId, balanceUse, extraParam, isContinueRent, enterpriseSelectState, authMode, userCardId, getECardUseStatus());
            if (isContinueRent) {
                RentalEventReporter.getInstance().reportContinueRentCancelBalancePayClick(orderId);
            }
            ReportEvents.reportUseBalancePay(orderId);
        } else {
            cb_AgreeBalancePay.setSelected(true);
            cb_AgreeBalancePay.setBackgroundResource(R.drawable.confirm_new_select);
            mTvBalancePay.setSelected(true);
            balanceUse = 1;
            presenter.requestOverTimeOrder(true, orderId, defaultCouponId, balanceUse, extraParam, isContinueRent, enterpriseSelectState, authMode, userCardId, getECardUseStatus());
        }
    }

    public DailyRentAmountAdapter dailyRentAdapter;

    /**
     * Captured in doOnSubscribe so cancelCountdown can stop the live timer; each startCountdown
     * replaces it.
     */
    public Disposable countdownDisposable;

    /**
     * Cancels any earlier timer first, so the repeated bills from showDailyRentBill never stack
     * countdowns. Ticks run on the computation scheduler and UI updates on the main thread.
     * interval(0, 1) fires at once with 0, so second = 90 first shows "01:30", and tick 90 reaches
     * 0.
     */
    public final void startCountdown(long second) {
        cancelCountdown();

        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        countdownDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long leaveSecond = second - aLong;
                        // At zero a continued rent goes to the using-car page and a new order goes
                        // home, then the timer is disposed so no further ticks fire; the text is
                        // still set for this last tick.
                        if (leaveSecond <= 0) { // 倒计时结束跳转首页或正在使用车辆
                            if (isContinueRent) {
                                jumpUsingCar();
                            } else {
                                jumpHome(true);
                            }
                            cancelCountdown();
                        }
                        tv_pay_time.setText(getActivity().getString(R.string.have_pay_time, formatMinuteSecond(leaveSecond) + " "));
                    }
                });
    }

    /**
     * Presenter callback after each bill request; a null bill is ignored and keeps the previous
     * screen. A bill replaces billBean and the server's enterprise state, redraws every section,
     * asks for refund info, restarts the countdown and rebinds the pay items and e-card.
     */
    @Override
    public void showDailyRentBill(DailyRentPreBillBean billBean) {
        if (billBean == null) {
            return;
        }
        this.billBean = billBean;
        // The server's value overwrites the local toggle, so a cp_click_view choice lasts only if
        // the next response echoes it back.
        enterpriseSelectState = billBean.getUseEnterpriseIsSelect();
        carTypeId = billBean.getCarTypeId();
        if (isContinueRent) {
            mTvTitle.setText(R.string.continue_rent_bill_title);
        } else {
            mTvTitle.setText(R.string.daily_rent_bill_date);
        }
        // Final copy so the deduction-detail listener uses the re-rent id of the bill it was bound
        // with.
        final DailyRentPreBillBean bill = billBean;

        //次卡类型处理
        AmountCarCard carCard = billBean.getAmountCarCard();
        if (carCard != null) {
            mLinTravelCard.setVisibility(View.VISIBLE);
            //次卡明细
            String deductionInfo = carCard.getDeductionInfo();
            mConDeductionDetail.setVisibility(StringUtils.isEmptyString(deductionInfo) ? View.GONE : View.VISIBLE);
            mTvConDeductionTitle.setText(deductionInfo);
            mTvTravelName.setText(carCard.getName());
            mTvTravelDeductionMoney.setText(carCard.getValue());
            if (!TextUtils.isEmpty(carCard.getUserCardId())) {
                // An empty id from the server keeps the local userCardId, so a "-1" set after
                // choosing a coupon is not undone here.
                userCardId = carCard.getUserCardId();
            }
            mConDeductionDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ShowPriceHelper.create(getActivity())
                            .loadTravelPrice(orderId, bill.getRerentId(), userCardId, 6);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //如果次卡为0 则置灰
            if (carCard.getCarCardSize() == 0) {
                mTvTravelDeductionMoney.setTextSize(14);
                mTvTravelDeductionMoney.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                mTvTravelDeductionMoney.setTextColor(ResourceUtils.getColor(R.color.n999999));
                mTvTravelDeductionMoney.setPadding(0, 0, 0, 0);

                mConSelectTravel.setOnClickListener(null);
                mIvTravelArrow.setVisibility(View.GONE);
            } else {
                // With cards available the picker stays disabled once either state is "03", so the
                // card cannot change after the order reaches that state.
                if (TextUtils.equals(billBean.getRerentState(), "03") || TextUtils.equals(billBean.getOrderState(), "03") || carCard.getCarCardSize() < 1) {
                    //如果是去支付或者次卡数量小于1 则不允许点击
                    mConSelectTravel.setOnClickListener(null);
                    mIvTravelArrow.setVisibility(View.GONE);
                } else {
                    mIvTravelArrow.setVisibility(View.VISIBLE);
                    //次卡部分点击处理
                    mConSelectTravel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // The picker's answer is handled in onActivityResult by result code
                            // SelectTravelCardNewActivity.RESULT_CODE alone, whatever request code
                            // it was opened with.
                            SelectTravelCardNewActivity.toInstance(getActivity(), 6, orderId, carTypeId, "", DailyRentPreManager.this.billBean.getTakeCarParkingId(), "0", "", userCardId, companyId, 110, false, AppPrefs.getCityCodeSelect(), isContinueRent, false, "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                //根据是否选中次卡设置样式
                if (!TextUtils.isEmpty(carCard.getUserCardId()) && !TextUtils.equals(carCard.getUserCardId(), "-1")) {
                    mTvTravelDeductionMoney.setTextSize(14);
                    mTvTravelDeductionMoney.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                    mTvTravelDeductionMoney.setTextColor(ResourceUtils.getColor(R.color.nFFA02B));
                    mTvTravelDeductionMoney.setPadding(0, 0, 0, 0);
                } else {
                    mTvTravelDeductionMoney.setTextSize(12);
                    mTvTravelDeductionMoney.setBackgroundResource(R.drawable.bg_ffbc1b_ff761c_2);
                    mTvTravelDeductionMoney.setTextColor(ResourceUtils.getColor(R.color.white));
                    int paddingHorizontal = (int) ResourceUtils.getDimension(R.dimen.dimen_3_dip);
                    int paddingVertical = (int) ResourceUtils.getDimension(R.dimen.dimen_2_dip);
                    mTvTravelDeductionMoney.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                }

            }
        } else {
            mLinTravelCard.setVisibility(View.GONE);
        }
        //添加运营商展示
        if (billBean.getSupplier() != null) {
            SupplierBean supplier = billBean.getSupplier();
            if (supplier != null) {
                String logoName = supplier.getLogoName();
                String logoImage = supplier.getLogoImage();
                if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(logoName)) {
                    ll_operator.setVisibility(View.VISIBLE);
                    tv_operator.setText(logoName);
                    if (!TextUtils.isEmpty(logoImage)) {
                        GlideUtils.loadImage(getActivity(), logoImage, iv_operator, R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage, true);
                    }
                } else {
                    ll_operator.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(supplier.getCompanyId())) {
                    companyId = supplier.getCompanyId();
                }
            } else {
                ll_operator.setVisibility(View.GONE);
            }
        }
        //客服
        List<String> scenes = new ArrayList<>();
        scenes.add("GF005");
        String orderProvideId = "";
        if (sourceCode != null) {
            orderProvideId = sourceCode;
        }
        CustomerServiceHelper.fetchCustomerList(orderProvideId, "", companyId, scenes, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean bean) {
                customerBean = bean;
                //是否展示
                int status = CustomerServiceHelper.getAbilityStatus("GF005", customerBean);
                mTvService.setVisibility(status);
            }
        });

        mVLoading.setVisibility(View.GONE);
        // Kept for jumpHome, which forwards the remaining count and this URL to HomeActivity.
        surplusCancelCount = billBean.getSurplusCancelCount();
        suitEntranceUrl = billBean.getSuitEntranceUrl();

        String takeCarTime = billBean.getTakeCarTime();
        if (!TextUtils.isEmpty(takeCarTime)) {
            tvGetCarTime.setText(takeCarTime);
        }
        // Delivery type 2 on a new order shows the address and disables the parking row; type 2 on
        // a continued rent hides the time and parking row; other cases link the parking name to
        // its H5 detail page when an id exists.
        if (billBean.getOrderDeliveryType() == 2 && !isContinueRent) {
            tvGetCarParking.setText(billBean.getTakeParkingAddress());
            rlParkingName.setOnClickListener(null);
            more.setVisibility(View.INVISIBLE);
        } else {
            if (billBean.getOrderDeliveryType() == 2 && isContinueRent) {
                rlTimePark.setVisibility(View.GONE);
            } else {
                more.setVisibility(View.VISIBLE);
                String takeCarParkingName = billBean.getTakeCarParkingName();
                final String takeCarParkingId = billBean.getTakeCarParkingId();

                if (!TextUtils.isEmpty(takeCarParkingName)) {
                    tvGetCarParking.setText(takeCarParkingName);
                    rlParkingName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(takeCarParkingId)) {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", Constants.H5.PARKING_DETAIL + takeCarParkingId);
                                getActivity().startActivity(intent);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        }

        TextUtils.isEmpty(billBean.getServiceFlag());
        // The bill's flag overrides the constructor value, and bindCarInfo below reads it, so this
        // must come first.
        String isAppointmentStr = billBean.getIsAppointment();
        isAppointment = TextUtils.equals(isAppointmentStr, "1");

        CarAloneEntity carInfo = billBean.getCarInfo();
        if (carInfo != null) {
            bindCarInfo(carInfo);
        }

        // Keeps the rule URL for the title link; an empty or missing node list leaves the rows
        // from the previous bill in the adapter.
        NodeBean dailyRent = billBean.getDailyRent();
        if (dailyRent != null) {
            dailyRentUrl = dailyRent.getUrl();
            String name = dailyRent.getName();
            if (!TextUtils.isEmpty(name)) {
                mTvDailyTitle.setText(name);
            }
            List<NodeValueBean> node = dailyRent.getNode();
            if (node != null && node.size() > 0) {
                dailyRentAdapter.replaceAll(node);
            }
        }

        List<String> dailyFeeDesc = billBean.getDailyFeeDesc();
        if (dailyFeeDesc != null && dailyFeeDesc.size() > 0) {
            dailyDescAdapter.replace(dailyFeeDesc);
            mRvDailyDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(billBean.getNotBuyNotice())) {
            notBuyNotice = billBean.getNotBuyNotice();
        }

        // Runs after billBean is stored because bindCouponValue reads its coupon description
        // state.
        bindCouponValue(billBean.getDailyCoupon());

        // The server's coupon id is adopted only when present, so a local "-1" stays in place when
        // the server sends none.
        if (!TextUtils.isEmpty(billBean.getUseCouponId())) {
            defaultCouponId = billBean.getUseCouponId();
        }
        if (!TextUtils.isEmpty(billBean.getTotalAmount())) {
            mTvAllFree.setText(billBean.getTotalAmount());
        }
        refreshPayAmountView();
        AppPrefs.getDefaultPayType();

        presenter.requestRefund(orderId, isContinueRent, billBean.getPayAmount());
        //倒计时
        startCountdown(billBean.getPayLeaveTime());

        //刷新运营商
        if (billBean.getSupplier() != null) {
            SupplierBean supplier = billBean.getSupplier();
            if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(supplier.getLogoName())) {
                ll_operator.setVisibility(View.VISIBLE);
                tv_operator.setText(supplier.getLogoName());
                if (!TextUtils.isEmpty(supplier.getLogoImage())) {
                    iv_operator.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getActivity(), supplier.getLogoImage(), iv_operator, R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage, true);
                } else {
                    iv_operator.setVisibility(View.GONE);
                }
            } else {
                ll_operator.setVisibility(View.GONE);
            }
        } else {
            ll_operator.setVisibility(View.GONE);
        }
        // Binds the enterprise-pay item from the bill; the pay-state flag comes from isPayState,
        // which checks both states.
        SolteRiaFeeHelper.bindPayItem(false, true, isPayState(billBean), billBean.getIsEnterprisePay(), billBean.getEnterpriseAccountAmount(), billBean.getUseEnterpriseIsSelect(), viewHolder);
        getPriceHelper()
                .bindECard(viewHolder, billBean.geteCardInfo(), new ResultCallback<Integer>() {
                    @Override
                    public void onResult(boolean success, Integer result) {
                        if (result != null) {
                            DailyRentPreBillBean current = DailyRentPreManager.this.billBean;
                            if (current != null && current.geteCardInfo() != null) {
                                current.geteCardInfo().setUseECard(result);  //更新使用状态
                                resetECardForPayType(3);
                                refreshData();
                            }

                        }
                    }
                }).setRechargeCallback(new ResultCallback<Map<String, String>>() {
            @Override
            public void onResult(boolean success, Map<String, String> result) {
                if (success) {
                    refreshData();
                }
            }
        });
    }

    /**
     * 优惠券显示类型
     */
    public final void bindCouponValue(NodeValueBean couponBean) {
        if (couponBean == null) return;

        couponValue = couponBean.getValue();

        preferentialTag = couponBean.getPreferentialTag();
        if (!TextUtils.isEmpty(preferentialTag)) {
            if (preferentialTag.equals("1")) {
                mIvCoupon.setVisibility(View.VISIBLE);
            } else {
                mIvCoupon.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(couponValue)) {
            return;
        }
        mLinCouponClick.setVisibility(View.VISIBLE);

        String couponDescState = billBean.getCouponDescState();
        try {
            // "C04" gets the badge style. Other values starting with "-" show as orange plain
            // text, for example "-10", and anything else is parsed as HTML in grey.
            if (TextUtils.equals(couponDescState, "C04")) {
                mTvCouponValue.setTextSize(12);
                mTvCouponValue.setBackgroundResource(R.drawable.bg_ffbc1b_ff761c_2);
                mTvCouponValue.setTextColor(ResourceUtils.getColor(R.color.white));
                int paddingHorizontal = (int) ResourceUtils.getDimension(R.dimen.dimen_3_dip);
                int paddingVertical = (int) ResourceUtils.getDimension(R.dimen.dimen_2_dip);
                mTvCouponValue.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                mTvCouponValue.setText(couponValue.trim());
            } else {
                if (couponValue.startsWith("-")) {
                    mTvCouponValue.setTextSize(14);
                    mTvCouponValue.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                    mTvCouponValue.setTextColor(ResourceUtils.getColor(R.color.nFFA02B));
                    mTvCouponValue.setPadding(0, 0, 0, 0);
                    mTvCouponValue.setText(couponValue);
                } else {
                    mTvCouponValue.setTextSize(14);
                    mTvCouponValue.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                    mTvCouponValue.setText(Html.fromHtml(couponValue));
                    mTvCouponValue.setTextColor(ResourceUtils.getColor(R.color.n999999));
                    mTvCouponValue.setPadding(0, 0, 0, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvCouponValue.setTextSize(14);
            mTvCouponValue.setText(Html.fromHtml(couponValue));
        }

    }

    /**
     * AmountNoPayAdapter.ItemActionListener entry; shares the dialog path with the daily-rent
     * adapter.
     */
    @Override
    public void onDetailClick(NodeValueBean valueBean) {
        showPriceDetail(valueBean);
    }

    /**
     * Shows the dim layer under the cost dialog; onPriceDialogDismiss hides it again however the
     * dialog closes.
     */
    public void showPriceDetail(NodeValueBean valueBean) {
        mDialogLayer.setVisibility(View.VISIBLE);
        final CostDetailDialog costDetailDialog = new CostDetailDialog(getActivity(), valueBean, "");
        costDetailDialog.setOnDismissListener(dialog -> onPriceDialogDismiss(dialog));
        costDetailDialog.show();
    }

    private void onPriceDialogDismiss(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    private void onCancelDialogDismiss(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    //显示车辆信息
    public final void bindCarInfo(CarAloneEntity carInfo) {
        if (carInfo != null) {
            String carTypeName = carInfo.getCarTypeName();
            if (!TextUtils.isEmpty(carTypeName)) {
                tv_carTypeName.setText(carTypeName);
            }
            String carEnergyDesc = carInfo.getCarEnergyDesc();
            if (!TextUtils.isEmpty(carEnergyDesc)) {
                String[] split = carEnergyDesc.split("·");
                if (split.length >= 2) {
                    String substring_1 = split[0];
                    String substring_2 = split[1];
                    tv_carTypeInfo.setText(substring_1);
                    tv_carTypeInfo2.setText(" | " + substring_2);
                }
            }

            String carImg = carInfo.getCarImg();
            if (isActivityAttached())
                GlideUtils.loadImage(activity, carImg, mIvCar, -1, R.drawable.img_bitmap_homepage);
            int remainMileage = carInfo.getRemainMileage();
            // A delivery-type-2 new order shows the delivery mileage with the "max" label and no
            // plate. Otherwise the car's mileage is shown: appointments use the "max" label
            // without a plate, others the "current" label and the plate when present.
            if (billBean != null && billBean.getOrderDeliveryType() == 2 && !isContinueRent) {
                tv_dailyRentMile.setText(billBean.getDeliveryRemainMileage() + "km");
                mTvPlateNumber.setVisibility(View.GONE);
                tv_carMillType.setText(" | " + activity.getString(R.string.max_remainMileage));
            } else {
                tv_dailyRentMile.setText(remainMileage + "km");
                String plateNum = carInfo.getPlateNum();
                if (isAppointment) {
                    tv_carMillType.setText(" | " + activity.getString(R.string.max_remainMileage));
                    mTvPlateNumber.setVisibility(View.GONE);
                } else {
                    tv_carMillType.setText(" | " + activity.getString(R.string.current_remainMileage));
                    if (!TextUtils.isEmpty(plateNum)) {
                        mTvPlateNumber.setVisibility(View.VISIBLE);
                        mTvPlateNumber.setText(plateNum);
                    }
                }
            }
            // Energy 2 and 1 pick their own icon and colour; any other value falls back to the
            // mixed icon.
            if (carInfo.getCarEnergy() == 2) {
                mTvCarEnery.setImageResource(R.drawable.img_icon_type_gas);
                tv_carTypeInfo.setTextColor(Color.parseColor("#17E1E7"));
            } else if (carInfo.getCarEnergy() == 1) {
                mTvCarEnery.setImageResource(R.drawable.img_icon_type_elec);
                tv_carTypeInfo.setTextColor(Color.parseColor("#02D644"));
            } else {
                mTvCarEnery.setImageResource(R.drawable.img_icon_type_mix);
                tv_carTypeInfo.setTextColor(Color.parseColor("#414AF5"));
            }

        }
    }

    //显示最终支付金额
    public final void refreshPayAmountView() {
        balanceAmount = billBean.getBalanceAmount();
        String payAmount = billBean.getPayAmount();//实时支付的费用
        String orderBalAmount = StringUtils.parseDoubleSafe(billBean.getOrderBalAmount()) + "";//累计缴费金额
        boolean hasOrderBalAmount = !TextUtils.isEmpty(orderBalAmount) && Double.parseDouble(orderBalAmount) > 0;
        boolean hasBalanceAmount = !TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0;
        boolean hasPayAmount = !TextUtils.isEmpty(payAmount) && Double.parseDouble(payAmount) > 0;
        // True when the state is not "03", so the balance-breakdown branch below runs only before
        // the order reaches the pay-pending state.
        boolean notPayPending = isContinueRent ? !TextUtils.equals(billBean.getRerentState(), "03") : !TextUtils.equals(billBean.getOrderState(), "03");
        // The balance breakdown shows only when something is already paid and the order is not in
        // the "03" state; otherwise the else branch shows the full amount as "need to pay".
        if (hasOrderBalAmount && notPayPending) {
            if (!TextUtils.isEmpty(orderBalAmount)) {
                // Three typeface spans split the text at the first match of the amount and the
                // first match of the yuan text: text before, amount, then the rest. This assumes
                // the amount appears before the yuan text.
                String string = getActivity().getString(R.string.order_balance_pay_new, orderBalAmount);
                int yuanIndex = string.indexOf(ResourceUtils.getString(R.string.yuan));
                int amountIndex = string.indexOf(orderBalAmount);
                SpannableString spannableString = new SpannableString(string);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtThjw), 0, amountIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), amountIndex, yuanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtThjw), yuanIndex, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvBalancePay.setText(spannableString);
            }
            // Both halves reduce to "no pay amount left", whatever the balance: the button reads
            // balance pay, the switch-pay link and icon are hidden, and payMode becomes 2.
            if ((hasBalanceAmount && !hasPayAmount) || (!hasBalanceAmount && !hasPayAmount)) {
                mTvBalancePay.setVisibility(View.VISIBLE);
                ll_UseBalance.setVisibility(View.VISIBLE);
                mTvPayName.setText(R.string.balanace_pay);
                mTvChangePayClick.setVisibility(View.GONE);
                mIvPayImg.setVisibility(View.GONE);
                mTvReal.setText(R.string.other_pay);
                mTvRealPay.setText(payAmount + " ");
                payMode = 2;
            } else if (hasPayAmount && !hasBalanceAmount) {
                if (billType != 0) {
                    ll_UseBalance.setVisibility(View.GONE);
                    mTvBalancePay.setVisibility(View.GONE);
                    mTvReal.setText(R.string.need_pay);
                } else {
                    ll_UseBalance.setVisibility(View.VISIBLE);
                    mTvBalancePay.setVisibility(View.VISIBLE);
                    mTvReal.setText(R.string.other_pay);
                }
                mTvRealPay.setText(payAmount + " ");
            } else {
                mTvBalancePay.setVisibility(View.VISIBLE);
                ll_UseBalance.setVisibility(View.VISIBLE);
                mTvReal.setText(R.string.other_pay);
                mTvRealPay.setText(payAmount + " ");
            }

        } else {
            ll_UseBalance.setVisibility(View.GONE);
            mTvBalancePay.setVisibility(View.GONE);
            mTvReal.setText(R.string.need_pay);
            mTvRealPay.setText(payAmount + " ");
        }

        // Only a positive amount resets the button. Saved default type 6 gives the blue
        // non-confidential button and payMode 1; any other gives the green pay button and payMode
        // 0. A zero amount keeps payMode from above, e.g. 2.
        if (!TextUtils.isEmpty(billBean.getPayAmount()) && Double.parseDouble(billBean.getPayAmount()) > 0) {  //显示支付信息
            if (AppPrefs.getDefaultPayType() == 6) {
                mTvChangePayClick.setVisibility(View.VISIBLE);
                mLinToPay.setBackground(ResourceUtils.getDrawable(R.drawable.button_select_blue_corner12));
                mIvPayImg.setVisibility(View.VISIBLE);
                mTvPayName.setText(ResourceUtils.getString(R.string.non_confidential_payment));
                payMode = 1;
            } else {
                mTvPayName.setText(ResourceUtils.getString(R.string.to_pay));
                mTvChangePayClick.setVisibility(View.GONE);
                mIvPayImg.setVisibility(View.GONE);
                mLinToPay.setBackground(ResourceUtils.getDrawable(R.drawable.button_select_green_corner12));
                payMode = 0;
            }
        }

        // Checked last so the deposit-free label replaces any label set above.
        if (isPreAuthPending()) {   //需要预授权的提示
            mTvPayName.setText("免保证金支付");
        }
    }

    /**
     * Puts back the normal label for the current payMode, replacing the "paying" text set while a
     * non-confidential payment runs.
     */
    @Override
    public void showLoading() {
        if (payMode == 1) {
            mTvPayName.setText(R.string.non_confidential_payment);
        } else {
            mTvPayName.setText(R.string.to_pay);
        }
    }

    /**
     * Opens the deposit/bill detail over the dim layer with a track name that depends on the rent
     * type.
     */
    public final void showBillTrack() {
        String track = isContinueRent ? "日租-续租账单页" : "日租-账单页";
        getPriceHelper().loadMargin(orderId, 2, mDialogLayer, track);
    }

    /**
     * After the order is submitted, billType becomes 1 and the coupon icon is hidden. goPayment 0
     * counts as paid at once. Otherwise setType asks for a fresh bill, then payMode 1 starts the
     * non-confidential payment and any other mode opens the payment picker with the balance when
     * it is positive.
     */
    @Override
    public void showRecPay(RecPay recPay) {
        billType = 1;
        mIvCoupon.setVisibility(View.INVISIBLE);
        if (recPay != null) {
            if (recPay.getGoPayment() == 0) {
                paySuccess();
            } else {
                setType(billType);
                if (payMode == 1) {
                    mTvPayName.setText(R.string.pay_ing);
                    mLinToPay.setBackgroundColor(ResourceUtils.getColor(R.color.n02D644));
                    presenter.requestContinueOrderInfo(isAppointment, orderId, 6, isContinueRent);
                } else {
                    Intent intent = new Intent(activity, PaySelectDialogActivity.class);
                    intent.putExtra("payid", orderId);
                    intent.putExtra("detype", billBean != null && billBean.getOrderDeliveryType() == 2);
                    intent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, isContinueRent);
                    if (isAppointment) {
                        intent.putExtra("daily_rent_pay_type", 1);
                        intent.putExtra("appointmentId", appointmentId);
                    }
                    if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
                        intent.putExtra("bundle_data", balanceAmount);
                    }
                    intent.putExtra("address", address);
                    intent.putExtra("type", 11);
                    startIntentActivity(intent);
                }
            }
        }

    }

    /**
     * If the list is non-empty and has no type 6, the saved default pay type is reset to -1 and
     * the pay area is redrawn, so the button falls back to ordinary payment. Unparseable types are
     * caught. A null or empty list changes nothing. The redraw needs a bill to be loaded.
     */
    @Override
    public void showPayTypeList(List<PayTypeEntity> list) {
        boolean hasFreePay = false;
        if (list != null) {
            try {
                if (list.size() > 0) {
                    for (PayTypeEntity entity : list) {
                        if (Integer.parseInt(entity.getPayType()) == 6) {
                            hasFreePay = true;
                        }
                    }
                    if (!hasFreePay) {
                        AppPrefs.setDefaultPayType(-1);
                        refreshPayAmountView();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Quietly does nothing when no host activity is attached; the result is delivered to the host
     * activity.
     */
    public final void startActivityForResultSafe(@RequiresPermission Intent intent, int requestCode) {
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Needs a loaded bill. If the order is already in the "03" state it goes straight to payment:
     * payMode 1 uses the non-confidential request, other modes open the payment picker.
     */
    public final void submitPayment() {
        RentalEventReporter.getInstance().trackSettlePay(orderId, activityId, defaultCouponId, activityVersionId, balanceUse);
        // This is the inverse of the notPayPending test in refreshPayAmountView. Here it is true
        // when the state is "03", meaning the order is already awaiting payment, so the user goes
        // straight to payment. Otherwise the bill is first submitted with the current selections.
        boolean isOrderPaying = isContinueRent ? TextUtils.equals(billBean.getRerentState(), "03") : TextUtils.equals(billBean.getOrderState(), "03");
        if (isOrderPaying) {
            if (payMode == 1) {
                mTvPayName.setText(R.string.pay_ing);
                presenter.requestContinueOrderInfo(isAppointment, orderId, 6, isContinueRent);
            } else {
                Intent intent = new Intent(activity, PaySelectDialogActivity.class);
                intent.putExtra("payid", orderId);
                intent.putExtra("address", address);
                intent.putExtra(Constants.IS_CONTINUE_DAILY_RENT, isContinueRent);
                intent.putExtra("detype", billBean != null && billBean.getOrderDeliveryType() == 2);
                if (isAppointment) {
                    intent.putExtra("daily_rent_pay_type", 1);
                    intent.putExtra("appointmentId", appointmentId);
                }
                if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
                    intent.putExtra("bundle_data", balanceAmount);
                }
                intent.putExtra("type", 11);
                startIntentActivity(intent);
            }
        } else {
            // The first time an enterprise account exists but is unselected, the reminder is shown
            // and this tap ends; the next tap submits anyway.
            if (showEnterpriseSelectDialog()) {
                return;
            }
            // Submits the order with the current coupon, balance, enterprise, travel card and
            // e-card choices; authMode is not sent here, unlike in refreshData.
            presenter.requestContinueOrder(orderId, defaultCouponId, balanceUse, extraParam, isContinueRent, enterpriseSelectState, userCardId, getECardUseStatus());
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Analytics page name for ScreenAutoTracker, chosen by rent type.
        return PageNameApi.getPageName(isContinueRent ? "dd_zdjs_rzxz" : "dd_zdjs_rz");
    }


    public int getType() {
        return billType;
    }


    @Override
    public void hideNoCancelProgress() {
        hideNoCancelProgress2();
    }

    /**
     * Shows the base class's non-cancellable progress indicator.
     */
    @Override
    public void hidePayDialog() {
        showNoCancelProgress();
    }

    /**
     * The dialog cannot be cancelled, and its only button switches to MODE_PAYMENT and requests a
     * new bill, so after a cancelled pre-auth the user always ends up paying the deposit.
     */
    public final void showCancelDepositDialog() {
        String tips = billBean.getDepositRefundTips();
        new DarkDialog.Builder(activity)
                .setPositiveText("我知道了")
                .setCancelable(false)
                .setDialogLayer(mDialogLayer)
                .setTitle("已取消免保证金")
                .setContent(tips)
                .setPositiveClickListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        authMode = MODE_PAYMENT;   //切换支付状态
                        showProgressDialog();
                        refreshData();
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * A cancelled continued rent returns to the using-car page unless skipUsingCar is set, then
     * closes this screen; a new order goes home with the cancel details.
     */
    @Override
    public void cancelOrderSuccess() {
        if (isContinueRent) {
            if (!skipUsingCar) {
                Intent intent = new Intent(activity, UsingCarActivityNew.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("order_type", 1);
                startIntentActivity(intent);
            }
            finishActivity(); // 关闭结算页
        } else {
            jumpHome(false);
        }

    }

    /**
     * Shows the server message when there is one, then leaves for the using-car page.
     */
    @Override
    public void continueOrderOverTime(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        jumpUsingCar();
    }


    /**
     * Goes home without the cancel extras that jumpHome adds.
     */
    @Override
    public void orderOverTime() {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }

    @Override
    public void orderStatusChange() {
        if (callback != null) {
            callback.orderStatusChange();
        }
    }


    /**
     * Safe to call repeatedly or before any countdown has started.
     */
    public final void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }


    //跳转正在使用车辆
    public final void jumpUsingCar() {
        Intent intent = new Intent(activity, UsingCarActivityNew.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("order_type", 1);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Stops the cancel-confirm poll; the disposable is kept, which is how onResume knows polling
     * was started.
     */
    public final void cancelWaitingResult() {
        if (waitingDisposable != null && !waitingDisposable.isDisposed()) {
            waitingDisposable.dispose();
        }
    }

    /**
     * Tells the host callback, with whether this is a delivery order.
     */
    @Override
    public void paySuccess() {
        callback.paySuccess(orderId, billBean != null && billBean.getOrderDeliveryType() == 2);
    }

    /**
     * 回退到首页
     */
    public final void jumpHome(boolean isOverTime) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("bundle_data", "已取消");
        if (billBean != null && billBean.getOrderDeliveryType() == 2) {
            intent.putExtra("bundle_data_ext", "");
        } else if (surplusCancelCount <= 0) {
            intent.putExtra("bundle_data_ext", "0");
        } else {
            int i = surplusCancelCount - 1;
            intent.putExtra("bundle_data_ext", String.valueOf(i));
        }
        intent.putExtra("bundle_data_ext1", suitEntranceUrl);
        startIntentActivity(intent);
        activity.finish();
    }

    /**
     * Helpers that quietly skip the call when no host activity is attached.
     */
    public final void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public final void startIntentActivity(Intent intent) {
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    public final boolean isActivityAttached() {
        if (getActivity() != null) {
            return getActivity().isAttached();
        }
        return false;
    }

    /**
     * The single request path for all selection changes; the answer arrives through
     * showDailyRentBill.
     */
    @Override
    public void refreshData() {
        presenter.requestOverTimeOrder(false, orderId, defaultCouponId, balanceUse, extraParam, isContinueRent, enterpriseSelectState, authMode, userCardId, getECardUseStatus());
    }

    /**
     * Marks a change only when the type differs, but always refreshes.
     */
    @Override
    public void setType(int type) {
        if (billType != type) {
            billTypeChanged = true;
        }
        billType = type;
        refreshData();
    }

    /**
     * Polling restarts on resume once it has ever been started, since the disposable is not
     * cleared on stop. The bill refresh also restarts the countdown when its answer reaches
     * showDailyRentBill.
     */
    @Override
    public void onResume() {
        if (waitingDisposable != null) {
            waitingResult();
        }
        refreshData();
        updateCfImageVisibility();
    }

    /**
     * Stops both timers so nothing ticks while the host is hidden.
     */
    @Override
    public void onStop() {
        cancelWaitingResult();
        cancelCountdown();
    }

    /**
     * Coupon result (105): an empty id means "no coupon" and is stored as "-1", while a real
     * coupon clears the travel card to "-1". Activity result (108) stores the activity ids. Both
     * show progress but do not refresh here. A travel card result clears the coupon to "-1" and
     * refreshes right away.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 105 && resultCode == 105) {
            if (data != null) {
                selectedCoupons = data.getStringExtra("coupons");
                defaultCouponId = data.getStringExtra("defaultUserCouponId");
                couponSource = "2";
                showProgressDialog();
                if (TextUtils.isEmpty(defaultCouponId)) { //选择的是无可用券
                    defaultCouponId = "-1";
                } else {          //选择了非无可用卷,置空次卡id
                    userCardId = "-1";
                }
            }
        } else if (requestCode == 108 && resultCode == 108) {
            //活动卡券
            activityId = data.getStringExtra("activity");
            activityVersionId = data.getStringExtra("activityVersionId");
            appendCoupon = data.getStringExtra("appendCoupon");
            couponSource = "1";
            showProgressDialog();
        } else if (resultCode == SelectTravelCardNewActivity.RESULT_CODE) {
            //次卡
            userCardId = data.getStringExtra(Constants.CARD_ID_TRAVEL);
            defaultCouponId = "-1";
            refreshData();
        }
    }

    /**
     * Handle of the cancel-confirm poll started by waitingResult.
     */
    public Disposable waitingDisposable;

    /**
     * Cancels any earlier poll, then asks the presenter every 2 seconds, first at 2s, then 4s, 6s
     * and so on, until cancelWaitingResult disposes it.
     */
    @Override
    public void waitingResult() {
        cancelWaitingResult();
        Observable.interval(2, 2, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        waitingDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        presenter.requestCancelConfirm(isAppointment, orderId);
                    }
                });
    }

    /**
     * Every click also reaches SensorsDataAutoTrackHelper at the end, including the ones that
     * leave the switch early through break.
     */
    @OnClick({R.id.cb_AgreeBalancePay, R.id.sl_to_pay, R.id.iv_menu, R.id.tv_change_pay_click, R.id.lin_coupon_click, R.id.img_DailyRentTitleLink, R.id.cp_click_view, R.id.iv_cf_image, R.id.tv_service})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service://客服
                // ThrottleGuard drops repeated taps on the same view id within its window.
                if (ThrottleGuard.shouldTrigger(R.id.tv_service)) {
                    String fixedParam = "?itemUseScenes=take" + "&orderId=" + orderId + "&companyId=" + companyId;
                    CustomerServiceHelper.showCustomerService(activity, "GF005", customerBean, fixedParam);
                }
                break;
            case R.id.cp_click_view:
                // Flips 0 and 1 only when enterprise pay is known, then clears a checked e-card
                // through PAY_TYPE_BALANCE; the bill is refreshed even when the state is -1.
                if (enterpriseSelectState != -1) {
                    enterpriseSelectState = enterpriseSelectState == 0 ? 1 : 0;
                    resetECardForPayType(PAY_TYPE_BALANCE);
                }
                refreshData();
                break;
            case R.id.cb_AgreeBalancePay://余额优先
                toggleBalancePay();
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_yezfgx"));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                break;
            case R.id.img_DailyRentTitleLink://日租规则详情
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", dailyRentUrl);
                startIntentActivity(intent);
                break;
            case R.id.iv_cf_image: //进入钱包
                startIntentActivity(new Intent(activity, UserWalletActivity_.class));
                ReportEvents.reportPageView12105();
                break;
            case R.id.lin_coupon_click:   //选择优惠券
                if (billBean == null) { //如果数据未返回空界面不允许操作该功能
                    break;
                }
                // No coupon changes once the order is in the "03" state.
                if (TextUtils.equals(isContinueRent ? billBean.getRerentState() : billBean.getOrderState(), "03")) {//判断是否是支付
                    break;
                }
                // Tag "1" opens the picker and any other non-empty tag does nothing. With no tag,
                // a coupon text is required and the states "C01" and "C02" block the picker.
                if (!TextUtils.isEmpty(preferentialTag)) {
                    if (preferentialTag.equals("1")) {
                        openCouponSelect();
                    }
                } else {
                    String couponDescState = billBean.getCouponDescState();
                    if (!TextUtils.isEmpty(couponValue)) {
                        if (TextUtils.equals(couponDescState, "C01") || TextUtils.equals(couponDescState, "C02")) {//"C01""C02"不能使用优惠券弹窗
                            break;
                        }
                        openCouponSelect();
                    }
                }
                break;
            case R.id.sl_to_pay:   //去支付
                if (!ThrottleGuard.shouldTrigger(R.id.sl_to_pay)) { //防止重复触发
                    break;
                }
                if (billBean == null) {
                    break;
                }
                clickedPay = false;
                try {
                    if (payMode == 1) {
                        SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_mmzf"));
                    } else {
                        SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_zfan"));
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                // Pre-auth comes first when needed; its success path later calls submitPayment
                // itself.
                if (isPreAuthPending()) {//判断是否需要预授权
                    requestPreAuth();
                } else {
                    submitPayment();
                }
                break;
            case R.id.tv_change_pay_click:  //更改支付方式

                if (billBean == null) {
                    break;
                }

                // In the "03" state this opens the payment picker directly with balance and
                // amount. Otherwise payMode is forced to 0 and the order is submitted, so the
                // following showRecPay opens the picker instead of non-confidential payment.
                if (TextUtils.equals(isContinueRent ? billBean.getRerentState() : billBean.getOrderState(), "03")) {
                    Intent intent1 = new Intent(activity, PaySelectDialogActivity.class);
                    intent1.putExtra("detype", billBean != null && billBean.getOrderDeliveryType() == 2);
                    intent1.putExtra(Constants.IS_CONTINUE_DAILY_RENT, isContinueRent);
                    intent1.putExtra("payid", orderId);
                    if (!TextUtils.isEmpty(balanceAmount) && Double.parseDouble(balanceAmount) > 0) {
                        intent1.putExtra("bundle_data", balanceAmount);
                    }
                    if (billBean != null && !TextUtils.isEmpty(billBean.getPayAmount())) {
                        intent1.putExtra("bundle_data_ext1", billBean.getPayAmount());
                    }
                    intent1.putExtra("address", address);
                    if (isAppointment) {
                        intent1.putExtra("daily_rent_pay_type", 1);
                        intent1.putExtra("appointmentId", appointmentId);
                    }
                    intent1.putExtra("type", 11);
                    startIntentActivity(intent1);
                } else {
                    payMode = 0;
                    presenter.requestContinueOrder(orderId, defaultCouponId, balanceUse, extraParam, isContinueRent, enterpriseSelectState, userCardId, getECardUseStatus());
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_ghzffs"));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                break;
            case R.id.iv_menu://取消订单功能
                showCancelOrderDialog();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Releases both timers, the presenter's subscriptions and the receiver; no other method
     * unregisters it.
     */
    @Override
    public void onDestroy() {
        cancelWaitingResult();
        cancelCountdown();
        presenter.unDisposable();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(payReceiver);
    }


    /**
     * Non-static so it can reach the manager's presenter and current selections.
     */
    public class PaySuccessBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);//神策pushSDK 插桩

            String actionStr = intent.getAction();
            if ("action.bill.ready".equals(actionStr)) {//账单准备就绪
                // Ignores the broadcast once the host is detached, then submits the order with the
                // current choices.
                if (!getActivity().isAttached()) {
                    return;
                }
                if (presenter != null) {
                    presenter.requestContinueOrder(orderId, defaultCouponId, balanceUse, extraParam, isContinueRent, enterpriseSelectState, userCardId, getECardUseStatus());
                }
            }
        }
    }

    /**
     * Set once from the constructor's isJust; it decides titles, analytics names, which state
     * field counts as pay-pending and where the countdown ends.
     */
    public boolean isContinueRent;

    /**
     * Makes the enterprise reminder a once-per-manager prompt.
     */
    public boolean enterpriseDialogShown = false;

    /**
     * Returns true only when it has just shown the reminder, which stops submitPayment. Any
     * exception, such as a missing bill, is caught and returns false, so submission goes on.
     */
    public final boolean showEnterpriseSelectDialog() {
        try {
            if (enterpriseDialogShown) {  //如果已经弹过窗则不需要重复弹窗
                return false;
            }
            if (billBean.getIsEnterprisePay() == 1 && billBean.getUseEnterpriseIsSelect() == 0) {
                enterpriseDialogShown = true;
                new DarkDialog.Builder(getActivity())
                        .setTitle(ResourceUtils.getString(R.string.Warm_prompt))  //提示
                        .setPositiveText(ResourceUtils.getString(R.string.i_know))
                        .setCanceledOnTouchOutside(false)
                        .setContent(ResourceUtils.getString(R.string.tip_no_chose_enterprise))
                        .setPositiveClickListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 更新钱包入口图标的显示
     */
    public void updateCfImageVisibility() {
        if (NewUserChecker.isNewUser()) {
            NewUserChecker.requestNewUserStatus(new OnCompleteListener() {
                @Override
                public void onComplete(int state) {
                    if (state == 0) {
                        if (getActivity().isAttached() && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                            iv_cf_image.setVisibility(View.GONE);
                        }
                    } else {
                        if (getActivity().isAttached() && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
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


}
