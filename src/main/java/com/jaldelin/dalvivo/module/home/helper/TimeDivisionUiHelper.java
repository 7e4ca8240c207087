/*
 * Runs the confirm-order screen for time-based car rental. It binds the layout's views with
 * ButterKnife and fills them from the PlaceOrderCarInfo that the presenter passes to bindCarInfo.
 * The activity's ReserveCarModel (params) holds the request state, and card choice, service choice
 * and parking data all write into it. Placing an order goes through placeOrder, then an optional
 * fee dialog, then showCruisingTipsOrConfirm for range, limit and same-parking warnings, then
 * placeOrderOrShowNotice, and ends in requestPlaceOrder or requestBooking on the presenter.
 * Service choices change abatementChosen and inputReady, and updateConfirmButton then recomputes
 * the bottom button from these and the booking state. The constructor must receive the inflated
 * content view, because it binds and configures views at once.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.RemindList;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.home.activity.TimeDivisionPlaceOrderActivity;
import com.jaldelin.dalvivo.module.home.adapter.CarInfoCardAdapter;
import com.jaldelin.dalvivo.module.home.adapter.CarTagAdapter;
import com.jaldelin.dalvivo.module.home.adapter.TimeDivisionFreeInfoAdapter;
import com.jaldelin.dalvivo.module.home.model.AbatementEntity;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardItemInfo;
import com.jaldelin.dalvivo.module.home.model.CarLimitInfo;
import com.jaldelin.dalvivo.module.home.model.CarStatusInfoBean;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentTimeModelData;
import com.jaldelin.dalvivo.module.home.model.EstimateAmountEntity;
import com.jaldelin.dalvivo.module.home.model.ParkingVoEntity;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.ReturnParkingVoEntity;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionFreeList;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionInfo;
import com.jaldelin.dalvivo.module.home.model.TravelCardBean;
import com.jaldelin.dalvivo.module.home.model.UocUserCardBean;
import com.jaldelin.dalvivo.module.home.model.UserCarStatusTags;
import com.jaldelin.dalvivo.module.home.model.kstsItemInfo;
import com.jaldelin.dalvivo.module.home.view.AgreementDialog;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.home.view.PlaceOrderFreeTipsDailog;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.map.MapLocation;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.tripcard.buycard.BuyTripCardActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.CenterLayoutManager;
import com.jaldelin.dalvivo.view.SpecialFontDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.map.route.RangeRoute;
import app.map.route.DistanceCallback;
import common.app.core.module.order.OrderContract;
import app.mall.StringPair;
import common.app.core.module.order.model.ReserveCarModel;
import common.app.core.module.order.presenter.PlaceOrderPresenter;
import com.jaldelin.dalvivo.module.home.view.CarLimitDialog;
import com.jaldelin.dalvivo.analytics.EventTracker;
import core.app.main.util.CarCardItemDecoration;
import com.jaldelin.dalvivo.util.ClickFilter;
import app.main.core.util.ColorRes;
import app.common.CustomerServiceHelper;
import core.app.main.util.DeviceUtil;
import app.base.common.util.DimenUtils;
import com.jaldelin.dalvivo.util.TrackerManager;
import common.kit.base.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分时租赁确认下单页的UI管理类，负责视图绑定、更新以及下单相关的弹窗和交互
 */
public class TimeDivisionUiHelper implements OrderContract.PlaceOrderView {

    // ═══════════════════════════════════════════════════════════════════════
    // UI控件绑定 - 车辆详情区域
    // ═══════════════════════════════════════════════════════════════════════

    /** 车辆信息卡片RecyclerView */
    @BindView(R.id.rc_CarInfoCard)
    public RecyclerView rcCarInfoCard;
    /** 车况标签列表RecyclerView */
    @BindView(R.id.rc_CarTags)
    public RecyclerView rc_CarTags;
    /** 费用明细列表 */
    @BindView(R.id.rc_timeDivisionInfo)
    public RecyclerView rc_timeDivisionInfo;
    /** 车辆限行时的车牌展示区域 */
    @BindView(R.id.rl_plateNumberLimit)
    public RelativeLayout rlPlateNumberLimit;
    /** 普通车牌信息展示区域 */
    @BindView(R.id.rl_plateNumber)
    public RelativeLayout rlPlateNumber;
    /** 车牌首字 */
    @BindView(R.id.tv_plateNumberLabel)
    public TypefaceTextView tv_plateNumberLabel;
    /** 车牌号码文本 */
    @BindView(R.id.tv_CarPlatNum)
    public TypefaceTextView tv_CarPlatNum;

    /**
     * First character of the plate number, shown in the row used when the car has a limit
     * description; bindCarAlone fills it together with tv_plateNumberLabel.
     */
    @BindView(R.id.tv_plateNumberLabelLimit)
    public TypefaceTextView tv_plateNumberLabelLimit;

    /**
     * Plate number without its first character, for the limit row; bindCarAlone sets it to the
     * same text as tv_CarPlatNum.
     */
    @BindView(R.id.tv_CarPlatNumLimit)
    public TypefaceTextView tv_CarPlatNumLimit;

    /**
     * Shows the car's English name; bindCarAlone picks its text size from the name's length.
     */
    @BindView(R.id.tv_carSeries)
    public TextView tv_carSeries;

    /** 车型名称文本 */
    @BindView(R.id.tv_Title)
    public TextView tv_Title;

    /**
     * Car image in the shared-element area; it is loaded from the same URL as ivDetail.
     */
    @BindView(R.id.iv_CarShare)
    public ImageView iv_CarShare;
    /**
     * English name inside the shared-element area, sized by the same length rule as tv_carSeries.
     */
    @BindView(R.id.tv_shareCarSeries)
    public TextView tv_shareCarSeries;
    /**
     * Container shown when leaving the screen (onBackPressed) and hidden again by showCarContent,
     * so only one of it and the order panel is visible at a time.
     */
    @BindView(R.id.fl_ShareContent)
    public FrameLayout fl_ShareContent;
    /**
     * The inflated content view passed to the constructor; ButterKnife binds every view field
     * against it.
     */
    public View rootView;

    /**
     * Page scroller; its scroll offset drives the back icon and the top-bar fade, and the guide
     * code scrolls it to the top or bottom.
     */
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    // ═══════════════════════════════════════════════════════════════════════
    // UI控件绑定 - 保险服务区域
    // ═══════════════════════════════════════════════════════════════════════

    /**是否购买保险 true 购买保险 false 不购买保险 */
    public boolean abatementChosen = true;
    @BindView(R.id.imgArgee)
    public CheckBox imgAgree;
    @BindView(R.id.img_Link)
    public ImageView img_Link;

    /**
     * Customer-service entry; it stays hidden or shown according to the loaded customer list, and
     * animateTopBar tints it black or white to match the header.
     */
    @BindView(R.id.iv_service)
    public ImageView ivService;

    /** 协议文本展示 */
    @BindView(R.id.tv_Intro)
    public TextView mTvIntro;

    // ═══════════════════════════════════════════════════════════════════════
    // UI控件绑定 - 取车时间区域
    // ═══════════════════════════════════════════════════════════════════════

    /** 提车时间展示区域 */
    @BindView(R.id.rl_LanlaViaDate)
    public RelativeLayout rlLanlaViaDate;

    /** 提车时间文本 */
    @BindView(R.id.tv_PickDate)
    public TextView tvPickDate;
    /**
     * Reminder strip; bindCarAlone shows it only when the car has a non-empty remind list, and
     * hides it otherwise.
     */
    @BindView(R.id.lin_remind)
    public View mLinRemind;
    /** 提醒滚动的箭头 */
    @BindView(R.id.iv_arrow_remind)
    public View iv_arrow_remind;

    // ═══════════════════════════════════════════════════════════════════════
    // UI控件绑定 - 底部操作按钮区域
    // ═══════════════════════════════════════════════════════════════════════
    @BindView(R.id.rl_Bar)
    public RelativeLayout rl_Bar;
    /**
     * Container of the order button; its background switches between icon_card_button2 (usable)
     * and icon_card_button3 (blocked) alongside placeOrderEnabled.
     */
    @BindView(R.id.rl_placeOrder)
    public RelativeLayout rlPlaceOrder;
    /**
     * Bottom confirm panel; it is shown by showCarContent and hidden by onBackPressed.
     */
    @BindView(R.id.rl_ConfirmBook)
    public LinearLayout rl_ConfirmBook;
    /** 确认下单按钮 */
    @BindView(R.id.tv_ConfirmPlaceOrder)
    public TypefaceTextView tv_ConfirmPlaceOrder;

    /**
     * Button text used when the travel-card purchase layout is visible; updateConfirmButton always
     * gives it the same message as tv_ConfirmPlaceOrder, with its own text size.
     */
    @BindView(R.id.tv_ConfirmPlaceOrderTravelCard)
    public TypefaceTextView tv_ConfirmPlaceOrderTravelCard;

    @BindView(R.id.tv_FeeTitle)
    public TypefaceTextView tv_FeeTitle;

    @BindView(R.id.tv_FeeMemo)
    public TypefaceTextView tv_FeeMemo;

    @BindView(R.id.tv_feeDesc)
    public TypefaceTextView tv_feeDesc;

    /**
     * Car image in the detail area, loaded from the car's image URL with a placeholder on failure.
     */
    @BindView(R.id.iv_detail)
    public ImageView ivDetail;

    /** 顶部滚动提醒 */
    @BindView(R.id.marqueeView_remind)
    public MarqueeView mMarqueeViewRemind;

    /** 运营商 */
    @BindView(R.id.tv_operator)
    public TypefaceTextView tv_operator;
    /**
     * Operator row; it is shown only when operator display is enabled and the card has a logo
     * name, and animateTopBar makes it invisible while the solid header is up.
     */
    @BindView(R.id.rl_operator)
    public LinearLayout ll_operator;
    /**
     * Operator logo; it is hidden when the card has no logo image URL.
     */
    @BindView(R.id.iv_operator)
    public CircleImageView iv_operator;

    /** 取车时间指示图标 */
    @BindView(R.id.img_PickIcon)
    public ImageView imgPickIcon;

    // ═══════════════════════════════════════════════════════════════════════
    // 数据和状态变量
    // ═══════════════════════════════════════════════════════════════════════

    public TimeDivisionPlaceOrderActivity activity;
    /**
     * The same object is read by the presenter calls made from here, so every field written into
     * it (ids, flags, selected card) changes the next request.
     */
    public ReserveCarModel params;      // 预约参数模型，包含车辆和时间信息

    public PlaceOrderCarInfo placeOrderCarInfo;                 // 车辆详细信息
    public TimeDivisionInfo timeDivisionInfo;                    // 时间段信息
    public CustomerListBean customerInfo;          //客服信息
    /**
     * Message shown on the disabled order button when booking is blocked; initScrollAndTags gives
     * it a default and setLimitView replaces it with the reason for the current limit.
     */
    public String fullTip = "";
    /**
     * Sent as the order flag in requestPlaceOrder; placeOrder resets it to "0" before every
     * attempt.
     */
    public String orderFlag = "0";
    /**
     * Rent type sent with the booking-limit, pick-time and booking requests; the time picker and
     * placeOrder both set it back to 2 before calling the presenter.
     */
    public int rentType = 2;

    public CarInfoCardAdapter carCardAdapter;    //车辆卡片适配器
    /**
     * Horizontal CenterLayoutManager of the card list; it is used to smooth-scroll the chosen card
     * into place.
     */
    public LinearLayoutManager carCardLayoutManager;
    public String handbook;
    public String chargeFlag;
    /**
     * Set by setLimitView when the chosen pick time cannot be booked; for a booking that has a
     * pick time, updateConfirmButton then disables the button with fullTip.
     */
    public boolean carLimited;
    /**
     * Service list taken from timeDivisionInfo; handleAbatementClick reads only its first entry.
     */
    public List<AbatementEntity> abatementList;
    public CarLimitInfo carLimitInfo;
    public String disinfectionUrl = "";
    public String disinfectionLabel = "";

    /**
     * Receives pause, resume, destroy and transition calls; the constructor creates it after
     * binding so it can use the bound views.
     */
    public TimeDivisionPlaceOrderAnimController animController;
    /**
     * Kept in a field so that the dialog's own close listener can dismiss it.
     */
    public PlaceOrderFreeTipsDailog freeTipsDialog;
    /**
     * True only when the car reports its ksts flag as the string "1".
     */
    public boolean showKsts;
    /**
     * placeOrder reads only the first item: a flag of "0" shows the fee dialog before the range
     * checks, and anything else goes straight to the checks.
     */
    public List<kstsItemInfo> kstsItems;
    public String extraInfo = "";  //埋点专用
    /** 顶部透明背景切换距离 */
    public float scrollThreshold;
    /**
     * Remembers which header is showing, so animateTopBar runs only when the scroll offset crosses
     * scrollThreshold and not on every scroll event.
     */
    public boolean headerCollapsed;
    /**
     * Holds the fade animation most recently started on the top bar.
     */
    public Animation topBarAnimation;
    /**
     * 费用列表
     */
    public List<TimeDivisionFreeList> feeList;
    /**
     * 费用列表二次处理数据
     */
    public List<TimeDivisionFreeList> allFreeList = new ArrayList<>();
    /**
     * allFreeList without the rows of type 4; it is rebuilt on each bindFreeList call and used for
     * cards whose usage-amount flag is not 1.
     */
    public List<TimeDivisionFreeList> filteredFreeList = new ArrayList<>();
    /**
     * Fee type of the extra item the user ticked, or empty when none is ticked; bindFreeList uses
     * it to tick that item again in a new list, and requestPlaceOrder sends it.
     */
    public String selectedFeeType;
    /**
     * Created once, by the first bindFreeList call; filterFreeList and the card handlers expect it
     * to exist before they use it.
     */
    public TimeDivisionFreeInfoAdapter freeInfoAdapter;
    public boolean firstFee = true;
    /**
     * Index of the highlighted card; the click handler un-highlights this index before it
     * highlights a new one, and bindCarCards resets it to 0.
     */
    public int selectedCardIndex = 0;
    /**
     * Server flag from mapTime; when true and the order is not a daily rent, the buy-travel-card
     * layout replaces the plain order button.
     */
    public boolean showBuyCard = false;
    /**
     * Position of the fee row whose service tick last changed; refreshFreeInfo redraws only this
     * row.
     */
    public int notifyPosition;
    /**
     * Gates the rl_placeOrder click; updateConfirmButton and setPlaceOrderActive keep it in step
     * with the button's background.
     */
    public boolean placeOrderEnabled = true;
    /**
     * Makes bindCarInfo report the travel card details only on its first call that has a user
     * card.
     */
    public boolean firstUpdate = true;
    /**
     * Applied last in updateConfirmButton; when false, the button ends up disabled whatever the
     * other checks gave.
     */
    public boolean placeOrderActive = true;

    /**
     * Local parking table; showCruisingTipsOrConfirm looks up the pick and return parkings here by
     * id to get their coordinates.
     */
    public ParkingListBeanDao parkingDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
    /** The range check's route, asked once for a pair of parkings. */
    public final RangeRoute rangeRoute = new RangeRoute();

    /**
     * False after the user declines a service; for an immediate order with serviceRequired set and
     * no daily rent, updateConfirmButton then blocks the button and shows serviceNotice.
     */
    public boolean inputReady = true;
    /**
     * Car power as text, for example "50.0" for a power of 50; it is used only in tracking data.
     */
    public String powerText = "";
    public String energyType = "";
    /**
     * Copied from params.userCardId just before each order request and sent with it.
     */
    public String cardId = "0";
    /**
     * Sent as a string with the order; it becomes 1 only when the credit-score dialog is
     * confirmed, since the dialog's checkbox keeps its state on the view tag alone.
     */
    public int selectedTag = 0;

    /**
     * Holds the single car-status entry shown as a tag; it is cleared and refilled only when the
     * server sends a status, so a null status keeps the previous one.
     */
    public List<CarStatusInfoBean> carStatusList = new ArrayList<>();
    public String trackingId;

    /**
     * Last tapped card position; restoreSelectedCard selects this card again after bindCarCards
     * reloads the list.
     */
    public int cardPosition = 0;
    public String businessType = "1";

    // 埋点数据
    public String basicFreeDesc = "";
    /**
     * Price text of the fee row of type 6, kept for the details tracking event.
     */
    public String dispatchFreeDesc = "";
    public int disinfectionFlag = 0;
    /**
     * Last non-empty return parking name found in the fee list.
     */
    public String returnParkingName = "";
    /**
     * trackPlaceOrder appends every non-empty price text here on each call, and nothing in this
     * class clears it, so it holds the entries of all calls so far.
     */
    public JSONArray priceList = new JSONArray();
    public JSONArray priceNameList = new JSONArray();
    public String dailyRentPrice = "";
    /**
     * Estimated amount text from the server, reported in the details tracking event.
     */
    public String tripExpectPrice = "";
    /**
     * True when the pick parking's return type is 0; requestPlaceOrder then sends the pick parking
     * as the return parking, and the fee adapter is told whether to show the parking name.
     */
    public boolean parkingReturnSame;
    /**
     * Server time copied from the car info and also written into params.
     */
    public long currentSecond;

    /**
     * True when the user has more than one travel card; bindCarCards passes it to the card
     * adapter.
     */
    public boolean multipleCarCards;
    /**
     * Estimate text; while it is empty the amount layout stays hidden whatever card is chosen.
     */
    public String preAmount = "";
    /**
     * Fuel or battery state row; bindCarAlone makes it INVISIBLE for bookings and shows it for
     * immediate orders.
     */
    @BindView(R.id.rl_CarEnergyState)
    public RelativeLayout rl_CarEnergyState;
    /**
     * Energy bar whose width bindCarAlone scales to the car's power percentage.
     */
    @BindView(R.id.img_CarEnergyState)
    public ImageView img_CarEnergyState;
    /**
     * Estimate row; it is visible only when params.showPreAmount is true and preAmount is
     * non-empty.
     */
    @BindView(R.id.rl_amountLayout)
    public RelativeLayout rl_amountLayout;
    /**
     * Opens the estimate explanation page; a listener is attached only when the server sends its
     * URL.
     */
    @BindView(R.id.img_amountLink)
    public ImageView img_amountLink;

    /**
     * Arrow of the pick-time row; setLimitView sets its selected state to mark a blocked time.
     */
    @BindView(R.id.img_SelectPickDate)
    public ImageView imgSelectPickDate;

    /** 预估金额 */
    @BindView(R.id.tv_amountStrShow)
    public TypefaceTextView tv_amountStrShow;

    /** 新功能引导指示view */
    @BindView(R.id.guide)
    public View guideView;
    /** 新功能引导说明ViewGroup */
    @BindView(R.id.guide_rl)
    public View shuomingRl;
    /**
     * Tappable text of the guide; its listener opens the activity link and closes the guide.
     */
    @BindView(R.id.shuoming)
    public View shuoming;

    /**
     * Buy-travel-card layout that takes the place of tv_ConfirmPlaceOrder when showBuyCard is
     * true.
     */
    @BindView(R.id.include_buyTravelCard)
    public RelativeLayout includeBuyTravelCard;
    @BindView(R.id.tv_RemainMileage)
    public TextView tv_RemainMileage;

    /**
     * Back button; its icon changes with scroll offset, and animateTopBar hides it while the solid
     * header is shown.
     */
    @BindView(R.id.img_BodyBack)
    public ImageView img_BodyBack;
    @BindView(R.id.tv_RemainMileageText)
    public TextView tv_RemainMileageText;

    @BindView(R.id.tv_CarTypeName)
    public TextView tv_CarTypeName;

    /**
     * Main car content; showCarContent shows it and onBackPressed hides it.
     */
    @BindView(R.id.fl_CarContent)
    public RelativeLayout fl_CarContent;

    /** 弹窗蒙层 */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    /**
     * Set in bindCarInfo when the trip-support agreement is not yet accepted, a login token exists
     * and params says the dialog was not shown; showAgreementDialog reads it.
     */
    public boolean agreementNeeded = false;
    /**
     * Names of all listed contracts joined with no separator, sent with the order.
     */
    public String contractNames = "";
    /**
     * Kept so onDestroy can cancel its pending dismiss task.
     */
    public CarTagAdapter carTagAdapter;

    /**
     * ButterKnife.bind has to run before the anim controller and initScrollAndTags, because both
     * touch bound views. params must be set before initScrollAndTags, since it calls
     * setPlaceOrderActive, which reads params.isAppointment.
     */
    public TimeDivisionUiHelper(TimeDivisionPlaceOrderActivity activity, ReserveCarModel requestCar, View contentView) {
        this.params = requestCar;
        this.rootView = contentView;
        this.activity = activity;
        ButterKnife.bind(this, contentView);
        animController = new TimeDivisionPlaceOrderAnimController(activity, this, contentView);

        if (DeviceUtil.getTrackingId() != null) {
            trackingId = DeviceUtil.getTrackingId();
        }
        initScrollAndTags();

        // Only bookings show the pick-time row; a takeTime of 0 means no time has been chosen yet,
        // so a prompt is shown.
        if (requestCar.isAppointment) {
            rlLanlaViaDate.setVisibility(View.VISIBLE);
            //取车时间未选择
            if (requestCar.takeTime == 0L) {
                tvPickDate.setText(activity.getString(R.string.please_input_pivc_car_time));
            } else {
                DailyRentTimeModelData timeData = requestCar.timeModelData;
                if (timeData != null && !TextUtils.isEmpty(timeData.getShowTime())) {
                    String showTime = requestCar.timeModelData.getShowTime().trim();
                    tvPickDate.setText(showTime);

                    // When the display text contains the str_pick_car string, that string is
                    // removed and the rest trimmed into takeTimeText, which setLimitView later
                    // puts into its limit messages.
                    if (!TextUtils.isEmpty(showTime) && showTime.contains(activity.getString(R.string.str_pick_car))) {
                        requestCar.takeTimeText = showTime.replace(activity.getString(R.string.str_pick_car), "").trim();
                    }
                }
            }
        } else {
            rlLanlaViaDate.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the SensorsData timed event for the car details with a JSON snapshot of the fields
     * collected on this screen. Any exception while building or sending is dropped. onStop and
     * onDestroy both call it, so it can run more than once per screen.
     */
    private void trackDailyRentDetails() {
        try {
            JSONObject data = new JSONObject();
            data.put("businessType", businessType);
            data.put("endurance", powerText);
            data.put("", params.carId);
            data.put("carTypeName", params.carTypeName);
            data.put("isShowDisinfection", disinfectionFlag);
            data.put("basicFree", basicFreeDesc);
            data.put("dispatchFree", dispatchFreeDesc);
            data.put("returnParkingId", params.returnParkingId);
            data.put("priceList", priceList);
            data.put("priceNameList", priceNameList);
            data.put("dailyRentPrice", dailyRentPrice);
            data.put("tripExpextPrice", tripExpectPrice);
            SensorsDataAPI.sharedInstance().trackTimerEnd("timeDivisionDailyRentCarDetails", data);
        } catch (Exception e) {

        }
    }

    /**
     * Dims the page with dialog_layer and shows the fee notice. Confirming moves on to the range
     * and limit checks, and any dismissal removes the dim layer.
     */
    private void showFeeDialog() {
        dialog_layer.setVisibility(View.VISIBLE);

        CarLimitDialog dialog = new CarLimitDialog(activity, params.feeNotice, new CarLimitDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                showCruisingTipsOrConfirm();
            }
        }, params.isDailyRent);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog_layer.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    /**
     * Main binding step, called with each new car info from the presenter; it returns at once on
     * null. params.updateCarInfo runs first, and timeDivisionInfo is then read back from params,
     * so the card adapter (created only once) and the service list follow that update. The method
     * then fills travel card, estimate, card list, plate, tag, booking-limit, contract, fee and
     * operator data in turn, and finally loads the customer-service list. parkingReturnSame is
     * only ever set true here.
     */
    @Override
    public void bindCarInfo(PlaceOrderCarInfo placeOrderCarInfo) {
        if (placeOrderCarInfo == null) {
            return;
        }
        disinfectionUrl = placeOrderCarInfo.getCarDisinfectionUrl();
        disinfectionLabel = placeOrderCarInfo.getCarDisinfectionLabel();
        params.updateCarInfo(placeOrderCarInfo);
        this.placeOrderCarInfo = placeOrderCarInfo;
        this.params.placeOrderCarInfo = placeOrderCarInfo;
        this.handbook = placeOrderCarInfo.handbook;
        if (placeOrderCarInfo.mapDaily != null) {
            this.chargeFlag = placeOrderCarInfo.mapDaily.getChargeFlag();
        }
        this.currentSecond = placeOrderCarInfo.currentSecond;
        this.params.currentSecond = this.currentSecond;
        if (this.placeOrderCarInfo.parkingVo != null && this.placeOrderCarInfo.parkingVo.getParkingReturnType() == 0)
            parkingReturnSame = true;
        this.params.carInfo = placeOrderCarInfo.carInfo;
        bindCarAlone(this.params.carInfo);

        CarAloneEntity carInfo = placeOrderCarInfo.carInfo;
        if (carInfo != null) {
            this.kstsItems = carInfo.getKstsInfo();
            // A null or empty flag counts as false.
            this.showKsts = !TextUtils.isEmpty(carInfo.getIsShowKsts()) && carInfo.getIsShowKsts().equals("1");
        }

        timeDivisionInfo = params.getTimeDivisionInfo();

        if (timeDivisionInfo != null) {
            if (carCardAdapter == null) {
                initCarInfoCard();
            }

            abatementList = timeDivisionInfo.getAbatementList();
            if (abatementList != null && abatementList.size() > 0) {
                AbatementEntity abatement = abatementList.get(0);
            }
        }
        if (placeOrderCarInfo != null && placeOrderCarInfo.mapTime != null) {
            // With a user card present, the card adapter receives the booking start time (0 for
            // immediate use) and whether a card count is shown; the card details are tracked only
            // on the first bind.
            if (placeOrderCarInfo.mapTime.getUocUserCard() != null) {    //判断是否有出行卡
                UocUserCardBean uocUserCard = placeOrderCarInfo.mapTime.getUocUserCard();
                boolean isShowCount = false;

                if (placeOrderCarInfo.mapTime.getUocUserCard().getCarCardSize() > 1) { //大于1张出行卡可选择切换
                    isShowCount = true;
                    multipleCarCards = true;
                } else {
                    multipleCarCards = false;
                }
                if (carCardAdapter != null && timeDivisionInfo != null && timeDivisionInfo.getTimeDivisionList() != null && timeDivisionInfo.getTimeDivisionList().size() > 0) {
                    if (params.isAppointment) {
                        carCardAdapter.setStartTime(params.takeTime);
                    } else {
                        carCardAdapter.setStartTime(0L);
                    }
                    carCardAdapter.setTravelCardOptions(isShowCount, params.carTypeId);
                }

                if (firstUpdate) {
                    showUserCardDetail(uocUserCard);
                    firstUpdate = false;
                }
            }
            // Chooses between the buy-card layout and the plain button from the server flag;
            // updateConfirmButton may change this again later.
            showBuyCard = placeOrderCarInfo.mapTime.isShowBuyCard();
            if (showBuyCard) {
                includeBuyTravelCard.setVisibility(View.VISIBLE);
                tv_ConfirmPlaceOrder.setVisibility(View.GONE);
            } else {
                includeBuyTravelCard.setVisibility(View.GONE);
                tv_ConfirmPlaceOrder.setVisibility(View.VISIBLE);
            }
        }

        //取还车网点经纬度
        bindParkingLocations(placeOrderCarInfo);

        //预估金额展示
        if (placeOrderCarInfo != null && placeOrderCarInfo.mapTime != null) {
            // A missing estimate entity or an empty amount clears preAmount and hides the row.
            EstimateAmountEntity estimateAmountEntity = placeOrderCarInfo.mapTime.getPreAmountMap();
            if (estimateAmountEntity != null) {
                String amountt = estimateAmountEntity.getAmount();
                if (!TextUtils.isEmpty(amountt)) {
                    preAmount = amountt;
                    rl_amountLayout.setVisibility(View.VISIBLE);
                    tripExpectPrice = amountt;
                    tv_amountStrShow.setText(amountt);

                } else {
                    preAmount = "";
                    rl_amountLayout.setVisibility(View.GONE);
                }
                // This check decides the final visibility: for example, an amount "30" with
                // showPreAmount false still hides the row, because the choice just above is
                // overridden.
                if (params.showPreAmount && !TextUtils.isEmpty(preAmount)) {
                    rl_amountLayout.setVisibility(View.VISIBLE);
                } else {
                    rl_amountLayout.setVisibility(View.GONE);
                }

                // Without a URL no listener is set here, so a listener from an earlier bind stays
                // attached.
                String preAmountUrll = estimateAmountEntity.getPreAmountUrl();
                if (!TextUtils.isEmpty(preAmountUrll)) {
                    img_amountLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", preAmountUrll);
                            activity.startActivity(intent);
                        }
                    });
                }
            } else {
                preAmount = "";
                rl_amountLayout.setVisibility(View.GONE);
            }
        }

        //更新车辆卡片列表
        if (carCardAdapter != null && timeDivisionInfo.getTimeDivisionList() != null && timeDivisionInfo.getTimeDivisionList().size() > 0) {
            // skipCardRefresh is a one-shot flag: it skips exactly one reload of the card list and
            // is then cleared.
            if (params.skipCardRefresh) {    //跳过一次卡片列表刷新
                params.skipCardRefresh = false;
            } else {
                bindCarCards(timeDivisionInfo.getTimeDivisionList());
            }
        }

        // A non-empty limit description swaps the plain plate row for the limit row, which is
        // clickable and opens the limit page.
        if (carInfo != null) {
            if (!TextUtils.isEmpty(carInfo.getCarLimitDes())) {
                rlPlateNumberLimit.setVisibility(View.VISIBLE);
                rlPlateNumber.setVisibility(View.GONE);
            } else {
                rlPlateNumberLimit.setVisibility(View.GONE);
                rlPlateNumber.setVisibility(View.VISIBLE);
            }
        }
        //展现车况标签tag
        bindCarStatus(placeOrderCarInfo.useCarTag);
        // For a booking with a chosen time, the button waits for the booking-limit answer, which
        // arrives in setLimitView and recomputes the button there; other cases recompute it now.
        // If the activity has no presenter yet, a new one is created for this request.
        if (params.isAppointment && params.takeTime != 0L) {
            PlaceOrderPresenter presenter = activity.getPresenter();
            if (presenter == null)      //presenter尚未创建时临时创建
                presenter = new PlaceOrderPresenter(activity, activity, dialog_layer);
            presenter.requestBookLimit(params.takeParkingId, params.carTypeId, String.valueOf(params.takeTime), String.valueOf(rentType), params.companyId);
        } else {
            updateConfirmButton(params.isAppointment);
        }
        // Only sets the flag; the dialog itself is shown by showAgreementDialog.
        if (!DeviceUtil.isTripSupportAgreed() && !agreementNeeded && !TextUtils.isEmpty(DeviceUtil.getToken()) && !params.agreementShown) {
            agreementNeeded = true;
        }
        bindContracts(params.contractList);

        // The fee list is bound before page-show tracking, because trackPlaceOrder builds its fee
        // summary from feeList.
        feeList = placeOrderCarInfo.getFeeList();
        bindFreeList(feeList);
        trackPlaceOrder("");

        // companyId is updated from the operator card only at this point, after the booking-limit
        // request above has already been sent with the earlier value.
        if (placeOrderCarInfo != null && placeOrderCarInfo.mapTime != null && placeOrderCarInfo.mapTime.getCarCard() != null) { //运营商信息
            CarCardEntity carCard = placeOrderCarInfo.mapTime.getCarCard();
            if (carCard != null) {
                if (DeviceUtil.isShowOperator() && !TextUtils.isEmpty(carCard.logoName)) {
                    ll_operator.setVisibility(View.VISIBLE);
                    tv_operator.setText(carCard.logoName);
                    if (!TextUtils.isEmpty(carCard.logoImage)) {
                        iv_operator.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(activity, carCard.logoImage, iv_operator, R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage, true);

                    } else {
                        iv_operator.setVisibility(View.GONE);
                    }
                } else {
                    ll_operator.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(carCard.companyId)) {
                    params.companyId = carCard.companyId;
                }
            }

        }
        List<String> sceneList = new ArrayList<>();
        sceneList.add("");
        sceneList.add("");

        // Loads the customer-service entries asynchronously; the result is kept for the service
        // button and also decides whether that button is visible.
        CustomerServiceHelper.loadCustomerList(params.carId, params.carTypeId, params.companyId, sceneList,
                new CustomerServiceHelper.CustomerListCallback() {
                    @Override
                    public void onResult(CustomerListBean info) {
                        customerInfo = info;
                        ivService.setVisibility(CustomerServiceHelper.getServiceVisibility("", info));
                    }
                });
    }

    /**
     * Single handler for every clickable view listed here, dispatched on the view id.
     */
    @OnClick({R.id.tv_ConfirmPlaceOrder, R.id.rl_bugCard, R.id.rl_placeOrder, R.id.rl_LanlaViaDate,
            R.id.img_BodyBack, R.id.rl_plateNumberLimit, R.id.img_drive2, R.id.img_drive1,
            R.id.guide, R.id.iv_service})
    public void onViewClicked(View view) {
        // Ignores clicks once the activity is no longer attached.
        if (!activity.isAttached()) {
            return;
        }
        switch (view.getId()) {
            // Tapping the guide overlay closes it and scrolls back to the top.
            case R.id.guide:  // 点击蒙层
                guideView.setVisibility(View.GONE);
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            // Back is tracked before the activity handles it, then the handler returns.
            case R.id.img_BodyBack:
                trackPlaceOrder("back");
                activity.onBackPressed();
                return;
            case R.id.img_drive1:
            case R.id.img_drive2:
                activity.startActivity(new Intent(activity, WebActivity.class).
                        putExtra("url", Constants.DRIVER_HELP + "" + params.carTypeId));
                break;
            case R.id.iv_service:              //联系客服

                // Opens customer service with the stored customer info and a query string built
                // from the car, car type and company ids.
                CustomerServiceHelper.openCustomerService(activity, "", customerInfo, "?itemUseScenes=QUESTION_SCENE_CONFIRM&carId=" + params.carId + "" + params.carTypeId
                        + params.carTypeId + "&companyId=" + params.companyId);

                break;

            // Asks the presenter for the pick times of the pick parking; the result is handled
            // outside this class, and setPickDate shows the chosen time.
            case R.id.rl_LanlaViaDate:       //重新选择取车时间
                rentType = 2;
                activity.getPresenter().requestLanlaViaTime(params.takeParkingId, String.valueOf(rentType), params.companyId);
                EventTracker.onLanlaViaDateClick(DeviceUtil.getUserId(), trackingId, params.isDailyRent ? 1 : 0);
                break;
            // ClickFilter drops repeated taps on the same id. Without a login token, the login
            // screen opens for result code 1001; otherwise the order starts only while
            // placeOrderEnabled is true.
            case R.id.rl_placeOrder:
                if (ClickFilter.isValidClick(R.id.rl_placeOrder)) {

                    if (TextUtils.isEmpty(DeviceUtil.getToken())) {

                        Intent loginInfoIntent = new Intent(activity, LoginActivity.class);
                        activity.startActivityForResult(loginInfoIntent, 1001);
                    } else {

                        if (placeOrderEnabled)
                            placeOrder();
                    }

                }

                break;
            // This button logs in through activity.toLogin and does not check placeOrderEnabled;
            // it depends on updateConfirmButton having disabled the view.
            case R.id.tv_ConfirmPlaceOrder:
                if (ClickFilter.isValidClick(R.id.tv_ConfirmPlaceOrder)) {

                    if (TextUtils.isEmpty(DeviceUtil.getToken())) {
                        activity.toLogin();

                    } else {

                        placeOrder();
                    }

                }
                break;
            // Opens the limit page for the car; with no car id, nothing happens.
            case R.id.rl_plateNumberLimit:
                if (TextUtils.isEmpty(params.carId)) {
                    return;
                }
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", Constants.H5.CAR_LIMIT + "" + params.carId);
                activity.startActivity(intent);
                break;
            // Buying a travel card needs a login, and the car id is passed when known.
            case R.id.rl_bugCard:   //购买出行卡
                if (TextUtils.isEmpty(DeviceUtil.getToken())) {
                    Intent loginInfoIntent = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(loginInfoIntent, 1001);
                } else {
                    Intent sendIntent = new Intent(activity, BuyTripCardActivity.class);
                    if (params != null && !TextUtils.isEmpty(params.carId)) {
                        sendIntent.putExtra("carid", params.carId);

                    }
                    activity.startActivity(sendIntent);
                }
                return;

            default:

                break;
        }

    }

    /**
     * Handles the booking-limit answer; a null entity changes nothing. A car-type limit, a parking
     * limit or getIsCanBooked() of 2 marks the pick-time row as selected (blocked), sets
     * carLimited and chooses fullTip, with car type checked before parking. For example,
     * getIsCanBooked() of 2 with neither limit gives the "pick time unuseful" texts. The row text
     * is rewritten only when takeTimeText is non-empty, and the button is always recomputed.
     */
    @Override
    public void setLimitView(BookLimitEntity bookLimitEntity) {
        if (bookLimitEntity != null) {
            if (bookLimitEntity.isCarTypeLimit() || bookLimitEntity.isParkingLimit() || bookLimitEntity.getIsCanBooked() == 2) {
                imgPickIcon.setSelected(true);
                rlLanlaViaDate.setSelected(true);
                imgSelectPickDate.setSelected(true);
                tvPickDate.setSelected(true);
                if (!TextUtils.isEmpty(params.takeTimeText)) {
                    if (bookLimitEntity.isCarTypeLimit()) {
                        tvPickDate.setText(activity.getString(R.string.this_car_book_full, params.takeTimeText));
                        fullTip = activity.getString(R.string.current_car_is_full);
                    } else if (bookLimitEntity.isParkingLimit()) {
                        tvPickDate.setText(activity.getString(R.string.this_car_parking_full, params.takeTimeText));
                        fullTip = activity.getString(R.string.current_time_is_full);
                    } else {
                        tvPickDate.setText(activity.getString(R.string.this_car_pick_time_unuseful, params.takeTimeText));
                        fullTip = activity.getString(R.string.current_time_is_unuseful);
                    }
                }
                carLimited = true;
            } else {
                carLimited = false;
                imgPickIcon.setSelected(false);
                rlLanlaViaDate.setSelected(false);
                imgSelectPickDate.setSelected(false);
                tvPickDate.setSelected(false);
                if (!TextUtils.isEmpty(params.takeTimeText)) {
                    String tt = String.format(ResourceUtils.getString(R.string.daily_rent_get_car2), params.takeTimeText);

                    tvPickDate.setText(tt);
                }
            }
            updateConfirmButton(params.isAppointment);
        }
    }

    /**
     * 信用分提示弹窗
     *
     * @param registerScroll 提示文案
     */
    @Override
    public void showCreditScore(String registerScroll) {
        // Shows the credit-score notice in a dark dialog with a checkbox row. Confirming sets
        // selectedTag to 1 and sends the order; cancelling only closes the dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_content_view, null);
        RelativeLayout rlSelectTips = view.findViewById(R.id.rl_selectTips);
        ImageView imgSelectTips = view.findViewById(R.id.img_select);
        TypefaceTextView tvTextScoreTips = view.findViewById(R.id.tv_textScoreTips);
        tvTextScoreTips.setText(TextUtils.isEmpty(registerScroll) ? "" : registerScroll);
        // The checkbox state lives on the row's tag and starts from the current selectedTag; each
        // tap flips it between 0 and 1 and swaps the icon.
        rlSelectTips.setTag(selectedTag);
        rlSelectTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectTag = (Integer) v.getTag();
                if (selectTag == 0) {
                    selectTag = 1;
                    imgSelectTips.setImageResource(R.drawable.img_checkbox2_select);
                } else {
                    selectTag = 0;
                    imgSelectTips.setImageResource(R.drawable.img_checkbox2);
                }
                v.setTag(selectTag);

            }
        });
        new DarkDialog.Builder(activity)
                .setTitle(activity.getString(R.string.Warm_prompt))
                .setConfirmText(activity.getString(R.string.cancel_order_continue))
                .setCancelText(activity.getString(R.string.cancel))
                .setCancelVisible(true)
                .setContentView(view)
                .setContentMarginTop((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setOnConfirmListener(new DarkDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        selectedTag = 1;
                        requestPlaceOrder();
                        darkDialog.dismiss();
                    }

                })
                .setOnCancelListener(new DarkDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog darkDialog) {
                        darkDialog.dismiss();


                    }
                })
                .build()
                .show();
    }

    /**
     * 费用明细中服务勾选的处理
     */
    private void handleAbatementClick() {

        // Runs when a service row's tick is changed. Without a login it opens login, and otherwise
        // only the first service entry decides what happens. A forced service (forceBuy 1) stays
        // bought: a driver-age rule or a non-gift service opens the buy dialog, and a gift
        // (giveWay 1) only shows a toast. An optional service that is currently chosen asks before
        // it is dropped, while a dropped one is chosen again at once with the amount recomputed.
        if (activity != null) {
            if (TextUtils.isEmpty(DeviceUtil.getToken())) {
                if (activity.isAttached()) {
                    activity.toLogin();
                }
            } else {

                if (abatementList != null) {
                    if (abatementList.size() > 0) {
                        AbatementEntity abatement = abatementList.get(0);
                        if (abatement != null) {
                            if (abatement.getForceBuy() == 1) { //必须要购买的服务
                                activity.setAbatement("1");
                                activity.setInsuranceFlag(0);
                                if (!TextUtils.isEmpty(abatement.getDriverAge())) {
                                    activity.setAbatement("1");
                                    String aa = activity.getString(R.string.reserve_car_no_six_months_dont_buy2, abatement.getDriverAge(), "" + abatement.getAbatTitileDesc());
                                    String bb = activity.getString(R.string.please_buy_service, "" + abatement.getAbatTitileDesc());
                                    showAbatementDialog(activity, true, bb, aa);
                                } else {
                                    if (abatement.getGiveWay() == 1) {  //默认赠送
                                        showToast(activity.getString(R.string.reserve_car_dont_free_service, "" + abatement.getAbatTitileDesc()));
                                        activity.setAbatement("1");
                                    } else {

                                        String aa = activity.getString(R.string.compulsory_purchase1, "" + abatement.getAbatTitileDesc());
                                        String bb = activity.getString(R.string.please_buy_service, "" + abatement.getAbatTitileDesc());
                                        showAbatementDialog(activity, true, bb, aa);

                                    }

                                }
                            } else {    //可选购的服务
                                if (abatementChosen) {
                                    showServiceDialog(activity.getResources().getString(R.string.confirmBuyService),
                                            abatement.getNotBuyNotice(), abatement.getAbatTitileDesc());
                                } else {
                                    // Choosing the service again restores the ticked row and
                                    // inputReady, records the service as bought without insurance,
                                    // and asks the activity to recompute the amount.
                                    abatementChosen = true;
                                    refreshFreeInfo(true);
                                    setInputReady(true);
                                    activity.setAbatement("1");
                                    activity.setInsuranceFlag(0);
                                    activity.valuatAmount();
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private void checkParkingBeforeOrder() {
        if (TextUtils.isEmpty(params.takeParkingId)) {
            String msg = ResourceUtils.getString(R.string.daily_rent_please_select_parking);
            DialogUtil.ToastMessage(msg);
            return;
        }
        if (placeOrderCarInfo == null) {
            return;
        }

        boolean isLimit = params.carInfo != null ? params.carInfo.isCarLimit() : false;
        parkingReturnSame = false;  //先重置为默认值
        ParkingVoEntity parkingVo = placeOrderCarInfo.parkingVo;

        String message = "";
        if (isLimit) {
            message = message + activity.getResources().getString(R.string.cruising_limit_tips);
        }
        if (parkingVo != null) {
            if (parkingVo.getParkingReturnType() == 0) {
                message = message + activity.getResources().getString(R.string.cruising_same_tips);
                parkingReturnSame = true;
            }
        }

        if (isLimit || parkingReturnSame) {
            showCruisingDialog(message, "", true);
        } else {
            placeOrderOrShowNotice();
        }

    }

    /**
     * Entry point of the order flow. It resets the order flag and rent type and writes
     * businessType and useCarType into the shared Constants. The insurance choice depends on the
     * card's service list: exactly one entry named "insuranceFlag" gives insuranceFlag 1 with
     * abatement "0", exactly one other entry or none gives 0, and two or more leave it as it was.
     * The dialogs then run asynchronously, so the click tracking at the end is sent before the
     * user answers them.
     */
    private void placeOrder() {
        orderFlag = "0";
        rentType = 2;
        Constants.businessType = 0;
        List<AbatementEntity> abatementList = null;
        if (params.mapTimeEntity != null && (params.mapTimeEntity.getCarCard() != null)) {
            abatementList = params.mapTimeEntity.getCarCard().abatementList;
        }
        if (abatementList != null) {
            if (abatementList.size() == 1) {
                AbatementEntity abatement = abatementList.get(0);
                if (TextUtils.equals(abatement.getAbatementName(), "insuranceFlag")) {
                    params.insuranceFlag = 1;
                    params.abatement = "0";
                } else {
                    params.insuranceFlag = 0;
                }
            } else if (abatementList.size() == 0) {
                params.insuranceFlag = 0;
            }
        }
        String tempUserCarType = "";
        if (params.isAppointment) {
            Constants.useCarType = 1;   //预约用车
            tempUserCarType = ResourceUtils.getString(R.string.book_car);
        } else {
            Constants.useCarType = 0;   //即刻用车
            tempUserCarType = ResourceUtils.getString(R.string.start_use_car_now);
        }
        // A first ksts item with flag "0" shows the fee notice first; its confirm then continues
        // to the range checks. Every other case goes to the checks directly.
        if (kstsItems != null && kstsItems.size() > 0) {

            kstsItemInfo info = kstsItems.get(0);
            if (info != null) {
                if (!TextUtils.isEmpty(info.getFlag())) {
                    if (info.getFlag().equals("0")) { //需要先弹出费用对话框
                        showFeeDialog();
                    } else {
                        showCruisingTipsOrConfirm();
                    }
                } else {
                    showCruisingTipsOrConfirm();
                }
            } else {
                showCruisingTipsOrConfirm();
            }

        } else {
            showCruisingTipsOrConfirm();
        }
        if (params.carInfo != null) {

            TrackerManager.getInstance().trackPlaceOrderClick(params.takeParkingId, params.returnParkingId,
                    params.carInfo.getCarTypeBrand(), String.valueOf(params.carInfo.getCarSeats()), params.carInfo.getCarTypeSeries(), params.carInfo.getRemainMileageDes(),
                    params.carInfo.getPlateNum(), params.activityId, params.activityName, tempUserCarType, extraInfo);

        }

    }

    /**
     * Sends the immediate order. A progress dialog is shown first, and the card, fee-model and
     * discount values come from params as the card selection left them. With parkingReturnSame,
     * the pick parking is written in as the return parking before the call.
     */
    private void requestPlaceOrder() {
        activity.showProgressDialog();
        // 车型权益数据
        String usageAmountActivityId = params.usageAmountActivityId;
        String usageAmountActivityName = params.usageAmountActivityName;
        cardId = params.userCardId;
        String cardType = params.cardType;
        String feeModel = params.feeModel;
        String feeModelActivity = params.feeModelActivity;
        String discountDesc = params.discountDesc;

        long currentTime = params.takeTime;
        int rentTime = 0;
        if (currentTime < 0) {
            rentTime = -1;
        } else if (currentTime == 0) {
            rentTime = 0;
        } else {
            rentTime = 1;
        }
        if (parkingReturnSame) {
            params.returnParkingId = params.takeParkingId;
        }
        String abatement = params.abatement;
        PlaceOrderPresenter presenter = activity.getPresenter();
        presenter.placeOrder(params.carId, params.takeParkingId, params.returnParkingId, abatement, params.activityId, 0,
                params.insuranceFlag, orderFlag, 0, feeModel, feeModelActivity, "0", usageAmountActivityId, usageAmountActivityName, String.valueOf(selectedTag), params.isDailyRent, discountDesc, cardId, cardType, "1",
                selectedFeeType, contractNames);
    }


    /**
     * 下单前的续航、限行、同网点还车等提示
     */
    private void showCruisingTipsOrConfirm() {
        // Collects warnings before ordering: the server's time notice, a range warning when the
        // trip may exceed the remaining mileage (daily or regular value), the car limit unless the
        // rent is exempt, and a same-parking return notice. The parkings are looked up only when a
        // return parking id exists, and a missing lookup skips the range warning. With nothing to
        // warn about, the order goes ahead at once; otherwise a limit shows the special dialog
        // with the limit page, and anything else shows the plain dialog. With a null parkingVo,
        // the method ends after building the message.
        if (placeOrderCarInfo == null) {
            return;
        }
        boolean isLimit = params.carInfo != null ? params.carInfo.isCarLimit() : false;

        CarAloneEntity carInfo = placeOrderCarInfo.carInfo;
        ParkingVoEntity parkingVo = placeOrderCarInfo.parkingVo;
        int remainMileage = 0;
        if (carInfo != null) {
            if (params.isDailyRent) {
                remainMileage = carInfo.getDailyRemainMileage();
            } else {
                remainMileage = carInfo.getRemainMileage();
            }
        }

        boolean hasSpecialTips = false;
        String message = "";
        // A server time notice also suppresses the same-parking text and forces a dialog to be
        // shown.
        String specialTips = placeOrderCarInfo.getToastTimeInfo();
        if (!TextUtils.isEmpty(specialTips)) {
            hasSpecialTips = true;
            message = message + specialTips;
        }
        ParkingListBean pickRentalInfo = null;
        ParkingListBean backRentalInfo = null;
        if (!TextUtils.isEmpty(params.returnParkingId)) {
            pickRentalInfo = parkingDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(params.takeParkingId)).unique();
            backRentalInfo = parkingDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(params.returnParkingId)).unique();
        }
        if (pickRentalInfo != null && backRentalInfo != null && carInfo != null
                && isDistanceWithinLimit(new LatLng(pickRentalInfo.getLat(), pickRentalInfo.getLon()),
                new LatLng(backRentalInfo.getLat(), backRentalInfo.getLon()), remainMileage)) {
            message = message + activity.getResources().getString(R.string.cruising_tips);
        }
        // The route answers later; this check runs again once it has, so that answer decides.
        if (rangeRoute.waitFor(this::showCruisingTipsOrConfirm)) {
            return;
        }
        if (!params.isLimitIgnored(params.isDailyRent, params.rentDays) && isLimit) {
            message = message + activity.getResources().getString(R.string.cruising_limit_tips);
        }
        if (parkingVo != null) {
            if (!hasSpecialTips && parkingVo.getParkingReturnType() == 0) {
                message = message + activity.getResources().getString(R.string.cruising_same_tips);
            }
            if (!params.isLimitIgnored(params.isDailyRent, params.rentDays) && isLimit) {
                message = message + activity.getResources().getString(R.string.cruising_limit_tips);
            }

            if (pickRentalInfo == null || backRentalInfo == null || carInfo == null
                    || !isDistanceWithinLimit(new LatLng(pickRentalInfo.getLat(), pickRentalInfo.getLon()),
                    new LatLng(backRentalInfo.getLat(), backRentalInfo.getLon()), remainMileage)) {
                if ((params.isLimitIgnored(params.isDailyRent, params.rentDays) || !isLimit)
                        && parkingVo.getParkingReturnType() != 0 && !hasSpecialTips) {
                    placeOrderOrShowNotice();
                    return;
                }
            }
            if (isLimit) {
                showSpecialFontDialog(message, "", false, Constants.H5.CAR_LIMIT + "" + params.carId);
            } else {
                showCruisingDialog(message, "", false);
            }
        }
    }

    /**
     * A winter notice, when present, is shown first; its dialog uses the notice title, and
     * confirming with a non-empty title sends the request directly, so the notice is not shown
     * again. With no notice, a booking or an immediate order is sent and tracked. A
     * NullPointerException on this path is printed and dropped.
     */
    private void placeOrderOrShowNotice() {
        try {

            if (params.winterModel != null) {
                showCruisingDialog(params.winterModel.getContent(), params.winterModel.getTitle(), false);
            } else {
                if (params.isAppointment) {
                    requestBooking();   //预约下单
                } else
                    requestPlaceOrder();
                trackPlaceOrder("placeOrder");
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter, the centering layout manager and the item decoration are created only once. The
     * company id, the parking flag and both listeners are set again on every call.
     */
    private void initCarInfoCard() {
        //初始化车辆信息卡Recyclerview
        if (carCardAdapter == null) {
            String carId = "";
            String parkingId = "";
            if (params != null) {
                carId = params.carId;
                parkingId = params.takeParkingId;
            }
            carCardAdapter = new CarInfoCardAdapter(activity, null
                    , carId, parkingId);
            rcCarInfoCard.clearFocus();
            carCardLayoutManager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            rcCarInfoCard.setLayoutManager(carCardLayoutManager);
            rcCarInfoCard.setNestedScrollingEnabled(false);
            rcCarInfoCard.setAdapter(carCardAdapter);
            CarCardItemDecoration carCardItemDecoration = new CarCardItemDecoration();
            rcCarInfoCard.addItemDecoration(carCardItemDecoration);
        }
        carCardAdapter.setCarCompanyId(params.companyId);
        carCardAdapter.hasSelectParking = timeDivisionInfo.isHasSelectParking();
        carCardAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<CarCardItemInfo>() {
            @Override
            public void onItemClick(CarCardItemInfo model, int position) {

                if (model != null) {
                    if (model.isStepDaily) {
                        activity.stepDailyRent();
                        TrackerManager.getInstance().trackStepDailyRent(params.carTypeId, params.carTypeName);
                        return;
                    }
                    rl_amountLayout.setVisibility(View.GONE);
                }

                int isAmount = 0;
                int isFreeNoAbatement = 0;
                cardPosition = position;
                if (model != null) {
                    isAmount = model.carUsageAmountFlag;
                    isFreeNoAbatement = model.carOilFreeShow;

                    if (freeInfoAdapter != null) {
                        if (isAmount == 1) {
                            freeInfoAdapter.replace(allFreeList);
                            filterFreeList(allFreeList, isFreeNoAbatement);
                        } else {
                            freeInfoAdapter.replace(filteredFreeList);
                            filterFreeList(filteredFreeList, isFreeNoAbatement);
                        }
                    }
                }
                if (position == 0) {
                    params.selectedCardItem = null;
                } else {
                    params.selectedCardItem = model;
                }


                if (position != selectedCardIndex) {    //切换选中的车辆卡片
                    List<CarCardItemInfo> carInfoList = carCardAdapter.getData();
                    if (carInfoList != null) {
                        CarCardItemInfo preModel = carInfoList.get(selectedCardIndex); //上一次选择的卡片
                        if (preModel != null) {
                            preModel.isSelected = false;
                        }
                        carCardAdapter.notifyItemChanged(selectedCardIndex, 102);
                        carCardLayoutManager.smoothScrollToPosition(rcCarInfoCard, new RecyclerView.State(), position);
                        //刷新当前选择的卡数据
                        if (model != null)
                            model.isSelected = true;
                        carCardAdapter.notifyItemChanged(position, 101);

                    }
                }
                selectedCardIndex = position;
                if (model != null && activity != null) {
                    if (!activity.isFinishing()) {
                        // A travel card sends its user card id and type and hides the estimate;
                        // other cards clear both ids. A standard card shows the estimate when one
                        // exists, and an activity card takes its activity id and alias only when
                        // both are present.
                        if (model.travelCard) {
                            TravelCardBean carCard = model.carCard;
                            if (carCard != null) {
                                params.showPreAmount = false;
                                params.userCardId = carCard.getUserCardId();
                                params.cardType = carCard.getCardType();
                                rl_amountLayout.setVisibility(View.GONE);
                                showUserCardDetail(model.uocUserCard);

                            }
                            TrackerManager.getInstance().trackCardSelected("", "1");
                        } else {
                            params.userCardId = "";
                            params.cardType = "";
                            if (model.isStandard) {
                                params.showPreAmount = true;
                                params.activityId = "";
                                params.activityName = ResourceUtils.getString(R.string.timedivision_cost);

                                if (!TextUtils.isEmpty(preAmount)) {
                                    rl_amountLayout.setVisibility(View.VISIBLE);
                                } else {
                                    rl_amountLayout.setVisibility(View.GONE);
                                }
                                EventTracker.onStandardCardSelected(DeviceUtil.getUserId(), trackingId, 0, "");
                            } else {
                                params.showPreAmount = false;
                                if (model.carActivityEntity != null && model.carActivityEntity.getActivityId() != null && model.carActivityEntity.getActivityNameAlias() != null) {
                                    params.activityId = model.carActivityEntity.getActivityId();
                                    params.activityName = model.carActivityEntity.getActivityNameAlias();
                                }
                            }
                        }
                        TrackerManager.getInstance().trackCardSelected(params.activityName, String.valueOf(position + 1));

                    }
                }


            }
        });

        carCardAdapter.setActivityLinkListener(new CarInfoCardAdapter.ActivityLinkListener() {
            @Override
            public void onActivityLinkClick(View view, String url) {
                // The guide appears only for users with no travel card, and only once, since the
                // shown flag is saved before it is displayed. The first 500 ms delay scrolls to
                // the bottom, and the second lets the layout settle before the link view's screen
                // position is read. The guide text is placed at that x position, 10 dp above the
                // link.
                boolean isVisible = placeOrderCarInfo != null && placeOrderCarInfo.mapTime != null &&
                        placeOrderCarInfo.mapTime.getUocUserCard() != null &&
                        placeOrderCarInfo.mapTime.getUocUserCard().getCarCardSize() > 0 ? true : false;
                if (!isVisible && !DeviceUtil.isCardGuideShown()) {
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // 滚到最下方
                            scrollView.fullScroll(View.FOCUS_DOWN);
                            AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceUtil.setCardGuideShown(true);
                                    //展示引导
                                    int[] location = new int[2];
                                    view.getLocationOnScreen(location);
                                    guideView.setVisibility(View.VISIBLE);
                                    shuomingRl.setVisibility(View.VISIBLE);
                                    shuomingRl.setX(location[0]);
                                    shuomingRl.setY(location[1] - DimenUtils.dip2px(10));
                                    shuoming.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!TextUtils.isEmpty(url)) {
                                                Intent intent = new Intent(activity, WebActivity.class);
                                                intent.putExtra("url", url);
                                                activity.startActivity(intent);
                                                guideView.setVisibility(View.GONE);
                                                // 划到最上面
                                                scrollView.fullScroll(View.FOCUS_UP);
                                            }
                                        }
                                    });
                                }
                            }, 500);
                        }
                    }, 500);

                }
            }
        });
    }

    /**
     * Sets up the scroll-driven header and the tag grid. For example, an 80 dp threshold at
     * density 3 is 240 px: a scroll offset of 100 shows icon_back_page, and an offset of 300 shows
     * the white icon and starts the solid-header fade. Scrolling back below the threshold fades
     * the header out once. Tags are laid out three per row.
     */
    private void initScrollAndTags() {
        // 顶部背景切换的滚动距离
        scrollThreshold = ResourceUtils.getDimension(R.dimen.dimen_80_dip);
        setPlaceOrderActive(true);

        scrollView.setFocusableInTouchMode(false);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 70 && scrollY < scrollThreshold) {

                    img_BodyBack.setImageResource(R.drawable.icon_back_page);
                } else {
                    img_BodyBack.setImageResource(R.drawable.icon_back_white);
                }
                // 滑动切换头部透明背景
                if (scrollY >= scrollThreshold) {
                    if (!headerCollapsed) {
                        animateTopBar(true);
                        headerCollapsed = true;
                    }
                } else {
                    if (headerCollapsed) {
                        animateTopBar(false);
                        headerCollapsed = false;
                    }
                }
            }
        });
        fullTip = activity.getString(R.string.this_car_book_full);

        rc_CarTags.clearFocus();
        GridLayoutManager Manager = new GridLayoutManager(activity, 3);
        rc_CarTags.setLayoutManager(Manager);
    }


    /**
     * Sends the booking request with the pick parking, the chosen user time, the car, the rent
     * type, the car type and the company.
     */
    private void requestBooking() {
        PlaceOrderPresenter presenter = activity.getPresenter();
        presenter.requestBookOrder(params.takeParkingId, params.userTime, params.carId, rentType, params.carTypeId, params.companyId);
    }

    /**
     * Selects cardPosition again after bindCarCards has reset the selection to card 0, using the
     * same fee filtering and params updates as a tap. It returns without change when the adapter
     * or its data is missing, the position is beyond the list or the card is null. For a position
     * other than 0 it un-highlights card 0, scrolls to the card and highlights it.
     */
    private void restoreSelectedCard() {
        if (carCardAdapter == null) return;

        List<CarCardItemInfo> carInfoList = carCardAdapter.getData();
        if (carInfoList == null) return;


        if (carInfoList.size() <= cardPosition) return;
        CarCardItemInfo model = carInfoList.get(cardPosition);


        if (model == null) return;

        int isAmount = 0;
        int isFreeNoAbatement = 0;

        if (model != null) {
            isAmount = model.carUsageAmountFlag;
            isFreeNoAbatement = model.carOilFreeShow;

            if (freeInfoAdapter != null) {
                if (isAmount == 1) {
                    freeInfoAdapter.replace(allFreeList);
                    filterFreeList(allFreeList, isFreeNoAbatement);
                } else {
                    freeInfoAdapter.replace(filteredFreeList);
                    filterFreeList(filteredFreeList, isFreeNoAbatement);
                }
            }
        }

        if (cardPosition != 0 && carInfoList != null) {    //取消默认卡片的选中
            CarCardItemInfo preModel = carInfoList.get(0);
            preModel.isSelected = false;
            carCardAdapter.notifyItemChanged(0, 102);
            carCardLayoutManager.smoothScrollToPosition(rcCarInfoCard, new RecyclerView.State(), cardPosition);
            //刷新当前选择的卡数据
            model.isSelected = true;
            carCardAdapter.notifyItemChanged(cardPosition, 101);

        }
        selectedCardIndex = cardPosition;
        if (model != null && activity != null) {
            if (!activity.isFinishing()) {
                if (model.travelCard) {
                    TravelCardBean carCard = model.carCard;
                    if (carCard != null) {
                        params.showPreAmount = false;
                        params.userCardId = carCard.getUserCardId();
                        params.cardType = carCard.getCardType();
                        rl_amountLayout.setVisibility(View.GONE);
                        showUserCardDetail(model.uocUserCard);

                    }
                    TrackerManager.getInstance().trackCardSelected("", "1");
                } else {
                    params.userCardId = "";
                    params.cardType = "";
                    if (model.isStandard) {
                        params.showPreAmount = true;
                        params.activityId = "";
                        params.activityName = ResourceUtils.getString(R.string.timedivision_cost);

                        if (!TextUtils.isEmpty(preAmount)) {
                            rl_amountLayout.setVisibility(View.VISIBLE);
                        } else {
                            rl_amountLayout.setVisibility(View.GONE);
                        }
                        EventTracker.onStandardCardSelected(DeviceUtil.getUserId(), trackingId, 0, "");
                    } else {
                        params.showPreAmount = false;
                        if (model.carActivityEntity != null && model.carActivityEntity.getActivityId() != null && model.carActivityEntity.getActivityNameAlias() != null) {
                            params.activityId = model.carActivityEntity.getActivityId();
                            params.activityName = model.carActivityEntity.getActivityNameAlias();
                        }
                    }
                }
                TrackerManager.getInstance().trackCardSelected(params.activityName, String.valueOf(cardPosition + 1));

            }
        }
    }

    /**
     * Shows the car content and the confirm panel and hides the shared-element area, the reverse
     * of onBackPressed.
     */
    @Override
    public void showCarContent() {
        fl_CarContent.setVisibility(View.VISIBLE);
        rl_ConfirmBook.setVisibility(View.VISIBLE);
        fl_ShareContent.setVisibility(View.GONE);
        img_BodyBack.setVisibility(View.VISIBLE);
    }


    /**
     * After a 200 ms delay, slides the card list in from the right: its left margin goes from the
     * screen width down to 0 over 500 ms. With a width of 1080, a factor of 0.5 gives a margin of
     * 540, and the overshoot interpolator's factor above 1, such as 1.1, briefly gives -108 before
     * it settles.
     */
    public void animateCarCardsIn() {
        if (activity != null) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rcCarInfoCard.getLayoutParams();
            int viewWidth = DimenUtils.getScreenWidth();
            final ValueAnimator va = ValueAnimator.ofFloat(0, 1);
            va.setDuration(500);
            va.setInterpolator(new OvershootInterpolator());
            final int finalViewWidth = viewWidth;
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float factor = (float) animation.getAnimatedValue();
                    layoutParams.leftMargin = (int) (finalViewWidth - (factor * finalViewWidth));
                    rcCarInfoCard.setLayoutParams(layoutParams);
                }
            });
            AsyncTaskUtils.delayedRunOnMainThread(() -> {
                va.start();
                rcCarInfoCard.setVisibility(View.VISIBLE);
            }, 200);
        }

    }


    /**
     * Shows the trip-support agreement only when bindCarInfo has set agreementNeeded, and the
     * dialog cannot be cancelled. Agreeing stores the acceptance and sets insuranceFlag to 1;
     * refusing sets it to 0 and tracks the refusal with the city code, or an empty string when
     * none is known.
     */
    public void showAgreementDialog() {
        if (agreementNeeded) {
            AgreementDialog.Builder builder = new AgreementDialog.Builder(activity)
                    .setCancelable(false)
                    .setDialogLayer(dialog_layer)
                    .setUrl(Constants.H5.TRIP_SUPPORT_AGREEMENT)
                    .setOnAgreeListener(new AgreementDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(AgreementDialog dialog) {
                            DeviceUtil.setTripSupportAgreed(true);
                            params.insuranceFlag = 1;
                            EventTracker.onAgreementConfirmed();
                            dialog.dismiss();
                        }
                    }).setOnRefuseListener(new AgreementDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(AgreementDialog dialog) {
                            dialog.dismiss();
                            params.insuranceFlag = 0;
                            String city = MapLocation.getInstance().getCityCode();
                            if (TextUtils.isEmpty(city)) {
                                city = "";
                            }
                            EventTracker.onAgreementRefused(city, 0);
                            EventTracker.onAgreementClosed();
                        }
                    });
            builder.build().show();
        }
    }

    /**
     * @param dailyOrderList 费用列表
     */
    private void bindFreeList(List<TimeDivisionFreeList> dailyOrderList) {
        // Binds the fee rows. The adapter and its listener are created on the first call only,
        // while the return parking, the name display and the highlight color are updated on every
        // call. A null or empty list returns after those settings and leaves the current rows. The
        // basic (type 1) and dispatch (type 6) price texts are kept for tracking, and a ticked
        // extra item is ticked again through selectedFeeType.
        if (freeInfoAdapter == null) {
            freeInfoAdapter = new TimeDivisionFreeInfoAdapter(null, activity);
            freeInfoAdapter.setListener(new TimeDivisionFreeInfoAdapter.ActionListener() {
                @Override
                public void onSelectChanged(boolean careUseAmoun, int position) {
                    notifyPosition = position;
                    handleAbatementClick();
                }

                @Override
                public void onLinkClick(String name, String desc) {
                    if (activity == null) return;
                    showFreeTips(name, desc);
                }

                @Override
                public void onExtraItemSelected(boolean isSeleteced, String feeType) {

                    // The chosen fee type is stored before the activity refreshes the car info, so
                    // a later bindFreeList can tick the same item in the new list.
                    if (isSeleteced) {      //选中状态
                        selectedFeeType = feeType;
                    } else {
                        selectedFeeType = "";
                    }

                    activity.refreshCarInfo();
                }
            });
            rc_timeDivisionInfo.setLayoutManager(new LinearLayoutManager(activity));
            rc_timeDivisionInfo.setNestedScrollingEnabled(false);
            rc_timeDivisionInfo.setAdapter(freeInfoAdapter);
        }

        freeInfoAdapter.setSelectedParking(params.returnParkingId);
        freeInfoAdapter.setShowParkingName(parkingReturnSame);
        if (!TextUtils.isEmpty(params.freeAbatementFlag) && "0".equals(params.freeAbatementFlag)) {
            freeInfoAdapter.setUseSelectedColor(true);
        } else {
            freeInfoAdapter.setUseSelectedColor(false);
        }
        if (dailyOrderList == null || !(dailyOrderList.size() > 0)) {
            return;
        }

        for (TimeDivisionFreeList dailyOrderInfo : dailyOrderList) {
            if (dailyOrderInfo != null) {

                if (dailyOrderInfo.getType() == 1) {

                    basicFreeDesc = dailyOrderInfo.getPriceDesc();
                    if (firstFee) {
                        firstFee = false;
                    }

                    //恢复已选择的费用项
                    if (dailyOrderInfo.getNodeList() != null && dailyOrderInfo.getNodeList().size() > 0) {
                        if (!TextUtils.isEmpty(selectedFeeType)) {
                            for (TimeDivisionFreeList list : dailyOrderInfo.getNodeList()) {
                                if (list != null) {
                                    if (TextUtils.equals(selectedFeeType, list.getFeeType())) {

                                        list.setSelected(true);
                                    }

                                }
                            }
                        }

                    }

                } else if (dailyOrderInfo.getType() == 6) {

                    dispatchFreeDesc = dailyOrderInfo.getPriceDesc();
                }

                if (!TextUtils.isEmpty(dailyOrderInfo.getReturnParkingName())) {
                    returnParkingName = dailyOrderInfo.getReturnParkingName();
                }

            }
        }

        // Rebuilds both lists from the new data, then filters by the selected card, or else by the
        // default card. For example, rows of types 1, 2, 4 and 6 with usage-amount flag 0 and
        // carOilFreeShow 0 show types 1 and 6, while flag 1 with carOilFreeShow 1 shows all four.
        // With no card at all, the raw list is shown.
        allFreeList.clear();
        filteredFreeList.clear();
        allFreeList.addAll(dailyOrderList);
        for (TimeDivisionFreeList list : allFreeList) {
            if (list.getType() != 4) {
                filteredFreeList.add(list);
            }
        }

        if (params.selectedCardItem != null) {
            int isAmount = params.selectedCardItem.carUsageAmountFlag;
            int isFreeNoAbatement = params.selectedCardItem.carOilFreeShow;
            if (freeInfoAdapter != null) {
                if (isAmount == 1) {
                    filterFreeList(allFreeList, isFreeNoAbatement);
                } else {
                    filterFreeList(filteredFreeList, isFreeNoAbatement);
                }
            }
        } else if (params.defaultCardItem != null) {
            int isAmount = params.defaultCardItem.carUsageAmountFlag;
            int isFreeNoAbatement = params.defaultCardItem.carOilFreeShow;
            if (freeInfoAdapter != null) {
                if (isAmount == 1) {
                    filterFreeList(allFreeList, isFreeNoAbatement);
                } else {
                    filterFreeList(filteredFreeList, isFreeNoAbatement);
                }
            }
        } else {
            freeInfoAdapter.replace(dailyOrderList);
        }
        rc_timeDivisionInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        animController.onPause();
    }

    /**
     * 设置订单提交按钮是否可用
     */
    public void setPlaceOrderActive(boolean isEnabled) {

        placeOrderActive = isEnabled;
        if (isEnabled) {
            tv_ConfirmPlaceOrder.setEnabled(true);
            tv_ConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_02d644_corner_2));
            rlPlaceOrder.setBackgroundResource(R.drawable.icon_card_button2);
            placeOrderEnabled = true;
            updateConfirmButton(params.isAppointment);
        } else {
            tv_ConfirmPlaceOrder.setEnabled(false);
            tv_ConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
            rlPlaceOrder.setBackgroundResource(R.drawable.icon_card_button3);
            placeOrderEnabled = false;
        }
    }

    /**
     * Replaces the cards, selects card 0, scrolls back to the start and resets params to the
     * standard price with no activity. A null or empty list, or a missing adapter, changes
     * nothing. restoreSelectedCard runs only when params asks for it, and the request is cleared
     * first.
     */
    public void bindCarCards(List<CarCardItemInfo> list) {
        if (carCardAdapter != null) {
            if (list != null && list.size() > 0) {
                rcCarInfoCard.setVisibility(View.VISIBLE);
                carCardAdapter.setTravelCardOptions(multipleCarCards, params.carTypeId);
                carCardAdapter.replace(list);
                selectedCardIndex = 0;
                rcCarInfoCard.smoothScrollToPosition(0);
                params.activityId = "";
                params.activityName = ResourceUtils.getString(R.string.timedivision_cost);
                if (params.restoreCardSelection) { //需要恢复之前选中的卡片
                    params.restoreCardSelection = false;
                    restoreSelectedCard();
                }
            }
        }
    }


    @Override
    public void updateConfirmButton(boolean isBooking) {

        tv_ConfirmPlaceOrder.setEnabled(true);
        tv_ConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.button_select_green));
        if (params.isDailyRent) {
            includeBuyTravelCard.setVisibility(View.GONE);
            tv_ConfirmPlaceOrder.setVisibility(View.VISIBLE);

        } else if (showBuyCard) {
            includeBuyTravelCard.setVisibility(View.VISIBLE);
            tv_ConfirmPlaceOrder.setVisibility(View.GONE);
        } else {
            includeBuyTravelCard.setVisibility(View.GONE);
            tv_ConfirmPlaceOrder.setVisibility(View.VISIBLE);
        }
        if (!isBooking && !inputReady) {
            if (params.serviceRequired && !params.isDailyRent) {
                tv_ConfirmPlaceOrder.setEnabled(false);
                tv_ConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
                tv_ConfirmPlaceOrder.setTextSize(19);
                tv_ConfirmPlaceOrder.setTypeface(ColorRes.typeface);
                if (!TextUtils.isEmpty(params.serviceNotice))
                    tv_ConfirmPlaceOrder.setText(params.serviceNotice);
                rlPlaceOrder.setBackgroundResource(R.drawable.icon_card_button3);
                placeOrderEnabled = false;

                tv_ConfirmPlaceOrderTravelCard.setTextSize(19);
                if (!TextUtils.isEmpty(params.serviceNotice))
                    tv_ConfirmPlaceOrderTravelCard.setText(params.serviceNotice);

                return;
            }
        }
        if (!isBooking) {    //即刻用车
            rlPlaceOrder.setVisibility(View.VISIBLE);

            tv_ConfirmPlaceOrder.setText(ResourceUtils.getString(R.string.confirm_agreement));
            tv_ConfirmPlaceOrder.setTextSize(19);
            tv_ConfirmPlaceOrder.setTypeface(ColorRes.typeface);
            rlPlaceOrder.setBackgroundResource(R.drawable.icon_card_button2);
            placeOrderEnabled = true;

            tv_ConfirmPlaceOrderTravelCard.setTextSize(19);
            tv_ConfirmPlaceOrderTravelCard.setText(ResourceUtils.getString(R.string.confirm_agreement));

        } else if (params.takeTime == 0) {    //未选择取车时间，不可操作

            tv_ConfirmPlaceOrder.setEnabled(false);
            tv_ConfirmPlaceOrder.setText(ResourceUtils.getString(R.string.book_car_unnable_notice));
            tv_ConfirmPlaceOrder.setEnabled(false);
            tv_ConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
            tv_ConfirmPlaceOrder.setTextSize(19);
            tv_ConfirmPlaceOrder.setTypeface(ColorRes.typeface);

            rlPlaceOrder.setBackgroundResource(R.drawable.icon_card_button3);
            placeOrderEnabled = false;

            tv_ConfirmPlaceOrderTravelCard.setTextSize(13);
            tv_ConfirmPlaceOrderTravelCard.setText(ResourceUtils.getString(R.string.book_car_unnable_notice));

        } else {

            tv_ConfirmPlaceOrder.setTextSize(19);
            tv_ConfirmPlaceOrder.setTypeface(ColorRes.typeface);
            if (carLimited) {
                tv_ConfirmPlaceOrder.setText(fullTip);
                tv_ConfirmPlaceOrder.setEnabled(false);
                tv_ConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
                rlPlaceOrder.setBackgroundResource(R.drawable.icon_card_button3);
                placeOrderEnabled = false;

                tv_ConfirmPlaceOrderTravelCard.setTextSize(16);
                tv_ConfirmPlaceOrderTravelCard.setText(fullTip);
                return;
            }
            if (!inputReady && params.serviceRequired && !params.isDailyRent) {
                tv_ConfirmPlaceOrder.setEnabled(false);
                tv_ConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
                tv_ConfirmPlaceOrder.setTextSize(19);
                tv_ConfirmPlaceOrder.setTypeface(ColorRes.typeface);
                if (!TextUtils.isEmpty(params.serviceNotice))
                    tv_ConfirmPlaceOrder.setText(params.serviceNotice);

                rlPlaceOrder.setBackgroundResource(R.drawable.icon_card_button3);
                placeOrderEnabled = false;

                tv_ConfirmPlaceOrderTravelCard.setTextSize(19);
                if (!TextUtils.isEmpty(params.serviceNotice))
                    tv_ConfirmPlaceOrderTravelCard.setText(params.serviceNotice);
                return;
            }
            rlPlaceOrder.setBackgroundResource(R.drawable.icon_card_button2);
            placeOrderEnabled = true;

            tv_ConfirmPlaceOrder.setText(activity.getString(R.string.confirm_booking_agreement));
            tv_ConfirmPlaceOrderTravelCard.setTextSize(19);
            tv_ConfirmPlaceOrderTravelCard.setText(activity.getString(R.string.confirm_booking_agreement));
        }

        if (!placeOrderActive) {
            tv_ConfirmPlaceOrder.setEnabled(false);
            tv_ConfirmPlaceOrder.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc5_corner));
            rlPlaceOrder.setBackgroundResource(R.drawable.icon_card_button3);
            placeOrderEnabled = false;
        }

    }

    /**
     * Passing false also clears the ticked extra fee type; only the row at notifyPosition is
     * redrawn.
     */
    private void refreshFreeInfo(boolean careUseAmoun) {
        if (!careUseAmoun) {
            selectedFeeType = "";
        }
        if (freeInfoAdapter != null) {
            freeInfoAdapter.setSelected(careUseAmoun);
            freeInfoAdapter.notifyItemChanged(notifyPosition);
        }
    }


    /**
     * Besides stopping the animations, it ends the details timer and cancels the tag adapter's
     * pending dismiss task.
     */
    @Override
    public void onDestroy() {
        animController.onDestroy();
        trackDailyRentDetails();
        if (carTagAdapter != null)
            carTagAdapter.cancelDismissTask();
    }


    @Override
    public void onResume() {
        animController.onResume();
    }

    /**
     * 页面不可见时结束车辆详情计时并上报
     */
    public void onStop() {
        trackDailyRentDetails();
    }

    /**
     * 返回时收起下单面板，露出共享元素内容供退出转场使用
     */
    public void onBackPressed() {
        // Swaps the order panel for the shared-element content before the activity handles back.
        fl_CarContent.setVisibility(View.GONE);
        rl_ConfirmBook.setVisibility(View.GONE);
        fl_ShareContent.setVisibility(View.VISIBLE);
    }

    /**
     * 进场：共享元素转场后播放底部面板的进场动画
     */
    public void startEnterAnimation() {
        // Calls the controller's transition start and end one after the other, without waiting for
        // a real transition.
        animController.onTransitionStart();
        animController.onTransitionEnd();
    }

    /**
     * 底部面板开始滑入：显示车辆内容与下单按钮
     */
    public void onSlideStarted() {
        showCarContent();
    }

    /**
     * 底部面板滑入结束：车辆卡片进场
     */
    public void onSlideFinished() {
        showCarCards();
    }

    @Override
    public void setInputReady(boolean isActive) {
        inputReady = isActive;
        updateConfirmButton(params.isAppointment);
    }

    /**
     * Builds one "name;remark;return parking;price" text per fee row, leaving out any null part.
     * For example, name "A", a null remark, return parking "P" and price "10" give "A;P;10". The
     * argument "placeOrder" tracks the order click, "back" tracks the back button, and anything
     * else tracks a page view. Each call also appends the row prices and names to priceList and
     * priceNameList.
     */
    private void trackPlaceOrder(String isClick) {
        String isDalvivoCard = params.isAppointment ? "" : "";

        JSONArray dkway = new JSONArray();
        if (feeList != null && feeList.size() > 0) {
            for (TimeDivisionFreeList obj : feeList) {
                String name = obj.getName();
                String remark = obj.getRemark();
                String returnParkingName = obj.getReturnParkingName();
                String priceDesc = obj.getPriceDesc();
                String text = name;
                if (remark != null) {
                    text = name + ";" + remark;
                }

                if (returnParkingName != null) {
                    text = text + ";" + returnParkingName;
                }

                if (priceDesc != null) {
                    text = text + ";" + priceDesc;
                }

                if (!TextUtils.isEmpty(text)) {
                    dkway.put(text);
                }

                if (!TextUtils.isEmpty(priceDesc)) {
                    priceList.put(priceDesc);
                }

                if (!TextUtils.isEmpty(name)) {
                    priceNameList.put(name);
                }

            }
        }
        if (isClick.equals("placeOrder")) {   //点击下单
            TrackerManager.getInstance().trackPlaceOrder(isDalvivoCard, params.carTypeName, params.takeParkingId, false, dkway);

        } else if (isClick.equals("back")) {  //点击返回
            TrackerManager.getInstance().trackBack(isDalvivoCard, params.carTypeName, powerText, energyType, params.pageSource, "", dkway);
        } else {
            //页面展示
            TrackerManager.getInstance().trackPageShow(isDalvivoCard, params.carTypeName, powerText, energyType, params.pageSource, false, dkway, extraInfo);

        }
    }

    /**
     * Used for forced services. When the service is still chosen it opens the buy dialog: its
     * second text becomes the dialog message and its title becomes the notice used when the user
     * declines. When the service was dropped it is chosen again directly. For example,
     * handleAbatementClick passes the please_buy text as the title and the reason text as content,
     * so the reason is shown and please_buy becomes serviceNotice.
     */
    private void showAbatementDialog(TimeDivisionPlaceOrderActivity activity, boolean showNotice, String dialogTitle, String content) {
        if (abatementChosen) {
            showBuyServiceDialog(showNotice, content, "" + dialogTitle);
        } else {
            setInputReady(showNotice);
            abatementChosen = true;
            refreshFreeInfo(true);
            activity.valuatAmount();
        }
    }

    /**
     * @param showNotice 是否不再提示未购买的说明
     * @param targetTitle 弹窗内容
     * @param content 未购买时的提示文案
     */
    public void showBuyServiceDialog(boolean showNotice, String targetTitle, String content) {
        // serviceNotice is stored before the dialog opens, because declining calls
        // setInputReady(false), and updateConfirmButton then shows that notice on the blocked
        // button.
        params.serviceNotice = content;
        if (activity != null) {
            new DarkDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.confirmBuyService))
                    .setConfirmText(activity.getResources().getString(R.string.buy)).setCancelVisible(true)
                    .setCancelText(activity.getResources().getString(R.string.nobuy))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(targetTitle)
                    .setDialogLayer(dialog_layer)
                    .setMessageGravity(1)
                    .setOnCancelListener(new DarkDialog.OnButtonClickListener() {

                        @Override
                        public void onClick(DarkDialog dialog) {

                            // Declining records the service as not bought, unticks the row, clears
                            // the extra fee type, blocks the button and recomputes the amount; the
                            // toast appears only when showNotice is false.
                            activity.setAbatement("0");
                            abatementChosen = false;
                            refreshFreeInfo(false);
                            setInputReady(false);
                            activity.valuatAmount();
                            dialog.dismiss();
                            if (!showNotice) {
                                if (!TextUtils.isEmpty(content)) {
                                    showToast(content);
                                }
                            }

                        }
                    })
                    .setOnConfirmListener(new DarkDialog.OnButtonClickListener() {

                        @Override
                        public void onClick(DarkDialog dialog) {

                            // Buying ticks the row again, unblocks the button and recomputes the
                            // amount.
                            activity.setAbatement("1");
                            abatementChosen = true;
                            refreshFreeInfo(true);
                            setInputReady(true);
                            activity.valuatAmount();

                            dialog.dismiss();
                        }
                    })
                    .build().show();
        }
    }

    /**
     * A new adapter is made on each call; an empty or null list hides the tag grid.
     */
    private void bindCarTags(List<CarStatusInfoBean> carTags) {
        if (carTags != null && carTags.size() > 0) {
            rc_CarTags.setVisibility(View.VISIBLE);
            carTagAdapter = new CarTagAdapter(activity, carTags, params.carTypeId, params.carId);
            rc_CarTags.setAdapter(carTagAdapter);
        } else {
            rc_CarTags.setVisibility(View.GONE);
        }
    }

    /**
     * 根据两个地理坐标点和汽车剩余里程，判断两点间的距离是否超过了剩余里程
     *
     * @param start 起点
     * @param end 终点
     * @param remainMileage 剩余里程(公里)
     * @return 超过剩余里程时返回true
     */
    private boolean isDistanceWithinLimit(LatLng start, LatLng end, int remainMileage) {
        // Returns true when the trip may exceed the remaining range. The straight-line distance in
        // metres is turned into kilometres first: 12,500 m is 12.5 km, which beats a range of 10,
        // so the result is true at once. Otherwise the route distance is asked for, with a 10 km
        // margin: a range of 30 and a route of 25,000 m give 20 < 25, so true. A route distance of
        // -1 leaves the result false. The value returned is whatever result[0] holds when
        // getDistance returns.
        boolean[] result = new boolean[1];
        float timeDistance = AMapUtils.calculateLineDistance(start, end) / 1000f;
        if (remainMileage < timeDistance) {
            return true;
        }
        rangeRoute.ask(start, end).getDistance(new DistanceCallback() {
            @Override
            public void onDistance(float distance, float duration) {
                if (distance == -1) {   //未查询到距离
                    return;
                }
                result[0] = (remainMileage - 10) < distance / 1000f ? true : false;
            }
        });
        return result[0];
    }

    /**
     * Shows the limit notice with the limit page URL under the dim layer. Continuing with an empty
     * second argument goes through placeOrderOrShowNotice, so a winter notice can still follow; a
     * non-empty one sends the request directly. The dismiss listener also removes the dim layer.
     */
    private void showSpecialFontDialog(String message, String afterScapLaughingAtpage
            , boolean showSnackBar, String url) {

        String isDalvivoCard = params.isAppointment ? "" : "";

        dialog_layer.setVisibility(View.VISIBLE);
        SpecialFontDialog specialFontDialog = new SpecialFontDialog(activity, message, url, new SpecialFontDialog.Callback2() {
            @Override
            public void onCancel() {
                dialog_layer.setVisibility(View.GONE);
            }

            @Override
            public void onClick() {

                TrackerManager.getInstance().trackCruisingDialog(isDalvivoCard, "", "");
                dialog_layer.setVisibility(View.GONE);

                if (TextUtils.isEmpty(afterScapLaughingAtpage)) {

                    placeOrderOrShowNotice();
                } else {
                    if (params.isAppointment) {
                        requestBooking();   //预约下单
                    } else
                        requestPlaceOrder();
                }

            }
        });
        specialFontDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TrackerManager.getInstance().trackCruisingDialog(isDalvivoCard, "", "");
                dialog_layer.setVisibility(View.GONE);
            }
        });
        specialFontDialog.show();
    }


    /**
     * 顶部标题栏动画切换
     *
     * @param activate true 切换有背景头 false 切换透明头
     */
    private void animateTopBar(final boolean activate) {

        // Showing the solid header hides the back button right away and sets the dark tint and the
        // hidden operator row when the fade starts. Returning to the clear header shows the back
        // button right away and restores the white tint and the operator row only when the fade
        // ends.
        topBarAnimation = null;
        if (activate)
        {
            img_BodyBack.setVisibility(View.GONE);
            topBarAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_250);
        }

        else
        {
            topBarAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_250);
            img_BodyBack.setVisibility(View.VISIBLE);
        }


        topBarAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (activate) {
                    rl_Bar.setVisibility(View.VISIBLE);
                    ivService.setColorFilter(Color.BLACK);

                    ll_operator.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!activate) {
                    rl_Bar.setVisibility(View.GONE);
                    ivService.setColorFilter(Color.WHITE);

                    ll_operator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rl_Bar.startAnimation(topBarAnimation);
    }


    /**
     * Appends the closing text to the message and uses the title to pick the confirm label.
     * Confirming with an empty title goes back through placeOrderOrShowNotice, while a non-empty
     * title, as with the winter notice, sends the booking or order directly. Cancelling only
     * tracks the choice and closes the dialog.
     */
    private void showCruisingDialog(String message, String afterScapLaughingAtpage, boolean showSnackBar) {

        String isDalvivoCard = params.isAppointment ? "" : "";
        message = message + activity.getResources().getString(R.string.cruising_end);

        new DarkDialog.Builder(activity).setConfirmText(TextUtils.isEmpty(afterScapLaughingAtpage) ? activity.getResources().getString(R.string.reserve_confirm) :
                activity.getResources().getString(R.string.main_text_confirm_booking)).setTitle(afterScapLaughingAtpage)
                .setCancelText(activity.getResources().getString(R.string.cancel)).setCancelVisible(true)
                .setMessage(message).setMessageGravity(1)
                .setDialogLayer(dialog_layer)
                .setOnConfirmListener(new DarkDialog.OnButtonClickListener() {

                    @Override
                    public void onClick(DarkDialog dialog) {

                        TrackerManager.getInstance().trackCruisingDialog(isDalvivoCard, "", "");
                        if (TextUtils.isEmpty(afterScapLaughingAtpage)) {
                            placeOrderOrShowNotice();
                        } else {
                            if (params.isAppointment) {
                                requestBooking();   //预约下单
                            } else
                                requestPlaceOrder();
                        }
                        dialog.dismiss();
                    }
                }).setOnCancelListener(new DarkDialog.OnButtonClickListener() {

            @Override
            public void onClick(DarkDialog dialog) {
                TrackerManager.getInstance().trackCruisingDialog(isDalvivoCard, "", "");
                dialog.dismiss();
            }
        }).build().show();


    }

    @Override
    public void showCarCards() {
        animateCarCardsIn();
    }


    /**
     * Shows the chosen time; the card adapter's start time is updated only for bookings.
     */
    public void setPickDate(String displayDate) {
        tvPickDate.setText(displayDate);
        if (params.isAppointment)
            if (carCardAdapter != null)
                carCardAdapter.setStartTime(params.takeTime);
    }


    /**
     * Fills the car views from the car info, and a null car info changes nothing. Images load only
     * while the activity is attached. The title is brand, then series, then seat count and the
     * seat text. The English name's size is 50 for 10 or more characters, 60, 65 and 75 for 9, 8
     * and 7, and 90 for 6 or fewer. A plate such as "A12345" is split into "A" and "12345" for
     * both plate rows.
     */
    private void bindCarAlone(CarAloneEntity carInfo) {

        if (carInfo != null) {
            List<RemindList> remindList = carInfo.getRemindList();
            if (remindList != null && remindList.size() > 0) {
                mLinRemind.setVisibility(View.VISIBLE);
                mMarqueeViewRemind.startWithList(remindList);
                // Tapping a reminder opens its URL when it has one; the arrow fades in or out as
                // the marquee reports.
                mMarqueeViewRemind.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        RemindList item = remindList.get(position);
                        if (item != null && !TextUtils.isEmpty(item.getRemindUrl())) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", item.getRemindUrl());
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onArrowVisibilityChanged(boolean isShow) {
                        iv_arrow_remind.setVisibility(isShow ? View.VISIBLE : View.GONE);
                        Animation arrowStartAnimation;
                        if (isShow) {
                            arrowStartAnimation = AnimationUtils.loadAnimation(activity, R.anim.alpha_300_in);
                        } else {
                            arrowStartAnimation = AnimationUtils.loadAnimation(activity, R.anim.alpha_300_out);
                        }
                        iv_arrow_remind.startAnimation(arrowStartAnimation);
                    }
                });

            } else {
                mLinRemind.setVisibility(View.GONE);
            }

            String carImg = carInfo.getCarImg();
            if (activity.isAttached()) {
                GlideUtils.loadImage(activity, carImg, iv_CarShare, -1, R.drawable.img_bitmap_homepage);
                GlideUtils.loadImage(activity, carImg, ivDetail, -1, R.drawable.img_bitmap_homepage);
            }


            String englishName = carInfo.getEnglishName();

            String remainMileageDes = carInfo.getRemainMileageDes();
            String plateNum = carInfo.getPlateNum();
            double carPower = carInfo.getCarPower();
            int carSeats = carInfo.getCarSeats();

            String brand = carInfo.getCarTypeBrand();
            String series = carInfo.getCarTypeSeries();
            if (!TextUtils.isEmpty(remainMileageDes)) {
                int len = remainMileageDes.length();

                if (len > 0) {
                    String mileageHead = remainMileageDes.substring(0, 1);

                    String mileageRest = remainMileageDes.substring(1);

                    if (!TextUtils.isEmpty(mileageHead) && mileageHead.equals("")) {
                        tv_RemainMileageText.setText(mileageHead);
                        tv_RemainMileage.setText(mileageRest);
                    } else {

                        tv_RemainMileageText.setText("");
                        tv_RemainMileage.setText(remainMileageDes);
                    }
                }
            }
            if (TextUtils.isEmpty(brand)) brand = "";
            if (!TextUtils.isEmpty(series)) brand = brand + series;
            if (!TextUtils.isEmpty(brand)) {

                params.carTypeName = brand + "" + carSeats + activity.getString(R.string.seat_text);
                tv_Title.setText(params.carTypeName);
                tv_CarTypeName.setText(params.carTypeName);
            }

            if (!TextUtils.isEmpty(englishName)) {
                String carSeries = englishName;
                tv_shareCarSeries.setText(carSeries);
                tv_carSeries.setText(carSeries);
                if (carSeries.length() >= 10) {
                    tv_shareCarSeries.setTextSize(50);
                    tv_carSeries.setTextSize(50);
                }
                if (carSeries.length() == 9) {
                    tv_shareCarSeries.setTextSize(60);
                    tv_carSeries.setTextSize(60);
                }
                if (carSeries.length() == 8) {
                    tv_shareCarSeries.setTextSize(65);
                    tv_carSeries.setTextSize(65);
                }
                if (carSeries.length() == 7) {
                    tv_shareCarSeries.setTextSize(75);
                    tv_carSeries.setTextSize(75);
                }
                if (carSeries.length() <= 6) {

                    tv_shareCarSeries.setTextSize(90);
                    tv_carSeries.setTextSize(90);
                }
            }

            if (!TextUtils.isEmpty(plateNum)) {
                tv_CarPlatNum.setText(plateNum);
                if (plateNum.length() > 0) {
                    String plateHead = plateNum.substring(0, 1);
                    String plateRest = plateNum.substring(1);
                    tv_plateNumberLabel.setText(plateHead);
                    tv_plateNumberLabelLimit.setText(plateHead);
                    tv_CarPlatNum.setText(plateRest);
                    tv_CarPlatNumLimit.setText(plateRest);
                }

            }

            if (params.isAppointment) {
                if (carInfo.getCarEnergy() != 1) {
                    tv_plateNumberLabel.setText("");
                    tv_plateNumberLabelLimit.setText("");
                } else {
                    tv_plateNumberLabel.setText("");
                    tv_plateNumberLabelLimit.setText("");
                }
                rl_CarEnergyState.setVisibility(View.INVISIBLE);
            } else {
                rl_CarEnergyState.setVisibility(View.VISIBLE);
            }

            if (carInfo.getCarEnergy() == 1) {
                energyType = "";
                img_CarEnergyState.setBackgroundResource(R.drawable.img_energy_elec);
            } else {
                energyType = "";
                img_CarEnergyState.setBackgroundResource(R.drawable.img_energy_gas);
            }
            powerText = "" + carPower;
            // The energy bar is 54 dp at 100 power, so a power of 50 gives 27 dp.
            img_CarEnergyState.getLayoutParams().width = (int) (DimenUtils.dip2px(54) * carPower / 100.0);

        }
    }


    /**
     * @param msg 提示内容
     */
    public void showToast(String msg) {

        // Shows the message as a toast through DialogUtil.
        DialogUtil.ToastMessage(msg);
    }

    /**
     * 展示协议列表，点击协议名称获取协议地址
     */
    private void bindContracts(List<ContractListEntity> contractList) {
        // Builds the agreement line: a prefix, then each non-empty contract name as a blue,
        // non-underlined link. Tapping a link asks the activity for that contract's URL, with
        // ClickFilter dropping repeated taps. Names are joined with no separator, so "A" and "B"
        // give contractNames "AB". A null or empty list leaves the previous text and contractNames
        // unchanged. The transparent highlight color stops the tapped link from being painted
        // over.
        if (activity == null) {
            return;
        }
        if (contractList != null && contractList.size() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            StringBuilder names = new StringBuilder();
            builder.append(ResourceUtils.getString(R.string.you_agree_confirm));
            for (ContractListEntity contract : contractList) {
                if (contract == null) {
                    continue;
                }
                String name = contract.getName();
                if (!TextUtils.isEmpty(name)) {
                    SpannableStringBuilder nameSpan = new SpannableStringBuilder(name);
                    nameSpan.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            if (ClickFilter.isValidClick(view.getId())) {
                                activity.getContractUrl(contract.getContractId(), params.carId, params.carTypeId);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            super.updateDrawState(paint);
                            paint.setColor(ResourceUtils.getColor(R.color.n4b7fdd));
                            paint.setUnderlineText(false);
                        }
                    }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    names.append(nameSpan);
                    builder.append(nameSpan);
                }
            }
            contractNames = names.toString();
            mTvIntro.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
            mTvIntro.setMovementMethod(LinkMovementMethod.getInstance());
            mTvIntro.setText(builder);
        }
    }

    private void bindCarStatus(UserCarStatusTags tags) {
        // Null tags change nothing; with tags present the grid is rebuilt from carStatusList, even
        // if no new status came.
        if (tags != null) {
            CarStatusInfoBean carStatus = tags.getCarStatus();
            if (carStatus != null) {
                carStatusList.clear();
                carStatusList.add(carStatus);
            }
            bindCarTags(carStatusList);
        }
    }

    /**
     * 可选购服务的确认弹窗
     *
     * @param title 标题
     * @param message 内容
     * @param serviceName 服务名称
     */
    private void showServiceDialog(String title, String message, String serviceName) {
        // Confirm dialog for an optional service that cannot be closed by touching outside it.
        // Declining records the service as not bought and without insurance, unticks the row,
        // blocks the button when the service is required, recomputes the amount and shows a toast
        // with the service name. Buying reverses this. Both choices are tracked with the city
        // code, or "010" when none is known, and dismissal removes the dim layer.
        if (activity == null) {
            return;
        }
        dialog_layer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(activity).setTitle(title).setConfirmText(activity.getResources().getString(R.string.buy)).setCancelVisible(true)
                .setCancelText(activity.getResources().getString(R.string.nobuy)).setCancelable(false).setCanceledOnTouchOutside(false).setMessage(message)
                .setMessageGravity(1).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog_layer.setVisibility(View.GONE);
            }
        }).setOnCancelListener(new DarkDialog.OnButtonClickListener() {
            @Override
            public void onClick(DarkDialog dialog) {
                activity.setAbatement("0");
                activity.setInsuranceFlag(0);
                abatementChosen = false;
                refreshFreeInfo(false);
                setInputReady(false);
                activity.valuatAmount();
                if (!TextUtils.isEmpty(serviceName)) {
                    DialogUtil.ToastMessage(activity.getString(R.string.you_had_not_buy_service, serviceName));
                }
                String cityCode = MapLocation.getInstance().getCityCode();
                EventTracker.onServiceChoice(TextUtils.isEmpty(cityCode) ? "010" : cityCode, 0);
                dialog.dismiss();
            }
        }).setOnConfirmListener(new DarkDialog.OnButtonClickListener() {
            @Override
            public void onClick(DarkDialog dialog) {
                activity.setAbatement("1");
                abatementChosen = true;
                refreshFreeInfo(true);
                setInputReady(true);
                activity.valuatAmount();
                String cityCode = MapLocation.getInstance().getCityCode();
                EventTracker.onServiceChoice(TextUtils.isEmpty(cityCode) ? "010" : cityCode, 1);
                dialog.dismiss();
            }
        }).build().show();
    }

    /**
     * 记录取车、还车网点的经纬度
     */
    private void bindParkingLocations(PlaceOrderCarInfo info) {
        // The coordinates are copied only when mapTime is present. The return parking also
        // overwrites params.returnParkingId, so later fee binding and order requests use the
        // server's return parking.
        if (info.mapTime != null) {
            ParkingVoEntity parkingVo = info.parkingVo;
            if (parkingVo != null) {
                params.takeLat = parkingVo.getLatitude();
                params.takeLon = parkingVo.getLongitude();
            }
            ReturnParkingVoEntity returnParkingVo = info.returnParkingVo;
            if (returnParkingVo != null) {
                params.returnLat = returnParkingVo.getLatitude();
                params.returnLon = returnParkingVo.getLongitude();
                params.returnParkingId = returnParkingVo.getParkingID();
            }
        }
    }

    /**
     * 上报出行卡详情
     */
    public void showUserCardDetail(UocUserCardBean bean) {
        // Tracks the user card shown; a null card does nothing. Card type 1 reports remaining
        // minutes and type 2 remaining uses, and other types report empty texts. Mileage -1 gives
        // the travel_card_mileage_text string, 0 gives the no-mileage string, and any other value
        // its number, such as "200". The end time is formatted after the valid-until prefix.
        if (bean == null) {
            return;
        }
        String userCardId = bean.getUserCardId();
        int cardType = bean.getCardType();
        String billText;
        String remainText;
        if (cardType != 1) {
            if (cardType != 2) {
                billText = "";
                remainText = "";
            } else {
                billText = ResourceUtils.getString(R.string.travel_card_bill_count_text);
                remainText = String.format(ResourceUtils.getString(R.string.trip_card_count),
                        Integer.valueOf(bean.getRemainderUseCount()));
            }
        } else {
            billText = ResourceUtils.getString(R.string.travel_card_bill_time_text);
            remainText = String.format(ResourceUtils.getString(R.string.trip_card_time_text),
                    Integer.valueOf(bean.getRemainderUseMinutes()));
        }
        String cardAmount = !TextUtils.isEmpty(bean.getCardAmount()) ? bean.getCardAmount() : "";
        String cityName = !TextUtils.isEmpty(bean.getCityName()) ? bean.getCityName() : "";
        String depositText = bean.getIsFreeDeposit() == 0
                ? ResourceUtils.getString(R.string.travel_card_bill_not_freeDeposit_text)
                : ResourceUtils.getString(R.string.travel_card_bill_freeDeposit_text);
        int mileage = bean.getMileage();
        String mileageText = mileage != -1
                ? mileage != 0 ? bean.getMileage() + ""
                : ResourceUtils.getString(R.string.travel_card_not_mileage_text_str)
                : ResourceUtils.getString(R.string.travel_card_mileage_text);
        long endTime = bean.getEndTime();
        String validText = ResourceUtils.getString(R.string.str_userful_time_to) + DateUtils.formatDate(endTime);
        String limitText = bean.getIsSpecialDay() == 0
                ? ResourceUtils.getString(R.string.travel_card_list_not_limit_text_str)
                : ResourceUtils.getString(R.string.travel_card_list_limit_text_str);
        String cardTypeNames = bean.getCardTypeNames();
        TrackerManager.getInstance().trackUserCard(cardAmount, billText, userCardId, depositText, cityName, mileageText, validText, limitText, cardTypeNames, remainText);
    }

    /**
     * 按是否展示类型为2的费用项过滤列表并刷新
     */
    private void filterFreeList(List<TimeDivisionFreeList> list, int showAll) {
        // Always hands the adapter a new list, so later changes to allFreeList or filteredFreeList
        // do not reach the shown rows. showAll 1 keeps every row; any other value drops null rows
        // and rows of type 2. For example, types 1, 2 and 6 with showAll 0 show 1 and 6.
        // freeInfoAdapter must already exist.
        if (list == null) {
            return;
        }
        List<TimeDivisionFreeList> filtered = new ArrayList<>();
        if (showAll == 1) {
            filtered.addAll(list);
            freeInfoAdapter.replace(filtered);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i).getType() != 2) {
                    filtered.add(list.get(i));
                }
            }
            freeInfoAdapter.replace(filtered);
        }
    }

    /**
     * Shows a fee explanation, with null or empty title and text shown as empty strings; closing
     * dismisses it through the stored field.
     */
    public void showFreeTips(String tipsTitle, String tipsDescribe) {
        StringPair info = new StringPair();
        String title = TextUtils.isEmpty(tipsTitle) ? "" : tipsTitle;
        String describe = TextUtils.isEmpty(tipsDescribe) ? "" : tipsDescribe;
        info.setFirst(title);
        info.setSecond(describe);
        freeTipsDialog = new PlaceOrderFreeTipsDailog(activity, info);
        freeTipsDialog.setListener(new PlaceOrderFreeTipsDailog.CloseListener() {
            @Override
            public void onClick() {
                freeTipsDialog.dismiss();
            }
        });
        freeTipsDialog.show();

    }

}
