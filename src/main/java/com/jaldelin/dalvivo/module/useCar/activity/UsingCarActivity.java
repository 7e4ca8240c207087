/*
 * Shows an order whose car is in use on a map and steers the user toward a parking spot where the
 * car can be returned. Once the camera first centres on the user's location, a one-minute RxJava
 * poll runs. On its first tick it requests the order's base info and price, and on later ticks the
 * price and the order state. The presenter answers through the view callbacks in a chain:
 * OrderBaseInfo stores orderInfo and asks for the state, setCurrentOrderInfo either leaves the
 * screen or asks for parkings, onBindView draws markers and picks which parking to describe, and
 * setFence/setParkingData decide whether the user is inside or near a parking fence. Shared fields
 * tie these steps together: orderInfo, orderState, the nearest-parking coordinates, the fence
 * shapes and parkingDetails. Because of this, each callback depends on the ones before it having
 * run.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import home.BaseContract.BaseView;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.FilterModel;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.map.listener.MapStatusChangeHelper;
import com.jaldelin.dalvivo.module.map.listener.OnMapStatusChangeListener;
import com.jaldelin.dalvivo.module.map.route.RouteHelper;
import com.jaldelin.dalvivo.module.map.task.MapTask;
import com.jaldelin.dalvivo.module.parking.activity.ParkingDetailsActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingListBean;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.useCar.UsingCarContract;
import com.jaldelin.dalvivo.module.useCar.helper.UsingCarUiHelper;
import com.jaldelin.dalvivo.module.useCar.marker.ParkingMarkerManager;
import com.jaldelin.dalvivo.module.useCar.model.CheckFaceEntity;
import com.jaldelin.dalvivo.module.useCar.model.OrderCarLocationBean;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.module.useCar.presenter.UsingCarPresenter;
import com.jaldelin.dalvivo.ui.activity.OrderPayTypeActivity;
import com.jaldelin.dalvivo.util.ActivityNavigator;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.CleanupUtil;
import com.jaldelin.dalvivo.util.PreviewSizeUtil;
import com.jaldelin.dalvivo.util.SoundUtil;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.ThreadUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements the map click, marker click and info-window adapter callbacks itself, so every marker
 * on this map is handled by onMarkerClick and rendered by getInfoWindow.
 */
@Router("inusedetail/:orderid")
public class UsingCarActivity extends MapActivity<UsingCarPresenter> implements AMap.InfoWindowAdapter,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener, BaseView, OnMapStatusChangeListener,
        UsingCarContract.View {

    private static final int LOCATION_INTERVAL_MS = 1 * 60 * 1000;
    private static final int DEFAULT_REQUEST_CODE = 1001;
    /**
     * Read from the "change_car" extra and false when it is absent; when true, initViews sets up
     * the exchange reward UI.
     */
    public boolean IS_CHANGE_CAR;
    /**
     * Distance threshold in metres used by every isNearParking call here: 500 in debug builds and
     * 2000 otherwise.
     */
    public int LOCATION_DESTANCE;
    /**
     * Set to true in onStop and back to false in onRestart.
     */
    public boolean isStop;
    public String orderId;
    /**
     * Latest state from setCurrentOrderInfo; refreshMarkers and addReturnParkingMarker read the
     * return parking's form fields from it, and both tolerate it still being null.
     */
    public OrderState orderState;
    public String returnParkingId;
    public String strTag;
    protected MapTask mapPresenter;
    /**
     * Asks the presenter to check the face for whatever orderId holds when it runs, so a later
     * onNewIntent changes its target.
     */
    public Runnable faceRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.checkFace(orderId);
        }
    };
    /**
     * Becomes true only in the camera callback of moveToCurrentLocation, at the same moment the
     * refresh poll starts.
     */
    public boolean isRequest = false;
    // region Member variables
    private UsingCarActivity.ActionReceiver actionReceiver;
    private FilterModel homeModel;
    /**
     * Polygon vertices of the fence currently drawn; null while the fence is a circle.
     */
    private List<PointBean> fenceCoordinates;
    private ParkingDetailsInfoEntity baseParkingInfo;
    /**
     * Centre of the current circular fence; null while the fence is a polygon.
     */
    private PointBean fenceCenter;
    private OrderInfo orderInfo;
    private io.reactivex.disposables.Disposable timerDisposable;
    /**
     * When true, the next poll tick fetches base info instead of order state; onPause sets it back
     * so a resumed screen reloads the order.
     */
    private boolean firstLoad = true;
    /**
     * Makes the overstop rule dialog appear at most once per activity instance, on the first
     * marker click.
     */
    private boolean firstMarkerClick = true;
    /**
     * Full parking list from the latest onBindView; getScreenParkings filters it down to the
     * visible, not-yet-drawn entries.
     */
    private List<ParkingListBean> parkingList = new ArrayList<>();
    /**
     * Marker whose info window is shown, or whose details are still being fetched with mode -1;
     * map clicks and onhideInfowindow clear it.
     */
    private Marker selectedMarker;
    /**
     * Bean behind the last clicked marker; getInfoWindow dereferences it without a null check, so
     * it must be set before any info window is shown.
     */
    private ParkingListBean selectedParking;
    private Runnable refreshRunnable;
    private ParkingMarkerManager markerManager;
    /**
     * Replaced as a whole by refreshRunnable after each draw, while onStatusChangeFinish and
     * getScreenParkings iterate it.
     */
    private volatile CopyOnWriteArrayList<Marker> markerList = new CopyOnWriteArrayList<Marker>();
    private String returnParkingIdTemp = "";
    /**
     * Id and coordinates of the first returnable entry found by selectNearestParking; setFence and
     * onBindView measure distance against them.
     */
    private String nearestParkingId;
    private double parkingLat;
    private double parkingLon;
    /**
     * Details from the latest setParkingData; getInfoWindow, the return-car flow and the result
     * tracking all read it.
     */
    private ParkingDetailsInfoEntity parkingDetails;
    /**
     * Set by the presenter; 0 makes onBindView only draw the return-parking marker, and any other
     * value also chooses which parking to describe.
     */
    private int parkingListType;
    /**
     * Mode passed with the last non-empty parking list; the value 1 enables the overstop rule
     * dialog on the first marker click.
     */
    private int nearbyParkingMode;
    private Marker tempMarker;
    /**
     * Copy of the order state's isNoReturn; the value 1 makes a clicked marker show the "cannot
     * return here" info window.
     */
    private int noReturnFlag;
    private int freeParkPlaces;
    private String superStopAmount;
    private float distanceToParking;
    private UsingCarUiHelper uiHelper;
    private RouteHelper routeHelper;
    /**
     * Whether the user stands inside the return parking's fence, computed in onBindView and read
     * by the next setFence.
     */
    private boolean returnParkingValid;
    /**
     * True when the fence loaded by setFence belongs to the order's return parking.
     */
    private boolean isTargetParking;
    /**
     * Fence shapes tested by userInParking; they are nulled before a new nearest parking or fence
     * is chosen, so an old shape cannot match.
     */
    private Circle fenceCircle;
    private Polygon fencePolygon;
    /**
     * Static, so the last radius is shared by every instance of this activity; it is 0 while a
     * polygon fence is active.
     */
    private static int fenceRadius;
    private UsingCarActivity.UiHandler uiHandler;
    /**
     * Return state of the chosen nearest parking, or the value the presenter sets; it is passed to
     * the UI helper with parking details.
     */
    private int parkingReturnState;
    // endregion

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The order id, source tag and change-car flag are read here before initViews, which
        // depends on strTag and IS_CHANGE_CAR.
        super.initData2(savedInstanceState);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderid");
        strTag = intent.getStringExtra("type");
        IS_CHANGE_CAR = intent.getBooleanExtra("change_car", false);
        // Debug builds use a tighter radius, so the "near a parking" branches can be exercised
        // over shorter distances.
        if (DalviVoApp.DALVIVO_DEBUG) {
            LOCATION_DESTANCE = 500;
        } else {
            LOCATION_DESTANCE = 2000;
        }

        //注册
        registerReceiver();
        // The handler binds to the main looper and keeps only a weak reference to this activity.
        initHandler();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Shows the message dot from the stored flag first, then listens for the local broadcasts that
     * toggle it; onDestroy unregisters the receiver.
     */
    private void registerReceiver() {
        if (SpUtil.hasNewMessage()) {
            findViewById(R.id.v_menu_msg).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.v_menu_msg).setVisibility(View.INVISIBLE);
        }

        final IntentFilter filter = new IntentFilter();
        filter.addAction("action.refresh.info");
        filter.addAction("action.clear.info");
        filter.addAction("action.login");
        actionReceiver = new UsingCarActivity.ActionReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_using_car;
    }

    @Override
    public void initViews() {
        // The same FilterModel is handed to the presenter and later read by setFence through
        // getEleFence, so both see the same fence data.
        homeModel = new FilterModel();
        presenter = new UsingCarPresenter(this, this, aMap, homeModel);
        routeHelper = new RouteHelper(this, aMap, 0);
        uiHelper = new UsingCarUiHelper(this, getWindow().findViewById(android.R.id.content), aMap);
        // When opened from the settlement screen, any leftover return-car UI state is reset before
        // the order loads.
        if (!TextUtils.isEmpty(strTag) && strTag.equals("OrderSettlementActivityNew")) {
            uiHelper.resetReturnCarState();
        }
        if (IS_CHANGE_CAR) {
            uiHelper.setupExchangeReward();
        }
    }

    @Override
    public void setupMap() {
        super.setupMap();
        // Moves the map's logical centre to the horizontal middle and one third of the way down.
        // For example, a 1080x1920 screen gives the point (540, 640).
        aMap.setPointToCenter(PreviewSizeUtil.getScreenWidth() / 2, PreviewSizeUtil.getScreenHeight() / 3);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setInfoWindowAdapter(this);
        setOnMapStatusChangeListener(this);
    }
    /**
     * Creates the handler only once, so a repeated call keeps the existing instance.
     */
    public void initHandler(){
        if (uiHandler == null){
            uiHandler = new UiHandler(this,getMainLooper());
        }
    }
    @Override
    public void onBindData() {
        super.onBindData();
        // Centres right away when the city code is already known; otherwise a zoom-17 runnable is
        // posted to the main thread instead.
        if (LocationManager.getInstance().isCityCodeValid()) {
            moveToCurrentLocation(17.0F);
        } else {
            zoomTarget = new MapActivity.ZoomRunnable(17.0F);
            ThreadUtil.postToMain(zoomTarget);
        }
    }

    @Override
    public void onFirstLocationSuccess() {
        moveToCurrentLocation(17.0F);
    }

    @Override
    public void moveToCurrentLocation(float zoom) {
        super.moveToCurrentLocation(zoom);
        // Centres on the last known location at the default zoom, not at the zoom argument. The
        // completion callback is the only place that sets isRequest, and the first place that
        // starts polling.
        changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(),
                getDefaultZoom(), () -> {
                    isRequest = true;
                    startRefreshTimer();
                });
    }

    /**
     * Polls the order every minute until {@link #stopRefreshTimer()} disposes the subscription.
     */
    private void startRefreshTimer() {
        // Disposes any running poll first, so repeated calls from onRestart, login broadcasts or
        // re-centring never stack subscriptions.
        stopRefreshTimer();
        // Initial delay 0 means the first tick fires right away, then one tick per minute. Ticks
        // are produced on the computation scheduler and handled on the main thread.
        Observable.interval(0L, 1L, TimeUnit.MINUTES)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable o) throws Exception {
                        // The disposable is stored on subscription, before any tick, so
                        // stopRefreshTimer can cancel even before the first emission.
                        timerDisposable = o;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Without an order id the tick does nothing, but the poll keeps running.
                        if (TextUtils.isEmpty(orderId)) {
                            return;
                        }
                        // On the first tick, base info is fetched, and its callback asks for the
                        // order state itself. Later ticks fetch only price and state, with the
                        // flag false.
                        if (firstLoad){
                            presenter.getOrderBaseInfo(orderId);
                            presenter.getPriceInfo(orderId);
                            firstLoad = false;
                        }else {
                            presenter.getPriceInfo(orderId);
                            presenter.getOrderState(orderId,false);
                        }
                    }
                });

    }

    private void stopRefreshTimer() {
        // Null-checked and idempotent, so onStop and onDestroy may both call it.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public void closeDrawer() {
        uiHelper.closeDrawer(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-centres without a completion callback, which is why the poll is restarted explicitly
        // on the next line.
        changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(),
                getDefaultZoom());
        isStop = false;
        startRefreshTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forces the next poll tick to reload base info, because orderInfo may be stale after the
        // screen was hidden.
        firstLoad = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRefreshTimer();
        isStop = true;
        SpUtil.setAppInBackground(true);
    }

    public void reqFace(){
        presenter.requestFace(orderId);
    }

    @Override
    public void onStatusChangeFinish(final boolean finish, final boolean isDrage, CameraPosition position) {
        // The camera callback may arrive off the main thread, so all marker work is posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the camera settles 2000 m or more from the point of the last parking
                // request, the list is reloaded with type 0 instead of redrawing. For example,
                // 2500 m reloads and 1500 m redraws. This reads orderInfo, so it assumes base info
                // has already loaded.
                if (finish) {
                    LatLng curLatLng = getCenterLatLng();
                    LatLng parkingLatLng = presenter.getRequestLatLng();
                    if (curLatLng != null && parkingLatLng != null) {
                        float disance = AMapUtils.calculateLineDistance(parkingLatLng, curLatLng);
                        if (disance >= 2000) {
                            presenter.getParkingList(false, orderInfo.carId, 0, orderInfo.takeParkingId, orderInfo.returnParkingId);
                            return;
                        }
                    }

                }
                // Otherwise only the parkings that just came on screen get markers.
                if (markerList != null && markerList.size() > 0) {
                    refreshMarkers(getScreenParkings(markerList));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Overlays, helper, loading dialog, marker manager, posted callbacks, poll and receiver
        // are released before the map itself, and super is called last.
        MapDrawUtils.clearAllOverlays();
        uiHelper.release();
        if (isAttached()) {
            DialogUtil.hideIndeterminateProgress(getLoadingDialog());
        }
        if (markerManager != null) {
            markerManager.destroy();
        }
        ThreadUtil.removeCallback(mapPresenter);
        if (refreshRunnable != null) {
            ThreadUtil.removeCallback(refreshRunnable);
        }
        stopRefreshTimer();
        CleanupUtil.release();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        releaseMapResources();
        super.onDestroy();
    }

    /**
     * Clears drawn overlays, the cached marker list and the route, then clears the map and its
     * cache.
     */
    private void releaseMapResources() {
        MapDrawUtils.clearAllOverlays();
        if (markerList != null) {
            markerList.clear();
        }
        if (routeHelper != null) {
            routeHelper.clearRoute();
        }
        if (aMap != null) {
            aMap.clear();
            aMap.removecache();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 3016 returns a chosen parking in the KEY_PARKING extra; a non-empty id
            // becomes the new return parking, with the return-car flag false.
            if (3016 ==  requestCode) {
                ParkingDetailsInfoEntity entity = data.getParcelableExtra(AppConstants.KEY_PARKING);
                if (entity != null && !TextUtils.isEmpty(entity.getParkingId())) {
                    presenter.changeReturnParking(false,orderId, entity.getParkingId(), entity.getParkingKind(), entity.getParkingName());
                }
            }
        } else if (resultCode == 103) {
            presenter.checkFace(orderId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the order id and tag are replaced; IS_CHANGE_CAR keeps its first value. onBindData
        // then re-centres, and centring restarts the poll.
        this.orderId = intent.getStringExtra("orderid");
        this.strTag = intent.getStringExtra("type");
        onBindData();
    }

    @Override
    public void mapOnResume() {
        getMapView().onResume();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the map hides the open info window and forgets the selection, so the same
        // marker can be selected again.
        if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
            selectedMarker.hideInfoWindow();
            selectedMarker = null;
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The rule dialog appears only on the very first marker click, in mode 1, and only when
        // the stored preference allows it.
        if (firstMarkerClick) {
            firstMarkerClick = false;
            if (nearbyParkingMode == 1) {
                if (SpUtil.shouldShowOverstopRule()) {
                    uiHelper.showOverstopRuleDialog();
                }
            }
        }
        // The selection sound is played on a background thread so it does not delay the click
        // handling.
        ThreadUtil.runInBackground(new Runnable() {

            @Override
            public void run() {
                SoundUtil.play(R.raw.selecter_car);
            }
        });
        Bundle bundle = (Bundle) marker.getObject();
        // A second click on the selected marker, or a marker without a Bundle payload, is consumed
        // without further action; returning true also stops the map's default click handling.
        if (marker.equals(selectedMarker) || bundle == null) {
            LogUtil.e("=========================================");
            return true;
        }
        ParkingListBean bean;
        if (bundle.getParcelable(AppConstants.KEY_PARKING) != null) {
            Parcelable parcelable = bundle.getParcelable(AppConstants.KEY_PARKING);
            if (parcelable instanceof ParkingListBean) {
                selectedParking = ((ParkingListBean) parcelable);
                if (selectedParking != null) {
                    bean = selectedParking;
                    bean.getParkingId();
                    EventTracker.trackParkingMarkerClick(orderId, bean.getParkingId());
                    // For return state 1, details are requested with mode -1 when spaces remain or
                    // the parking allows super stops. setParkingData then shows the info window
                    // once details arrive. With neither, the marker is not selected.
                    if (bean.getReturnState() == 1) {
                        if (bean.getAvailableParkingCount() > 0) {
                            presenter.getParkingDetail(bean.getParkingId(), -1,false);
                            selectedMarker = marker;
                        } else {
                            if (bean.getSuperStop() != 0) {
                                presenter.getParkingDetail(bean.getParkingId(), -1,false);
                                selectedMarker = marker;
                            }
                        }
                    }
                    // States 2 and 3, or a no-return order, show the window right away without
                    // fetching details. A state-1 marker on a no-return order can reach both
                    // branches.
                    if (bean.getReturnState() == 3 || noReturnFlag == 1 || (bean.getReturnState()) == 2) {
                        selectedMarker = marker;
                        if (selectedMarker != null) {
                            selectedMarker.showInfoWindow();
                        }
                    }

                }
            }
        }
        return true;

    }
    @Override
    public void onBindView(List<ParkingListBean> listBeen, int nearbyParkingMode,boolean isHaveMarker) {
        // An empty or null list leaves markers, the stored list and the mode untouched and only
        // refreshes the car status.
        if (listBeen != null && listBeen.size() > 0) {
            this.nearbyParkingMode = nearbyParkingMode;
            aMap.clear(true); //清空地图标注
            parkingList.clear();
            // The stored list is replaced before drawing, because getScreenParkings takes the
            // candidates from parkingList.
            parkingList.addAll(listBeen);
            refreshMarkers(getScreenParkings(markerList));
            if (parkingListType == 0) { //返回点
                addReturnParkingMarker(listBeen);
                // This branch returns before refreshCarStatus, so the car status is refreshed only
                // in the other branches.
                return;
            } else { //最近点
                // Sets the nearest-parking fields, which the distance checks below depend on.
                selectNearestParking(listBeen);
                uiHelper.clearEntryParkingId();
                // A return parking counts only with a non-empty id and both coordinates above
                // zero.
                if (!TextUtils.isEmpty(orderInfo.returnParkingId) && orderInfo.returnParkingLat>0 && orderInfo.returnParkingLon>0) {
                    //存在返回点,判断当前位置是否靠近指定返回点
                    fencePolygon = null;
                    fenceCircle = null;
                    // isHaveMarker path: when the user is within range of a nearest parking that
                    // is not the return parking, that parking is described; in every other case
                    // only the warning toast appears.
                    if (isHaveMarker){
                        if (isNearParking(LOCATION_DESTANCE, parkingLat, parkingLon)){
                            if (!nearestParkingId.equals(orderInfo.returnParkingId)){
                                presenter.getBaseParkingInfo(nearestParkingId,isHaveMarker);
                            }else {
                                handleReturnParking(false);
                            }
                        }else {
                            handleReturnParking(false);
                        }
                    }else {
                        // Cached for setFence. validateEntryParking also clears every overlay on
                        // the map.
                        returnParkingValid = validateEntryParking(orderInfo.returnParkingId);
                        // If the user is within range of the return parking or inside its fence,
                        // the nearest parking wins only when it is also in range and the user is
                        // not inside the return fence. Example with 2000 m: return parking at 3000
                        // m and not inside gives the nearest parking.
                        if (isNearParking(LOCATION_DESTANCE, orderInfo.returnParkingLat, orderInfo.returnParkingLon) || returnParkingValid) {
                                if (isNearParking(LOCATION_DESTANCE, parkingLat, parkingLon)
                                        && !returnParkingValid) {
                                    presenter.getBaseParkingInfo(nearestParkingId,isHaveMarker);
                                } else {
                                    presenter.getBaseParkingInfo(orderInfo.returnParkingId,isHaveMarker);
                                }
                        } else {
                            presenter.getBaseParkingInfo(nearestParkingId,isHaveMarker);
                        }
                    }
                    // The return parking keeps its own marker and route whichever parking was
                    // described above.
                    addReturnParkingMarker(listBeen);
                } else { //不存在返回点且当前位置是否靠近最近停车点
                    // With no return parking, the card shows only when a nearest parking is within
                    // range.
                    if (isNearParking(LOCATION_DESTANCE, parkingLat, parkingLon)) {
                        presenter.getBaseParkingInfo(nearestParkingId,isHaveMarker);
                    } else {
                        uiHelper.setCardVisible(false);
                    }
                }
            }
        }
        //刷新小车状态
        uiHelper.refreshCarStatus();
    }
    private void refreshMarkers(List<ParkingListBean> screenBeens) {
        // Copies the return parking's form fields from the order state onto the matching beans.
        // These beans are shared with parkingList, so the change persists.
        if (orderState!=null && orderState.returnParkingId!=null && orderState.returnParkingForm!=null && orderState.returnParkingFormDesc!=null) {
            for (int i = 0; i < screenBeens.size(); i++) {
                if (orderState.returnParkingId.equals(screenBeens.get(i).getParkingId())) {
                    screenBeens.get(i).setParkingForm(orderState.returnParkingForm);
                    screenBeens.get(i).setParkingFormDesc(orderState.returnParkingFormDesc);
                }
            }
        }
        // The marker manager is created on first use and fed new data afterwards.
        if (markerManager == null) {
            markerManager = new ParkingMarkerManager(this, screenBeens, aMap);
        } else {
            markerManager.setData(screenBeens);
        }
        // Cancels any pending map task and drops any queued redraw, so only the latest data is
        // drawn.
        if (mapPresenter != null) {
            mapPresenter.cancel();
            ThreadUtil.removeCallback(mapPresenter);
        }
        if (refreshRunnable != null) {
            ThreadUtil.removeCallback(refreshRunnable);
            refreshRunnable = null;
        }
        // Drawing runs later on the main thread, and markerList is swapped only after drawMarkers
        // finishes.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                markerManager.drawMarkers(false);
                markerList = markerManager.getMarkers();
            }
        };
        ThreadUtil.postToMain(refreshRunnable);
    }

    /**
     * Adds a marker for the order's return parking when the list doesn't already contain it, and
     * draws the route from the current location to that parking.
     *
     * @param nearbyParkings list of nearby parkings used to detect duplicates
     */
    private void addReturnParkingMarker(List<ParkingListBean> nearbyParkings) {
        LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
        LatLng targetLatLng = null;
        // The target always comes from orderInfo's return coordinates, even when the list holds no
        // match.
        targetLatLng = new LatLng(orderInfo.returnParkingLat, orderInfo.returnParkingLon);
        // The marker is added only when the return parking is missing from the list, so it is
        // never drawn twice.
        if (!containsReturnParking(nearbyParkings)) {
            LayoutInflater inflater = LayoutInflater.from(DalviVoApp.getMyApplication());
            View parkingMarker = inflater.inflate(R.layout.add_return_parking_marker_layout, null);
            TextView floorTv = (TextView) parkingMarker.findViewById(R.id.tv_distance_floor);
            // The floor tip shows only for return forms "2" and "0", with the order state's
            // parkingFormDesc; otherwise, or without an order state, it is hidden.
            if (orderState!=null && orderState.returnParkingForm!=null && !TextUtils.isEmpty(orderState.returnParkingForm)) {
                if (orderState.returnParkingForm.equals("2") || orderState.returnParkingForm.equals("0")) {
                    floorTv.setVisibility(View.VISIBLE);
                    String descTip = getString(R.string.using_car_to_parking_floor_tip_txt, orderState.parkingFormDesc);
                    floorTv.setText(descTip);
                }else {
                    floorTv.setVisibility(View.GONE);
                }
            }else {
                floorTv.setVisibility(View.GONE);
            }
            // Anchored at its centre and drawn above lower z-index markers, with the icon rendered
            // from the inflated view.
            MarkerOptions options = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(targetLatLng)
                    .zIndex(13)
                    .icon(BitmapDescriptorFactory.fromView(parkingMarker));
            aMap.addMarker(options);

        }
        // The route is drawn only when the current location is known.
        if (curLatLng != null && targetLatLng != null) {
            routeHelper.drawRoute(curLatLng, targetLatLng);
        }
    }
    private ParkingMarkerManager getMarkerManager() {
        if (markerManager == null) {
            markerManager = new ParkingMarkerManager(this, null, aMap);
        }
        return markerManager;
    }

    /**
     * The first entry in list order whose return state is neither 2 nor 3 is taken. If every entry
     * is 2 or 3, or the list is empty, the previous nearest values stay.
     */
    private void selectNearestParking(List<ParkingListBean> parkings) {
        if (parkings != null && parkings.size() > 0) {
            for (int i = 0; i < parkings.size(); i++) {
                ParkingListBean bean = parkings.get(i);
                if (bean != null && !(bean.getReturnState() == 2) && !(bean.getReturnState() == 3)) {
                    nearestParkingId = bean.getParkingId();
                    parkingLat = bean.getLatitude();
                    parkingLon = bean.getLongitude();
                    parkingReturnState = bean.getReturnState();
                    fencePolygon = null;
                    fenceCircle = null;
                    break;
                }
            }
        }
    }

    /**
     * Returns false for an empty list or when the order has no return parking id.
     */
    private boolean containsReturnParking(List<ParkingListBean> parkings) {
        if (parkings != null && parkings.size() > 0) {
            if (!TextUtils.isEmpty(orderInfo.returnParkingId)) {
                for (int i = 0; i < parkings.size(); i++) {
                    ParkingListBean bean = parkings.get(i);
                    if (bean != null && !TextUtils.isEmpty(bean.getParkingId())
                            && orderInfo.returnParkingId.equals(bean.getParkingId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    @Override
    public void OrderBaseInfo(OrderInfo orderInfo) {
        // Stores the order and asks for its state with the flag true; this is what follows the
        // first poll tick.
        this.orderInfo = orderInfo;
        orderId = orderInfo.orderId;
        returnParkingId = orderInfo.returnParkingId;
        uiHelper.showOrderInfo(orderInfo);
        presenter.getOrderState(orderId, true);
        // These locals shadow the nearest-parking fields, so the distance text uses the return
        // parking's coordinates.
        double parkingLat = orderInfo.returnParkingLat;
        double parkingLon = orderInfo.returnParkingLon;
        uiHelper.updateDistanceText(parkingLat, parkingLon);
    }

    public OrderInfo getOrderInfo(){
        return  orderInfo;
    }

    @Override
    public void setFence(boolean isChangeCenter) {
        // Clears every overlay first, so only the fence drawn below stays on the map.
        MapDrawUtils.clearAllOverlays();
        EleFenceBean eleFenceBean = homeModel.getEleFence();
        if (eleFenceBean != null) {
            RangeVoBean rangeVo = eleFenceBean.getRangeVo();
            if (rangeVo == null) {
                return;
            }
            if (rangeVo.parkingShapeType == 1) { //圆形
                fenceCenter = eleFenceBean.centerPosition;
                fenceCircle = MapDrawUtils.drawCircleByRadius(aMap, fenceCenter.getLatGCJ02(), fenceCenter.getLngGCJ02(),
                        "" + rangeVo.radius);
                fenceRadius = rangeVo.radius;
                fenceCoordinates = null;
            } else { //多边形
                fenceRadius = 0;
                fenceCenter = null;
                fenceCoordinates = rangeVo.coordinateList;
                fencePolygon = MapDrawUtils.drawPointBeanFence(aMap, fenceCoordinates);
            }
            // Without a current location the fence is drawn, but no parking details are requested.
            if (LocationManager.getInstance().getCurLatLng() != null) {
                if (!TextUtils.isEmpty(orderInfo.returnParkingId)) {
                    // Compares the fence's parking with the return parking; this throws if the
                    // fence's parking id is null.
                    isTargetParking = eleFenceBean.getParkingId().equals(orderInfo.returnParkingId);
                    // Re-centre path: inside the fence of a nearest parking that is in range and
                    // not the target, details are fetched in mode 1 with the return flag true, so
                    // setParkingData immediately moves the return there. In every other case only
                    // the warning toast appears.
                    if (isChangeCenter) {
                        if (isNearParking(LOCATION_DESTANCE, parkingLat, parkingLon)
                                && !isTargetParking) {
                            if (userInParking()) { //最近点围栏内
                                getPresenter().getParkingDetail(nearestParkingId,1,true);
                            } else {
                                handleReturnParking(false);
                            }
                        } else {
                            handleReturnParking(false);
                        }
                        return;
                    }
                    // The user is neither within range of the return parking nor inside its fence.
                    // Mode 1 is used for the nearest parking when the user is in range and inside
                    // it; otherwise mode 0 for the return parking. The fence is then cleared from
                    // the map.
                    if (!(isNearParking(LOCATION_DESTANCE, orderInfo.returnParkingLat, orderInfo.returnParkingLon))
                            && !returnParkingValid) {
                        if (isNearParking(LOCATION_DESTANCE, parkingLat, parkingLon)
                                && userInParking()) { //最近点围栏内
                            presenter.getParkingDetail(nearestParkingId, 1,false);
                        } else {
                            //不靠
                            presenter.getParkingDetail(orderInfo.returnParkingId, 0,false);
                        }
                        MapDrawUtils.clearAllOverlays();
                    } else {
                        // Mode 1 for the return parking when inside its fence, mode 1 for the
                        // nearest parking when inside another fence, otherwise mode 2 for the
                        // return parking. Only the return parking's fence stays drawn.
                        if (userInParking() && isTargetParking) { //目标点围栏内
                            presenter.getParkingDetail(orderInfo.returnParkingId, 1,false);
                        } else if (userInParking()) { //最近点围栏内
                            presenter.getParkingDetail(nearestParkingId, 1,false);
                        } else {
                            presenter.getParkingDetail(orderInfo.returnParkingId, 2,false);
                        }
                        if (!isTargetParking) {
                            MapDrawUtils.clearAllOverlays();
                        }
                    }
                } else { //无目标点
                    // Without a return parking, the card is shown only when the user is inside the
                    // fence, which is then kept on the map.
                    if (!userInParking()) {
                        MapDrawUtils.clearAllOverlays();
                        uiHelper.setCardVisible(false);
                    } else {
                        presenter.getParkingDetail(nearestParkingId, 1,false);
                        uiHelper.setCardVisible(true);
                    }
                }
                uiHelper.clearEntryParkingId();
            } else {
                uiHelper.clearEntryParkingId();
            }
        }
    }

    /**
     * Looks up the fence stored in the local database for this parking and draws it without
     * clearing existing overlays. A missing row or range leaves the current fence fields
     * unchanged.
     */
    public void drawTargetElcFence(String parkingId) {
        EleFenceBeanDao beanDao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        if (beanDao == null) {
            return;
        }
        EleFenceBean targetEleFenceBean = beanDao.queryBuilder()
                .where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        if (targetEleFenceBean != null) {
            RangeVoBean rangeBean = targetEleFenceBean.getRangeVo();
            if (rangeBean == null) {
                return;
            }
            if (rangeBean.parkingShapeType == 1) { //圆形
                fenceCenter = targetEleFenceBean.centerPosition;
                fenceCircle = MapDrawUtils.drawCircleByRadius(aMap, fenceCenter.getLatGCJ02(), fenceCenter.getLngGCJ02(),
                        "" + rangeBean.radius);
                fenceRadius = rangeBean.radius;
                fenceCoordinates = null;
            } else { //多边形
                fenceRadius = 0;
                fenceCenter = null;
                fenceCoordinates = rangeBean.coordinateList;
                fencePolygon = MapDrawUtils.drawPointBeanFence(aMap, fenceCoordinates);
            }
        }
    }

    /**
     * True when the current location lies inside either stored fence shape; false when there is no
     * location or no shape.
     */
    public boolean userInParking() {
        LatLng lat = LocationManager.getInstance().getCurLatLng();
        boolean circle = fenceCircle != null && lat != null && fenceCircle.contains(lat);
        boolean polygon = fencePolygon != null && lat != null && fencePolygon.contains(lat);
        return circle ? true : polygon;
    }

    public boolean isEntryTargetParking() {
        return isTargetParking;
    }

    /**
     * Draws a temporary shape for the parking's fence only to test the location, then clears every
     * overlay. Any fence drawn earlier is wiped as well. It returns false for an empty id, a
     * missing database or row, or a missing range.
     */
    public boolean validateEntryParking(String parkingId) {
        EleFenceBeanDao beanDao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        boolean circle = false, polygon = false;
        if (beanDao != null && !TextUtils.isEmpty(parkingId)) {
            Circle tempFenceCircle;
            Polygon tempFencePolygon;
            EleFenceBean returnParkingEleFence = beanDao.queryBuilder()
                    .where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
            if (returnParkingEleFence != null) {
                RangeVoBean rangeBean = returnParkingEleFence.getRangeVo();
                if (rangeBean == null) {
                    return false;
                }
                if (rangeBean.parkingShapeType == 1) { //圆形
                    PointBean center = returnParkingEleFence.centerPosition;
                    tempFenceCircle = MapDrawUtils.drawCircleByRadius(aMap, center.getLatGCJ02(),
                            center.getLngGCJ02(), "" + rangeBean.radius);
                    tempFencePolygon = null;
                } else { //多边形
                    List<PointBean> coordinateList = rangeBean.coordinateList;
                    tempFencePolygon = MapDrawUtils.drawPointBeanFence(aMap, coordinateList);
                    tempFenceCircle = null;
                }
                LatLng lat = LocationManager.getInstance().getCurLatLng();
                circle = tempFenceCircle != null && lat != null && tempFenceCircle.contains(lat);
                polygon = tempFencePolygon != null && lat != null && tempFencePolygon.contains(lat);
            }
        }
        MapDrawUtils.clearAllOverlays();
        return circle ? true : polygon;
    }

    /**
     * Straight-line distance, inclusive of the limit: with 2000, a distance of 2000 m counts as
     * near. No known location gives false.
     */
    public boolean isNearParking(int distanc, double lat, double lon) {
        boolean result = false;
        LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
        if (curLatLng == null) {
            return result;
        }
        float distance = AMapUtils.calculateLineDistance(curLatLng, new LatLng(lat, lon));
        return distance <= distanc;
    }

    /**
     * True moves the return to the parking in parkingDetails; false only warns the user with a
     * toast.
     */
    private void handleReturnParking(boolean isToUsingCar) {
        if (isToUsingCar) {
            retrunCar2OtherParking();
        } else {
            showToast(getString(R.string.return_car_warn_desc));
        }
    }

    /**
     * Does nothing until some parking details have been loaded.
     */
    public void retrunCar2OtherParking() {
        if (parkingDetails != null) {
            presenter.changeReturnParking(true, orderId, parkingDetails.getParkingId(), parkingDetails.getParkingKind(), parkingDetails.getParkingName());
        }
    }

    // region Presenter callbacks
    @Override
    public void setPriceInfo(PriceInfoBean info) {
        // A null price result is ignored, so the previous price stays on screen.
        if (info != null) {
            uiHelper.showPriceInfo(info);
        }
    }

    @Override
    public void setCarMarker(OrderCarLocationBean.CarPositionBean carLoc) {
        // A null position leaves the existing car marker as it is.
        if (carLoc == null) {
            return;
        }
        double lat = carLoc.getLat();
        double lon = carLoc.getLon();
        uiHelper.addCarMarker(lat, lon);
    }

    @Override
    public void onOpenDoorSuccess() {
        uiHelper.onOpenDoorSuccess();
    }

    @Override
    public void onOpenDoorFailure(int errCode, String errMsg) {
        uiHelper.onDoorActionError(errCode, errMsg);
    }

    @Override
    public void onCloseDoorSuccess() {
        uiHelper.onCloseDoorSuccess();
    }

    @Override
    public void onCloseDoorFailure(int errCode, String errMsg) {
        uiHelper.onDoorActionFailed(errCode, errMsg);
    }

    @Override
    public void findCarSuccess() {
        uiHelper.onFindCarSuccess();
    }

    @Override
    public void hideCarControlDialog() {
        uiHelper.dismissLoading();
    }

    @Override
    public void setParkingListType(int t) {
        this.parkingListType = t;
    }
    // endregion

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void setCurrentOrderInfo(OrderState info) {
        // Stored before any check, so even an empty or terminal state reaches refreshMarkers and
        // addReturnParkingMarker.
        orderState = info;
        if (!TextUtils.isEmpty(info.orderState)) {
            noReturnFlag = info.isNoReturn;
            // 检测是否需要显示中途停车导航费banner
            CharSequence faceRecState = info.innerRecognition;
            // Face recognition counts as passed only when the field equals "1".
            boolean isFaceCheckSuccess = !TextUtils.isEmpty(faceRecState)
                    && TextUtils.equals(faceRecState, "1");
            // False when orderInfo has not loaded yet, which is then treated the same as an order
            // with a clean problem.
            boolean notAbnormalOrder = orderInfo != null && orderInfo.isCleanProblem != 1;
            // The banner is suppressed only for an abnormal order with face check enabled and
            // passed.
            boolean shouldHideMiddleFeeBanner = !notAbnormalOrder && SpUtil.isFaceCheckEnabled() && isFaceCheckSuccess;
            // A null refund flag counts as not refunded, just like any value other than "0".
            boolean hadMiddleFee = info.tripParkingFeeSwitch == 1
                    && !TextUtils.equals(info.parkingFeeRefunded, "0");
            boolean needShowMiddleFeeBanner = !shouldHideMiddleFeeBanner && hadMiddleFee;
            // Only shows the banner; nothing here hides it again.
            if (needShowMiddleFeeBanner) {
                uiHelper.setMoneyBannerVisible(true);
            }

            // States "07" and "08" clear any stored token, reset the session and go to the home
            // screen; "10" opens the payment screen for this order.
            if (info.orderState.equals("07") || info.orderState.equals("08")) {
                if (!CheckLogicUtil.isEmpty(SpUtil.getToken())) {
                    SpUtil.setToken("");
                    DalviVoApp.setSessionId();
                }
                //跳转首页
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            } else if (info.orderState.equals("10")) {
                Intent intent = new Intent(UsingCarActivity.this, OrderPayTypeActivity.class);
                intent.putExtra("orderid", orderId);
                startActivity(intent);
                UsingCarActivity.this.finish();
                return;
            } else {
                uiHelper.updateOrderState(info);
                // For a no-return order, no list is fetched. A single state-1 entry for the
                // order's return parking, with zero spaces, is built and handed to the presenter
                // as if fetched. returnParkingKind must parse as an integer.
                if (info.isNoReturn == 1) {
                    ArrayList<ReturnParkingListBean> lists = new ArrayList<>();
                    ReturnParkingEntity pack = new ReturnParkingEntity();
                    ReturnParkingListBean inBean = new ReturnParkingListBean();
                    if (orderInfo != null) {
                        inBean.setParkingId(orderInfo.returnParkingId);
                        inBean.setParkingKind(Integer.parseInt(orderInfo.returnParkingKind));
                    }
                    inBean.setReturnState(1);
                    inBean.setTakeSign(1);
                    inBean.setReturnSign(1);
                    inBean.setAvailableParkingCount(0);
                    lists.add(inBean);
                    pack.setParkingList(lists);
                    presenter.handleReturnParkingList(pack, false);
                } else {
                    //获取停车点列表
                    if (orderInfo == null) {
                        return;
                    }
                    presenter.getParkingList(false, orderInfo.carId, 1, orderInfo.takeParkingId, orderInfo.returnParkingId);
                }
            }

        }
    }

    @Override
    public void setParkingData(ParkingDetailsInfoEntity bean, int mode, boolean isNeedReturnCar) {
        // Stored even when null, so the info window and return flow always use the latest
        // response.
        this.parkingDetails = bean;
        // A true flag, set by the re-centre path in setFence, changes the return parking straight
        // away.
        if (isNeedReturnCar) {
            handleReturnParking(true);
        }
        // Mode -1 comes from a marker click and only reveals that marker's info window; other
        // modes update the parking card.
        if (mode == -1) {
            if (selectedMarker != null) {
                selectedMarker.showInfoWindow();
            }
        } else {
            uiHelper.updateParking(mode, parkingDetails, parkingReturnState);
            if (bean != null) {
                // Remaining super-stop places are the top limit minus used places; for example
                // "10" and 4 give 6. A non-numeric limit throws.
                int stopSurplus = Integer.valueOf(parkingDetails.getSuperStopTop())- parkingDetails.getUseParkPlaceCount();
                // An empty service fee counts as 0, making the parking non-chargeable; kind 1 is
                // reported as type 2 and any other kind as 1.
                double parkingFee = !TextUtils.isEmpty(parkingDetails.getParkingServiceFee()) ? Double.parseDouble(parkingDetails.getParkingServiceFee()) : 0.00;
                boolean chargeable = parkingFee > 0.00;
                int canCharge = chargeable ? 1 : 0;
                int parkingType = parkingDetails.getParkingKind() == 1 ? 2 : 1;
                int parkingSurplus = parkingDetails.getParkPlaceCount() - parkingDetails.getUseParkPlaceCount();
                // Only modes 2 and 1 are tracked, as near and inside a parking respectively; mode
                // 0 is not tracked.
                if (mode == 2) {
                    EventTracker.trackNearParkingShown(parkingDetails.getParkingId(), orderId, parkingType, canCharge, parkingFee,parkingSurplus,stopSurplus);
                } else if (mode == 1) {
                    EventTracker.trackInParkingShown(parkingDetails.getParkingId(), orderId, parkingType, canCharge, parkingFee,parkingSurplus,stopSurplus);
                }
            }
        }
    }

    @Override
    public void setUpdateNewParking(boolean isToUsingCar, String parkingId) {
        // Without an order id, no reload happens.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // True reloads the base info together with the new parking; false reloads the base info
        // alone.
        if (isToUsingCar) {
            presenter.getOrderBaseInfoWithParking(orderId, parkingId);
        } else {
            presenter.getOrderBaseInfo(orderId);
        }
    }

    @Override
    public void onhideInfowindow() {
        if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
            selectedMarker.hideInfoWindow();
            selectedMarker = null;
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // A fresh view is inflated for every call, so the content always reflects the current
        // selectedParking and parkingDetails.
        View layoutView = LayoutInflater.from(DalviVoApp.getMyApplication())
                .inflate(R.layout.view_infowindow, null);
        LinearLayout parking = (LinearLayout) layoutView.findViewById(R.id.infowindow_parking);
        TextView parkingLotState = (TextView) layoutView.findViewById(R.id.tv_parking_lot_state);
        TextView parkingLot = (TextView) layoutView.findViewById(R.id.tv_parking_lot);
        int useParkingLots = 0;
        TextView changePark = (TextView) layoutView.findViewById(R.id.tv_change_parking);

        // When the selected parking is already the return parking, the change button is disabled
        // and greyed out.
        if (selectedParking != null && orderInfo != null) {
            String selectparkingId = selectedParking.getParkingId();
            String orderParkingId = orderInfo.returnParkingId;
            if (!TextUtils.isEmpty(selectparkingId) && !TextUtils.isEmpty(orderParkingId)) {
                if (selectparkingId.equals(orderParkingId)) {
                    changePark.setText(getString(R.string.select_the_return_point2));
                    changePark.setEnabled(false);
                    changePark.setBackground(getResources().getDrawable(R.drawable.bg_gray_bottom_btn));
                } else {
                    changePark.setEnabled(true);
                    changePark.setText(getString(R.string.select_the_return_point1));
                    changePark.setBackground(getResources().getDrawable(R.drawable.bg_black_parking));
                }
            }
        }

        LinearLayout canNotBackCarParking = (LinearLayout) layoutView.findViewById(R.id.ll_canNotBackCarParking);
        LinearLayout canBackCarParking = (LinearLayout) layoutView.findViewById(R.id.ll_canBackCarParking);
        TextView carCount = (TextView) layoutView.findViewById(R.id.tv_desc);
        // States 3 and 2, or a no-return order, switch to the "cannot return" layout. State 2 runs
        // second, so its no-spaces text wins when both apply.
        if (selectedParking.getReturnState() == 3 || noReturnFlag == 1) {
            canNotBackCarParking.setVisibility(View.VISIBLE);
            canBackCarParking.setVisibility(View.GONE);
            carCount.setText(getString(R.string.current_car_can_not_back_parking));
        }
        if (selectedParking.getReturnState() == 2) {
            carCount.setText(getString(R.string.current_parking_not_spaces));
            canNotBackCarParking.setVisibility(View.VISIBLE);
            canBackCarParking.setVisibility(View.GONE);
        }
        // State 1 reads parkingDetails, which the marker click requested with mode -1 before
        // showing this window.
        if (selectedParking.getReturnState() == 1) {
            canNotBackCarParking.setVisibility(View.GONE);
            canBackCarParking.setVisibility(View.VISIBLE);
            int allfreeParking = parkingDetails.getParkPlaceCount() - parkingDetails.getUseParkPlaceCount();
            freeParkPlaces = allfreeParking;
            superStopAmount = parkingDetails.getNewSuperStopAmount();
            String returncarHasSuperstopParking = parkingDetails.getNewParkingServiceFee();
            // A missing super-stop amount is shown as "0".
            if (TextUtils.isEmpty(superStopAmount)) {
                superStopAmount = "0";
            }

            String startNum = String.valueOf(allfreeParking);
            // Kind 1 shows the service fee. The text before the amount gets style3, the span from
            // the amount up to the currency word gets style4, and the rest gets style3.
            if (parkingDetails.getParkingKind() == 1) {
                parkingLotState.setText(getString(R.string.super_parking_lot));
                // 超级停车点价格
                String str = String.format(getResources().getString(R.string.parking_rate), returncarHasSuperstopParking);
                SpannableString msp = new SpannableString(String.format(getResources().getString(R.string.parking_rate),
                        returncarHasSuperstopParking));
                int start = str.indexOf(returncarHasSuperstopParking);
                int end = str.indexOf(getString(R.string.yuan));
                msp.setSpan(new TextAppearanceSpan(this, R.style.style3), 0, start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new TextAppearanceSpan(this, R.style.style4), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new TextAppearanceSpan(this, R.style.style3), end, msp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                parkingLot.setText(msp, TextView.BufferType.SPANNABLE);
            } else {
                if (parkingDetails.getSuperStop() == 1) { //超停点
                    if (allfreeParking > 0) { //剩余车位
                        // More than nine free places are shown as "9+"; for example, 12 free gives
                        // "9+" and 3 free gives "3".
                        if (allfreeParking > 9) {
                            parkingLotState.setText(getString(R.string.free_parking_lot));
                            String str = String.format(getResources().getString(R.string.residual_parking_space), "9+");
                            SpannableString msp = new SpannableString(String.format(
                                    getResources().getString(R.string.residual_parking_space), "9+"));
                            int start = str.indexOf("9+");
                            int end = str.indexOf(getString(R.string.individual));
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style3), 0,
                                    start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style4), start,
                                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style3), end,
                                    msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            parkingLot.setText(msp, TextView.BufferType.SPANNABLE);
                        } else {
                            parkingLotState.setText(getString(R.string.free_parking_lot));
                            String str = String.format(getResources().getString(R.string.residual_parking_space), startNum);
                            SpannableString msp = new SpannableString(String.format(
                                    getResources().getString(R.string.residual_parking_space), startNum));
                            int start = str.indexOf(startNum);
                            int end = str.indexOf(getString(R.string.individual));
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style3), 0,
                                    start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style4), start,
                                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style3), end,
                                    msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            parkingLot.setText(msp, TextView.BufferType.SPANNABLE);
                        }

                    } else { //停车点已满显示超停费 parking_superStopAmount

                        // A full parking that allows super stops shows the super-stop fee, and
                        // this case is tracked with 1 instead of 0.
                        useParkingLots = 1;
                        parkingLotState.setText(getString(R.string.return_car_parking_lot_full3));
                        // 超停费价格
                        String str = String.format(getResources().getString(R.string.parking_rate), superStopAmount);
                        SpannableString msp = new SpannableString(String.format(getResources().getString(R.string.parking_rate),
                                superStopAmount));
                        int start = str.indexOf(superStopAmount);
                        int end = str.indexOf(getString(R.string.yuan));
                        msp.setSpan(new TextAppearanceSpan(this, R.style.style3), 0, start,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msp.setSpan(new TextAppearanceSpan(this, R.style.style4), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msp.setSpan(new TextAppearanceSpan(this, R.style.style3), end, msp.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        parkingLot.setText(msp, TextView.BufferType.SPANNABLE);


                    }
                }else{ //剩余车位
                    // A regular parking with no free places leaves the lot text as the layout
                    // defines it.
                    if (allfreeParking > 0) { //剩余车位
                        if (allfreeParking > 9) {
                            parkingLotState.setText(getString(R.string.free_parking_lot));
                            String str = String.format(getResources().getString(R.string.residual_parking_space), "9+");
                            SpannableString msp = new SpannableString(String.format(
                                    getResources().getString(R.string.residual_parking_space), "9+"));
                            int start = str.indexOf("9+");
                            int end = str.indexOf(getString(R.string.individual));
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style3), 0,
                                    start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style4), start,
                                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style3), end,
                                    msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            parkingLot.setText(msp, TextView.BufferType.SPANNABLE);
                        } else {
                            parkingLotState.setText(getString(R.string.free_parking_lot));
                            String str = String.format(getResources().getString(R.string.residual_parking_space), startNum);
                            SpannableString msp = new SpannableString(String.format(
                                    getResources().getString(R.string.residual_parking_space), startNum));
                            int start = str.indexOf(startNum);
                            int end = str.indexOf(getString(R.string.individual));
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style3), 0,
                                    start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style4), start,
                                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msp.setSpan(new TextAppearanceSpan(this, R.style.style3), end,
                                    msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            parkingLot.setText(msp, TextView.BufferType.SPANNABLE);
                        }
                    }
                }
            }

            final int finalUseParkingLots = useParkingLots;
            // Tapping the parking area opens its details, passing the parking id, this order and
            // the page id "011".
            parking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i_parking_detail = new Intent(UsingCarActivity.this,
                            ParkingDetailsActivity.class);
                    i_parking_detail.putExtra("bundle_data",
                            parkingDetails.getParkingId());
                    i_parking_detail.putExtra("orderid", orderId);
                    i_parking_detail.putExtra("fromPagerId", "011");
                    startActivity(i_parking_detail);
                }
            });
            // Straight-line metres from the current location to the selected parking, reported as
            // a string with both events below.
            distanceToParking = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(),
                    new LatLng(selectedParking.getLatitude(), selectedParking.getLongitude()));
            // Both counts are parsed from string fields, so a non-numeric value throws while the
            // window is built.
            int totalLots = Integer.parseInt(parkingDetails.superStopTop);
            int idleLots = Integer.parseInt(parkingDetails.availableCarCount);
            EventTracker.trackInfoWindowShown(orderId,finalUseParkingLots,parkingDetails.parkingId,String.valueOf(distanceToParking),superStopAmount,freeParkPlaces,totalLots - idleLots);
            changePark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parkingDetails!=null) {
                        // Changes the return parking with the return-car flag false, then tracks
                        // the click with the values captured when the window was built.
                        presenter.changeReturnParking(false, orderId, parkingDetails.getParkingId(),parkingDetails.getParkingKind(),parkingDetails.getParkingName());
                        int temptotalLots = Integer.parseInt(parkingDetails.superStopTop);
                        int tempidleLots = Integer.parseInt(parkingDetails.availableCarCount);
                        EventTracker.trackChangeParkingClick(orderId,finalUseParkingLots,parkingDetails.parkingId,String.valueOf(distanceToParking),superStopAmount,freeParkPlaces,temptotalLots - tempidleLots);
                    }
                }
            });
        }
        return layoutView;
    }

    // region Presenter state callbacks
    @Override
    public void onFreeReturnCarFial() {
        uiHelper.resetReturnCarState();
    }

    @Override
    public void onReturnCarFial(int statusCode) {
        // Status 1702 makes the helper refresh the parking fence; other failures are ignored here.
        if (statusCode == 1702) { //刷新围栏
            uiHelper.refreshParkingFence();
        }
    }

    @Override
    public String getOrderId() {
        return orderId;
    }
    // endregion

    @Override
    public void showFace() {
        presenter.checkFace(orderId);
    }

    @Override
    public void showBanner(CheckFaceEntity data) {
        uiHelper.showFaceCheckBanner(data);
    }

    @Override
    public void hideBanner() {
        uiHelper.hideFaceBanner();
    }

    @Override
    public void reportReturnCarResult(String orderId, String returnParkingId, int success, String eventId) {
        // Reported only once parking details exist; the surplus values follow the same formulas as
        // setParkingData.
        if (parkingDetails != null) {
            int totalLots = Integer.valueOf(parkingDetails.getSuperStopTop());
            int idleLots = parkingDetails.getUseParkPlaceCount();
            int stopSurplus = totalLots - idleLots;

            double parkingFee = !TextUtils.isEmpty(parkingDetails.getParkingServiceFee()) ? Double.parseDouble(parkingDetails.getParkingServiceFee()) : 0.00;
            boolean charge = parkingFee > 0.00;
            int canCharge = charge ? 1 : 0;
            int parkingKind = parkingDetails.getParkingKind() == 1 ? 2 : 1;
            int parkingSurplus = parkingDetails.getParkPlaceCount() - parkingDetails.getUseParkPlaceCount();

            EventTracker.trackReturnCarResult(orderId, returnParkingId, success, eventId, parkingKind, canCharge, parkingFee, parkingSurplus,stopSurplus);
        }
    }

    @Override
    public void setBaseParkingInfo(ParkingDetailsInfoEntity parking, int parkingType) {
        // Kept alongside the card update, which also receives the current parkingReturnState.
        baseParkingInfo = parking;
        uiHelper.updateParkingInfo(parkingType, parking, parkingReturnState);
    }

    @Override
    public void setParkingReturnState(int s) {
        this.parkingReturnState = s;
    }
    public UiHandler getUiHandler() {
        return uiHandler;
    }

    /**
     * Runs posted callbacks on the given looper only while the activity is alive; it holds the
     * activity through a weak reference, so pending messages do not keep it in memory.
     */
    public static class UiHandler extends Handler{

        WeakReference<UsingCarActivity> activityRef;

        public UiHandler(UsingCarActivity activity, Looper looper) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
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
            // Drops the message once the activity has been collected or destroyed.
            if (activityRef == null){
                return;
            }
            UsingCarActivity fragment = activityRef.get();
            if (fragment == null || fragment.isDestroyed()){
                return;
            }
            // Only messages that carry a Runnable do anything; plain messages are ignored.
            if (msg.getCallback() != null){
                msg.getCallback().run();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back never simply closes this screen: the dialog's confirm button marks the app as in
        // background and exits, while cancel just dismisses it.
        DialogUtil.creatBaseNoTitleDialog(this,
                getResources().getString(R.string.exit) + getResources().getString(R.string.app_name),
                getResources().getString(R.string.ok),
                getResources().getString(R.string.cancel)).getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                SpUtil.setAppInBackground(true);
                ActivityNavigator.exitApp(UsingCarActivity.this);
            }
        }).show();
    }

    // region Helpers
    public List<ParkingListBean> getScreenParkings(List<Marker> markerList) {
        // Returns the parkings that are inside the visible map and not yet drawn, and removes
        // off-screen markers along the way. Bounds come from projecting the top-left and
        // bottom-right screen corners, which assumes the map is not rotated.
        List<ParkingListBean> reSult = new ArrayList<ParkingListBean>();
        int pixelsX = PreviewSizeUtil.getScreenWidth();
        int pixelsY = PreviewSizeUtil.getScreenHeight();
        Point pointLeftTop = new Point();
        pointLeftTop.x = 0;
        pointLeftTop.y = 0;
        Projection projection = aMap.getProjection();
        // Without a projection, the full stored list itself is returned rather than a filtered
        // copy.
        if (projection == null) {
            return parkingList;
        }
        LatLng mLatLngLeftTop = projection.fromScreenLocation(pointLeftTop);
        Point pointRightBottom = new Point();
        pointRightBottom.x = pixelsX;
        pointRightBottom.y = pixelsY;
        LatLng mLatLngRightBottom = projection.fromScreenLocation(pointRightBottom);
        if (markerList != null) {
            for (Marker marker : markerList) {
                LatLng position = marker.getOptions().getPosition();
                // A marker outside the bounds has its icon bitmap recycled and is removed, unless
                // its bean is selected.
                if (mLatLngRightBottom.latitude > position.latitude
                        || position.latitude > mLatLngLeftTop.latitude
                        || mLatLngLeftTop.longitude > position.longitude
                        || position.longitude > mLatLngRightBottom.longitude) {
                    Bundle bundle = (Bundle) marker.getObject();
                    if (bundle != null && bundle.containsKey(AppConstants.KEY_PARKING)) {
                        Parcelable parcelable = bundle.getParcelable(AppConstants.KEY_PARKING);
                        if (parcelable instanceof ParkingListBean) {
                            ParkingListBean bean = (ParkingListBean) parcelable;
                            if (!bean.isSelect()) {
                                recycleMarkerIcon(marker);
                                marker.remove(); //将屏幕外的Marker remove
                            }
                        }
                    }

                }
            }
        }
        // Only parkings strictly inside the bounds are kept; a point on an edge is left out.
        for (ParkingListBean parkingListBean : parkingList) {
            if (mLatLngRightBottom.latitude < parkingListBean.getLat()
                    && parkingListBean.getLat() < mLatLngLeftTop.latitude
                    && mLatLngLeftTop.longitude < parkingListBean.getLon()
                    && parkingListBean.getLon() < mLatLngRightBottom.longitude) {

                // 可以创建Marker的Point
                reSult.add(parkingListBean);
            }
        }
        // Parkings that already have a marker on screen are removed by id. For example, with A, B
        // and C visible and A drawn, only B and C are returned.
        List<Marker> tempmarkerList2 = aMap.getMapScreenMarkers();

        if (tempmarkerList2 != null && tempmarkerList2.size() > 0) {
            for (Marker marker : tempmarkerList2) {
                Bundle bundle = (Bundle) marker.getObject();
                if (bundle != null && bundle.getParcelable(AppConstants.KEY_PARKING) instanceof ParkingListBean) {
                    ParkingListBean parkingListBean = ((ParkingListBean) bundle.getParcelable(AppConstants.KEY_PARKING));
                    if (parkingListBean != null) {
                        Iterator<ParkingListBean> it = reSult.iterator();
                        while (it.hasNext()) {
                            ParkingListBean x = it.next();
                            if (x.getParkingId().equals(parkingListBean.getParkingId())) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        }
        return reSult;
    }

    /**
     * 回收MarkerIcon
     */
    private void recycleMarkerIcon(Marker marker) {
        // Recycles the icon bitmap only when it exists and is not yet recycled, then unsets the
        // icon so the marker no longer refers to it.
        MarkerOptions options = marker.getOptions();
        if (options != null && options.getIcon() != null && options.getIcon().getBitmap() != null
                && !options.getIcon().getBitmap().isRecycled()) {
            options.getIcon().getBitmap().recycle();
            options.icon(null);
        }
    }

    @Override
    public void onChange(boolean changed, CameraPosition position) {
        // Camera changes are handed to the shared helper, which reports back through
        // onStatusChangeFinish.
        MapStatusChangeHelper.onChange(this, changed, position);
    }

    /**
     * Handles the three local broadcasts registered in registerReceiver and toggles the message
     * dot.
     */
    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil.e("======action======" + action);
            // A new-message broadcast marks the dot in the user centre, if present, and on the
            // menu.
            if ("action.refresh.info".equals(action)) {
                if (uiHelper.getUserCenterFragment()!=null) {
                    uiHelper.getUserCenterFragment().showMessageDot();
                }
                findViewById(R.id.v_menu_msg).setVisibility(View.VISIBLE);
            } else if ("action.clear.info".equals(action)) {
                findViewById(R.id.v_menu_msg).setVisibility(View.INVISIBLE);
            } else if (AppConstants.ACTION_LOGIN.equals(action)) {
                findViewById(R.id.v_menu_msg).setVisibility(View.INVISIBLE);
                if (uiHelper.getUserCenterFragment()!=null) {
                    uiHelper.getUserCenterFragment().refreshViews();
                }
                startRefreshTimer();
            }
        }
    }
    // endregion
}
