/*
 * Runs a map screen that lists parking points and their cars, either near the user (mode 0) or
 * along the route to a return parking point (mode 1). The parking parameters come from the
 * fragment arguments. The presenter loads parking lists, city data, fences and car info into a
 * ParkingDataModel, which it shares with the marker manager and the filter manager, and then calls
 * back onDataChanged, onRefreshCars, showCarInfo or showFence to redraw. Map clicks, marker
 * clicks, camera moves and the buttons change the mode, the selected parking and the drawn route,
 * while the bottom sheet and the "no car" banner follow that state. The map must be ready before
 * initPresenter, because the presenter and the marker manager are built around mMap, and
 * routeManager only exists after onMapLoaded.
 */
package com.jaldelin.dalvivo.module.exchange.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.OnAnimationEnd;
import com.jaldelin.dalvivo.DalviVoApp;
import app.api.MapResumeListener;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.module.base.fragment.MapFragment;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.exchange.contract.ExchangeAroundContract;
import com.jaldelin.dalvivo.module.exchange.manager.ExchangeMarkerManager;
import com.jaldelin.dalvivo.module.exchange.presenter.ExchangeAroundPresenter;
import com.jaldelin.dalvivo.module.exchange.view.ExchangeBottomSheetManager;
import com.jaldelin.dalvivo.module.home.HomeConfigManager;
import com.jaldelin.dalvivo.module.home.anim.BottomAnimHelper;
import com.jaldelin.dalvivo.module.home.helper.ExchangeAroundFilterManager;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.home.view.BottomSheetBehavior;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.callback.MapStatusListener;
import app.map.listener.MapFinishListener;
import com.jaldelin.dalvivo.module.map.callback.OnRouteSearchListener;
import com.jaldelin.dalvivo.module.map.route.BaseRouteManager;
import com.jaldelin.dalvivo.module.map.route.RouteLineManager;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.viewModel.ParkingDataModel;
import com.jaldelin.dalvivo.module.lanlavia.view.LanlaViaDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import app.common.AnimationListenerAdapter;
import com.jaldelin.dalvivo.util.ChangeCarGuideDialog;
import com.jaldelin.dalvivo.util.ClickFilter;
import com.jaldelin.dalvivo.util.Constants;
import com.jaldelin.dalvivo.util.PreferenceUtil;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.jaldelin.dalvivo.util.ScreenUtil;
import common.SoundPlayer;
import com.jaldelin.dalvivo.util.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the contract view for ExchangeAroundPresenter and as the listener for map clicks, marker
 * clicks and camera status; the presenter's callbacks and the user's gestures both end up
 * redrawing the same map, so each redraw clears the map before markers, routes and fences are
 * drawn again.
 */
public class ExchangeAroundFragment extends MapFragment<ExchangeAroundPresenter> implements
        AMap.OnMapClickListener, AMap.OnMarkerClickListener, MapResumeListener, ExchangeAroundContract.IView, MapStatusListener {
    /**
     * These views are injected from the layout named by getLayoutId; the map, the two mode
     * buttons, the filter panel, the bottom sheet, the dim layer behind dialogs and the "no car"
     * banner are all driven from the handlers below.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.lin_location)
    View linLocation;
    @BindView(R.id.lin_line)
    View linLine;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.main_bottom_filter_layout)
    View mFilterLayout;
    @BindView(R.id.main_function_filter)
    View mFilterBtn;
    @BindView(R.id.bottom_sheet_layout)
    RelativeLayout mBottomSheetLayout;
    @BindView(R.id.dialog_layer)
    View dialog_layer;
    @BindView(R.id.exchange_bottom)
    View mMainBottom;
    @BindView(R.id.ll_no_car)
    LinearLayout mLlNoCar;
    @BindView(R.id.tv_no_car_message)
    TextView tvNoCarMessage;

    /**
     * Read from the fragment arguments in onCreateImpl and possibly null; the button handlers and
     * searchNearbyParking check it before use, and its return parking id decides whether route
     * mode is offered at all.
     */
    private ParkingBundleParams bundleParams;

    /**
     * Car info for the parking that was last shown in the bottom sheet, copied from parkingModel
     * in showCarInfo.
     */
    private ReserveCarRespBean carInfo;
    private ExchangeBottomSheetManager bottomSheetManager;
    private ExchangeAroundFilterManager filterManager;
    /**
     * Layout params of the bottom button bar, captured once in initBottomSheet; the sheet listener
     * and resetBottomMargin change bottomMargin on this same object and reapply it.
     */
    private RelativeLayout.LayoutParams bottomLayoutParams;
    /**
     * Margin the bar had in the layout, restored by resetBottomMargin whenever the sheet collapses
     * or the selection is cleared.
     */
    private int bottomMarginDefault;
    private int bottomHeightDefault;
    /**
     * Loaded in initViews and reused every time the filter panel is hidden; each hide replaces its
     * listener, so only the latest caller is notified.
     */
    private Animation slideAnimation;
    /**
     * Set to 1 only by the route button and back to 0 only by the location button; onDataChanged,
     * onRefreshCars, onMapClick and the camera callback branch on it.
     */
    public int mode = 0;// 0 附近停车点，  1 还车模式

    /**
     * Coordinates of the return parking point, looked up in the local database on the first
     * route-button click and then reused for later searches and route redraws.
     */
    private LatLng returnLocation;
    /**
     * Overwritten in searchNearbyParking before the route search starts, and read later inside the
     * route callback to pick the cached parking points of that city.
     */
    private String cityCode = "010";
    /**
     * Created in initPresenter and handed to the presenter, the marker manager and the filter
     * manager, so all of them read and write the same parking list, selection, filter list and
     * fence.
     */
    private ParkingDataModel parkingModel;
    private ExchangeMarkerManager markerManager;
    /**
     * Holds the last posted filter task so onDestroy can remove it if it has not run yet; each
     * filter click replaces it with a new task.
     */
    private Runnable filterRunnable;

    /**
     * Pauses the map view while the fragment is hidden and resumes it when shown, because hiding
     * or showing a fragment does not go through onPause or onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (mMapView != null) {
                mMapView.onPause();
            }
        } else if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_around;
    }

    /**
     * Expects the arguments bundle to exist; the route button is shown only when the parameters
     * carry a non-empty return parking id, so with no parameters or an empty id the user can stay
     * only in nearby mode.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        bundleParams = getArguments().getParcelable(Constants.KEY_PARKING_PARAMS);
        if (bundleParams != null) {
            if (TextUtils.isEmpty(bundleParams.getReturnParkingId())) {
                linLine.setVisibility(View.GONE);
            } else {
                linLine.setVisibility(View.VISIBLE);

            }
        } else {
            linLine.setVisibility(View.GONE);
        }
        // Runs after the route button's visibility is set, and builds the bottom sheet, the
        // optional guide dialog and the filter slide animation.
        initViews();
    }

    /**
     * The presenter and the marker manager get the same map and the same ParkingDataModel, so data
     * loaded by the presenter is what the markers draw.
     */
    @Override
    public void initPresenter() {
        parkingModel = new ParkingDataModel();
        presenter = new ExchangeAroundPresenter(this, this, mMap, parkingModel, bundleParams);
        markerManager = new ExchangeMarkerManager(getActivity(), mMap, parkingModel);
    }

    /**
     * Registers this fragment for marker clicks, map clicks and camera status changes after the
     * base class has set the map up.
     */
    @Override
    public void initMap() {
        super.initMap();
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
        setOnMapStatusListener(this);
    }

    /**
     * The guide dialog opens only when the preference says it has not been shown and parameters
     * exist; the location button starts highlighted because mode starts at 0.
     */
    private void initViews() {
        initBottomSheet();
        if (!PreferenceUtil.isChangeCarGuideShown() && bundleParams != null) {
            showGuideDialog(bundleParams.getSysChangeCarTime());
        }
        // 动画
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.tanslate_y);
        linLocation.setBackgroundResource(R.drawable.icon_bg_hover_home);
    }

    /**
     * When a city code is already known, the camera moves straight to the user; otherwise a locate
     * task runs on the thread pool at zoom 17. The route manager is created here, so the route
     * drawing in the handlers depends on the map having loaded.
     */
    @Override
    protected void onMapLoaded() {
        super.onMapLoaded();
        if (!CheckLogicUtil.isEmpty(LocationManager.getInstance().getCityCode())) {
            moveToCurrentLocation(17.0F);
        } else {
            ThreadUtils.execute(new MapFragment.LocateRunnable(17.0F));
        }
        routeManager = new RouteLineManager(getActivity(), mMap, 2);
    }

    /**
     * Once the camera has finished moving to the current location, the first parking list and the
     * city data are requested; without a location, nothing is loaded from here.
     */
    @Override
    protected void moveToCurrentLocation(float zoom) {
        super.moveToCurrentLocation(zoom);
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        if (location != null) {
            changePositionAndZoom(location.getLatitude(), location.getLongitude(), 17.0F, new MapFinishListener() {
                @Override
                public void onFinish() {
                    presenter.loadParkingList(true, 0);
                    presenter.loadCityData(LocationManager.getInstance().getCityCode());
                }
            });
        }
    }

    /**
     * 停车点数据更新回调
     *
     * @param updateAction 为 1 时，还车模式下重新绘制路线
     */
    @Override
    public void onDataChanged(int updateAction) {
        // In nearby mode every update clears the map and chooses the banner from the list: an
        // empty or null list shows the nearby "no car" message, a non-empty one hides it.
        if (mode == 0) {
            mMap.clear(true);
            if (parkingModel.getParkingList() != null && parkingModel.getParkingList().size() > 0) {
                setNoCarVisible(false, true);
            } else {
                setNoCarVisible(true, true);
            }

        } else {
            // In route mode the map is cleared and the route to the return point redrawn only when
            // updateAction is 1; other values keep the current drawing and only add markers.
            if (updateAction == 1) {
                mMap.clear(true);
                drawRouteTo(returnLocation);
            }
        }
        // Markers are drawn after the map was cleared, so they sit on top of the fresh state for
        // the current mode.
        updateBottomButtons();
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        if (mode == 0) {
            // For nearby analytics, type becomes 1 when a return parking id exists, and the first
            // parking's id and car count string are sent with the total count; with three parkings
            // the count sent is 3 and the id is that of item 0.
            int type = 0;
            String carCount = "";
            String parkingId = "";//停车点信息id
            if (!TextUtils.isEmpty(bundleParams.getReturnParkingId())) {
                type = 1;
            }
            if (parkingModel.getParkingList() != null && parkingModel.getParkingList().size() > 0) {
                carCount = parkingModel.getParkingList().get(0).getCarCountStr();
                parkingId = parkingModel.getParkingList().get(0).getParkingId();
            }

            EventTracker.trackNearbyParking(new LatLng(location.getLatitude(), location.getLongitude()),
                    parkingModel.getParkingList() == null ? 0 : parkingModel.getParkingList().size(), type, parkingId, carCount);
        } else if (mode == 1) {
            // For route analytics, carCount is the number of parkings found, not a car count; with
            // one parking, parkingTwoId stays empty and only parkingOneId is filled.
            String carCount = "";
            String parkingOneId = "";//停车点信息id
            String parkingTwoId = "";
            if (parkingModel.getParkingList() != null && parkingModel.getParkingList().size() > 0) {
                carCount = String.valueOf(parkingModel.getParkingList().size());
                parkingOneId = parkingModel.getParkingList().get(0).getParkingId();
                if (parkingModel.getParkingList().size() > 1) {
                    parkingTwoId = parkingModel.getParkingList().get(1).getParkingId();
                }
            }
            EventTracker.trackRouteParking(new LatLng(location.getLatitude(), location.getLongitude()),
                    bundleParams.getCenterLatLng(), carCount, parkingOneId, parkingTwoId);
        }
        // After a nearby redraw, the parking carried in the parameters is selected again and the
        // marker click replayed, so its car info and route come back; onMarkerClick ignores the
        // replay if that parking is already the selected one.
        if (mode == 0 && bundleParams != null && bundleParams.getEntity() != null && !TextUtils.isEmpty(bundleParams.getEntity().getParkingId())) {
            ParkingListBean parkBean = bundleParams.getEntity();
            Marker marker = markerManager.selectMarker(markerManager.findMarker(parkBean), parkBean);
            onMarkerClick(marker);
        }
    }

    /**
     * 显示选中停车点的车辆信息
     */
    @Override
    public void showCarInfo(final boolean animate, ParkingListBean parkingListBean) {
        // Returns when no marker is selected, for example when the selection was cleared before
        // the presenter's car data arrived.
        if (parkingModel.getSelectedMarker() == null) {
            return;
        }

        carInfo = parkingModel.getCarInfo();
        bottomSheetManager.setParkingInfo(carInfo.getParkingName(), parkingListBean.getParkingFormDesc());
        bottomSheetManager.updateCarList(carInfo);
        // The car id and mileage lists are parallel and follow the card order; the activity list
        // holds at most two ids, the first entry of the first card's biaozhun list and the first
        // of its taocan list.
        List<String> carIdList = new ArrayList<>();
        List<String> carMileageList = new ArrayList<>();
        List<String> activeIdList = new ArrayList<>();
        List<ReserveCarListEntity> carCardList = carInfo.getCarCardList();
        // Analytics are sent only when there is at least one car card; the sheet itself is updated
        // even when the list is empty.
        if (carCardList != null && carCardList.size() > 0) {
            for (int i = 0; i < carCardList.size(); i++) {
                carIdList.add(carCardList.get(i).getCarInfo().getCarId());
                carMileageList.add(carCardList.get(i).getCarInfo().getRemainMileage());
            }
            if (carCardList.get(0).getBiaozhun() != null && carCardList.get(0).getBiaozhun().size() > 0) {
                activeIdList.add(carCardList.get(0).getBiaozhun().get(0).getActivityId());
            }
            if (carCardList.get(0).getTaocan() != null && carCardList.get(0).getTaocan().size() > 0) {
                activeIdList.add(carCardList.get(0).getTaocan().get(0).getActivityId());
            }
            // The distance is in meters from the user's live or last saved position to the parking
            // point, converted to a string for tracking.
            EventTracker.trackCarInfo(String.valueOf(calculateDistance(parkingListBean.getLatitude(), parkingListBean.getLongitude())), parkingListBean.getParkingId(), parkingListBean.getCarCountStr(), carInfo.getCarCardList().get(0).getCarInfo().getCarId(), carIdList, carMileageList, activeIdList);

            EventTracker.trackCarList(parkingListBean.getParkingId(), parkingListBean.getCarCountStr(), carCardList.get(0).getCarInfo().getCarId(), carIdList);
        }
    }

    /**
     * The back and guide buttons act at once, while the route, location and filter buttons first
     * pass their id to ClickFilter.isValidClick and do nothing when it returns false.
     */
    @OnClick({R.id.iv_back, R.id.lin_location, R.id.lin_line, R.id.main_function_filter, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Opens the guide page only when a URL is configured and the fragment is still
                // attached to an activity.
                String url = HomeConfigManager.getInstance().getChangeGuideUrl();
                if (!TextUtils.isEmpty(url) && getActivity() != null) {
                    startActivity(new Intent(getActivity(), WebActivity.class)
                            .putExtra("url", url));
                }
                break;
            case R.id.iv_back:
                goBack();
                break;
            // Switches to route mode: highlights the route button, hides the banner and, only when
            // not already in route mode and a current location exists, looks for parking along the
            // way to the return point.
            case R.id.lin_line:
                if (ClickFilter.isValidClick(R.id.lin_line)) {
                    linLine.setBackgroundResource(R.drawable.icon_bg_hover_home);
                    linLocation.setBackgroundResource(R.drawable.icon_bg_home_page);
                    setNoCarVisible(false, false);
                    if (mode != 1) {
                        if (bundleParams != null) {
                            if (LocationManager.getInstance().getCurLocation() != null) {
                                mode = 1;
                                if (TextUtils.isEmpty(bundleParams.getReturnParkingId())) {
                                    return;
                                }
                                // Clearing the selection first removes any selected marker, the
                                // open sheet and fence overlays left from nearby mode.
                                clearSelection();
                                // A cached return location skips the database; otherwise the
                                // return parking is looked up by id, and when no row matches the
                                // map is left cleared with no search started.
                                if (returnLocation != null) {
                                    getMap().clear(true);
                                    searchNearbyParking(returnLocation);
                                } else {
                                    ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
                                    if (dao == null) {
                                        return;
                                    }
                                    getMap().clear(true);
                                    ParkingListBean parkBean =
                                            dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(bundleParams.getReturnParkingId()))
                                                    .unique();
                                    if (parkBean != null) {
                                        double latitude = parkBean.getLatitude();
                                        double longitude = parkBean.getLongitude();
                                        returnLocation = new LatLng(latitude, longitude);
                                        searchNearbyParking(returnLocation);
                                    }
                                }
                                EventTracker.trackReturnLineClick();
                            }
                        }

                    }
                }
                break;
            // Switches back to nearby mode, drops the selection and, when a location exists,
            // clears the map, recentres it at the default zoom and reloads the nearby list; the
            // click is tracked even without a location.
            case R.id.lin_location:
                if (ClickFilter.isValidClick(R.id.lin_location)) {
                    linLine.setBackgroundResource(R.drawable.icon_bg_home_page);
                    linLocation.setBackgroundResource(R.drawable.icon_bg_hover_home);
                    setNoCarVisible(false, false);
                    mode = 0;
                    clearSelection();
                    AMapLocation location = LocationManager.getInstance().getCurLocation();
                    if (location != null) {
                        getMap().clear(true);
                        changePositionAndZoom(location.getLatitude(), location.getLongitude(), getDefaultZoom());
                        presenter.loadParkingList(true, 0);
                    }

                    EventTracker.trackLocationClick();
                }
                break;
            // The filter manager is created once and reused; the task that opens the filter runs
            // 500 ms after the click, and its result decides the animation: 1 slides the panel in,
            // 0 hides it, and any other value leaves the panel as it is.
            case R.id.main_function_filter:
                if (ClickFilter.isValidClick(R.id.main_function_filter)) {
                    setNoCarVisible(false, false);
                    clearSelection();
                    if (filterManager == null) {
                        filterManager = new ExchangeAroundFilterManager(this, mFilterLayout, parkingModel);
                    }
                    filterRunnable = new Runnable() {
                        @Override
                        public void run() {
                            int update = filterManager.showFilter();
                            if (update == 1) {
                                BottomAnimHelper.showFilterAnim(mMainBottom);
                            } else if (update == 0) {
                                hideFilterAnimated(null);
                            }
                        }
                    };
                    ThreadUtils.postDelayed(filterRunnable, 500);
                    EventTracker.trackFilterClick();
                }
                break;
        }
    }

    /**
     * Finds cached parking points lying within 2000 m of the driving route from the user to
     * targetLatLng, then asks the presenter to load those points by id; with no parameters or no
     * current location it does nothing.
     */
    private void searchNearbyParking(LatLng targetLatLng) {
        if (bundleParams == null) {
            return;
        }
        // The city code from the parameters wins; only when it is empty is the location manager's
        // city code used for the database query.
        if (TextUtils.isEmpty(bundleParams.getCityCode())) {
            cityCode = LocationManager.getInstance().getCityCode();
        } else {
            cityCode = bundleParams.getCityCode();
        }
        // A set, so a parking point emitted twice is requested only once; it is filled on the
        // stream's worker thread and read in onComplete on that same thread.
        final Set<String> selectedIds = new HashSet<>();
        LatLng startLatLng = LocationManager.getInstance().getCurLatLng();
        // If there is no current location, the method returns before the progress dialog is
        // shown.
        if (startLatLng == null) return;
        // The dialog is closed here on a stream error, on an empty city cache or when no point is
        // close enough; when ids are found it stays open while loadParkingByIds runs.
        showProgressDialog();
        routeManager.setRoutePoints(startLatLng, targetLatLng);
        // routeManager is created as a RouteLineManager in onMapLoaded, which is what makes this
        // cast hold.
        RouteLineManager routeSearcher = (RouteLineManager) routeManager;
        routeSearcher.searchRoute(new OnRouteSearchListener() {
            @Override
            public void onRouteSearched(final List<LatLng> routePoints) {
                final long st = System.currentTimeMillis();
                List<ParkingListBean> parkingList =
                        DalviVoApp.getDbInstance()
                                .getParkingListBeanDao()
                                .queryBuilder()
                                .where(ParkingListBeanDao.Properties.CityCode.eq(cityCode))
                                .list();
                // When the city has no cached parking points, no stream is started. In that case
                // loadParkingByIds does not run and the progress dialog is closed at once.
                if (parkingList != null && parkingList.size() != 0) {
                    // subscribeOn moves the emission, the distance mapping, the filter and the
                    // observer callbacks onto a new thread, because there is no observeOn; that is
                    // why setNoCarVisible switches to the UI thread itself.
                    Observable
                            .fromIterable(parkingList).subscribeOn(Schedulers.newThread()).flatMap(new Function<ParkingListBean, ObservableSource<ParkingListBean>>() {
                        @Override
                        public ObservableSource<ParkingListBean> apply(ParkingListBean pBean) throws Exception {
                            LatLng parkingLatLng = new LatLng(pBean.getLat(), pBean.getLon());
                            // The second member of the pair is used as the point on the route
                            // polyline closest to the parking point, and the straight-line
                            // distance between them in meters is stored on the bean.
                            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(routePoints, parkingLatLng);
                            LatLng ptOnRoute = pair.second;
                            float distance = AMapUtils.calculateLineDistance(ptOnRoute, parkingLatLng);
                            pBean.setDistance(distance);
                            return Observable.just(pBean);
                        }
                    })
                            .filter(new Predicate<ParkingListBean>() {
                                @Override
                                public boolean test(ParkingListBean pBean) throws Exception {
                                    // Keeps points at most 2000 m from the route: a point 1500 m
                                    // away passes, one at exactly 2000 m passes, and one 2500 m
                                    // away is dropped.
                                    return pBean.getDistance() <= 2000.0F;
                                }
                            })
                            .subscribe(new Observer<ParkingListBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(ParkingListBean parkingListBean) {
                                    addParkingId(parkingListBean);
                                }

                                private void addParkingId(ParkingListBean bean) {
                                    // Logs each matching point's name, its distance from the route
                                    // and the worker thread's name.
                                    LogUtil.e("==" + bean.getParkingName() + "==distance==" + bean.getDistance() + "==name=="
                                            + Thread.currentThread().getName());
                                    selectedIds.add(bean.getParkingId());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgressDialog();
                                }

                                @Override
                                public void onComplete() {
                                    // When no point was within range, the route "no car" message
                                    // is shown instead of loading anything.
                                    if (selectedIds.size() > 0) {
                                        ArrayList<String> listIds = new ArrayList<>(selectedIds);
                                        presenter.loadParkingByIds(listIds);
                                    } else {
                                        setNoCarVisible(true, false);
                                        hideProgressDialog();
                                    }
                                }
                            });
                } else {
                    hideProgressDialog();
                }
            }
        });
    }

    /**
     * Draws the driving route from the current position to target with no result listener; without
     * a current location it returns and leaves the map as it is.
     */
    private void drawRouteTo(LatLng target) {
        LatLng startLatLng = LocationManager.getInstance().getCurLatLng();
        if (startLatLng == null) return;
        routeManager.setRoutePoints(startLatLng, target);
        RouteLineManager routeSearcher = (RouteLineManager) routeManager;
        routeSearcher.searchRoute((OnRouteSearchListener) null);
    }

    /**
     * Keeps only the parking points inside the rectangle spanned by the screen's top-left and
     * bottom-right corners projected to map coordinates; it returns the input as is when the
     * projection is null and null when anything throws.
     */
    private List<ParkingListBean> filterVisibleParking(List<ParkingListBean> parkings) {
        if (parkings == null) return null;
        try {
            WindowManager wm = getActivity().getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            final int width = outMetrics.widthPixels;
            final int height = outMetrics.heightPixels;

            Point topLeft = new Point();
            topLeft.x = 0;
            topLeft.y = 0;

            Projection projection = mMap.getProjection();
            if (projection == null) return parkings;
            LatLng topLeftLatLng = projection.fromScreenLocation(topLeft);
            Point right = new Point();
            right.x = width;
            right.y = height;
            LatLng rightLatLng = projection.fromScreenLocation(right);

            List<ParkingListBean> visibleParkings = new ArrayList<>();
            for (ParkingListBean pb : parkings) {
                // The bounds are strict and treat the top-left corner as north-west and the
                // bottom-right as south-east, as in an unrotated north-up view; with corners at
                // 40.0/116.0 and 39.9/116.1, a point at 39.95/116.05 is kept and one on an edge is
                // not.
                if (rightLatLng.latitude < pb.getLat() && pb.getLat() < topLeftLatLng.latitude) {
                    if (topLeftLatLng.longitude < pb.getLon() && pb.getLon() < rightLatLng.longitude) {
                        visibleParkings.add(pb);
                    }
                }
            }
            return visibleParkings;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lets the presenter close the filter panel through the same animated hide the fragment uses.
     */
    @Override
    public void dismissFilter() {
        hideFilterAnimated(null);
    }

    /**
     * Highlights the filter button while a filter is active and restores the normal background
     * otherwise.
     */
    @Override
    public void setFilterSelected(boolean selected) {
        if (selected) {
            mFilterBtn.setBackgroundResource(R.drawable.icon_bg_hover_home);
        } else {
            mFilterBtn.setBackgroundResource(R.drawable.icon_bg_home_page);
        }
    }

    public boolean isFilterShowing() {
        return mFilterLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Runs on the main queue; if the panel is visible, the bar slides and the panel is hidden only
     * when the animation ends, then the listener runs, and if the panel is already hidden the
     * listener runs at once.
     */
    @Override
    public void hideFilterAnimated(final OnAnimationEnd listener) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (isFilterShowing()) {
                    slideAnimation.setAnimationListener(new AnimationListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (filterManager != null) {
                                filterManager.hideFilter();
                            }
                            if (listener != null) {
                                listener.onAnimationEnd();
                            }
                        }
                    });
                    mMainBottom.startAnimation(slideAnimation);
                } else if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    /**
     * The filter button is shown only when the model has at least one filter option; a null model
     * or list hides it.
     */
    @Override
    public void updateFilterButton() {
        if (parkingModel != null && parkingModel.getFilterList() != null && parkingModel.getFilterList().size() > 0) {
            mFilterBtn.setVisibility(View.VISIBLE);
        } else {
            mFilterBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Called when a reload returns no cars: the map is cleared, the banner shows the nearby or the
     * route message by mode, and the route to the return point is redrawn only for action 1 in
     * route mode.
     */
    @Override
    public void onRefreshCars(int updateAction) {
        mMap.clear(true);
        if (mode == 0) {
            setNoCarVisible(true, true);
        } else {
            setNoCarVisible(true, false);
        }
        if (updateAction == 1 && mode == 1) {
            drawRouteTo(returnLocation);
        }
    }

    /**
     * Draws the marker set for the current mode, nearby or route, and draws nothing when the
     * parking list is null or empty.
     */
    private void updateBottomButtons() {
        if (parkingModel.getParkingList() != null && parkingModel.getParkingList().size() > 0) {
            if (mode == 0) {
                markerManager.showNearbyMarkers();
            } else {
                markerManager.showRouteMarkers();
            }
        }
    }

    /**
     * Draws the selected parking's fence when the model has one: shape type 1 is a circle around
     * the fence centre with the radius passed as a string, and any other type is a polygon through
     * the coordinate list.
     */
    @Override
    public void showFence() {
        EleFenceBean fence = parkingModel.getFenceEntity();
        if (fence != null) {
            RangeVoBean rangeVo = fence.getRangeVo();
            if (rangeVo == null) {// 避免因电子围栏问题，导致异常
                return;
            }
            if (rangeVo.parkingShapeType == 1) {// 圆形
                PointBean center = fence.centerPosition;
                MapDrawUtils.drawCircleByRadius(mMap, center.getLatGCJ02(), center.getLngGCJ02(), rangeVo.radius
                        + "");
            } else {
                List<PointBean> list = rangeVo.coordinateList;
                MapDrawUtils.drawPointBeanFence(mMap, list);
            }
        }
    }

    /**
     * Resets the selected parking everywhere: the entity in the host activity's parameters, the
     * selected marker, the open sheet, the bar's margin and any fence overlays. The host activity
     * must be a BaseChangeActivity for the cast to hold.
     */
    public void clearSelection() {
        if (getActivity() != null && ((BaseChangeActivity) getActivity()).getParkingBundleParams() != null) {
            ((BaseChangeActivity) getActivity()).getParkingBundleParams().setEntity(null);
        }
        markerManager.clearSelectedMarker();
        if (bottomSheetManager.isSheetShown()) {
            bottomSheetManager.collapseSheet();
        }
        if (bottomSheetManager != null) {
            resetBottomMargin();
        }
        MapDrawUtils.clearAllOverlays();
    }

    @Override
    public void onLoadFailed() {
    }

    /**
     * @param location 单击地点
     */
    @Override
    public void onMapClick(LatLng location) {
        dismissFilter();
        setNoCarVisible(false, true);
        clearSelection();
        routeManager.clearRoute(new BaseRouteManager.OnClearListener() {
            @Override
            public void onCleared() {
                if (mode == 1) {
                    drawRouteTo(returnLocation);
                }
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                SoundPlayer.play(R.raw.selecter_car);
            }
        });
        if (marker.getObject() == null) {
            return true;
        }
        Bundle markerBundle = (Bundle) marker.getObject();
        if (!markerBundle.containsKey(Constants.KEY_PARKING_BEAN))
            return true;

        Parcelable pl = markerBundle.getParcelable(Constants.KEY_PARKING_BEAN);
        if (pl == null)
            return true;

        if (pl instanceof ParkingListBean) {
            ParkingListBean pb = (ParkingListBean) pl;
            if (getActivity() != null && ((BaseChangeActivity) getActivity()).getParkingBundleParams() != null) {
                ((BaseChangeActivity) getActivity()).getParkingBundleParams().setEntity(pb);
            }
            // A second tap on the already selected parking, matched by id, stops here, so its
            // route, fence and car info are not reloaded.
            if (parkingModel.getSelectedParking() != null &&
                    parkingModel.getSelectedParking().getParkingId().equals(pb.getParkingId())) {
                return true;
            }
            if (mFilterLayout.getVisibility() == View.VISIBLE) {
                hideFilterAnimated(null);
            }
            // The zoom is read before the selection changes, and the fence is requested only at
            // zoom 15 or closer.
            float mapZomm = getCurZoom();
            float distance = calculateDistance(pb.getLatitude(), pb.getLongitude());
            pb.setDistance(distance);
            markerManager.selectMarker(marker, pb);

            presenter.selectParking(true, pb);
            MapDrawUtils.clearAllOverlays();
            if (mapZomm >= 15f) {
                presenter.loadParkingFence(pb.getParkingId());
            }

            // The previous route is cleared before the route from the user to the tapped parking
            // is drawn.
            routeManager.clearRoute();
            drawRouteTo(new LatLng(pb.getLatitude(), pb.getLongitude()));
            // Low range warning: the last two characters of the remaining mileage are dropped and
            // the rest is read as kilometres, so "12km" gives 12000 m; a parking 11996 m away
            // gives 11996 + 5 > 12000 and the dialog opens. A prefix that is not an integer makes
            // Integer.parseInt throw.
            if (!TextUtils.isEmpty(bundleParams.getRemainMileage())
                    && pb.getLatitude() > 0 && pb.getLongitude() > 0
                    && bundleParams.getRemainMileage().length() > 2) {
                String sysCarMileage = bundleParams.getRemainMileage().substring(0, bundleParams.getRemainMileage().length() - 2);
                float sysMileage = (float) (Integer.parseInt(sysCarMileage) * 1000);
                float ydMileage = calculateDistance(pb.getLatitude(), pb.getLongitude());
                if (ydMileage + 5 > sysMileage) {
                    showLowBatteryDialog();
                }
            }
            EventTracker.trackParkingMarkerClick(pb.getParkingId());
        }
        return true;
    }

    /**
     * Only nearby mode reacts to camera moves: once a move has finished, the list is reloaded when
     * the centre is at least refreshDistance from the last request point, and otherwise only the
     * markers are redrawn.
     */
    @Override
    public void onStatusChangeFinish(boolean isMoveFinish, boolean hasGesture, final CameraPosition cameraPosition) {
        if (mode == 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isMoveFinish) {
                        LatLng curPosition = getCenterLatLng();
                        LatLng lastPosition = presenter.getLastRequestLatLng();
                        if (curPosition != null && lastPosition != null &&
                                AMapUtils.calculateLineDistance(lastPosition, curPosition) >= refreshDistance) {
                            presenter.loadParkingList(false, 0);

                        } else {
                            // The mode is read again inside the posted task because it can change
                            // between the camera callback and the moment the task runs.
                            if (mode == 0) {
                                markerManager.showNearbyMarkers();
                            } else {
                                markerManager.showRouteMarkers();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows or hides the "no car" banner on the UI thread, because it is also called from the
     * parking stream's worker thread; isNearby picks the nearby or the route message.
     */
    public void setNoCarVisible(final boolean vis, final boolean isNearby) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vis) {
                    if (mLlNoCar.getVisibility() != View.VISIBLE) {
                        mLlNoCar.setVisibility(View.VISIBLE);
                        if (isNearby) {
                            tvNoCarMessage.setText(getText(R.string.nearly_no_car));
                        } else {
                            tvNoCarMessage.setText(getText(R.string.path_no_car));

                        }

                        // Slides the banner up from its own height over 300 ms; if the banner has
                        // not been measured yet its height is 0 and the slide has no distance.
                        TranslateAnimation sa = new TranslateAnimation(0, 0, mLlNoCar.getMeasuredHeight(), 0);
                        sa.setDuration(300);
                        mLlNoCar.setAnimation(sa);
                        mLlNoCar.startAnimation(sa);
                    }
                } else {
                    if (mLlNoCar.getVisibility() != View.GONE) {
                        // Slides the banner down over 200 ms and sets it to GONE only when the
                        // animation ends; the listener is attached after startAnimation and still
                        // gets the end callback, since the animation runs on later frames.
                        TranslateAnimation sa = new TranslateAnimation(0, 0, 0, mLlNoCar.getMeasuredHeight());
                        sa.setDuration(200);
                        mLlNoCar.setAnimation(sa);
                        mLlNoCar.startAnimation(sa);
                        sa.setAnimationListener(new AnimationListenerAdapter() {

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                mLlNoCar.clearAnimation();
                                mLlNoCar.setVisibility(View.GONE);
                            }
                        });

                    }
                }

            }
        });

    }

    /**
     * The dim layer is shown before the dialog and hidden in its dismiss listener; the dialog
     * cannot be cancelled, and confirming opens the guide page only when a URL is configured.
     */
    private void showGuideDialog(int message) {
        dialog_layer.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            new ChangeCarGuideDialog.Builder(getActivity())
                    .setChangeCarTime(message)
                    .setCancelable(false)
                    .setOnConfirmListener(new ChangeCarGuideDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ChangeCarGuideDialog dialog) {
                            String url = HomeConfigManager.getInstance().getChangeGuideUrl();
                            if (!TextUtils.isEmpty(url)) {
                                startActivity(new Intent(getActivity(), WebActivity.class)
                                        .putExtra("url", url));
                            }
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog_layer.setVisibility(View.GONE);
                        }
                    }).build().show();
        }
    }

    /**
     * Uses the same dim-layer pattern as the guide dialog; confirming only dismisses it, and
     * dismissing hides the layer again.
     */
    private void showLowBatteryDialog() {
        dialog_layer.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            new LanlaViaDialog.Builder(getActivity())
                    .setContent((CharSequence) getString(R.string.low_battery))
                    .setCancelable(false)
                    .setContentCentered(true)
                    .setCanceledOnTouchOutside(false)
                    .setButtonStyle(1).setNegativeText(getString(R.string.cancel))
                    .setPositiveText(getString(R.string.know))
                    .setOnConfirmClickListener(new LanlaViaDialog.DialogButtonListener() {

                        @Override
                        public void onClick(LanlaViaDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog_layer.setVisibility(View.GONE);
                        }
                    })
                    .build().show();
        }
    }

    /**
     * Records the bar's default margin and height, then creates the bottom sheet once, with a
     * listener that keeps the bar just above the sheet as it moves.
     */
    private void initBottomSheet() {
        bottomLayoutParams = (RelativeLayout.LayoutParams) mMainBottom.getLayoutParams();
        bottomMarginDefault = bottomLayoutParams.bottomMargin;
        bottomHeightDefault = bottomLayoutParams.height;
        // 底部弹出界面未展开时, 底部高度
        final int INIT_TOP = ScreenUtil.getScreenHeight();
        final int INIT_BOTTOM = (int) ResourceUtil.getDimension(R.dimen.dimen_252_dip);
        if (bottomSheetManager == null) {
            bottomSheetManager =
                    new ExchangeBottomSheetManager(this, (BaseChangeActivity) getActivity(), mBottomSheetLayout,
                            new BottomSheetBehavior.SheetListener() {
                                @Override
                                public void onSheetChanged(int top) {
                                    // 底部弹出界面展开时，依top动态调整底部按钮显示位置
                                    int peekHeight = bottomSheetManager.getPeekHeight();
                                    float endHeight = ResourceUtil.getDimension(R.dimen.dimen_22_dip);
                                    int mLL_tran_height = 0;
                                    if (bottomSheetManager.getCarCount() == 1) {
                                        mLL_tran_height = (int) ResourceUtil.getDimension(R.dimen.dimen_9_dip);
                                    } else {
                                        mLL_tran_height = (int) ResourceUtil.getDimension(R.dimen.dimen_42_dip);
                                    }
                                    if (top == -1) {// bottomSheet 展开
                                        if (bottomSheetManager.getCarCount() == 1) {
                                            bottomLayoutParams.bottomMargin = peekHeight - mLL_tran_height * 6;
                                        } else {
                                            bottomLayoutParams.bottomMargin = peekHeight - mLL_tran_height;
                                        }
                                        mMainBottom.setLayoutParams(bottomLayoutParams);
                                    } else {
                                        // With a 1920 px screen, the sheet top at 1700 px, several
                                        // cars and 42dip read as 126 px, margin is 1920 - 1700 -
                                        // 126 = 94; it is applied when below the peek height,
                                        // resets at 0 or less, and is left unchanged at the peek
                                        // height or above.
                                        int margin = 0;
                                        if (INIT_TOP > 1920) {// 屏幕高度大于1920
                                            margin = INIT_TOP - top + 27;
                                        } else {
                                            if (bottomSheetManager.getCarCount() == 1) {
                                                margin = INIT_TOP - top - mLL_tran_height * 4;
                                            } else {
                                                margin = INIT_TOP - top - mLL_tran_height;
                                            }
                                        }
                                        if (margin <= 0) {// bottomSheet 折叠
                                            resetBottomMargin();
                                        } else if (margin < peekHeight) {// 在bottomSheet 滑动
                                            bottomLayoutParams.bottomMargin = margin;
                                            mMainBottom.setLayoutParams(bottomLayoutParams);
                                        }
                                    }

                                }
                            });
        }
    }

    /**
     * Posted to the bar's queue so the default margin is reapplied on the UI thread after the
     * current layout work, whichever callback asked for it.
     */
    private void resetBottomMargin() {
        mMainBottom.post(new Runnable() {
            @Override
            public void run() {
                bottomLayoutParams.bottomMargin = bottomMarginDefault;
                mMainBottom.setLayoutParams(bottomLayoutParams);
            }
        });
    }

    /**
     * Returns the straight-line distance in meters from the user to the given point, using the
     * live location when valid and the saved JSON location otherwise.
     */
    private float calculateDistance(double lat, double lon) {
        // 计算当前位置与该点的距离
        double aMapLat = 0;
        double aMapLon = 0;

        if (LocationManager.getInstance().isLocationValid()) {
            aMapLat = LocationManager.getInstance().getAMapLat();
            aMapLon = LocationManager.getInstance().getAMapLon();
        } else {
            //定位无效时，取已保存的定位
            String locationStr = PreferenceUtil.getLastLocation();
            if (!TextUtils.isEmpty(locationStr)) {
                JSONObject locationJson = JSON.parseObject(locationStr);
                if (locationJson != null && locationJson.containsKey("latitude") && locationJson.containsKey("longitude")) {
                    aMapLat = locationJson.getDoubleValue("latitude");
                    aMapLon = locationJson.getDoubleValue("longitude");
                }
            }
        }

        // When neither the live nor the saved location is available, the start stays at 0/0, and
        // the result is the distance from that point.
        LatLng startPoint = new LatLng(aMapLat, aMapLon);
        LatLng endPoint = new LatLng(lat, lon);
        return AMapUtils.calculateLineDistance(endPoint, startPoint);
    }

    /**
     * Overlays and routes are released before the base class tears the map down, and a filter task
     * still waiting is removed so it cannot touch views after destroy.
     */
    @Override
    public void onDestroy() {
        releaseResources();
        if (filterRunnable != null) {
            ThreadUtils.removeCallbacks(filterRunnable);
        }
        super.onDestroy();
    }

    /**
     * Clears fence overlays, the drawn route and all map content, then drops the map's cache; the
     * route and map checks cover a destroy that happens before the map has loaded.
     */
    private void releaseResources() {
        MapDrawUtils.clearAllOverlays();
        if (routeManager != null) {
            routeManager.clearRoute();
        }
        if (mMap != null) {
            mMap.clear();
            mMap.removecache();
        }
    }

    /**
     * Nothing to do when the map resumes; the fragment reloads data through camera and button
     * events instead.
     */
    @Override
    public void mapOnResume() {
    }
}
