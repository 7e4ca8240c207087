package com.jaldelin.dalvivo.module.useCar.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dalvivo.ble.callback.BleCallback;
import com.dalvivo.framework.AnalyticsManager;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.entity.Settlement;
import com.jaldelin.dalvivo.module.certification.LivenessActivityNew;
import com.jaldelin.dalvivo.module.charge.activity.ChargeMapActivity;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.exchange.view.PriceDialog;
import com.jaldelin.dalvivo.module.home.HomeConfig;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.fragment.UserCenterFragment_;
import com.jaldelin.dalvivo.module.home.helper.BaseMapHelper;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.model.CustomerReportBean;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.NavigationDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.LanlaViaDialog;
import com.jaldelin.dalvivo.module.useCar.UsingCarContract;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivity;
import com.jaldelin.dalvivo.module.useCar.model.CheckFaceEntity;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.ui.activity.OrderPayTypeActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.ExchangeCarRewardView;
import com.jaldelin.dalvivo.ui.view.JournEvaluateView;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.util.ActionCallback;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.BatteryViewUtil;
import com.jaldelin.dalvivo.util.BleAddressUtil;
import com.jaldelin.dalvivo.util.BleCommandUtil;
import com.jaldelin.dalvivo.util.BleControlTask;
import com.jaldelin.dalvivo.util.BleCtrlCallback;
import com.jaldelin.dalvivo.util.ClickUtil;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.LoginChecker;
import com.jaldelin.dalvivo.util.MapAppUtil;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.jaldelin.dalvivo.util.SettlementCallback;
import com.jaldelin.dalvivo.util.SoundUtil;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.ThreadUtil;
import com.jaldelin.dalvivo.util.faceid.FaceDetectionConfigHelper;
import com.megvii.livenessdetection.LivenessLicenseManager;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用车页底部操作的显示和控制
 */
public class UsingCarUiHelper extends BaseMapHelper implements UsingCarContract.UiView {

    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_NONE = -1;
    /**
     * Action codes shared by executeAction, runBleAction and showControlErrorDialog; the same
     * values 1 to 4 are sent as the actions field by trackBluetoothAction. ACTION_FIND_CAR is the
     * code the free-return dialog uses, and it leads to freeReturnCar requests, not to findCar.
     */
    private static final int ACTION_OPEN_DOOR = 1;
    private static final int ACTION_CLOSE_DOOR = 2;
    private static final int ACTION_RETURN_CAR = 3;
    private static final int ACTION_FIND_CAR = 4;

    /**
     * Container that initUserCenterFragment fills with the user center fragment inside the drawer.
     */
    @BindView(R.id.fl_center)
    FrameLayout flCenter;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Locked closed in initUserCenterFragment, so the drawer opens only through openDrawer and not
     * by swiping.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    /**
     * Receives the same total amount as tvAmount in showPriceInfo; which of the two is seen
     * depends on whether a package is selected.
     */
    @BindView(R.id.tv_amountTwo)
    TextView tv_amountTwo;

    @BindView(R.id.tv_Rrnewal)
    TextView tvRrnewal;

    @BindView(R.id.tv_return_car)
    TextView tvRreturnCar;

    @BindView(R.id.card_view1)
    ShadowLayout cardView1;

    @BindView(R.id.card_view2)
    ShadowLayout cardView2;

    @BindView(R.id.card_view3)
    ShadowLayout cardView3;

    @BindView(R.id.img_car_color)
    ImageView imgCarColor;

    @BindView(R.id.img_renewal)
    ImageView img_renewal;

    @BindView(R.id.img_problemReport)
    View img_problemReport;

    @BindView(R.id.img_navigation)
    View imgNavigation;

    @BindView(R.id.img_changeCar)
    ImageView imgChangeCar;

    /**
     * Background is switched between the electric and gasoline icons by the energy type in
     * showOrderInfo.
     */
    @BindView(R.id.img_energy)
    ImageView imgnergy;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.using_car_navigation)
    LinearLayout using_car_navigation;

    @BindView(R.id.tv_parkingInfo)
    TextView tv_parkingInfo;

    @BindView(R.id.tv_parkingInfoAreas)
    TextView tv_parkingInfoAreas;

    @BindView(R.id.tv_change_parking)
    TextView tvChangeParking;

    @BindView(R.id.tv_SetParkingDestination)
    TextView tv_SetParkingDestination;

    @BindView(R.id.tv_SetDestination)
    TextView tv_SetDestination;

    @BindView(R.id.tv_parking_name)
    TextView tvParkingName;

    @BindView(R.id.tv_parkingRoadType)
    TextView tv_parkingRoadType;

    @BindView(R.id.tv_guessYouLike)
    TextView tv_guessYouLike;

    @BindView(R.id.rl_guessLayout)
    RelativeLayout rl_guessLayout;

    @BindView(R.id.exchangeRewardView)
    ExchangeCarRewardView exchangeRewardView;

    @BindView(R.id.rl_bottom_bt)
    RelativeLayout rl_bottom_bt;

    @BindView(R.id.tv_choosePackage)
    TextView tvChoosePackage;

    @BindView(R.id.tv_choosePackageDate)
    TextView tvChoosePackageDate;

    @BindView(R.id.lin_costTwo)
    LinearLayout lin_costTwo;

    @BindView(R.id.ll_carCostAndPackage)
    LinearLayout ll_carCostAndPackage;

    /**
     * Shared dim layer shown while a dialog of this helper is up; each dialog hides it again in
     * its dismiss or button callbacks.
     */
    @BindView(R.id.dialog_wearnlayer)
    View dialog_wearnlayer;

    @BindView(R.id.view_JE)
    JournEvaluateView journEvaluateView;

    @BindView(R.id.usingcar_banner)
    View banner;

    @BindView(R.id.banner_title)
    TextView banner_title;

    @BindView(R.id.banner_content)
    TextView banner_content;

    /**
     * First-use overlay; setUseCarLayerVisible(false) shows it and the tv_know click hides it and
     * records it as shown.
     */
    @BindView(R.id.use_car_layer)
    RelativeLayout useCarLayer;

    /**
     * Free-return countdown animation on the return button; showOrderInfo scales it to the button
     * width and updateOrderState drives its progress.
     */
    @BindView(R.id.animationView)
    LottieAnimationView animationView;

    @BindView(R.id.banner_retry)
    TextView banner_retry;

    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.tv_goToParking)
    TextView tv_goToParking;

    @BindView(R.id.tv_drive)
    TextView tvDrive;

    /**
     * Parking-fee refund banner; its visibility is changed only through setMoneyBannerVisible in
     * the shown code.
     */
    @BindView(R.id.money_banner)
    View moneyBanner;

    @BindView(R.id.banner_title_money)
    TextView moneyTxt;

    @BindView(R.id.lin_charge)
    LinearLayout linCharge;

    @BindView(R.id.lin_renewal)
    LinearLayout linRenewal;

    /**
     * Owning activity, the source of the presenter, the UI handler, orderState and the map used
     * throughout.
     */
    private UsingCarActivity activity;
    /**
     * Three-second timer created by hideDriveTip; release cancels it.
     */
    private CountDownTimer tipTimer;
    // 免费还车倒计时是否已经初始化过
    private boolean freeReturnShown = false;
    /**
     * Copied from every OrderState; updateOrderState treats the value 1 as free return being
     * offered.
     */
    private int freeReturnCarState;
    /**
     * Remaining free-return time, used as seconds: it is multiplied by 1000 for the animator
     * duration.
     */
    private long freeReturnCarTime;
    /**
     * Total free-return window, used as minutes: it is multiplied by 60 before being compared with
     * freeReturnCarTime, and shown in the free-return dialog text.
     */
    private int sysFreeReturnCarTime;

    /**
     * Starts at 0; set to 1 once the free-return window has run out or is not offered. At 1 the
     * return button does a normal return, otherwise it opens the free-return dialog.
     */
    public int returnCarState;
    private ValueAnimator countdownAnimator;

    /**
     * Return parking coordinates and name copied from OrderInfo; openNavigationChooser acts only
     * when both coordinates are greater than zero.
     */
    private double returnParkingLat;
    private double returnParkingLon;
    private String returnParkingName;
    /**
     * Passed to presenter returnCar calls; empty means no return parking is set, which changes the
     * branch taken in returnCar.
     */
    private String returnParkingId;
    /**
     * Last price data from showPriceInfo; null until then, and the cost-detail click does nothing
     * while it is null.
     */
    private PriceInfoBean priceInfo;

    /**
     * Empty or null orderId makes every presenter action in this helper skip its request.
     */
    private String orderId;
    /**
     * Car Bluetooth MAC from OrderInfo; a non-empty value selects the Bluetooth path with network
     * fallback instead of a direct network request.
     */
    private String blemac;
    /**
     * Task built by showControlErrorDialog; release cancels the latest one.
     */
    private BleControlTask carCtrlTask;
    private String carTypeId;
    /**
     * True when the order has a return parking id; controls navigation visibility, the guess
     * layout and the parking label text.
     */
    private boolean hasReturnParking = false;

    /**
     * Reference kept while the rule dialog is open and cleared in its dismiss listener.
     */
    private LanlaViaDialog overstopRuleDialog;
    /**
     * Toggled by the dialog checkbox; it is a field, so the choice carries over if the dialog is
     * opened again, and when true on confirm the rule dialog is switched off in SpUtil.
     */
    private boolean overstopRuleChecked = false;
    private String takeParkingId;           //取车停车场id
    private String carId;                   //车id
    private int changeCarSwitch = 0;        //换车开关 0:关闭1:打开
    private int surplusChangeCarCount = 0;  //剩余换车次数
    /**
     * Total change-car allowance, shown in the toast when no changes remain.
     */
    private int sysChangeCarCount = 0;
    /**
     * Latest state from updateOrderState, kept for the first-use guide shown after the overlay is
     * dismissed.
     */
    private OrderState orderState;

    private CountDownTimer evaluateTimer; //满意度评价计时器
    private LanlaViaDialog returnOtherParkingDialog;
    /**
     * Name of the parking the user is in or near, set by updateParking and used in the
     * return-to-other-parking message.
     */
    private String parkingName = "";
    /**
     * Remaining range text, sent with the change-car tracking event.
     */
    private String remainMileage = "";
    /**
     * Type passed into updateParking; returnCar treats the value 1 together with a set return
     * parking as needing confirmation before return.
     */
    private int parkingType;
    /**
     * Empty until the drive tip's three-second timer finishes, then "1"; showOrderInfo shows the
     * tip only while it is empty.
     */
    private String driveTipState = "";
    /**
     * Marker for the paused car's position; at most one is tracked, and removeCarMarker clears it.
     */
    private Marker carMarker;
    /**
     * Set to true by a timeout task after it sends the network request; Bluetooth callbacks check
     * it and do nothing once it is true, so the request is not sent twice.
     */
    private boolean requestSent = false;

    /**
     * Mirrors OrderState.isNoReturn == 1; while true the change-car button shows a toast and the
     * change-parking option is hidden.
     */
    private boolean isNoReturn;
    private boolean unusedState;
    /**
     * Duration in milliseconds of the drive tip's scale and fade-in animation.
     */
    private static long animDuration = 200L;
    private AlphaAnimation alphaAnimation;
    private ScaleAnimation scaleAnimation;
    private AnimationSet animationSet;
    /**
     * Views inside the current loading dialog, looked up again each time showLoadingDialog builds
     * one; showCarCtrlDialog swaps them to show the result.
     */
    LottieAnimationView loadingAnimationView;
    LinearLayout loadingLayout;
    TextView dialogText;
    ImageView imgBadge;
    /**
     * Current car-action dialog; it is set to null on dismiss so later callbacks that check it do
     * nothing.
     */
    private MaterialDialog loadingDialog;
    private MaterialDialog secondaryDialog;
    private UserCenterFragment_ userCenterFragment;
    /**
     * Parameters shared with the parking picker and change-car screens; created in the constructor
     * and filled by showOrderInfo and updateOrderState.
     */
    private ParkingBundleParams bundleParams;

    /**
     * Problem-report page address read once at construction; when empty the report button is
     * hidden and its click does nothing.
     */
    private String problemReportUrl;


    /**
     * 蓝牙操作超时后改走网络请求
     */
    private Runnable openDoorTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Posted with a 5000 ms delay by executeAction for opening the door. When it fires it
            // sends the open-door request through the presenter and sets requestSent so a late
            // Bluetooth result is ignored; with an empty orderId it does nothing and requestSent
            // stays false.
            if (!TextUtils.isEmpty(orderId)) {
                activity.getPresenter().openDoor(orderId);
                requestSent = true;
            }
        }
    };

    private Runnable closeDoorTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Close-door counterpart of the open-door timeout, posted by executeAction with the
            // same 5000 ms delay.
            if (!TextUtils.isEmpty(orderId)) {
                activity.getPresenter().closeDoor(orderId);
                requestSent = true;
            }
        }
    };

    private Runnable returnCarTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Posted by returnCar before the Bluetooth attempt; it reads returnParkingId when it
            // fires, so a parking change within the 5000 ms is sent with the request.
            if (!TextUtils.isEmpty(orderId)) {
                activity.getPresenter().returnCar(orderId, returnParkingId);
                requestSent = true;
            }
        }
    };

    private Runnable findCarTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Posted by executeAction for ACTION_FIND_CAR and sends the free-return request, not a
            // find-car request.
            if (!TextUtils.isEmpty(orderId)) {
                activity.getPresenter().freeReturnCar(orderId);
                requestSent = true;
            }
        }
    };
    private Runnable dismissLoadingRunnable; //关于开关门状态的dialog消失的延迟
    private Runnable showEvaluateRunnable; //显示满意度评价
    /**
     * Posted 3000 ms after a successful face check; hides the face banner and then tries to show
     * the money banner.
     */
    private Runnable faceDismissRunnable;
    /**
     * Posted once, 200 ms after setupExchangeReward, when the first-time flag is not yet set.
     */
    private Runnable exchangeRewardRunnable;
    /**
     * Cleared after the first updateOrderState call, so the enter-screen tracking event is sent
     * once per helper.
     */
    boolean isFirstOrderLoad = true;    // 是否为订单状态的第一次刷新
    /**
     * Mileage from the latest OrderState; pauseCarStatus stores it so a later increase can clear
     * the paused marker.
     */
    private int mileage = 0;


    public UsingCarUiHelper(final UsingCarActivity activity, View contentView, final AMap map) {
        super(activity, map);
        this.activity = activity;
        // Views must be bound before any of them is touched below.
        ButterKnife.bind(this, contentView);

        if (this.activity != null) {
            // Distance text starts as a placeholder until updateDistanceText has a position to
            // measure from.
            tv_distance.setText(getString(R.string.distance_count_text));
        }

        // 抽屉的初始化（包括状态栏的初始化）
        initDrawerStyle();
        // Created before any data arrives, because showOrderInfo and updateOrderState write into
        // it without a null check.
        bundleParams = new ParkingBundleParams();
        // 加载抽屉中的Fragment
        initUserCenterFragment();

        // The report button stays visible only when a report address is configured.
        problemReportUrl = HomeConfig.getInstance().getReportProblemUrl();
        if (TextUtils.isEmpty(problemReportUrl)) {
            img_problemReport.setVisibility(View.GONE);
        }
    }

    public void initDrawerStyle() {

        // Colors the status bar area white and keeps the drawer layout working with it, then sets
        // the dim color used behind the open drawer.
        StatusBarUtil.setColorForDrawerLayout(activity, mDrawerLayout,
                Color.WHITE, 0);
        mDrawerLayout.setScrimColor(activity.getResources().getColor(R.color.n505A73));
    }

    private void initUserCenterFragment() {
        // Reuses an existing fragment instance if there is one, so repeated calls do not build a
        // new fragment each time.
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterFragment_();
        }

        // The commit is asynchronous, so the fragment may not be attached yet when this method
        // returns.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_center, userCenterFragment)
                .commit();

        // 禁止抽屉滑动
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // While the drawer slides it is brought to the front and layout is requested again, so it
        // draws above the other children.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // 将划出的侧边栏置于最前
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();
            }
        });
    }

    /**
     * 打开抽屉
     */
    public void openDrawer() {
        // Checks first so that calling it while the drawer is already open does nothing.
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * 关闭抽屉
     */
    public void closeDrawer(boolean withAnim) {
        // Closes only when open; withAnim chooses between an animated close and an immediate one.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT, withAnim);
        }
    }

    /**
     * 抽屉当前状态
     */
    public boolean isDrawerOpen() {
        return mDrawerLayout.isDrawerOpen(Gravity.LEFT);
    }


    private int unusedFlag;

    /**
     * Registered for the view ids listed in the annotation; the switch matches on R.id constants
     * and an id with no case does nothing. Most cases throttle repeat taps with
     * ClickUtil.isClickable keyed by one id, and pairs that share a key (lin_cost and lin_costTwo,
     * tv_change_parking and tv_SetParkingDestination, img_car_color and tv_drive) share one
     * throttle.
     */
    @OnClick({2131296802, 2131296812, 2131297548, 2131297586, 2131296742, 2131297549, 2131296889, 2131296851,
            2131296731, 2131297612, 2131296752, 2131296936, 2131296477, 2131296622, 2131296571, 2131297763, 2131296744,
            2131296735, 2131297689, 2131296846, 2131296732, 2131296746, 2131297635, 2131297754, 2131296852, 2131296740,
            2131296345, 2131296349, 2131296348, 2131297626, 2131297254})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_service: //反馈问题
                if (ClickUtil.isClickable(R.id.iv_service)) {

                    // With a saved service address the page opens at once with the order id
                    // attached; otherwise it goes through LoginChecker and builds the address
                    // without the order id.
                    if (!TextUtils.isEmpty(SpUtil.getServiceUrl())) {
                        Intent service = new Intent(activity, WebActivity.class);
                        service.putExtra("url", SpUtil.getServiceUrl() + "?itemUseScenes=QUESTION_SCENE_DOING&orderId=" + orderId);
                        startActivity(service);
                    } else {
                        new LoginChecker(new ActionCallback() {
                            @Override
                            public void onAction() {
                                Intent service = new Intent(activity, WebActivity.class);
                                service.putExtra("url", SpUtil.getServiceUrl() + "?itemUseScenes=QUESTION_SCENE_DOING");
                                startActivity(service);
                            }
                        });
                    }
                }
                break;

            case R.id.img_navigation:
                if (ClickUtil.isClickable(R.id.img_navigation)) {
                    // When the activity's isRequest flag is set the map re-centers on the current
                    // location; otherwise the activity binds its data again.
                    if (activity.isRequest) {
                        AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
                        if (aMapLocation != null) {
                            activity.changePositionAndZoom(aMapLocation.getLatitude(),
                                    aMapLocation.getLongitude(), activity.getDefaultZoom());

                            // Recommended parking is requested again only when changing the return
                            // parking is allowed.
                            if (!isNoReturn && bundleParams != null) {
                                activity.getPresenter().getRecommendParking(false, bundleParams.getCarId(), 1, bundleParams.getTakeParkingId(), bundleParams.getReturnParkingId());
                            }
                        }
                    } else {
                        activity.onBindData();
                    }
                }
                break;
            case R.id.tv_guessYouLike:
                // Taking the suggestion also marks the suggestion layout as closed, so
                // updateGuessLayout keeps it hidden afterwards.
                rl_guessLayout.setVisibility(View.GONE);
                SpUtil.setGuessLayoutClosed(true);
                String returnParkingId = SpUtil.getGuessParkingId();
                String returnParkingName = SpUtil.getGuessParkingName();
                int returnParkingIds = SpUtil.getGuessParkingType();
                if (!TextUtils.isEmpty(returnParkingId) && !TextUtils.isEmpty(returnParkingId)) {
                    // Applies the saved suggested parking id, type and name as the order's return
                    // parking through the presenter.
                    activity.getPresenter().changeReturnParking(false, orderId, returnParkingId, returnParkingIds, returnParkingName);
                    if (!TextUtils.isEmpty(takeParkingId)) {
                        EventTracker.onGuessParkingClick(takeParkingId, returnParkingId, carId);
                    }
                }
                break;
            // Both close controls only hide the suggestion and persist that it was closed.
            case R.id.img_guess_close:
            case R.id.rl_guess_close:
                rl_guessLayout.setVisibility(View.GONE);
                SpUtil.setGuessLayoutClosed(true);
                break;
            case R.id.lin_charge: //使用充电
                if (ClickUtil.isClickable(R.id.lin_charge)) {
                    Intent chargeIntent = new Intent(activity, ChargeMapActivity.class);
                    // The charging map receives the current order id so it can work within this
                    // order.
                    chargeIntent.putExtra(AppConstants.EXTRA_DATA, orderId);

                    startActivity(chargeIntent);
                }
                break;
            case R.id.banner_delete_money:
                // Closing the money banner also stores this order id, so setMoneyBannerVisible
                // will not show it again for the same order.
                setMoneyBannerVisible(false);
                break;
            case R.id.banner_content_money:
            case R.id.banner_icon_money:
                // Content and icon open different pages from orderState; a NullPointerException
                // from a missing orderState, carInfo or order info is caught and only printed.
                try {
                    if (view.getId() == R.id.banner_content_money) {
                        EventTracker.onFeeReportClick(activity.orderId, activity.orderState.carInfo.carId, activity.getOrderInfo().takeParkingId);
                        Intent icionIntent = new Intent(activity, WebActivity.class);
                        icionIntent.putExtra("url", activity.orderState.feeReportProblemUrl);
                        activity.startActivity(icionIntent);
                    } else {
                        Intent icionIntent = new Intent(activity, WebActivity.class);
                        icionIntent.putExtra("url", activity.orderState.parkingFeeUrl);
                        activity.startActivity(icionIntent);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.using_car_navigation: //导航
                if (ClickUtil.isClickable(R.id.using_car_navigation)) {
                    // Nothing happens unless a return parking with positive coordinates is set.
                    openNavigationChooser();
                }
                break;
            case R.id.img_problemReport: //出现故障
                if (!TextUtils.isEmpty(problemReportUrl)) {
                    Intent reportIntent = new Intent(activity, WebActivity.class);
                    // Appends a fixed feedback source parameter to the report address.
                    reportIntent.putExtra("url", problemReportUrl + "?feedbackSource=CUSTOMERSERVICE_REPORT_TEMPLATE_E_J");
                    startActivity(reportIntent);
                }
                break;
            case R.id.img_close_door: //关门
                if (ClickUtil.isClickable(R.id.img_close_door)) {
                    // The loading dialog must exist before the action, because the success path
                    // updates its views; the car is then marked paused and its status queried.
                    showLoadingDialog(0);
                    executeAction(ACTION_CLOSE_DOOR);
                    pauseCarStatus();
                }
                break;
            case R.id.img_open_door://开门
                if (ClickUtil.isClickable(R.id.img_open_door)) {
                    // Opening the door removes the paused-car marker and clears the paused flag.
                    showLoadingDialog(0);
                    executeAction(ACTION_OPEN_DOOR);

                    removeCarMarker();
                }
                break;
            case R.id.img_whistle://寻车
                if (ClickUtil.isClickable(R.id.img_whistle)) {
                    if (!TextUtils.isEmpty(orderId)) {
                        // Type 1 selects the find-car views in the dialog; the find-car request
                        // always goes through the presenter, with no Bluetooth attempt.
                        showLoadingDialog(1);
                        activity.getPresenter().findCar(orderId);

                        pauseCarStatus();
                    }
                }
                break;
            case R.id.iv_menu://打开左侧菜单
                openDrawer();
                break;
            case R.id.tv_know://使用引导黑屏
                // Dismissing the overlay records it as shown and then tries the first-use guide
                // with the latest order state.
                useCarLayer.setVisibility(View.GONE);
                SpUtil.setUseCarLayerShown(true);
                showFirstUseGuide(orderState);
                break;
            case R.id.tv_return_car://还车
                if (ClickUtil.isClickable(R.id.tv_return_car)) {
                    // When free return is over or not offered this does a normal return; otherwise
                    // it asks about free return, showing the total window in minutes.
                    if (returnCarState == 1) {
                        tvRreturnCar.setText(activity.getString(R.string.txt_return__car));
                        executeAction(ACTION_RETURN_CAR);
                    } else {
                        showFreeReturnCarDialog(sysFreeReturnCarTime);
                    }
                }
                break;
            case R.id.lin_costTwo:
            case R.id.lin_cost://展示明细
                // The detail dialog needs price data, so this does nothing before the first
                // showPriceInfo.
                if (ClickUtil.isClickable(R.id.lin_cost)) {
                    if (priceInfo != null) {
                        showExchangeDialog(priceInfo);
                    }
                }
                break;
            case R.id.tv_change_parking://切换停车点
            case R.id.tv_SetParkingDestination:
                // Opens the parking picker with an empty type and request code 3016; it needs
                // bundleParams to hold a car id, which showOrderInfo supplies.
                if (ClickUtil.isClickable(R.id.tv_change_parking)) {
                    if (bundleParams != null && !TextUtils.isEmpty(bundleParams.getCarId())) {
                        bundleParams.setType("");
                        Intent returnCarParkingIntend = new Intent(activity, ParkingActivity.class);
                        returnCarParkingIntend.putExtra(AppConstants.EXTRA_DATA, bundleParams);
                        activity.startActivityForResult(returnCarParkingIntend, 3016);
                    }
                }
                break;
            case R.id.tv_SetDestination://设置目的地
                // Same picker and request code, but with type "ReserveCarFragment" to set a
                // destination.
                if (ClickUtil.isClickable(R.id.card_view2)) {
                    if (bundleParams != null && !TextUtils.isEmpty(bundleParams.getCarId())) {
                        bundleParams.setType("ReserveCarFragment");
                        Intent returnCarParkingIntend = new Intent(activity, ParkingActivity.class);
                        returnCarParkingIntend.putExtra(AppConstants.EXTRA_DATA, bundleParams);
                        activity.startActivityForResult(returnCarParkingIntend, 3016);
                    }
                }
                break;
            case R.id.img_car_color: //车辆详情
            case R.id.tv_drive:
                // Opens the car type page only after showOrderInfo has stored a car type id.
                if (ClickUtil.isClickable(R.id.img_car_color)) {
                    if (!TextUtils.isEmpty(carTypeId)) {
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("url", AppConstants.CAR_TYPE_DETAIL_URL + "?carTypeId=" + carTypeId));
                    }
                }
                break;

            case R.id.img_changeCar://换车
                // Order of checks: a no-return order blocks changing first, then the remaining
                // count decides between opening the change screen and a toast.
                if (isNoReturn) {
                    if (activity != null) {
                        String errorHint = ResourceUtil.getString(R.string.current_car_can_not_use_change_car);
                        activity.showToast(errorHint);
                    }
                } else if (surplusChangeCarCount > 0) {
                    // Change type 1 is passed as EXCH_TYPE together with the shared bundle
                    // parameters.
                    EventTracker.onChangeCarClick(orderId, bundleParams.getCarId(), remainMileage); //换车事件
                    Intent intent = new Intent(activity, BaseChangeActivity.class);
                    intent.putExtra("orderid", bundleParams.getOrderId());
                    intent.putExtra("EXCH_TYPE", 1);  //换车
                    intent.putExtra(AppConstants.EXTRA_DATA, bundleParams);
                    startActivity(intent);
                } else {
                    // Example: with sysChangeCarCount 2 the toast text is formatted with "2".
                    String errorHint = String.format(getString(R.string.no_change_car), String.valueOf(sysChangeCarCount));
                    showToast(errorHint);
                }

                break;
        }
    }

    private void openNavigationChooser() {
        // Coordinates at or below zero are treated as not set and the method returns silently.
        if (returnParkingLat > 0 && returnParkingLon > 0) {
            List<String> installedApps = MapAppUtil.getInstalledMapApps();
            // A null or empty list of installed map apps shows a toast instead of the chooser.
            if (installedApps == null || installedApps.size() == 0) {
                activity.showToast(getString(R.string.phone_no_map));
            } else {
                NavigationDialog chooserDialog = new NavigationDialog(activity, orderId, true);
                chooserDialog.setDestination(new LatLng(returnParkingLat, returnParkingLon),
                        returnParkingName, true);

                // The chooser is shown only while the activity is not finishing.
                if (!activity.isFinishing() && !chooserDialog.isShowing()) {
                    chooserDialog.show();
                }
            }
        }
    }

    public void clearEntryParkingId() {
        // Clears the stored parking id, so a later refreshParkingFence looks up an empty id.
        entryParkingId = "";
    }

    public void refreshParkingFence() {
        // Redraws the fence for the parking last passed into updateParking.
        drawParkingFence(entryParkingId);
    }

    /******************************
     * 用于更新停车点信息            *
     ******************************/
    private String entryParkingId; //进入停车点的Id

    /**
     * Null parking data is ignored. Otherwise it records type, id and name, updates the navigation
     * and card views, and either checks the return parking's level by distance or shows this
     * parking's details directly.
     */
    public void updateParking(int parkingType, ParkingDetailsInfoEntity parkingInfoEntity, int parkingLotStatus) {
        if (parkingInfoEntity != null) {
            this.parkingType = parkingType;
            entryParkingId = parkingInfoEntity.getParkingId();
            parkingName = parkingInfoEntity.getParkingName();
            // 有还车点的情况下展示导航框，否则显示设置还车点
            setNavigationVisible(hasReturnParking);
            setCardVisible(true);
            // Resets the info text to the normal color, since updateParkingInfo only ever switches
            // it to the warning color.
            tv_parkingInfo.setTextColor(activity.getResources().getColor(R.color.n494949));
            // 有还车点且已到达停车点但未进入目标停车点时，根据距离判断；否则直接刷新停车点信息
            if (hasReturnParking && parkingType == 1 && !activity.isEntryTargetParking()) {
                if (activity.isNearParking(activity.LOCATION_DESTANCE, returnParkingLat, returnParkingLon)) {
                    activity.drawTargetElcFence(returnParkingId);
                    activity.getPresenter().checkParkingLevel(returnParkingId, 2);
                } else {
                    activity.getPresenter().checkParkingLevel(returnParkingId, 0);
                }
            } else {
                updateParkingInfo(parkingType, parkingInfoEntity, parkingLotStatus);
            }
        }
    }

    /**
     * Fills the parking card from the details; the info text color is reset only by updateParking,
     * so direct callers keep whatever color was last set. Fences are drawn only for full cases
     * when LevelType is 1 or 2.
     */
    public void updateParkingInfo(int LevelType, ParkingDetailsInfoEntity parkingInfoEntity, int parkingLotStatus) {
        if (!TextUtils.isEmpty(parkingInfoEntity.getParkingName())) {
            setParkingNameAndStatus(tvParkingName, hasReturnParking, LevelType, parkingInfoEntity.getParkingName(), parkingInfoEntity.parkingFormDesc);
        }
        // Address and official description write to the same view; when both are present the
        // official description wins because it is set last.
        String tv_officialDesc = parkingInfoEntity.getOfficialDesc();
        String address = parkingInfoEntity.getParkingAddress();
        if (!TextUtils.isEmpty(address)) {
            tv_parkingInfoAreas.setText(address);
            tv_parkingInfoAreas.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(tv_officialDesc)) {
            tv_parkingInfoAreas.setText(tv_officialDesc);
            tv_parkingInfoAreas.setVisibility(View.VISIBLE);
        }
        // Lot status 3 and 2 each show their own full message in the warning color, without
        // looking at the place counts.
        if (parkingLotStatus == 3) {
            tv_parkingInfo.setText(getString(R.string.return_car_parking_lot_full_change1));
            tv_parkingInfo.setTextColor(activity.getResources().getColor(R.color.nA1216C));
            if (LevelType == 2 || LevelType == 1) {
                drawParkingFence(parkingInfoEntity.getParkingId());
            }
        } else if (parkingLotStatus == 2) {
            tv_parkingInfo.setText(getString(R.string.return_car_parking_lot_full_change));
            tv_parkingInfo.setTextColor(activity.getResources().getColor(R.color.nA1216C));
            if (LevelType == 2 || LevelType == 1) {
                drawParkingFence(parkingInfoEntity.getParkingId());
            }

        } else {
            // Example: 20 places with 18 used gives 2, shown in bold with the service fee; 0 or
            // fewer shows the full message.
            if (parkingInfoEntity.getParkingKind() == 1) {
                int parkingPlaceCount = parkingInfoEntity.getParkPlaceCount() - parkingInfoEntity.getUseParkPlaceCount();
                String parkingPlaceCountNew = "<font color='#FF272828'><strong>" + parkingPlaceCount + "</strong></font>";
                if (parkingPlaceCount > 0) { //剩余车位大于0
                    tv_parkingInfo.setText(Html.fromHtml(String.format(getString(R.string.return_car_parking_lot3), parkingPlaceCountNew, parkingInfoEntity.getNewParkingServiceFee())));
                } else {//剩余车位数小于等于0
                    tv_parkingInfo.setTextColor(activity.getResources().getColor(R.color.nA1216C));
                    tv_parkingInfo.setText(getString(R.string.return_car_parking_lot_full_change));
                    if (LevelType == 2 || LevelType == 1) {
                        drawParkingFence(parkingInfoEntity.getParkingId());
                    }
                }
            } else {
                int parkingPlaceCount = parkingInfoEntity.getParkPlaceCount() - parkingInfoEntity.getUseParkPlaceCount();
                // For parking with superStop == 1 the text depends on LevelType: 1 or 2 show only
                // the free count, other levels add a fee, using the discount text when the
                // discount rate is "1".
                if (parkingInfoEntity.getSuperStop() == 1) {
                    String parkingPlaceCountNew = "<font color='#FF272828'><strong>" + parkingPlaceCount + "</strong></font>";
                    if (parkingPlaceCount > 0) { //剩余车位大于0
                        if (LevelType == 1 || LevelType == 2) {
                            tv_parkingInfo.setText(Html.fromHtml(String.format(getString(R.string.return_car_parking_lot), parkingPlaceCountNew)));
                        } else {
                            if (!TextUtils.isEmpty(parkingInfoEntity.getDiscountRate()) && TextUtils.equals(parkingInfoEntity.getDiscountRate(), "1")) {
                                tv_parkingInfo.setText(Html.fromHtml(String.format(getString(R.string.return_car_parking_lot2), parkingPlaceCountNew, parkingInfoEntity.getDiscountAmountDesc())));
                            } else {
                                tv_parkingInfo.setText(Html.fromHtml(String.format(getString(R.string.return_car_parking_lot2), parkingPlaceCountNew, parkingInfoEntity.getNewSuperStopAmount())));
                            }
                        }
                    } else {//剩余车位数小于等于0
                        // Checks whether the overflow is still within the reserve. Example: 20
                        // places, 22 used, top "25" gives 2 < 5, so reserved places remain. A
                        // non-numeric top makes Integer.parseInt throw NumberFormatException,
                        // which is not caught here.
                        if ((parkingInfoEntity.getUseParkPlaceCount() - parkingInfoEntity.getParkPlaceCount()) < (Integer.parseInt(parkingInfoEntity.getSuperStopTop()) - parkingInfoEntity.getParkPlaceCount())) {// 仍有预留车位
                            if (!TextUtils.isEmpty(parkingInfoEntity.getDiscountRate()) && TextUtils.equals(parkingInfoEntity.getDiscountRate(), "1")) {
                                tv_parkingInfo.setText(String.format(getString(R.string.return_car_parking_lot_full), parkingInfoEntity.getDiscountAmountDesc()));
                            } else {
                                tv_parkingInfo.setText(String.format(getString(R.string.return_car_parking_lot_full), parkingInfoEntity.getNewSuperStopAmount()));
                            }
                        } else {//车位已满-拉围栏提示更换停车点
                            tv_parkingInfo.setText(getString(R.string.return_car_parking_lot_full_change));
                            tv_parkingInfo.setTextColor(activity.getResources().getColor(R.color.nA1216C));
                            if (LevelType == 2 || LevelType == 1) {
                                drawParkingFence(parkingInfoEntity.getParkingId());
                            }
                        }
                    }
                } else {
                    if (parkingPlaceCount > 0) { //剩余车位大于0
                        String parkingPlaceCountNew = "<font color='#FF272828'><strong>" + parkingPlaceCount + "</strong></font>";
                        tv_parkingInfo.setText(Html.fromHtml(String.format(getString(R.string.return_car_parking_lot), parkingPlaceCountNew)));
                    } else {//剩余车位数小于等于0
                        tv_parkingInfo.setText(getString(R.string.return_car_parking_lot_full_change));
                        tv_parkingInfo.setTextColor(activity.getResources().getColor(R.color.nA1216C));
                        if (LevelType == 2 || LevelType == 1) {
                            drawParkingFence(parkingInfoEntity.getParkingId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the stored fence for the parking in the local database and draws it; it does
     * nothing when the DAO, the row or its range is missing.
     */
    private void drawParkingFence(String parkingId) {
        final EleFenceBeanDao eleFenceBeanDao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        if (eleFenceBeanDao != null) {
            // The query uses unique(), so at most one fence row per parking id is expected.
            EleFenceBean tempBean = eleFenceBeanDao.queryBuilder().where(
                    EleFenceBeanDao.Properties.ParkingId.eq(
                            parkingId)).unique();
            if (tempBean != null) {

                RangeVoBean rangeVo = tempBean.getRangeVo();
                if (rangeVo == null) return;

                // Clears every overlay before drawing, so only one fence is on the map at a time.
                MapDrawUtils.clearAllOverlays();
                // Shape type 1 is drawn as a circle around the center point with the radius passed
                // as text; any other type is drawn as a polygon from the coordinate list.
                if ((rangeVo.parkingShapeType == 1)) {
                    PointBean pb = tempBean.centerPosition;

                    MapDrawUtils.drawCircleByRadius(activity.getMap(), pb.getLatGCJ02(), pb.getLngGCJ02(), rangeVo.radius + "");
                } else {
                    List<PointBean> coordinateList = rangeVo.coordinateList;
                    MapDrawUtils.drawPointBeanFence(activity.getMap(), coordinateList);
                }
            }
        }
    }

    // 停车点描述前还加上了临近停车点或者进入停车点
    private void setParkingNameAndStatus(TextView tvParkingName, boolean hasReturnParking, int parkingType, String name, String parkingFormDesc) {
        // An empty road type leaves the previous text in place.
        if (!TextUtils.isEmpty(parkingFormDesc)) {
            tv_parkingRoadType.setText(parkingFormDesc);
        }
        // Without a return parking and type 0 the parking card is swapped for the set-destination
        // card; the other five combinations set the prefix label and the parking name.
        if (hasReturnParking && parkingType == 0) { //有停车点并且类型等于0
            String GestationParking = String.format(getString(R.string.return_parking), "");
            tv_goToParking.setText(GestationParking);
            this.tvParkingName.setText(name);
        } else if (hasReturnParking && parkingType == 2) {
            String RealParking = String.format(getString(R.string.near_parking), "");
            tv_goToParking.setText(RealParking);
            this.tvParkingName.setText(name);
        } else if (hasReturnParking && parkingType == 1) {
            String arrivesParking = String.format(getString(R.string.arrive_parking), "");
            // Colors the first three characters of the arrive label green, so the label must be at
            // least three characters long.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(arrivesParking);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.n14DB4D));
            spannableString.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_goToParking.setText(spannableString);
            this.tvParkingName.setText(name);
        } else if (!hasReturnParking && parkingType == 2) {
            String RealParking = String.format(getString(R.string.near_parking), "");
            tv_goToParking.setText(RealParking);
            this.tvParkingName.setText(name);
        } else if (!hasReturnParking && parkingType == 1) {
            String arrivesParking = String.format(getString(R.string.arrive_parking), "");
            SpannableStringBuilder spannableString = new SpannableStringBuilder(arrivesParking);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.n14DB4D));
            spannableString.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_goToParking.setText(spannableString);
            this.tvParkingName.setText(name);
        } else if (!hasReturnParking && parkingType == 0) {
            setCardVisible(false);
        }
    }

    /******************************
     * 订单信息视图的刷新             *
     *****************************/
    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        // The drive tip animates only until its timer has set driveTipState.
        if (driveTipState.equals("")) {
            showDriveTip();
        }
        // The picker is centered on the return parking only when one is set.
        if (!TextUtils.isEmpty(orderInfo.returnParkingId)) {
            bundleParams.setCenterLatLng(new LatLng(orderInfo.returnParkingLat, orderInfo.returnParkingLon));
        }
        bundleParams.setCityCode(orderInfo.cityCode);
        bundleParams.setCarTypeId(orderInfo.carTypeId);
        bundleParams.setCarId(orderInfo.carId);
        bundleParams.setOrderId(orderInfo.orderId);
        bundleParams.setTakeParkingId(orderInfo.takeParkingId);
        bundleParams.setReturnParkingId(orderInfo.returnParkingId);
        takeParkingId = orderInfo.takeParkingId;
        carId = orderInfo.carId;
        // With a return parking its details are requested at level 0; the suggestion layout is
        // updated in both cases, after hasReturnParking is set.
        if (!TextUtils.isEmpty(orderInfo.returnParkingId)) {
            activity.getPresenter().getParkingDetail(orderInfo.returnParkingId, 0, false);
            hasReturnParking = true;
            updateGuessLayout();
        } else {
            hasReturnParking = false;
            updateGuessLayout();
        }
        cardView3.setVisibility(View.VISIBLE);
        // Waits for the first layout pass so the return button has a width, sizes the button and
        // its container from it, then removes itself so it runs once.
        tvRreturnCar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int with = tvRreturnCar.getWidth();
                // The height is a fixed fraction of the width: for example, width 1000 px gives
                // height 173 px.
                float faceHeight = 0.17313433f;
                int height = (int) (with * faceHeight);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(with, height);
                rl_bottom_bt.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(with, height);
                layoutParams1.leftMargin = 2;
                layoutParams1.rightMargin = 2;
                layoutParams1.topMargin = 1;
                layoutParams1.bottomMargin = 1;
                tvRreturnCar.setLayoutParams(layoutParams1);

                // Scales the countdown animation by width / 335; a 1000 px button gives a scale of
                // about 2.99.
                animationView.setScale((float) with / (float) 335);
                tvRreturnCar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        tvRreturnCar.setVisibility(View.VISIBLE);
        // These fields are read later by the click handler, the timeout tasks and runBleAction.
        orderId = orderInfo.orderId;
        blemac = orderInfo.carInfo.blemac;
        carTypeId = orderInfo.carTypeId;
        returnParkingName = orderInfo.returnParkingName;
        returnParkingLat = orderInfo.returnParkingLat;
        returnParkingLon = orderInfo.returnParkingLon;
        returnParkingId = orderInfo.returnParkingId;
        changeCarSwitch = orderInfo.changeCarSwitch;
        surplusChangeCarCount = orderInfo.surplusChangeCarCount;
        sysChangeCarCount = orderInfo.sysChangeCarCount;
        remainMileage = orderInfo.carInfo.remainMileage;
        tvRrnewal.setText(orderInfo.carInfo.remainMileage);
        // The car image is loaded only while the activity is attached.
        if (activity.isAttached()) {
            ImageLoader.with(activity).load(orderInfo.carInfo.carImg)
                    .into(imgCarColor);
        }

        tvPlateNumber.setText(orderInfo.carInfo.plateNum);
        int energy = orderInfo.carInfo.energy;//能源类型：1：电动车2：汽油车
        int battery = orderInfo.carInfo.battery;
        //电池的电量显示
        BatteryViewUtil.setBatteryIcon(img_renewal, energy, battery);
        // Energy 1 shows the electric icon and the charge entry; 2 shows the gasoline icon and
        // hides it; other values leave both as they were.
        if (energy == 1) {
            imgnergy.setBackgroundResource(R.drawable.icon_electric_homepage);
            //展示充电
            linCharge.setVisibility(View.VISIBLE);
        } else if (energy == 2) {
            imgnergy.setBackgroundResource(R.drawable.icon_gasoline_homepage);
            linCharge.setVisibility(View.GONE);
        }
        // Stores an empty string instead of null when the order has no car id.
        SpUtil.setCurrentCarId(TextUtils.isEmpty(orderInfo.carId) ? "" : orderInfo.carId);
        //判断是否有评分界面

        if (orderInfo.everydayCarClean && !SpUtil.isEvaluateDone()) {
            //基础信息
            int cleanProblem = orderInfo.isCleanProblem;
            // The evaluation block runs only for daily-clean orders whose evaluation is not
            // already recorded as done.
            int reportVerifyCount = orderInfo.reportVerifyCount;
            journEvaluateView.setMoreEvaluationShow(reportVerifyCount);
            CustomerReportBean customerReportVerify = orderInfo.customerReportVerify;
            String id = "";
            if (null != customerReportVerify) {
                id = TextUtils.isEmpty(customerReportVerify.id) ? "" : customerReportVerify.id;
                EventTracker.onReportVerifyShow(orderId, orderInfo.carId, id);
                String problemAttributeName = TextUtils.isEmpty(customerReportVerify.problemAttributeName) ? "" : customerReportVerify.problemAttributeName;
                String isYesDes = TextUtils.isEmpty(orderInfo.isYesDes) ? "" : orderInfo.isYesDes;
                String isNoDes = TextUtils.isEmpty(orderInfo.isNoDes) ? "" : orderInfo.isNoDes;
                journEvaluateView.setEvaluateText(problemAttributeName, isNoDes, isYesDes);
            }
            // Copied into an effectively final local so the listener and timer below can use it.
            String finalId = id;
            if (cleanProblem == 1) {
                //车辆卫生整洁度
                EventTracker.onCleanEvaluateShow(orderId, orderInfo.carId);
            }
            // Every evaluation event first tries to show the money banner.
            journEvaluateView.setEvaluateListener(new JournEvaluateView.EvaluateListener() {
                @Override
                public void onEvaluate(int type) {
                    setMoneyBannerVisible(true);
                    switch (type) {
                        // 101 submits clean "1" when cleanProblem is 1; otherwise with one report
                        // to verify it submits the report verify as "0" (skipped for an empty id),
                        // and in all other cases it submits clean "1".
                        case 101:
                            if (cleanProblem == 1) {
                                activity.getPresenter().submitCleanEvaluate(orderId, "1");
                                EventTracker.onCleanEvaluate(orderId, orderInfo.carId, 1);
                            } else {
                                if (reportVerifyCount == 1) {
                                    if (!TextUtils.isEmpty(finalId)) {
                                        activity.getPresenter().submitReportVerify(finalId, "0");
                                    }
                                    EventTracker.onReportVerifyEvaluate(orderId, orderInfo.carId, 0, finalId);
                                } else {
                                    activity.getPresenter().submitCleanEvaluate(orderId, "1");
                                    EventTracker.onCleanEvaluate(orderId, orderInfo.carId, 1);
                                }
                            }
                            SpUtil.setEvaluated(true);
                            break;
                        // 102 mirrors 101 with the values swapped: clean "0", or report verify
                        // "1".
                        case 102:
                            if (cleanProblem == 1) {
                                activity.getPresenter().submitCleanEvaluate(orderId, "0");
                                EventTracker.onCleanEvaluate(orderId, orderInfo.carId, 0);
                            } else {
                                if (reportVerifyCount == 1) {
                                    if (!TextUtils.isEmpty(finalId)) {
                                        activity.getPresenter().submitReportVerify(finalId, "1");
                                    }
                                    EventTracker.onReportVerifyEvaluate(orderId, orderInfo.carId, 1, finalId);
                                } else {
                                    activity.getPresenter().submitCleanEvaluate(orderId, "0");
                                    EventTracker.onCleanEvaluate(orderId, orderInfo.carId, 0);
                                }
                            }
                            SpUtil.setEvaluated(true);
                            break;
                        // 103 only records a feedback click, choosing the event by cleanProblem.
                        case 103:
                            if (cleanProblem == 1) {
                                EventTracker.onCleanFeedbackClick(orderId, orderInfo.carId);
                            } else {
                                EventTracker.onReportFeedbackClick(orderId, orderInfo.carId, finalId);
                            }
                            break;
                        // 104 records the event and opens the verify page when its address is
                        // present.
                        case 104:
                            EventTracker.onEvaluateMoreClick(orderId, orderInfo.carId, finalId);
                            if (!TextUtils.isEmpty(orderInfo.reportVerifyUrl)) {
                                Intent icionIntent = new Intent(activity, WebActivity.class);
                                icionIntent.putExtra("url", orderInfo.reportVerifyUrl);
                                activity.startActivity(icionIntent);
                            }
                            break;
                        case 105:
                            EventTracker.onReportVerifyClick(orderId, orderInfo.carId, finalId);
                            break;
                    }
                }
            });
            // The evaluation view is shown after 1000 ms only if it is currently gone; the
            // runnable is kept so release can remove it.
            if (journEvaluateView.getVisibility() == View.GONE) {
                showEvaluateRunnable = () -> journEvaluateView.showEvaluate();
                journEvaluateView.postDelayed(showEvaluateRunnable, 1000);
            }
            // After 300000 ms (5 minutes) the evaluation is hidden, recorded as timed out and
            // tracked, and the money banner is tried.
            evaluateTimer = new CountDownTimer(300000, 1000) {//5分钟=300000
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    journEvaluateView.setVisibility(View.GONE);
                    SpUtil.setEvaluateTimeout(true);
                    if (cleanProblem == 1) {
                        EventTracker.onCleanEvaluateTimeout(orderId, orderInfo.carId);
                    } else {
                        EventTracker.onReportVerifyTimeout(orderId, orderInfo.carId, finalId);
                    }
                    setMoneyBannerVisible(true);
                }
            };
            evaluateTimer.start();

        }
    }

    public void setMoneyBannerVisible(boolean show) {
        // Showing needs all of: the banner not closed for this order, tripParkingFeeSwitch equal
        // to 1, a refund amount other than "0", and the banner currently gone, so the show event
        // is tracked once per display.
        if (show) {
            if (TextUtils.equals(SpUtil.getMoneyBannerClosedOrderId(), activity.orderId)) {
                return;
            }
            try {
                if (activity.orderState.tripParkingFeeSwitch != 1) {
                    return;
                }
                if (TextUtils.equals(activity.orderState.parkingFeeRefunded, "0")) {
                    return;
                }
                if (moneyBanner.getVisibility() != View.GONE) {
                    return;
                }
                moneyBanner.setVisibility(View.VISIBLE);
                moneyTxt.setText(activity.getString(R.string.using_car_consideration_money, activity.orderState.parkingFeeRefunded));
                EventTracker.onMoneyBannerShow(activity.orderId, activity.orderState.carInfo.carId);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            // Hiding stores the order id, which blocks any later show for the same order.
            SpUtil.setMoneyBannerClosedOrderId(activity.orderId);
            moneyBanner.setVisibility(View.GONE);
        }
    }

    //根据状态设置还车导航的显示
    private void setNavigationVisible(boolean hasReturnParking) {
        // With a return parking the navigation bar replaces the set-destination entry, and the
        // change-parking entry is shown unless the order is no-return.
        if (hasReturnParking) {
            using_car_navigation.setVisibility(View.VISIBLE);
            tv_SetParkingDestination.setVisibility(View.GONE);
            if (isNoReturn) {
                tvChangeParking.setVisibility(View.GONE);
            } else {
                tvChangeParking.setVisibility(View.VISIBLE);
            }
        } else {
            using_car_navigation.setVisibility(View.GONE);
            tvChangeParking.setVisibility(View.GONE);
            tv_SetParkingDestination.setVisibility(View.VISIBLE);
        }
    }


    public void setCardVisible(boolean show) {
        // The two cards are exclusive: card 1 holds parking details, card 2 is shown when there is
        // nothing to describe.
        if (show) {
            cardView1.setVisibility(View.VISIBLE);
            cardView2.setVisibility(View.GONE);
        } else {
            cardView1.setVisibility(View.GONE);
            cardView2.setVisibility(View.VISIBLE);
        }
    }

    /******************************
     * 订单价格信息视图的刷新           *
     *****************************/
    @Override
    public void showPriceInfo(PriceInfoBean priceInfoBean) {
        tvAmount.setText(priceInfoBean.getTotalAmount());
        tv_amountTwo.setText(priceInfoBean.getTotalAmount());
        String selectedActivityName = priceInfoBean.getSelectedActivityName();
        String selectedActivityNameDesc = priceInfoBean.getSelectedActivityNameDesc();
        // Package and plain cost layouts are exclusive; the package layout is used when either the
        // name or its description is present.
        if (CheckLogicUtil.isEmpty(selectedActivityName) && CheckLogicUtil.isEmpty(selectedActivityNameDesc)) {
            lin_costTwo.setVisibility(View.VISIBLE);
            ll_carCostAndPackage.setVisibility(View.GONE);
        } else {
            ll_carCostAndPackage.setVisibility(View.VISIBLE);
            lin_costTwo.setVisibility(View.GONE);
        }
        // Empty name or description hides its own text view.
        if (!CheckLogicUtil.isEmpty(selectedActivityName)) {
            tvChoosePackage.setText(selectedActivityName);
        } else {
            tvChoosePackage.setVisibility(View.GONE);
        }
        if (!CheckLogicUtil.isEmpty(selectedActivityNameDesc)) {
            tvChoosePackageDate.setText(selectedActivityNameDesc);
        } else {
            tvChoosePackageDate.setVisibility(View.GONE);
        }
        priceInfo = priceInfoBean;

    }

    //人脸识别
    public void showFaceCheckBanner(CheckFaceEntity faceCheckBean) {
        // The banner becomes visible even when the bean is null, in which case its previous texts
        // stay.
        banner.setVisibility(View.VISIBLE);
        if (null != faceCheckBean) {
            banner_content.setText(faceCheckBean.getBottomDesc());
            banner_title.setText(faceCheckBean.getTopDesc());
            // Results "0" to "3" each set the title color and retry button; any other value only
            // updates the texts.
            switch (faceCheckBean.getResult()) { //（0：认证中，1：认证成功，：2：认证失败）
                case "0":
                    //认证中
                    banner_title.setTextColor(activity.getResources().getColor(R.color.n6034FF));
                    banner_retry.setVisibility(View.GONE);
                    // While the check is in progress the activity's faceRunnable is posted again
                    // after 5000 ms, unless the activity is stopped.
                    if (!activity.isStop) {
                        ThreadUtil.postDelayed(activity.faceRunnable, 1000 * 5);
                    }
                    break;
                case "1":
                    //认证成功
                    banner_title.setTextColor(activity.getResources().getColor(R.color.n14DB4D));
                    banner_retry.setVisibility(View.GONE);
                    // On success the banner hides after 3000 ms and the money banner is tried.
                    faceDismissRunnable = new Runnable() {
                        @Override
                        public void run() {
                            hideFaceBanner();
                            setMoneyBannerVisible(true);

                        }
                    };
                    ThreadUtil.postDelayed(faceDismissRunnable, 1000 * 3);
                    break;
                case "2":
                    //认证失败
                    banner_title.setTextColor(activity.getResources().getColor(R.color.nA1216C));
                    banner_retry.setVisibility(View.VISIBLE);
                    banner_retry.setText(getString(R.string.try_again));
                    banner_retry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry taps are throttled under key 101 before asking the activity to
                            // request the face check again.
                            if (ClickUtil.isClickable(101)) {
                                activity.reqFace();
                            }
                        }
                    });
                    break;
                case "3":
                    // Result 3 starts the liveness license work in the background and offers a
                    // button that opens the liveness screen with type 3 and request code 102.
                    startLivenessDetection();
                    banner_retry.setVisibility(View.VISIBLE);
                    banner_retry.setText(getString(R.string.face_read));
                    banner_title.setTextColor(activity.getResources().getColor(R.color.nA1216C));
                    banner_retry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, LivenessActivityNew.class);
                            intent.putExtra("type", 3);
                            intent.putExtra("orderId", orderId);
                            activity.startActivityForResult(intent, 102);
                        }
                    });
                    break;
                default:
            }
        }

    }

    // 在后台线程获取活体检测的授权
    private void startLivenessDetection() {
        // Runs on a ThreadUtil worker with the helper's context, using the license manager and the
        // device id from FaceDetectionConfigHelper.
        ThreadUtil.execute(() -> {
            com.megvii.a.b_2 detector = new com.megvii.a.b_2(context);
            detector.a(new LivenessLicenseManager(context));
            detector.c(FaceDetectionConfigHelper.getUuid(context));
        });
    }


    public void hideFaceBanner() {
        banner.setVisibility(View.GONE);
    }


    /**
     * 还车操作
     */
    private void returnCar() {
        // Four cases in order: no return parking and outside any parking shows a warning; no
        // return parking but inside a parking asks to return here; a type-1 return parking not yet
        // entered asks before changing; everything else returns now.
        if (TextUtils.isEmpty(returnParkingId) && !activity.userInParking()) {//没有还车点，也并没有进入有效区在还车
            // 当前位置不能还车
            activity.showToast(getString(R.string.return_car_warn_desc));
        } else if (TextUtils.isEmpty(returnParkingId) && activity.userInParking()) { //没有还车点，但已进入有效区
            // 弹框提示还车点未设置是否还车
            showReturnOtherParkingDialog(true);
        } else if (!TextUtils.isEmpty(returnParkingId) && parkingType == 1 && !activity.isEntryTargetParking()) { //有还车点，但还车类型为进入停车点且未进入目标停车点
            // 弹框提示还车点是否设置在当前区域
            showReturnOtherParkingDialog(false);
        } else { //否则直接进行还车请求
            // With a MAC the return goes by Bluetooth, with returnCarTimeoutTask posted for 5000
            // ms as network fallback; requestSent is reset before connecting so results are
            // handled.
            activity.showProgressDialog();
            if (!CheckLogicUtil.isEmpty(blemac)) {
                activity.showProgressDialog();
                //蓝牙超时后改走网络请求
                if (activity.getUiHandler() != null) {
                    activity.getUiHandler().postDelayed(returnCarTimeoutTask, 5000L);
                }
                requestSent = false;
                runBleAction(ACTION_RETURN_CAR);
            } else if (!TextUtils.isEmpty(orderId)) {
                // Without a MAC the presenter is called directly, and only when an order id
                // exists.
                activity.getPresenter().returnCar(orderId, returnParkingId);
            }
        }
    }

    private void showReturnOtherParkingDialog(boolean isInBundle) {
        String msgText;
        // The message is formatted with the current parking name from updateParking.
        msgText = String.format(getString(R.string.return_car_to_other_parking_warn), parkingName);
        returnOtherParkingDialog = new LanlaViaDialog.LanlaViaDialogBuilder(activity)
                .setMessage(msgText)
                .setShowCloseIcon(true)
                .setMessageGravityCenter(true)
                .setShowTitle(false)
                .setShowNegativeButton(true)
                .setButtonStyle(1)
                .setMessageTextSize((int) ResourceUtil.getDimension(R.dimen.dimen_15_dip))
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.ok))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog_wearnlayer.setVisibility(View.GONE);
                    }
                })
                .setNegativeListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog_wearnlayer.setVisibility(View.GONE);
                        dialog.dismiss();
                        returnOtherParkingDialog = null;
                    }
                })
                .setPositiveListener(dialog -> {
                    dialog.dismiss();
                    dialog_wearnlayer.setVisibility(View.GONE);
                    // Confirming returns to the current parking when no return parking was set;
                    // otherwise it asks for recommended parking with the first flag set to true.
                    if (isInBundle) {
                        activity.retrunCar2OtherParking();
                    } else {
                        activity.getPresenter().getRecommendParking(true, bundleParams.getCarId(), 1, bundleParams.getTakeParkingId(), bundleParams.getReturnParkingId());
                    }
                }).build();

        // Shown only when not already showing, and the dim layer comes up with it.
        if (null != returnOtherParkingDialog && !returnOtherParkingDialog.isShowing()) {
            returnOtherParkingDialog.show();
            dialog_wearnlayer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void release() {
        // 关闭所有资源
        if (carCtrlTask != null) {
            carCtrlTask.cancel();
        }
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
        if (animationView != null) {
            animationView.m();
        }
        if (evaluateTimer != null) {
            evaluateTimer.cancel();
            evaluateTimer = null;
        }
        if (tipTimer != null) {
            tipTimer.cancel();
            tipTimer = null;
        }
        if (showEvaluateRunnable != null) {
            journEvaluateView.removeCallbacks(showEvaluateRunnable);
        }
        if (dismissLoadingRunnable != null) {
            ThreadUtil.removeCallbacks(dismissLoadingRunnable);
        }
        if (activity != null && activity.faceRunnable != null) {
            ThreadUtil.removeCallbacks(activity.faceRunnable);
        }
        if (exchangeRewardRunnable != null) {
            ThreadUtil.removeCallbacks(exchangeRewardRunnable);
        }
        if (faceDismissRunnable != null) {
            ThreadUtil.removeCallbacks(faceDismissRunnable);
        }


        super.release();
    }

    /******************************
     * 订单信息刷新状态更新             *
     *****************************/
    @Override
    public void updateOrderState(OrderState state) {
        // Keeps the state for later guide display and refreshes mileage, change-car limits,
        // battery, free-return fields, button state and the first-use overlay.
        this.orderState = state;
        mileage = state.mileage;
        int lastMileage = SpUtil.getPausedMileage();
        // Example: paused at mileage 1200 and now 1203 means the car has moved, so the paused
        // marker and flag are cleared.
        if (mileage > lastMileage && SpUtil.isCarPaused()) {
            removeCarMarker();
        }
        bundleParams.setSysChangeCarTime(state.sysChangeCarTime);
        bundleParams.setReturnParkingName(state.returnParkingName);
        // Car info may be missing; then battery and range keep their previous values.
        if (state.carInfo != null) {
            cardView3.setVisibility(View.VISIBLE);
            int energy = state.carInfo.energy;//能源类型：1：电动车2：汽油车
            int battery = state.carInfo.battery;
            bundleParams.setRemainMileage(state.carInfo.remainMileage);
            BatteryViewUtil.setBatteryIcon(img_renewal, energy, battery);
            tvRrnewal.setText(state.carInfo.remainMileage);
        }
        freeReturnCarState = state.freeReturnCarState;
        freeReturnCarTime = state.freeReturnCarTime;
        sysFreeReturnCarTime = state.sysFreeReturnCarTime;

        if (isFirstOrderLoad) {
            LatLng curLatlng = LocationManager.getInstance().getCurLatLng();
            String internalParkId = bundleParams.getReturnParkingId();
            // Sent once, with 1 when a return parking id is set and 0 otherwise.
            EventTracker.onUsingCarEnter(orderId, curLatlng, TextUtils.isEmpty(internalParkId) ? 0 : 1, internalParkId, freeReturnCarState);
            isFirstOrderLoad = false;
        }

        // isNoReturn 1 greys out the change-car icon and hides change-parking; otherwise
        // change-parking is shown only when a return parking exists.
        if (state.isNoReturn == 1) { //不可以换车
            //置灰
            imgChangeCar.setImageResource(R.drawable.icon_transfer01_notclickable);
            isNoReturn = true;
            tvChangeParking.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(state.returnParkingId)) {
                tvChangeParking.setVisibility(View.VISIBLE);
            }
            isNoReturn = false;
            // The active change-car icon is used only when changeCarSwitch from OrderInfo is 1.
            if (changeCarSwitch == 1) {
                //换车开关处于打开状态
                imgChangeCar.setImageResource(R.drawable.button_change_car_select);
            }
        }

        //解决第一次引导页的展示
        if (isNoReturn) {
            // No-return orders go straight to the guide check; others show the overlay first when
            // it has never been shown, and the guide follows once it is dismissed.
            showFirstUseGuide(state);
        } else {
            if (SpUtil.isUseCarLayerShown()) {
                showFirstUseGuide(state);
            } else {
                setUseCarLayerVisible(SpUtil.isUseCarLayerShown());
            }
        }


        // Free-return handling applies only while offered and returnCarState is still 0; once it
        // is 1 the button always offers a normal return.
        if (freeReturnCarState == 1 && returnCarState == 0) {
            //可免费还车
            if (!freeReturnShown) {
                //显示还车按钮动画及免费还车的状态
                if (freeReturnCarTime > 0 && sysFreeReturnCarTime > 0) {
                    // A countdown runs only when both times are positive; otherwise the window
                    // counts as over at once.
                    animationView.setVisibility(View.VISIBLE);
                    animationView.setAnimation("counting.json");
                    // Example: a window of 5 minutes (300 s) with 120 s left gives progress 1 -
                    // 120/300 = 0.6, and the animator runs from 0.6 to 1.0 over 120000 ms.
                    float progress = 1.0f - (freeReturnCarTime / (float) (sysFreeReturnCarTime * 60));
                    animationView.setProgress(progress);
                    animationView.g();
                    countdownAnimator =
                            ValueAnimator.ofFloat(progress, 1.0f)
                                    .setDuration(freeReturnCarTime * 1000);
                    countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            animationView.setProgress(Float.parseFloat(animation.getAnimatedValue().toString()));
                        }
                    });
                    countdownAnimator.start();
                    // When the countdown animation ends the button switches to normal return and
                    // returnCarState becomes 1.
                    animationView.a(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationView.m();
                            tvRreturnCar.setText(activity.getString(R.string.txt_return__car));
                            returnCarState = 1;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                } else {
                    animationView.setVisibility(View.GONE);
                    tvRreturnCar.setText(activity.getString(R.string.txt_return__car));
                    returnCarState = 1;
                }
                // Set here so later state updates do not restart the countdown.
                freeReturnShown = true;
            }
            // Updates the button label on every state update while free return is offered.
            if (returnCarState == 1) {
                tvRreturnCar.setText(activity.getString(R.string.txt_return__car));
            } else {
                tvRreturnCar.setText(activity.getString(R.string.free_return_car));
            }
        } else {
            // No free return offered: hide the countdown and treat the button as normal return.
            animationView.setVisibility(View.GONE);
            tvRreturnCar.setText(activity.getString(R.string.txt_return__car));
            returnCarState = 1;
        }
    }

    /**
     * 重置还车状态
     */
    @Override
    public void resetReturnCarState() {
        // Used when free return no longer applies; the button becomes a normal return regardless
        // of the countdown.
        if (animationView.l()) {
            animationView.m();
        }
        animationView.setVisibility(View.GONE);
        tvRreturnCar.setText(activity.getString(R.string.txt_return__car));
        returnCarState = 1;
    }

    /******************************
     *  数据操作                   *
     *****************************/

    private void executeAction(int action) {
        switch (action) {
            case ACTION_OPEN_DOOR:
                // Open, close and free return use the same pattern: with a MAC, post a 5000 ms
                // network fallback, clear requestSent and try Bluetooth; without one, call the
                // presenter when an order id exists.
                if (!TextUtils.isEmpty(blemac)) {
                    if (activity.getUiHandler() != null) {
                        activity.getUiHandler().postDelayed(openDoorTimeoutTask, 5000L);
                    }
                    requestSent = false;
                    runBleAction(ACTION_OPEN_DOOR);
                } else if (!TextUtils.isEmpty(orderId)) {
                    activity.getPresenter().openDoor(orderId);
                }
                break;

            case ACTION_CLOSE_DOOR:
                //开启关门的定时器
                if (!CheckLogicUtil.isEmpty(blemac)) {
                    if (activity.getUiHandler() != null) {
                        activity.getUiHandler().postDelayed(closeDoorTimeoutTask, 5000L);
                    }
                    requestSent = false;
                    runBleAction(ACTION_CLOSE_DOOR);
                } else if (!TextUtils.isEmpty(orderId)) {
                    activity.getPresenter().closeDoor(orderId);
                }
                break;

            case ACTION_RETURN_CAR:
                // Return has its own checks in returnCar before either path is chosen.
                returnCar();
                break;

            case ACTION_FIND_CAR:
                if (!CheckLogicUtil.isEmpty(blemac)) {
                    if (activity.getUiHandler() != null) {
                        activity.getUiHandler().postDelayed(findCarTimeoutTask, 5000L);
                    }
                    requestSent = false;
                    runBleAction(ACTION_FIND_CAR);
                } else if (!TextUtils.isEmpty(orderId)) {
                    activity.getPresenter().freeReturnCar(orderId);
                }
                break;
        }
    }

    private void runBleAction(final int action) {
        // Connects to the car by its formatted MAC. A failed connection falls back to the
        // presenter; a successful one sends the matching Bluetooth command, and its result decides
        // between local success handling and the network request.
        BleCommandUtil.connect(BleAddressUtil.formatMac(blemac), new BleCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleException exception) {
                // Skipped when a timeout has already sent the network request; otherwise all four
                // timeouts are removed so the fallback is sent only from here.
                if (!requestSent) {
                    if (activity.getUiHandler() != null) {
                        activity.getUiHandler().removeCallbacks(openDoorTimeoutTask);
                        activity.getUiHandler().removeCallbacks(closeDoorTimeoutTask);
                        activity.getUiHandler().removeCallbacks(returnCarTimeoutTask);
                        activity.getUiHandler().removeCallbacks(findCarTimeoutTask);
                    }
                    requestSent = false;
                    //蓝牙建立连接失败,发送http请求
                    switch (action) {
                        case ACTION_OPEN_DOOR:
                            if (!TextUtils.isEmpty(orderId)) {
                                activity.getPresenter().openDoor(orderId);
                            }
                            // Tracked as control type 1, with a connect result of 0 and a state of
                            // 0.
                            trackBluetoothAction(1, 1, 0, 0);
                            break;

                        case ACTION_CLOSE_DOOR:
                            if (!TextUtils.isEmpty(orderId)) {
                                activity.getPresenter().closeDoor(orderId);
                            }
                            trackBluetoothAction(1, 2, 0, 0);
                            break;

                        case ACTION_RETURN_CAR:
                            if (!TextUtils.isEmpty(orderId)) {
                                activity.getPresenter().returnCar(orderId, returnParkingId);
                            }
                            trackBluetoothAction(1, 3, 0, 0);
                            break;

                        case ACTION_FIND_CAR:
                            if (!TextUtils.isEmpty(orderId)) {
                                activity.getPresenter().freeReturnCar(orderId);
                            }
                            trackBluetoothAction(1, 4, 0, 0);
                            break;
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                switch (action) {
                    case ACTION_OPEN_DOOR:
                        // Uses the activity's order id, while the other commands use this helper's
                        // copy.
                        BleCommandUtil.openDoor(activity.orderId, new BleCtrlCallback() {
                            @Override
                            public void onResult(boolean bluetoothSuccess, byte socketResult) {
                                if (!requestSent) {
                                    if (activity.getUiHandler() != null) {
                                        activity.getUiHandler().removeCallbacks(openDoorTimeoutTask);
                                        activity.getUiHandler().removeCallbacks(closeDoorTimeoutTask);
                                        activity.getUiHandler().removeCallbacks(returnCarTimeoutTask);
                                    }
                                    requestSent = false;
                                    if (bluetoothSuccess) {
                                        // Result 3 is handled the same whether or not Bluetooth
                                        // reported success: close the dialog and show the
                                        // not-flameout message.
                                        if (socketResult == 3) {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                                loadingDialog = null;
                                            }
                                            DialogUtil.ToastMessage(R.string.not_flameout);
                                            trackBluetoothAction(1, 1, 1, 3);
                                        } else {
                                            // Success runs the same handler as a network success,
                                            // so sound and dialog are the same on both paths.
                                            onOpenDoorSuccess();
                                            trackBluetoothAction(1, 1, 1, 1);
                                        }
                                    } else {
                                        if (socketResult == 3) {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                                loadingDialog = null;
                                            }
                                            DialogUtil.ToastMessage(R.string.not_flameout);
                                            trackBluetoothAction(1, 1, 1, 3);
                                        } else {
                                            // A Bluetooth failure with any other result sends the
                                            // open-door request through the presenter.
                                            if (!TextUtils.isEmpty(orderId)) {
                                                activity.getPresenter().openDoor(orderId);
                                            }
                                            trackBluetoothAction(1, 1, 1, 0);
                                        }
                                    }
                                }
                            }
                        });
                        break;
                    case ACTION_CLOSE_DOOR:
                        BleCommandUtil.closeDoor(orderId, new BleCtrlCallback() {
                            @Override
                            public void onResult(boolean bluetoothSuccess, byte socketResult) {
                                if (!requestSent) {
                                    if (activity.getUiHandler() != null) {
                                        activity.getUiHandler().removeCallbacks(openDoorTimeoutTask);
                                        activity.getUiHandler().removeCallbacks(closeDoorTimeoutTask);
                                        activity.getUiHandler().removeCallbacks(returnCarTimeoutTask);
                                    }
                                    requestSent = false;
                                    // Results 3, 5 and 14 each close the dialog with their own
                                    // message and are tracked with state 3; other results fall to
                                    // success or network fallback.
                                    if (socketResult == 3) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        DialogUtil.ToastMessage(R.string.retry_retry);
                                        trackBluetoothAction(1, 2, 1, 3);
                                    } else if (socketResult == 5) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        DialogUtil.ToastMessage(R.string.no_closed_door);
                                        trackBluetoothAction(1, 2, 1, 3);
                                    } else if (socketResult == 14) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                                        trackBluetoothAction(1, 2, 1, 3);
                                    } else {
                                        if (bluetoothSuccess) {
                                            onCloseDoorSuccess();
                                            trackBluetoothAction(1, 2, 1, 1);
                                        } else {
                                            if (!TextUtils.isEmpty(orderId)) {
                                                activity.getPresenter().closeDoor(orderId);
                                            }
                                            trackBluetoothAction(1, 2, 1, 0);
                                        }
                                    }
                                }
                            }
                        });
                        break;

                    case ACTION_RETURN_CAR:
                        // The return result is not inspected; the network return request is always
                        // sent afterwards, carrying the current return parking id.
                        BleCommandUtil.returnCar(orderId, new BleCtrlCallback() {
                            @Override
                            public void onResult(boolean socketSuccess, byte socketResult) {
                                if (!requestSent) {
                                    if (activity.getUiHandler() != null) {
                                        activity.getUiHandler().removeCallbacks(openDoorTimeoutTask);
                                        activity.getUiHandler().removeCallbacks(closeDoorTimeoutTask);
                                        activity.getUiHandler().removeCallbacks(returnCarTimeoutTask);
                                    }
                                    requestSent = false;
                                    if (!TextUtils.isEmpty(orderId)) {
                                        activity.getPresenter().returnCar(orderId, returnParkingId);
                                    }
                                    trackBluetoothAction(1, 3, 1, 1);
                                }
                            }
                        });
                        break;

                    case ACTION_FIND_CAR:
                        // Uses the same Bluetooth return command, then always sends the
                        // free-return request through the presenter.
                        BleCommandUtil.returnCar(orderId, new BleCtrlCallback() {
                            @Override
                            public void onResult(boolean socketSuccess, byte socketResult) {
                                if (!requestSent) {
                                    if (activity.getUiHandler() != null) {
                                        activity.getUiHandler().removeCallbacks(openDoorTimeoutTask);
                                        activity.getUiHandler().removeCallbacks(closeDoorTimeoutTask);
                                        activity.getUiHandler().removeCallbacks(returnCarTimeoutTask);
                                        activity.getUiHandler().removeCallbacks(findCarTimeoutTask);
                                    }
                                    requestSent = false;
                                    if (!TextUtils.isEmpty(orderId)) {
                                        activity.getPresenter().freeReturnCar(orderId);
                                    }
                                    trackBluetoothAction(1, 4, 1, 1);
                                }
                            }
                        });
                        break;
                }

            }

            @Override
            public void onDisConnected(boolean success, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }
        });

    }


    public void updateDistanceText(double lat, double lng) {
        // Straight-line distance from the current location; example: 1534 m shows as "1.5" plus
        // the kilometre unit, 850.7 m shows as "850" plus the metre unit, since the cast drops the
        // fraction.
        float distance = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(), new LatLng(lat, lng));
        String distanceText = "";
        if (distance >= 1000) {
            DecimalFormat df = new DecimalFormat("#.0");
            distanceText = df.format(distance / 1000) + ResourceUtil.getString(R.string.mile_kilometre);
        } else {
            distanceText = (int) distance + ResourceUtil.getString(R.string.mile_metre);
        }
        this.tv_distance.setText(String.format(getString(R.string.marker_distance), distanceText));
    }


    /******************************
     *  UI提示操作                  *
     *****************************/

    //车辆操作dialog
    private void showLoadingDialog(int type) {
        // Not cancelable, so it stays until dismissLoading, showCarCtrlDialog or an error path
        // closes it.
        loadingDialog = new MaterialDialog.Builder(activity).cancelable(false)
                .customView(R.layout.open_door_dialog, false).build();
        loadingAnimationView = (LottieAnimationView) loadingDialog.getCustomView().findViewById(R.id.ivRefresh);

        // Type 0 uses the door views, any other type the find-car views, so the later result text
        // lands in the matching layout.
        if (type == 0){
            dialogText = (TextView) loadingDialog.getCustomView().findViewById(R.id.tv_car_ctrl);
            loadingLayout = (LinearLayout) loadingDialog.getCustomView().findViewById(R.id.lin_open_door_loading);
        }else{
            dialogText = (TextView) loadingDialog.getCustomView().findViewById(R.id.tv_find_car);
            loadingLayout = (LinearLayout) loadingDialog.getCustomView().findViewById(R.id.find_car_oading);
        }

        // The dialog is shown only when it has a window.
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Does nothing once the activity is detached; the dialog reference is cleared only when it
        // was showing.
        if (activity.isAttached()) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        }
    }

    @Override
    public void onDoorActionError(int errorCode, String errorDesc) {
        dismissLoading();
        // Error 1323 shows the server text; any other code opens the control error dialog for
        // opening the door.
        if (errorCode == 1323) {
            showToast(errorDesc);
        } else {
            showControlErrorDialog(ACTION_OPEN_DOOR);
        }

        trackBluetoothAction(0, 1, 0, 0);
    }

    @Override
    public void onOpenDoorSuccess() {
        SoundUtil.play(R.raw.open_door);
        showCarCtrlDialog(ResourceUtil.getString(R.string.open_car_success));
        trackBluetoothAction(0, 1, 0, 1);
    }

    @Override
    public void onCloseDoorSuccess() {
        SoundUtil.play(R.raw.close_door);
        showCarCtrlDialog(ResourceUtil.getString(R.string.close_car_success));
        trackBluetoothAction(0, 2, 0, 1);
    }

    @Override
    public void onFindCarSuccess() {
        showCarCtrlDialog(ResourceUtil.getString(R.string.findCarSuccess));
    }

    @Override
    public void onDoorActionFailed(int errorCode, String errorDesc) {
        dismissLoading();
        // Errors 1323, 1328 and 1329 show the server text; others open the control error dialog
        // for closing the door.
        if (errorCode == 1323 || errorCode == 1328 || errorCode == 1329) {
            showToast(errorDesc);
        } else {
            showControlErrorDialog(ACTION_CLOSE_DOOR);
        }

        trackBluetoothAction(0, 2, 0, 0);
    }

    public void showControlErrorDialog(final int action) {
        // The dim layer is shown before the task is created and hidden again through onToggled.
        dialog_wearnlayer.setVisibility(View.VISIBLE);
        carCtrlTask = new BleControlTask(activity, orderId, blemac,
                action, null, new SettlementCallback() {
            @Override
            public void onToggled(boolean isShow) {
                dialog_wearnlayer.setVisibility(View.GONE);
            }

            @Override
            public void onSelected(int status) {

            }

            @Override
            public void onFail(int code, String msg) {
                // Codes 1230 and 1231 go back home and 1232 opens payment for this order, each
                // finishing this screen; other codes show the message.
                switch (code) {
                    case 1231:
                    case 1230:
                        Intent home = new Intent(activity, HomeActivity.class);
                        startActivity(home);
                        activity.finish();
                        break;
                    case 1232:
                        Intent pay = new Intent(activity, OrderPayTypeActivity.class);
                        pay.putExtra("orderid", orderId);
                        startActivity(pay);
                        activity.finish();
                        break;
                    default:
                        showToast(msg);
                        break;
                }
            }

            @Override
            public void onSettled(int status, Settlement orderInfo) {

            }
        });
    }

    public void showCarCtrlDialog(String item) {
        // Acts only while the loading dialog is showing: swaps the spinner for the result text,
        // then dismisses after 1000 ms.
        if (activity.isAttached()) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingAnimationView.m();
                    loadingAnimationView.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    dialogText.setText(item);
                    // Re-checks the attached state and the dialog when it runs, because the dialog
                    // may already be gone by then.
                    dismissLoadingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (activity.isAttached()) {
                                if (loadingDialog != null) {
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                        loadingDialog = null;
                                    }
                                }
                            }
                        }
                    };
                    ThreadUtil.postDelayed(dismissLoadingRunnable, 1000);
                }
            }
        }
    }

    private void trackBluetoothAction(int isControl, int actionCode, int connectResult, int activitysuccess) {
        // Fields: type 1 for the Bluetooth path and 0 for presenter callbacks, the action code 1
        // to 4, whether Bluetooth connected, and a state of 0 for failure, 1 for success or 3 for
        // a reported car condition.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", isControl);
            jsonObject.put("actions", actionCode);
            jsonObject.put("ConnectSuccess", connectResult);
            jsonObject.put("state", activitysuccess);

            AnalyticsManager.getInstance().track("bluetooth_car_ctrl", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void showFreeReturnCarDialog(int freeReturnCarTime) {
        // The minutes shown in the message come from the caller, here sysFreeReturnCarTime.
        dialog_wearnlayer.setVisibility(View.VISIBLE);
        new LanlaViaDialog.LanlaViaDialogBuilder(activity)
                .setMessage(String.format(getString(R.string.five_minutes_free_of_charge),
                        String.valueOf(freeReturnCarTime)))
                .setTitle(getString(R.string.inquiry_free_return))
                .setPositiveText(getString(R.string.free_return_car))
                .setNegativeText(getString(R.string.continue_use))
                .setShowNegativeButton(true)
                .setButtonStyle(1)
                .setPositiveListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // If the window ran out while the dialog was open, it only shows a
                        // time-out toast; otherwise it starts the free-return action.
                        if (returnCarState == 1) {
                            dialog.dismiss();
                            showToast(getString(R.string.free_return_car_time_out));
                        } else {
                            activity.showProgressDialog();
                            executeAction(ACTION_FIND_CAR);
                            dialog.dismiss();
                        }
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog_wearnlayer.setVisibility(View.GONE);
            }
        }).setNegativeListener(new LanlaViaDialog.DialogButtonListener() {
            @Override
            public void onClick(LanlaViaDialog dialog) {
                dialog.dismiss();
            }
        }).build().show();
    }


    /**
     * 费用明细弹框
     */
    private void showExchangeDialog(PriceInfoBean priceInfoBean) {
        // The detail dialog gets the stored price data; dismissing it hides the dim layer.
        dialog_wearnlayer.setVisibility(View.VISIBLE);

        PriceDialog exchangeDialog = new PriceDialog(activity, priceInfoBean,"");
        exchangeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog_wearnlayer.setVisibility(View.GONE);
            }
        });
        exchangeDialog.show();
    }

    /**
     * 超级停车点预留车位的规则说明
     */
    public void showOverstopRuleDialog() {
        dialog_wearnlayer.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_reserve_overstop_rule, null);
        LinearLayout lin_check = (LinearLayout) contentView.findViewById(R.id.lin_check);
        ImageView iv_check = (ImageView) contentView.findViewById(R.id.iv_check);
        lin_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox only flips the field and its icon; nothing is saved until the
                // confirm button.
                overstopRuleChecked = !overstopRuleChecked;
                if (overstopRuleChecked) {
                    iv_check.setImageResource(R.drawable.icon_choice2_reserve);
                } else {
                    iv_check.setImageResource(R.drawable.icon_choice4_default);
                }
            }
        });

        overstopRuleDialog = new LanlaViaDialog.LanlaViaDialogBuilder(activity)
                .setTitle(getString(R.string.overstop_rule_dialog_title))
                .setCustomView(contentView)
                .setShowCloseIcon(true)
                .setPositiveText(getString(R.string.confirm_ok))
                .setContentMargin((int) ResourceUtil.getDimension(R.dimen.dimen_29_dip))
                .setOnDismissListener(dialog -> {
                    overstopRuleDialog = null;
                    dialog_wearnlayer.setVisibility(View.GONE);
                })
                .setPositiveListener(lanlaViaDialog -> {
                    lanlaViaDialog.dismiss();
                    // Confirming with the box checked turns the rule dialog off in SpUtil.
                    if (overstopRuleChecked) {
                        SpUtil.setShowOverstopRule(false);
                    }
                }).build();
        if (null != overstopRuleDialog && !overstopRuleDialog.isShowing()) {
            overstopRuleDialog.show();
        }
    }

    public UserCenterFragment_ getUserCenterFragment() {
        return userCenterFragment;
    }

    private void showDriveTip() {
        tvDrive.setVisibility(View.VISIBLE);
        //实现点击动画
        animationSet = new AnimationSet(true);
        // Scales from 0.2 to 1.1 while fading in over animDuration, decelerating; the tip hides
        // three seconds after the animation ends.
        scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);
        alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(animDuration);
        animationSet.setInterpolator(new DecelerateInterpolator());

        if (animationSet != null) {
            tvDrive.setAnimation(animationSet);
            tvDrive.startAnimation(animationSet);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideDriveTip();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    public void hideDriveTip() {
        // After 3000 ms the tip is hidden and driveTipState is set, which stops showOrderInfo from
        // showing it again.
        tipTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                driveTipState = "1";
                tvDrive.setVisibility(View.GONE);
            }
        };
        tipTimer.start();
    }

    public void setupExchangeReward() {
        // The reward view raises and lowers the dim layer as it shows and hides.
        exchangeRewardView.setRewardListener(new ExchangeCarRewardView.RewardListener() {
            @Override
            public void onShowChanged(boolean isShow) {
                if (isShow) {
                    dialog_wearnlayer.setVisibility(View.VISIBLE);
                } else {
                    dialog_wearnlayer.setVisibility(View.GONE);
                }
            }
        });
        //首次换车
        if (!SpUtil.getBoolean("first_show_exchange_reward")) {
            // The first-time flag is stored when the view is shown, not when it is closed.
            exchangeRewardRunnable = () -> {
                exchangeRewardView.setVisibility(View.VISIBLE);
                SpUtil.putBoolean("first_show_exchange_reward", true);
            };
            ThreadUtil.postDelayed(exchangeRewardRunnable, 200);
        }
    }

    public void setUseCarLayerVisible(boolean isVisible) {
        // Only ever shows the overlay; passing true leaves it as it is.
        if (!isVisible) {
            useCarLayer.setVisibility(View.VISIBLE);
        }
    }

    public void pauseCarStatus() {
        // Runs only when not already paused: queries the car status, marks the car paused and
        // stores the current mileage for updateOrderState to compare.
        if (!SpUtil.isCarPaused()) {
            String pauseCarId = bundleParams.getCarId();
            activity.getPresenter().queryCarStatus(pauseCarId);
            //为选中状态

            SpUtil.setCarPaused(true);
            //记录当前里程数
            SpUtil.setPausedMileage(mileage);
        }
    }

    public void refreshCarStatus() {
        // Queries the car status again only while the paused flag is set.
        if (SpUtil.isCarPaused()) {
            String pauseCarId = bundleParams.getCarId();
            activity.getPresenter().queryCarStatus(pauseCarId);
        }
    }

    public void addCarMarker(double lat, double lng) {
        // The marker icon is built from the car location layout, rotated -45 degrees, centered on
        // the point and drawn at z-index 12.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.my_car_location, null));

        MarkerOptions markerOption = new MarkerOptions();

        LatLng carlLatLng = new LatLng(lat, lng);
        markerOption.icon(bitmap).position(carlLatLng)
                .rotateAngle(-45f)
                .anchor(0.5f, 0.5f)
                .zIndex(12f);
        // Replaces the stored reference without removing an earlier marker.
        carMarker = map.addMarker(markerOption);
    }

    public void removeCarMarker() {
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
        // The paused flag is cleared even when no marker exists.
        SpUtil.setCarPaused(false);
    }

    /**
     * 显示第一次用车引导的dialog
     */
    private void showFirstUseGuide(OrderState orderState) {
        // Shown at most once: only when not yet recorded and the order forces the guide, and the
        // shown flag is saved before the dialog opens.
        if (!SpUtil.isFirstGuideShown()) {
            //引导优先展示
            if (orderState.isForceShowGuide == 1) {
                //将首次引导设置为true,不再弹出
                SpUtil.setFirstGuideShown(true);

                EventTracker.onFirstGuideShow(orderId, carTypeId);
                dialog_wearnlayer.setVisibility(View.VISIBLE);
                new LanlaViaDialog.LanlaViaDialogBuilder(activity)
                        .setTitle(getString(R.string.first_use_car_model))
                        .setShowImage(true)
                        .setImage(activity.getResources().getDrawable(R.drawable.img_lock_guide))
                        .setCancelable(false)
                        .setShowNegativeButton(true)
                        .setPositiveText(getString(R.string.look_use_car_tips))
                        .setNegativeText(getString(R.string.continue_use))
                        .setNegativeListener(lanlaViaDialog -> lanlaViaDialog.dismiss())
                        .setOnDismissListener(dialog -> dialog_wearnlayer.setVisibility(View.GONE))
                        .setPositiveListener(new LanlaViaDialog.DialogButtonListener() {
                            @Override
                            public void onClick(LanlaViaDialog b) {
                                // The positive button opens the car type page and dismisses only
                                // when a car type id is known; otherwise the dialog stays open.
                                if (!TextUtils.isEmpty(carTypeId)) {
                                    activity.startActivity(new Intent(activity, WebActivity.class)
                                            .putExtra("url", AppConstants.CAR_TYPE_DETAIL_URL + "?carTypeId=" + carTypeId));
                                    b.dismiss();
                                    dialog_wearnlayer.setVisibility(View.GONE);
                                }
                            }
                        })
                        .build()
                        .show();
            }
        }
    }

    private void updateGuessLayout() {
        // True means the user closed the suggestion, so it stays hidden.
        boolean isClosed = SpUtil.isGuessLayoutClosed(); //false,显示；true,不显示
        // Reads the saved suggestion; it appears only when not closed, when both name and id exist
        // and when no return parking is set, and the show event is tracked only when take parking
        // and car ids are known.
        String returnParkingId = SpUtil.getGuessParkingId();
        String returnParkingName = SpUtil.getGuessParkingName();
        if (!isClosed) { //可以显示
            if (!TextUtils.isEmpty(returnParkingName) && !TextUtils.isEmpty(returnParkingId) && !hasReturnParking) { //有还车停车点名称
                rl_guessLayout.setVisibility(View.VISIBLE);
                tv_guessYouLike.setText(getString(R.string.guess_you_want_to_go) + returnParkingName);
                if (!TextUtils.isEmpty(takeParkingId) && !TextUtils.isEmpty(carId)) {
                    EventTracker.onGuessParkingShow(takeParkingId, returnParkingId, carId);
                }
            } else {
                rl_guessLayout.setVisibility(View.GONE);
            }
        } else {
            rl_guessLayout.setVisibility(View.GONE);
        }
    }
}
