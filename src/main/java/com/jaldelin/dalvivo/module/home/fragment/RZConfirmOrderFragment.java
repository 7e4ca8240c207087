/*
 * Runs the daily-rental order confirmation screen. It shares the host activity's order model,
 * sends rent-day changes to the presenter for pricing, and redraws prices, activity cards, service
 * fees, rules and contract text when the presenter calls back. onCreateImpl must run first,
 * because it sets activity and reserveCarModel, which nearly every other method dereferences.
 * Pricing runs as a loop: bindCarInfo or a tap calls dailySumPrice, the presenter prices the new
 * end time, and bindDailySumPrice stores the returned day count and resets the plus/minus buttons.
 * Buy or skip choices for service and insurance are written back to the activity, which is asked
 * to refresh car info. Login and logout broadcasts reload car data.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentalPayActivity;
import com.jaldelin.dalvivo.module.DailyRental.model.PriceBean;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.adapter.DailyRentRulesAdapter;
import com.jaldelin.dalvivo.module.home.adapter.SZDailyRentRulesAdapter;
import com.jaldelin.dalvivo.module.home.adapter.ConfirmOrderPriceAdapter2;
import com.jaldelin.dalvivo.module.home.adapter.RentPriceCardAdapter;
import com.jaldelin.dalvivo.module.home.model.AbatementEntity;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.CurrRentDayBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentActivityPriceInfo;
import com.jaldelin.dalvivo.module.home.model.DailyRentFeeDetailsPriceInfo;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.MapDailyEntity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.home.view.PlaceOrderFreeTipsDailog;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.selectcard.activity.SelectTravelCardNewActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.CostDetailsPriceAdapter;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.CenterLayoutManager;
import com.jaldelin.dalvivo.view.PriceCalendarDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.mall.StringPair;

import app.home.presenter.DailyRentPresenter;

import app.rental.widget.ItemSpaceDecoration;

import app.order.api.OrderApi;

import app.certification2.ReportEvents;

import app.common2.StringUtil;

import app.common.AppPrefs;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import time.TimeUtils;

import home.ConfigManager;
import home.ConfirmOrderContract3;

/**
 * 日租确认订单
 */

public class RZConfirmOrderFragment extends BaseMvpFragment<DailyRentPresenter> implements ConfirmOrderContract3.ConfirmOrderView, ScreenAutoTracker {
    //租期
    @BindView(R.id.tv_RentDate)
    public TypefaceTextView tvRentDate;
    //租期减一天
    @BindView(R.id.iv_reduceDate)
    public ImageView imgReduceDate;


    /**
     * Plus button. bindDailySumPrice and choiceRentDate dim it to 0.3 alpha and disable it once
     * the rent days reach maxEditDays.
     */
    @BindView(R.id.iv_addDate)
    public ImageView imgAddDate;

    /**
     * Label above the day counter. bindCarInfo changes its text when the order is a renewal.
     */
    @BindView(R.id.tv_rent_day_count)
    public TypefaceTextView tv_rent_day_count;

    //日租规则
    @BindView(R.id.rc_DailyRentRules)
    public RecyclerView rcDailyRentRules;

    /**
     * Fed from carInfo.listRules in bindCarInfo. Its list is hidden when that list is null or
     * empty.
     */
    private DailyRentRulesAdapter dailyRentRulesRemindAdapter;

    @BindView(R.id.rc_dailyRentOrderDesc)
    public RecyclerView rcDailyRentOrderDesc;

    /**
     * Created lazily by getDepositHelper. initView binds it to the root view, and each price
     * result passes it the deposit info and fee list.
     */
    private RzDepositHelper rzDepositHelper;
    /**
     * 服务信息
     */
    @BindView(R.id.rc_ServiceInfo)
    public RecyclerView rcServiceInfo;

    /**
     * Header shown and hidden together with rcServiceInfo, depending on whether the daily fee list
     * has entries.
     */
    @BindView(R.id.service_fee)
    public TypefaceTextView service_fee;


    /**
     * Holds only the tier-1 entries of the daily fee list. Its listener callbacks update
     * basicServiceFee, uServiceFee and the insurance selections kept in reserveCarModel.
     */
    private ConfirmOrderPriceAdapter2 rzFeeInfoAdapter;//服务信息adapter

    //日租总价
    @BindView(R.id.tv_CostAmount)
    public AppCompatTextView tvCostAmount;

    //原价
    @BindView(R.id.tv_CostAmount_old)
    public AppCompatTextView tvCostAmountOld;

    /**
     * Uses INVISIBLE rather than GONE when the tag is empty, so the slot keeps its space in the
     * layout.
     */
    @BindView(R.id.tv_discountText)
    public TypefaceTextView tvDiscountText;//第一个优惠文案标签

    /**
     * Filled from the price result's listRule in bindDailySumPrice.
     */
    private SZDailyRentRulesAdapter dailyRentRulesAdapter;//费用规则

    /**
     * Rows are replaced only when the result carries a non-empty fee list, so an empty list leaves
     * the previous rows on screen.
     */
    @BindView(R.id.rc_cost_details)
    public RecyclerView rc_cost_details;//费用明细

    private CostDetailsPriceAdapter costDetailsAdapter;

    /**
     * Shows the same old total as tvCostAmountOld, and is hidden together with it when that total
     * is empty.
     */
    @BindView(R.id.tv_daily_old_price)
    public TypefaceTextView tv_daily_old_price;


    @BindView(R.id.nest_scroll_view)
    public NestedScrollView nestedScrollView;

    public CustomerListBean customerListBean;
    /**
     * Total from the last price result. The same value is also written to
     * reserveCarModel.dailyPrice.
     */
    public String dailyPrice;//当前日租总价
    /**
     * Copied from the car info in bindCarInfo.
     */
    public String handbook;

    /**
     * Horizontal list of price cards. Index 0 may be a travel-card entry built locally in
     * bindDailySumPrice rather than one sent by the server.
     */
    @BindView(R.id.rv_activity_card_new)
    public RecyclerView mRvActivityCardNew;//日租新活动卡片

    //全油服务
    @BindView(R.id.tv_fullPetrolTitle)
    public TypefaceTextView tv_fullPetrolTitle;

    /**
     * Hidden whenever the content is null, empty or only whitespace.
     */
    @BindView(R.id.tv_fullPetrolContent)
    public TypefaceTextView tv_fullPetrolContent;
    //充电服务
    @BindView(R.id.tv_fullPetrolContent_e)
    public TypefaceTextView tv_fullPetrolContent_e;
    public String longitudePoint;
    public String latitudePoint;

    /**
     * 更多优惠
     */
    @BindView(R.id.rl_moreOffers)
    public RelativeLayout rl_moreOffers;
    /**
     * Opens the mall page when tapped. rl_moreOffers is shown only if a mall URL is configured.
     */
    @BindView(R.id.tv_moreOffers)
    public TypefaceTextView tv_moreOffers;
    /**
     * Overlay view taken from the activity's layout in onCreateImpl. Dialogs show it while they
     * are open.
     */
    public View dialog_layer;

    /**
     * Host activity, cast in onCreateImpl. The cast throws if the fragment is attached to any
     * other activity type.
     */
    private IMMConfirmOrderActivity activity;

    /**
     * 合作企业日租标签
     *
     */
    @BindView(R.id.company_car_flag_layout)
    public View company_car_flag_layout;

    /**
     * Lower rent-day bound taken from currRentDay. It limits the minus button, clamps the days of
     * tapped activity cards, and is passed to the price calendar.
     */
    public int minEditDays;//日租最小租期

    /**
     * Upper rent-day bound. It limits the plus button, the card clamping and the price calendar.
     */
    public int maxEditDays;//日租最大租期

    private PlaceOrderCarInfo mCarInfo;
    /**
     * The activity's own model object, not a copy, so every write here is visible to the activity.
     */
    private IMMConfirmOrderModel reserveCarModel;

    /**
     * Index of the highlighted card. Card taps change it, and so does the matching pass in
     * bindDailySumPrice.
     */
    private int selectPosition = 0;//新活动卡片所选索引

    /**
     * Seconds per day. Times are in seconds, so 3 days adds 259,200 to the start. The int product
     * overflows only past about 24,855 days.
     */
    private int rentTimeUnit = 86400;//日租单位：天

    /**
     * Reset to 1 in onCreateImpl and passed to the calendar price request.
     */
    public int orderDeliveryType = 1;//送车取车模式

    public int carUseKind = 1;//用车类型

    public int appointmentType = 1;//预约类型
    /**
     * Centers the chosen card when the list scrolls to selectPosition.
     */
    private CenterLayoutManager manager;
    /**
     * True until the first bindCarInfo that carries currRentDay. That first call prices at the
     * minimum days; later calls reprice reserveCarModel.rentDays.
     */
    private boolean initDailyPrice = true;

    /**
     * Set to true in bindCarInfo when the protocol flag is unset, a user token exists and
     * openAbatment is false. This class sets it only to true.
     */
    public boolean isShowAgreement = false;

    /**
     * Adapter behind mRvActivityCardNew. Its item clicks switch between activity cards and the
     * travel card.
     */
    private RentPriceCardAdapter mRZActivityNewCardAdapter;

    /**
     * Whether the abatement service is currently chosen. It starts true. agree and
     * showMustBuyContent read it to choose between opening a buy dialog and quietly selecting the
     * service again.
     */
    private boolean isSelectedBtn = true;

    /**
     * Plain text of all contract names joined without separators, built by setContracts.
     */
    public String contractStr = "";

    /**
     * Server time in seconds, copied from the car info and mirrored into
     * reserveCarModel.currentSecond.
     */
    private long currentSecond;
    /**
     * Abatement options from the car info. agree and bindCarInfo read only the first entry.
     */
    private List<AbatementEntity> mAbatementList;

    /**
     * Visible only when the price result has a non-empty amount excluding deposit.
     */
    @BindView(R.id.lin_need_pay_online)
    public View lin_need_pay_online;

    @BindView(R.id.tv_need_pay_online)
    public TypefaceTextView tv_need_pay_online;//还需支付金额

    /**
     * Fields of the single tier-10 fee row, filled from the first tier-10 fee entry.
     */
    @BindView(R.id.tv_other_feecontent)
    public TypefaceTextView tv_other_feecontent;
    @BindView(R.id.tv_other_feedesc)
    public AppCompatTextView tv_other_feedesc;

    /**
     * Container of the tier-10 fee row. It is hidden when the fee list has no tier-10 entry.
     */
    @BindView(R.id.rl_insurance_fee)
    public RelativeLayout rl_insurance_fee;

    @BindView(R.id.tv_fee_money_title)
    public TypefaceTextView tv_fee_money_title;

    /**
     * Static, so it is resolved once when the class loads, which requires the application instance
     * to exist by then. The click handler formats it with minEditDays as text.
     */
    private static String sMinDaysTipsFormat = DalviVoApp.getMyApplication().getString(R.string.order_confirm_min_days_tips);

    /**
     * Most recent tips dialog. Each showTipsDialogView call replaces it.
     */
    public PlaceOrderFreeTipsDailog tipsDialog;
    /**
     * Set true after a card tap has been priced, and reset to false by the plus and minus buttons.
     * Together with selectPosition it decides whether tapping the same card again sends a new
     * price request.
     */
    private boolean userSelect;

    /**
     * Fetched when the fragment is constructed, so the database must already be open at that
     * point.
     */
    private ParkingListBeanDao parkingListBeanDao = DalviVoApp.getDbInstance().getParkingListBeanDao();

    /**
     * Sensors screen tracking gets no URL for this page.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Analytics page properties built by PageNameApi from this screen's fixed page key.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("xd_rz_ljyc");
    }


    @Override
    public void onBindData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.imm_confirm_order_rz_layout;
    }

    /**
     * Builds the presenter with the current host and overlay. dailySumPrice builds the same
     * presenter on demand if this has not run yet.
     */
    @Override
    public void initPresenter() {
        presenter = new DailyRentPresenter(this, activity, dialog_layer);
    }


    /**
     * Sets the requested day count and a temporary end time, then asks the presenter to price
     * them. A value of 0 is ignored and sends no request. The choiceRentDate minus path passes
     * priceType 2; every other caller passes 1. With startTime 1000 and 2 days, tempEndTime is
     * 1000 + 2 × 86,400 = 173,800. endTime itself changes only when bindDailySumPrice gets the
     * answer.
     */
    public void dailySumPrice(int tempRentDays, int priceType) {
        if (tempRentDays != 0) {
            reserveCarModel.tempRentDays = tempRentDays;
            // A renewal starts where the previous order was expected to end, so startTime is
            // overwritten on every call.
            if (reserveCarModel.isContinueRent) {
                // 为续租
                reserveCarModel.startTime = reserveCarModel.lastExpectEndTime;
                reserveCarModel.tempEndTime = reserveCarModel.startTime + tempRentDays * rentTimeUnit;
            } else {
                // A new order takes the server's current second as its start on the first call.
                // Later calls keep that start, so changing the days moves only the end.
                if (reserveCarModel.startTime == 0) {
                    reserveCarModel.startTime = reserveCarModel.currentSecond;
                }
                reserveCarModel.tempEndTime = reserveCarModel.startTime + tempRentDays * rentTimeUnit;
            }

            // The presenter can still be null here if initPresenter has not run, so it is created
            // on demand with the same arguments.
            if (null == presenter) {
                presenter = new DailyRentPresenter(this,
                        activity,
                        dialog_layer);
            }
            presenter.loadDailyPrice(reserveCarModel, priceType);
        }
    }


    private boolean isFirst = true;

    /**
     * Must run before the other methods: it links the shared model and car info, applies defaults
     * to the model, finds the overlay, builds the views and registers the login receiver.
     */
    @Override
    public void onCreateImpl(Bundle bundle) {
        activity = (IMMConfirmOrderActivity) getActivity();
        if (activity != null) {
            // Shares the activity's model and the daily-rent car info it already holds.
            reserveCarModel = activity.reserveCarModel;
            mCarInfo = reserveCarModel.rzCarInfo;
        }
        orderDeliveryType = 1;

        // Turns off delivery to the user for this screen's model data.
        if (null != reserveCarModel.mModelData) {
            reserveCarModel.mModelData.setSendCarToUser(false);
        }
        // A return parking counts as already selected only when its id is non-empty and the config
        // flag equals 1.
        reserveCarModel.hasSelectParking = !(TextUtils.isEmpty(reserveCarModel.returnParkingId)) && (ConfigManager.getInstance().getQuerenYudingFeeYugu() == 1);
        // A stored city selection overrides the model's city code. A null selection leaves the
        // model's value unchanged.
        if (AppPrefs.getCityCodeSelect() != null) {
            reserveCarModel.cityCode = AppPrefs.getCityCodeSelect();
        }

        // Looked up before initView, so dialogs opened from adapter callbacks can toggle the
        // overlay.
        dialog_layer = activity.findViewById(R.id.dialog_layer);
        initView();
        initBroadcast();
    }


    /**
     * Builds the lists and adapters, binds any car info the activity already has, and locks the
     * day buttons. initRecyclerView runs first so the card and cost adapters exist before a price
     * response arrives.
     */
    private void initView() {
        initRecyclerView();
        PlaceOrderCarInfo placeOrderCarInfo = activity
                .reserveCarModel.rzCarInfo;
        if (placeOrderCarInfo != null) {
            bindCarInfo(placeOrderCarInfo);
        }
        // Blocks plus/minus taps until the presenter calls setPriceClick.
        reserveCarModel.isCanClickAdd = false;
        // The minus button starts dimmed; bindDailySumPrice sets its real state.
        imgReduceDate.setAlpha(0.3f);
        rcDailyRentRules.setLayoutManager(new LinearLayoutManager(activity));
        rcDailyRentRules.setNestedScrollingEnabled(false);
        dailyRentRulesAdapter = new SZDailyRentRulesAdapter(activity, null);
        rcDailyRentRules.setAdapter(dailyRentRulesAdapter);

        rcDailyRentOrderDesc.setLayoutManager(new LinearLayoutManager(activity));
        rcDailyRentOrderDesc.setNestedScrollingEnabled(false);
        dailyRentRulesRemindAdapter = new DailyRentRulesAdapter(activity, null);
        rcDailyRentOrderDesc.setAdapter(dailyRentRulesRemindAdapter);
        rcServiceInfo.setLayoutManager(new LinearLayoutManager(activity));
        rcServiceInfo.setNestedScrollingEnabled(false);
        // The adapter receives the price config type. In the listener, type 0 stores one add-day
        // insurance type in insuranceAddDayType. Any other type collects node ids in
        // seniorInsuranceIdListRZ.
        rzFeeInfoAdapter = new ConfirmOrderPriceAdapter2(activity, null, reserveCarModel.rzCarInfo.getPriceConfigType());
        rcServiceInfo.setAdapter(rzFeeInfoAdapter);
        rzFeeInfoAdapter.setListener(new ConfirmOrderPriceAdapter2.PriceItemListener() {
            @Override
            public void onContentClick(String title, String content) {
                if (activity == null) {
                    return;
                }
                showTipsDialogView(title, content);
            }

            @Override
            public void onExtraPriceChanged(boolean isCheck, String insuranceAddDayType, String id, String fee) {
                // Type 0 keeps a single add-day type. Unchecking clears it to an empty string and
                // leaves uServiceFee as it was.
                if (reserveCarModel.rzCarInfo.getPriceConfigType() == 0) {
                    if (isCheck) {
                        isSelectedBtn = true;
                        activity.dailyFollowAgreement = true;
                        setRefreshAdapterAdapter(true);
                        setAbatmentMustBuy(true);
                        activity.setDailyAbatement("1");
                        activity.setDailyInsuranceFlag(0);
                        reserveCarModel.insuranceAddDayType = insuranceAddDayType;
                        if (fee != null) {
                            uServiceFee = toDoubleValue(fee);
                        } else {
                            uServiceFee = 0.0;
                        }
                        double serviceFee =
                                +basicServiceFee + uServiceFee;
                    } else {
                        // Clearing the type removes the add-day insurance from the next price
                        // request.
                        reserveCarModel.insuranceAddDayType = "";
                    }
                } else {
                    // Other config types keep a list of ids. A check adds the node id and an
                    // uncheck removes it.
                    if (isCheck) {
                        //选中高级保险
                        isSelectedBtn = true;
                        activity.dailyFollowAgreement = true;
                        setAbatmentMustBuy(true);
                        reserveCarModel.seniorInsuranceIdListRZ.add(id);
                        if (fee != null) {
                            uServiceFee = toDoubleValue(fee);
                        } else {
                            uServiceFee = 0.0;
                        }
                        double serviceFee = basicServiceFee + uServiceFee;
                    } else {
                        reserveCarModel.seniorInsuranceIdListRZ.remove(id);
                    }
                }
                // Runs for every check and uncheck, so each change triggers a refresh through the
                // activity.
                activity.refreshCarInfo(carCardId);
            }

            @Override
            public void onSelectClick(boolean isCheck, int position, String fee) {
                adapterPosition = position;
                if (reserveCarModel.rzCarInfo.getPriceConfigType() == 0) {
                    agree();
                }
                if (isCheck) {
                    if (fee != null) {
                        basicServiceFee = toDoubleValue(fee);
                    } else {
                        basicServiceFee = 0.0;
                    }
                } else {
                    basicServiceFee = 0.0;
                    uServiceFee = 0.0;
                }

            }
        });
        // Only the exact value "0" makes the rows selectable. Null, empty or any other value
        // leaves them fixed.
        if (!TextUtils.isEmpty(reserveCarModel.compensateSwitch) && "0".equals(reserveCarModel.compensateSwitch)) {
            rzFeeInfoAdapter.setSelectable(true);
        } else {
            rzFeeInfoAdapter.setSelectable(false);
        }
        //押金处理
        getDepositHelper().initViews(viewHolder.getConvertView());
    }

    /**
     * Registers on the application-level local broadcast manager. onDestroyView unregisters it, so
     * the receiver stays active for the whole view lifetime.
     */
    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.LOGIN_ACTION);
        intentFilter.addAction("action.login");
        intentFilter.addAction("action.logout");
        localBroadcast = new LoginReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).
                registerReceiver(localBroadcast, intentFilter);
    }

    private LoginReceiver localBroadcast;

    /**
     * All three actions make the same call, so after either login or logout the presenter reloads
     * car and price data under the new session.
     */
    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the Sensors push auto-tracker record each received broadcast.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (Constants.LOGIN_ACTION.equals(action) || "action.login".equals(action)) {
                refreshCarInfo();
            } else if ("action.logout".equals(action)) {
                refreshCarInfo();
            }
        }
    }

    /**
     * Handles a tap on the basic service for config type 0. Without a user token it opens login
     * and stops. Only the first abatement is used. If it is optional and already chosen, the user
     * is asked to confirm skipping it; if optional and not chosen, it is selected again without a
     * dialog. If it is required, the abatement flag is set to "1" and a toast or a must-buy dialog
     * is shown. An empty or null abatement list does nothing.
     */
    private void agree() {
        if (activity != null) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                if (activity.isAttached()) {
                    activity.toLogin();
                }
                return;
            }
            if (mAbatementList != null && mAbatementList.size() > 0) {
                AbatementEntity abatement = mAbatementList.get(0);
                if (abatement != null) {
                    // Any forceBuy value other than 1 is treated as optional.
                    if (abatement.getForceBuy() != 1) {
                        // 当前非必买状态
                        if (isSelectedBtn) {
                            // The dialog's confirm keeps the service and its cancel drops it,
                            // which sets the flag to "0".
                            showOrderSettlementDialog(activity.getResources().getString(R.string.confirmBuyService),
                                    abatement.getNotBuyNotice(),
                                    abatement.getAbatTitileDesc());
                        } else {
                            if (!isSelectedBtn) {
                                // Selects the service again without asking, syncs the activity
                                // flags and refreshes car info so the server reprices with it.
                                isSelectedBtn = true;
                                setRefreshAdapterAdapter(true);
                                setAbatmentMustBuy(true);
                                activity.setDailyAbatement("1");
                                activity.setDailyInsuranceFlag(0);
                                activity.refreshCarInfo(carCardId);
                            }
                        }
                    } else {
                        // 当前为必购状态
                        activity.setDailyAbatement("1");
                        activity.setDailyInsuranceFlag(0);
                        // A non-empty driver-age rule produces a must-buy message built from that
                        // age and the service title.
                        if (!TextUtils.isEmpty(abatement.getDriverAge())) {//司机年龄策略
                            activity.setDailyAbatement("1");
                            String message2 = activity.getString(R.string.reserve_car_no_six_months_dont_buy2, abatement.getDriverAge(), abatement.getAbatTitileDesc() + "");
                            String mustBuyWarning = activity.getString(R.string.please_buy_service, abatement.getAbatTitileDesc() + "");
                            showMustBuyContent(activity, true, mustBuyWarning, message2);
                        } else {
                            // A giveWay value of 1 only shows a toast that the service cannot be
                            // waived; no dialog is opened.
                            if (abatement.getGiveWay() == 1) {
                                showToast(activity.getString(R.string.reserve_car_dont_free_service, abatement.getAbatTitileDesc() + ""));
                                activity.setDailyAbatement("1");
                            } else {
                                // Every other required case shows the general compulsory-purchase
                                // message.
                                String message2 = activity.getString(R.string.compulsory_purchase1, abatement.getAbatTitileDesc() + "");
                                String mustBuyWarning = activity.getString(R.string.please_buy_service, abatement.getAbatTitileDesc() + "");
                                showMustBuyContent(activity, true, mustBuyWarning, message2);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors the must-buy state into the activity's shortRentAbatment flag.
     */
    public void setAbatmentMustBuy(boolean isMustBuy) {
        activity.shortRentAbatment = isMustBuy;
    }

    /**
     * Card id passed each time this class asks the activity to refresh car info.
     */
    public String carCardId = "";
    public String carUseType = "6";


    /**
     * 显示订单结算弹窗
     */
    private void showOrderSettlementDialog(String mTitle, String mNotBuyNotice,
                                           String abatementTitle) {
        if (activity == null) {
            return;
        }
        // The overlay is shown before the dialog and hidden in onDismiss, so it disappears however
        // the dialog closes.
        dialog_layer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(activity)
                .setTitle(mTitle)
                .setConfirmText(activity.getResources().getString(R.string.buy))
                .setShowCancel(true)
                .setCancelText(activity.getResources().getString(R.string.nobuy))
                .setCancelable(false)
                .setOutsideCancelable(false)
                .setContent(mNotBuyNotice)
                .setContentGravity(1)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog_layer.setVisibility(View.GONE);
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        activity.setDailyAbatement("0");
                        activity.setDailyInsuranceFlag(0);
                        isSelectedBtn = false;
                        setRefreshAdapterAdapter(false);
                        setAbatmentMustBuy(false);
                        if (!TextUtils.isEmpty(abatementTitle)) {
                            DialogUtil.ToastMessage(activity.getString(R.string.you_had_not_buy_service, abatementTitle));
                        }
                        // Reprices after the service is dropped, so the total no longer includes
                        // it.
                        activity.refreshCarInfo(carCardId);

                        // Reports with a fixed fallback code when the location manager has no city
                        // code.
                        String cityCode = LocationManager.getInstance().getCityCode();
                        ReportEvents.reportBookingNotToBuy(
                                TextUtils.isEmpty(cityCode) ? "010" : cityCode, 0);
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        activity.setDailyAbatement("1");
                        isSelectedBtn = true;
                        setRefreshAdapterAdapter(true);
                        setAbatmentMustBuy(true);
                        activity.refreshCarInfo(carCardId);
                        String cityCode = LocationManager.getInstance().getCityCode();
                        ReportEvents.reportBookingNotToBuy(
                                TextUtils.isEmpty(cityCode) ? "010" : cityCode, 1);
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    /**
     * Redraws only the row at adapterPosition, which is the last position passed to onSelectClick
     * (0 before any selection). Passing false also clears the add-day insurance type and both fee
     * totals before the redraw.
     */
    private void setRefreshAdapterAdapter(boolean isCanCheck) {
        if (!isCanCheck) {
            reserveCarModel.insuranceAddDayType = "";
            basicServiceFee = 0.0;
            uServiceFee = 0.0;
        }
        if (rzFeeInfoAdapter != null) {
            rzFeeInfoAdapter.setSelected(isCanCheck);
            rzFeeInfoAdapter.notifyItemChanged(adapterPosition);
        }
    }

    /**
     * Fee of the selected basic service, taken from its row's text. It is reset to 0.0 on uncheck
     * or when the service is dropped.
     */
    private double basicServiceFee = 0.0;//基础服务费
    /**
     * Fee of the selected extra or senior insurance item, taken from its text.
     */
    private double uServiceFee = 0.0;//附加服务费
    /**
     * Row last touched in the service list, redrawn by setRefreshAdapterAdapter.
     */
    private int adapterPosition;//需刷新的服务信息条目位置

    /**
     * Sets up the cost-detail list and the horizontal price cards. The cost list uses mContext;
     * the cards use the host activity and the shared model.
     */
    private void initRecyclerView() {
        rc_cost_details.setLayoutManager(new LinearLayoutManager(mContext));
        costDetailsAdapter = new CostDetailsPriceAdapter(mContext, null);
        rc_cost_details.setAdapter(costDetailsAdapter);
        // The spacing decoration is added only when the list has none, so calling this again does
        // not stack extra gaps.
        rc_cost_details.invalidateItemDecorations();
        if (rc_cost_details.getItemDecorationCount() == 0) {
            rc_cost_details.addItemDecoration(new ItemSpaceDecoration(0,
                    R.dimen.dimen_16_dip, 0, 0, true, false));
        }
        mRZActivityNewCardAdapter = new RentPriceCardAdapter(activity, null, reserveCarModel);
        // Clears focus from the card list before it receives its adapter.
        mRvActivityCardNew.clearFocus();
        mRvActivityCardNew.setAdapter(mRZActivityNewCardAdapter);
        mRvActivityCardNew.setNestedScrollingEnabled(false);
        manager = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        mRvActivityCardNew.setLayoutManager(manager);
        // Moves the highlight to the tapped card and reprices for it. A travel card keeps the
        // current days and uses its card id. An activity card uses its own days, clamped to the
        // editable range, and its condition and activity ids.
        mRZActivityNewCardAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Runs when a different card is tapped, or for any tap while selectPosition is 0.
                // With selectPosition 2, tapping card 2 again changes nothing.
                if (position != selectPosition || selectPosition == 0) {
                    // The old card is deselected before the new one is selected, so at most one
                    // card shows the highlight.
                    DailyRentActivityPriceInfo priceInfo = mRZActivityNewCardAdapter.get(selectPosition);
                    priceInfo.setSelected(false);
                    mRZActivityNewCardAdapter.notifyItemChanged(selectPosition);

                    manager.smoothScrollToPosition(mRvActivityCardNew, new RecyclerView.State(), position);
                    DailyRentActivityPriceInfo showPrice = mRZActivityNewCardAdapter.get(position);
                    showPrice.setSelected(true);
                    mRZActivityNewCardAdapter.notifyItemChanged(position);

                    int days;
                    // A travel card clears the activity ids, so the request carries only the card
                    // id and keeps the current rent days.
                    if (showPrice.isTravelCard() && showPrice.getTravelCardInfo() != null) {
                        reserveCarModel.dailyCarCardId = showPrice.getTravelCardInfo().getCarCardId();
                        reserveCarModel.versionConditionId = null;
                        reserveCarModel.dailyActivityId = null;
                        days = reserveCarModel.rentDays;
                    } else {
                        reserveCarModel.dailyCarCardId = null;
                        reserveCarModel.versionConditionId = showPrice.getVersionConditionId();
                        reserveCarModel.dailyActivityId = showPrice.getActivityId();
                        // getRentDay must hold a plain integer string; anything else makes
                        // Integer.parseInt throw.
                        days = Integer.parseInt(showPrice.getRentDay());
                        // 限制在可编辑的租期范围内
                        if (days < minEditDays) {
                            days = minEditDays;
                        } else if (days > maxEditDays) {
                            days = maxEditDays;
                        }
                    }
                    // A different card always reprices. Tapping card 0 again reprices only if a
                    // plus or minus tap has reset userSelect since the last card was priced.
                    if (position != selectPosition || !userSelect) {
                        dailySumPrice(days, 1);
                    }
                    userSelect = true;
                }
                // Recorded even when the block above was skipped, so it always equals the last
                // tapped position.
                selectPosition = position;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Called through the view contract with fresh car info. It copies the info into the model,
     * reads the editable day limits, sends a price request, stores the abatement list, builds the
     * contract text, and shows the rule list and mall entry. A null argument is ignored.
     */
    @Override
    public void bindCarInfo(final PlaceOrderCarInfo carInfo) {
        if (carInfo == null) {
            return;
        }
        reserveCarModel.setConfirmRZData(carInfo);
        mCarInfo = carInfo;
        handbook = carInfo.handbook;
        currentSecond = carInfo.currentSecond;
        reserveCarModel.currentSecond = currentSecond;
        reserveCarModel.compensateSwitch = carInfo.compensateSwitch;
        // For renewals only the label changes; the day limits below apply the same way.
        if (reserveCarModel.isContinueRent) {
            // 为续租
            tv_rent_day_count.setText("续租天数");
        }
        MapDailyEntity mapDaily = carInfo.mapDaily;
        if (mapDaily != null) {
            CurrRentDayBean currRentDayBean = mapDaily.getCurrRentDay();
            // Without currRentDay the day limits keep their old values (0 at first) and no price
            // request is sent.
            if (currRentDayBean != null) {
                maxEditDays = currRentDayBean.getEditDays();
                minEditDays =
                        currRentDayBean.getEditMinDays();
                // The first time, the request asks for minEditDays, raised to at least 1: a
                // minimum of 0 asks for 1 day, a minimum of 3 asks for 3.
                if (initDailyPrice) {
                    initDailyPrice = false;
                    int rentDays = minEditDays;
                    if (rentDays <= 1) {
                        rentDays = 1;
                    }

                    // The model is seeded from mapDaily's total until bindDailySumPrice overwrites
                    // rentDays with the day count the server prices.
                    reserveCarModel.rentDays = mapDaily.getTotalMinute();

                    dailySumPrice(rentDays, 1);
                } else {
                    // Later refreshes, such as after login, reprice the day count already chosen.
                    dailySumPrice(reserveCarModel.rentDays, 1);
                }
            }
            mAbatementList = mapDaily.getAbatementList();
            if (mAbatementList != null && mAbatementList.size() > 0) {
                // Only the first abatement decides the force-buy flag. An empty list leaves the
                // previous flag unchanged.
                reserveCarModel.shortRentFoceBuyAbatment = mAbatementList.get(0).getForceBuy() == 1;
            }

            setContracts(mapDaily.getContractList());
        }
        // Shows the agreement once, when the protocol flag is unset, the user is logged in and
        // openAbatment is false.
        if (!AppPrefs.isProtocolSpecification() && !isShowAgreement && !TextUtils.isEmpty(AppPrefs.getUserToken()) && !reserveCarModel.openAbatment) {
            isShowAgreement = true;
        }
        List<String> list = carInfo.listRules;
        if (list != null && list.size() > 0) {
            rcDailyRentOrderDesc.setVisibility(View.VISIBLE);
            dailyRentRulesRemindAdapter.replace(list);
        } else {
            rcDailyRentOrderDesc.setVisibility(View.GONE);
        }

        // The mall entry needs both switch value 1 and a non-empty URL.
        if (mCarInfo.getMallSwitch() == 1 && !TextUtils.isEmpty(mCarInfo.getMallUrl())) {
            rl_moreOffers.setVisibility(View.VISIBLE);
        } else {
            rl_moreOffers.setVisibility(View.GONE);
        }
    }


    public String takeParkingAddress;

    /**
     * Price answer from the presenter. It stores the result in the model, takes the server's day
     * count as rentDays, sets endTime, rebuilds and selects the price cards, then redraws totals,
     * fees, rules and services and sets the plus/minus state. A null result is ignored.
     */
    @Override
    public void bindDailySumPrice(DailyRentPriceInfo dailyRentPriceInfo) {

        if (dailyRentPriceInfo == null) {
            return;
        }

        String minDaysTip = dailyRentPriceInfo.getMinDaysTip();
        if (!TextUtils.isEmpty(minDaysTip)) {
            // Any non-empty minimum-days tip from the server is shown as a dialog.
            showRentDaysTipsDialog(minDaysTip);
        }
        String title = dailyRentPriceInfo.getEnterprisePayMarkDesc();
        // The enterprise label is visible only when its description is non-empty.
        viewHolder.setVisible(R.id.company_car_flag_layout, !StringUtils.isEmptyString(title));
        viewHolder.setText(R.id.company_car_flag_txt, title);
        // Written to the model before the host check, so the result is kept even when the host
        // reference is null.
        reserveCarModel.dailyRentPriceInfo = dailyRentPriceInfo;
        reserveCarModel.dailyPrice = dailyRentPriceInfo.getDailySumPrice();

        if (activity == null) {
            return;
        }
        activity.setPlaceOrderDataDailySen(3);

        dailyPrice = dailyRentPriceInfo.getDailySumPrice();

        // The server's count, not the count requested, becomes the model's rentDays and drives the
        // end time shown and ordered.
        int rentDays = dailyRentPriceInfo.getTotalMinute();


        reserveCarModel.rentDays = rentDays;

        tvRentDate.setText(String.valueOf(rentDays));
        // With startTime 1000 and 3 days, endTime is 260,200 seconds; the formatted text uses
        // 260,200,000 ms.
        reserveCarModel.endTime = reserveCarModel.startTime + rentDays * rentTimeUnit;
        reserveCarModel.dailyRentEndTime = TimeUtils.formatDateTime(reserveCarModel.endTime * 1000L);

        // A null list becomes an empty one, so the travel card can be inserted and the visibility
        // check still works.
        List<DailyRentActivityPriceInfo> activityList6Point = dailyRentPriceInfo.getActivityList6Point();
        if (activityList6Point == null) {
            activityList6Point = new ArrayList<>();
        }
        //增加出行卡
        if (dailyRentPriceInfo.getTravelCardInfo() != null) {
            DailyRentActivityPriceInfo dailyRentActivityPriceInfo = new DailyRentActivityPriceInfo();
            dailyRentActivityPriceInfo.setTravelCard(true);
            dailyRentActivityPriceInfo.setTravelCardInfo(dailyRentPriceInfo.getTravelCardInfo());
            dailyRentActivityPriceInfo.setCarId(reserveCarModel.carId);
            dailyRentActivityPriceInfo.setCarTypeId(reserveCarModel.carTypeId);
            dailyRentActivityPriceInfo.setTakeParkingId(reserveCarModel.takeParkingId);
            dailyRentActivityPriceInfo.setStartTime(String.valueOf(reserveCarModel.startTime));
            dailyRentActivityPriceInfo.setEndTime(String.valueOf(reserveCarModel.endTime));
            dailyRentActivityPriceInfo.setCompanyId(reserveCarModel.carCompanyId);
            dailyRentActivityPriceInfo.setSelected(false);
            activityList6Point.add(0, dailyRentActivityPriceInfo);
        }
        // Highlights the travel card if the server priced with its card id. Otherwise it
        // highlights the activity card whose condition id matches the priced one. selectPosition
        // ends at the last match; with no match it keeps its old value.
        for (int i = 0; i < activityList6Point.size(); i++) {
            DailyRentActivityPriceInfo priceInfo = activityList6Point.get(i);
            if (priceInfo.isTravelCard() && !TextUtils.isEmpty(dailyRentPriceInfo.getCarCardId()) && dailyRentPriceInfo.getTravelCardInfo() != null && TextUtils.equals(dailyRentPriceInfo.getCarCardId(), dailyRentPriceInfo.getTravelCardInfo().getCarCardId())) {
                priceInfo.setSelected(true);
                selectPosition = i;
            } else if (!TextUtils.isEmpty(reserveCarModel.dailyRentPriceInfo.getVersionConditionId()) && !TextUtils.isEmpty(priceInfo.getVersionConditionId()) && TextUtils.equals(priceInfo.getVersionConditionId(), (reserveCarModel.dailyRentPriceInfo.getVersionConditionId()))) {
                priceInfo.setSelected(true);
                selectPosition = i;
            } else {
                priceInfo.setSelected(false);
            }
        }
        // The card row is hidden when there is neither an activity card nor a travel card.
        mRvActivityCardNew.setVisibility(activityList6Point.size() > 0 ? View.VISIBLE : View.GONE);
        mRZActivityNewCardAdapter.replaceAll(activityList6Point);
        // Scrolls so the selected card is centered.
        manager.smoothScrollToPosition(mRvActivityCardNew, new RecyclerView.State(), selectPosition);
        if (!TextUtils.isEmpty(dailyRentPriceInfo.getTotalAmountExcludeDeposit())) {
            lin_need_pay_online.setVisibility(View.VISIBLE);
            String totalAmount = dailyRentPriceInfo.getTotalAmountExcludeDeposit();
            // The amount is inserted into the currency format string from resources.
            String changeTotalPrice = String.format(ResourceUtils.getString(R.string.str_RMB1), totalAmount);
            tv_need_pay_online.setText(changeTotalPrice);
        } else {
            lin_need_pay_online.setVisibility(View.GONE);
        }

        String dailyOldSumPrice = dailyRentPriceInfo.getDailyOldSumPrice();

        // The total is shown as a yen sign, the amount and a trailing space, styled at size 14. An
        // empty total leaves the previous text on screen.
        if (!TextUtils.isEmpty(dailyPrice)) {
            SpannableStringBuilder changeBuilderDaily =
                    ViewUtil.changeNumberBuilder("\u00A5" + dailyPrice + " ",
                            TypefaceHolder.fzLtHjw,
                            R.color.c333333, 14);
            tvCostAmount.setText(changeBuilderDaily);
        }

        String price = dailyRentPriceInfo.getDailyPrice();

        // The old total, when present, appears struck through at the top and also in
        // tv_daily_old_price.
        if (!TextUtils.isEmpty(dailyOldSumPrice)) {
            tvCostAmountOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvCostAmountOld.setText(dailyOldSumPrice);
            tvCostAmountOld.setVisibility(View.VISIBLE);
            tv_daily_old_price.setText(dailyOldSumPrice);
            tv_daily_old_price.setVisibility(View.VISIBLE);
        } else {
            tvCostAmountOld.setVisibility(View.GONE);
            tv_daily_old_price.setVisibility(View.GONE);
        }

        String preferentialTag = dailyRentPriceInfo.getPreferentialTag();
        if (!TextUtils.isEmpty(preferentialTag)) {
            tvDiscountText.setText(preferentialTag);
            tvDiscountText.setVisibility(View.VISIBLE);
        } else {
            tvDiscountText.setVisibility(View.INVISIBLE);
        }
        //费用明细
        List<DailyRentFeeDetailsPriceInfo> feeDetailList = dailyRentPriceInfo.getFeeDetailList();
        if (feeDetailList != null && feeDetailList.size() > 0) {
            costDetailsAdapter.replaceAll(feeDetailList);
        }
        // Text that is only whitespace hides the title, just like an empty one.
        if (!TextUtils.isEmpty(dailyRentPriceInfo.getFullPetrolTitle()) && !dailyRentPriceInfo.getFullPetrolTitle().trim().isEmpty()) {
            tv_fullPetrolTitle.setText(dailyRentPriceInfo.getFullPetrolTitle());
            tv_fullPetrolTitle.setVisibility(View.VISIBLE);
        } else {
            tv_fullPetrolTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dailyRentPriceInfo.getFullPetrolContent()) && !dailyRentPriceInfo.getFullPetrolContent().trim().isEmpty()) {
            tv_fullPetrolContent.setText(dailyRentPriceInfo.getFullPetrolContent());
            tv_fullPetrolContent.setVisibility(View.VISIBLE);
        } else {
            tv_fullPetrolContent.setVisibility(View.GONE);
        }
        /*
         * 充电服务费标签
         * */
        if (!TextUtils.isEmpty(dailyRentPriceInfo.getChargeServiceFeeTitle()) &&
                !dailyRentPriceInfo.getChargeServiceFeeTitle().trim().isEmpty()) {
            tv_fullPetrolContent_e.setText(dailyRentPriceInfo.getChargeServiceFeeTitle());
            tv_fullPetrolContent_e.setVisibility(View.VISIBLE);
        } else {
            tv_fullPetrolContent_e.setVisibility(View.GONE);
        }

        //费用规则
        List<String> listRule = dailyRentPriceInfo.getListRule();
        // A first rule with text gets a 20dip top margin; an empty or whitespace-only first rule
        // gets none.
        if (listRule != null && listRule.size() > 0) {
            if (listRule.get(0) == null || TextUtils.isEmpty(listRule.get(0)) || listRule.get(0).trim().isEmpty()) {
                setRecyclerViewMarginTop(rcDailyRentRules, false);
            } else {
                setRecyclerViewMarginTop(rcDailyRentRules, true);
            }
            rcDailyRentRules.setVisibility(View.VISIBLE);
            dailyRentRulesAdapter.replace(listRule);
        } else {
            rcDailyRentRules.setVisibility(View.GONE);
        }
        List<DailyRentInsuranceFreeList> dailyFeeList = dailyRentPriceInfo.getDailyFeeList();
        if (dailyFeeList != null && dailyFeeList.size() > 0) {
            // The fee list is also handed to the activity before its items are marked.
            activity.feeListDailyForS = dailyFeeList;
            for (DailyRentInsuranceFreeList item : dailyFeeList) {
                if (item == null) {
                    continue;
                }
                // For config type 0, the node whose fee type equals the stored add-day type is
                // marked selected, and only the first such match.
                if (reserveCarModel.rzCarInfo.getPriceConfigType() == 0) {
                    if (item.getTier() == 1) {
                        if (isFirst) {
                            isFirst = false;
                        }
                        if (item.getNodeList() != null && item.getNodeList().size() > 0) {
                            if (!TextUtils.isEmpty(reserveCarModel.insuranceAddDayType)) {
                                for (DailyRentInsuranceFreeList feeNode : item.getNodeList()) {
                                    if (feeNode == null) {
                                        continue;
                                    }
                                    if (TextUtils.equals(reserveCarModel.insuranceAddDayType, feeNode.getFeeType())) {
                                        feeNode.setSelected(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Other config types mark each node by whether its id is in the stored id
                    // list. This runs only when that list is non-empty.
                    if (item.getTier() == 1 && item.getNodeList() != null && item.getNodeList().size() > 0 && !StringUtils.isEmptySet(reserveCarModel.seniorInsuranceIdListRZ)) {
                        for (DailyRentInsuranceFreeList feeNode : item.getNodeList()) {
                            if (feeNode == null) {
                                return;
                            }
                            if (reserveCarModel.seniorInsuranceIdListRZ.contains(feeNode.getNodeId())) {
                                feeNode.setSelected(true);
                            } else {
                                feeNode.setSelected(false);
                            }
                        }
                    }
                }

            }

            rcServiceInfo.setVisibility(View.VISIBLE);
            service_fee.setVisibility(View.VISIBLE);
            // The adapter shows its selection controls only when compensateSwitch is exactly "0".
            if (!TextUtils.isEmpty(reserveCarModel.compensateSwitch) && "0".equals(reserveCarModel.compensateSwitch)) {
                rzFeeInfoAdapter.setVisible(true);
            } else {
                rzFeeInfoAdapter.setVisible(false);
            }

            // The first tier-10 entry fills the other-fee row and stops the loop. If the list has
            // no tier-10 entry, the row ends hidden.
            for (DailyRentInsuranceFreeList item : dailyFeeList) {
                if (item.getTier() == 10) {
                    String sourcePlace = item.getContentDesc();
                    String charge = item.getValue();
                    String feeTitle = item.getTitle();
                    tv_fee_money_title.setText(feeTitle);
                    tv_other_feedesc.setText(charge);
                    tv_other_feecontent.setText(sourcePlace);
                    rl_insurance_fee.setVisibility(View.VISIBLE);
                    break;
                } else {
                    rl_insurance_fee.setVisibility(View.GONE);
                }
            }

            // Only tier-1 entries go to the service adapter.
            List<DailyRentInsuranceFreeList> serviceList = new ArrayList<>();
            for (DailyRentInsuranceFreeList item : dailyFeeList) {
                if (item.getTier() == 1) {
                    serviceList.add(item);
                }
            }
            rzFeeInfoAdapter.replaceAll(serviceList);
            getDepositHelper().bindDeposit(dailyRentPriceInfo.getDepositInfo(), dailyFeeList);
        } else {
            rcServiceInfo.setVisibility(View.GONE);
            service_fee.setVisibility(View.GONE);
        }

        // The minus button is only dimmed, because its click handler checks the minimum itself.
        // The plus button is also disabled at the maximum. With min 1 and max 7: at 7 days plus is
        // disabled and minus is at full alpha.
        if (rentDays <= minEditDays) {
            imgReduceDate.setAlpha(0.3f);
        } else {
            imgReduceDate.setAlpha(1f);
        }
        if (rentDays >= maxEditDays) {
            imgAddDate.setAlpha(0.3f);
            imgAddDate.setEnabled(false);
        } else {
            imgAddDate.setAlpha(1f);
            imgAddDate.setEnabled(true);
        }
    }


    /**
     * If the service is currently chosen, the must-buy dialog opens. If not, it is selected again
     * without a dialog and car info is refreshed. Both callers in agree pass forceBuy true.
     */
    private void showMustBuyContent(IMMConfirmOrderActivity activity, boolean forceBuy, String title,
                                    String dialogContent) {
        if (isSelectedBtn) {
            showMustBuyServiceDialog(forceBuy, dialogContent, "" + title);
        } else {
            setAbatmentMustBuy(forceBuy);
            isSelectedBtn = true;
            activity.dailyFollowAgreement = true;
            setRefreshAdapterAdapter(true);
            activity.refreshCarInfo(carCardId);
        }
    }

    /**
     * Stores the winter data on the shared model for the activity to read.
     */
    @Override
    public void setWinterData(WinterModel mWinterModel) {
        reserveCarModel.mWinterModel = mWinterModel;
    }

    @Override
    public void showToast(String message) {
        DialogUtil.ToastMessage(message);
    }

    /**
     * The price changed on the server side. A one-button dialog that can only be closed with its
     * button shows the message, and confirming reloads car info so the new price is fetched.
     */
    @Override
    public void priceChangeRefresh(String faultMsg) {

        new DarkDialog.Builder(mContext)
                .setConfirmText(mContext.getResources().getString(R.string.know_2))
                .setShowCancel(false)
                .setShowLayer(true)
                .setCancelable(false)
                .setContent(faultMsg)
                .setLayerView(dialog_layer)
                .setTitle(mContext.getString(R.string.Warm_prompt))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        refreshCarInfo();
                        dialog.dismiss();
                    }
                })
                .build().show();

    }

    /**
     * Two-argument result: shows the message only.
     */
    @Override
    public void OrderBackDataController(int code, String tipMessage) {
        DialogUtil.ToastMessage(tipMessage);
    }

    /**
     * Forwarded to the activity only while it is attached.
     */
    @Override
    public void OrderBackDataController(int code, String tipMessage, Object data) {
        if (activity != null && activity.isAttached()) {
            activity.OrderBackDataController(code, tipMessage, data);
        }
    }

    /**
     * Fills any unset time before reloading: a zero start becomes the server's current second, and
     * a zero end becomes one day later. With currentSecond 1000, end is 87,400.
     */
    @Override
    public void refreshCarInfo() {
        reserveCarModel.startTime = (reserveCarModel.startTime == 0) ?
                reserveCarModel.currentSecond : reserveCarModel.startTime;
        reserveCarModel.endTime = (reserveCarModel.endTime == 0) ?
                (reserveCarModel.currentSecond + rentTimeUnit) : reserveCarModel.endTime;
        presenter.loadCarInfo(reserveCarModel);
    }

    /**
     * Re-enables the plus and minus buttons, which each tap locks until this is called.
     */
    @Override
    public void setPriceClick() {
        reserveCarModel.isCanClickAdd = true;
    }

    /**
     * 日租支付预约金
     */
    @Override
    public void showBookFeeDialog(final OrderStateRespBean orderState) {
        if (orderState == null) {
            return;
        }
        String dialogContentText = reserveCarModel.dailyAppointmentFeeTip;
        new DarkDialog.Builder(mContext)
                .setShowLayer(true)
                .setContent(dialogContentText)
                .setConfirmText(getString(R.string.confrim_pay))
                .setCancelText(getString(R.string.cancel))
                .setShowCancel(true)
                .setTitle(getString(R.string.confirm_pay_book_fee))
                .setLayerView(dialog_layer)
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击取消
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //点击确定支付预约费
                        dialog.dismiss();
                        //跳转到付款页面
                        Intent intent = new Intent(mContext, DailyRentalPayActivity.class);
                        intent.putExtra("appointmentId", orderState.getAppointmentId());
                        intent.putExtra("orderid", orderState.getOrderId());
                        startActivity(intent);
                        finish();
                    }
                })
                .build().show();
    }

    /**
     * 日租的合同协议
     */
    private void setContracts(List<ContractListEntity> contractList) {
        if (activity == null) {
            return;
        }
        if (contractList == null || contractList.size() == 0) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        StringBuilder temp = new StringBuilder();
        if (reserveCarModel.isContinueRent) {
            spannableStringBuilder.append(ResourceUtils.getString(R.string.you_agree_confirm_keep));
        } else {
            spannableStringBuilder.append(ResourceUtils.getString(R.string.you_agree_confirm));
        }

        for (final ContractListEntity contract : contractList) {
            if (contract == null) {
                continue;
            }
            String contractName = contract.getName();
            if (!TextUtils.isEmpty(contractName)) {
                SpannableStringBuilder spanStr = new
                        SpannableStringBuilder(contractName);
                spanStr.setSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Repeated taps are filtered by view id before the activity fetches the
                        // contract URL.
                        if (ThrottleGuard.shouldTrigger(v.getId())) {
                            activity.getContractUrl(contract.getContractId(),
                                    reserveCarModel.carId, reserveCarModel.carTypeId);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Contract names use the link color without an underline.
                        ds.setColor(ResourceUtils.getColor(R.color.n6417FF_70));
                        ds.setUnderlineText(false);
                    }
                }, 0, contractName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                temp.append(spanStr);
                //合同协议设置
                spannableStringBuilder.append(spanStr);
            }
        }

        contractStr = temp.toString();

    }

    /**
     * Requests per-day prices; the presenter answers through setCarRentAmount.
     */
    public void getCalendarInfo() {
        presenter.loadCarRentAmount(orderDeliveryType, "", reserveCarModel.carTypeId,
                reserveCarModel.takeParkingId, reserveCarModel.carCompanyId);
    }

    /**
     * Fetches the contract on the IO thread, then opens its file URL in a web page on the main
     * thread. A null entity opens nothing. Failures go to showError, and the three-argument
     * failure reuses the two-argument one.
     */
    public void getContractUrl(int contractId, String carId, String carTypeId) {
        OrderApi.getContractInfo(contractId, carId, carTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<ContractEntity>() {
                    @Override
                    public void onSuccess(ContractEntity entity) {
                        if (entity != null) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", entity.getContract().getFileUrl());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showError(code, message);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        onFailure(code, message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Only the travel-card result is handled. Any card id other than "-1" becomes the model's
     * card, clears the activity ids and reprices the current days. A null intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == SelectTravelCardNewActivity.RESULT_CODE) {
            String cardId = data.getStringExtra(Constants.CARD_ID_TRAVEL);
            if (!TextUtils.equals(cardId, "-1")) {
                reserveCarModel.dailyCarCardId = cardId;
                reserveCarModel.versionConditionId = null;
                reserveCarModel.dailyActivityId = null;
                dailySumPrice(reserveCarModel.rentDays, 1);
            }
        }
    }

    /**
     * Opens the price calendar for the current rental. Missing start or end texts are first built
     * from the server second and rentDays. With currentSecond 1000 and 2 days, the end is
     * 1,000,000 + 172,800,000 ms. Renewals use the previous expected end as the start. Picking a
     * range reprices the chosen days. A null list or a ParseException shows no calendar.
     */
    @Override
    public void setCarRentAmount(final List<PriceBean> list, String calendarDailyOldPriceList) {
        if (list != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                if (((reserveCarModel.dailyRentStartTime == null) || (reserveCarModel.dailyRentEndTime == null))) {
                    long currentTimeSeconds = reserveCarModel.currentSecond;
                    // The day product is computed in int and widened afterwards.
                    long delaySeconds = (long) (reserveCarModel.rentDays * rentTimeUnit);
                    reserveCarModel.dailyRentStartTime =
                            TimeUtils.formatDateTime(currentTimeSeconds * 1000);
                    reserveCarModel.dailyRentEndTime =
                            TimeUtils.formatDateTime(currentTimeSeconds * 1000 + delaySeconds * 1000);
                }
                Date startTime =
                        TimeUtils.parseDate(reserveCarModel.dailyRentStartTime, "yyyy-MM-dd HH:mm");
                Date endTime =
                        TimeUtils.parseDate(reserveCarModel.dailyRentEndTime, "yyyy-MM-dd HH:mm");

                if (!TextUtils.isEmpty(reserveCarModel.dailyRentStartTime) &&
                        !TextUtils.isEmpty(reserveCarModel.dailyRentEndTime)) {

                    // 为续租日租
                    if (reserveCarModel.isContinueRent &&
                            reserveCarModel.lastExpectEndTime > 0) {
                        // For a renewal, the calendar starts at the previous expected end and
                        // spans rentDays, using long arithmetic.
                        startTime = new Date(reserveCarModel.lastExpectEndTime * 1000);
                        endTime = new Date(startTime.getTime() +
                                reserveCarModel.rentDays * 24L * 60 * 60 * 1000);
                    }

                    if (startTime != null && endTime != null) {
                        // Formatting and parsing with yyyyMMdd cuts both dates to midnight, so the
                        // calendar works in whole days.
                        Date startTime1 = format.parse(format.format(startTime));
                        Date endTime1 = format.parse(format.format(endTime));

                        new PriceCalendarDialog(activity, list, startTime1, endTime1,
                                reserveCarModel.carTypeName, calendarDailyOldPriceList,
                                minEditDays, maxEditDays, false,
                                (start, end, days) -> dailySumPrice(days, 1)).show();
                    }
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Stores the insurance flag on the shared model.
     */
    public void setInsuranceFlag(int flag) {
        reserveCarModel.insuranceFlag = flag;
    }

    /**
     * 展示信息弹框
     */
    public void showTipsDialogView(String title, String content) {
        StringPair stringPair = new StringPair();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        stringPair.setFirst(title);
        stringPair.setSecond(content);
        tipsDialog = new PlaceOrderFreeTipsDailog(activity,
                stringPair);
        tipsDialog.setListener(new PlaceOrderFreeTipsDailog.CloseListener() {
            @Override
            public void onClick() {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the login receiver added in initBroadcast.
        super.onDestroyView();
        if (localBroadcast != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localBroadcast);
        }
    }

    /**
     * Null also gives 0.0. The minus sign is outside the pattern, so "-3" gives 3.0.
     */
    private Double toDoubleValue(String character) {
        if (character == null) {
            return 0.0;
        }
        // The first number in the text is parsed, so currency signs and units are dropped:
        // "¥12.50" gives 12.5 and "1.5元/0.5h" gives 1.5. Input with no digits at all yields 0.0.
        Matcher number = Pattern.compile("[0-9]+(\\.[0-9]+)?").matcher(character);
        if (!number.find()) {
            return 0.0;
        }
        return Double.parseDouble(number.group());
    }


    /**
     * Must-buy service dialog that can be closed only with its buttons. The title is stored in
     * shortRentConfirmTxt before the host check. "No buy" drops the service, sets the flag to "0"
     * and shows the title as a toast only when forceBuy is false. "Buy" sets the flag to "1". Both
     * buttons recompute the amount through activity.valuatAmount rather than refreshing car info.
     */
    public void showMustBuyServiceDialog(boolean forceBuy, String dialogContentText, final String title) {
        reserveCarModel.shortRentConfirmTxt = title;
        if (activity == null) {
            return;
        }
        new DarkDialog.Builder(activity)
                .setTitle(activity.getString(R.string.confirmBuyService))
                .setConfirmText(activity.getResources().getString(R.string.buy))
                .setShowCancel(true)
                .setCancelText(activity.getResources().getString(R.string.nobuy))
                .setCancelable(false)
                .setOutsideCancelable(false)
                .setContent(dialogContentText)
                .setLayerView(dialog_layer)
                .setContentGravity(1)
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        isSelectedBtn = false;
                        setRefreshAdapterAdapter(false);
                        setAbatmentMustBuy(false);
                        activity.dailyFollowAgreement = false;
                        activity.setDailyAbatement("0");
                        dialog.dismiss();
                        if (!forceBuy) {
                            if (!TextUtils.isEmpty(title)) {
                                showToast(title);
                            }
                        }
                        activity.valuatAmount();
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        isSelectedBtn = true;
                        setRefreshAdapterAdapter(true);
                        setAbatmentMustBuy(true);
                        activity.dailyFollowAgreement = true;
                        activity.setDailyAbatement("1");
                        activity.valuatAmount();
                        dialog.dismiss();
                    }
                })
                .build().show()
        ;
    }


    /**
     * 展示租日期的提示框
     */
    private void showRentDaysTipsDialog(String content) {
        if (!isUIExists()) {
            return;
        }
        new DarkDialog.Builder(activity)
                .setShowCancel(false)
                .setTitle(activity.getString(R.string.reminder))
                .setContent(content)
                .setConfirmText(activity.getString(R.string.order_confirm_i_know))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        if (!isUIExists()) {
                            return;
                        }
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    /**
     * True only while the host reference is set and the activity is neither finishing nor
     * destroyed.
     */
    private boolean isUIExists() {
        Activity activity = this.activity;
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Created with an empty arguments bundle; all state comes from the host activity.
     */
    public static RZConfirmOrderFragment newInstance() {
        RZConfirmOrderFragment fragment = new RZConfirmOrderFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }


    /**
     * Handles the calendar, minus, plus, rules and mall buttons.
     */
    @OnClick({R.id.tv_CostCalendar, R.id.iv_reduceDate, R.id.iv_addDate, R.id.tv_lookRoleDetails, R.id.tv_moreOffers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_CostCalendar://日历显示费用
                RentalEventReporter.getInstance().reportConfirmOrderDailyPriceCalendarShow();
                getCalendarInfo();
                break;


            case R.id.iv_reduceDate:
                // Taps are ignored until setPriceClick re-enables them. At or below the minimum, a
                // new order gets the minimum-days tip: with minEditDays 2 the tip is formatted
                // with "2". Otherwise the buttons are locked and one day fewer is requested.
                if (reserveCarModel.isCanClickAdd) {
                    if (reserveCarModel.rentDays <= minEditDays) {
                        imgReduceDate.setAlpha(0.3f);
                        if (!reserveCarModel.isContinueRent) {
                            // 非续租时提示最小租期
                            Activity activity = this.activity;
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                showRentDaysTipsDialog(String.format(sMinDaysTipsFormat, String.valueOf(minEditDays)));
                            }
                        }
                    } else {
                        reserveCarModel.isCanClickAdd = false;
                        choiceRentDate(false);
                        userSelect = false;
                    }
                }
                break;
            case R.id.iv_addDate:
                // The maximum is checked in choiceRentDate, which runs after the buttons are
                // locked.
                if (reserveCarModel.isCanClickAdd) {
                    reserveCarModel.isCanClickAdd = false;
                    choiceRentDate(true);
                    userSelect = false;
                }
                break;
            case R.id.tv_lookRoleDetails:
                // The rules page opens only when the tap passes the throttle and car info exists.
                if (ThrottleGuard.shouldTrigger(R.id.tv_lookRoleDetails) && mCarInfo != null) {
                    RentalEventReporter.getInstance().reportDailyDivisionCardInfoClick("日租");
                    String url = mCarInfo.getDailyRentUrl();
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", url);
                    activity.startActivity(intent);
                }
                break;
            case R.id.tv_moreOffers:
                if (ThrottleGuard.shouldTrigger(R.id.tv_moreOffers)) {
                    if (null != mCarInfo && !StringUtil.isEmpty(mCarInfo.getMallUrl
                            ())) {
                        String url = mCarInfo.getMallUrl();
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * 点击选中
     *
     * @param isAdd 是增加天数
     */
    private void choiceRentDate(boolean isAdd) {
        int rentDays = reserveCarModel.rentDays;
        imgReduceDate.setAlpha(1f);
        imgAddDate.setEnabled(true);
        imgAddDate.setAlpha(1f);
        if (activity == null) {
            return;
        }
        if (isAdd) {
            // Stops at maxEditDays, so a tap at exactly maxEditDays requests no further day. In
            // the normal flow the plus button is already disabled at that point.
            if (rentDays >= maxEditDays) {
                imgAddDate.setAlpha(0.3f);
                imgAddDate.setEnabled(false);
                return;
            }
            dailySumPrice(rentDays + 1, 1);
        } else {
            // At the minimum the minus button is dimmed again and no request is sent.
            if (rentDays <= minEditDays) {
                imgReduceDate.setAlpha(0.3f);
                return;
            }
            dailySumPrice(rentDays - 1, 2);
        }
    }


    /**
     * Sets the top margin to 20dip when true and 0 when false. Layout params that are not margin
     * params are left untouched.
     */
    private void setRecyclerViewMarginTop(RecyclerView mRecycle2, boolean isURENTARRADAYSHOW) {
        ViewGroup.LayoutParams params = mRecycle2.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = (int) ResourceUtils.getDimension

                    (isURENTARRADAYSHOW ? R.dimen.dimen_20_dip : R.dimen.dimen_0_dip);
            mRecycle2.setLayoutParams(params);
        }
    }

    /**
     * Built on first use with the current activity and reused on later calls.
     */
    public RzDepositHelper getDepositHelper() {
        if (rzDepositHelper == null) {
            rzDepositHelper = new RzDepositHelper(getActivity());
        }
        return rzDepositHelper;
    }

}
