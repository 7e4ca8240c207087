/*
 * Runs a daily-rental order confirmation screen on top of an order model it shares with its host
 * activity. onCreateImpl takes that model from the activity, builds the card carousel, rule lists
 * and fee list, and registers for login and logout broadcasts. bindCarInfo stores the day limits
 * and sends the first price request through dailySumPrice, which sets a proposed end time and
 * calls presenter.loadDailyPrice. bindDailySumPrice writes the priced day count and end time back
 * into the model and redraws price, cards, fees and the plus and minus buttons. The
 * service-purchase dialogs write their choice into fields of the activity and ask it to reload or
 * recompute the amount.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jaldelin.dalvivo.module.home.adapter.ConfirmOrderPriceAdapter2;
import com.jaldelin.dalvivo.module.home.adapter.DailyRentRulesAdapter;
import com.jaldelin.dalvivo.module.home.adapter.RentPriceCardAdapter;
import com.jaldelin.dalvivo.module.home.model.AbatementEntity;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.CurrRentDayBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentActivityPriceInfo;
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
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.CenterLayoutManager;
import com.jaldelin.dalvivo.view.PriceCalendarDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.mall.RentTimeState;
import app.mall.StringPair;

import app.home.presenter.DailyRentPresenter;

import app.order.api.OrderApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.certification2.ReportEvents;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.TypefaceHolder;
import app.common.ThrottleGuard;
import common.StringUtils;
import app.common.AppPrefs;
import app.common.RentalEventReporter;

import app.common2.StringUtil;

import time.TimeUtils;

import home.ConfigManager;
import home.ConfirmOrderContract3;

/**
 * 日租确认订单页面（旧版）
 */
public class RZConfirmOrderFragmentOld extends BaseMvpFragment<DailyRentPresenter> implements ConfirmOrderContract3.ConfirmOrderView, ScreenAutoTracker {
    /**
     * Read from the application's string resources once, when the class is initialised. It is
     * formatted with the minimum day count as its only argument before being shown in the tips
     * dialog.
     */
    private static String sMinDaysTipsFormat = DalviVoApp.getMyApplication().getString(R.string.order_confirm_min_days_tips);
    /**
     * The same object as the host activity's reserveCarModel, so each write made here is seen by
     * the activity and by every presenter call that receives the model.
     */
    private IMMConfirmOrderModel reserveCarModel;
    @BindView(R.id.rv_activity_card_new)
    public RecyclerView mRvActivityCardNew;
    @BindView(R.id.tv_RentDate)
    public TypefaceTextView tvRentDate;
    @BindView(R.id.iv_reduceDate)
    public ImageView imgReduceDate;
    @BindView(R.id.iv_addDate)
    public ImageView imgAddDate;
    @BindView(R.id.tv_CostAmount)
    public AppCompatTextView tvCostAmount;
    @BindView(R.id.service_fee)
    public TypefaceTextView service_fee;
    @BindView(R.id.lin_need_pay_online)
    public LinearLayout lin_need_pay_online;
    @BindView(R.id.nest_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.tv_oldPrice)
    public TypefaceTextView tvOldPrice;
    @BindView(R.id.rl_oldPrice)
    public RelativeLayout rl_oldPrice;
    @BindView(R.id.company_car_flag_layout)
    public View company_car_flag_layout;
    @BindView(R.id.tv_need_pay_online)
    public TypefaceTextView tv_need_pay_online;
    @BindView(R.id.tv_discountText)
    public TypefaceTextView tvDiscountText;
    @BindView(R.id.tv_moreOffers)
    public TypefaceTextView tv_moreOffers;
    @BindView(R.id.tv_fullPetrolTitle)
    public TypefaceTextView tv_fullPetrolTitle;
    @BindView(R.id.tv_fullPetrolContent)
    public TypefaceTextView tv_fullPetrolContent;
    @BindView(R.id.tv_fullPetrolContent_e)
    public TypefaceTextView tv_fullPetrolContent_e;
    @BindView(R.id.rc_DailyRentRules)
    public RecyclerView rcDailyRentRules;
    @BindView(R.id.rc_dailyRentOrderDesc)
    public RecyclerView rcDailyRentOrderDesc;
    @BindView(R.id.rc_ServiceInfo)
    public RecyclerView rcServiceInfo;
    @BindView(R.id.tv_rent_day_count)
    public TypefaceTextView tv_rent_day_count;
    /**
     * Index of the highlighted card in mRZActivityNewCardAdapter. It starts at 0, is set by card
     * clicks, and is restored from the price result in bindDailySumPrice.
     */
    private int selectPosition = 0;
    /**
     * Taken from the activity's layout, not this fragment's. It is passed to the presenter and to
     * several dialogs, and showOrderSettlementDialog shows and hides it by hand.
     */
    public View dialog_layer;
    private RentPriceCardAdapter mRZActivityNewCardAdapter;
    /**
     * Both come from the CurrRentDayBean in bindCarInfo and stay 0 until then. They bound the plus
     * and minus buttons and clamp the day count of an activity card.
     */
    public int maxEditDays, minEditDays;
    /**
     * Order times are kept in seconds, so a span of d days adds d times 86400. For example, 3 days
     * add 259200 seconds, and times are multiplied by 1000 before they are turned into date
     * strings.
     */
    private int rentTimeUnit = 86400;//一天
    private CenterLayoutManager manager;
    private ConfirmOrderPriceAdapter2 rzFeeInfoAdapter;
    /**
     * Parent row index from the last onSelectClick. setRefreshAdapterAdapter redraws only this
     * row.
     */
    private int adapterPosition;
    public int orderDeliveryType = 1; //配送类型，1：自助取还
    private PlaceOrderCarInfo mCarInfo;
    public String dailyPrice;//日租总金额
    public String takeParkingAddress;//取车点地址
    public PlaceOrderFreeTipsDailog tipsDialog;
    private DailyRentRulesAdapter dailyRentRulesAdapter;
    private DailyRentRulesAdapter dailyRentRulesRemindAdapter;
    public int carUseKind = 1;
    public int appointmentType = 1;
    /**
     * True only until the first bindCarInfo with a day range, which then prices the minimum days
     * instead of the model's current rentDays.
     */
    private boolean initDailyPrice = true; //标记是不是首次获取费用
    public boolean isShowAgreement = false;
    /**
     * Whether the service is currently kept. It starts true, is flipped by the purchase dialogs,
     * and decides in agree and showMustBuyContent whether to ask before changing the choice.
     */
    private boolean isSelectedBtn = true;//是否选中购买服务
    private LocalBroadcastReceiver localBroadcast;//登录状态广播
    public String contractStr = "";
    private long currentSecond;
    public String handbook;
    public String latitudePoint;//纬度
    public String longitudePoint;//经度
    public String carCardId = "";
    public CustomerListBean customerListBean;

    /**
     * Set after a card click and cleared after a plus or minus tap. Together with selectPosition
     * it decides whether tapping the already highlighted card sends a new price request.
     */
    private boolean userSelect; //用户操作选择了天数

    /**
     * Only the first entry is read, for the force-buy flag and for the purchase dialog texts.
     */
    private List<AbatementEntity> mAbatementList;

    private IMMConfirmOrderActivity activity;

    public String carUseType = "6";
    private ParkingListBeanDao parkingListBeanDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
    private boolean isFirst = true; //是否第一次适配器

    /**
     * The bundle stays empty. All inputs come from the host activity's model, not from arguments.
     */
    public static RZConfirmOrderFragmentOld newInstance() {
        RZConfirmOrderFragmentOld fragment = new RZConfirmOrderFragmentOld();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.imm_confirm_order_rz_layout_old;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // The host must be an IMMConfirmOrderActivity, or the cast throws. The steps after the
        // null check use reserveCarModel and activity without checks, so this must run while the
        // fragment is attached.
        activity = (IMMConfirmOrderActivity) getActivity();
        if (activity != null) {
            reserveCarModel = activity.reserveCarModel;

            mCarInfo = reserveCarModel.rzCarInfo;
        }
        // Always self pick-up here, so delivery to the user is switched off in the shared time
        // state as well.
        orderDeliveryType = 1;// 自助取还
        RentTimeState rentTimeState = reserveCarModel.mModelData;
        if (rentTimeState != null) {
            rentTimeState.setSendCarToUser(false);
        }
        // True only when a return parking id is present and the remote config value equals 1. An
        // empty or null id gives false.
        reserveCarModel.hasSelectParking = !TextUtils.isEmpty(reserveCarModel.returnParkingId) && ConfigManager.getInstance().getQuerenYudingFeeYugu() == 1;

        // A saved city selection, when present, overrides the model's city code.
        if (AppPrefs.getCityCodeSelect() != null) {
            reserveCarModel.cityCode = AppPrefs.getCityCodeSelect();
        }
        // Looked up before initView and initBroadcast run, since dialogs and the presenter are
        // given this view.
        dialog_layer = activity.findViewById(R.id.dialog_layer);
        initView();
        initBroadcast();
    }


    @Override
    public void onBindData() {
    }

    @Override
    public void initPresenter() {
        // The fragment is passed as the view. dailySumPrice also creates a presenter itself if
        // none exists yet.
        presenter = new DailyRentPresenter(this, activity, dialog_layer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent, such as a cancelled picker, leaves the current card choice
        // as it is.
        if (data == null) {
            return;
        }
        // A chosen travel card replaces any activity card, so the version condition and activity
        // ids are cleared. The price is then requested again for the current day count. An id of
        // "-1" changes nothing.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initBroadcast, so the receiver, which holds this
        // fragment, is not kept after the view is gone.
        if (localBroadcast != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localBroadcast);
        }
    }

    /**
     * Registered on the application-wide LocalBroadcastManager. Login, the legacy login action and
     * logout all lead to refreshCarInfo.
     */
    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.LOGIN_ACTION);
        intentFilter.addAction("action.login");//登录
        intentFilter.addAction("action.logout");//登出
        localBroadcast = new LocalBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(localBroadcast, intentFilter);
    }

    private void initRecyclerView() {
        // The adapter starts with no data and is filled by replaceAll in bindDailySumPrice. The
        // horizontal CenterLayoutManager lets the selected card be scrolled into view.
        mRZActivityNewCardAdapter = new RentPriceCardAdapter(activity, null, reserveCarModel);
        mRvActivityCardNew.clearFocus();
        mRvActivityCardNew.setAdapter(mRZActivityNewCardAdapter);
        mRvActivityCardNew.setNestedScrollingEnabled(false);
        manager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mRvActivityCardNew.setLayoutManager(manager);
        mRZActivityNewCardAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The block runs when a different card is tapped, or for any tap while index 0 is
                // selected. For example, with card 2 already selected, tapping card 2 skips it and
                // only reassigns selectPosition.
                if (position != selectPosition || selectPosition == 0) { //玩法卡与普通的活动卡切换
                    mRZActivityNewCardAdapter.get(selectPosition).setSelected(false);
                    mRZActivityNewCardAdapter.notifyItemChanged(selectPosition);
                    manager.smoothScrollToPosition(mRvActivityCardNew, new RecyclerView.State(), position);
                    DailyRentActivityPriceInfo dailyRentActivityPriceInfo = mRZActivityNewCardAdapter.get(position);
                    dailyRentActivityPriceInfo.setSelected(true);
                    mRZActivityNewCardAdapter.notifyItemChanged(position);
                    int rentDays;
                    // A travel card keeps the current day count. An activity card uses its own
                    // rentDay text, which must be numeric for parseInt, clamped to the edit range;
                    // with a minimum of 1 and a maximum of 5, a card of 7 days is priced as 5.
                    if (dailyRentActivityPriceInfo.isTravelCard() && dailyRentActivityPriceInfo.getTravelCardInfo() != null) {//出行卡
                        reserveCarModel.dailyCarCardId = dailyRentActivityPriceInfo.getTravelCardInfo().getCarCardId();
                        reserveCarModel.versionConditionId = null;
                        reserveCarModel.dailyActivityId = null;
                        rentDays = reserveCarModel.rentDays;
                    } else {
                        reserveCarModel.dailyCarCardId = null;
                        reserveCarModel.versionConditionId = dailyRentActivityPriceInfo.getVersionConditionId();
                        reserveCarModel.dailyActivityId = dailyRentActivityPriceInfo.getActivityId();
                        rentDays = Integer.parseInt(dailyRentActivityPriceInfo.getRentDay());
                        if (rentDays < minEditDays) {
                            rentDays = minEditDays;
                        } else if (rentDays > maxEditDays) {
                            rentDays = maxEditDays;
                        }
                    }
                    // Reselecting the same card re-prices only if the user has not picked a card
                    // since the last plus or minus tap.
                    if (position != selectPosition || !userSelect) {//不是上次选中的位置，或者是还没选择的时候刷新价格
                        dailySumPrice(rentDays, 1);
                    }
                    userSelect = true;
                }
                // Updated even when the block above is skipped, so the next comparison uses the
                // tapped index.
                selectPosition = position;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initView() {
        initRecyclerView();
        // The same model object as the field, read again through the activity. bindCarInfo fills
        // the day limits and sends the first price request.
        PlaceOrderCarInfo placeOrderCarInfo = ((IMMConfirmOrderActivity) getActivity()).reserveCarModel.rzCarInfo;
        if (placeOrderCarInfo != null) {
            bindCarInfo(placeOrderCarInfo);
        }
        // The plus and minus buttons stay inactive until setPriceClick sets the flag, and reduce
        // starts dimmed.
        reserveCarModel.isCanClickAdd = false;
        imgReduceDate.setAlpha(0.3f);
        rcDailyRentRules.setLayoutManager(new LinearLayoutManager(activity));
        rcDailyRentRules.setNestedScrollingEnabled(false);
        dailyRentRulesAdapter = new DailyRentRulesAdapter(activity, null);
        rcDailyRentRules.setAdapter(dailyRentRulesAdapter);
        rcDailyRentOrderDesc.setLayoutManager(new LinearLayoutManager(activity));
        rcDailyRentOrderDesc.setNestedScrollingEnabled(false);
        dailyRentRulesRemindAdapter = new DailyRentRulesAdapter(activity, null);
        rcDailyRentOrderDesc.setAdapter(dailyRentRulesRemindAdapter);
        rcServiceInfo.setLayoutManager(new LinearLayoutManager(activity));
        rcServiceInfo.setNestedScrollingEnabled(false);

        // rzCarInfo must be present here because its price config type is read without a null
        // check. The type picks how the adapter and its listener track selections.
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
            public void onExtraPriceChanged(boolean isSelect, String insuranceAddDayType, String insuranceId, String nodeTier) {
                // Config type 0 tracks one add-day type string, while any other type keeps a list
                // of chosen insurance ids. Either way the activity reloads car info with carCardId
                // afterwards.
                if (reserveCarModel.rzCarInfo.getPriceConfigType() == 0) {
                    if (isSelect) {
                        isSelectedBtn = true;
                        activity.dailyFollowAgreement = true;
                        setRefreshAdapterAdapter(true);
                        setAbatmentMustBuy(true);
                        activity.setDailyAbatement("1");
                        activity.setDailyInsuranceFlag(0);
                        reserveCarModel.insuranceAddDayType = insuranceAddDayType;
                    } else {
                        reserveCarModel.insuranceAddDayType = "";
                    }
                } else {
                    if (isSelect) {
                        isSelectedBtn = true;
                        activity.dailyFollowAgreement = true;
                        setAbatmentMustBuy(true);
                        reserveCarModel.seniorInsuranceIdListRZ.add(insuranceId);
                    } else {
                        reserveCarModel.seniorInsuranceIdListRZ.remove(insuranceId);
                    }
                }
                activity.refreshCarInfo(carCardId);
            }

            @Override
            public void onSelectClick(boolean isSelect, int parentItemPosition, String feeType) {
                // Records which row was tapped so setRefreshAdapterAdapter can redraw it. Only
                // config type 0 goes on to the purchase flow in agree.
                adapterPosition = parentItemPosition;
                if (reserveCarModel.rzCarInfo.getPriceConfigType() == 0) {
                    agree();
                }
            }
        });
        // Rows are selectable only when the city compensation switch is exactly "0". A null, empty
        // or any other value turns selection off.
        if (!TextUtils.isEmpty(reserveCarModel.compensateSwitch) && "0".equals(reserveCarModel.compensateSwitch)) { // 城市赔付开关
            rzFeeInfoAdapter.setSelectable(true);
        } else {
            rzFeeInfoAdapter.setSelectable(false);
        }
    }

    private boolean isUIExists() {
        // Guards dialog code against an activity that is finishing or already destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public class LocalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook is told about the broadcast before it is handled. Both login and
            // logout reload car info, since the price can depend on the user.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (Constants.LOGIN_ACTION.equals(action) || "action.login".equals(action)) {
                refreshCarInfo();
            } else if ("action.logout".equals(action)) {
                refreshCarInfo();
            }
        }
    }

    private void setRefreshAdapterAdapter(boolean isSelected) {
        // Clearing the add-day type when the service is dropped keeps bindDailySumPrice from
        // selecting that add-day row again.
        if (!isSelected) {
            reserveCarModel.insuranceAddDayType = "";
        }
        if (rzFeeInfoAdapter != null) {
            rzFeeInfoAdapter.setSelected(isSelected);
            rzFeeInfoAdapter.notifyItemChanged(adapterPosition);
        }
    }

    /**
     * 加减租期天数
     */
    private void choiceRentDate(boolean next) {
        // Guards use the current rentDays. Increasing stops once days reach maxEditDays, so no
        // request for max + 1 is sent. bindDailySumPrice disables the button once the total
        // reaches the maximum.
        int rentDays = reserveCarModel.rentDays;
        // Both buttons are made active first, and only the side that reaches its bound is dimmed
        // again below. The model's rentDays is not changed here; it changes when the price result
        // is bound.
        imgReduceDate.setAlpha(1.0f);
        imgAddDate.setEnabled(true);
        imgAddDate.setAlpha(1.0f);
        if (activity == null) {
            return;
        }
        // Adding sends changeType 1 and removing sends changeType 2. For example, with 3 days and
        // a maximum of 3, the add button is disabled and no request is sent.
        if (next) {
            if (rentDays >= maxEditDays) {
                imgAddDate.setAlpha(0.3f);
                imgAddDate.setEnabled(false);
                return;
            }
            rentDays++;
            dailySumPrice(rentDays, 1);
        } else {
            if (rentDays <= minEditDays) {
                imgReduceDate.setAlpha(0.3f);
                return;
            }
            rentDays--;
            dailySumPrice(rentDays, 2);
        }
    }

    @OnClick({R.id.iv_addDate, R.id.iv_reduceDate, R.id.tv_CostCalendar, R.id.tv_lookRoleDetails, R.id.tv_moreOffers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addDate: //增加
                // The plus and minus buttons share one flag that is cleared before the request and
                // set again only by setPriceClick. A second tap before the response therefore
                // cannot build on a stale day count.
                if (reserveCarModel.isCanClickAdd) {
                    reserveCarModel.isCanClickAdd = false;//避免连续点击
                    choiceRentDate(true);//点击加
                    // Clearing userSelect lets a later tap on the highlighted card price that card
                    // again.
                    userSelect = false;
                }
                break;
            case R.id.iv_reduceDate: //减少
                if (reserveCarModel.isCanClickAdd) {
                    // At the minimum, a new order shows the minimum-days tip, for example with 2
                    // filled in, while a continued rental gets no tip. The flag stays set, so the
                    // buttons remain usable.
                    if (reserveCarModel.rentDays <= minEditDays) {
                        imgReduceDate.setAlpha(0.3f);
                        if (!reserveCarModel.isContinueRent) {
                            if (isUIExists()) {
                                showRentDaysTipsDialog(String.format(sMinDaysTipsFormat, String.valueOf(minEditDays)));
                            }
                        }
                        return;
                    }
                    reserveCarModel.isCanClickAdd = false;
                    choiceRentDate(false);
                    userSelect = false;
                }
                break;
            case R.id.tv_CostCalendar: // 价格日历
                RentalEventReporter.getInstance().reportConfirmOrderDailyPriceCalendarShow();
                getCalendarInfo();
                break;
            case R.id.tv_lookRoleDetails://查看日租车详情
                // ThrottleGuard is keyed by the view id, so quick repeated taps open the web page
                // only once.
                if (!ThrottleGuard.shouldTrigger(R.id.tv_lookRoleDetails)) {
                    return;
                }
                if (mCarInfo != null) {
                    RentalEventReporter.getInstance().reportDailyDivisionCardInfoClick("日租");
                    String rulerUrl = mCarInfo.getDailyRentUrl();
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", rulerUrl);
                    activity.startActivity(intent);
                }
                break;
            case R.id.tv_moreOffers:
                if (!ThrottleGuard.shouldTrigger(R.id.tv_moreOffers)) {
                    return;
                }
                // The offers page opens only when the car info carries a non-empty mall URL.
                if (mCarInfo != null && !StringUtil.isEmpty(mCarInfo.getMallUrl())) {
                    Intent intent1 = new Intent(activity, WebActivity.class);
                    intent1.putExtra("url", mCarInfo.getMallUrl());
                    activity.startActivity(intent1);
                }
                break;
            default:

                break;
        }
    }

    /**
     * 提示价格变化
     */
    @Override
    public void priceChangeRefresh(String msg) {
        // A single-button dialog. Confirming reloads car info, which leads back into bindCarInfo
        // and a fresh price request.
        new DarkDialog.Builder(mContext)
                .setMessage(mContext.getResources().getString(R.string.know_2))
                .setCancelVisible(false)
                .setTitleVisible(true)
                .setCloseVisible(false)
                .setContent(msg)
                .setTopView(dialog_layer)
                .setTitle(mContext.getString(R.string.Warm_prompt))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        refreshCarInfo();//刷新车详情
                        darkDialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 刷新车详情
     */
    @Override
    public void refreshCarInfo() {
        // Unset times (0) default to the server's current second and one day later. For example, a
        // currentSecond of 1000 gives a start of 1000 and an end of 87400.
        reserveCarModel.startTime = reserveCarModel.startTime == 0 ? reserveCarModel.currentSecond : reserveCarModel.startTime;
        reserveCarModel.endTime = reserveCarModel.endTime == 0 ? reserveCarModel.currentSecond + rentTimeUnit : reserveCarModel.endTime;
        presenter.loadCarInfo(reserveCarModel);
    }

    /**
     * 展示租期天数提示对话框
     */
    private void showRentDaysTipsDialog(final String msg) {
        // The activity is captured once and checked before building the dialog. The confirm button
        // also checks that the UI still exists before dismissing.
        final Activity ma = activity;
        if (ma == null || ma.isFinishing() || ma.isDestroyed()) {
            return;
        }
        new DarkDialog.Builder(ma)
                .setCancelVisible(false)
                .setTitle(ma.getString(R.string.reminder))
                .setContent(msg)
                .setMessage(activity.getString(R.string.order_confirm_i_know))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        if (!isUIExists()) {
                            return;
                        }
                        darkDialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 绑定车辆信息
     *
     * @param carInfo
     */
    @Override
    public void bindCarInfo(PlaceOrderCarInfo carInfo) {
        // A null result changes nothing on screen or in the model.
        if (carInfo == null) {
            return;
        }
        reserveCarModel.setConfirmRZData(carInfo);
        mCarInfo = carInfo;
        handbook = carInfo.handbook;
        currentSecond = carInfo.currentSecond;
        // Copied into the model so that dailySumPrice, refreshCarInfo and the calendar can default
        // the start time to the server time.
        reserveCarModel.currentSecond = currentSecond;
        reserveCarModel.compensateSwitch = carInfo.compensateSwitch;
        if (reserveCarModel.isContinueRent) {
            tv_rent_day_count.setText("续租天数");
        }
        MapDailyEntity mapDailyEntity = carInfo.mapDaily;
        if (mapDailyEntity != null) {
            CurrRentDayBean currentReanDay = mapDailyEntity.getCurrRentDay();
            if (currentReanDay != null) {
                // The limits are refreshed on every call, so a later car info can narrow or widen
                // the day range.
                maxEditDays = currentReanDay.getEditDays();
                minEditDays = currentReanDay.getEditMinDays();
                // The first call requests at least one day; a minimum of 0 requests 1 and a
                // minimum of 3 requests 3. Later calls re-price the model's current rentDays, and
                // either way rentDays is overwritten when the price result is bound.
                if (initDailyPrice) {
                    initDailyPrice = false;
                    int editMinDays = minEditDays <= 1 ? 1 : minEditDays;
                    reserveCarModel.rentDays = mapDailyEntity.getTotalMinute();
                    dailySumPrice(editMinDays, 1);//默认至少1天的价格
                } else {
                    dailySumPrice(reserveCarModel.rentDays, 1);
                }
            }
            mAbatementList = mapDailyEntity.getAbatementList();
            if (mAbatementList != null && mAbatementList.size() > 0) {
                // Taken from the first entry only. An empty or null list leaves the previous flag
                // value in place.
                reserveCarModel.shortRentFoceBuyAbatment = mAbatementList.get(0).getForceBuy() == 1;//设置保险是否强制购买
            }
            setContracts(mapDailyEntity.getContractList());
        }

        // Marked once for a logged-in user who has not accepted the protocol specification and
        // whose model has openAbatment false. It is never set back to false here.
        if (!AppPrefs.isProtocolSpecification() && !isShowAgreement && !TextUtils.isEmpty(AppPrefs.getUserToken())) {
            if (reserveCarModel.openAbatment == false) {
                isShowAgreement = true;
            }
        }

        List<String> listRules = carInfo.listRules;
        if (listRules != null && listRules.size() > 0) {
            // An empty or missing list keeps the rules already on screen.
            dailyRentRulesRemindAdapter.replace(listRules);
        }

        // Shown only when the mall switch is 1 and a URL is present.
        if (carInfo.getMallSwitch() == 1 && !TextUtils.isEmpty(carInfo.getMallUrl())) {//mallSwitch 1开启
            tv_moreOffers.setVisibility(View.VISIBLE);
        } else {
            tv_moreOffers.setVisibility(View.GONE);
        }
    }


    @Override
    public void setPriceClick() {
        // Sets the flag again so the plus and minus buttons work after a price request.
        reserveCarModel.isCanClickAdd = true;
    }

    /**
     * 设置冬险选中状态
     */
    @Override
    public void setWinterData(WinterModel winterData) {
        reserveCarModel.mWinterModel = winterData;
    }

    @Override
    public void bindDailySumPrice(DailyRentPriceInfo dailyRentPriceInfo) {
        // A null result leaves the screen and the button states unchanged.
        if (dailyRentPriceInfo != null) {
            // Any tip that comes with a response is shown in a dialog, on each response that
            // carries one.
            String minDaysTips = dailyRentPriceInfo.getMinDaysTip();
            if (!TextUtils.isEmpty(minDaysTips)) {
                showRentDaysTipsDialog(minDaysTips);
            }

            String enterprisePayMarkDesc = dailyRentPriceInfo.getEnterprisePayMarkDesc();
            if (!StringUtils.isEmptyString(enterprisePayMarkDesc)) {
                // The company flag shows only for a non-empty description, but the text is set
                // either way.
                viewHolder.setVisible(R.id.company_car_flag_layout, true);
            } else {
                viewHolder.setVisible(R.id.company_car_flag_layout, false);
            }
            viewHolder.setText(R.id.company_car_flag_txt, enterprisePayMarkDesc);
            // Stored in the model before the activity check, so the model holds the latest price
            // even if the method returns early.
            reserveCarModel.dailyRentPriceInfo = dailyRentPriceInfo;
            reserveCarModel.dailyPrice = dailyRentPriceInfo.getDailySumPrice();
            if (activity == null) {
                return;
            }
            // The activity is told to refresh its order data, before the views here are updated.
            activity.setPlaceOrderDataDailySen(3);//刷新订车页面的数据


            dailyPrice = dailyRentPriceInfo.getDailySumPrice();

            //结束时间
            int totalMinute = dailyRentPriceInfo.getTotalMinute();//租期天数
            // The server's day count replaces the requested one, and the end time is derived from
            // it. For example, 2 days from a start of S give an end of S plus 172800 seconds,
            // which is formatted after converting to milliseconds.
            reserveCarModel.rentDays = totalMinute;
            String s = String.valueOf(totalMinute);
            tvRentDate.setText(s);

            reserveCarModel.endTime = reserveCarModel.startTime + totalMinute * rentTimeUnit;
            reserveCarModel.dailyRentEndTime = TimeUtils.millisToDateString(reserveCarModel.endTime * 1000);

            //设置打折卡随着时间变化
            List<DailyRentActivityPriceInfo> card6PointsList = dailyRentPriceInfo.getActivityList6Point();
            // A missing list becomes empty so the travel card insertion and the adapter still
            // work.
            if (card6PointsList == null) {
                card6PointsList = new ArrayList<DailyRentActivityPriceInfo>();
            }

            //出行卡添加到最前面
            if (dailyRentPriceInfo.getTravelCardInfo() != null) {
                // The travel card is built locally from the response and the model's car, parking,
                // company and time fields. Inserting it at index 0 shifts every activity card one
                // place right.
                DailyRentActivityPriceInfo travelCardInfo = new DailyRentActivityPriceInfo();
                travelCardInfo.setTravelCard(true);
                travelCardInfo.setTravelCardInfo(dailyRentPriceInfo.getTravelCardInfo());
                travelCardInfo.setCarId(reserveCarModel.carId);
                travelCardInfo.setCarTypeId(reserveCarModel.carTypeId);
                travelCardInfo.setTakeParkingId(reserveCarModel.takeParkingId);
                travelCardInfo.setStartTime(String.valueOf(reserveCarModel.startTime));
                travelCardInfo.setEndTime(String.valueOf(reserveCarModel.endTime));
                travelCardInfo.setCompanyId(reserveCarModel.carCompanyId);
                travelCardInfo.setSelected(false);
                card6PointsList.add(0, travelCardInfo);
            }

            //如果有选中的卡，把选中卡的位置保留
            for (int i = 0; i < card6PointsList.size(); i++) {
                DailyRentActivityPriceInfo dailyRentActivityPriceInfo = card6PointsList.get(i);
                if (dailyRentActivityPriceInfo.isTravelCard() && !TextUtils.isEmpty(dailyRentPriceInfo.getCarCardId()) && dailyRentPriceInfo.getTravelCardInfo() != null && TextUtils.equals(dailyRentPriceInfo.getCarCardId(), dailyRentPriceInfo.getTravelCardInfo().getCarCardId())) {
                    dailyRentActivityPriceInfo.setSelected(true);
                    selectPosition = i;
                } else if (!TextUtils.isEmpty(reserveCarModel.dailyRentPriceInfo.getVersionConditionId()) && !TextUtils.isEmpty(dailyRentActivityPriceInfo.getVersionConditionId()) && TextUtils.equals(dailyRentActivityPriceInfo.getVersionConditionId(), reserveCarModel.dailyRentPriceInfo.getVersionConditionId())) {
                    dailyRentActivityPriceInfo.setSelected(true);
                    selectPosition = i;
                } else {
                    dailyRentActivityPriceInfo.setSelected(false);
                }
            }
            // The carousel is hidden when there are no cards.
            mRvActivityCardNew.setVisibility(card6PointsList.size() > 0 ? View.VISIBLE : View.GONE);
            mRZActivityNewCardAdapter.replaceAll(card6PointsList);
            manager.smoothScrollToPosition(mRvActivityCardNew, new RecyclerView.State(), selectPosition);

            //需支付金额(实付金额)
            if (TextUtils.isEmpty(dailyRentPriceInfo.getTotalAmount())) {
                lin_need_pay_online.setVisibility(View.GONE);
            } else {
                lin_need_pay_online.setVisibility(View.VISIBLE);
                String priceNum = String.format(ResourceUtils.getString(R.string.str_RMB1), dailyRentPriceInfo.getTotalAmount());
                tv_need_pay_online.setText(priceNum);
            }
            //原小计
            String oldPrice = dailyRentPriceInfo.getDailyOldSumPrice();
            //小计
            if (!TextUtils.isEmpty(dailyPrice)) {
                // The subtotal is drawn with a currency sign, a trailing space, the font from
                // TypefaceHolder, a grey colour and size 14. An empty price leaves the previous
                // text on screen.
                tvCostAmount.setText(ViewUtil.changeNumberBuilder("¥" + dailyPrice + " ",
                        TypefaceHolder.fzLtHjw, R.color.c333333, 14));
            }
            if (!TextUtils.isEmpty(oldPrice)) {
                tvOldPrice.setText(oldPrice);
                rl_oldPrice.setVisibility(View.VISIBLE);
            } else {
                rl_oldPrice.setVisibility(View.GONE);
            }

            String discountText = dailyRentPriceInfo.getPreferentialTag();
            if (!TextUtils.isEmpty(discountText)) {
                tvDiscountText.setText(discountText);
                tvDiscountText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space in the layout.
                TypefaceTextView view = tvDiscountText;
                view.setVisibility(View.INVISIBLE);
            }
            // These three texts are only ever made visible here. Once shown, a later response
            // without them leaves them visible with the old text.
            if (!TextUtils.isEmpty(dailyRentPriceInfo.getFullPetrolTitle())) {
                tv_fullPetrolTitle.setText(dailyRentPriceInfo.getFullPetrolTitle());
                tv_fullPetrolTitle.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(dailyRentPriceInfo.getFullPetrolContent())) {
                tv_fullPetrolContent.setText(dailyRentPriceInfo.getFullPetrolContent());
                tv_fullPetrolContent.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(dailyRentPriceInfo.getChargeServiceFeeTitle())) {
                tv_fullPetrolContent_e.setText(dailyRentPriceInfo.getChargeServiceFeeTitle());
                tv_fullPetrolContent_e.setVisibility(View.VISIBLE);
            }

            List<String> listRule = dailyRentPriceInfo.getListRule();
            if (listRule != null && listRule.size() > 0) {
                dailyRentRulesAdapter.replace(listRule);
            }

            List<DailyRentInsuranceFreeList> feeListDaily = dailyRentPriceInfo.getDailyFeeList();
            // No fee rows hides both the list and its heading. Otherwise the list is also stored
            // on the activity, and selections are synced to the model before display.
            if (feeListDaily == null || feeListDaily.size() == 0) { // 服务费
                rcServiceInfo.setVisibility(View.GONE);
                service_fee.setVisibility(View.GONE);
            } else {
                activity.feeListDailyForS = feeListDaily;
                for (int i = 0; i < feeListDaily.size(); i++) {
                    DailyRentInsuranceFreeList infoList = feeListDaily.get(i);
                    if (infoList == null) {
                        continue;
                    }
                    if (reserveCarModel.rzCarInfo.getPriceConfigType() == 0) {

                        // In config type 0, each tier-1 row selects the first child whose fee type
                        // equals the chosen add-day type. Other children are not cleared here.
                        if (infoList.getTier() == 1) {
                            if (isFirst) {
                                isFirst = false;
                            }
                            if (infoList.getNodeList() != null && infoList.getNodeList().size() > 0
                                    && !TextUtils.isEmpty(reserveCarModel.insuranceAddDayType)) { // 选中与已选附加天数类型相同的条目
                                for (DailyRentInsuranceFreeList nodeList : infoList.getNodeList()) {
                                    if (nodeList != null) {
                                        if( TextUtils.equals(reserveCarModel.insuranceAddDayType, nodeList.getFeeType()) ) {
                                            nodeList.setSelected(true);
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                    } else {
                        // In other config types, each child of a tier-1 row is selected exactly
                        // when its node id is in the model's selected insurance list. With an
                        // empty list nothing is synced.
                        if (infoList.getTier() == 1) {
                            if (infoList.getNodeList() != null && infoList.getNodeList().size() > 0
                                    && !StringUtils.isEmptySet(reserveCarModel.seniorInsuranceIdListRZ)) { // 按已选的保险id同步选中状态
                                for (DailyRentInsuranceFreeList nodeList : infoList.getNodeList()) {
                                    if (nodeList != null) {
                                        if (reserveCarModel.seniorInsuranceIdListRZ.contains(nodeList.getNodeId())) {
                                            nodeList.setSelected(true);
                                        } else {
                                            nodeList.setSelected(false);
                                        }
                                    } else {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                rcServiceInfo.setVisibility(View.VISIBLE);
                service_fee.setVisibility(View.VISIBLE);
                // The adapter gets true for setVisible only when the compensation switch is "0",
                // matching the selectable rule in initView.
                if (!TextUtils.isEmpty(reserveCarModel.compensateSwitch) && "0".equals(reserveCarModel.compensateSwitch)) { // 城市赔付开关
                    rzFeeInfoAdapter.setVisible(true);
                } else {
                    rzFeeInfoAdapter.setVisible(false);
                }
                rzFeeInfoAdapter.replaceAll(feeListDaily);
            }
            // Button states follow the server's day count. With limits 1 and 30, a count of 1 dims
            // reduce, and 30 dims and disables add; reduce is only dimmed because its click
            // handler checks the bound itself.
            if (totalMinute <= minEditDays) {
                imgReduceDate.setAlpha(0.3f);
            } else {
                imgReduceDate.setAlpha(1.0f);
            }
            if (totalMinute >= maxEditDays) {
                imgAddDate.setAlpha(0.3f);
                imgAddDate.setEnabled(false);
            } else {
                imgAddDate.setAlpha(1.0f);
                imgAddDate.setEnabled(true);
            }
        }
    }

    public void dailySumPrice(int rentDays, int changeType) {
        // A day count of 0 sends no request.
        if (rentDays == 0) {
            return;
        }
        // Only the temp fields are written here; rentDays and endTime change when the price result
        // is bound.
        reserveCarModel.tempRentDays = rentDays;
        // A continued rental always restarts from the previous order's expected end. A new order
        // keeps its start and defaults it to the server second when unset. For example, a start of
        // S with 3 days gives a temp end of S plus 259200.
        if (reserveCarModel.isContinueRent) {
            // 从上一个订单的预计结束时间开始
            reserveCarModel.startTime = reserveCarModel.lastExpectEndTime;
            reserveCarModel.tempEndTime = reserveCarModel.startTime + rentDays * rentTimeUnit;
        } else {
            if (reserveCarModel.startTime == 0) {
                reserveCarModel.startTime = reserveCarModel.currentSecond;
            }
            reserveCarModel.tempEndTime = reserveCarModel.startTime + rentDays * rentTimeUnit;
        }
        //请求计价
        if (presenter == null) {
            // A presenter is created here if none exists, so a price request works even if this
            // runs before initPresenter.
            presenter = new DailyRentPresenter(this, activity, dialog_layer);
        }
        presenter.loadDailyPrice(reserveCarModel, changeType);//changeType: 1 下一天，2 上一天
    }


    public void setInsuranceFlag(int insuranceFlag) {
        // Stored on the model for the next request. Nothing is redrawn here.
        reserveCarModel.insuranceFlag = insuranceFlag;
    }


    // 服务购买逻辑
    private void agree() {
        // A logged-out user is sent to login, but only while the activity is attached, and no
        // purchase state changes.
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            //判断是否登录
            if (activity.isAttached()) {
                activity.toLogin();
            }
            return;
        }
        if (mAbatementList == null || mAbatementList.size() <= 0) {
            return;
        }
        // Only the first abatement entry drives the purchase rules.
        AbatementEntity abatementEntity = mAbatementList.get(0);
        if (abatementEntity == null) {
            return;
        }
        int forceBuy = abatementEntity.getForceBuy();
        // When buying is optional, a user who has the service gets a confirmation dialog before
        // dropping it. A user without it gets it selected again at once, and car info is reloaded.
        if (forceBuy != 1) {
            if (isSelectedBtn) {
                String confirmText = abatementEntity.getNotBuyNotice();//不购买提示
                String content = activity.getResources().getString(R.string.confirmBuyService);
                showOrderSettlementDialog(content, confirmText, abatementEntity.getAbatTitileDesc());
            } else {
                if (!isSelectedBtn) {//点击购买
                    isSelectedBtn = true;
                    setRefreshAdapterAdapter(true);
                    setAbatmentMustBuy(true);
                    activity.setDailyAbatement("1");
                    activity.setDailyInsuranceFlag(0);
                    activity.refreshCarInfo(carCardId);

                }
            }
        } else {
            // When buying is forced, the activity is marked as buying before any message. A
            // driver-age value picks the age message, a giveWay of 1 only shows a toast, and
            // otherwise the compulsory message is used.
            activity.setDailyAbatement("1");
            activity.setDailyInsuranceFlag(0);
            if (!TextUtils.isEmpty(abatementEntity.getDriverAge())) { // 必购
                String driverAge = abatementEntity.getDriverAge();
                activity.setDailyAbatement("1");
                String noBuy = activity.getString(R.string.reserve_car_no_six_months_dont_buy2, driverAge, abatementEntity.getAbatTitileDesc() + "");
                String title = activity.getString(R.string.please_buy_service, abatementEntity.getAbatTitileDesc() + "");
                showMustBuyContent(activity, true, title, noBuy);
            } else {
                if (abatementEntity.getGiveWay() == 1) {
                    showToast(activity.getString(R.string.reserve_car_dont_free_service, abatementEntity.getAbatTitileDesc() + ""));
                    activity.setDailyAbatement("1");
                } else {
                    String noBuy = activity.getString(R.string.compulsory_purchase1, abatementEntity.getAbatTitileDesc() + "");
                    String title = activity.getString(R.string.please_buy_service, abatementEntity.getAbatTitileDesc() + "");
                    showMustBuyContent(activity, true, title, noBuy);
                }
            }
        }
    }

    /**
     * With the service already kept, the must-buy dialog is shown. Otherwise the service is
     * selected at once and the activity reloads car info.
     */
    private void showMustBuyContent(IMMConfirmOrderActivity activity, boolean isMustBuy, String title, String noBuy) {
        if (isSelectedBtn) {
            showMustBuyServiceDialog(isMustBuy, noBuy, "" + title);
        } else {
            setAbatmentMustBuy(isMustBuy);//设置购买
            isSelectedBtn = true;
            activity.dailyFollowAgreement = true;
            setRefreshAdapterAdapter(true);
            activity.refreshCarInfo(carCardId);
        }
    }

    public void setAbatmentMustBuy(boolean shortRentFoceBuyAbatment) {
        // Writes to the activity, so this needs an attached host.
        activity.shortRentAbatment = shortRentFoceBuyAbatment;
    }

    /**
     * 必购
     */
    public void showMustBuyServiceDialog(boolean isMustBuy, String confirmText, String buyText) {
        // The title text is saved to the model before the activity check, so it is stored even
        // when no dialog is shown.
        reserveCarModel.shortRentConfirmTxt = buyText;
        IMMConfirmOrderActivity ma = activity;
        if (ma == null) {
            return;
        }
        new DarkDialog.Builder(ma)
                .setTitle(ma.getString(R.string.confirmBuyService))
                .setMessage(ma.getResources().getString(R.string.buy))
                .setCancelVisible(true)
                .setCancelText(ma.getResources().getString(R.string.nobuy))
                .setCloseVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setContent(confirmText)
                .setTopView(dialog_layer)
                .setCardMargin(1)
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        // Declining clears every purchase flag and recomputes the final amount
                        // through valuatAmount rather than reloading car info. The toast appears
                        // only when the purchase is not forced.
                        isSelectedBtn = false;
                        setRefreshAdapterAdapter(false);
                        setAbatmentMustBuy(false);
                        activity.dailyFollowAgreement = false;
                        activity.setDailyAbatement("0");
                        darkDialog.dismiss();
                        if (!isMustBuy) {
                            if (!TextUtils.isEmpty(buyText)) {
                                showToast(buyText);
                            }
                        }
                        activity.valuatAmount();//刷新最终金额
                    }
                }).setConfirmListener(new DarkDialog.ButtonClickListener() {

            @Override
            public void onClick(DarkDialog darkDialog) {
                // Accepting sets the same flags back on and recomputes the final amount.
                isSelectedBtn = true;
                setRefreshAdapterAdapter(true);
                setAbatmentMustBuy(true);
                activity.dailyFollowAgreement = true;
                activity.setDailyAbatement("1");
                activity.valuatAmount();//刷新最终金额
                darkDialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void showToast(String errMsg) {
        // All toasts from this view go through DialogUtil.
        DialogUtil.ToastMessage(errMsg);
    }

    /**
     * 提示购买服务
     */
    private void showOrderSettlementDialog(String confirmText, String cancelText, String title) {
        if (activity == null) {
            return;
        }
        // The layer is shown by hand here and hidden again by the dismiss listener, so it is
        // cleared whichever button closes the dialog.
        dialog_layer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(activity)
                .setTitle(confirmText)
                .setMessage(activity.getResources().getString(R.string.buy))
                .setCancelVisible(true)
                .setCancelText(activity.getResources().getString(R.string.nobuy))
                .setCloseVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setContent(cancelText)
                .setCardMargin(1)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialog_layer.setVisibility(View.GONE);
                    }
                }).setCancelListener(new DarkDialog.ButtonClickListener() {
            @Override
            public void onClick(DarkDialog darkDialog) { //不购买
                // Declining also resets the insurance flag and reports the choice with 0. The city
                // code falls back to the literal "010" when the location has none.
                activity.setDailyAbatement("0");
                activity.setDailyInsuranceFlag(0);
                isSelectedBtn = false;
                setRefreshAdapterAdapter(false);
                setAbatmentMustBuy(false);
                if (!TextUtils.isEmpty(title)) {
                    DialogUtil.ToastMessage(activity.getString(R.string.you_had_not_buy_service, title));
                }
                activity.refreshCarInfo(carCardId);
                String cityCode = LocationManager.getInstance().getCityCode();
                ReportEvents.reportBookingNotToBuy(TextUtils.isEmpty(cityCode) ? "010" : cityCode, 0);
                darkDialog.dismiss();
            }
        }).setConfirmListener(new DarkDialog.ButtonClickListener() { // 购买
            @Override
            public void onClick(DarkDialog darkDialog) {
                // Buying reloads car info and reports the choice with 1, using the same city code
                // fallback.
                activity.setDailyAbatement("1");
                isSelectedBtn = true;
                setRefreshAdapterAdapter(true);
                setAbatmentMustBuy(true);
                activity.refreshCarInfo(carCardId);
                String cityCode = LocationManager.getInstance().getCityCode();
                ReportEvents.reportBookingNotToBuy(TextUtils.isEmpty(cityCode) ? "010" : cityCode, 1);
                darkDialog.dismiss();
            }
        }).create().show();
    }

    //查询日历上的信息
    public void getCalendarInfo() {
        // The delivery type, an empty string and the model's car type, parking and company ids are
        // sent. The result comes back through setCarRentAmount.
        presenter.loadCarRentAmount(orderDeliveryType, "", reserveCarModel.carTypeId, reserveCarModel.takeParkingId, reserveCarModel.carCompanyId);
    }


    @Override
    public void setCarRentAmount(final List<PriceBean> priceBeanData, String limitMsg) {
        // A null price list shows no calendar.
        if (priceBeanData != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date startDate;
                Date endDate;

                //开始时间
                if (reserveCarModel.dailyRentStartTime == null || reserveCarModel.dailyRentEndTime == null) {
                    long startTime = reserveCarModel.currentSecond;
                    long endTime = startTime + reserveCarModel.rentDays * rentTimeUnit;
                    reserveCarModel.dailyRentStartTime = TimeUtils.millisToDateString(startTime * 1000);
                    reserveCarModel.dailyRentEndTime = TimeUtils.millisToDateString(endTime * 1000);
                }
                startDate = TimeUtils.parseDate(reserveCarModel.dailyRentStartTime, "yyyy-MM-dd HH:mm");
                endDate = TimeUtils.parseDate(reserveCarModel.dailyRentEndTime, "yyyy-MM-dd HH:mm");

                String strStartTime = reserveCarModel.dailyRentStartTime;
                String strEndTime = reserveCarModel.dailyRentEndTime;

                if (TextUtils.isEmpty(strStartTime) || TextUtils.isEmpty(strEndTime)) {
                    return;
                }


                // For a continued rental with a known previous end, the dates come from that end
                // instead. The end is computed in milliseconds with long arithmetic, rentDays
                // times 86,400,000.
                if (reserveCarModel.isContinueRent && reserveCarModel.lastExpectEndTime > 0) {
                    startDate = new Date(reserveCarModel.lastExpectEndTime * 1000);
                    long endSeconds = reserveCarModel.rentDays * 24L * 60 * 60 * 1000 + startDate.getTime();
                    endDate = new Date(endSeconds);
                }
                if (startDate == null || endDate == null) {
                    return;
                }
                // Formatting and reparsing with the day-only pattern drops the time of day, so a
                // 14:30 start becomes midnight of the same date in the default time zone.
                String s = sdf.format(startDate);
                startDate = sdf.parse(s);
                String e = sdf.format(endDate);
                endDate = sdf.parse(e);
                //展示日历
                new PriceCalendarDialog(activity, priceBeanData, startDate, endDate, reserveCarModel.carTypeName, limitMsg, minEditDays, maxEditDays, false, new PriceCalendarDialog.OnPriceConfirmListener() {
                    @Override
                    public void onConfirm(Date startDate, Date endDate, int rentTime) {
                        dailySumPrice(rentTime, 1);
                    }
                }).show();
            } catch (ParseException e) {
                // A parse failure is only printed, so no calendar appears.
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置协议内容
     *
     * @param contractListEntities
     */
    private void setContracts(List<ContractListEntity> contractListEntities) {
        // Without an activity or without contracts, nothing changes and contractStr keeps its
        // previous value.
        if (activity == null) {
            return;
        }
        if (contractListEntities == null || contractListEntities.size() == 0) {
            return;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        StringBuilder contractBuilder = new StringBuilder();
        // A continued rental uses a different leading sentence.
        if (reserveCarModel.isContinueRent) {
            stringBuilder.append(ResourceUtils.getString(R.string.you_agree_confirm_keep));
        } else {
            stringBuilder.append(ResourceUtils.getString(R.string.you_agree_confirm));
        }
        for (ContractListEntity contractEntities : contractListEntities) {
            // Null entries and entries with empty names are skipped.
            if (contractEntities == null) {
                continue;
            }
            String contractName = contractEntities.getName();
            final ContractListEntity contractEntity = contractEntities;
            if (TextUtils.isEmpty(contractName)) {
                continue;
            }
            SpannableStringBuilder contractSS = new SpannableStringBuilder(contractName);

            // Each name becomes a clickable span drawn in the link colour without underline. A
            // click, throttled by view id, asks the activity to fetch and open that contract.
            contractSS.setSpan(new ClickableSpan() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (ThrottleGuard.shouldTrigger(view.getId())) {
                        activity.getContractUrl(contractEntity.getContractId(), reserveCarModel.carId, reserveCarModel.carTypeId);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ResourceUtils.getColor(R.color.n6417FF_70));
                    ds.setUnderlineText(false);
                }
            }, 0, contractName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contractBuilder.append(contractSS);
            stringBuilder.append(contractSS);
        }
        // toString drops the spans, so contractStr is just the names joined with no separator;
        // names "A" and "B" give "AB".
        contractStr = contractBuilder.toString();
    }

    /**
     * 获取协议地址并打开
     */
    public void getContractUrl(int contractId, String carId, String carTypeId) {
        // The request runs on the io scheduler and its result is handled on the main thread. On
        // success the contract's file URL opens in WebActivity, which assumes getContract() is
        // non-null.
        OrderApi.getContractInfo(contractId, carId, carTypeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<ContractEntity>() {
                    @Override
                    public void onSuccess(ContractEntity contractEntity) {
                        if (contractEntity != null) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", contractEntity.getContract().getFileUrl());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        // The three-argument failure is handled exactly like the two-argument one.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void showBookFeeDialog(final OrderStateRespBean orderStateRespBean) {
        // Without an order state, no dialog is shown.
        if (orderStateRespBean == null) {
            return;
        }
        // The dialog text is the fee tip stored on the model, not a value from the response.
        String content = reserveCarModel.dailyAppointmentFeeTip;
        new DarkDialog.Builder(mContext)
                .setTitleVisible(true)
                .setContent(content)
                .setMessage(getString(R.string.confrim_pay))
                .setCancelText(getString(R.string.cancel))
                .setCancelVisible(true)
                .setTitle(getString(R.string.confirm_pay_book_fee))
                .setTopView(dialog_layer)
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        darkDialog.dismiss();
                    }
                })
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        // Confirming opens the pay screen with the appointment and order ids, then
                        // calls finish().
                        darkDialog.dismiss();
                        Intent intent = new Intent(mContext, DailyRentalPayActivity.class);
                        intent.putExtra("appointmentId", orderStateRespBean.getAppointmentId());
                        intent.putExtra("orderid", orderStateRespBean.getOrderId());
                        startActivity(intent);
                        finish();
                    }
                })
                .create().show();
    }

    @Override
    public void OrderBackDataController(int actionType, String result) {
        // This variant only shows the result text as a toast.
        DialogUtil.ToastMessage(result);
    }

    @Override
    public void OrderBackDataController(int actionType, String result, Object object) {
        // This variant forwards the result to the activity only while it is attached.
        if (activity != null && activity.isAttached()) {
            activity.OrderBackDataController(actionType, result, object);
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page properties for the ScreenAutoTracker analytics interface come from PageNameApi.
        return PageNameApi.getPageName("xd_rz_ljyc");
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    public void showTipsDialogView(String title, String content) {
        StringPair stringPair = new StringPair();
        // Null or empty title and content become empty strings before display.
        stringPair.setFirst(TextUtils.isEmpty(title) ? "" : title);
        stringPair.setSecond(TextUtils.isEmpty(content) ? "" : content);
        // Each call builds a new dialog and replaces the field. The close listener dismisses
        // whichever dialog the field holds when it is clicked.
        tipsDialog = new PlaceOrderFreeTipsDailog(activity, stringPair);
        tipsDialog.setListener(new PlaceOrderFreeTipsDailog.CloseListener() {
            @Override
            public void onClick() {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }
}
