/*
 * Runs a home map screen for picking up and returning cars: it centres a Baidu map on the user's
 * location, fetches the point list for the current or chosen city, draws the points as markers and
 * lets the user pick a pick-up point and an optional return point before submitting an order. The
 * list response fills overlayList; showFitOverlay picks the entry whose zoom range holds mapZoom
 * and posts it to MainLogicHandler on the main_logic HandlerThread. That handler clears the map,
 * draws parking, business or city markers and sends a result to UiHandler, which updates the
 * bottom panel on the main thread. The two threads share userMarker, currentMarker and
 * showDefaultParkingFlag through synchronized accessors, while parkingId, returnParkingId and
 * selectedParking carry the user's choice into submitOrder. Marker icons are rendered from reused
 * inflated views and cached by key in an LRU cache that onStop empties.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.analytics.agent.AnalyticsAgent;
import com.eguan.monitor.EguanMonitorAgent;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.api.RequestQueueManager;
import com.jaldelin.dalvivo.core.cache.BitmapDescriptorCache;
import com.jaldelin.dalvivo.core.cache.BitmapDescriptorHolder;
import com.jaldelin.dalvivo.core.cache.BusinessMarkerKey;
import com.jaldelin.dalvivo.core.cache.ParkingMarkerKey;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.AppAdEntity;
import com.jaldelin.dalvivo.entity.AppSetting;
import com.jaldelin.dalvivo.entity.CarInfo;
import com.jaldelin.dalvivo.entity.ChargeStubImgInfo;
import com.jaldelin.dalvivo.entity.ChargeStubInfo;
import com.jaldelin.dalvivo.entity.CityEntity;
import com.jaldelin.dalvivo.entity.FileIconSetting;
import com.jaldelin.dalvivo.entity.KeyClick;
import com.jaldelin.dalvivo.entity.OverLayEntity;
import com.jaldelin.dalvivo.entity.ParkingEntity;
import com.jaldelin.dalvivo.entity.ParkingMapListEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.receiver.GTIntentService;
import com.jaldelin.dalvivo.ui.adapter.ChargeStubAdapter;
import com.jaldelin.dalvivo.ui.view.ImageCycleView;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;
import com.jaldelin.dalvivo.util.NetworkUtil;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.StartupTask;
import com.jaldelin.dalvivo.util.overlay.OverlayManager;
import com.jaldelin.dalvivo.util.overlay.RouteOverlay;
import com.taobao.sophix.SophixManager;
import com.tendcloud.tenddata.TCAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view-click, map-status and route-result callbacks itself, so one instance handles
 * button taps, the zoom changes that decide which marker layer is drawn, and walking-route
 * results; marker taps arrive at onMarkerClick once initListener has registered this instance.
 */
public class NormalHomeNewActivity extends HomeActivity
        implements View.OnClickListener, BaiduMap.OnMapStatusChangeListener,
        OnGetRoutePlanResultListener {
    /**
     * Shows the user's head image, reloaded on every onResume from the stored preference or the
     * default drawable.
     */
    private ImageView userHeadIcon;
    /**
     * Made visible by HomeStatusReceiver, by updateMessageState when a push state is "0", and by
     * adListCallback when ads exist; hidden when the ad list comes back empty.
     */
    private Button adButton;
    private RelativeLayout messageLayout;
    private Button locationButton;
    private LinearLayout placeLayout;
    private EditText takeParkingNameEt;
    private EditText toParkingNameEt;

    /**
     * Tapping this layout toggles the same-return option from the checkbox's current state, since
     * a tap on the layout does not change the box itself.
     */
    private LinearLayout checkBoxLayout;
    /**
     * Lists the charge stubs of a point; it is backed by chargeStubs, which queryForDetailCallback
     * refills in place.
     */
    private ListView chargeListView;
    private ChargeStubAdapter chargeAdapter;

    /**
     * Shown only when the last charge query returned at least one stub image; tapping it opens
     * showChargeAlertDialog.
     */
    private ImageView showChargeBigIcon;

    /**
     * Holds the charge list; every redraw of the marker layer in showFitOverlay hides it again.
     */
    private RelativeLayout chargeListLayout;


    // 主线程消息处理
    private UiHandler uiHandler;
    // 用于主线程逻辑的子线程消息处理
    private MainLogicHandler mainLogicHandler;
    /**
     * Its looper backs mainLogicHandler; initHandlers replaces it and onDestroy quits it.
     */
    private HandlerThread mainLogicThread;

    /**
     * Read once in findViewById; its icon settings decide whether marker backgrounds come from a
     * custom URI or a bundled drawable.
     */
    private AppSetting appSetting;

    /**
     * Read and written through synchronized accessors because addUserMarker also runs on the
     * main_logic thread while building parking markers.
     */
    private Marker userMarker;
    /**
     * Any broadcast with this action, received by HomeStatusReceiver, makes the ad button and the
     * message badge visible.
     */
    public static final String ACTION_UPDATEUI = "action.updateUI";
    /**
     * Each dialog below is built once on first use and then reused; adDialog and nightRuleDialog
     * are set to null on a city change so their next use rebuilds them with fresh content.
     */
    private MaterialDialog adDialog;
    private MaterialDialog chargeAlertDialog;
    private MaterialDialog resumeOrderDialog;
    private MaterialDialog nightRuleDialog;
    private MaterialDialog openNoticeDialog;

    /**
     * Set from CityListActivity's result; null means the located city is in use, and isCurrentCity
     * treats null as the current city.
     */
    private CityEntity currentCity;
    /**
     * Both come from the parking list response; a flag of 1 lets a tap on a night-type point open
     * the night rule dialog, which loads nightDescUrl.
     */
    private String nightDescUrl;
    private int nightRuleFlag;

    /**
     * Created lazily by getLruBitmapDescriptorCache and emptied in onStop.
     */
    private BitmapDescriptorCache bitmapDescriptorCache;


    /**
     * Registered in setContentView and unregistered in onDestroy; the two calls must stay paired.
     */
    private HomeStatusReceiver homeStatusReceiver;

    private class HomeStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only shows views; it never hides them, so updateMessageState or adListCallback must
            // run to hide them again.
            adButton.setVisibility(View.VISIBLE);
            mainMsgTvState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checked means the car goes back to the pick-up point, which the click handlers express by
     * copying parkingId into returnParkingId.
     */
    private CheckBox sameParkingCheckBox;

    private RelativeLayout distanceLayout;
    private TextView distanceTxt;
    private TextView parkingNameTxt;
    private TextView parkingDetailTxt;

    /**
     * Its text, background and enabled state are set by showConfirmButton, refreshSelectedParking
     * and showNoParkingView; its click runs the order or reminder path in onClick.
     */
    private Button confirmButton;
    /**
     * 当前网点信息
     */
    private ParkingEntity selectedParking;
    /**
     * 是否可以异地还车；1：可以异地还车；
     */
    private int parkingReturnType;
    /**
     * 自动缩放对应的OverLayEntity
     */
    private OverLayEntity currentFitOverlay;

    /**
     * An empty string means no point is selected; parkingListCallback overwrites it with the id
     * the server picks, and onMarkerClick with the tapped point's id.
     */
    private String parkingId = "";
    /**
     * An empty string means no return point; it equals parkingId when the same-return box is
     * checked.
     */
    private String returnParkingId = "";

    /**
     * Both are set by currentOrderCallback; state "01" resumes in StartUseCarHomeNewActivity and
     * "02" in UsingCarActivityNew.
     */
    private String orderState;
    private String orderId;

    /**
     * Replaced on each ad response; showAdDialog reads it only when it builds the dialog.
     */
    private ArrayList<AppAdEntity> adList = new ArrayList<AppAdEntity>();

    /**
     * Scratch list shared by showAdDialog and showChargeAlertDialog; each clears and refills it
     * before handing it to its cycle view.
     */
    private ArrayList<String> adImageUrls = new ArrayList<>();

    /**
     * Only the first successful walking route zooms the map to fit; later routes keep the current
     * zoom.
     */
    private boolean isFirstRoute = true;

    /**
     * Last zoom set by the user, starting at 15; getFitZoomOverlay matches it against each
     * overlay's min and max.
     */
    private float mapZoom = 15;

    /**
     * Stays null until the first parking list response, so locationSuccess and locationFail act
     * only before that first load.
     */
    private List<OverLayEntity> overlayList = null;

    /**
     * Both are filled only by parkingMapCallback from the parkingMapVo and cityList fields of a
     * response.
     */
    private OverLayEntity parkingMapOverlay = null;

    private String cityCode = "";

    private List<CityEntity> cityList = null;

    /**
     * True from the start; while true, selecting a point draws a walking route and shows the
     * confirm button.
     */
    private boolean showDefaultParkingFlag = true;

    /**
     * Set after the first route zooms the map; the next map-status finish then clears it instead
     * of reading the zoom, and isOverlayChanged counts it as a change.
     */
    private boolean mapMoveByCode = false;

    /**
     * While false, StartEndRouteOverlay returns null for both the start and the terminal icon.
     */
    boolean useStartEndIcon = false;

    /**
     * The separately drawn selected-style marker; clearMarkerSelect removes it from the map but
     * keeps the reference.
     */
    private Marker currentMarker;

    /**
     * Created in findViewById, given its listener in initListener and destroyed in onDestroy.
     */
    RoutePlanSearch routePlanSearch = null;

    private List<ChargeStubImgInfo> chargeStubImgs = new ArrayList<>();

    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private List<ChargeStubInfo> chargeStubs = new ArrayList<>();

    /**
     * Both holders are inflated once on first use and reused for every icon they render.
     */
    private SelectedMarkerHolder selectedMarkerHolder;

    private BusinessMarkerHolder businessMarkerHolder;

    /**
     * ButterKnife fills these fields in setContentView, so they are usable from findViewById
     * onwards.
     */
    @BindView(R.id.main_logo_iv)
    ImageView mainLogoIv;

    @BindView(R.id.main_city_name_layout)
    LinearLayout mainCityNameLayout;

    @BindView(R.id.main_city_name_tv)
    TextView mainCityNameTv;
    @BindView(R.id.main_recommend_tip_iv)
    ImageView main_recommend_tip_iv;
    @BindView(R.id.recommend_btn)
    Button recommend_btn;
    @BindView(R.id.message_tvState)
    TextView mainMsgTvState;

    @Override
    public void setContentView() {
        setContentView(R.layout.home);
        // Binding must come right after setContentView so the annotated views exist before
        // findViewById and initListener use them.
        ButterKnife.bind(this);
        SophixManager.getInstance().queryAndLoadNewPatch();
        // The receiver registered here must be unregistered in onDestroy, or the registration
        // outlives the activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATEUI);
        homeStatusReceiver = new HomeStatusReceiver();
        registerReceiver(homeStatusReceiver,filter);
        // Starts GTIntentService once the layout is set up.
        startService(new Intent(this, GTIntentService.class));
    }

    @Override
    public void findViewById() {
        super.findViewById();

        // appSetting and the handlers are set up before the views because marker building and the
        // location callbacks depend on both.
        appSetting = DalviVoApp.getInstance().getAppSetting();

        initHandlers();

        userHeadIcon = (ImageView) findViewById(R.id.user);
        adButton = (Button) findViewById(R.id.main_ad_btn);
        messageLayout = (RelativeLayout) findViewById(R.id.lin_message);
        locationButton = (Button) findViewById(R.id.location);
        distanceLayout = (RelativeLayout) findViewById(R.id.distance_layout);
        parkingNameTxt = (TextView) findViewById(R.id.parking_name);
        distanceTxt = (TextView) findViewById(R.id.distance_txt);
        parkingDetailTxt = (TextView) findViewById(R.id.parking_detail_txt);
        showChargeBigIcon = (ImageView) findViewById(R.id.show_charge_big_iv);
        confirmButton = (Button) findViewById(R.id.confirm);
        placeLayout = (LinearLayout) findViewById(R.id.place_layout);
        checkBoxLayout = (LinearLayout) findViewById(R.id.check_box_layout);
        takeParkingNameEt = (EditText) findViewById(R.id.take_parking_name_et);
        toParkingNameEt = (EditText) findViewById(R.id.to_parking_name_et);
        sameParkingCheckBox = (CheckBox) findViewById(R.id.same_to_parkingname_cb);

        routePlanSearch = RoutePlanSearch.newInstance();

        // Shown until the location or parking load finishes; loadParkingList, the list callbacks,
        // the UiHandler results and onPause dismiss it.
        getProgressDialog().show();
        chargeListLayout = (RelativeLayout) findViewById(R.id.main_charge_list_layout);
        chargeListView = (ListView) findViewById(R.id.main_charge_list);
        // The adapter shares the chargeStubs list, so notifyDataSetChanged after an in-place
        // refill is enough to redraw it.
        chargeAdapter = new ChargeStubAdapter(this, chargeStubs);
        chargeListView.setAdapter(chargeAdapter);
    }

    /**
     * Keeps an existing uiHandler but always starts a fresh main_logic thread, quitting the old
     * one first so two loopers never run at once.
     */
    private void initHandlers() {
        if (uiHandler == null) {
            uiHandler = new UiHandler(this);
        }
        if (mainLogicThread != null) {
            // quitSafely, available from API 18, lets messages already due run before the looper
            // stops; quit drops every pending message.
            if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.JELLY_BEAN_MR2)) {
                mainLogicThread.quitSafely();
            } else {
                mainLogicThread.quit();
            }
        }
        mainLogicThread = new HandlerThread("main_logic");
        mainLogicThread.start();
        // MainLogicHandler runs its handleMessage on the new thread's looper, off the main thread.
        mainLogicHandler = new MainLogicHandler(this, mainLogicThread.getLooper());
    }

    /**
     * Same quit logic as initHandlers; the handler is not replaced, so messages sent after this
     * are never handled.
     */
    private void stopMainLogicThread() {
        if (mainLogicThread != null) {
            if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.JELLY_BEAN_MR2)) {
                mainLogicThread.quitSafely();
            } else {
                mainLogicThread.quit();
            }
        }
    }

    @Override
    public void initData() {
        // A non-empty saved user token counts as logged in: logged-in users first check for an
        // unfinished order and reach ads only through that path, others get ads at once.
        new StartupTask(this).execute();
        if (!CheckLogicUtil.isEmpty(PrefUtil.getString(this, PrefUtil.PrefKey.USER_TOKEN, ""))) {
            // 拉取当前未完成的订单，包括待提车和进行中的订单
            getCurrentOrder();
        } else {
            getAdList();
        }
        // Both calls do nothing until the application has a current location; locationSuccess
        // repeats them once one arrives.
        showUserLocation();
        loadParkingList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so a head image changed elsewhere shows on return; an empty
        // preference falls back to the default drawable, still cut to a circle.
        String headImg = PrefUtil.getString(this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
        if (!CheckLogicUtil.isEmpty(headImg)) {
            Glide.with(this).load(headImg)
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.drawable.icon_header_default)
                    .error(R.drawable.icon_header_default)
                    .into(userHeadIcon);
        } else {
            Glide.with(this).load(R.drawable.icon_header_default)
                    .transform(new GlideCircleTransform(this))
                    .error(R.drawable.icon_header_default)
                    .into(userHeadIcon);
        }
        // Refreshes the message badge from the push-state preferences on every resume.
        updateMessageState();
    }

    /**
     * Does nothing without a current location. Otherwise it picks the city to query: a chosen city
     * with a non-empty code wins, else the located city; the user's coordinates are sent in both
     * cases.
     */
    private void loadParkingList(){
        if (getMyApplication().getCurLocation() != null) {
            // The recommendation tip stays hidden once PROP_FIRST_RECOMMEND has been saved as true
            // by either recommend click.
            if(PrefUtil.getBoolean(NormalHomeNewActivity.this, PrefUtil.PrefKey.PROP_FIRST_RECOMMEND, false)){
                main_recommend_tip_iv.setVisibility(View.GONE);
            }else{
                main_recommend_tip_iv.setVisibility(View.VISIBLE);
            }
            recommend_btn.setVisibility(View.VISIBLE);
            location = getMyApplication().getCurLocation();
            DialogUtil2.dismissDialog(getProgressDialog());
            // A null currentCity, or one with an empty code, means the map follows the located
            // city.
            if (currentCity == null || CheckLogicUtil.isEmpty(currentCity.cityCode)) {
                if (!CheckLogicUtil.isEmpty(getMyApplication().getCurLocation().getCityCode())) {
                    setCityName(getMyApplication().getCurLocation().getCity());
                    getParkingNewListV2(getMyApplication().getCurLocation().getCityCode(),
                            location.getLatitude(), location.getLongitude(), parkingId, returnParkingId);
                } else {
                    // The location may not carry a city code yet; after 2000 ms the query runs
                    // once with whatever code the location then holds.
                    getUIHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setCityName(getMyApplication().getCurLocation().getCity());
                            getParkingNewListV2(getMyApplication().getCurLocation().getCityCode(),
                                    location.getLatitude(), location.getLongitude(), parkingId, returnParkingId);
                        }
                    }, 2000);
                }
            } else {
                // A city chosen in CityListActivity is queried around the user's real coordinates,
                // not the city's centre.
                setCityName(currentCity.cityName);
                getParkingNewListV2(currentCity.cityCode, location.getLatitude(), location.getLongitude(),
                        parkingId, returnParkingId);
            }
        }
    }

    /**
     * Adds the user marker and centres the map at zoom 15 only while no user marker is held, so
     * repeated calls do not stack markers; showNoParkingView resets it to allow this again.
     */
    private void showUserLocation(){
        if (getMyApplication().getCurLocation() != null && getUserMarker() == null) {
            addUserMarker(new LatLng(getMyApplication().getCurLocation().getLatitude(),
                    getMyApplication().getCurLocation().getLongitude()));
            moveMapTo(getMyApplication().getCurLocation().getLatitude(),
                    getMyApplication().getCurLocation().getLongitude(), 15.0F);
        }
    }


    /**
     * Dismissing here keeps a progress dialog from outliving the visible screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DialogUtil2.dismissDialog(getProgressDialog());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Quits the main_logic thread before the route search and receiver are released.
        stopMainLogicThread();
        routePlanSearch.destroy();
        unregisterReceiver(homeStatusReceiver);
    }

    /**
     * Must run after findViewById, because routePlanSearch and the views it wires are created
     * there.
     */
    @Override
    public void initListener() {
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapStatusChangeListener(this);

        routePlanSearch.setOnGetRoutePlanResultListener(this);

        messageLayout.setOnClickListener(this);
        userHeadIcon.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        toParkingNameEt.setOnClickListener(this);
        checkBoxLayout.setOnClickListener(this);
        sameParkingCheckBox.setOnClickListener(this);
        placeLayout.setOnClickListener(this);
        showChargeBigIcon.setOnClickListener(this);
        main_recommend_tip_iv.setOnClickListener(this);
        recommend_btn.setOnClickListener(this);
        mainCityNameLayout.setOnClickListener(this);
    }

    /**
     * Only reacts when a location exists and no overlay list has loaded yet, so a later
     * location update does not reload the map.
     */
    @Override
    public void locationSuccess() {
        if (getMyApplication().getCurLocation() != null && overlayList == null) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // Both calls rely on the inherited location field; loadParkingList refreshes it from
            // the application's current location.
            if (null != location) {
                showUserLocation();
                loadParkingList();
            }
        }
    }

    /**
     * Acts only while there is still no location and nothing has loaded, and only when the system
     * location service is off; the dialog's positive button opens the system location settings.
     */
    @Override
    public void locationFail() {
        if (getMyApplication().getCurLocation() == null && overlayList == null) {
            if (!EnvUtil.getLocationService(this)) {
                DialogUtil2.createDialog(this, "开启位置服务", "去设置", "取消").getBuilder()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                // 跳转到手机原生设置页面
                                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        }).build().show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 发单
            case R.id.confirm:
                // Needs both a non-empty id and a selected entity; otherwise the tap does nothing.
                if (!CheckLogicUtil.isEmpty(parkingId) && selectedParking != null) {
                    // carCount is parsed as an integer here, so it must hold a numeric string.
                    if (Integer.valueOf(selectedParking.carCount) > 0) {
                        // Type 0 submits at once; any other type requires both the pick-up and the
                        // return name fields to be filled first.
                        if (parkingReturnType == 0) {
                            submitOrder(parkingId, returnParkingId);
                        } else {
                            if (CheckLogicUtil.isEmpty(takeParkingNameEt.getText().toString())) {
                                DialogUtil2.showMessage(this, "请选择取车网点");
                            } else if (CheckLogicUtil.isEmpty(toParkingNameEt.getText().toString())) {
                                DialogUtil2.showMessage(this, "请选择还车网点");
                            } else {
                                submitOrder(parkingId, returnParkingId);
                            }
                        }
                    } else {
                        // With no cars the button offers a reminder; confirming it without a saved
                        // token goes to login, otherwise remindUser registers the reminder for
                        // parkingId.
                        DialogUtil2.createDialog(this,
                                "如果该网点60分钟内有车，我们将以短信的形式通知您。", "提醒我", "残忍拒绝").getBuilder()
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction action) {
                                        if (CheckLogicUtil.isEmpty(
                                                PrefUtil.getString(NormalHomeNewActivity.this, PrefUtil.PrefKey.USER_TOKEN, ""))) {
                                            stepToLogin(-1, null);
                                        } else {
                                            remindUser();
                                        }
                                    }
                                }).build().show();
                    }
                }
                break;
            // 个人中心
            case R.id.user:
                stepNextWithCheckLogin(UserCenterActivity.class, 0, null);
                break;
            // 重新定位
            case R.id.location:
                if (getMyApplication().getCurLocation() != null) {
                    AMapLocation aMapLocation = getMyApplication().getCurLocation();
                    // Recentres on the user but keeps the current map zoom.
                    moveMapTo(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                            mBaiduMap.getMapStatus().zoom);
                    // Viewing another city: the city-specific state is reset and the list is
                    // reloaded for the located city, using the emptied parkingId so the server
                    // picks a default again.
                    if (!isCurrentCity(currentCity)) {
                        IntentKeys.currentCityCode = "";
                        nightRuleDialog = null;
                        adDialog = null;
                        clearParkingSelection();
                        currentCity = null;
                        setCityName(aMapLocation.getCity());
                        getParkingNewListV2(aMapLocation.getCityCode(), aMapLocation.getLatitude(),
                                aMapLocation.getLongitude(), parkingId, returnParkingId);
                    }
                }
                break;
            case R.id.main_city_name_layout:
                Intent intent = new Intent(this, CityListActivity.class);
                // The chosen city comes back in onActivityResult under request code 3032.
                startActivityForResult(intent, 3032);
                break;
            // 消息
            case R.id.lin_message:
                stepNextWithCheckLogin(MessageActivity.class, 3, null);
                break;
            case R.id.show_charge_big_iv:
                showChargeAlertDialog();
                break;
            // Dismissing the tip stores the flag so loadParkingList keeps it hidden from then on.
            case R.id.main_recommend_tip_iv:
                main_recommend_tip_iv.setVisibility(View.GONE);
                PrefUtil.putBoolean(this, PrefUtil.PrefKey.PROP_FIRST_RECOMMEND, true);
                break;
            case R.id.recommend_btn:
                // Needs a known location; the tip is marked seen before the recommendation screen
                // opens.
                if(location != null){
                    main_recommend_tip_iv.setVisibility(View.GONE);
                    PrefUtil.putBoolean(this, PrefUtil.PrefKey.PROP_FIRST_RECOMMEND, true);
                    stepNextWithCheckLogin(RecommendSearchActivity.class, 2, null);
                }
                break;

            case R.id.to_parking_name_et:
                AnalyticsAgent.onEvent(this, KeyClick.HOME_RETURN_PARKING.key);
                TCAgent.onEvent(this, KeyClick.HOME_RETURN_PARKING.key);

                // The return-point search opens only when a point is selected and has coordinates;
                // the choice returns under request code 3016.
                if (selectedParking != null) {
                    // 异地还车，进入查询页面
                    if (selectedParking.parkingLat != null
                            && selectedParking.parkingLon != null) {
                        Intent intent1 = new Intent(this, ModifyParkingActivity.class);
                        intent1.putExtra(
                                "LatLon",
                                new LatLng(selectedParking.getParkingLat(), selectedParking
                                        .getParkingLon()));
                        intent1.putExtra("takeParkingId", parkingId);
                        intent1.putExtra("type", "NormalHomeActivity");
                        startActivityForResult(intent1, 3016);
                    }
                }
                break;
            case R.id.check_box_layout:
                // Reads the box's state before toggling: checked turns the option off through
                // setNoneReturnParking, unchecked copies the pick-up point in as the return point.
                if (sameParkingCheckBox.isChecked()) {
                    AnalyticsAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_FALSE.key);
                    TCAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_FALSE.key);
                    setNoneReturnParking();
                } else {
                    AnalyticsAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_TRUE.key);
                    TCAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_TRUE.key);
                    sameParkingCheckBox.setChecked(true);
                    if (selectedParking != null) {
                        if (selectedParking.parkingName != null) {
                            toParkingNameEt.setText(selectedParking.parkingName);
                        }
                    }
                    // The same-return state is expressed by copying the pick-up id;
                    // onActivityResult compares these two ids to set the box.
                    returnParkingId = parkingId;
                }
                break;
            // The same toggle as check_box_layout. The box has already toggled itself when this
            // click arrives, so isChecked is read as the new state.
            case R.id.same_to_parkingname_cb:
                if (!sameParkingCheckBox.isChecked()) {
                    AnalyticsAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_FALSE.key);
                    TCAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_FALSE.key);
                    setNoneReturnParking();
                } else {
                    AnalyticsAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_TRUE.key);
                    TCAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_TRUE.key);
                    sameParkingCheckBox.setChecked(true);
                    if (selectedParking != null) {
                        if (selectedParking.parkingName != null) {
                            toParkingNameEt.setText(selectedParking.parkingName);
                        }
                    }
                    returnParkingId = parkingId;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Taps on the current selected marker, or on markers without extra info, return false and
        // go unhandled; every other tap returns true.
        boolean processResult = false;
        // 点击的不是当前选中的Marker
        if (getCurrentMarker() != marker && marker.getExtraInfo() != null) {
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo.containsKey(IntentKeys.KEY_PARKING)) {
                // Putting the previous selection back: its selected marker is removed and a
                // normal-style marker is drawn for it, because its normal marker was removed when
                // it was selected.
                if (selectedParking != null) {
                    clearMarkerSelect();
                    setMarkerSelect(selectedParking, false);
                }
                // 当前网点选中
                marker.remove();
                // The tapped normal marker is gone and a selected-style marker replaces it.
                // Example: select A, then B; A's selected marker goes, A regains a normal marker,
                // B's normal marker goes and B's selected marker becomes currentMarker.
                selectedParking = extraInfo.getParcelable(IntentKeys.KEY_PARKING);
                parkingId = selectedParking.parkingId;
                // 清除所有选中状态
                clearMarkerSelect();
                setCurrentMarker(setMarkerSelect(selectedParking, true));
                // Any route to the previous selection is removed before a new one may be drawn.
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                if (isShowDefaultParking()) {
                    LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    LatLng selectedLatLng = new LatLng(selectedParking.getParkingLat(),
                            selectedParking.getParkingLon());
                    // 不能老是重绘路线，判断是否是本城市
                    if (isCurrentCity(currentCity)) {
                        // Routes are drawn only inside the located city, where the user's position
                        // is meaningful.
                        drawWalkingRoute(userLatLng, selectedLatLng);
                    }

                    showConfirmButton();
                }
                showDistanceView();
                // A new pick-up point always clears the return choice and unchecks the same-return
                // box.
                setNoneReturnParking();
                // The night dialog opens only when the point is night-type (1) and the server
                // allowed the popup (flag 1).
                if (selectedParking.parkingNightType == 1 && nightRuleFlag == 1) {
                    // 夜间策略提示框
                    showNightRuleDialog();
                }
            } else if (extraInfo.containsKey(IntentKeys.KEY_BUSINESS)) {
                // 业务点
                ParkingMapListEntity parkingMapListEntity = extraInfo.getParcelable(IntentKeys.KEY_BUSINESS);
                // Business and city markers only zoom into their own centre and zoom; the
                // resulting map-status finish then redraws the layer that fits the new zoom.
                moveMapTo(parkingMapListEntity.lat, parkingMapListEntity.lon, parkingMapListEntity.zoom);
            } else if(extraInfo.containsKey(IntentKeys.KEY_CITY)){
                CityEntity cityEntity = extraInfo.getParcelable(IntentKeys.KEY_CITY);
                moveMapTo(cityEntity.lat, cityEntity.lon, cityEntity.zoom);
            }
            processResult = true;
        }
        return processResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled results change nothing.
        if (-1 == resultCode) {
            if (3016 == requestCode) {
                // 选择网点列表
                ParkingEntity searchParkingListEntity =
                        (ParkingEntity) data.getSerializableExtra("searchParkingListEntity");
                toParkingNameEt.setText(searchParkingListEntity.parkingName);
                returnParkingId = searchParkingListEntity.parkingId;
                // The box is checked exactly when the chosen return point is the pick-up point.
                boolean check = parkingId.equals(returnParkingId);
                sameParkingCheckBox.setChecked(check);
            } else if (3032 == requestCode) {
                // The chosen city is also stored in the shared IntentKeys.currentCityCode for
                // other screens.
                currentCity = data.getParcelableExtra("cityEntity");
                IntentKeys.currentCityCode = currentCity.cityCode;
                // Another city centres on its coordinates at the present zoom; the located city
                // re-adds the user marker and returns to the user at zoom 15.
                if (!isCurrentCity(currentCity)) {
                    moveMapTo(currentCity.lat, currentCity.lon, mBaiduMap.getMapStatus().zoom);
                } else {
                    showUserLocation();
                    if(location != null){
                        moveMapTo(location.getLatitude(), location.getLongitude(), 15.0F);
                    }
                }
                // 重置弹窗
                nightRuleDialog = null;
                // Dropping the cached dialogs makes their next use rebuild them for the new city;
                // the selection and return choice are cleared before the list reloads.
                adDialog = null;
                clearParkingSelection();
                setNoneReturnParking();
                loadParkingList();
            }
        }
    }

    /**
     * Synchronized because addUserMarker runs on the main_logic thread while onClick and the
     * location callbacks read this on the main thread.
     */
    public synchronized Marker getUserMarker() {
        return userMarker;
    }

    public synchronized void setUserMarker(Marker marker) {
        this.userMarker = marker;
    }

    /**
     * Only starts an asynchronous walking search from the first point to the second; the route is
     * drawn later in onGetWalkingRouteResult.
     */
    private synchronized void drawWalkingRoute(LatLng fromLatLng, LatLng toLatLng){
        PlanNode destinationNode = PlanNode.withLocation(fromLatLng);
        PlanNode inUseParkingNode = PlanNode.withLocation(toLatLng);
        routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(destinationNode)
                .to(inUseParkingNode));
    }

    /**
     * Clears the pick-up choice only; returnParkingId is left for setNoneReturnParking.
     */
    private void clearParkingSelection(){
        parkingId = "";
        selectedParking = null;
    }

    /**
     * 显示距离信息
     */
    private void showDistanceView() {
        // Fills the info panel and the pick-up name field from selectedParking; the distance is
        // shown as the entity's value in metres. A null selection leaves the panel unchanged.
        Log.d("main", "setDistanceView start" + AndroidUtils.getCurData());
        if (selectedParking != null) {
            distanceLayout.setVisibility(View.VISIBLE);
            distanceTxt.setText("距您" + selectedParking.distance + "米");
            parkingNameTxt.setText(selectedParking.parkingName);
            takeParkingNameEt.setText(selectedParking.parkingName);
            parkingDetailTxt.setText(selectedParking.parkingAddress);
        }
        Log.d("main", "setDistanceView end" + AndroidUtils.getCurData());
    }

    /**
     * 显示用车按钮
     */
    private void showConfirmButton() {
        // The button is always shown and enabled: with cars it orders, and the return-point row
        // shows only for points whose type is not 0; with no cars it offers a reminder.
        Log.d("main", "setConfirmBtnView start" + AndroidUtils.getCurData());
        confirmButton.setVisibility(View.VISIBLE);
        if (selectedParking != null && Integer.valueOf(selectedParking.carCount) > 0) {
            placeLayout.setVisibility(parkingReturnType == 0 ? View.GONE : View.VISIBLE);
            confirmButton.setText("我要用车");
            confirmButton.setBackgroundResource(R.drawable.btn_button);
            confirmButton.setEnabled(true);
        } else {
            placeLayout.setVisibility(View.GONE);
            confirmButton.setText("有车提醒");
            confirmButton.setBackgroundResource(R.drawable.btn_button);
            confirmButton.setEnabled(true);
        }
        Log.d("main", "setConfirmBtnView end" + AndroidUtils.getCurData());
    }

    /**
     * 根据覆盖物列表，判断当前是停车场，还是城市；
     * 判断是否需要重绘覆盖物；
     */
    private void showFitOverlay() {
        // Does nothing before the first list loads, or when no overlay range holds mapZoom,
        // leaving the current markers on the map.
        Log.d("main", "addMapFitOverlay start" + AndroidUtils.getCurData());
        if (overlayList != null) {
            final OverLayEntity fitOverlay = getFitZoomOverlay();
            // Example: with entries city (3 to 9), business (10 to 12) and parking (13 to 20),
            // zooming from 11 to 14 changes the entry, so the parking layer is posted; zooming
            // from 14 to 16 keeps the same entry and nothing is redrawn.
            if (fitOverlay != null && isOverlayChanged(fitOverlay)) {
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                // Panels are hidden before the redraw; the UiHandler result shows them again if a
                // selection exists.
                distanceLayout.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                placeLayout.setVisibility(View.GONE);
                chargeListLayout.setVisibility(View.GONE);
                // Type 0 draws business markers, -1 draws city markers and any other value draws
                // parking markers.
                if (fitOverlay.type == 0) {
                    message.what = MainLogicHandler.MSG_BUSINESS;
                    bundle.putParcelableArrayList(IntentKeys.KEY_DATA,
                            new ArrayList<>(fitOverlay.businessList));
                } else if (fitOverlay.type == -1) {
                    message.what = MainLogicHandler.MSG_CITY;
                    bundle.putParcelableArrayList(IntentKeys.KEY_DATA,
                            new ArrayList<>(fitOverlay.cityList));
                } else {
                    message.what = MainLogicHandler.MSG_PARKING;
                    bundle.putParcelableArrayList(IntentKeys.KEY_DATA, new ArrayList<>(fitOverlay.parkingList));
                    if(location != null){
                        bundle.putParcelable(IntentKeys.KEY_USER_LAT_LNG, new LatLng(location.getLatitude(), location.getLongitude()));
                    }
                    // The server's default id in parkingId is used until the user selects a point.
                    bundle.putString(IntentKeys.KEY_SELECTED_PARKING_ID, selectedParking == null ? parkingId : selectedParking.parkingId);
                }
                message.setData(bundle);
                mainLogicHandler.sendMessage(message);
                // Recorded so later zoom changes inside the same range skip the redraw.
                currentFitOverlay = fitOverlay;
            }
        }
    }

    private void showNoParkingView(){
        // Resetting the user marker lets the next showUserLocation add the marker and recentre
        // again.
        setUserMarker(null);
        distanceLayout.setVisibility(View.GONE);
        chargeListLayout.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("附近暂无可用车网点");
        confirmButton.setBackgroundResource(R.drawable.btn_enable_button);
        confirmButton.setEnabled(false);
        placeLayout.setVisibility(View.GONE);
    }

    private void addUserMarker(LatLng latLng){
        MarkerOptions markerOptions =
                new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(
                        R.drawable.icon_user_location));
        // May run on the main_logic thread from buildParkingMessage, hence the synchronized
        // setter.
        setUserMarker((Marker) mBaiduMap.addOverlay(markerOptions));
    }

    //--------------------------------------显示和隐藏相关View--------------------------------------

    private void refreshSelectedParking(ParkingEntity parkingListEntity){
        // A null argument keeps the previous selection instead of clearing it.
        if(parkingListEntity != null){
            selectedParking = parkingListEntity;
        }
        // With no selection the panel depends on context: in the located city with default display
        // on, a disabled no-points button shows; otherwise every bottom view is hidden.
        if (TextUtils.isEmpty(selectedParking != null ? selectedParking.parkingId : parkingId)) {
            if (showDefaultParkingFlag && isCurrentCity(currentCity)) {
                distanceLayout.setVisibility(View.GONE);
                chargeListLayout.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setText("附近暂无可用车网点");
                confirmButton.setBackgroundResource(R.drawable.btn_enable_button);
                confirmButton.setEnabled(false);
                placeLayout.setVisibility(View.GONE);
            } else {
                distanceLayout.setVisibility(View.GONE);
                chargeListLayout.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                placeLayout.setVisibility(View.GONE);
            }
        } else {
            showDistanceView();
            if (isShowDefaultParking()) {
                showConfirmButton();
            }
        }
    }

    public synchronized boolean isShowDefaultParking() {
        return showDefaultParkingFlag;
    }

    public synchronized void setShowDefaultParking(boolean show) {
        this.showDefaultParkingFlag = show;
    }

    public synchronized Marker getCurrentMarker() {
        return currentMarker;
    }

    public synchronized void setCurrentMarker(Marker currentMarker) {
        this.currentMarker = currentMarker;
    }

    private void hideParkingViews(){
        distanceLayout.setVisibility(View.GONE);
        chargeListLayout.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        placeLayout.setVisibility(View.GONE);
    }

    private OverLayEntity getFitZoomOverlay() {
        Log.d("main", "getFitZoomOverlayInfo start" + AndroidUtils.getCurData());

        OverLayEntity fitOverlay = null;
        for (int i = 0; i < overlayList.size(); i++) {
            // The first entry in list order whose inclusive min..max range holds mapZoom wins, so
            // overlapping ranges are settled by order; the caller must ensure overlayList is not
            // null.
            if(mapZoom <= overlayList.get(i).max && mapZoom >= overlayList.get(i).min){
                fitOverlay = overlayList.get(i);
                break;
            }
        }
        Log.d("main", "getFitZoomOverlayInfo end" + AndroidUtils.getCurData());
        return fitOverlay;
    }

    /**
     * 比较当前处理的覆盖物和展示的覆盖物是不是同一个
     */
    private boolean isOverlayChanged(OverLayEntity overLayEntity) {
        // Compares references: entities parsed from a new response are new objects, so a reload
        // always redraws once a range fits.
        return overLayEntity != currentFitOverlay || mapMoveByCode;
    }

    protected void showAdDialog() {

        Log.d("main","showAdDialog start" + AndroidUtils.getCurData());

        // Built once from adList; later ad responses only reach the screen after adDialog is reset
        // to null.
        if (adDialog == null) {
            adDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.activity_alert_dialog, false)
                    .cancelable(false).build();

            // Not cancelable, so only this cancel icon closes the dialog.
            final ImageView cancel =
                    (ImageView) adDialog.getCustomView().findViewById(R.id.main_alert_dialog_cancel);
            final ImageView imageView =
                    (ImageView) adDialog.getCustomView().findViewById(R.id.main_alert_dialog_iv);

            final ImageCycleView cycleView =
                    (ImageCycleView) adDialog.getCustomView().findViewById(R.id.main_alert_dialog_icv);

            // A single ad shows as one image carrying its activity link as the view tag; any other
            // count uses the auto-cycling view, with each tap opening that ad's link if it has
            // one.
            if (adList.size() == 1) {
                imageView.setVisibility(View.VISIBLE);
                cycleView.setVisibility(View.GONE);
                Glide.with(this).load(adList.get(0).imgUrl)
                        .placeholder(R.drawable.main_alert_dialog_default_bg)
                        .error(R.drawable.main_alert_dialog_default_bg)
                        .into(imageView);
                imageView.setTag(adList.get(0).activityUrl);
            } else {
                imageView.setVisibility(View.GONE);
                cycleView.setVisibility(View.VISIBLE);
                adImageUrls.clear();
                for (AppAdEntity appAdEntity : adList) {
                    adImageUrls.add(appAdEntity.imgUrl);
                }
                cycleView.setAutoCycle(true);
                cycleView.setImageResources(adImageUrls, new ImageCycleView.ImageCycleViewListener() {
                    @Override
                    public void onImageClick(int position, View imageView) {
                        if (adList.get(position).activityUrl != null) {
                            Intent intent = new Intent(NormalHomeNewActivity.this, WebActivity.class);
                            intent.putExtra("url", adList.get(position).activityUrl);
                            startActivity(intent);
                        }
                    }
                }, 0);
            }

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adDialog.dismiss();
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-empty tag opens WebActivity; an ad without a link ignores taps.
                    if (v.getTag() != null && !CheckLogicUtil.isEmpty((String) v.getTag())) {
                        Intent intent = new Intent(NormalHomeNewActivity.this, WebActivity.class);
                        intent.putExtra("url", (String) v.getTag());
                        startActivity(intent);
                    }
                }
            });
            if (adDialog.getWindow() != null) {
                // A transparent window background leaves only the custom layout visible.
                adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00));
            }
        }
        if (!adDialog.isShowing()) {
            adDialog.show();
        }

        Log.d("main","showAdDialog end" + AndroidUtils.getCurData());
    }

    protected void showChargeAlertDialog() {
        // The images are read from chargeStubImgs only when the dialog is first built; it is
        // cancelable, and any tap on an image closes it.
        if (chargeAlertDialog == null) {
            chargeAlertDialog = new MaterialDialog
                    .Builder(this)
                    .customView(R.layout.activity_charge_alert_dialog, false)
                    .build();

            final ImageView imageView =
                    (ImageView) chargeAlertDialog.getCustomView().findViewById(R.id.main_charge_alert_dialog_iv);

            final ImageCycleView cycleView =
                    (ImageCycleView) chargeAlertDialog.getCustomView().findViewById(R.id.main_charge_alert_dialog_icv);

            if (chargeStubImgs.size() == 1) {
                imageView.setVisibility(View.VISIBLE);
                cycleView.setVisibility(View.GONE);
                // md5Url is the address Glide loads for each stub image.
                Glide.with(this).load(chargeStubImgs.get(0).md5Url)
                        .placeholder(R.drawable.main_alert_dialog_default_bg)
                        .error(R.drawable.main_alert_dialog_default_bg)
                        .into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
                cycleView.setVisibility(View.VISIBLE);
                adImageUrls.clear();
                for (ChargeStubImgInfo chargeStubImgInfo : chargeStubImgs) {
                    adImageUrls.add(chargeStubImgInfo.md5Url);
                }
                // Auto-cycling is off here, unlike the ad dialog, so the user swipes through the
                // images.
                cycleView.setAutoCycle(false);
                cycleView.setImageResources(adImageUrls, new ImageCycleView.ImageCycleViewListener() {
                    @Override
                    public void onImageClick(int position, View imageView) {
                        chargeAlertDialog.dismiss();
                    }
                }, 0);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chargeAlertDialog.dismiss();
                }
            });
        }
        if (chargeAlertDialog.getWindow() != null) {
            chargeAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00));
        }
        if (!chargeAlertDialog.isShowing()) {
            chargeAlertDialog.show();
        }
    }

    // 获取订单页面信息
    private void submitOrder(String parkingId, String returnParkingId) {
        // Shows progress and asks for cars at the pick-up point with the chosen return id;
        // searchCarCallback or searchErrorCallback dismisses the progress.
        getProgressDialog().show();
        OrderApi.getCarList(this, parkingId, returnParkingId, searchCarCallback, searchErrorCallback);
    }

    /**
     * 获取广告信息
     */
    public void getAdList() {
        // Ads are requested only once a location exists; failures go to adErrorCallback.
        if (getMyApplication().getCurLocation() != null) {
            OrderApi.getAdList(this, adListCallback, adErrorCallback);
        }
    }

    /**
     * 显示对应的区域车列表
     */
    public void getParkingNewList(double gps_latitude, double gps_longitude, double north,
            double south, String parkingId, String parkingReturnId) {
        // Sends both coordinates and the north and south bounds together with the two ids; the
        // answer goes to parkingListCallback, a failure to adErrorCallback.
        getProgressDialog().show();
        OrderApi.getParkingNewList(this, gps_latitude, gps_longitude, north, south, parkingId, parkingReturnId,
                parkingListCallback, adErrorCallback);
    }

    /**
     * 查询可用车网点列表V2
     */
    public void getParkingNewListV2(String cityCode, double latitude, double longitude, String parkingId,
            String returnParkingId){
        // Sends the city code and the user's coordinates with the current ids, so the server can
        // keep or replace the selection; parkingListErrorCallback dismisses the progress on
        // failure.
        getProgressDialog().show();
        OrderApi.getParkingNewListV2(this, cityCode, latitude, longitude, parkingId, returnParkingId,
                parkingListCallback, parkingListErrorCallback);
    }

    /**
     * 用户无车提醒
     */
    public void remindUser() {
        // Registers a reminder for the current pick-up point; remindCallback confirms it.
        OrderApi.remindUser(this, parkingId, remindCallback, adErrorCallback);
    }

    /**
     * 清除所有marker
     */
    public void clearMarkers() {
        // Removes every overlay, including the user marker, the selected marker and the route;
        // buildParkingMessage re-adds the user marker after clearing.
        mBaiduMap.clear();
    }


    public void setNoneReturnParking() {
        // Empties the return field and id and unchecks the box; the pick-up choice is left alone.
        toParkingNameEt.setText("");
        returnParkingId = "";
        sameParkingCheckBox.setChecked(false);
    }

    private boolean isCurrentCity(CityEntity cityEntity) {
        // A null city counts as current; otherwise the chosen city's code, which must not be null,
        // is compared with the located city code.
        return cityEntity == null || cityEntity.cityCode.equals(getMyApplication().getCityCode());
    }

    private void moveMapTo(double lat, double lon, float baiduZoom) {
        LatLng desPoint = new LatLng(lat, lon);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(desPoint).zoom(baiduZoom).build());
        // The animation ends in onMapStatusChangeFinish, which recomputes the fitting layer for
        // the new zoom since this path does not set mapMoveByCode.
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }


    private void setCityName(String cityName) {
        mainCityNameTv.setText(cityName);
    }

    /**
     * 网点详情页面，充电站
     */
    public void setChargeStubInfoList(String parkingId) {
        // Starts the charge query for the given point; results fill the charge list and image
        // icon.
        getParkingChargeList(parkingId);
    }

    /**
     * 加载首页网点Marker
     *
     * @param parkingList 网点列表
     */
    public List<Overlay> createParkingMarker(List<ParkingEntity> parkingList) {
        // Returns null for an empty list. One holder view is reused for every point: each pass
        // mutates it, records the same choices in the key, and renders the view only when that key
        // has no cached icon.
        if(CheckLogicUtil.isEmpty(parkingList)){
            return null;
        }
        if (parkingMarkerHolder == null) {
            parkingMarkerHolder = new ParkingMarkerHolder(this, R.layout.marker_unselect);
        }
        List<OverlayOptions> optionsList = new ArrayList<>();
        for (ParkingEntity parkingListEntity : parkingList) {
            ParkingMarkerKey.Builder key =
                    new ParkingMarkerKey.Builder();
            key.setNight(parkingListEntity.parkingNightType == 1);
            // Night points get the night background and colour f; other points get the normal
            // background and colour a, each from a custom URI when the settings enable it.
            if (parkingListEntity.parkingNightType == 1) {
                key.setCustomNightImg(appSetting.getFileIconSetting()
                        .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_NIGHT_URL));
                if (appSetting.getFileIconSetting()
                        .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_NIGHT_URL)) {
                    parkingMarkerHolder.getBackgroundView()
                            .setImageURI(appSetting.getFileIconSetting().getUri(
                                    FileIconSetting.FileIconSettingEnum.PARKING_NIGHT_URL));
                } else {
                    parkingMarkerHolder.getBackgroundView()
                            .setImageResource(R.drawable.maker_night_bg_unselected);
                }
                parkingMarkerHolder.getCarCountView()
                        .setTextColor(AndroidUtils.getColor(this, R.color.f));
            } else {
                key.setCustomNormalImg(appSetting.getFileIconSetting()
                        .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_URL));
                if (appSetting.getFileIconSetting()
                        .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_URL)) {
                    parkingMarkerHolder.getBackgroundView()
                            .setImageURI(appSetting.getFileIconSetting()
                                    .getUri(FileIconSetting.FileIconSettingEnum.PARKING_URL));
                } else {
                    parkingMarkerHolder.getBackgroundView()
                            .setImageResource(R.drawable.maker_bg_unselected);
                }
                parkingMarkerHolder.getCarCountView()
                        .setTextColor(AndroidUtils.getColor(this, R.color.a));
            }
            // Every visual property set on the holder must also go into the key, or a cached icon
            // from a different state would be reused.
            key.setCarCount(parkingListEntity.carCount);
            parkingMarkerHolder.getCarCountView().setText(String.valueOf(parkingListEntity.carCount));
            key.setCanReturnElsewhere(parkingListEntity.parkingReturnType == 1);
            parkingMarkerHolder.getCanBackIcon().setVisibility(
                    parkingListEntity.parkingReturnType == 1 ? View.VISIBLE : View.GONE);

            LatLng parkingLatLng = new LatLng(parkingListEntity.getParkingLat(), parkingListEntity.getParkingLon());
            Bundle bundle = new Bundle();
            // The entity rides in the marker's extra info so onMarkerClick can read it back.
            bundle.putParcelable(IntentKeys.KEY_PARKING, parkingListEntity);
            optionsList.add(
                    new MarkerOptions().position(parkingLatLng).icon(
                            getCachedMarkerIcon(key.build(), parkingMarkerHolder.getRootView())).extraInfo(bundle));
        }
        return mBaiduMap.addOverlays(optionsList);
    }

    public List<Overlay> createBusinessMarker(List<ParkingMapListEntity> parkingMapListEntityList) {
        if (CheckLogicUtil.isEmpty(parkingMapListEntityList)) {
            return null;
        }
        if (businessMarkerHolder == null) {
            businessMarkerHolder = new BusinessMarkerHolder(this, R.layout.marker_business_unselect);
        }
        List<OverlayOptions> optionsList = new ArrayList<>();
        for (ParkingMapListEntity parkingMapListEntity : parkingMapListEntityList) {
            BusinessMarkerKey.Builder key =
                    new BusinessMarkerKey.Builder();
            key.setName(parkingMapListEntity.entityName);
            businessMarkerHolder.getNameView().setText(parkingMapListEntity.entityName);
            // A business with a count shows its name at 12 with a count line; one without shows
            // only its name at 16, and the key records which layout was used.
            key.setHasCarCount(parkingMapListEntity.carCount != null);
            if (parkingMapListEntity.carCount != null) {
                key.setCarCount(parkingMapListEntity.carCount);
                businessMarkerHolder.getCarCountView().setVisibility(View.VISIBLE);
                businessMarkerHolder.getCarCountView()
                        .setText(parkingMapListEntity.carCount + "辆");
                businessMarkerHolder.getNameView().setTextSize(12);
            } else {
                businessMarkerHolder.getCarCountView().setVisibility(View.GONE);
                businessMarkerHolder.getNameView().setTextSize(16);
            }
            LatLng mapItemLatLng = new LatLng(parkingMapListEntity.lat, parkingMapListEntity.lon);
            Bundle bundle = new Bundle();
            bundle.putParcelable(IntentKeys.KEY_BUSINESS, parkingMapListEntity);
            optionsList.add(
                    new MarkerOptions().position(mapItemLatLng).icon(
                            getCachedMarkerIcon(key.build(), businessMarkerHolder.getRootView())).extraInfo(bundle));
        }
        return mBaiduMap.addOverlays(optionsList);
    }

    public List<Overlay> createCityListMarker(List<CityEntity> cityEntityList) {
        if (CheckLogicUtil.isEmpty(cityEntityList)) {
            return null;
        }
        // Reuses the business holder and key type with no count, so a city and a count-less
        // business with the same name share one cached icon.
        if (businessMarkerHolder == null) {
            businessMarkerHolder = new BusinessMarkerHolder(this, R.layout.marker_business_unselect);
        }
        List<OverlayOptions> optionsList = new ArrayList<>();
        for (CityEntity cityEntity : cityEntityList) {
            BusinessMarkerKey.Builder key = new BusinessMarkerKey.Builder();
            key.setName(cityEntity.cityName);
            key.setHasCarCount(false);
            businessMarkerHolder.getNameView().setText(cityEntity.cityName);
            businessMarkerHolder.getCarCountView().setVisibility(View.GONE);
            businessMarkerHolder.getNameView().setTextSize(16);
            LatLng cityLatLng = new LatLng(cityEntity.lat, cityEntity.lon);
            Bundle bundle = new Bundle();
            bundle.putParcelable(IntentKeys.KEY_CITY, cityEntity);
            optionsList.add(
                    new MarkerOptions().position(cityLatLng).icon(
                            getCachedMarkerIcon(key.build(), businessMarkerHolder.getRootView())).extraInfo(bundle));
        }
        return mBaiduMap.addOverlays(optionsList);
    }

    /**
     * Removes the selected marker from the map but keeps the reference, so getCurrentMarker can
     * still return the removed marker.
     */
    public synchronized void clearMarkerSelect() {
        if (getCurrentMarker() != null) {
            getCurrentMarker().remove();
        }
    }

    /**
     * Draws one point as a marker at once and returns it. Selected uses the selected background
     * and colour g, whatever the night type; unselected uses the same styling as
     * createParkingMarker.
     */
    public Marker setMarkerSelect(ParkingEntity selectedParking, final boolean isSelect) {
        if(selectedMarkerHolder == null){
            // A separate holder from createParkingMarker, built on the same marker_unselect
            // layout.
            selectedMarkerHolder = new SelectedMarkerHolder(this, R.layout.marker_unselect);
        }

        ParkingMarkerKey.Builder key =
                new ParkingMarkerKey.Builder();
        key.setSelected(isSelect);
        if (isSelect) {
            key.setCustomSelectedImg(appSetting.getFileIconSetting()
                    .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_SELECTED_URL));
            if (appSetting.getFileIconSetting()
                    .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_SELECTED_URL)) {
                selectedMarkerHolder.getBackgroundView()
                        .setImageURI(appSetting.getFileIconSetting().getUri(
                                FileIconSetting.FileIconSettingEnum.PARKING_SELECTED_URL));
            } else {
                selectedMarkerHolder.getBackgroundView()
                        .setImageResource(R.drawable.maker_bg_selected);
            }
            selectedMarkerHolder.getCarCountView().setTextColor(AndroidUtils.getColor(this, R.color.g));
        } else {
            // The key records night, custom and selected flags so selected and unselected icons
            // never share a cache entry.
            key.setNight(selectedParking.parkingNightType == 1);
            if (selectedParking.parkingNightType == 1) {
                key.setCustomNightImg(appSetting.getFileIconSetting()
                        .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_NIGHT_URL));
                if (appSetting.getFileIconSetting()
                        .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_NIGHT_URL)) {
                    selectedMarkerHolder.getBackgroundView()
                            .setImageURI(appSetting.getFileIconSetting()
                                    .getUri(FileIconSetting.FileIconSettingEnum.PARKING_NIGHT_URL));
                } else {
                    selectedMarkerHolder.getBackgroundView()
                            .setImageResource(R.drawable.maker_night_bg_unselected);
                }
                selectedMarkerHolder.getCarCountView()
                        .setTextColor(AndroidUtils.getColor(this, R.color.f));
            } else {
                key.setCustomNormalImg(appSetting.getFileIconSetting()
                        .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_URL));
                if (appSetting.getFileIconSetting()
                        .isShowCustomImg(FileIconSetting.FileIconSettingEnum.PARKING_URL)) {
                    selectedMarkerHolder.getBackgroundView()
                            .setImageURI(appSetting.getFileIconSetting()
                                    .getUri(FileIconSetting.FileIconSettingEnum.PARKING_URL));
                } else {
                    selectedMarkerHolder.getBackgroundView()
                            .setImageResource(R.drawable.maker_bg_unselected);
                }
                selectedMarkerHolder.getCarCountView()
                        .setTextColor(AndroidUtils.getColor(this, R.color.a));
            }
        }
        // 绘制车辆数
        key.setCarCount(selectedParking.carCount);
        selectedMarkerHolder.getCarCountView()
                .setText(String.valueOf(selectedParking.carCount));
        key.setCanReturnElsewhere(selectedParking.parkingReturnType == 1);
        selectedMarkerHolder.getCanBackIcon()
                .setVisibility(
                        selectedParking.parkingReturnType == 1 ? View.VISIBLE : View.GONE);
        MarkerOptions markerOption =
                new MarkerOptions().position(new LatLng(selectedParking.getParkingLat(), selectedParking.getParkingLon())).icon(
                        getCachedMarkerIcon(key.build(), selectedMarkerHolder.getRootView()));
        // The extra info is attached after the marker exists, so this marker stays clickable
        // through onMarkerClick like the batch-drawn ones.
        Marker marker = (Marker) mBaiduMap.addOverlay(markerOption);
        Bundle bundle = new Bundle();
        bundle.putParcelable(IntentKeys.KEY_PARKING, selectedParking);
        marker.setExtraInfo(bundle);
        return marker;
    }

    /**
     * Returns null if the key or view is null. A hit whose bitmap is null or recycled is rendered
     * again from the view and stored back, so the map never gets a recycled icon from the cache.
     */
    private BitmapDescriptor getCachedMarkerIcon(Key key, View view) {
        BitmapDescriptor result = null;
        if (key != null && view != null) {
            if (getLruBitmapDescriptorCache().contains(key)) {
                result = getLruBitmapDescriptorCache().get(key).getDescriptor();
                if (result.getBitmap() == null || result.getBitmap().isRecycled()) {
                    result = BitmapDescriptorFactory.fromView(view);
                    getLruBitmapDescriptorCache().put(key,
                            BitmapDescriptorHolder.of(result));
                }
            } else {
                // fromView captures the view as it is now, so the holder must already show this
                // key's state.
                result = BitmapDescriptorFactory.fromView(view);
                getLruBitmapDescriptorCache().put(key, BitmapDescriptorHolder.of(result));
            }
        }
        return result;
    }

    // 订单详情
    public void getCurrentOrder() {
        // The answer goes to currentOrderCallback; on failure only the common error handler runs.
        OrderApi.getCurrentOrder(this, currentOrderCallback, currentOrderErrorCallback);
    }


    // 充电桩列表
    public void getParkingChargeList(String parkingId) {
        // Uses the non-cancelable progress dialog, dismissed by either charge callback.
        getNoCancelProgressDialog().show();
        OrderApi.getParkingChargeList(this, parkingId, queryForDetailCallback, queryForDetailErrorCallback);
    }

    @Override
    public void onBackPressed() {
        // Back never just closes the screen: it asks first and exits the whole app on confirm.
        DialogUtil2.createDialog(this, "是否退出" + this.getResources().getString(R.string.app_name), "确定", "取消").getBuilder()
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        exitApp();
                    }
                }).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles two custom actions on a re-delivered intent: one exits the app, the other
        // reloads the location marker and the point list.
        if (intent.getAction() != null
                && intent.getAction().toString().equals("com.jaldelin.dalvivo.exit_action")) {
            exitApp();
        } else if (intent.getAction() != null
                && intent.getAction().toString().equals("com.jaldelin.dalvivo.home_refresh_action")) {
            showUserLocation();
            loadParkingList();
        }
    }

    private void exitApp() {
        // The analytics agents are told first, then the request queue stops, location is released,
        // the activity finishes and the process exits.
        EguanMonitorAgent.getInstance().onKillProcess(this);
        AnalyticsAgent.onKillProcess(this);
        RequestQueueManager.getInstance().getRequestQueue().stop();
        getMyApplication().destroyLocation();
        finish();
        System.gc();
        System.exit(0);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // The first finish after a code-driven move is skipped without reading its zoom. Example:
        // the first route's zoomToSpan sets the flag; its finish clears the flag, so mapZoom stays
        // at the user's last zoom.
        if (mapMoveByCode) {
            mapMoveByCode = false;
        } else {
            mapZoom = mapStatus.zoom;
            showFitOverlay();
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        Log.d("main", "onGetWalkingRouteResult start" + AndroidUtils.getCurData());
        // The old route is removed before any outcome is handled.
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        // A null or failed result shows the failure message; null and ambiguous-address results
        // then only dismiss progress, and other errors draw nothing.
        if (walkingRouteResult == null
                || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            DialogUtil2.dismissDialog(getProgressDialog());
            DialogUtil2.showMessage(this, "路径规划失败");
        }
        if (walkingRouteResult == null
                || walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            DialogUtil2.dismissDialog(getProgressDialog());
        } else {
            if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // Only the first route line of a successful result is drawn, and it becomes
                // routeOverlay so the next selection can remove it.
                RouteOverlay walkingOverlay = new StartEndRouteOverlay(mBaiduMap);
                routeOverlay = walkingOverlay;
                walkingOverlay.setData(walkingRouteResult.getRouteLines().get(0));
                walkingOverlay.addToMap();
                // Only the first route zooms to fit; setting mapMoveByCode makes the resulting
                // status change skip the layer redraw.
                if (isFirstRoute) {
                    walkingOverlay.zoomToSpan();
                    isFirstRoute = false;
                    mapMoveByCode = true;
                }
                DialogUtil2.dismissDialog(getProgressDialog());
            }
            Log.d("main", "onGetWalkingRouteResult end" + AndroidUtils.getCurData());
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * The walking route now on the map; removed before a new route is drawn and when another point
     * is selected.
     */
    OverlayManager routeOverlay;

    public UiHandler getUIHandler() {
        return uiHandler;
    }

    private ParkingMarkerHolder parkingMarkerHolder = null;

    protected void showNightRuleDialog() {
        if (nightRuleDialog == null) {
            // Built once; the confirm button and checkbox are hidden, so the dialog only shows the
            // rules page and a close icon.
            nightRuleDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.night_rule_alert_dialog, false).build();
            final ImageView cancel =
                    (ImageView) nightRuleDialog.getCustomView().findViewById(R.id.main_alert_dialog_cancel);

            final WebView nightRuleWebView = (WebView) nightRuleDialog.getCustomView().findViewById(R.id.confirm_rule_webview);

            final Button startButton = (Button) nightRuleDialog.getCustomView().findViewById(R.id.rule_dialog_start);
            final CheckBox ruleCheckBox = (CheckBox) nightRuleDialog.getCustomView().findViewById(R.id.confirm_night_rule_cb);

            final LinearLayout ruleCheckLayout = (LinearLayout) nightRuleDialog.getCustomView().findViewById(R.id.confirm_night_rule_cb_layout);

            // 隐藏确认按钮和勾选项
            startButton.setVisibility(View.GONE);
            ruleCheckLayout.setVisibility(View.GONE);

            WebSettings webSettings =nightRuleWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            // 设置此属性，可任意比例缩放。大视图模式
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(false);
            //加载进来，图片适应手机屏幕
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(getApplicationContext().getDir("cache",
                    Context.MODE_PRIVATE).getPath());
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // A limit of 1024 * 1024 * 10 = 10485760 bytes.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
            // 允许访问文件
            webSettings.setAllowFileAccess(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 设置自定义UA
            String token = PrefUtil.getString(this, PrefUtil.PrefKey.USER_TOKEN, "");
            // Saved before the override so pages on other hosts get the plain agent back.
            final String defaultUserAgent = webSettings.getUserAgentString();
            // The agent becomes a JSON object with platform, os and the saved token, then "###",
            // then the WebView's own agent string.
            final String tokenUserAgent = "{\"platform\":\"dalvivo-app\", \"os\": \"android\", \"token\": \""
                    + token + "\"}###" + defaultUserAgent;
            webSettings.setUserAgentString(tokenUserAgent);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nightRuleDialog.dismiss();
                }
            });


            // Loads the rules page from the URL the last parking list response supplied.
            nightRuleWebView.loadUrl(nightDescUrl);

            nightRuleWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links with the dalvivo scheme go to the in-app router. Other links load in
                    // this WebView. Returning true stops the WebView from handling the navigation
                    // itself.
                    if ("dalvivo".equals(Uri.parse(url).getScheme())) {
                        Routers.open(NormalHomeNewActivity.this, Uri.parse(url), DalviVoApp.getInstance().provideRouterCallback());
                    } else {
                        // 仅向规则页面所在域名携带用户token
                        view.getSettings().setUserAgentString(
                                isSameHost(url, nightDescUrl) ? tokenUserAgent : defaultUserAgent);
                        view.loadUrl(url);
                    }
                    // Returning true in both branches means every navigation is handled here
                    // instead of by the WebView's default handling.
                    return true;
                }
            });
        }
        if (nightRuleDialog.getWindow() != null) {
            nightRuleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00));
        }
        if (!nightRuleDialog.isShowing()) {
            nightRuleDialog.show();
        }
    }

    /**
     * False when either URL is null or the link has no host; otherwise hosts compare without case,
     * ignoring scheme, port and path.
     */
    private static boolean isSameHost(String url, String baseUrl) {
        if (url == null || baseUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost());
    }

    @Override
    protected void onStop(){
        super.onStop();
        // Cached icons are dropped whenever the screen stops; the next redraw renders them again.
        getLruBitmapDescriptorCache().clear();
    }

    private void showOpenNoticeDialog() {
        if (openNoticeDialog == null) {
            // Not cancelable; the two buttons either close it or open this app's system details
            // page.
            openNoticeDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.open_notice_dialog, false)
                    .cancelable(false).build();

            final ImageView backgroundImage = (ImageView) openNoticeDialog.getCustomView().findViewById(R.id.opoen_notice_Imgbg);
            final TextView titleTv = (TextView) openNoticeDialog.getCustomView().findViewById(R.id.opoen_notice_TvTitle);
            final TextView noOpenbtn = (TextView) openNoticeDialog.getCustomView().findViewById(R.id.opoen_notice_BtnNoOpen);
            final TextView openNow = (TextView) openNoticeDialog.getCustomView().findViewById(R.id.opoen_notice_BtnOpen);

            noOpenbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNoticeDialog.dismiss();
                }
            });


            openNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The package: URI targets this app's own entry in the system settings.
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                    openNoticeDialog.dismiss();
                }
            });
            if (openNoticeDialog.getWindow() != null) {
                openNoticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00));
            }
        }
        if (!openNoticeDialog.isShowing()) {
            openNoticeDialog.show();
        }
    }

    public BitmapDescriptorCache getLruBitmapDescriptorCache() {
        if (bitmapDescriptorCache == null) {

            // The cache is sized to the memory cache size Glide computes for this device.
            MemorySizeCalculator memoryCache = new MemorySizeCalculator.Builder(this).build();

            bitmapDescriptorCache = new BitmapDescriptorCache(memoryCache.getMemoryCacheSize());
        }
        return bitmapDescriptorCache;
    }

    // 任一推送消息状态为"0"时显示消息角标
    private void updateMessageState() {
        String hdState = PrefUtil.getString(this, PrefUtil.PrefKey.PROP_GT_PUSH_MESSAGE_STATE_HD, "");
        String zxState = PrefUtil.getString(this, PrefUtil.PrefKey.PROP_GT_PUSH_MESSAGE_STATE_ZX, "");
        String xtState = PrefUtil.getString(this, PrefUtil.PrefKey.PROP_GT_PUSH_MESSAGE_STATE_XT, "");
        // A missing preference reads as "" and so counts as not "0"; the badge hides only when all
        // three states are something other than "0".
        if (!hdState.equals("0") && !zxState.equals("0") && !xtState.equals("0")) {
            mainMsgTvState.setVisibility(View.GONE);
        } else {
            mainMsgTvState.setVisibility(View.VISIBLE);
            // A visible badge also shows the ad button, as HomeStatusReceiver does.
            adButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the views of one inflated parking marker so createParkingMarker can restyle and
     * render it for each point without inflating again.
     */
    private static class ParkingMarkerHolder {
        private View rootView;
        private ImageView backgroundView;
        private ImageView canBackIcon;
        private ImageView nightIcon;
        private TextView carCountView;

        ParkingMarkerHolder(Context context, int rootId) {
            // Inflated without a parent; the view is never on screen and serves only as a template
            // for fromView.
            rootView = LayoutInflater.from(context).inflate(rootId, null);
            carCountView = (TextView) rootView.findViewById(R.id.car_list_size);
            canBackIcon = (ImageView) rootView.findViewById(R.id.maker_can_back_icon);
            nightIcon = (ImageView) rootView.findViewById(R.id.maker_night_icon);
            backgroundView = (ImageView) rootView.findViewById(R.id.marker_bg_layout);
        }

        View getRootView() {
            return rootView;
        }

        ImageView getCanBackIcon() {
            return canBackIcon;
        }

        ImageView getBackgroundView() {
            return backgroundView;
        }

        ImageView getNightIcon() {
            return nightIcon;
        }

        TextView getCarCountView() {
            return carCountView;
        }
    }

    /**
     * Same view ids and layout as ParkingMarkerHolder, but a separate instance used only by
     * setMarkerSelect.
     */
    public static class SelectedMarkerHolder {
        private View rootView;
        private ImageView backgroundView;
        private ImageView canBackIcon;
        private ImageView nightIcon;
        private TextView carCountView;

        SelectedMarkerHolder(Context context, int rootId) {
            rootView = LayoutInflater.from(context).inflate(rootId, null);
            carCountView = (TextView) rootView.findViewById(R.id.car_list_size);
            canBackIcon = (ImageView) rootView.findViewById(R.id.maker_can_back_icon);
            nightIcon = (ImageView) rootView.findViewById(R.id.maker_night_icon);
            backgroundView = (ImageView) rootView.findViewById(R.id.marker_bg_layout);
        }

        View getRootView() {
            return rootView;
        }

        ImageView getCanBackIcon() {
            return canBackIcon;
        }

        ImageView getNightIcon() {
            return nightIcon;
        }

        ImageView getBackgroundView() {
            return backgroundView;
        }

        TextView getCarCountView() {
            return carCountView;
        }
    }

    /**
     * Template view for business and city markers: a name line plus an optional car-count line.
     */
    private static class BusinessMarkerHolder {
        private View rootView;
        private TextView nameView;
        private TextView carCountView;

        BusinessMarkerHolder(Context context, int rootId) {
            rootView = LayoutInflater.from(context).inflate(rootId, null);
            carCountView = (TextView) rootView.findViewById(R.id.car_list_size);
            nameView = (TextView) rootView.findViewById(R.id.business_name);
        }

        View getRootView() {
            return rootView;
        }

        TextView getNameView() {
            return nameView;
        }

        TextView getCarCountView() {
            return carCountView;
        }
    }

    /**
     * Runs marker building on the main_logic thread and reports back through UiHandler. The weak
     * reference lets a queued message find the activity gone and do nothing.
     */
    private static class MainLogicHandler extends Handler {

        public static final int MSG_PARKING = 1;
        public static final int MSG_BUSINESS = 2;
        public static final int MSG_CITY = 3;

        WeakReference<NormalHomeNewActivity> activityRef;

        MainLogicHandler(NormalHomeNewActivity activity, Looper looper) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final NormalHomeNewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_PARKING: {
                    // The parking branch builds every marker, then sends the panel result to the
                    // main thread.
                    Message message = buildParkingMessage(msg, activity, msg.getData());
                    activity.getUIHandler().sendMessage(message);
                    break;
                }
                case MSG_BUSINESS: {
                    // Clears the map, then draws business markers; without KEY_DATA it sends
                    // MSG_NONE, which UiHandler ignores. An empty list returns null overlays,
                    // which addOverlayMarkers accepts.
                    activity.clearMarkers();
                    Bundle data = msg.getData();
                    Message businessMsg = Message.obtain();
                    if (data.containsKey(IntentKeys.KEY_DATA)) {
                        List<Overlay> overlays = activity.createBusinessMarker(
                                msg.getData().getParcelableArrayList(IntentKeys.KEY_DATA));
                        addOverlayMarkers(overlays);
                        businessMsg.what = UiHandler.MSG_HIDE_PARKING_VIEWS;
                    } else {
                        businessMsg.what = UiHandler.MSG_NONE;
                    }
                    activity.getUIHandler().sendMessage(businessMsg);
                    break;
                }
                // Same flow as the business branch, but with city markers carrying KEY_CITY.
                case MSG_CITY: {
                    activity.clearMarkers();
                    Bundle data_ = msg.getData();
                    Message cityMsg = Message.obtain();
                    if (data_.containsKey(IntentKeys.KEY_DATA)) {
                        List<Overlay> overlays = activity.createCityListMarker(
                                msg.getData().getParcelableArrayList(IntentKeys.KEY_DATA));
                        addOverlayMarkers(overlays);
                        cityMsg.what = UiHandler.MSG_HIDE_PARKING_VIEWS;
                    } else {
                        cityMsg.what = UiHandler.MSG_NONE;
                    }
                    activity.getUIHandler().sendMessage(cityMsg);
                    break;
                }
                default:
                    break;
            }
        }

        @NonNull
        private Message buildParkingMessage(Message msg, NormalHomeNewActivity activity, Bundle data) {
            ParkingEntity outParkingListEntity = null;
            // Clears first, then re-adds the user marker when its position was sent, since
            // clearing removes it too.
            activity.clearMarkers();
            Message parkingMsg = Message.obtain();
            LatLng latLng = null;
            // 绘制自己位置marker
            if(data.containsKey(IntentKeys.KEY_USER_LAT_LNG)){
                latLng = data.getParcelable(IntentKeys.KEY_USER_LAT_LNG);
                if(latLng != null){
                    activity.addUserMarker(latLng);
                }
            }

            // An absent or empty list yields MSG_NO_PARKING, so the bottom panel shows the
            // disabled no-points button.
            if (data.containsKey(IntentKeys.KEY_DATA) && !CheckLogicUtil.isEmpty(msg.getData().getParcelableArrayList(IntentKeys.KEY_DATA))) {
                // 加载marker
                ArrayList<ParkingEntity> parkingArrayList = msg.getData().getParcelableArrayList(IntentKeys.KEY_DATA);
                String selectedId = data.getString(IntentKeys.KEY_SELECTED_PARKING_ID);
                for (ParkingEntity parkingListEntity : parkingArrayList) {
                    // The entry matching the selected id is drawn in selected style and, if
                    // allowed and the user's position is known, gets a route. If several entries
                    // share the id, each is drawn selected, and only the last is remembered and
                    // removed.
                    if (parkingListEntity.parkingId.equals(selectedId)) {
                        activity.setCurrentMarker(activity.setMarkerSelect(parkingListEntity, true));
                        if (activity.isShowDefaultParking() && latLng != null) {
                            LatLng selectParkingLatLng = new LatLng(parkingListEntity.getParkingLat(), parkingListEntity.getParkingLon());
                            if (activity.isCurrentCity(activity.currentCity)) {
                                activity.drawWalkingRoute(latLng, selectParkingLatLng);
                            }
                        }
                        outParkingListEntity = parkingListEntity;
                    }
                }
                // 去除选中网点
                if(outParkingListEntity != null){
                    // Removing the selected entry keeps createParkingMarker from drawing a second,
                    // normal marker under it.
                    parkingArrayList.remove(outParkingListEntity);
                }
                List<Overlay> overlays =  activity.createParkingMarker(parkingArrayList);
                addOverlayMarkers(overlays);
                Bundle result = new Bundle();
                // The entity may be null when no entry matched; refreshSelectedParking then keeps
                // the previous selection.
                result.putParcelable(IntentKeys.KEY_DATA, outParkingListEntity);
                parkingMsg.setData(result);
                parkingMsg.what = UiHandler.MSG_SHOW_PARKING_INFO;
            } else {
                parkingMsg.what= UiHandler.MSG_NO_PARKING;
            }
            return parkingMsg;
        }

        /**
         * After the markers are added, the icon of each returned marker is recycled;
         * getCachedMarkerIcon renders again when it finds a recycled bitmap on a cache hit.
         */
        private void addOverlayMarkers(List<Overlay> overlays) {
            if(!CheckLogicUtil.isEmpty(overlays)){
                for (Overlay overlay : overlays) {
                    recycleMarkerIcon(overlay);
                }
            }
        }

        private void recycleMarkerIcon(Overlay overlay){
            if(overlay != null && overlay instanceof Marker){
                Marker marker = (Marker) overlay;
                // Only Marker overlays have icons here; null entries and other overlay types are
                // skipped.
                marker.getIcon().recycle();
            }
        }
    }

    /**
     * Created on the thread that calls initHandlers, the main thread from findViewById, so its
     * messages update views there.
     */
    private static class UiHandler extends Handler {

        public static final int MSG_PARKING_RESULT = 1;

        public static final int MSG_SHOW_PARKING_INFO = 2;

        public static final int MSG_HIDE_PARKING_VIEWS = 3;

        public static final int MSG_NO_PARKING = 4;

        public static final int MSG_NONE = 0;

        WeakReference<NormalHomeNewActivity> activityRef;

        UiHandler(NormalHomeNewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message when the activity is gone.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            NormalHomeNewActivity activity = activityRef.get();

            switch (msg.what) {
                // Shows the panel for the selected point, or the no-selection state if none.
                case MSG_SHOW_PARKING_INFO:
                    activity.refreshSelectedParking(msg.getData().getParcelable(IntentKeys.KEY_DATA));
                    break;
                // Business and city layers show no point panel; the load's progress dialog ends
                // here.
                case MSG_HIDE_PARKING_VIEWS:
                    activity.hideParkingViews();
                    DialogUtil2.dismissDialog(activity.getProgressDialog());
                    break;
                case MSG_NO_PARKING:
                    activity.showNoParkingView();
                    DialogUtil2.dismissDialog(activity.getProgressDialog());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inner, not static, so it can read useStartEndIcon; while that is false, both icon getters
     * return null.
     */
    private class StartEndRouteOverlay extends RouteOverlay {

        StartEndRouteOverlay(BaiduMap aMap) {
            super(aMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return NormalHomeNewActivity.this.useStartEndIcon ? BitmapDescriptorFactory.fromResource(R.drawable.amap_start_end_default) : null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return NormalHomeNewActivity.this.useStartEndIcon ? BitmapDescriptorFactory.fromResource(R.drawable.amap_start_end_default) : null;
        }
    }

    private Response.Listener<ResponseEntity> searchCarCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());

            // The car list is read from the searchList field by converting it back to JSON and
            // parsing that as CarInfo entries.
            List<CarInfo> carInfoList = JSON.parseArray(
                    JSON.toJSONString(response.modelData.get("searchList")), CarInfo.class);

            // An empty list means the point ran out of cars since it was shown, so the point list
            // reloads to refresh the counts.
            if(carInfoList == null || carInfoList.isEmpty() || carInfoList.size() == 0){
                DialogUtil2.showMessage(NormalHomeNewActivity.this, "该网点暂无可用车辆");
                loadParkingList();
            }else{
                // Both ids go to ConfirmOrderActivity, which continues the order.
                Intent intent = new Intent(NormalHomeNewActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("parkingId", parkingId);
                intent.putExtra("returnParkingId", returnParkingId);
                startActivity(intent);
            }
        }
    };

    /**
     * Dismisses progress before the shared error handling runs.
     */
    private ErrorListener searchErrorCallback = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            commonErrorListener.onError(error);
        }
    };

    /**
     * After a successful reminder, a false result from NetworkUtil.isEnabled opens the dialog
     * leading to the app's settings page.
     */
    private Response.Listener<ResponseEntity> remindCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.showMessage(NormalHomeNewActivity.this, "设置成功！");
            if (!NetworkUtil.isEnabled(NormalHomeNewActivity.this)) {
                showOpenNoticeDialog();
            }
        }
    };

    /**
     * Stores the parkingMapVo overlay and the city list from a response.
     */
    private Response.Listener<ResponseEntity> parkingMapCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity response) {
            parkingMapOverlay = JSON.parseObject(
                    JSON.toJSONString(response.modelData.get("parkingMapVo")), OverLayEntity.class);
            cityList = JSON.parseArray(
                    JSON.toJSONString(response.modelData.get("cityList")), CityEntity.class);
        }

    };

    private Response.Listener<ResponseEntity> adListCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity response) {
            List<AppAdEntity> list = JSON.parseArray(
                    JSON.toJSONString(response.modelData.get("activityList")), AppAdEntity.class);

            // adList is emptied first, so an empty or missing list leaves no stale ads; the ad
            // button and badge are then hidden.
            adList.clear();
            if (list == null || list.isEmpty()) {
                adButton.setVisibility(View.GONE);
                mainMsgTvState.setVisibility(View.GONE);
            } else {
                adButton.setVisibility(View.VISIBLE);
                adList.addAll(list);
                showAdDialog();
            }
        }
    };

    /**
     * Serves the ad, remind and older list requests; after the common handling it offers the app
     * settings dialog when NetworkUtil.isEnabled is false.
     */
    private ErrorListener adErrorCallback = new ErrorListener() {

        @Override
        public void onError(ApiError error) {
            commonErrorListener.onError(error);
            if (!NetworkUtil.isEnabled(NormalHomeNewActivity.this)) {
                showOpenNoticeDialog();
            }
        }
    };

    /**
     * Applies the server's chosen pick-up and return ids and the return type, then parses the
     * overlay list and redraws through showFitOverlay.
     */
    private Response.Listener<ResponseEntity> parkingListCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            locationButton.setVisibility(View.VISIBLE);
            // These three fields are converted with toString, so each must be present in the
            // response.
            parkingId = response.modelData.get("parkingId").toString();
            returnParkingId = response.modelData.get("returnParkingId").toString();
            parkingReturnType = Integer.valueOf(response.modelData.get("parkingReturnType").toString());
            placeLayout.setVisibility(parkingReturnType == 0 ? View.GONE : View.VISIBLE);

            // String.valueOf turns a missing value into the text "null" instead of throwing.
            cityCode = String.valueOf(response.modelData.get("cityCode"));
            nightDescUrl = String.valueOf(response.modelData.get("nightDescUrl"));
            nightRuleFlag = Integer.valueOf(response.modelData.get("isPopupNightRule").toString());
            // 覆盖物列表
            overlayList = JSON.parseArray(
                    JSON.toJSONString(response.modelData.get("parkingMapVoList")), OverLayEntity.class);
            // A fresh list always differs by reference from currentFitOverlay, so markers redraw
            // whenever some range holds mapZoom.
            showFitOverlay();
        }
    };

    private ErrorListener parkingListErrorCallback = new ErrorListener() {

        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            commonErrorListener.onError(error);
        }

    };

    /**
     * A missing state means no open order and goes straight to ads. A state without an order id
     * does nothing, and the ads then wait for another path.
     */
    private Response.Listener<ResponseEntity> currentOrderCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity response) {
            if (response.modelData.get("state") != null) {
                orderState = response.modelData.get("state").toString();
                if (response.modelData.get("orderId") != null) {
                    orderId = response.modelData.get("orderId").toString();

                    // Built once and never cancelable; its text and the screen it opens depend on
                    // state "01" or "02".
                    if (resumeOrderDialog == null) {
                        resumeOrderDialog = new MaterialDialog.Builder(NormalHomeNewActivity.this)
                                .build();
                        resumeOrderDialog.getBuilder().cancelable(false);
                        if (orderState.equals("01")) {
                            resumeOrderDialog.getBuilder()
                                    .content("您有一张预订中订单,是否恢复?");
                        } else if (orderState.equals("02")) {
                            resumeOrderDialog.getBuilder()
                                    .content("您有一张进行中订单,是否恢复?");
                        }
                        resumeOrderDialog.getBuilder()
                                .positiveColor(getResources().getColor(R.color.f))
                                .positiveText("恢复订单")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                        // orderState is read when the button is tapped, so the
                                        // latest response decides the target screen.
                                        if (orderState.equals("01")) {
                                            Intent intent = new Intent();
                                            intent.setClass(NormalHomeNewActivity.this, StartUseCarHomeNewActivity.class);
                                            intent.putExtra("orderid", orderId);
                                            startActivity(intent);
                                        } else if (orderState.equals("02")) {
                                            Intent intent = new Intent();
                                            intent.setClass(NormalHomeNewActivity.this, UsingCarActivityNew.class);
                                            intent.putExtra("orderid", orderId);
                                            startActivity(intent);
                                        }
                                    }
                                });
                        resumeOrderDialog.getBuilder()
                                .negativeColor(getResources().getColor(R.color.f))
                                .negativeText("取消")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                        // Declining to resume falls through to the ad flow a user
                                        // without an open order would get.
                                        getAdList();
                                    }
                                });
                    }
                    if (!resumeOrderDialog.isShowing()) {
                        resumeOrderDialog.getBuilder().show();
                    }
                }
            } else {
                getAdList();
            }
        }

    };


    private ErrorListener currentOrderErrorCallback = new ErrorListener() {

        @Override
        public void onError(ApiError error) {
            // On failure only the common handler runs; ads are not requested.
            commonErrorListener.onError(error);
        }

    };

    // 充电列表
    private Response.Listener<ResponseEntity> queryForDetailCallback =
            new Response.Listener<ResponseEntity>() {

                @Override
                public void onResponse(ResponseEntity response) {
                    // Each section updates only when its key is present; a missing key leaves the
                    // earlier charge list or icon unchanged.
                    DialogUtil2.dismissDialog(getNoCancelProgressDialog());
                    if (response.modelData.get("stubVolist") != null) {
                        List<ChargeStubInfo> chargeStubInfos =
                                JSON.parseArray(
                                        JSON.toJSONString(response.modelData.get("stubVolist")),
                                        ChargeStubInfo.class);
                        // Refilled in place because chargeAdapter holds this same list object.
                        chargeStubs.clear();
                        chargeStubs.addAll(chargeStubInfos);
                        if (chargeStubs != null && chargeStubs.size() > 0) {
                            chargeListLayout.setVisibility(View.VISIBLE);
                            chargeAdapter.notifyDataSetChanged();
                        } else {
                            // An empty stub list hides the layout only if it is on screen.
                            if(chargeListLayout.isShown()){
                                chargeListLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    // The image list also resets the charge dialog's source, but an already built
                    // dialog keeps its first images.
                    if (response.modelData.get("parkingStubImgList") != null) {
                        chargeStubImgs.clear();
                        List<ChargeStubImgInfo> chargeStubImg =
                                JSON.parseArray(
                                        JSON.toJSONString(response.modelData.get("parkingStubImgList")),
                                        ChargeStubImgInfo.class);
                        chargeStubImgs.addAll(chargeStubImg);
                        if (chargeStubImgs != null && chargeStubImgs.size() > 0) {
                            showChargeBigIcon.setVisibility(View.VISIBLE);
                        } else {
                            showChargeBigIcon.setVisibility(View.GONE);
                        }
                    }

                }
            };

    /**
     * Dismisses the non-cancelable progress before the common error handling.
     */
    private ErrorListener queryForDetailErrorCallback = new ErrorListener() {

        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            commonErrorListener.onError(error);

        }
    };
}
