/*
 * Runs the daily-rent order screen. The constructor binds the layout's views with ButterKnife, and
 * initViews wires the lists, adapters and listeners. bindCarInfo fills car, service, contract and
 * tag data from a car reply, and bindDailySumPrice fills price, fee and day-stepper data from a
 * price reply. Day changes and service choices ask the activity to reprice or reload
 * (dailySumPrice, refreshCarInfo). State is held in public fields and in the orderParams object,
 * which is read and written by both this helper and the activity. Confirming goes through login,
 * car-limit, daily-limit, driving-range, return-parking and winter checks before a presenter call
 * places a booking, a delivery order or a continue-rent order.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.RemindList;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.home.activity.DailyRentPlaceOrderActivity;
import com.jaldelin.dalvivo.module.home.adapter.CarTagAdapter;
import com.jaldelin.dalvivo.module.home.adapter.DailyRentFreeInfoAdapter;
import com.jaldelin.dalvivo.module.home.adapter.DailyRentRulesAdapter;
import com.jaldelin.dalvivo.module.home.model.AbatementEntity;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;
import com.jaldelin.dalvivo.module.home.model.CarStatusInfoBean;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.CurrRentDayBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.MapDailyEntity;
import com.jaldelin.dalvivo.module.home.model.ParkingVoEntity;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.UserCarStatusTags;
import com.jaldelin.dalvivo.module.home.view.AgreementDialog;
import com.jaldelin.dalvivo.module.home.view.CarLimitDialog;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.home.view.PlaceOrderFreeTipsDailog;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.SpecialFontDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.certification2.ReportEvents;
import app.common2.StringUtil;
import app.home.presenter.DailyRentPlaceOrderPresenter;
import app.login.OneKeyLoginController;
import app.map.route.DistanceCallback;
import app.map.route.RangeRoute;
import app.mall.RentalOrderState;
import app.mall.StringPair;
import app.rental.widget.SpanUtils;

import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.DisplayUtils;
import app.common.PayHelper;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日租下单页面 UI 管理类：负责所有视图初始化、数据绑定、事件分发与弹窗展示。
 */
public class DailyRentPlaceOrderUiHelper {

    // ===== 控件绑定：基础布局 =====
    @BindView(R.id.tv_Title)
    public TypefaceTextView tv_Title;
    /**
     * The two day-stepper buttons. bindDailySumPrice and changeEditDays dim them to 0.3 alpha and
     * disable them at minEditDays and maxEditDays, and set them back to full alpha and enabled
     * inside that range.
     */
    @BindView(R.id.rl_reduceDate)
    public RelativeLayout imgReduceDate;
    @BindView(R.id.tv_RentDate)
    public TypefaceTextView tvRentDate;
    @BindView(R.id.rl_AddDate)
    public RelativeLayout imgAddDate;
    /**
     * Pick-up time row, shown only when orderParams.expressDelivery is set. setLimitView puts it
     * and its icon and text into the selected state when the chosen time cannot be booked.
     */
    @BindView(R.id.rl_LanlaViaDate)
    public RelativeLayout rlLanlaViaDate;
    @BindView(R.id.tv_PickDate)
    public TypefaceTextView tvPickDate;
    @BindView(R.id.img_SelectPickDate)
    public ImageView imgSelectPickDate;
    @BindView(R.id.img_PickIcon)
    public ImageView imgPickIcon;
    @BindView(R.id.rl_placeOrder)
    public RelativeLayout rlPlaceOrder;
    @BindView(R.id.rl_ConfirmBook)
    public LinearLayout rlConfirmBook;
    /**
     * updateConfirmButton and setConfirmEnabled rewrite this button's enabled state, background,
     * text size and typeface. A tap reaches onViewClicked, which checks confirmEnabled again
     * before ordering.
     */
    @BindView(R.id.tv_ConfirmPlaceOrder)
    public TypefaceTextView tvConfirmPlaceOrder;
    @BindView(R.id.tv_driveIntroduce)
    public TypefaceTextView tvDriveIntroduce;
    @BindView(R.id.rlAmountCharge)
    public RelativeLayout rlAmountCharge;
    @BindView(R.id.tv_RemainMileage)
    public TypefaceTextView tv_RemainMileage;
    @BindView(R.id.tv_RemainMileageText)
    public TypefaceTextView tv_RemainMileageText;
    @BindView(R.id.img_CarEnergyState)
    public ImageView img_CarEnergyState;
    /**
     * bindCarInfo shows rlPlateNumberLimit when the car has a limit description and this row
     * otherwise. bindCarDetails writes the same split plate into both rows, so either one can be
     * shown.
     */
    @BindView(R.id.rl_plateNumber)
    public RelativeLayout rlPlateNumber;
    @BindView(R.id.tv_plateNumberLabel)
    public TypefaceTextView tvPlateNumberLabel;
    @BindView(R.id.tv_CarPlatNum)
    public TypefaceTextView tvCarPlatNum;
    @BindView(R.id.tv_CarTypeName)
    public TypefaceTextView tvCarTypeName;

    // ===== 额度 / 限行 =====
    @BindView(R.id.rl_plateNumberLimit)
    public RelativeLayout rlPlateNumberLimit;
    @BindView(R.id.tv_plateNumberLabelLimit)
    public TypefaceTextView tvPlateNumberLabelLimit;
    @BindView(R.id.tv_CarPlatNumLimit)
    public TypefaceTextView tvCarPlatNumLimit;
    @BindView(R.id.rl_lookRoleDetails)
    public LinearLayout rlLookRoleDetails;

    // ===== 规则展示 =====
    @BindView(R.id.rc_dailyRentOrderDesc)
    public RecyclerView rcDailyRentOrderDesc;
    @BindView(R.id.rc_DailyRentRules)
    public RecyclerView rcDailyRentRules;
    @BindView(R.id.tv_discountText)
    public TypefaceTextView tvDiscountText;
    @BindView(R.id.tv_discountTextByDay)
    public TypefaceTextView tvDiscountTextByDay;
    @BindView(R.id.tv_CostAmount)
    public TypefaceTextView tvCostAmount;
    @BindView(R.id.tv_CostCalendar)
    public TextView tvCostCalendar;
    @BindView(R.id.rl_CarEnergyState)
    public RelativeLayout rl_CarEnergyState;
    /**
     * initViews sends each check change to setConfirmEnabled, so unticking greys the confirm
     * button and ticking lets updateConfirmButton decide again.
     */
    @BindView(R.id.imgArgee)
    public CheckBox imgAgree;
    @BindView(R.id.tv_oldPrice)
    public TypefaceTextView tvOldPrice;
    @BindView(R.id.tv_LimitText)
    public TypefaceTextView tvLimitText;
    @BindView(R.id.tv_showDiscountDesc)
    public TypefaceTextView tvShowDiscountDesc;

    @BindView(R.id.tv_rent_day_count)
    public TypefaceTextView tv_rent_day_count;

    @BindView(R.id.rc_CarTagsNew)
    public RecyclerView rcCarTags;

    /**
     * Holds the agreement sentence with one clickable span per contract, built by
     * showContractLinks.
     */
    @BindView(R.id.tv_Intro)
    public TextView mTvIntro;

    @BindView(R.id.include_buyTravelCard)
    public RelativeLayout includeBuyTravelCard;

    @BindView(R.id.rc_ServiceInfo)
    public RecyclerView rcServiceInfo;

    @BindView(R.id.lin_need_pay_online)
    public View lin_need_pay_online;

    @BindView(R.id.tv_need_pay_online)
    public TypefaceTextView tv_need_pay_online;

    @BindView(R.id.lin_remind)
    public View mLinRemind;

    @BindView(R.id.marqueeView_remind)
    public MarqueeView mMarqueeViewRemind;

    @BindView(R.id.iv_arrow_remind)
    public View iv_arrow_remind;

    @BindView(R.id.rl_sendCarTimeLayout)
    public RelativeLayout rl_sendCarTimeLayout;

    @BindView(R.id.rl_amountLayout)
    public RelativeLayout rl_amountLayout;

    @BindView(R.id.tv_sendCarTimeText)
    public TypefaceTextView tv_sendCarTimeText;

    @BindView(R.id.rl_carPlateNumberLayout)
    public RelativeLayout rlCarPlateNumberLayout;

    /**
     * Dim overlay that is made visible while a dialog is up and hidden again on dismiss. Some
     * DarkDialog builders get it through setDialogLayer instead of toggling it here.
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    @BindView(R.id.tvAmountCountText)
    public TextView tvAmountCountText;

    @BindView(R.id.tv_dailyRentLine)
    public TextView tvDailyRentLine;

    /**
     * bindDailySumPrice clears this container and refills it on every call, adding one inflated
     * tag view per activity label.
     */
    @BindView(R.id.tfl_content)
    public FlowLayout llDiscountLabelContainer;

    @BindView(R.id.iv_detailImg)
    public ImageView iv_detailImg;

    @BindView(R.id.img_Back)
    public ImageView imgBack;
    @BindView(R.id.tv_ConfirmPlaceOrderTravelCard)
    public TypefaceTextView tvConfirmPlaceOrderTravelCard;

    @BindView(R.id.rl_bugCard)
    public RelativeLayout rlBugCard;

    @BindView(R.id.rl_shoppingTravelCard)
    public RelativeLayout rlShoppingTravelCard;

    /**
     * Its visibility comes from the GF002 ability status once the customer list request in
     * bindCarInfo answers.
     */
    @BindView(R.id.iv_service)
    public View ivService;
    /**
     * day最大可加天数
     */
    public int maxEditDays;
    /**
     * day最小值
     */
    public int minEditDays;
    /**
     * Last price reply. It is kept for startOrderFlow and showDailyLimitDialog; while it is null,
     * startOrderFlow runs no check after the hasKstsFlagZero one.
     */
    public DailyRentPriceInfo priceInfo;
    public DailyRentPlaceOrderActivity activity;

    /**
     * 订单参数实体传递对象
     */
    public RentalOrderState orderParams;
    public View rootView;
    /**
     * rulesAdapter shows the price reply's rules and orderDescAdapter shows the car reply's
     * listRules. Each is replaced only when the new list is non-empty, so an empty reply keeps the
     * old rows.
     */
    public DailyRentRulesAdapter rulesAdapter;
    public DailyRentRulesAdapter orderDescAdapter;
    /**
     * Either 0 or 1, copied from the tick in showCreditScore when it is confirmed, and sent as a
     * string by submitPlaceOrder.
     */
    public int insuranceChoice = 0;
    /**
     * 首次加载价格标记
     */
    public boolean firstPriceLoad = true;
    /**
     * Whether the optional service counts as bought. setServiceBought writes it, and
     * updateConfirmButton disables the button when it is false and orderParams.rentEnabled is set.
     */
    public boolean agreeChecked = true;
    /**
     * 防止重复执行同意协议弹框逻辑
     */
    public boolean tripSupportShown = false;
    public PlaceOrderCarInfo placeOrderCarInfo;
    /**
     * Set to 1 at declaration and again in startOrderFlow, and sent to the presenter calls either
     * as a number or as a string.
     */
    public int rentType = 1;
    /**
     * Adapter position of the last checked service row. setFreeInfoChecked uses it to redraw only
     * that row.
     */
    public int selectedPosition;
    public DailyRentFreeInfoAdapter freeInfoAdapter;
    /**
     * Whether the first optional service is currently chosen. handleAbatementPurchase and
     * confirmServiceOrRefresh ask before removing it when true, and add it back without asking
     * when false.
     */
    public boolean abatementSelected = true;
    /**
     * Last fee list bound by bindDailySumPrice. reportOrderAction turns it into the event's array
     * of strings.
     */
    public List<DailyRentInsuranceFreeList> freeInfoList;

    // 界面显示用的协议名称字符串（拼接 spannable）
    public String contractNames = "";

    public PlaceOrderFreeTipsDailog freeTipsDialog;
    /**
     * Services from the car reply. Only the first entry drives the purchase prompts, and a
     * forceBuy of 1 on that entry sets orderParams.rentEnabled.
     */
    public List<AbatementEntity> abatementList;
    /**
     * Sent to continueRentOrder; startOrderFlow sets it to the same value before each order.
     */
    public String orderTypeCode = "6";
    /**
     * Day count shown in the stepper. changeEditDays moves it by one per tap, and
     * bindDailySumPrice overwrites it with the server's totalMinute on each price reply.
     */
    public int currentEditDays = 1;
    /**
     * Reaches the company-car flag views by id, since they have no bound fields.
     */
    public final ViewHolder viewHolder;
    /**
     * Fee type of the ticked extra, or empty when none is ticked. bindDailySumPrice ticks the
     * matching tier-1 node again after each refresh, and the order calls send it along.
     */
    public String selectedFeeType;
    /**
     * Values of the tier-1 and tier-6 fees from the latest price reply, sent as basicFree and
     * dispatchFree when the details timer ends.
     */
    public String basicFreeValue = "";
    public String dispatchFreeValue = "";
    /**
     * Tags shown in rcCarTags: the car's status, followed by an added charging tag when chargeFlag
     * is "1".
     */
    public List<CarStatusInfoBean> carStatusList = new ArrayList<>();
    public CarTagAdapter carTagAdapter;
    public boolean hasPendingCarStatus = false;
    public boolean firstTierPending = true;
    /**
     * Local parking table, fetched from the app database when the helper is built.
     * checkReturnParkingTips reads parking coordinates from it.
     */
    public ParkingListBeanDao parkingListDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
    /** The range check's route, asked once for a pair of parkings. */
    public final RangeRoute rangeRoute = new RangeRoute();
    public String handbook;
    /**
     * Set by bindCarInfo: the flag is "1" and isShowDisinfection is 1 when the label is non-empty,
     * otherwise "0" and 0. Both values go only to analytics here.
     */
    public String disinfectionLabel = "", disinfectionFlag = "", disinfectionUrl = "";
    /**
     * Copied from mapDaily; a value of "1" makes bindCarStatusTags add a charging tag.
     */
    public String chargeFlag;
    /**
     * Second-based time from the car reply. It is stored as orderParams.orderDuration and used by
     * submitPlaceOrder as the start time when no start was picked.
     */
    public long currentSecond;
    /**
     * Text for a blocked booking, chosen by setLimitView. It shows on the button only while
     * hasLimit is true and a pick-up time is set.
     */
    public String buttonDisabledText = "";
    public boolean hasLimit;
    /**
     * Answer of the customer-service request, passed to showCustomerService when the service icon
     * is tapped.
     */
    public CustomerListBean customerList;
    /**
     * Set by bindCarDetails from carPower and the energy type, then sent with the show and back
     * events and the details timer.
     */
    public String endurance = "";
    public String energyTypeName = "";
    /**
     * remindTitle keeps the last non-empty remind title from a car reply. toastTitle is chosen in
     * bindCarInfo; both feed analytics.
     */
    public String remindTitle = "";
    public String toastTitle = "";

    /**
     * "是" when a start time was picked and "否" otherwise, recomputed on each reportOrderAction
     * call.
     */
    public String reserveFlag = "";

    /**
     * Stepper count and displayed total price as sent with the place-order event; editDaysText
     * stays empty until the first changeEditDays tap.
     */
    public String editDaysText = "";
    public String priceText = "";
    /**
     * "3" when orderDeliveryType is 2 and "2" otherwise, recomputed each time the details timer
     * ends.
     */
    public String businessType = "2";
    public int isShowDisinfection = 0;
    public String extraPriceDesc = "";


    /**
     * Rebuilt from the fee list on each price reply and sent when the details timer ends.
     */
    public JSONArray priceList = new JSONArray();
    public JSONArray priceNameList = new JSONArray();
    /**
     * 日租总价
     */
    public String dailySumPrice;
    /**
     * Same value as dailySumPrice, sent under its own key in the timer event.
     */
    public String dailyRentPrice = "";
    public String tripExpectPrice = "";

    public String buyServiceText = "";

    public boolean carInfoPending = false;
    /**
     * Mirrors the agreement checkbox. While it is false the confirm button stays grey, and
     * onViewClicked refuses to order.
     */
    public boolean confirmEnabled = true;

    public DailyRentPlaceOrderUiHelper(DailyRentPlaceOrderActivity activity, RentalOrderState params, View contentView) {
        this.orderParams = params;
        this.rootView = contentView;
        this.activity = activity;
        viewHolder = new ViewHolder(activity, rootView);
        // Must run before any bound field is used, because initViews and the lines below read
        // those fields.
        ButterKnife.bind(this, rootView);
        rl_amountLayout.setVisibility(View.GONE);
        initViews();
        // For a booking, the pick-up row shows either a prompt or the chosen time. For immediate
        // use the row is hidden.
        if (orderParams.expressDelivery) {
            rlLanlaViaDate.setVisibility(View.VISIBLE);
            // With no pick-up time chosen yet, the row shows a prompt and pickUpStore stays unset.
            if(orderParams.timestampStart==0){
                tvPickDate.setText(activity.getString(R.string.please_input_pivc_car_time));
            }else{
                if (orderParams.rentTimeState != null && !TextUtils.isEmpty(orderParams.rentTimeState.getShowTime())) {
                    String shortName = orderParams.rentTimeState.getShowTime().trim();
                    String rentTimeParams = orderParams.rentTimeState.getTimeUpLoad();
                    tvPickDate.setText(shortName);
                    // pickUpStore becomes the show time with the pick-up label removed and
                    // trimmed, and setLimitView later puts it into its texts.
                    if (!TextUtils.isEmpty(shortName) && shortName.contains(activity.getString(R.string.str_pick_car))) {
                        shortName = shortName.replace(activity.getString(R.string.str_pick_car), "").trim();
                        orderParams.pickUpStore = shortName;
                    }
                }
            }

        } else {
            rlLanlaViaDate.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定下单页车辆信息
     */
    public void bindCarInfo(final PlaceOrderCarInfo placeOrderInfo) {
        if (placeOrderInfo == null) {
            return;
        }

        String deliveryTimeDesc = placeOrderInfo.getDeliveryTimeDesc();
        // A delivery time description switches to the send-car time row and hides both plate rows;
        // the carInfo block below shows one plate row again when carInfo is present.
        if (!TextUtils.isEmpty(deliveryTimeDesc)) {
            rl_sendCarTimeLayout.setVisibility(View.VISIBLE);
            rlPlateNumberLimit.setVisibility(View.GONE);
            rlPlateNumber.setVisibility(View.GONE);
            tv_sendCarTimeText.setText(deliveryTimeDesc);
        } else {
            rl_sendCarTimeLayout.setVisibility(View.GONE);
        }

        //获取是否显示消毒
        disinfectionUrl = placeOrderInfo.getCarDisinfectionUrl();
        disinfectionLabel = placeOrderInfo.getCarDisinfectionLabel();
        if (!TextUtils.isEmpty(disinfectionLabel)) {
            disinfectionFlag = "1";
            isShowDisinfection = 1;
        } else {
            isShowDisinfection = 0;
            disinfectionFlag = "0";
        }
        // orderParams takes the reply before the fields below are read. placeOrderCarInfo also
        // keeps it for the click handlers and the order checks.
        orderParams.applyPlaceOrderInfo(placeOrderInfo);
        this.placeOrderCarInfo = placeOrderInfo;
        orderParams.placeOrderInfo = placeOrderInfo;
        // 车辆手册
        this.handbook = placeOrderInfo.handbook;
        //获取充电标识
        MapDailyEntity mapDaily = placeOrderInfo.mapDaily;
        if (mapDaily != null) {
            chargeFlag = mapDaily.getChargeFlag();
        }
        // The reply's time is also written to orderParams.orderDuration, which
        // submitOrderForDelivery uses as the start when no start time is set.
        currentSecond = placeOrderInfo.currentSecond;
        orderParams.orderDuration = currentSecond;
        orderParams.compensateSwitch = placeOrderInfo.compensateSwitch;
        /**
         * 获取车辆信息
         */
        CarAloneEntity carInfo = placeOrderInfo.carInfo;
        if (carInfo != null) {
            // A limit description selects the limit plate row, which opens the car-limit page when
            // tapped.
            if (!TextUtils.isEmpty(carInfo.getCarLimitDes())) {
                rlPlateNumberLimit.setVisibility(View.VISIBLE);
                rlPlateNumber.setVisibility(View.GONE);
            } else {
                rlPlateNumberLimit.setVisibility(View.GONE);
                rlPlateNumber.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(carInfo.getRemindTitle())) {
                remindTitle = carInfo.getRemindTitle();
            }
            orderParams.remindUrl = carInfo.getRemindUrl();
            // The operator row needs both the global switch and a logo name. The logo image is
            // loaded only when a URL is present, and is hidden otherwise.
            if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(carInfo.getLogoName())) {
                ll_operator.setVisibility(View.VISIBLE);
                tv_operator.setText(carInfo.getLogoName());
                if (!TextUtils.isEmpty(carInfo.getLogoImage())) {
                    iv_operator.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(activity, carInfo.getLogoImage(), iv_operator, R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage, true);
                } else {
                    iv_operator.setVisibility(View.GONE);
                }
            } else {
                ll_operator.setVisibility(View.GONE);
            }

            // A non-empty company id is stored in orderParams.remark. The presenter calls and the
            // customer-service URL send that field as the company argument.
            if (!TextUtils.isEmpty(carInfo.getCompanyId())) {
                orderParams.remark = carInfo.getCompanyId();
            }
        }

        // toastTitle picks the name of the tip for analytics: the C2C return text when toast time
        // info is present, the winter range text otherwise.
        if (!TextUtils.isEmpty(placeOrderCarInfo.getToastTimeInfo())) {
            toastTitle = "C2C还车提醒";
        } else {
            toastTitle = "冬季续航";
        }

        MapDailyEntity mapDailyEntity = placeOrderInfo.mapDaily;
        if (mapDailyEntity != null) {
            CurrRentDayBean currRentDay = mapDailyEntity.getCurrRentDay();
            if (currRentDay != null) {
                // 最大值
                maxEditDays = currRentDay.getEditDays();
                minEditDays = currRentDay.getEditMinDays();
                // 首次进入计算默认显示的钱
                if (firstPriceLoad) {
                    // On the first reply the price is asked for max(minEditDays, 1) days, for
                    // example 1 day when minEditDays is 0 and 3 days when it is 3, and stepIndex
                    // then takes totalMinute. Later replies reprice for the current stepIndex, so
                    // a reload keeps the chosen day count.
                    firstPriceLoad = false;
                    int defaultDays = minEditDays <= 1 ? 1 : minEditDays;
                    activity.dailySumPrice(defaultDays);
                    orderParams.stepIndex = mapDailyEntity.getTotalMinute();
                } else {
                    activity.dailySumPrice(orderParams.stepIndex);
                }
            }

            //获取服务项目
            abatementList = mapDailyEntity.getAbatementList();
            // Only the first service decides orderParams.rentEnabled, which is true when its
            // forceBuy is 1. An empty or null list leaves the flag as it was.
            if (abatementList != null && abatementList.size() > 0) {
                orderParams.rentEnabled = abatementList.get(0).getForceBuy() == 1;
            }
            showContractLinks(mapDailyEntity.getContractList());
        }
        //加载车辆信息
        orderParams.carAloneInfo = placeOrderInfo.carInfo;
        // carAloneInfo is kept in orderParams so startOrderFlow can report the car's brand, seats
        // and plate later.
        bindCarDetails(orderParams.carAloneInfo);
        //获取车辆标签信息
        UserCarStatusTags useCarTag = placeOrderInfo.useCarTag;
        bindCarStatusTags(useCarTag);


        // For a booking with a chosen time, the book-limit check is requested instead of
        // refreshing the button here; setLimitView refreshes the button after it applies a result.
        // If the activity has no presenter yet, a new one is built for this one call.
        if (orderParams.expressDelivery && orderParams.timestampStart != 0) {
            DailyRentPlaceOrderPresenter mPresenter = activity.getPresenter();
            if (mPresenter == null) {
                mPresenter = new DailyRentPlaceOrderPresenter(activity, activity, dialog_layer);
            }
            mPresenter.loadBookLimit(activity.orderDeliveryType,
                    orderParams.cityName,
                    orderParams.phone,
                    String.valueOf(orderParams.timestampStart),
                    String.valueOf(rentType),
                    orderParams.remark);
        } else {
            updateConfirmButton(orderParams.expressDelivery);
        }

        // tripSupportShown is set once, for a logged-in user who has not accepted the protocol and
        // whose compensateEnabled is false. showTripSupportAgreement shows nothing until it is
        // set.
        if (!AppPrefs.isProtocolSpecification()) {
            if (!tripSupportShown) {
                if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
                    if (!orderParams.compensateEnabled) {
                        tripSupportShown = true;
                    }
                }
            }
        }
        List<String> listRules = placeOrderInfo.listRules;
        if (listRules != null && listRules.size() > 0) {
            orderDescAdapter.replace(listRules);
        }
        // An empty type reports the page-show event, because only "placeOrder" and "back" select
        // the other events.
        reportOrderAction("");
        // Asks for the listed customer-service abilities. The answer is stored in customerList,
        // and its GF002 status sets ivService's visibility.
        List<String> cat = new ArrayList<>();
        cat.add("GF002");
        cat.add("GF027");
        CustomerServiceHelper.fetchCustomerList(orderParams.deposit, orderParams.phone, orderParams.remark, cat, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean result) {
                customerList = result;
                //检查在线客服对应的能力项的状态
                ivService.setVisibility(CustomerServiceHelper.getAbilityStatus("GF002", result));
            }
        });

        // The more-offers entry needs mallSwitch 1 and a non-empty mall URL; the click handler
        // checks the URL again before opening it.
        if ((placeOrderInfo.getMallSwitch() == 1 && !TextUtils.isEmpty(placeOrderInfo.getMallUrl()))) {
            ll_more_offers.setVisibility(View.VISIBLE);
        } else {
            ll_more_offers.setVisibility(View.GONE);
        }

    }

    /**
     * Bound together with the fields above, since ButterKnife binds annotated fields wherever they
     * are declared.
     */
    @BindView(R.id.ll_more_offers)
    public View ll_more_offers;
    @BindView(R.id.rl_operator)
    public LinearLayout ll_operator;
    @BindView(R.id.tv_operator)
    public TypefaceTextView tv_operator;
    @BindView(R.id.iv_operator)
    public CircleImageView iv_operator;

    /**
     * 绑定车辆详情
     *
     * @param carInfo
     */
    public final void bindCarDetails(CarAloneEntity carInfo) {
        if (carInfo != null) {
            String CarImg = carInfo.getCarImg();
            // The image load is skipped once the activity is no longer attached.
            if (activity.isAttached()) {
                GlideUtils.loadImage(activity, CarImg, iv_detailImg, -1, R.drawable.img_bitmap_homepage);
            }
            String englishName = carInfo.getEnglishName();
            String remainMileageDes = carInfo.getRemainMileageDes();
            String plateNum = carInfo.getPlateNum();
            double carPower = carInfo.getCarPower();
            int carSeats = carInfo.getCarSeats();
            String carTypeBrand = carInfo.getCarTypeBrand();
            String carTypeSeries = carInfo.getCarTypeSeries();
            int dailyRemainMileage = carInfo.getDailyRemainMileage();

            // A leading "约" goes into its own label and the rest into the mileage text. For
            // example "约230km" gives "约" and "230km", while "230km" gives an empty label and
            // "230km".
            if (!TextUtils.isEmpty(remainMileageDes)) {
                int symbolLength = remainMileageDes.length();
                if (symbolLength > 0) {
                    String remainMileageT = remainMileageDes.substring(0, 1);
                    String remainMileageV = remainMileageDes.substring(1);
                    if (!TextUtils.isEmpty(remainMileageT) && remainMileageT.equals("约")) {
                        tv_RemainMileageText.setText(remainMileageT);
                        tv_RemainMileage.setText(remainMileageV);
                    } else {
                        tv_RemainMileageText.setText("");
                        tv_RemainMileage.setText(remainMileageDes);
                    }
                }
            }
            // Brand and series are joined with no separator, then the seat count is added. For
            // example brand "B", series "S" and 5 seats give "BS·5" plus the seat text. The result
            // is also kept as orderParams.depositTip for analytics.
            if (TextUtils.isEmpty(carTypeBrand)) {
                carTypeBrand = "";
            }
            if (!TextUtils.isEmpty(carTypeSeries)) {
                carTypeBrand = carTypeBrand + carTypeSeries;
            }
            if (!TextUtils.isEmpty(carTypeBrand)) {
                orderParams.depositTip = carTypeBrand + "·" + carSeats + activity.getString(R.string.seat_text);
                tvCarTypeName.setText(orderParams.depositTip); //设置车辆品牌型号座位数
            }
            // The first character goes into the label and the rest into the number, for example
            // "A1234" gives "A" and "1234". The same split is written into both plate rows.
            if (!TextUtils.isEmpty(plateNum)) {
                int symbolLength = plateNum.length();
                if (symbolLength > 0) {
                    String plateNumT = plateNum.substring(0, 1);
                    String plateNumV = plateNum.substring(1);
                    tvPlateNumberLabel.setText(plateNumT);
                    tvCarPlatNum.setText(plateNumV);
                    tvPlateNumberLabelLimit.setText(plateNumT);
                    tvCarPlatNumLimit.setText(plateNumV);

                }
            }

            // For a booking, the plate label is replaced with the energy type text ("燃油" or
            // "新能源"), based on carEnergy being 1.
            if (orderParams.expressDelivery) {
                if (carInfo.getCarEnergy() != 1) {
                    tvPlateNumberLabel.setText("燃油");
                    tvPlateNumberLabelLimit.setText("燃油");
                } else {
                    tvPlateNumberLabel.setText("新能源");
                    tvPlateNumberLabelLimit.setText("新能源");
                }
                rl_CarEnergyState.setVisibility(View.INVISIBLE);
            } else {
                rl_CarEnergyState.setVisibility(View.VISIBLE);
            }

            // carEnergy 1 means an electric icon and the "新能源车" name; any other value means the
            // gas icon and "燃油车".
            if (carInfo.getCarEnergy() != 1) {
                energyTypeName = "燃油车";
                img_CarEnergyState.setBackgroundResource(R.drawable.img_energy_gas);
            } else {
                energyTypeName = "新能源车";
                img_CarEnergyState.setBackgroundResource(R.drawable.img_energy_elec);
            }

            // The bar's width scales with carPower out of 100 across 54dp. For example, carPower
            // 50 gives half of the 54dp width in pixels.
            endurance = carPower + "";
            int widthT = DisplayUtils.dpToPxInt(54);
            img_CarEnergyState.getLayoutParams().width = (int) (carPower * (double) widthT / 100);
            // Decides the bar's final visibility from carPower alone, whatever the delivery branch
            // above set.
            if (carPower > 0) {
                rl_CarEnergyState.setVisibility(View.VISIBLE);
            } else {
                rl_CarEnergyState.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * 绑定车辆状态标签信息
     */
    public final void bindCarStatusTags(UserCarStatusTags useCarTag) {
        // A null tag object returns without changes, so the tags already shown stay.
        if (useCarTag != null) {
            CarStatusInfoBean carStatus = useCarTag.getCarStatus();
            // The list is cleared before rebuilding so that repeated car replies do not add
            // duplicate tags.
            if (carStatusList != null) {
                carStatusList.clear();
            }
            if (carStatus != null) {
                carStatusList.add(carStatus);
            }
            //如果状态中存在可充电样式则需要增加可充电的样式、
            if (TextUtils.equals(chargeFlag, "1")) {
                // Adds a separate charging tag with work type "3" after the car's own status.
                CarStatusInfoBean statusInfoBean = new CarStatusInfoBean();
                statusInfoBean.setCarTimeDes(ResourceUtils.getString(R.string.support_charging));
                statusInfoBean.setWorkType("3");
                carStatusList.add(statusInfoBean);
            }
            if (carStatusList != null && carStatusList.size() > 0) {
                rcCarTags.setVisibility(View.VISIBLE);
                // A new adapter is built on each call instead of updating the old one.
                carTagAdapter = new CarTagAdapter(activity, carStatusList, orderParams.phone, orderParams.deposit);
                rcCarTags.setAdapter(carTagAdapter);
            } else {
                rcCarTags.setVisibility(View.GONE);
            }
        }
    }

    public final void showContractLinks(List<ContractListEntity> entities) {

        if (activity == null) {
            return;
        }

        // An empty or null list returns before touching mTvIntro, so the text and contractNames
        // keep their earlier values.
        if (entities == null || entities.size() == 0) {
            return;
        }

        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        StringBuilder nameSB = new StringBuilder();
        // orderParams.checked selects the continue-rent wording for the lead-in, and the same flag
        // picks the title and button texts elsewhere.
        if (orderParams.checked) {
            String leadIn = ResourceUtils.getString(R.string.you_agree_confirm_keep);
            strBuilder.append(leadIn);
        } else {
            String leadIn = ResourceUtils.getString(R.string.you_agree_confirm);
            strBuilder.append(leadIn);
        }
        for (ContractListEntity entity : entities) {
            if (entity == null) {
                continue;
            }
            String contractName = entity.getName();
            if (TextUtils.isEmpty(contractName)) {
                continue;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(contractName);
            final ContractListEntity contract = entity;
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // ThrottleGuard keeps quick repeated taps on the same view from requesting the
                    // contract URL twice.
                    if (ThrottleGuard.shouldTrigger(view.getId())) {
                        activity.getContractUrl(contract.getContractId(), orderParams.deposit, orderParams.phone);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws each contract name in the link color with no underline.
                    ds.setColor(ResourceUtils.getColor(R.color.n6417FF_70));
                    ds.setUnderlineText(false);
                }
            };
            ssb.setSpan(clickSpan, 0, contractName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // nameSB joins the names with no separator, so "A" and "B" give "AB". That string
            // becomes contractNames, which the order calls send.
            nameSB.append(ssb);
            strBuilder.append(ssb);
        }
        contractNames = nameSB.toString();
        //使链接支持点击
        mTvIntro.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        // LinkMovementMethod is what passes taps on to the ClickableSpans. The transparent
        // highlight above stops a colored flash on tap.
        mTvIntro.setMovementMethod(LinkMovementMethod.getInstance());
        mTvIntro.setText(strBuilder);

    }

    /**
     * 埋点上报
     */
    public final void reportOrderAction(String type) {
        String carSource = orderParams.expressDelivery ? "预约用车" : "立即用车";
        JSONArray array = new JSONArray();

        // Each fee becomes one string of its name, start memo and value joined by ";", with null
        // parts skipped. For example name "F", memo null and value "5" give "F;5".
        if (freeInfoList != null && freeInfoList.size() > 0) {
            for (DailyRentInsuranceFreeList freeInfoBean : freeInfoList) {
                String name = freeInfoBean.getName();
                String startMenom = freeInfoBean.getStartMemo();
                String value = freeInfoBean.getValue();
                if (startMenom != null) {
                    name = name + ";" + startMenom;
                }
                if (value != null) {
                    name = name + ";" + value;
                }
                if (!TextUtils.isEmpty(name)) {
                    array.put(name);
                }
            }
        }

        // A start time of 0 means the car is used right away, which is reported as "否".
        if (orderParams.timestampStart == 0) {
            reserveFlag = "否";
        } else {
            reserveFlag = "是";
        }
        // "placeOrder" reports the commit click, "back" reports the back click, and any other type
        // reports the page-show event.
        if (type.equals("placeOrder")) {
            //确认下单按钮点击事件
            RentalEventReporter.getInstance().reportDailyDivisionCommitClick(carSource, orderParams.depositTip, orderParams.cityName, false, array, editDaysText, priceText);
        } else if (type.equals("back")) {
            //点击返回时上报
            RentalEventReporter.getInstance().reportDailyDivisionBackClick(carSource,
                    orderParams.depositTip, endurance, energyTypeName, array);
        } else {
            RentalEventReporter.getInstance().reportConfirmOrderDailyShow(carSource,
                    orderParams.depositTip,
                    endurance, energyTypeName,
                    remindTitle, false,
                    array,
                    toastTitle, orderParams.coupon, reserveFlag, disinfectionFlag,null);
        }

    }


    public void setConfirmEnabled(boolean enabled) {
        this.confirmEnabled = enabled;
        // Enabling first turns the button green, then lets updateConfirmButton apply the other
        // rules again, which may disable it. Disabling greys it and skips those rules.
        if (enabled) {
            tvConfirmPlaceOrder.setEnabled(true);
            tvConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_02d644_corner_2));
            updateConfirmButton(orderParams.expressDelivery);
        } else {
            tvConfirmPlaceOrder.setEnabled(false);
            tvConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
        }
    }


    /**
     * 根据是否预约用车刷新确认按钮的状态与文案
     */
    public void updateConfirmButton(boolean enable) {
        // Starts from an enabled green button and then applies the rules below. Each call in this
        // class passes orderParams.expressDelivery as the argument.
        tvConfirmPlaceOrder.setEnabled(true);
        tvConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.button_select_green));
        String rentCarDayText;
        // The day-count label uses the continue-rent wording when orderParams.checked is set.
        if (orderParams.checked) {
            rentCarDayText = ResourceUtils.getString(R.string.continue_rent_day_count);
        } else {
            rentCarDayText = ResourceUtils.getString(R.string.rent_day_count);
        }
        tv_rent_day_count.setText(rentCarDayText);

        // Immediate use: the button is shown with the confirm or continue-rent text.
        if (!enable) {
            rlPlaceOrder.setVisibility(View.VISIBLE);
            if (orderParams.checked) {
                tvConfirmPlaceOrder.setText(ResourceUtils.getString(R.string.confirm_continue_rent_car));
            } else {
                tvConfirmPlaceOrder.setText(ResourceUtils.getString(R.string.confirm_agreement));
            }
            tvConfirmPlaceOrder.setTextSize(19);
            tvConfirmPlaceOrder.setTypeface(TypefaceHolder.fzLtThjw);

            // Greyed when the service was refused while rentEnabled and needDelivery are set. The
            // text then becomes the notice that showBuyServiceDialog stored in pickUpTime.
            if (!agreeChecked && orderParams.rentEnabled && orderParams.needDelivery) {
                tvConfirmPlaceOrder.setEnabled(false);
                tvConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
                tvConfirmPlaceOrder.setTextSize(19);
                tvConfirmPlaceOrder.setTypeface(TypefaceHolder.fzLtThjw);
                if (!TextUtils.isEmpty(orderParams.pickUpTime)) {
                    tvConfirmPlaceOrder.setText(orderParams.pickUpTime);
                }
            }
            // An unticked agreement greys the button regardless of the rules above.
            if (!confirmEnabled) {
                tvConfirmPlaceOrder.setEnabled(false);
                tvConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
            }
        } else {
            // Booking: with no start time the button is greyed with a notice that a time must be
            // picked first.
            if (orderParams.timestampStart == 0) {
                // 未选择取车时间，不能下单
                tvConfirmPlaceOrder.setEnabled(false);
                tvConfirmPlaceOrder.setText(ResourceUtils.getString(R.string.book_car_unnable_notice));
                tvConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
                tvConfirmPlaceOrder.setTextSize(19);
                tvConfirmPlaceOrder.setTypeface(TypefaceHolder.fzLtThjw);
            } else {
                tvConfirmPlaceOrder.setTextSize(19);
                tvConfirmPlaceOrder.setTypeface(TypefaceHolder.fzLtThjw);
                // A limit from setLimitView overrides everything below and shows its reason as the
                // button text.
                if (hasLimit) {
                    tvConfirmPlaceOrder.setText(buttonDisabledText);
                    tvConfirmPlaceOrder.setEnabled(false);
                    tvConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
                } else {
                    // A refused service greys the button while rentEnabled is set; needDelivery is
                    // not checked in this branch.
                    if (!agreeChecked && orderParams.rentEnabled) {
                        tvConfirmPlaceOrder.setEnabled(false);
                        tvConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
                        tvConfirmPlaceOrder.setTextSize(19);
                        tvConfirmPlaceOrder.setTypeface(TypefaceHolder.fzLtThjw);
                        if (!TextUtils.isEmpty(orderParams.pickUpTime)) {
                            tvConfirmPlaceOrder.setText(orderParams.pickUpTime);
                        }
                    } else {
                        tvConfirmPlaceOrder.setText(activity.getString(R.string.confirm_booking_agreement));
                        // When the agreement is unticked the confirm text stays but the button is
                        // greyed.
                        if (!confirmEnabled) {
                            tvConfirmPlaceOrder.setEnabled(false);
                            tvConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
                        }
                    }
                }
            }
        }
    }


    /**
     * 结束车辆详情页计时并上报
     */
    public void endCarDetailsTimer() {
        trackCarDetailsTimer();
    }

    /**
     * Records whether the service is bought and draws the button again for the new state.
     */
    public void setServiceBought(boolean onload) {
        agreeChecked = onload;
        updateConfirmButton(orderParams.expressDelivery);
    }

    /**
     * 结束车辆详情页计时并上报
     */
    public final void trackCarDetailsTimer() {
        try {
            JSONObject param = new JSONObject();
            // Delivery type 2 is reported as business type "3" and any other type as "2".
            if (activity.orderDeliveryType == 2) {
                businessType = "3";
            } else {
                businessType = "2";
            }
            param.put("businessType", businessType);
            param.put("endurance", endurance);
            param.put("carId", orderParams.deposit);
            param.put("carTypeName", orderParams.depositTip);
            param.put("isShowDisinfection", isShowDisinfection);
            param.put("basicFree", basicFreeValue);
            param.put("dispatchFree", dispatchFreeValue);
            param.put("returnParkingId", orderParams.coupon);
            param.put("priceList", priceList);
            param.put("priceNameList", priceNameList);
            param.put("dailyRentPrice", dailyRentPrice);
            param.put("tripExpextPrice", tripExpectPrice);

            // SensorsData computes the duration from a trackTimerStart with the same event name.
            // Any exception, such as a JSONException from put, is dropped so that tracking cannot
            // stop the page.
            SensorsDataAPI.sharedInstance().trackTimerEnd("timeDivisionDailyRentCarDetails", param);
        } catch (Exception e) {

        }
    }


    /**
     * 绑定日租价格信息
     */
    public void bindDailySumPrice(DailyRentPriceInfo mPriceInfo) {
        if (mPriceInfo != null) {
            // The reply is stored before the activity check, so the order checks can read it even
            // if binding stops here.
            priceInfo = mPriceInfo;

            if (activity == null) {
                return;
            }

            String enterprisePayMarkDesc = mPriceInfo.getEnterprisePayMarkDesc();
            // An empty enterprise description hides the company-car flag; any text shows it with
            // that text.
            boolean isCompanyCardShow = StringUtils.isEmptyString(enterprisePayMarkDesc);
            viewHolder.setVisible(R.id.company_car_flag_layout, !isCompanyCardShow);
            viewHolder.setText(R.id.company_car_flag_txt, enterprisePayMarkDesc);
            //日租总价
            dailyRentPrice = dailySumPrice = mPriceInfo.getDailySumPrice();
            // The server's totalMinute replaces the local day count, so the stepper always shows
            // the day count the price was computed for.
            currentEditDays = mPriceInfo.getTotalMinute();
            String totalDays = String.valueOf(currentEditDays);
            tvRentDate.setText(totalDays);
            String totalAmount = mPriceInfo.getTotalAmount();
            // An empty total hides the online-payment row; otherwise the row shows the total
            // formatted with the currency string.
            if (TextUtils.isEmpty(totalAmount)) {
                lin_need_pay_online.setVisibility(View.GONE);
            } else {
                lin_need_pay_online.setVisibility(View.VISIBLE);
                totalAmount = String.format(ResourceUtils.getString(R.string.str_RMB1), mPriceInfo.getTotalAmount());
                tv_need_pay_online.setText(totalAmount); //线上支付费用
            }
            String dailyOldSumPrice = mPriceInfo.getDailyOldSumPrice();

            // An empty sum leaves the previous price text and priceText unchanged.
            if (!TextUtils.isEmpty(dailySumPrice)) {
                tvCostAmount.setText("¥" + dailySumPrice + " ");
                priceText = "¥" + dailySumPrice + " ";
            }
            // An original price is struck through when present, and made INVISIBLE when absent so
            // the layout keeps its space.
            if (!TextUtils.isEmpty(dailyOldSumPrice)) {
                tvOldPrice.setText(dailyOldSumPrice);
                tvOldPrice.setVisibility(View.VISIBLE);
                //中划线
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvOldPrice.setVisibility(View.INVISIBLE);
            }

            String preferentialTag = mPriceInfo.getPreferentialTag();
            if (!TextUtils.isEmpty(preferentialTag)) {
                tvDiscountText.setText(preferentialTag);
                tvDiscountText.setVisibility(View.VISIBLE);
            } else {
                tvDiscountText.setVisibility(View.INVISIBLE);
            }

            String dailyPrice = mPriceInfo.getDailyPrice();
            if (!TextUtils.isEmpty(dailyPrice)) {
                tvDiscountTextByDay.setText(dailyPrice);
                tvDiscountTextByDay.setVisibility(View.VISIBLE);
            } else {
                tvDiscountTextByDay.setVisibility(View.GONE);
            }


            //tipTag
            String tipTag = mPriceInfo.getTipTag();

            if (!TextUtils.isEmpty(tipTag)) {
                tvShowDiscountDesc.setText(tipTag);
                tvShowDiscountDesc.setVisibility(View.VISIBLE);
            } else {
                tvShowDiscountDesc.setVisibility(View.GONE);
            }

            //活动标签
            llDiscountLabelContainer.removeAllViews();
            // The container is emptied first so that each refresh replaces the labels instead of
            // adding to them.
            List<String> listDiscountTag = mPriceInfo.getActList();
            if (listDiscountTag != null && listDiscountTag.size() > 0) {
                llDiscountLabelContainer.setVisibility(View.VISIBLE);
                for (String listElement : listDiscountTag) {
                    View itemView = LayoutInflater.from(activity).inflate(R.layout.daily_rent_item_activity_tag_view, null);
                    TypefaceTextView tvTagName = itemView.findViewById(R.id.tv_tagName);
                    if (!TextUtils.isEmpty(listElement)) {
                        tvTagName.setText(listElement);
                    }
                    llDiscountLabelContainer.addView(itemView);
                }
            } else {
                llDiscountLabelContainer.setVisibility(View.GONE);
            }

            List<String> listRule = mPriceInfo.getListRule();
            // Rules are replaced only when the reply has some, so an empty reply keeps the old
            // rules.
            if (listRule != null && listRule.size() > 0) {
                rulesAdapter.replace(listRule);
            }

            // Fresh arrays for each reply keep the analytics values from piling up across
            // refreshes.
            priceList = new JSONArray();
            priceNameList = new JSONArray();
            List<DailyRentInsuranceFreeList> dailyFreeList = mPriceInfo.getDailyFeeList();
            if (dailyFreeList != null && dailyFreeList.size() > 0) {
                for (DailyRentInsuranceFreeList elementBean : dailyFreeList) {

                    if (elementBean != null) {


                        // The tier-1 entry supplies basicFreeValue and holds the extra options.
                        // The first node whose fee type equals selectedFeeType is marked selected,
                        // so a choice made in onExtraChecked survives the reload it triggers.
                        if (elementBean.getTier() == 1) {
                            basicFreeValue = elementBean.getValue();

                            if (firstTierPending) {
                                firstTierPending = false;
                            }

                            if (elementBean.getNodeList() != null && elementBean.getNodeList().size() > 0) {
                                if (!TextUtils.isEmpty(selectedFeeType)) {
                                    List<DailyRentInsuranceFreeList> mFreeList = elementBean.getNodeList();
                                    for (DailyRentInsuranceFreeList nodeList : mFreeList) {
                                        if (nodeList != null) {
                                            if (TextUtils.equals(selectedFeeType, nodeList.getFeeType())) {
                                                nodeList.setSelected(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (elementBean.getTier() == 6) {
                            // The tier-6 entry supplies dispatchFreeValue only.
                            dispatchFreeValue = elementBean.getValue();
                        }

                        String name = elementBean.getName();
                        String value = elementBean.getValue();

                        if (!TextUtils.isEmpty(value)) {
                            // priceList and priceNameList are reset before this loop on each
                            // price refresh.
                            priceList.put(value);
                        }
                        if (!TextUtils.isEmpty(name)) {
                            priceNameList.put(name);
                        }
                    }
                }
                rcServiceInfo.setVisibility(View.VISIBLE);
                freeInfoList = dailyFreeList;
                // Service rows are editable only when compensateSwitch is exactly "0"; an empty or
                // other value locks them.
                if (!TextUtils.isEmpty(orderParams.compensateSwitch) && "0".equals(orderParams.compensateSwitch)) {
                    freeInfoAdapter.setEditable(true);
                } else {
                    freeInfoAdapter.setEditable(false);
                }
                freeInfoAdapter.replace(dailyFreeList);
            } else {
                rcServiceInfo.setVisibility(View.GONE);
            }
            // Sets the stepper limits from the server's count. For example, with min 1, max 7 and
            // a count of 1, the minus button is dimmed and the plus button stays active.
            if (currentEditDays <= minEditDays) {
                imgReduceDate.setAlpha(0.3f);
                imgReduceDate.setEnabled(false);
            } else {
                imgReduceDate.setAlpha(1f);
                imgReduceDate.setEnabled(true);
            }
            if (currentEditDays >= maxEditDays) {
                imgAddDate.setAlpha(0.3f);
                imgAddDate.setEnabled(false);
            } else {
                imgAddDate.setAlpha(1f);
                imgAddDate.setEnabled(true);
            }
        }

    }

    public final void openCarSelectPage() {
        // Opens the payment page with orderParams.priceText and a fixed scene label.
        PayHelper.launchPayWithParams(activity, orderParams.priceText, null, 2, 22,
                "日租续租下单页", result -> {
                    // Result code -1 equals Activity.RESULT_OK, and only that reloads the car
                    // info.
                    if (result != null && result.getResultCode() == -1) {
                        activity.refreshCarInfo();
                    }
                });
    }


    /**
     * 页面点击事件
     */
    @OnClick({R.id.img_Back,
            R.id.iv_service,
            R.id.rl_AddDate,
            R.id.rl_LanlaViaDate,
            R.id.rl_lookRoleDetails,
            R.id.rl_priceLayout,
            R.id.rl_reduceDate,
            R.id.rl_sendCarTimeLayout,
            R.id.tv_ConfirmPlaceOrder,
            R.id.tv_driveIntroduce,
            R.id.rl_plateNumberLimit,
            R.id.ll_more_offers,
    })
    public void onViewClicked(View view) {
        // Most cases go through ThrottleGuard, which drops repeated taps on the same view id. Back
        // is not throttled, and the day buttons are limited by rentEnabledFlag instead.
        switch (view.getId()) {
            case R.id.rl_priceLayout:
                //价格日历
                if (ThrottleGuard.shouldTrigger(view.getId())) {
                    if (activity != null) {
                        RentalEventReporter.getInstance().reportConfirmOrderDailyPriceCalendarShow();
                        activity.getCalendarInfo();
                    }
                }
                break;
            case R.id.img_Back:
                // The back event is reported before the page closes, while its fields still hold
                // the page's values.
                reportOrderAction("back");
                activity.onBackPressed();
                break;
            case R.id.rl_reduceDate:
                // The flag lets only one day change through at a time. It is cleared before
                // changeEditDays, so later taps are ignored until something sets it true again.
                if (orderParams.rentEnabledFlag) {
                    orderParams.rentEnabledFlag = false;
                    changeEditDays(false);
                }

                break;
            case R.id.rl_AddDate:
                if (orderParams.rentEnabledFlag) {
                    orderParams.rentEnabledFlag = false;
                    changeEditDays(true);
                }

                break;
            case R.id.rl_sendCarTimeLayout:
                // Both time rows ask the presenter for pick-up times with the same arguments.
                if (ThrottleGuard.shouldTrigger(view.getId())) {
                    //选择用车时间
                    DailyRentPlaceOrderPresenter mPresenter = activity.getPresenter();
                    mPresenter.loadTakeCarTime(activity.orderDeliveryType,
                            activity.latitudePoint, activity.longitudePoint, orderParams.cityName, String.valueOf(rentType), orderParams.remark);
                }
                break;
            case R.id.rl_LanlaViaDate:
                if (ThrottleGuard.shouldTrigger(view.getId())) {
                    //选择日租时间
                    DailyRentPlaceOrderPresenter mPresenter = activity.getPresenter();
                    mPresenter.loadTakeCarTime(activity.orderDeliveryType,
                            activity.latitudePoint, activity.longitudePoint, orderParams.cityName, String.valueOf(rentType), orderParams.remark);
                }
                break;
            case R.id.rl_lookRoleDetails: {
                if (ThrottleGuard.shouldTrigger(view.getId())) {
                    //先判断下placeOrderCarInfo是否为空
                    if (placeOrderCarInfo != null) {
                        // Opens the daily-rent rules page from the car reply's URL. Nothing
                        // happens before a car reply has been bound.
                        RentalEventReporter.getInstance().reportDailyDivisionCardInfoClick("日租");
                        String dailyRentUrl = placeOrderCarInfo.getDailyRentUrl();
                        Intent intentDaily = new Intent(activity, WebActivity.class);
                        intentDaily.putExtra("url", dailyRentUrl);
                        activity.startActivity(intentDaily);
                    }

                }

            }
            break;
            //点击限行查看详情
            case R.id.rl_plateNumberLimit: {
                // Without orderParams.deposit there is no car id for the limit page, so the tap is
                // ignored.
                if(TextUtils.isEmpty(orderParams.deposit)){
                    break;
                }
                RentalEventReporter.getInstance().reportDailyDivisionLimitTipsClick(remindTitle);
                Intent intent = new Intent(activity, WebActivity.class);
                String carId = orderParams.deposit;
                intent.putExtra("url", Constants.H5.CAR_LIMIT + "?carId=" + carId);
                activity.startActivity(intent);
            }
            break;
            case R.id.tv_driveIntroduce:
                if (ThrottleGuard.shouldTrigger(view.getId())) {
                    // Opens the driving help page with orderParams.phone as the carTypeId query
                    // value, and only when that value is non-empty.
                    if (!TextUtils.isEmpty(orderParams.phone)) {
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("url", Constants.DRIVER_HELP + "?carTypeId=" + orderParams.phone));
                    }
                }

                break;
            case R.id.tv_ConfirmPlaceOrder:
                if (ThrottleGuard.shouldTrigger(view.getId())) {
                    //没有登录去登录
                    if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                        // A user with no token is sent to login and no order is attempted.
                        OneKeyLoginController.getInstance().startLogin("",null);
                    } else {
                        // This break leaves the whole switch, so an unticked agreement stops the
                        // order.
                        if (!confirmEnabled) {
                            break;
                        }
                        //下单
                        if (activity.orderDeliveryType == 2) {
                            // Delivery type 2 builds the delivery order directly. Other types go
                            // through startOrderFlow's chain of checks.
                            submitOrderForDelivery();
                        } else {
                            startOrderFlow();
                        }

                    }
                }
                break;
            case R.id.iv_service:
                if (ThrottleGuard.shouldTrigger(view.getId())) {
                    // The query string carries the car, orderParams.phone as carTypeId, and the
                    // company id from remark for the service page.
                    CustomerServiceHelper.showCustomerService(activity, "GF002", customerList, "?itemUseScenes=QUESTION_SCENE_CONFIRM" + "&carId=" + orderParams.deposit + "&carTypeId=" + orderParams.phone + "&companyId=" + orderParams.remark);
                }

                break;
            case R.id.ll_more_offers:
                if (ThrottleGuard.shouldTrigger(view.getId())) {
                    if (placeOrderCarInfo != null) {
                        if (!StringUtil.isEmpty(placeOrderCarInfo.getMallUrl())) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", placeOrderCarInfo.getMallUrl());
                            activity.startActivity(intent);
                        }
                    }
                }
                break;
            default:
                break;

        }
    }


    public final void submitOrderForDelivery() {
        // Without a car reply there is nothing to order, so the call does nothing.
        if (placeOrderCarInfo == null) {
            return;
        }
        List<AbatementEntity> abatList = null;
        MapDailyEntity mapDaily = placeOrderCarInfo.mapDaily;
        if (mapDaily != null) {
            abatList = mapDaily.getAbatementList();
        }

        // A single service named "insuranceFlag" sets count 1 and payType and useType "0". Any
        // other single service, or an empty list, sets count 0. Two or more services leave count
        // as it was.
        if (abatList != null) {
            if (abatList.size() == 1) {
                AbatementEntity abatEntity = abatList.get(0);
                String abatName = abatEntity.getAbatementName();
                if (TextUtils.equals(abatName, "insuranceFlag")) {
                    orderParams.count = 1;
                    orderParams.useType = "0";
                    orderParams.payType = "0";
                } else {
                    orderParams.count = 0;
                }
            } else if (abatList.size() == 0) {
                orderParams.count = 0;
            }
        }

        long carUseKind;
        // With no start time chosen, the reply's time in orderDuration is the start.
        if (orderParams.timestampStart == 0) {
            carUseKind = orderParams.orderDuration;
        } else {
            carUseKind = orderParams.timestampStart;
        }

        // The end is the start plus the day count in seconds. For example, a start of 1000 with
        // stepIndex 2 gives 1000 + 2 × 86400 = 173800.
        orderParams.timestampEnd = carUseKind + orderParams.stepIndex * 60 * 60 * 24;

        // 时间单位为秒
        DailyRentPlaceOrderPresenter mPresenter = activity.getPresenter();
        mPresenter.createSendCarOrder(activity.selectCityCode,
                activity.orderDeliveryType,
                activity.latitudePoint,
                activity.longitudePoint,
                orderParams.phone,
                carUseKind,
                orderParams.timestampEnd,
                activity.carUseKind,
                orderParams.startDate,
                orderParams.count,
                buyServiceText,
                "",
                orderParams.payType,
                orderParams.remark,
                activity.takeParkingAddress,
                selectedFeeType,
                contractNames);
    }

    /**
     * 下单前校验
     */
    public final void startOrderFlow() {

        if (placeOrderCarInfo == null) {
            return;
        }
        // Writes the daily-rent type code, rentType and the global business type before the checks
        // read them.
        orderTypeCode = "6";
        rentType = 1;
        Constants.businessType = 1;
        List<AbatementEntity> listAbat = null;
        MapDailyEntity mapDaily = placeOrderCarInfo.mapDaily;
        if (mapDaily != null) {
            listAbat = mapDaily.getAbatementList();
        }

        // Same service-to-count rule as submitOrderForDelivery: one "insuranceFlag" service gives
        // count 1, another single service or none gives 0, and more than one leaves count
        // unchanged.
        if (listAbat != null) {
            if (listAbat.size() == 1) {
                AbatementEntity abatEntity = listAbat.get(0);
                String abatName = abatEntity.getAbatementName();
                if (TextUtils.equals(abatName, "insuranceFlag")) {
                    orderParams.count = 1;
                    orderParams.useType = "0";
                    orderParams.payType = "0";
                } else {
                    orderParams.count = 0;
                }
            } else if (listAbat.size() == 0) {
                orderParams.count = 0;
            }
        }

        String carSource = "";
        // Both branches clear startDate and set endDate to the daily-rent label; only the reported
        // source text differs.
        if (orderParams.expressDelivery) {
            carSource = ResourceUtils.getString(R.string.book_car);
            orderParams.startDate = "";
            orderParams.endDate = ResourceUtils.getString(R.string.daily_rent);
        } else {
            carSource = ResourceUtils.getString(R.string.start_use_car_now);
            orderParams.startDate = "";
            orderParams.endDate = ResourceUtils.getString(R.string.daily_rent);
        }

        // Sets the global use-car type: 1 for a booking, 0 for immediate use.
        if (orderParams.expressDelivery) {
            Constants.useCarType = 1;
        } else {
            Constants.useCarType = 0;
        }

        // Picks the first check. The car-limit dialog continues to checkReturnParkingTips on
        // confirm. Otherwise a daily limit state of 1 shows the limit dialog, and any other state
        // goes straight to the range check.
        if (orderParams.hasKstsFlagZero(orderParams.stepIndex)) {
            orderParams.pickUpSelected = true;
            showBookingTipDialog();
        } else {
            if (priceInfo != null) {
                // Only a daily limit state of exactly 1 shows the limit dialog.
                if (priceInfo.getDailyLimitState() == 1) {
                    orderParams.pickUpSelected = true;
                    showDailyLimitDialog();
                } else {
                    checkReturnParkingTips();
                }
            }
        }

        //上报
        if (orderParams.carAloneInfo != null) {
            // The submit event is reported whether or not a check dialog has just opened, and is
            // skipped only when carAloneInfo is missing.
            RentalEventReporter.getInstance().reportSubmitOrder(orderParams.cityName,
                    orderParams.coupon,
                    orderParams.carAloneInfo.getCarTypeBrand(),
                    String.valueOf(orderParams.carAloneInfo.getCarSeats()),
                    orderParams.carAloneInfo.getCarTypeSeries(),
                    orderParams.carAloneInfo.getRemainMileageDes(),
                    orderParams.carAloneInfo.getPlateNum(),
                    orderParams.startDate,
                    orderParams.endDate,
                    carSource,
                    disinfectionFlag);
        }

    }


    /**
     * 车辆限制提示弹框
     */
    public final void showBookingTipDialog() {
        dialog_layer.setVisibility(View.VISIBLE);
        // The dialog gets checkReturnParkingTips as its continue action and hides the overlay when
        // dismissed.
        CarLimitDialog dialog = new CarLimitDialog(activity, orderParams.carLimitInfo,
                this::checkReturnParkingTips, orderParams.needDelivery);
        dialog.setOnDismissListener(dialog1 -> dialog_layer.setVisibility(View.GONE));
        dialog.show();
    }

    /**
     * 日租限行提示弹框
     */
    public void showDailyLimitDialog() {
        if (priceInfo == null) {
            return;
        }
        String title = "";
        String url = "";
        String cityName = "";
        String title1 = "";
        SpannableStringBuilder span1;
        View viewContent1 = LayoutInflater.from(activity).inflate(R.layout.dialog_content_limit_view, null);
        TypefaceTextView tv_contentText = viewContent1.findViewById(R.id.tv_contentText);
        TypefaceTextView tv_contentTextTips = viewContent1.findViewById(R.id.tv_contentTextTips);

        // Falls back to the "限行提示" title when the reply has none; the URL stays empty when none is
        // given.
        if (!TextUtils.isEmpty(priceInfo.getDailyLimitTitle())) {
            title = priceInfo.getDailyLimitTitle();
        } else {
            title = "限行提示";
        }

        if (!TextUtils.isEmpty(priceInfo.getDailyLimitH5Url())) {
            url = priceInfo.getDailyLimitH5Url();
        }

        if (!TextUtils.isEmpty(priceInfo.getDailyLimitOutDesc())) {
            tv_contentTextTips.setText(priceInfo.getDailyLimitOutDesc());
        }

        if (!TextUtils.isEmpty(priceInfo.getDailyLimitContent())) {
            title1 = priceInfo.getDailyLimitContent();
        }

        if (!TextUtils.isEmpty(priceInfo.getDailyLimitCityName())) {
            cityName = priceInfo.getDailyLimitCityName();
        }

        // The city name is highlighted inside the content text. When SpanUtils returns null the
        // content view keeps its layout text.
        List<String> listTitle = new ArrayList<>();
        listTitle.add(cityName);
        span1 = SpanUtils.buildHighlightSpans(title1, listTitle, 0, R.color.n14DB4D);
        if (span1 != null) {
            tv_contentText.setText(span1);
        }

        RentalEventReporter.getInstance().reportDailyRentLimitShow(orderParams.stepIndex);
        String finalUrl = url;
        // Confirm reports and moves on to checkReturnParkingTips, cancel reports and stops the
        // order, and the rule link opens finalUrl.
        new DarkDialog.Builder(activity).setTitle(title).setConfirmText(activity.getString(R.string.main_text_confirm_booking)).setCancelText
                (activity.getString(R.string.cancel)).setShowCancel(true)
                .setShowRuleLink(true)
                .setContentView(viewContent1)
                .setContentTopMargin((int) ResourceUtils.getDimension(R.dimen.dimen_21_dip))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportDailyRentLimitConfirm(orderParams.stepIndex);
                        checkReturnParkingTips();
                        dialog.dismiss();
                    }
                }).setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportDailyRentLimitAlterCancelClick(orderParams.stepIndex);
                        dialog.dismiss();

                    }
                }).setRuleClickListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportDailyRentLimitRuleClick(orderParams.stepIndex);
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", finalUrl);
                        activity.startActivity(intent);

                    }
                }).build().show();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        // The day buttons start locked: onViewClicked ignores them until rentEnabledFlag becomes
        // true, and the minus button starts dimmed.
        orderParams.rentEnabledFlag = false;
        imgReduceDate.setAlpha(0.3f);
        imgReduceDate.setEnabled(false);
        imgAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Forwards each checkbox change to setConfirmEnabled so the confirm button follows the
            // agreement.
            setConfirmEnabled(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        rcCarTags.clearFocus();
        // Car tags are laid out two per row.
        LinearLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        rcCarTags.setLayoutManager(layoutManager);
        rcDailyRentRules.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is turned off so these lists do not scroll on their own inside the
        // page.
        rcDailyRentRules.setNestedScrollingEnabled(false);
        rulesAdapter = new DailyRentRulesAdapter(activity, null);
        rcDailyRentRules.setAdapter(rulesAdapter);

        rcDailyRentOrderDesc.setLayoutManager(new LinearLayoutManager(activity));
        rcDailyRentOrderDesc.setNestedScrollingEnabled(false);
        orderDescAdapter = new DailyRentRulesAdapter(activity, null);
        rcDailyRentOrderDesc.setAdapter(orderDescAdapter);


        rcServiceInfo.setLayoutManager(new LinearLayoutManager(activity));
        rcServiceInfo.setNestedScrollingEnabled(false);
        // The adapter takes orderParams.checked at build time. Its description tap opens the
        // payment page, and its rule tap opens the price dialog unless the activity reports
        // isScsm.
        freeInfoAdapter = new DailyRentFreeInfoAdapter(null, orderParams.checked, activity) {
            @Override
            public void onDescClick() {
                openCarSelectPage();
            }

            @Override
            public void onRuleClick() {
                if (!activity.isScsm()) {
                    showPriceDialog();
                }
            }
        };

        rcServiceInfo.setAdapter(freeInfoAdapter);
        freeInfoAdapter.setFeeListener(new DailyRentFreeInfoAdapter.OnFeeActionListener() {
                                           @Override
                                           public void onFeeClick(String freeName, String freeDec) {
                                               if (activity == null) {
                                                   return;
                                               }
                                               showFreeTipsDialog(freeName, freeDec);
                                           }

                                           @Override
                                           public void onItemChecked(boolean isChecked, int position) {
                                               //记录选中项的position
                                               selectedPosition = position;
                                               // Records the row's position before the purchase
                                               // flow, so setFreeInfoChecked redraws the right row.
                                               handleAbatementPurchase();
                                           }

                                           @Override
                                           public void onExtraChecked(boolean isChecked, String priceKind) {
                                               // A ticked extra stores its fee type and an unticked
                                               // one clears it. The reload that follows lets
                                               // bindDailySumPrice restore the tick from
                                               // selectedFeeType.
                                               if (isChecked) {
                                                   selectedFeeType = priceKind;
                                               } else {
                                                   selectedFeeType = "";
                                               }
                                               activity.refreshCarInfo();
                                           }
                                       }
        );

        // Continue-rent uses its own title and hides the driving help. Otherwise the new-order
        // title is set, and the remind marquee runs when the global list has entries.
        if (orderParams.checked) {
            tv_Title.setText(ResourceUtils.getString(R.string.continue_rent_car));
            tvDriveIntroduce.setVisibility(View.GONE);
        } else {
            tv_Title.setText(ResourceUtils.getString(R.string.daily_rent_place_rent_title));
            List<RemindList> mRemindList = Constants.mRemindList;
            if (mRemindList != null && mRemindList.size() > 0) {
                mLinRemind.setVisibility(View.VISIBLE);
                mMarqueeViewRemind.startWithList(Constants.mRemindList);
                mMarqueeViewRemind.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i, TextView textView) {
                        RemindList mRemind = Constants.mRemindList.get(i);
                        if (mRemind != null && !TextUtils.isEmpty(mRemind.getRemindUrl())) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", mRemind.getRemindUrl());
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onArrowVisibilityChanged(boolean show) {
                        iv_arrow_remind.setVisibility(show ? View.VISIBLE : View.GONE);
                        Animation mAnimation = show ? AnimationUtils.loadAnimation(activity, R.anim.alpha_300_in) :
                                AnimationUtils.loadAnimation(activity, R.anim.alpha_300_out);
                        iv_arrow_remind.startAnimation(mAnimation);
                    }
                });
            }
        }

    }


    /**
     * 额外服务 非必须服务选中 进行是否购买的提示
     */
    public final void handleAbatementPurchase() {
        if (activity != null) {
            // A user who is not logged in is sent to login before any service change, and only
            // while the activity is attached.
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                if (activity.isAttached()) {
                    activity.toLogin();
                }
                return;
            }
            if (abatementList != null && abatementList.size() > 0) {
                AbatementEntity abatementEntity = abatementList.get(0);
                if (abatementEntity != null) {
                    // A forceBuy other than 1 means the service is optional. If it is chosen, the
                    // user is asked before it is removed; if not, it is added back at once without
                    // a dialog, followed by a reload.
                    if (abatementEntity.getForceBuy() != 1) {

                        if (abatementSelected) {
                            showForceBuyDialog(activity.getResources().getString(R.string.confirmBuyService),
                                    abatementEntity.getNotBuyNotice(),
                                    abatementEntity.getAbatTitileDesc());
                        } else {
                            // abatementSelected is false in this branch, so this inner check
                            // always passes.
                            if (!abatementSelected) {
                                //说明之前没购买,不需要提示直接购买
                                abatementSelected = true;
                                setFreeInfoChecked(true);
                                setServiceBought(true);
                                activity.setAbatement("1");
                                activity.setInsuranceFlag(0);
                                activity.refreshCarInfo();
                            }

                        }
                    } else {
                        // A forced service is marked bought first, so the order keeps it whichever
                        // message follows.
                        activity.setAbatement("1");
                        activity.setInsuranceFlag(0);
                        // A driver-age rule shows the age message naming the service. Without one,
                        // a giveWay of 1 shows a toast, and any other value shows the
                        // compulsory-purchase message.
                        if (!TextUtils.isEmpty(abatementEntity.getDriverAge())) {
                            activity.setAbatement("1");
                            String title1 = activity.getString(R.string.reserve_car_no_six_months_dont_buy2, abatementEntity.getDriverAge(), abatementEntity.getAbatTitileDesc() + "");
                            String title2 = activity.getString(R.string.please_buy_service, abatementEntity.getAbatTitileDesc() + "");
                            confirmServiceOrRefresh(activity, true, title2, title1);
                        } else {
                            //不允许免服务
                            if (abatementEntity.getGiveWay() == 1) {
                                showToast(activity.getString(R.string.reserve_car_dont_free_service,
                                        abatementEntity.getAbatTitileDesc() + ""));
                                activity.setAbatement("1");
                            } else {
                                String title1 = activity.getString(R.string.compulsory_purchase1, abatementEntity.getAbatTitileDesc() + "");
                                String title2 = activity.getString(R.string.please_buy_service, abatementEntity.getAbatTitileDesc() + "");
                                confirmServiceOrRefresh(activity, true, title2, title1);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void confirmServiceOrRefresh(DailyRentPlaceOrderActivity activity, boolean enable, String content, String title) {
        // When the service is chosen, the dialog's body gets this method's title and its content
        // goes to the showBuyServiceDialog title, which is stored in pickUpTime. When it is not
        // chosen, the service is added back and the page reloads.
        if (abatementSelected) {
            showBuyServiceDialog(enable, title, content + "");
        } else {
            setServiceBought(enable);
            abatementSelected = true;
            setFreeInfoChecked(true);
            activity.refreshCarInfo();
        }
    }


    /**
     * 询问是否购买非必选服务
     *
     * @param title2 标题
     * @param title  内容
     * @param abName 服务名称
     */
    public final void showForceBuyDialog(String title2, String title, String abName) {
        if (activity == null) {
            return;
        }
        dialog_layer.setVisibility(View.VISIBLE);
        // Neither outside taps nor back close this dialog, so the user has to pick buy or no-buy.
        new DarkDialog.Builder(activity).setTitle(title2).setConfirmText(activity.getResources().getString(R.string.buy)).setShowCancel(true)
                .setCancelText(activity.getResources().getString(R.string.nobuy))
                .setCancelableOutside(false)
                .setCancelable(false)
                .setContent(title)
                .setContentGravity(1)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface p1) {
                        dialog_layer.setVisibility(View.GONE);
                    }

                }).setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //选择不购买按钮
                        activity.setAbatement("0");
                        // No-buy sets the abatement to "0", unticks the row, greys the button
                        // through setServiceBought, shows a notice when a name is known, reloads,
                        // and reports 0.
                        activity.setInsuranceFlag(0);
                        abatementSelected = false;
                        setFreeInfoChecked(false);
                        setServiceBought(false);
                        if (!TextUtils.isEmpty(abName)) {
                            DialogUtil.ToastMessage(activity.getString(R.string.you_had_not_buy_service, abName));
                        }
                        activity.refreshCarInfo();

                        String cityCode = LocationManager.getInstance().getCityCode();
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = "010";
                        }
                        ReportEvents.reportBookingNotToBuy(cityCode, 0);

                        dialog.dismiss();

                    }
                }).setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        //选择购买按钮
                        activity.setAbatement("1");
                        // Buy sets the abatement to "1", ticks the row, enables the button,
                        // reloads and reports 1.
                        abatementSelected = true;
                        setFreeInfoChecked(true);
                        setServiceBought(true);
                        activity.refreshCarInfo();

                        String cityCode = LocationManager.getInstance().getCityCode();
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = "010";
                        }
                        ReportEvents.reportBookingNotToBuy(cityCode, 1);

                        dialog.dismiss();

                    }
                }).build().show();

    }

    public final void setFreeInfoChecked(boolean isChecked) {
        // Unticking also clears selectedFeeType, so the next price reply ticks no extra.
        if (!isChecked) {
            selectedFeeType = "";
        }

        if (freeInfoAdapter != null) {
            freeInfoAdapter.setFreeSelected(isChecked);
            // Only the last checked row is redrawn; the others keep what they are showing.
            freeInfoAdapter.notifyItemChanged(selectedPosition);
        }
    }

    public final void changeEditDays(boolean isAdd) {
        // Both buttons are enabled at full alpha first, and the checks below dim again only the
        // one that hit its limit.
        imgReduceDate.setEnabled(true);
        imgReduceDate.setAlpha(1f);
        imgAddDate.setEnabled(true);
        imgAddDate.setAlpha(1f);

        if (activity == null) {
            return;
        }
        if (isAdd) {
            // Stops at maxEditDays, so a press while currentEditDays equals maxEditDays adds no
            // day. bindDailySumPrice also disables the button at >= max once the price comes back.
            if (currentEditDays >= maxEditDays) {
                imgAddDate.setAlpha(0.3f);
                imgAddDate.setEnabled(false);
                return;
            }
            currentEditDays = currentEditDays + 1;
        } else {
            // At minEditDays a minus tap only dims the minus button and requests no price. For
            // example, with min 2 and a count of 2 the count stays 2.
            if (currentEditDays <= minEditDays) {
                imgReduceDate.setAlpha(0.3f);
                imgReduceDate.setEnabled(false);
                return;
            }

            if (currentEditDays > minEditDays) {
                currentEditDays = currentEditDays - 1;
            }
        }
        // The new count goes to editDaysText and stepIndex before repricing, so later order calls
        // use it. For example, 2 plus a tap gives 3 and asks for the 3-day price.
        editDaysText = currentEditDays + "";
        orderParams.stepIndex = currentEditDays;
        activity.dailySumPrice(orderParams.stepIndex);
    }


    public final void showPriceDialog() {
        // The helper is built on first use and reused after that.
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(activity);
        }
        priceHelper.loadMargin(orderParams.priceText, 2, dialog_layer, "日租-续租下单页");
    }

    /**
     * Built once by showPriceDialog and kept for later calls.
     */
    public ShowPriceHelper priceHelper;

    /**
     * 检查是否需要续航及还车提示
     */
    public final void checkReturnParkingTips() {
        if (placeOrderCarInfo == null) {
            // Without a car reply, no range or return check runs and no order is placed.
            return;
        }
        CarAloneEntity carAlone = placeOrderCarInfo.carInfo;
        ParkingVoEntity parkingVo = placeOrderCarInfo.parkingVo;
        int mileage = 0;
        if (carAlone != null) {
            // Deliveries are measured with the daily remaining mileage and other orders with the
            // plain remaining mileage; with no car info it stays 0.
            mileage = orderParams.needDelivery ? carAlone.getDailyRemainMileage() : carAlone.getRemainMileage();
        }
        String toastTimeInfo = placeOrderCarInfo.getToastTimeInfo();
        boolean toastTimeInfoEmpty = TextUtils.isEmpty(toastTimeInfo);
        if (toastTimeInfoEmpty) {
            toastTimeInfo = "";
        }

        // Any toast time text alone is enough to make the confirm dialog appear later.
        boolean timeTipFlag = !toastTimeInfoEmpty;
        ParkingListBean startParkingInfo = null, returnParkingInfo = null;
        // Parkings are looked up only when orderParams.coupon is set. orderParams.cityName is the
        // start parking's id and orderParams.coupon the return's; unique() gives null when none
        // matches.
        if (!TextUtils.isEmpty(orderParams.coupon)) {
            startParkingInfo = (ParkingListBean) parkingListDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(orderParams.cityName)).unique();
            returnParkingInfo = (ParkingListBean) parkingListDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(orderParams.coupon)).unique();
        }
        // The range tip is added only when both parkings and the car are known and the route is
        // judged too far.
        if (startParkingInfo != null && returnParkingInfo != null && carAlone != null
                && isRouteOutOfRange(
                new LatLng(startParkingInfo.getLat(), startParkingInfo.getLon()),
                new LatLng(returnParkingInfo.getLat(), returnParkingInfo.getLon()), mileage)) {
            toastTimeInfo += activity.getResources().getString(R.string.cruising_tips);
        }
        // The route answers later; this check runs again once it has, so that answer decides.
        if (rangeRoute.waitFor(this::checkReturnParkingTips)) {
            return;
        }
        // With no parkingVo nothing more happens, and neither the dialog nor the order follows.
        if (parkingVo != null) {
            // Return type 0 adds the same-parking return tip.
            if (parkingVo.getParkingReturnType() == 0) {
                toastTimeInfo += activity.getResources().getString(R.string.cruising_same_tips);
            }

            // Java reads this as (both parkings and car known and out of range) or return type 0
            // or time tip present. Any of the three shows the confirm dialog with the tips built
            // above; otherwise the order goes on.
            if (startParkingInfo != null && returnParkingInfo != null && carAlone != null
                    && isRouteOutOfRange(
                    new LatLng(startParkingInfo.getLat(), startParkingInfo.getLon()),
                    new LatLng(returnParkingInfo.getLat(), returnParkingInfo.getLon()), mileage)
                    || parkingVo.getParkingReturnType() == 0 || timeTipFlag) {
                showConfirmDialog(toastTimeInfo, "", false);
            } else {
                checkAndPlaceOrder();
            }
        }
    }

    public final void showConfirmDialog(String msg, String title, boolean flag) {
        String carSource = orderParams.expressDelivery ? "预约用车" : "立即用车";
        // The shared closing text is added after every message.
        msg += activity.getResources().getString(R.string.cruising_end); //+需要加上统一文案

        DarkDialog.Builder builder = new DarkDialog.Builder(activity);
        // An empty title means the range and return tip, whose confirm goes on to
        // checkAndPlaceOrder. A titled message, such as the winter notice, confirms straight into
        // the order, so that notice is not shown twice.
        if (TextUtils.isEmpty(title)) {
            builder.setConfirmText(activity.getResources().getString(R.string.reserve_confirm));
        } else {
            builder.setConfirmText(activity.getResources().getString(R.string.main_text_confirm_booking));
        }
        builder.setTitle(title);
        builder.setCancelText(activity.getResources().getString(R.string.cancel)).setShowCancel(true).setContent(msg)
                .setContentGravity(1)
                .setDialogLayer(dialog_layer)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportConfirmOrderAlertShow(carSource, "日租", "是");
                        // Each confirm reports "是" before routing the order as described above.
                        if (TextUtils.isEmpty(title)) {
                            checkAndPlaceOrder();
                        } else {
                            if (orderParams.expressDelivery) {
                                requestOrderPrice();
                            } else {
                                submitPlaceOrder();
                            }

                        }

                        dialog.dismiss();

                    }
                }).setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        RentalEventReporter.getInstance().reportConfirmOrderAlertShow(carSource, "日租", "否");
                        dialog.dismiss();


                    }

                }).build().show();
    }

    public final void showSpecialFontDialog(String content, String title, boolean flag, String subContent) {
        String carSource = orderParams.expressDelivery ? "预约用车" : "立即用车";
        dialog_layer.setVisibility(View.VISIBLE);
        SpecialFontDialog dialog = new SpecialFontDialog(activity, content, subContent, new SpecialFontDialog.Callback2() {
            @Override
            public void onCancel() {
                dialog_layer.setVisibility(View.GONE);
            }

            @Override
            public void onClick() {
                RentalEventReporter.getInstance().reportConfirmOrderAlertShow(carSource, "日租", "是");
                dialog_layer.setVisibility(View.GONE);
                // Routes the order the same way as showConfirmDialog's confirm button.
                if (TextUtils.isEmpty(title)) {
                    checkAndPlaceOrder();
                } else if (orderParams.expressDelivery) {
                    requestOrderPrice();
                } else {
                    submitPlaceOrder();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                RentalEventReporter.getInstance().reportConfirmOrderAlertShow(carSource, "日租", "否");
                dialog_layer.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }


    public final void checkAndPlaceOrder() {
        // A winter notice, when present, is shown first and its confirm places the order directly.
        // Otherwise the order is placed at once and the commit event is reported; a
        // NullPointerException on the way is printed rather than thrown.
        try {
            if (orderParams.winterModel != null) {
                showConfirmDialog(orderParams.winterModel.getContent(), orderParams.winterModel.getTitle(), false);
            } else {
                if (orderParams.expressDelivery) {
                    requestOrderPrice();
                } else {
                    submitPlaceOrder();
                }
                reportOrderAction("placeOrder");
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    public final void requestOrderPrice() {
        DailyRentPlaceOrderPresenter mPresenter = activity.getPresenter();
        // For a booking, the order is sent through the presenter's daily-rent submit call instead
        // of submitPlaceOrder.
        mPresenter.submitDailyRentOrder(orderParams.cityName, orderParams.rule,
                orderParams.deposit, rentType, orderParams.phone, orderParams.remark);
    }

    public final void submitPlaceOrder() {
        // The progress dialog is shown before the presenter call.
        activity.showProgressDialog();
        String priceDetail = orderParams.priceDetail;
        String dailySumPrice = orderParams.dailySumPrice;
        String pickUpCity = orderParams.pickUpCity;
        String returnCity = orderParams.returnCity;
        long carUseKind = orderParams.timestampStart;
        // Immediate use has no chosen start, so the reply's current time in seconds is used; only
        // the continue-rent call below uses it.
        if (orderParams.timestampStart == 0) {
            //立即用车使用当前秒级时间
            carUseKind = currentSecond;
        }
        String payType = orderParams.payType;
        String dailyOpenFlag = String.valueOf(orderParams.dailyAppointmentFee);
        // A booking sends its start and end as strings. Otherwise the continue-rent order is sent
        // with the day count in stepIndex and the price data from orderParams.
        if (orderParams.expressDelivery) {
            DailyRentPlaceOrderPresenter mPresenter = activity.getPresenter();
            mPresenter.submitBooking(orderParams.phone,
                    orderParams.cityName,
                    String.valueOf(orderParams.timestampStart),
                    String.valueOf(orderParams.timestampEnd),
                    rentType,
                    orderParams.startDate,
                    payType,
                    dailyOpenFlag,
                    orderParams.count,
                    String.valueOf(insuranceChoice),
                    "0",
                    orderParams.remark,
                    selectedFeeType,
                    contractNames);
        } else {
            DailyRentPlaceOrderPresenter mPresenter = activity.getPresenter();
            mPresenter.continueRentOrder(orderParams.deposit,
                    orderParams.cityName,
                    orderParams.coupon,
                    orderParams.payType,
                    String.valueOf(carUseKind),
                    orderParams.startDate,
                    0,
                    orderParams.count,
                    orderTypeCode,
                    orderParams.stepIndex,
                    pickUpCity,
                    returnCity,
                    "0",
                    priceDetail,
                    dailySumPrice,
                    String.valueOf(insuranceChoice),
                    orderParams.checked, orderParams.priceText, selectedFeeType, contractNames);
        }


    }

    /**
     * 判断剩余续航是否不足以到达还车点
     *
     * @return true 表示续航不足
     */
    public final boolean isRouteOutOfRange(LatLng start, LatLng end, int remainMileage) {
        // Returns true at once when the straight-line distance in km already exceeds the remaining
        // mileage, e.g. 30 km of range against 42 km apart. Otherwise the result is read from a
        // one-element array that the route callback writes; when that callback arrives after this
        // method returns, the method reports false and checkReturnParkingTips waits with
        // rangeRoute.waitFor.
        final boolean[] tooFar = new boolean[1];
        // AMapUtils returns metres, so the check compares kilometres. For example, 30 km of range
        // against a straight line of 42000 m gives 30 < 42, which returns true.
        if (remainMileage < AMapUtils.calculateLineDistance(start, end) / 1000) {
            return true;
        }
        rangeRoute.ask(start, end).getDistance(new DistanceCallback() {
            @Override
            public void onDistance(float dis, float dur) {
                //失败时返回-1
                if (dis == -1) {
                    // A failed route (-1) leaves the result false.
                    return;
                }
                // Keeps a 10 km margin. For example, 50 km of range against a 45000 m route gives
                // 40 < 45, so the car counts as too far.
                tooFar[0] = remainMileage - 10 < dis / 1000;
            }
        });
        return tooFar[0];
    }

    public void showToast(String toast) {
        DialogUtil.ToastMessage(toast);
    }

    public void showBuyServiceDialog(boolean bFlag, String content, String title) {
        // The title is stored before the dialog opens, so updateConfirmButton can show it on the
        // greyed button if the service is refused.
        orderParams.pickUpTime = title;
        if (activity != null) {
            //确定购买提示框
            new DarkDialog.Builder(activity).setTitle(activity.getString(R.string.confirmBuyService)).setConfirmText(activity.getResources().getString(R.string.buy)).setShowCancel(true).setCancelText(
                    activity.getResources().getString(R.string.nobuy)).setCancelableOutside(false).setCancelable(false).setContent(content).setDialogLayer(dialog_layer).setContentGravity(1).setCancelListener(
                    new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            //选择不购买按钮
                            abatementSelected = false;
                            setFreeInfoChecked(false);
                            setServiceBought(false);
                            activity.setAbatement("0");
                            dialog.dismiss();
                            // The toast is shown only for calls with bFlag false; this class
                            // passes true.
                            if (!bFlag) {
                                if (!TextUtils.isEmpty(title)) {
                                    showToast(title);
                                }
                            }
                            activity.refreshCarInfo();

                        }
                    }).setConfirmListener(new DarkDialog.ButtonClickListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    //选择购买按钮
                    abatementSelected = true;
                    // Buy ticks the row and enables the button without reloading the car info.
                    setFreeInfoChecked(true);
                    setServiceBought(true);
                    activity.setAbatement("1");
                    dialog.dismiss();

                }
            }).build().show();
        }
    }

    //出行保障协议弹框
    public void showTripSupportAgreement() {
        if (activity != null && activity.isAttached()) {
            // Shows only after bindCarInfo has set tripSupportShown; the dialog cannot be
            // cancelled, so the user must agree or disagree.
            if (tripSupportShown) {
                new AgreementDialog.Builder(activity).setCancelable(false).setDialogLayer(dialog_layer).setUrl(Constants.H5.TRIP_SUPPORT_AGREEMENT).setAgreeListener(new AgreementDialog.AgreementClickListener() {
                    @Override
                    public void onClick(AgreementDialog dialog) {
                        // Agreeing is saved in AppPrefs, so later car replies no longer set
                        // tripSupportShown; it also sets count 1.
                        AppPrefs.setProtocolSpecification(true);
                        orderParams.count = 1;
                        ReportEvents.reportAgreementConsent();
                        dialog.dismiss();
                    }
                }).setDisagreeListener(new AgreementDialog.AgreementClickListener() {
                    @Override
                    public void onClick(AgreementDialog dialog) {
                        dialog.dismiss();
                        // Disagreeing sets count 0 and reports both the insurance and the disagree
                        // events.
                        orderParams.count = 0;
                        String cityCode = LocationManager.getInstance().getCityCode();
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = "010";
                        }
                        ReportEvents.reportThreePartyInsurance(cityCode, 0);
                        ReportEvents.reportDisagreeAgreement();
                    }
                }).build().show();
            }
        }
    }

    public void showFreeTipsDialog(String freeName, String freeDec) {
        StringPair content = new StringPair();
        // Null or empty name and description become "" before they are put in the dialog.
        if (TextUtils.isEmpty(freeName)) {
            freeName = "";
        }
        if (TextUtils.isEmpty(freeDec)) {
            freeDec = "";
        }
        content.setFirst(freeName);
        content.setSecond(freeDec);
        // The dialog is kept in a field so its close listener can dismiss it.
        freeTipsDialog = new PlaceOrderFreeTipsDailog(activity, content);
        freeTipsDialog.setListener(new PlaceOrderFreeTipsDailog.CloseListener() {
            @Override
            public void onClick() {
                freeTipsDialog.dismiss();
            }
        });
        freeTipsDialog.show();
    }

    public void setPickDateText(String lanlaViaDate) {
        tvPickDate.setText(lanlaViaDate);
    }

    public void setLimitView(BookLimitEntity entity) {
        if (entity != null) {
            // A car-type limit, a parking limit or an isCanBooked of 2 blocks the booking. The
            // texts follow that order, with the car-type reason taking precedence over the parking
            // reason.
            if (entity.isCarTypeLimit()
                    || entity.isParkingLimit()
                    || entity.getIsCanBooked() == 2) {
                imgPickIcon.setSelected(true);
                rlLanlaViaDate.setSelected(true);
                imgSelectPickDate.setSelected(true);
                tvPickDate.setSelected(true);
                // Texts and buttonDisabledText change only when pickUpStore is known; hasLimit is
                // set either way.
                if (!TextUtils.isEmpty(orderParams.pickUpStore)) {
                    if (entity.isCarTypeLimit()) {
                        tvPickDate.setText(activity.getString(R.string.this_car_book_full, orderParams.pickUpStore));
                        buttonDisabledText = activity.getString(R.string.current_car_is_full);
                    } else if (entity.isParkingLimit()) {
                        tvPickDate.setText(activity.getString(R.string.this_car_parking_full, orderParams.pickUpStore));
                        buttonDisabledText = activity.getString(R.string.current_time_is_full);
                    } else {
                        tvPickDate.setText(activity.getString(R.string.this_car_pick_time_unuseful, orderParams.pickUpStore));
                        buttonDisabledText = activity.getString(R.string.current_time_is_unuseful);
                    }
                }

                // hasLimit makes updateConfirmButton grey the button and show buttonDisabledText.
                hasLimit = true;
            } else {
                imgPickIcon.setSelected(false);
                rlLanlaViaDate.setSelected(false);
                imgSelectPickDate.setSelected(false);
                tvPickDate.setSelected(false);
                if (!TextUtils.isEmpty(orderParams.pickUpStore)) {
                    String lanlaViaDate = String.format(ResourceUtils.getString(R.string.daily_rent_get_car2), orderParams.pickUpStore);
                    tvPickDate.setText(lanlaViaDate);
                }
                hasLimit = false;
            }
        }
        // The button is refreshed even for a null entity, which leaves hasLimit as it was.
        updateConfirmButton(orderParams.expressDelivery);
    }


    public void showCreditScore(String content) {

        View viewContent = LayoutInflater.from(activity).inflate(R.layout.dialog_content_view, null);
        RelativeLayout rl_selectTips = viewContent.findViewById(R.id.rl_selectTips);
        TypefaceTextView tvTextScoreTips = viewContent.findViewById(R.id.tv_textScoreTips);
        ImageView img_select = viewContent.findViewById(R.id.img_select);
        // A null or empty content shows as an empty text.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        tvTextScoreTips.setText(content);
        // The tick state lives in the view tag and is toggled between 0 and 1 on each tap.
        // Confirming takes insuranceChoice from the tag.
        rl_selectTips.setTag(insuranceChoice);
        rl_selectTips.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int saveChoice = (int) v.getTag();
                if (saveChoice == 0) {
                    saveChoice = 1;
                    img_select.setImageResource(R.drawable.img_checkbox2_select);
                } else {
                    saveChoice = 0;
                    img_select.setImageResource(R.drawable.img_checkbox2);
                }
                v.setTag(saveChoice);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        new DarkDialog.Builder(activity).setTitle(activity.getString(R.string.Warm_prompt)).setConfirmText(activity.getString(R.string.cancel_order_continue))
                .setCancelText(activity.getString(R.string.cancel))
                .setShowCancel(true)
                .setContentView(viewContent)
                .setContentTopMargin((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // Confirm copies the tick into insuranceChoice before submitting; cancel
                        // leaves insuranceChoice as it was.
                        insuranceChoice = (int) rl_selectTips.getTag();
                        submitPlaceOrder();
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();

                    }
                }).build().show();


    }
}
