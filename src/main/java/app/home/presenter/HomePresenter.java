package app.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.CityData;
import com.jaldelin.dalvivo.database.bean.CityDataDao;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.CarCountInt;
import com.jaldelin.dalvivo.entity.CityList;
import com.jaldelin.dalvivo.entity.CityZoom;
import com.jaldelin.dalvivo.entity.EleFenceList;
import com.jaldelin.dalvivo.entity.EntireOrder;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.entity.MedalListBean;
import com.jaldelin.dalvivo.entity.TabEntity;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.model.ActivityListRespBean;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.module.home.model.Banner;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.jaldelin.dalvivo.module.home.model.BusinessBean;
import com.jaldelin.dalvivo.module.home.model.BusinessGroupListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessListBean;
import com.jaldelin.dalvivo.module.home.model.CarCardListBean;
import com.jaldelin.dalvivo.module.home.model.CarDeviceBean;
import com.jaldelin.dalvivo.module.home.model.CarTypeLabelsBean;
import com.jaldelin.dalvivo.module.home.model.CipherTextBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.CityFenceBean;
import com.jaldelin.dalvivo.module.home.model.CityState;
import com.jaldelin.dalvivo.module.home.model.EvaluationListBean;
import com.jaldelin.dalvivo.module.home.model.HomeCarDateBean;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.model.LabelBean;
import com.jaldelin.dalvivo.module.home.model.MapIconBean;
import com.jaldelin.dalvivo.module.home.model.MapIconEntity;
import com.jaldelin.dalvivo.module.home.model.NoCarRemindCarDetailInfo;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.ParkingLocalList;
import com.jaldelin.dalvivo.module.home.model.ParkingMarkerNumBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.RecommendCouponListBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarInfoEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.homeDelivery.waitCar.WaitCarActivity;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.message.model.ActivitListBean;
import com.jaldelin.dalvivo.module.message.model.ActivityBean;
import com.jaldelin.dalvivo.module.message.model.ActivityBeanDao;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyUse;
import com.jaldelin.dalvivo.module.trip.activity.PolymerizeOrderDetailsActivity;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;
import com.jaldelin.dalvivo.module.home.helper.HomeBottomRZView;
import com.jaldelin.dalvivo.module.home.activity.DailyRentPlaceOrderActivity;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.view.DailyRentTimePicker;
import com.jaldelin.dalvivo.entity.SelectAddress;
import shared.app.core.module.home.state.HomeRentState;
import timeutil.TimeUtils;
import shared.app.core.util.DateFormatUtils;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;
import com.jaldelin.dalvivo.module.solteria.activity.WaitAcceptActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WaitAcceptNoPeopleActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeParkingFreeActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaBillNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaHandoverActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaIngActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;

import app.base.BasePresenter;
import app.certification2.ReportEvents;
import app.ble.BleState;
import app.login.OneKeyLoginController;
import app.map.listener.MapFinishListener;
import app.map.route.MapMarkerManager;
import app.mall.CityConfigure;
import app.mall.RentTimeState;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;

import app.common.AdLauncher;
import app.common.AppPrefs;
import app.common.MapIconCacher;
import app.common.RentalEventReporter;
import common.StringUtils;

import org.greenrobot.greendao.AbstractDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.jaldelin.dalvivo.module.home.adapter.FilterPagerAdapter;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import java.util.Map;
import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.common.CommonParams;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import home.HomeContract;

/**
 * The view passed to the constructor goes both to BasePresenter and to the view4 field, so every
 * callback below reaches the same HomeView through view4.
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenterContract{

    /**
     * The hosting fragment supplies the map, the map center, the city code, the arguments bundle
     * and the startActivity calls for most pages opened here.
     */
    public HomeLiJiFragment homeFragment;
    public HomeContract.HomeView view4;
    /**
     * Most callbacks store their result here first and only then notify view4. View methods such
     * as onDataResult, updateCarInfo or setFSLjCarList are therefore called after the data they
     * need is in the model.
     */
    public HomeMapState homeModel;//首页多界面共享数据

    //附近停车点
    public ParkingListBean nearestParking = null;
    /**
     * Fetched again from the database instance at the start of buildParkingMarkers and
     * handleMarkerResultSorted. If it is null, buildParkingMarkers skips the whole build and
     * handleMarkerResultSorted only skips the sort.
     */
    public ParkingListBeanDao parkingDao;
    /**
     * parkingDisposable holds the running loadParkingData request; it is captured in doOnSubscribe
     * and disposed before a new parking or nearby-marker load and by cancelParkingRequest.
     * carCountDisposable holds the running loadCarList request and is disposed when the next
     * loadCarList starts.
     */
    public Disposable parkingDisposable, carCountDisposable;
    public boolean filterApplied;
    /**
     * The last center used for a parking or nearby-marker request. loadNearbyMarkers compares it
     * with the user's location to decide whether to set the fragment's isTrigger.
     */
    public LatLng mapCenter;
    public ParkingListBean pendingParking = null;
    /**
     * When this is non-empty, loadCarList moves the cars of this car type to the front of the
     * returned card list.
     */
    public String selectedCarTypeId;
    /**
     * Built by loadAdvertisements: it prunes unusable ads and then shows the ad dialog. It is
     * posted with a 3000 ms delay, and checkAdsReady also runs it at once as soon as every
     * platform ad has loaded, removing the pending post first. destroy removes any post still
     * pending.
     */
    public Runnable adTask;
    public boolean isInitial = true;
    /**
     * Reset to false at the start of each marker build in buildParkingMarkers and
     * handleMarkerResultSorted.
     */
    public boolean hasNearbyParking = false;
    /**
     * The list passed to the parking-window report in reportParkingListOnce.
     */
    public List<ParkingListBean> parkingList = new ArrayList<>();
    /**
     * Set only by setFilterMode: 1 while a filter is applied and 0 otherwise, in step with
     * filterApplied.
     */
    public int filterMode;
    /**
     * Cleared by the first reportParkingListOnce, so the parking window is reported at most once
     * for this presenter.
     */
    public boolean needReport = true;
    /** The pager adapter of the filter conditions shown by FilterManager; null until a filter list is shown. */
    public FilterPagerAdapter filterAdapter;
    /** The request of the rental sheet's car selection in flight; the sheet disposes it before a new selection. */
    public Disposable disposable;

    /** Map mode and car mode of the home tab (2 after coming back from another city, else 0), set by TabManager. */
    public int mapMode;
    public int carMode;

    /**
     * The fragment and the shared model are used without null checks in nearly every method, so
     * both must be non-null.
     */
    public HomePresenter(HomeLiJiFragment fragment,HomeContract.HomeView view,HomeMapState model) {
        super(view);
        this.homeFragment = fragment;
        this.view4 = view;
        this.homeModel = model;
    }

    public void setMapMode(int mapMode) {
        this.mapMode = mapMode;
    }

    public void setCarMode(int carMode) {
        this.carMode = carMode;
    }

    /** Reloads the city's home data: the start-up loads and the city's order state, as after a login. */
    public void refresh() {
        // refreshOnStart loads energy points and the city fence, then loadCityState rebuilds the
        // city's map data. refreshFlag 1 lets handleCityState consider the home URL jump, which
        // still happens only on the fragment's first handled city state.
        refreshOnStart(0, 1);
        loadCityState(0, 1);
    }

    /** The user has no running order: the order card of the map goes away. */
    public void onNoOrder() {
        // The model's order state is cleared before the view redraws the card. Anything reading
        // the model during that redraw therefore finds no order.
        homeModel.setOrderState(null);
        view4.setCurrentOrder(false);
    }

    /**
     * The parkings around (lat, lon) of the city, for the map tab helper: the map center is moved
     * there and the parking data reloaded (goLocation: the map then goes to the user).
     */
    public void loadParkingList(double lat, double lon, String cityCode, boolean goLocation, String filter) {
        // A zero latitude or longitude means there is no position, and the stored center is left
        // as it was. cityCode and filter are not read here: loadParkingData takes the city from
        // view4 and the label from the model.
        if (lat != 0 && lon != 0) {
            setMapCenter(new LatLng(lat, lon));
        }
        // With goLocation true the camera moves to the user when the location is valid; with false
        // the fragment's center is kept. afterQueryFilterList is false, so the label reset in
        // loadParkingData's success branch does not run.
        loadParkingData(goLocation, false);
    }

    /** The city's state (open or not, its order) is asked for again. */
    public void refreshCity() {
        // Passes flag 0 and refreshFlag 1, the same as refresh. For an open city this also turns
        // on the summary, and it may trigger the first home URL jump.
        loadCityState(0, 1);
    }

    /** The map has gone to the user's location: the bottom advert of the place is loaded. */
    public void onLocated() {
        loadBottomAdvert();
    }

    /** The filter the user chose on the home map (car type, seats, energy …), as request parameters. */
    public SimpleArrayMap<String, String> getFilterParams() {
        return homeModel.getParamMap();
    }

    /** Applies the filter params: with any the filtered markers are shown, without the filter is off. */
    public void applyFilter(SimpleArrayMap<String, String> params) {
        // The params are stored before setFilterMode reads the model. A null or empty map turns
        // filtering off, which resets the model's filters and reloads parking data. A non-empty
        // map starts the filtered marker and car-count loads. anim is false, so turning the filter
        // off does not zoom the map.
        homeModel.setParamMap(params);
        setFilterMode(params != null && !params.isEmpty(), false);
    }

    /** Asks to be told when a car is free at the parking (car/remindUser.json). */
    public void openRemind(String parkingId) {
        // The request body is the common params plus parkingId. On success the no-car remind info
        // is reloaded so the view can redraw the remind state.
        sendRemind(ApiServiceHolder.getService().remindCarUser(CommonParams.getToken(), remindParams(parkingId)),
                this::loadNoCarRemind);
    }

    /** Cancels the car reminder of the parking (car/cancelRemindUser.json); its stored remind is dropped. */
    public void cancelRemind(final String parkingId) {
        // The locally stored remind for the parking is dropped only after the server accepts the
        // cancel, and the remind info is reloaded after that.
        sendRemind(ApiServiceHolder.getService().cancelRemindUser(CommonParams.getToken(), remindParams(parkingId)), () -> {
            DalviVoApp.getMyApplication().removeRemind(parkingId);
            loadNoCarRemind();
        });
    }

    /**
     * The shared common params are copied into a new map, so adding parkingId leaves the source
     * map unchanged.
     */
    private static Map<String, String> remindParams(String parkingId) {
        Map<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("parkingId", parkingId);
        return params;
    }

    /** Sends a remind request; on success runs the given step, a failure is shown. */
    private void sendRemind(Observable observable, Runnable onSuccess) {
        // The raw response passes through HttpResultParser before reaching the callback.
        // onCompleted does nothing, so these requests open no progress dialog that would need
        // closing.
        addDisposable(observable.map(new HttpResultParser<>()), new SubscriberCallBack<Object>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                onSuccess.run();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {
                view4.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // The variant with data is routed to the two-argument failure, so both variants
                // end in showError. Most callbacks below follow the same routing.
                onFailure(code, msg);
            }
        }));
    }

    /** The tab's delayed hide (TabManager.postDelayedHide): the banner over the map goes away. */
    public void delayedHide() {
        view4.hideBanner();
    }

    @Override
    public void onVisible(boolean flag) {
        Bundle bundle1 = homeFragment.getArguments();
        // The home's opening intent (the "intent" argument) with REQ_ORDER forces the order or advert
        // load even when the caller passed false. The arguments bundle must not be null.
        if("REQ_ORDER".equals(((Intent) bundle1.getParcelable("intent")).getStringExtra("bundle_data"))){
            flag = true;
        }
        //给城市下拉列表赋值
        loadCityList();
        // The bottom advert and the car-type labels load on every visibility change, whatever flag
        // is. Both use the selected city from preferences, and the labels also use the current
        // AMap coordinates.
        loadBottomAdvert();
        loadCarTypeLabels(AppPrefs.getCityCodeSelect(), LocationManager.getInstance().getAMapLon(), LocationManager.getInstance().getAMapLat());
        // A logged-in user with flag true gets the order check. With flag true and no token the ad
        // dialog load runs instead. With a token and flag false neither runs.
        if(!CheckLogicUtil.isEmpty(AppPrefs.getUserToken()) && flag) {
            loadUserOrder(false);
        } else {//用户没有登录则显示广告
            if(flag) loadAdvertisements();
        }
    }

    @Override
    public void checkCurrentOrder(boolean flag, boolean flag1) {
        // Without a user token there is no order to check, so the method returns before building
        // the request.
        if(TextUtils.isEmpty(AppPrefs.getUserToken())) return;
        Observable observable = OrderApi2.getUserCarList();
        SubscriberCallBack class11 = new SubscriberCallBack<>(new ApiCallback<OrderStateRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {
                // A failure is treated as having no order: the refresh flag is turned off and the
                // stored order id is cleared.
                homeModel.setRefreshNeeded(false);
                homeModel.setNearbyDesc(null);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(OrderStateRespBean bean) {
                // A null body or an empty order id means there is no running order. With flag1
                // set, the ads are reloaded instead of opening a page.
                if (bean == null || TextUtils.isEmpty(bean.getOrderId())) {
                    if (flag1) {
                        reloadAds();
                    }
                    homeModel.setRefreshNeeded(false);
                    homeModel.setNearbyDesc(null);
                } else {
                    // The order id is kept in the model's nearbyDesc and refresh is enabled. With
                    // flag1 set, the order details page opens for that id.
                    homeModel.setRefreshNeeded(true);
                    homeModel.setNearbyDesc(bean.getOrderId());
                    if (flag1) {
                        Intent intent = new Intent(getContext(), PolymerizeOrderDetailsActivity.class);
                        intent.putExtra("orderId", bean.getOrderId());
                        homeFragment.startActivity(intent);
                    }
                }
                // Runs after either branch, once the model holds the new refresh flag and order
                // id.
                view4.setCipherTextControl();
            }
        });
        addDisposable(observable, class11);
    }

    @Override
    public void openP2pOrder(boolean needReload) {
        // The wallet response's p2pOrderUrl decides the route. A non-empty URL opens it in the web
        // page. A null body or an empty URL runs checkCurrentOrder with flag1 true, which then
        // opens the order details page or reloads the ads.
        addDisposable(
                OrderApi2.getUserWallet(),
                new SubscriberCallBack<>(new ApiCallback<OrderStateRespBean>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        view4.showError(i,s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(OrderStateRespBean orderStateRespBean) {
                        if(orderStateRespBean != null && !TextUtils.isEmpty(orderStateRespBean.getP2pOrderUrl())){
                            Intent intent = new Intent(getContext(),WebActivity.class);
                            intent.putExtra("url",orderStateRespBean.getP2pOrderUrl());
                            homeFragment.startActivity(intent);
                        }
                        else checkCurrentOrder(needReload, true);

                    }
                })
        );
    }

    @Override
    public void loadCityConfig(int flag) {
        // Both requests run on the IO scheduler and zip waits for both. If either fails, the
        // combined stream fails, and that failure is ignored below. The two results are joined
        // into one CityConfigure holder.
        Observable observable = Observable.zip(
                OrderApi.getCityFeeConfig(view4.getCityCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                OrderApi.queryParkingCity(view4.getCityCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new BiFunction<BusinessBean, CityZoom, CityConfigure>() {
                    @Override
                    public CityConfigure apply(BusinessBean businessBean, CityZoom cityZoom) throws Exception {
                        CityConfigure cityConfigure = new CityConfigure();
                        cityConfigure.setBusinessBean(businessBean);
                        cityConfigure.setCityZoom(cityZoom);
                        return cityConfigure;
                    }
                });
        SubscriberCallBack<CityConfigure> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<CityConfigure>() {

                    @Override
                    public void onCompleted() {
                        view4.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(CityConfigure cityConfig) {
                        if (null != cityConfig) {
                            // The model's business lists are cleared before new values are set, so
                            // a city whose response lacks them does not keep the previous city's
                            // lists.
                            homeModel.setBusinessGroups(null);
                            homeModel.setBusinessList(null);
                            CityZoom cityZoom = cityConfig.getCityZoom();
                            if (cityZoom != null) {
                                CityZoom.CityMapCfgBean cityMapCfg = cityZoom.cityMapCfg;
                                // The zoom levels come from strings in the map config: cityTo is
                                // the minimum, businessAreaTo is the default (kept only if not
                                // below the minimum), and parkingLevTo is the maximum. Example:
                                // "10", "12", "13" give min 10, default 12, max 13. An empty
                                // businessAreaTo makes the default equal the minimum, and an empty
                                // parkingLevTo gives max 16.
                                homeModel.setMinZoom(!TextUtils.isEmpty(cityMapCfg.cityTo) ? Integer.parseInt(cityMapCfg.cityTo) : 0);
                                homeModel.setDefaultZoom((!TextUtils.isEmpty(cityMapCfg.businessAreaTo) && Integer.parseInt(cityMapCfg.businessAreaTo) >= homeModel.getMinZoom()) ? Integer.parseInt(cityMapCfg.businessAreaTo) : homeModel.getMinZoom());
                                homeModel.setMaxZoom(!TextUtils.isEmpty(cityMapCfg.parkingLevTo) ? Integer.parseInt(cityMapCfg.parkingLevTo) : 16);
                                // The marker manager's four levels are derived from the model: low
                                // = min − 1, mid = default, high = max, max = max + 1. For the
                                // example above they are 9, 12, 13 and 14.
                                MapMarkerManager.zoomLevelLow = homeModel.getMinZoom() - 1;
                                MapMarkerManager.zoomLevelMid = homeModel.getDefaultZoom();
                                MapMarkerManager.zoomLevelHigh = homeModel.getMaxZoom();
                                MapMarkerManager.zoomLevelMax = homeModel.getMaxZoom() + 1;
                                // The search radius depends only on zoomLevelMax: 2000 when it is
                                // 13 (parkingLevTo "12"), otherwise 1500.
                                if (MapMarkerManager.zoomLevelMax == 13) {
                                    Constants.HOW_MILE_WITHIN = 2000;
                                } else {
                                    Constants.HOW_MILE_WITHIN = 1500;
                                }
                                // The stored preference copies use their own defaults when a value
                                // is empty: 10 for the city dot, 12 for the region and 13 for the
                                // second region. These differ from the model's 0 and 16.
                                if(TextUtils.isEmpty(cityMapCfg.cityTo)){
                                    AppPrefs.setCityDot(10);
                                }else {
                                    AppPrefs.setCityDot(Integer.parseInt(cityMapCfg.cityTo));
                                }
                                if(TextUtils.isEmpty(cityMapCfg.businessAreaTo)){
                                    AppPrefs.setTypeRegion(12);
                                }else {
                                    AppPrefs.setTypeRegion(Integer.parseInt(cityMapCfg.businessAreaTo));
                                }
                                if(TextUtils.isEmpty(cityMapCfg.parkingLevTo)){
                                    AppPrefs.setTypeRegionSecond(13);
                                }else {
                                    AppPrefs.setTypeRegionSecond(Integer.parseInt(cityMapCfg.parkingLevTo));
                                }
                            }

                            BusinessBean businessBean = cityConfig.getBusinessBean();
                            // The business bean gets a city name and position: from the model's
                            // chosen city entity when there is one, otherwise from the current
                            // AMap city and coordinates.
                            if (null != businessBean) {
                                CityEntity cityEntity = homeModel.getCityEntity();
                                if (null != cityEntity) {
                                    businessBean.setCityName(cityEntity.cityName);
                                    businessBean.setLat(cityEntity.lat);
                                    businessBean.setLon(cityEntity.lon);
                                } else {
                                    String cityName = LocationManager.getInstance().getCity();
                                    double lat = LocationManager.getInstance().getAMapLat();
                                    double lon = LocationManager.getInstance().getAMapLon();
                                    businessBean.setCityName(cityName);
                                    businessBean.setLat(lat);
                                    businessBean.setLon(lon);
                                }
                                List<BusinessGroupListBean> businessGroups = businessBean.getBusinessGroupList();
                                List<BusinessListBean> businessList = businessBean.getBusinessList();
                                // An empty list is stored as null, the same as a missing one, so
                                // the checks below treat both alike.
                                if ((null == businessGroups || businessGroups.size() == 0)) {
                                    homeModel.setBusinessGroups(null);
                                } else {
                                    homeModel.setBusinessGroups(businessGroups);
                                }
                                if (null != businessList && businessList.size() > 0) {
                                    homeModel.setBusinessList(businessList);
                                } else {
                                    homeModel.setBusinessList(null);
                                }
                                // 更新商圈地图图标
                                MapMarkerManager.currentMode = 2;
                                // Mode 2 is set here. It is the mode in which setFilterMode loads
                                // markers at once, without first zooming to zoomLevelMax.
                                float businessZoom = MapMarkerManager.zoomLevelMid;

                                // When the minimum and default zoom are equal there is no separate
                                // business level, and the view gets the parking zoom if business
                                // entries exist. Otherwise business groups get the business zoom,
                                // and plain business entries get the parking zoom. flag 2 passes
                                // true to onDataResult. With neither list present, nothing is
                                // sent.
                                if (homeModel.getMinZoom() == homeModel.getDefaultZoom()) {
                                    List<BusinessListBean> modelBusinessList = homeModel.getBusinessList();
                                    if (modelBusinessList != null && modelBusinessList.size() > 0) {
                                        float parkingZoom = MapMarkerManager.zoomLevelHigh;
                                        if (flag == 2)
                                            view4.onDataResult(null, true, parkingZoom);
                                        else view4.onDataResult(null, false, parkingZoom);
                                    }
                                } else {
                                    List<BusinessGroupListBean> businessGroupList = homeModel.getBusinessGroups();
                                    List<BusinessListBean> businessListBean = homeModel.getBusinessList();
                                    if (businessGroupList != null && businessGroupList.size() > 0) {
                                        if (flag == 2)
                                            view4.onDataResult(null, true, businessZoom);
                                        else view4.onDataResult(null, false, businessZoom);
                                    } else if (businessListBean != null && businessListBean.size() > 0) {
                                        float parkingZoom = MapMarkerManager.zoomLevelHigh;
                                        if (flag == 2)
                                            view4.onDataResult(null, true, parkingZoom);
                                        else view4.onDataResult(null, false, parkingZoom);
                                    }
                                }
                            }
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    @Override
    public void loadActivities() {
        // Index 1 is set before the request, so it holds whatever the outcome.
        homeModel.setSelectedIndex(1);
        Observable observable = OrderApi.getDefaultConfig();
        SubscriberCallBack<ActivitListBean> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<ActivitListBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(ActivitListBean bean) {
                        if (bean != null) {
                            // The view gets the whole response before the unread check below runs.
                            view4.setRefreshEventData(bean);
                            if (bean.getActivityList() != null) {
                                List<ActivityBean> activityList = bean.getActivityList();
                                if (activityList.size() > 0) {
                                    // Each activity is looked up by its id. A new one is inserted
                                    // and counts as unread. A stored one counts as unread only if
                                    // it belongs to the selected city and is not yet read. Empty
                                    // ids are skipped. Example: two stored, read activities of the
                                    // city plus one new id end with the push-message flag true.
                                    AbstractDao dao = DalviVoApp.getDbInstance().getActivityBeanDao();
                                    boolean isReadMsg = true;
                                    if (null != dao) {
                                        for (int i = 0; i < activityList.size(); i++) {
                                            ActivityBean eb = activityList.get(i);
                                            String activityId = eb.getActivityId();
                                            if (!TextUtils.isEmpty(activityId)) {
                                                ActivityBean entity1 = (ActivityBean) dao.queryBuilder().where(ActivityBeanDao.Properties.ActivityId.eq(activityId)).unique();
                                                if (null != entity1) {
                                                    String codeSelect = AppPrefs.getCityCodeSelect();
                                                    if (!TextUtils.isEmpty(codeSelect) && TextUtils.equals(entity1.getCityCode(), codeSelect)) {
                                                        if (!entity1.isRead()) {
                                                            isReadMsg = false;
                                                        }
                                                    }
                                                } else {
                                                    AppPrefs.setPushMessage(true);
                                                    dao.insertOrReplace(eb);
                                                    isReadMsg = false;
                                                }
                                            }
                                        }
                                        // The flag ends true if any activity was new or unread,
                                        // otherwise false. An empty or missing list also clears
                                        // it. With no DAO, the flag is left as it was.
                                        if (isReadMsg) {
                                            AppPrefs.setPushMessage(false);
                                        } else {
                                            AppPrefs.setPushMessage(true);
                                        }
                                    }
                                } else {
                                    AppPrefs.setPushMessage(false);
                                }
                            } else {
                                AppPrefs.setPushMessage(false);
                            }
                            // The menu message badge is refreshed for every non-null response,
                            // after the flag has been settled.
                            homeFragment.getHomeUiHelper().updateMenuMsgVisibility();
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    public void loadCarCount(boolean flag) {
        // Fixed request values: no nearby filter and map level 1.
        int nearbyFilter = 0;
        int mapLevel = 1;
        // The fragment's map center is used when it has one, otherwise the user's AMap location. A
        // zero latitude means neither is known, so no request is sent.
        LatLng latLng = new LatLng(homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : homeFragment.getCenterLatLng().latitude,
                homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : homeFragment.getCenterLatLng().longitude);
        if(latLng.latitude == 0) return;
        Observable observable =
        OrderApi.queryFilteredCars(nearbyFilter, view4.getCityCode(),
                homeModel.getSearchText()
                ,homeModel.getAddressText()
                ,homeModel.getTitle()
                ,latLng,homeModel.getCarTypeId(), mapLevel, homeModel.getSelectedCity());
        SubscriberCallBack<CarCountInt> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<CarCountInt>() {

                    @Override
                    public void onCompleted() {
                        view4.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {

                    }

                    @Override
                    public void onSuccess(CarCountInt bean) {
                        if (null != bean) {
                            int carCountInt = bean.getCarCountInt();
                            // Counts above 99 are shown as "99+". Example: 150 gives "99+", 42
                            // gives "42"; the raw number still goes to the badge and the model.
                            String carCount = carCountInt > 99 ? "99+" : String.valueOf(carCountInt);
                            // With flag true (a filter was just applied) the badge and map index
                            // are updated and a toast is shown: the no-car message for 0,
                            // otherwise the count message. With flag false only the confirm button
                            // text is updated.
                            if (flag) {
                                homeFragment.getHomeUiHelper().updateFilterBadge(carCountInt);
                                homeModel.setMapIndex(carCountInt);
                                if(carCountInt == 0) {
                                    String mess = ResourceUtils.getString(R.string.all_city_no_car);
                                    mess = String.format(mess, carCount);
                                    showToastMessage(mess);
                                } else {
                                    String mess = ResourceUtils.getString(R.string.filter_car_count);
                                    mess = String.format(mess,carCount);
                                    showToastMessage(mess);
                                }
                            } else {
                                homeFragment.getHomeUiHelper().updateFilterConfirmText(carCount);
                            }
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    public final boolean checkAdsReady() {
        // Only channel-1 entries need platform ad data. Any such entry still without it means not
        // ready, and the method returns false. A null or empty list counts as ready.
        List<AdBean> adList = homeModel.getAdList();
        if (!StringUtils.isEmptyList(adList)) {
            for (AdBean ad : adList) {
                if (ad.channel == 1 && ad.adBean == null) {
                    return false;
                }
            }
        }
        // When everything is ready, the delayed post is removed and the task runs now, so the
        // dialog does not wait for the 3000 ms fallback. adTask must already be set;
        // loadAdvertisements does this before starting the platform loads.
        AsyncTaskUtils.removeMainThreadTask(adTask);
        AsyncTaskUtils.runOnUiThread(adTask);
        return true;
    }

    public final void applyDefaultTab(final CityState cityState) {
        //记录用于判断重置页签
        if (homeModel.isPendingCall())
            return;
        // The guard is set before the tab list is checked. After the first call, later calls
        // return at once until something clears the flag, even if the first state had no default
        // tab.
        homeModel.setPendingCall(true);
        List<TabEntity> tabList = cityState.getListIndexTab();
        if (!StringUtils.isEmptyList(tabList)) {
            HomeActivity homeActivity = homeFragment.getParentActivity();
            if (null != homeActivity) {
                for (TabEntity te : tabList) {
                    // The first entry marked as default with a known code 101 to 104 switches to
                    // tab 0 to 3 and ends the method. A default entry with any other code is
                    // skipped, and the search goes on.
                    if (te.getDefaultTab() == 1) {
                        switch (te.getCode()) {
                            case "101":
                                homeActivity.changeTab(0);
                                break;
                            case "102":
                                homeActivity.changeTab(1);
                                break;
                            case "103":
                                homeActivity.changeTab(2);
                                break;
                            case "104":
                                homeActivity.changeTab(3);
                                break;
                            default:
                                continue;
                        }
                        return;
                    }
                }
            }
        }
    }

    public final boolean isDateDataReady(HomeCarDateBean carDateBean) {
        // A request counts as done when its need flag equals its completed flag, so a request not
        // needed (false, false) counts as done. Example: need time true with time completed true,
        // and need day false with day completed false, gives both done.
        boolean timeRequestDone = carDateBean.needRequestTime == carDateBean.requestTimeCompleted;
        boolean dayRequestDone = carDateBean.needRequestDay == carDateBean.requestDayCompleted;
        if (timeRequestDone && dayRequestDone) {
            homeFragment.hideProgressDialog();
            // Either result is enough to go on. With neither, the time error is toasted in
            // preference to the day error, and false is returned.
            if (null != carDateBean.time || null != carDateBean.day) {
                return true;
            } else {
                String errorTime = carDateBean.errorTime;
                String errorDay = carDateBean.errorDay;
                if (!StringUtils.isEmptyString(errorTime)) {
                    DialogUtil.ToastMessage(errorTime);
                } else if (!StringUtils.isEmptyString(errorDay)) {
                    DialogUtil.ToastMessage(errorDay);
                }
                return false;
            }
        } else {
            return false;
        }
    }

    public void loadNearbyMarkers(int filterState,boolean needAnimation) {
        // A position value of 1 means the city is open, and 0 shows the not-open screen. Any other
        // value returns without changing the screen.
        int gradeCondition = 1;
        if (homeModel.getPosition(view4.getCityCode()) != gradeCondition) {
            if (homeModel.getPosition(view4.getCityCode()) == 0) {
                homeFragment.getHomeUiHelper().getBottomHelper().setShow(false);
                homeFragment.getHomeUiHelper().showNoOpenCity(true);
            }
            return;
        }
        // A running loadParkingData request is disposed, so its older result does not arrive after
        // this one.
        if (null != getParkingDisposable() && !getParkingDisposable().isDisposed()) {
            getParkingDisposable().dispose();
        }
        // The view's loading state is turned on here and turned off in this request's onCompleted.
        view4.refreshData(true);
        int parkingType = 1;
        // The center is chosen as in loadCarCount and stored before the request. parkingType 1 and
        // condition "0" are fixed request values.
        LatLng latLng = new LatLng(homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : homeFragment.getCenterLatLng().latitude,
                homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : homeFragment.getCenterLatLng().longitude);
        if(latLng.latitude == 0) return;
        setMapCenter(latLng);
        String cond = "0";
        Observable parkingObservable = OrderApi.listAvailableCars(view4.getCityCode(),
                homeModel.getSearchText()
                ,homeModel.getAddressText()
                ,homeModel.getTitle()
                ,latLng,homeModel.getCarTypeId(),parkingType,filterState,homeModel.getSelectedCity(),cond);
        SubscriberCallBack<ParkingMarkerNumBean> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<ParkingMarkerNumBean>() {

                    @Override
                    public void onCompleted() {
                        view4.refreshData(false);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // Error 1354 reloads the filter list with its refresh flag, so the filter
                        // view is redrawn; any other error is shown by the view.
                        if(i == 1354){
                            loadFilterList(view4.getCityCode(), true);
                        } else view4.showError(i, s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(ParkingMarkerNumBean bean) {

                        // Each result first hides the filter layout and clears the nearby list,
                        // the whole map and the no-car flag. It then records whether this pass was
                        // the filtered retry (filterState not 0).
                        view4.hideFilterLayout();
                        homeModel.setNearbyParkings(null);
                        homeFragment.getMap().clear(true);
                        homeModel.setNoCarShown(false);
                        homeModel.setLocationReady(filterState != 0);
                        if (bean == null || bean.getCarCountList() == null || bean.getCarCountList().size() == 0) {
                            // Nothing found on the first pass: with animation the search repeats
                            // with filterState 1, and the no-car layout is shown. The overlay flag
                            // is turned off in either case.
                            if (filterState == 0) {
                                if(needAnimation){
                                    loadNearbyMarkers(1, needAnimation);
                                }
                                homeModel.setOverlayShown(false);
                                // isTrigger is set when the map center equals the user's location
                                // or a POI is selected. A null center throws and is caught, which
                                // leaves isTrigger unchanged.
                                try {
                                    LatLng latLng = new LatLng(LocationManager.getInstance().getAMapLat(),LocationManager.getInstance().getAMapLon());
                                    if((latLng.longitude == getMapCenter().longitude && latLng.latitude == getMapCenter().latitude) || homeModel.getPoiItem() != null) {
                                        homeFragment.isTrigger = true;
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                if (needAnimation) {
                                    homeFragment.getHomeUiHelper().showNoCarLayout();
                                }
                            } else {
                                // Nothing found on the retry pass: the camera animates to one
                                // level above the city's minimum zoom around the current center.
                                // Example: min zoom 10 gives zoom 11. A zero latitude skips the
                                // animation.
                                double lat = homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : homeFragment.getCenterLatLng().latitude;
                                double lon = homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : homeFragment.getCenterLatLng().longitude;
                                LatLng latLng = new LatLng(lat, lon);
                                if(latLng.latitude == 0) return;
                                int zoomSize = homeModel.getMinZoom() + 1;
                                CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomSize, 0.0F, 0.0F));
                                LogUtil.e("========onComplete===========");
                                homeFragment.getMap().animateCamera(camera, new AMap.CancelableCallback() {
                                    @Override
                                    public void onFinish() {
                                        LogUtil.e("========onComplete===================onFinish======");
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                        } else {
                            // Cars were found: the overlay flag is set, the no-car layout is
                            // hidden on a first pass, and markers are built from the result.
                            homeModel.setOverlayShown(true);
                            if(filterState == 0){
                                homeFragment.getHomeUiHelper().hideNoCarLayout();
                            }
                            buildParkingMarkers(bean, filterState, needAnimation);
                        }
                    }
                });
        addDisposable(parkingObservable, subscriberCallback);

    }

    @Override
    public LatLng getMapCenter(){
        return this.mapCenter;
    }

    public Disposable getFilterDisposable() {
        // Returns carCountDisposable, the subscription captured by loadCarList; loadCarList
        // disposes it through this getter before starting a new request.
        return carCountDisposable;
    }

    @Override
    public void loadEleFenceById(String parkingId) {
        // Reads the parking's fence from the local table. An empty id, a missing DAO or no
        // matching row leaves the model's fence unchanged. greenDAO's unique() throws if more than
        // one row matches.
        if(!TextUtils.isEmpty(parkingId)) {
            AbstractDao dao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
            if(null != dao) {
                EleFenceBean entity = (EleFenceBean) dao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
                if(null != entity) {
                    homeModel.setEleFence(entity);
                    view4.setFence();
                }
            }
        }
    }

    @Override
    public void loadAdvertisements() {
        // With a non-empty list, the ads are stored, the show task is built, platform ads are
        // requested, and the task is posted with a 3000 ms delay. That delay lets the dialog
        // appear even if some platform ad never loads.
        Observable observable = OrderApi.fetchAppointmentList();
        SubscriberCallBack<ActivityListRespBean<AdBean>> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<ActivityListRespBean<AdBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        view4.showError(i,s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(ActivityListRespBean<AdBean> bean) {
                        if (null != bean && !CheckLogicUtil.isEmpty(bean.getActivityList())) {
                            homeModel.setAdList(bean.getActivityList());
                            adTask = new Runnable() {
                                @Override
                                public void run() {
                                    // Keeps every ad that is not channel 1, plus channel-1 ads
                                    // whose platform data has loaded and is still valid. Example:
                                    // ads of channel 2, channel 1 with valid data, and channel 1
                                    // without data keep the first two. An exception keeps the old
                                    // list, and the dialog is shown either way.
                                    try {
                                        List<AdBean> adLists = new ArrayList<>();
                                        for (AdBean adBean : homeModel.getAdList()) {
                                            RecyclerAdData recyclerAdData = adBean.adBean;
                                            if (adBean.channel != 1 || (null != recyclerAdData && recyclerAdData.isAdValid())) {
                                                adLists.add(adBean);
                                            }
                                        }
                                        homeModel.setAdList(adLists);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    view4.showAdDialog();
                                }
                            };
                            // adTask is assigned above before the platform loads start, because
                            // their callbacks call checkAdsReady, which runs it.
                            loadAdPlatforms(homeModel.getAdList());
                            AsyncTaskUtils.delayedRunOnMainThread(
                                    adTask,
                                    3000);
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    public final void reloadAds() {
        loadAdvertisements();
    }

    @Nullable
    public final Context getContext() {
        return homeFragment.getContext();
    }

    public Disposable getParkingDisposable() {
        return parkingDisposable;
    }

    public void loadAdPlatforms(List<AdBean> adList) {
        if (!StringUtils.isEmptyList(adList)) {
            for (final AdBean ad : adList) {
                // Only channel-1 ads with a placement id are requested, each at size 288 by 355.
                // The first returned ad is attached and readiness is checked again. An empty
                // result leaves that ad without data, so only the delayed task can then show the
                // dialog.
                if (ad.channel == 1 && !StringUtils.isEmptyString(ad.androidPid)) {
                    AdLauncher.loadRecyclerMixAd(ad.androidPid, 1, 288.0F, 355.0F, new AdLauncher.RecyclerAdCallback() {
                        @Override
                        public void onAdReady(List<RecyclerAdData> adData) {
                            super.onAdReady(adData);
                            try {
                                if (!StringUtils.isEmptyList(adData)) {
                                    ad.adBean = adData.get(0);
                                    checkAdsReady();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 从停车点列表中选出离用户当前位置最近的站点
     *
     * @param parking  单个停车点
     * @param distance 用户当前位置与停车点之间的距离
     */
    public final void chooseNearestParking(ParkingListBean parking, float distance) {
        // The strict less-than keeps the first parking on ties, and the distance is written onto a
        // parking only when it becomes the nearest. Example: nearest at 300, then 200 replaces it,
        // then another at 200 does not.
        if (null == nearestParking) {
            parking.setDistance(distance);
            nearestParking = parking;
        } else {
            if (distance < nearestParking.getDistance()) {
                parking.setDistance(distance);
                nearestParking = parking;
            }
        }
    }

    public final void startOrderActivity(HomeCarDateBean carDateBean, String takeParkingId, String carId, String selectedCarTypeId, String returnParkingId, long startTime1, float preMileage, float preMinutes, String appointmentKind, String timeDivisionType, float timeCount, String companyId, RentTimeState modelData) {
        // Synchronized on the presenter so that two ready callbacks of one selection cannot
        // interleave the launch with the clearing at the end.
        synchronized (this) {
            PlaceOrderCarInfo time = carDateBean.time;
            PlaceOrderCarInfo day = carDateBean.day;

            //启动确认订单页面
            Intent it = new Intent(homeFragment.getContext(), IMMConfirmOrderActivity.class);
            it.putExtra(Constants.TIME_DIVISION_TO_DAILY_RENT_TYPE, "homeActivity");
            //选中停车点id
            it.putExtra("takeParkingId", takeParkingId);
            //用户选中的CarId
            it.putExtra("carId", carId);
            //用户选中的carTypeId
            it.putExtra(Constants.CAR_TYPE_ID, selectedCarTypeId);
            //还车停车点
            it.putExtra("returnParkingId", returnParkingId);
            //预约开始时间
            it.putExtra(Constants.SRATE_TIME, startTime1);
            //分时和日租的信息bean
            if (day != null) {
                it.putExtra(Constants.PLACE_ORDER_RZ, day);
            }
            if (time != null) {
                it.putExtra(Constants.PLACE_ORDER_FS, time);
            }

            //用户选中时的跳订单预估里程数
            it.putExtra(Constants.PRE_MILLEAGE, preMileage);
            //用户选中时的跳订单预估里程时间
            it.putExtra(Constants.PRE_MINUTES, preMinutes);
            //立即预约标示
            it.putExtra(Constants.NOW_APPOINTMENT_KIND, appointmentKind);
            //分时日租标示
            it.putExtra(Constants.DAILY_RENT_TIME_DIVISION_TYPE, timeDivisionType);
            it.putExtra(Constants.TIME_TRAVEL_POINT_TIME_COUNT, timeCount);
            //汽车公司iD
            it.putExtra(Constants.carCompanyId, companyId);

            // A rent time model replaces the way point. The model's way point is sent only when
            // there is no rent time model and both of its coordinates are positive.
            if (modelData != null) {
                it.putExtra(Constants.MODELDATA_TIME, modelData);
            } else {
                //主界面选中的途径点
                WayPoint mWayPoint = homeModel.getWayPoint();
                if (mWayPoint != null && mWayPoint.getLat() > 0 && mWayPoint.getLon() > 0) {
                    it.putExtra("way_point", mWayPoint);
                }
            }
            homeFragment.startActivity(it);

            // Both results are cleared after the launch. A later isDateDataReady on this bean then
            // sees neither result and returns false without opening a second page.
            carDateBean.day = null;
            carDateBean.time = null;
        }
    }

    @Override
    public void loadCipherText(String code) {
        // Sends the code. On success the returned password and URL are passed to the view's
        // cipher-text step; failures are shown.
        Observable observable = OrderApi.submitFeedback(code);
        SubscriberCallBack<CipherTextBean> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<CipherTextBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        view4.showError(i,s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(CipherTextBean bean) {
                        if (null != bean) {
                            view4.setCipherTextStep(bean.getPassword(),bean.getUrl());
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    public final void saveParkingList(final String cityCode, final ParkingLocalList list, final int flag) {
        LogUtil.e("=======时间======reqNewParkingList onComplete==>" + System.currentTimeMillis());
        // The city row is created or updated with the parking list version in one transaction.
        // With no DAO this step is skipped, and the fences and map still load.
        final CityDataDao dao = DalviVoApp.getDbInstance().getCityDataDao();
        if (null != dao) {
            dao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    CityData cityData = dao.queryBuilder().where(CityDataDao.Properties.CityCode.eq(cityCode)).unique();
                    if (null != cityData) {
                        cityData.setParkingVersion(list.getVersion());
                    } else {
                        cityData = new CityData();
                        cityData.setCityCode(cityCode);
                        cityData.setParkingVersion(list.getVersion());
                    }
                    dao.insertOrReplace(cityData);
                }
            });
        }
        // flag 0 also moves the map to the user and marks the load as following the filter list.
        // Any other flag keeps the map center and skips the label reset.
        if (flag == 0) {
            // refresh electronic fences
            loadElectronicFences();
            homeModel.setMapVisible(true);
            loadParkingData(true, true);
        } else {
            loadElectronicFences();
            homeModel.setMapVisible(true);
            loadParkingData(false, false);
        }
    }

    public void setFilterMode(boolean filterMode, boolean anim) {
        // Filtering off: the flags and the model's filters are reset, then parking data reloads at
        // the current center. With anim, the map first zooms to zoomLevelMax and reloads once the
        // zoom finishes.
        if (!filterMode) {
            filterApplied = false;
            view4.showFilteredView(false);
            this.filterMode = 0;
            homeModel.resetFilters();
            if(anim) {
                homeFragment.changePositionAndZoom(homeFragment.getCenterLatLng(), MapMarkerManager.zoomLevelMax, new MapFinishListener() {
                    @Override
                    public void onFinish() {
                        view4.hideFilterLayout();
                        loadParkingData(false,false);
                    }
                });
            } else {
                view4.hideFilterLayout();
                loadParkingData(false,false);
            }
        } else {
            // Filtering on: nearby markers load with filterState 0 and animation, the car count
            // loads with its toast, and the start of a filtered search is reported. Outside marker
            // mode 2, all three wait until the zoom to zoomLevelMax has finished.
            filterApplied = true;
            view4.showFilteredView(true);
            this.filterMode = 1;
            if (MapMarkerManager.currentMode != 2) {
                homeFragment.changePositionAndZoom(homeFragment.getCenterLatLng(), MapMarkerManager.zoomLevelMax,  new MapFinishListener() {
                    @Override
                    public void onFinish() {
                        loadNearbyMarkers(0,true);
                        loadCarCount(true);
                        RentalEventReporter.getInstance().trackStartScreen(homeModel.getTitle(), homeModel.getCarTypeId(),
                                homeModel.getSearchText(), homeModel.getAddressText());
                    }
                });
            } else {
                loadNearbyMarkers(0,true);
                loadCarCount(true);
                RentalEventReporter.getInstance().trackStartScreen(homeModel.getTitle(), homeModel.getCarTypeId(),
                        homeModel.getSearchText(), homeModel.getAddressText());
            }
        }
    }

    public void reportParkingListOnce() {
        // needReport is cleared whether or not a report was sent, so only the first call can
        // report.
        if(needReport) {
            RentalEventReporter.getInstance().reportParkingWindowShow(parkingList);
        }
        needReport = false;
    }

    @Override
    public void disposeSafely(Disposable disposable) {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void selectCar(final String takeParkingId, final String selectedCarTypeId, final String carId, final long startTime, final long mEndTime, final String returnParkingId, final RentTimeState rentTimeState, final float preMileage, final float preMinutes, final float timeCount, final String companyId, boolean isSelectedMode, final String timeDivisionType) {
        // appointmentKind "1" marks an immediate booking; "2" marks any other booking.
        String appointmentKind;

        //选中立即预约
        if (isSelectedMode) {
            appointmentKind = "1";
        } else {
            appointmentKind = "2";
        }
        // The dialog stays up until isDateDataReady finds the needed requests done and hides it
        // through the fragment. The callbacks' onCompleted does not hide it.
        view4.showProgressDialog();
        int rentType = 1;
        String rentPrice = "";
        String andCarStatus = "";
        String plusCouponPrice = "";
        // timeScope is one day in seconds: 24 × 3600 = 86400.
        long timeScope = 86400;
        String carEnmileage = "";
        String carUseType = "";
        long endTime;
        // Times go to the API in seconds, and a start of 0 means now. Example: startTime
        // 1,700,000,000,000 ms gives start 1,700,000,000 and end 1,700,086,400.
        long nowTime = System.currentTimeMillis() / 1000;
        long startTime1 = startTime != 0 ? (startTime / 1000) : nowTime;
        endTime = startTime1 + timeScope;
        // Both fee requests share the parkings, car, times, mileage, minutes, kind and company;
        // their other arguments are fixed here.
        Observable<PlaceOrderCarInfo> timeObservable = OrderApi.createOrder(rentType, carEnmileage, carUseType, takeParkingId, returnParkingId, selectedCarTypeId, carId, startTime1, endTime, preMileage, preMinutes, "", "", appointmentKind, "1", rentPrice, companyId, plusCouponPrice);
        Observable<PlaceOrderCarInfo> dayObservable1 = OrderApi.estimateOrderFee(takeParkingId, returnParkingId, selectedCarTypeId, carId, startTime1, endTime, preMileage, preMinutes, "", carUseType, "0", appointmentKind, "1", companyId, andCarStatus);

        final String kind = appointmentKind;
        // One bean collects both results. Both callbacks read and write it, and isDateDataReady
        // decides from it when the confirm page opens.
        final HomeCarDateBean carDate = new HomeCarDateBean();
        ApiCallback<PlaceOrderCarInfo> dayIfCall = new ApiCallback<PlaceOrderCarInfo>() {
            // Passes the original startTime (milliseconds, or 0 for now) and division type "1" to
            // the page launch.
            public final void startOrderIfReady() {
                startOrderActivity(carDate, takeParkingId, carId, selectedCarTypeId, returnParkingId, startTime, preMileage, preMinutes, kind, "1", timeCount, companyId, rentTimeState);
            }
            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
            @Override
            public void onCompleted() {
                // Marks the day slot's request as finished. Until this runs, a needed day slot
                // does not count as done.
                carDate.requestDayCompleted = true;
            }

            @Override
            public void onFailure(int i, String s) {
                // A failure stores its message and still checks readiness. The other slot's result
                // can then go through, or, when neither succeeded, the message is toasted.
                carDate.errorDay = s;
                if (isDateDataReady(carDate)) {
                    startOrderIfReady();
                }
            }

            @Override
            public void onSuccess(PlaceOrderCarInfo data) {
                // A null body is recorded as a day error, so the readiness check can toast it.
                if (null != data) {
                    carDate.day = data;
                } else carDate.errorDay = "数据异常";
                if (isDateDataReady(carDate)) {
                    startOrderIfReady();
                }
            }
        };
        SubscriberCallBack<PlaceOrderCarInfo> subscriberForDay = new SubscriberCallBack<>(dayIfCall);
        // Works like the day callback, but fills the time slot and its completed flag.
        ApiCallback<PlaceOrderCarInfo> timeIfCall = new ApiCallback<PlaceOrderCarInfo>() {
            public final void startOrderIfReady() {
                startOrderActivity(carDate, takeParkingId, carId, selectedCarTypeId, returnParkingId, startTime, preMileage, preMinutes, kind, "1", timeCount, companyId, rentTimeState);
            }
            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
            @Override
            public void onCompleted() {
                carDate.requestTimeCompleted = true;
            }

            @Override
            public void onFailure(int i, String s) {
                carDate.errorTime = s;
                if (isDateDataReady(carDate)) {
                    startOrderIfReady();
                }
            }

            @Override
            public void onSuccess(PlaceOrderCarInfo data) {
                if (null != data) {
                    carDate.time = data;
                } else carDate.errorTime = "数据异常";
                if (isDateDataReady(carDate)) {
                    startOrderIfReady();
                }
            }
        };
        SubscriberCallBack<PlaceOrderCarInfo> subscriberForTime = new SubscriberCallBack<>(timeIfCall);

        //timeDivisionType 为 "1" 时只请求分时，为 "2" 时只请求日租，其余两者都请求
        if (timeDivisionType.equals("1")) {
            // Type "1" marks the time slot as needed and already complete, and leaves the day slot
            // not needed. estimateOrderFee then reports into the time slot. A null
            // timeDivisionType throws on the equals call above.
            carDate.needRequestTime = true;
            carDate.requestTimeCompleted = true;
            addDisposable(dayObservable1, subscriberForTime);
        } else if (timeDivisionType.equals("2")) {
            // Type "2" needs only the day slot, which createOrder fills. Its completed flag is set
            // only by that callback's onCompleted.
            carDate.needRequestDay = true;
            addDisposable(timeObservable, subscriberForDay);
        } else {
            // Any other type needs both slots and sends both requests. The page opens once both
            // slots count as done and at least one result is present.
            carDate.needRequestDay = true;
            carDate.needRequestTime = true;
            addDisposable(dayObservable1, subscriberForTime);
            addDisposable(timeObservable, subscriberForDay);
        }
    }

    @Override
    public void refreshOrderStatus() {
        // The model is marked as loaded before the two requests. They run in parallel and report
        // to the view with 1 and 2.
        homeModel.setLoadedOnce(true);
        Observable<OrderStateRespBean> observable = OrderApi.getUserSetting();
        SubscriberCallBack<OrderStateRespBean> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<OrderStateRespBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {

                    }

                    @Override
                    public void onSuccess(OrderStateRespBean bean) {
                        if (null == bean) return;
                        CarDeviceBean carDevice = bean.getCarDevice();
                        if (null != carDevice) {
                            // The car's BLE characteristic and service UUIDs are stored under its
                            // MAC address.
                            BleState.setCharacteristicUuid(carDevice.getBlemac(), carDevice.getCharacterUUID());
                            BleState.setServiceUuid(carDevice.getBlemac(), carDevice.getServiceUUID());
                        }
                        // needShowInHome starts false and is set true only by the check below.
                        bean.setNeedShowInHome(false);
                        homeModel.setOrderState(bean);
                        String state = bean.getState();
                        int doorState = bean.getDoorState();
                        // The order shows on home only in state "02" with a non-zero door state
                        // and no re-rent.
                        if ("02".equals(state) && doorState != 0 && bean.getRerentUseCar() == 0) {
                            bean.setNeedShowInHome(true);
                        }
                        view4.onRefreshOrderControl(1);
                    }
                });
        Observable<EntireOrder> observable1 = OrderApi2.getUserOrderList();
        SubscriberCallBack<EntireOrder> subscriberCallback1 = new SubscriberCallBack<>(
                new ApiCallback<EntireOrder>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {

                    }

                    @Override
                    public void onSuccess(EntireOrder bean) {
                        if (null == bean) return;
                        CarDeviceBean carDevice = bean.getCarDevice();
                        if (null != carDevice) {
                            BleState.setCharacteristicUuid(carDevice.getBlemac(), carDevice.getCharacterUUID());
                            BleState.setServiceUuid(carDevice.getBlemac(), carDevice.getServiceUUID());
                        }
                        bean.setNeedShowInHome(false);
                        homeModel.setCurrentOrder(bean);
                        String orderState = bean.getOrderState();
                        // The whole-rent order shows on home in state "02" unless a return or
                        // change receipt is pending; a receipt is pending when its state is 1 and
                        // its URL is non-empty. Example: return state 1 with a URL hides it.
                        // Return state 1 without a URL, with change state 0, shows it.
                        if ("02".equals(orderState) && !TextUtils.isEmpty(orderState)) {
                            if (bean.getReturnReceiptState() != 1 || TextUtils.isEmpty(bean.getReturnReceiptUrl())) {
                                if (bean.getChangeReceiptState() != 1 || TextUtils.isEmpty(bean.getChangeReceiptUrl())) {
                                    bean.setNeedShowInHome(true);
                                }
                            }
                        }
                        view4.onRefreshOrderControl(2);
                    }
                });
        addDisposable(observable, subscriberCallback);
        addDisposable(observable1, subscriberCallback1);

    }

    /**
     * 根据订单状态选择要跳转的页面
     */
    @Override
    public void routeByOrderState(boolean flag) {
        Observable observable = OrderApi2.getUserOrderList();
        SubscriberCallBack<EntireOrder> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<EntireOrder>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        view4.showError(i,s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(EntireOrder bean) {
                        // With no whole-rent order at all, the ads are reloaded instead.
                        if (null == bean) {
                            reloadAds();
                            return;
                        }
                        CarDeviceBean carDevice = bean.getCarDevice();
                        if (null != carDevice) {
                            BleState.setCharacteristicUuid(carDevice.getBlemac(), carDevice.getCharacterUUID());
                            BleState.setServiceUuid(carDevice.getBlemac(), carDevice.getServiceUUID());
                        }
                        homeModel.setCurrentOrder(bean);
                        String rerentState = bean.getRerentState();
                        if ("03".equals(rerentState) || "01".equals(rerentState)) {//续租状态优先处理
                            // Opens the bill page in continue-rent mode with the rerent id, and
                            // the method ends there.
                            Intent intent = new Intent(getContext(), SolteRiaBillNewActivity.class);
                            intent.putExtra("orderId", bean.getOrderId());
                            intent.putExtra("continue_rent_id", bean.getRerentId());
                            intent.putExtra(Constants.WHOLE_RENT_CONTINUE, true);
                            homeFragment.startActivity(intent);
                            return;
                        }
                        // isUnattend 1 marks an unattended order, which changes the routing for
                        // states 11 to 14 and for 05 and 06.
                        boolean isUnattended = bean.getIsUnattend() == 1;
                        String orderState = bean.getOrderState();
                        String orderId = bean.getOrderId();
                        // States outside 00, 02, 05, 06, 07, 11 to 14, 70 and 71, including an
                        // empty or null state, go to the P2P check. That check opens a web order
                        // or the current order. Rerent states 01 and 03 have already returned
                        // above.
                        if(!"11".equals(orderState) && !"12".equals(orderState) && !"13".equals(orderState) && !"14".equals(orderState) && !"07".equals(orderState) && !"02".equals(orderState) && !"06".equals(orderState) && !"05".equals(orderState) && !"00".equals(orderState) && !"70".equals(orderState) && !"71".equals(orderState) && !"03".equals(rerentState) && !"01".equals(rerentState)){
                            openP2pOrder(flag);
                        } else {
                            if (isUnattended) {
                                // Unattended orders in states 11 to 14 open the no-people waiting
                                // page and stop. All other states continue to the switch below.
                                switch (orderState) {

                                    case "11":
                                    case "12":
                                    case "13":
                                    case "14":
                                        Intent intent = new Intent(getContext(), WaitAcceptNoPeopleActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("from_whole_rent_confirm", true);
                                        homeFragment.startActivity(intent);
                                        return;
                                }
                            }
                            if (!TextUtils.isEmpty(orderState)) {
                                Intent intent;

                                // Attended orders in state 13 or 14 match no case here, so no page
                                // opens for them.
                                switch (orderState) {
                                    case "00"://整租待确认
                                        if(null != homeFragment) {
                                            SolteRiaConfirmNewActivity.startCompat(getContext(), orderId);
                                        }
                                        break;
                                    // States 70 and 71 are in the list checked above and open
                                    // the free-parking page.
                                    case "70":
                                    case "71":
                                        intent = new Intent(getContext(), WholeParkingFreeActivity.class).putExtra("orderid", orderId).putExtra("type", 1);
                                        homeFragment.startActivity(intent);
                                        break;
                                    case "02":
                                        // In state 02, a pending return receipt wins over a
                                        // pending change receipt, and each opens the handover page
                                        // with its URL. With neither, the P2P check runs.
                                        if (bean.getReturnReceiptState() == 1 && !TextUtils.isEmpty(bean.getReturnReceiptUrl())) {
                                            intent = new Intent(getContext(), SolteRiaHandoverActivity.class);
                                            intent.putExtra("handOverUrl", bean.getReturnReceiptUrl());
                                            intent.putExtra("orderId", orderId);
                                            homeFragment.startActivity(intent);
                                        } else if (bean.getChangeReceiptState() == 1 && !TextUtils.isEmpty(bean.getChangeReceiptUrl())) {
                                            intent = new Intent(getContext(), SolteRiaHandoverActivity.class);
                                            intent.putExtra("handOverUrl", bean.getChangeReceiptUrl());
                                            intent.putExtra("orderId", orderId);
                                            homeFragment.startActivity(intent);
                                        } else {
                                            openP2pOrder(flag);
                                        }
                                        break;
                                    case "07":
                                        // State 07 checks the receipts in the same order, but with
                                        // no receipt it opens the in-progress page.
                                        if (bean.getReturnReceiptState() == 1 && !TextUtils.isEmpty(bean.getReturnReceiptUrl())) {
                                            intent = new Intent(getContext(), SolteRiaHandoverActivity.class);
                                            intent.putExtra("handOverUrl", bean.getReturnReceiptUrl());
                                            intent.putExtra("orderId", orderId);
                                            homeFragment.startActivity(intent);
                                        } else if (bean.getChangeReceiptState() == 1 && !TextUtils.isEmpty(bean.getChangeReceiptUrl())) {
                                            intent = new Intent(getContext(), SolteRiaHandoverActivity.class);
                                            intent.putExtra("handOverUrl", bean.getChangeReceiptUrl());
                                            intent.putExtra("orderId", orderId);
                                            homeFragment.startActivity(intent);
                                        } else {
                                            intent = new Intent(getContext(), SolteRiaIngActivity.class);
                                            intent.putExtra("orderId", orderId);
                                            homeFragment.startActivity(intent);
                                        }
                                        break;
                                    case "05":
                                    case "06":
                                        // States 05 and 06 open the waiting page when the face
                                        // check is not "1" and the order is attended; otherwise
                                        // they open the bill page.
                                        if (!TextUtils.equals(bean.getFaceIsThrough(), "1") && !isUnattended) {
                                            intent = new Intent(getContext(), WaitAcceptActivity.class);
                                            intent.putExtra("orderId", orderId);
                                            intent.putExtra("from_whole_rent_confirm", true);
                                            homeFragment.startActivity(intent);
                                        } else {
                                            intent = new Intent(getContext(), SolteRiaBillNewActivity.class);
                                            intent.putExtra("orderId", orderId);
                                            homeFragment.startActivity(intent);
                                        }
                                        break;
                                    // Attended orders in states 11 and 12 open the waiting page,
                                    // like the unattended branch but with a different page.
                                    case "11":
                                        intent = new Intent(getContext(), WaitAcceptActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("from_whole_rent_confirm", true);
                                        homeFragment.startActivity(intent);
                                        break;
                                    case "12":
                                        intent = new Intent(getContext(), WaitAcceptActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("from_whole_rent_confirm", true);
                                        homeFragment.startActivity(intent);
                                        break;
                                }
                            }
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    public void loadCityState(int flag, int refreshFlag) {
        // The city is read from view4 when the call is made. flag and refreshFlag pass through
        // unchanged to handleCityState.
        Observable<CityState> observable = OrderApi.queryOrderByCity(view4.getCityCode());
        SubscriberCallBack<CityState> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<CityState>() {
                    @Override
                    public void onCompleted() {
                        view4.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        view4.showError(i,s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(CityState cityState) {
                        handleCityState(cityState,flag,refreshFlag);
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    public final void loadElectronicFences() {
        // The city code is read once, so the fence version is stored under the same city the
        // request asked about.
        final String cityCode = view4.getCityCode();
        Observable observable = OrderApi.getFenceConfig(cityCode);
        SubscriberCallBack<EleFenceList> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<EleFenceList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {

                    }

                    @Override
                    public void onSuccess(final EleFenceList fenceResp) {
                        if (null != fenceResp) {
                            final CityDataDao dao = DalviVoApp.getDbInstance().getCityDataDao();
                            if (null != dao) {
                                // The city row's fence version is created or updated in one
                                // transaction. The fences are then upserted one by one in a second
                                // transaction, so stored fences missing from the list are kept.
                                dao.getSession().runInTx(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                CityData cityData = dao.queryBuilder().where(CityDataDao.Properties.CityCode.eq(cityCode)).unique();
                                                if (null != cityData) {
                                                    cityData.setFenceVersion(fenceResp.version);
                                                } else {
                                                    cityData = new CityData();
                                                    cityData.setCityCode(cityCode);
                                                    cityData.setFenceVersion(fenceResp.version);
                                                }
                                                dao.insertOrReplace(cityData);
                                            }
                                        });
                            }
                            List<EleFenceBean> fenceList = fenceResp.eleFenceList;
                            if (null != fenceList && fenceList.size() > 0) {
                                final EleFenceBeanDao eleFenceBeanDao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
                                eleFenceBeanDao.getSession().runInTx(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (EleFenceBean eb : fenceResp.eleFenceList)
                                            eleFenceBeanDao.insertOrReplace(eb);
                                    }
                                });
                            }
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    @Override
    public void loadBanner() {
        Observable observable = OrderApi.queryCarTypes(view4.getCityCode(), "0");
        SubscriberCallBack<BannerBean> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<BannerBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {

                    }

                    @Override
                    public void onSuccess(BannerBean data) {
                        if (null != data) {
                            Banner appBanner = data.appBanner;
                            if (null != appBanner) {
                                // An empty category or rate becomes an empty string. The banner is
                                // hidden only when the stored value for the category is "once" and
                                // the server rate is also "once"; otherwise it is stored and
                                // shown. A response without a banner hides it.
                                String banCategory = "";
                                String banRate = "";
                                if (null != appBanner) {
                                    if (!TextUtils.isEmpty(appBanner.getBanCategory())) {
                                        banCategory = appBanner.getBanCategory();
                                    }
                                    if (!TextUtils.isEmpty(appBanner.getBanRate())) {
                                        banRate = appBanner.getBanRate();
                                    }
                                    String banner = AppPrefs.getBannerActivity(banCategory);
                                    String rate = "once";
                                    if (rate.equals(banner) && banner.equals(banRate)) {
                                        view4.hideBanner();
                                    } else {
                                        homeModel.setBannerBean(data);
                                        view4.showBanner();
                                    }
                                }
                            } else {
                                view4.hideBanner();
                            }
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    /**
     * 请求数据
     */
    public void loadParkingList(final int flag) {
        // The city code is fixed for the whole callback, so the stored parkings and version belong
        // to the requested city.
        final String cityCode = view4.getCityCode();
        addDisposable(OrderApi.getCarCityList(cityCode),
                new SubscriberCallBack<>(new ApiCallback<ParkingLocalList>() {
                    @Override
                    public void onSuccess(final ParkingLocalList list) {
                        LogUtil.e("=======时间======reqNewParkingList onSuccess==>" + System.currentTimeMillis());
                        // A null body shows the server data error, and neither fences nor parking
                        // data load.
                        if(null == list){
                            view4.showServerDataError();
                            return;
                        }
                        // The parkings are upserted in one transaction, and then saveParkingList
                        // records the version and loads the map. An empty list skips storage but
                        // loads fences and parking data exactly as saveParkingList would.
                        if (null != list && null != list.getParkingList() && list.getParkingList().size() > 0) {
                            LogUtil.e(list.getParkingList().size() + "=======时间======reqNewParkingList getParkingList().size()==>" + System.currentTimeMillis());
                            final ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
                            dao.getSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    for (ParkingListBean parking : list.getParkingList()) {
                                        dao.insertOrReplace(parking);
                                    }
                                }
                            });
                            saveParkingList(cityCode, list, flag);
                        } else {
                            if (flag == 0) {
                                loadElectronicFences();
                                homeModel.setMapVisible(true);
                                loadParkingData(true, true);
                            } else {
                                loadElectronicFences();
                                homeModel.setMapVisible(true);
                                loadParkingData(false, false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        view4.showError(i,s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void destroy() {
        // The pending ad post is removed, so the ad dialog cannot be shown after destroy.
        super.destroy();
        if(null != adTask) {
            AsyncTaskUtils.removeMainThreadTask(adTask);
        }
    }

    public void cancelParkingRequest() {
        if (null != getParkingDisposable() && !getParkingDisposable().isDisposed()) {
            getParkingDisposable().dispose();
        }
    }

    public void loadRecommendPoints() {
        // Stores the recommended buildings; setCurrentCityName receives the point rule H5 URL.
        // Failures are ignored.
        Observable observable = OrderApi.getDefaultConfig2();
        SubscriberCallBack<RecommendBuildPointListBean> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<RecommendBuildPointListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(RecommendBuildPointListBean recommendBuildPointListBean) {
                        if (null != recommendBuildPointListBean) {
                            homeModel.setRecommendBuildings(recommendBuildPointListBean.getRecommendLists());
                            homeModel.setCurrentCityName(recommendBuildPointListBean.getPointRuleH5Url());
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    /**
     * 处理城市状态结果
     * @param cityState 城市状态
     * @param flag 加载类型
     */
    public void handleCityState(CityState cityState,int flag,int refreshFlag) {
        if (null == cityState) {
            return;
        }
        String cityCode = view4.getCityCode();
        // urlCount counts the handled city states, so only the first one can open the home URL
        // below.
        homeFragment.urlCount++;
        // The state is keyed by the view's city code. loadParkingData and loadNearbyMarkers later
        // read it and go on only for value 1.
        homeModel.putPosition(cityCode, cityState.cityState);
        homeModel.setRecommendCar(cityState.getRecommondCityCar());
        // The default tab is picked at most once, because of the guard in applyDefaultTab.
        applyDefaultTab(cityState);
        int stateInt = 1;
        // Open city: the two switches are stored, the not-open screen is hidden, and the config,
        // parking list and map icons are loaded. flag 0 also turns the summary on.
        if (cityState.cityState == stateInt) {
            homeModel.setPageSize(cityState.appointmentSwitch);
            homeModel.setPageIndex(cityState.taxiComparePriceSwitch);
            homeFragment.getHomeUiHelper().showNoOpenCity(false);
            loadCityConfig(flag);
            loadParkingList(flag);
            loadMapIcons();
            if (flag == 0) {
                homeModel.setShowSummary(true);
            }
        } else {
            // City not open: the bottom sheet is hidden and the not-open screen shown. flag 0
            // turns the summary off.
            if (flag == 0) {
                homeModel.setShowSummary(false);
            }
            homeFragment.getHomeUiHelper().getBottomHelper().setShow(false);
            homeFragment.getHomeUiHelper().showNoOpenCity(true);
        }
        /*
         * 首页跳转H5页面：后台开关打开且首次加载时处理，
         * 需要登录时调起登录，否则打开配置的页面
         * */
        if (cityState.homeUrlState == 1 && refreshFlag == 1 && homeFragment.urlCount == 1) {
            if (cityState.loginState == 1) { // 登录状态
                OneKeyLoginController.getInstance().startLogin("", null);
            } else {
                // 首页跳转H5页面
                if (!TextUtils.isEmpty(cityState.homeUrl)) {
                    String url = cityState.homeUrl;
                    // Web URLs open in the in-app web page. Any other string is passed to the
                    // router as a URI with the app's router callback.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), WebActivity.class);
                        intent.putExtra("url", url);
                        homeFragment.startActivity(intent);
                    } else {
                        Routers.open(getContext(), Uri.parse(url),
                                DalviVoApp.getInstance().provideRouterCallback());
                    }
                }
            }
        }
        // The filter list loads and the home data report is sent for every handled state, open or
        // not. The report is skipped when there is no current location.
        loadFilterList(homeFragment.getCityCode(),false);
        LatLng latLng = LocationManager.getInstance().getCurLatLng();
        if (null != latLng) {
            ReportEvents.reportHomeDataDot(latLng, LocationManager.getInstance().getCityCode(), homeModel.getFilterCode());
        }
    }

    @Override
    public void loadCarList(final boolean flag) {
        view4.showProgressDialog();
        // A car-list request still running is disposed first. Its disposable was captured in
        // doOnSubscribe below.
        disposeSafely(getFilterDisposable());
        MyHashMap myHashMap = MyHashMap.build();
        myHashMap.put("seatCondition", homeModel.getSearchText());
        myHashMap.put("modelCondition", homeModel.getAddressText());
        myHashMap.put("energyCondition", homeModel.getTitle());
        String carTypeId = homeModel.getCarTypeId();
        // A carTypeId that is empty or "0" means all types, so it is left out of the request.
        if (!TextUtils.isEmpty(carTypeId) && !TextUtils.equals(carTypeId, "0")) {
            myHashMap.put("carEnmileage", carTypeId);
        }
        myHashMap.put("gradeCondition", homeModel.getSelectedCity());
        myHashMap.put("userPickCityCode", homeFragment.getCityCode());
        // The model's center parking must already be set; a null one throws here before any
        // request is sent.
        ParkingListBean nearestParking = homeModel.getCenterParking();
        myHashMap.put("takeParkingId", nearestParking.getParkingId());
        myHashMap.put("carUseType", "0");
        ParkingListBean parkingPoint = homeModel.getFocusedParking();
        if (parkingPoint != null) {
            myHashMap.put("returnParkingId", parkingPoint.getParkingId());
        }
        // preMileage and preMinutes are taken from the model's offset values.
        myHashMap.put("preMileage", Float.valueOf(homeModel.getOffsetX()));
        myHashMap.put("preMinutes", Float.valueOf(homeModel.getOffsetY()));
        myHashMap.put("labelId", homeModel.getSearchQuery());

        Observable observable = OrderApi.submitExtraParams(myHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        carCountDisposable = disposable;
                    }
                });
        SubscriberCallBack<ReserveCarRespBean> subscriberCallback = new SubscriberCallBack<>(new ApiCallback<ReserveCarRespBean>() {

            @Override
            public void onCompleted() {
                view4.hideProgressDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                // When flag is true (the panel flow), a failure also closes the selection, as if
                // the map had been tapped.
                if (flag) homeFragment.onMapClick(null);
                view4.showError(i, s);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(final ReserveCarRespBean resp) {
                if (resp == null) {
                    view4.showServerDataError();
                    return;
                }
                // Cars of the selected type move to the front, and each group keeps its order.
                // Example: cards A of type x, B of type y, C of type x, with x selected, become A,
                // C, B.
                if (!TextUtils.isEmpty(selectedCarTypeId)) {
                    List<ReserveCarListEntity> list = resp.getCarCardList();
                    List<ReserveCarListEntity> list2 = new ArrayList<>();
                    int count = 0;
                    for (ReserveCarListEntity carList : list) {
                        ReserveCarInfoEntity carInfo = carList.getCarInfo();
                        if (carInfo != null && selectedCarTypeId.equals(carInfo.getCartypeId())) {
                            list2.add(count, carList);
                            count++;
                        } else {
                            list2.add(carList);
                        }
                    }
                    resp.setCarCardList(list2);
                }
                homeModel.setReserveCarResp(resp);
                // The car type list is cleared after the new response is stored. flag true updates
                // the car info; false refreshes the list view.
                homeModel.setCarTypeList(null);
                if (flag) {
                    view4.updateCarInfo();
                } else {
                    view4.setFSLjCarList();
                }
            }
        });
        addDisposable(observable, subscriberCallback);
    }

    /**
     * 更新地图标记Marker
     * @param parkingMarkerNumBean 带车辆数量的停车点数据bean
     * @param status 筛选状态
     */
    public final void buildParkingMarkers(final ParkingMarkerNumBean parkingMarkerNumBean, final int status, final boolean isRefresh) {
        // Empty result lists are created here and handed to the observer together with the current
        // location, the status and the refresh flag.
        final ArrayList carCountList = new ArrayList<>();
        final LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
        List<ParkingMarkerNumBean.CarCountListBean> parkingList = parkingMarkerNumBean.getCarCountList();
        // nearestParking and hasNearbyParking are reset for this round before the observer starts.
        nearestParking = null;
        hasNearbyParking = false;
        parkingDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        final ArrayList parkingOfCarCountList = new ArrayList<>();
        if (null != parkingList && null != parkingDao) {
            // Null entries are dropped, and the rest are processed on the IO scheduler. A null DAO
            // or a null list skips the whole build.
            Observable.fromIterable(parkingList)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .filter(new Predicate<ParkingMarkerNumBean.CarCountListBean>() {
                        @Override
                        public boolean test(ParkingMarkerNumBean.CarCountListBean carCountListBean) throws Exception {
                            return null != carCountListBean;
                        }
                    })
                    .subscribe(new ParkingCarCountObserver(HomePresenter.this,carCountList,parkingOfCarCountList,curLatLng,status,isRefresh));
        }
    }

    public final void handleMarkerResultSorted(ParkingMarkerNumBean parkingMarkerNumBean, boolean isRefresh) {
        final ArrayList carCountList = new ArrayList<>();
        final LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
        List parkingList = parkingMarkerNumBean.getCarCountList();
        nearestParking = null;
        hasNearbyParking = false;
        parkingDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        // The list is sorted by the entries' natural order when it has at least two entries and a
        // DAO exists. Unlike buildParkingMarkers, the stream below also runs when the DAO is null.
        if (null != parkingList && null != parkingDao && parkingList.size() > 1) {
            // sort parking
            Collections.sort(parkingList);
        }
        Observable.fromIterable(parkingList)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<ParkingMarkerNumBean.CarCountListBean>() {
                    @Override
                    public boolean test(ParkingMarkerNumBean.CarCountListBean carCountListBean) throws Exception {
                        return null != carCountListBean;
                    }
                })
                .subscribe(new ParkingCarCountUpdateObserver(HomePresenter.this,curLatLng, carCountList, isRefresh));
    }

    public final void showToastMessage(String message) {
        view4.showToast(message);
    }

    @Override
    public void loadFilterList(final String cityCode, final boolean isAict) {
        Observable observable = OrderApi.queryAppointCars(cityCode, 0);
        SubscriberCallBack<FilterList> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<FilterList>() {
                    @Override
                    public void onCompleted() {
                        view4.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        homeModel.setFilterList(null);
                        homeModel.setLoading(false);
                        view4.hideFilterView();
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(FilterList data) {
                        // The filter is shown only when the response has items and its search
                        // switch is 1. Otherwise the model's filter is cleared and the view
                        // hidden, as on failure. isAict also asks the view to refresh the shown
                        // filter.
                        if (null != data && null != data.getModelItemList() && data.getModelItemList().size() > 0 && data.isSearchSwitch() == 1) {
                            homeModel.setFilterList(data);
                            homeModel.setLoading(true);
                            view4.showFilterView();
                            if(isAict) {
                                view4.showFilterViewRefresh();
                            }
                        } else {
                            homeModel.setFilterList(null);
                            homeModel.setLoading(false);
                            view4.hideFilterView();
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    public void loadUserFlags() {
        Observable observable = OrderApi2.updatePushToken();
        SubscriberCallBack<Object> sub = new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(Object o) {

            }
        });

        addDisposable(observable, sub);
    }

    @Override
    public void loadUserOrder(final boolean originFlag) {
        Observable<OrderStateRespBean> observable = OrderApi.getUserSetting();
        SubscriberCallBack<OrderStateRespBean> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<OrderStateRespBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        view4.showError(i, s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(final OrderStateRespBean orderStateRespBean) {

                        if (orderStateRespBean != null) {
                            // The BLE keys are stored for any non-null response, before any
                            // routing.
                            CarDeviceBean carDevice = orderStateRespBean.getCarDevice();
                            if (carDevice != null) {
                                BleState.setCharacteristicUuid(carDevice.getBlemac(), carDevice.getCharacterUUID());
                                BleState.setServiceUuid(carDevice.getBlemac(), carDevice.getServiceUUID());
                            }
                        }
                        // No response means no time-share order. Any data-report session id is
                        // cleared and a new session set, and the user car state is set to the
                        // not-in-use string.
                        if (orderStateRespBean == null) {
                            if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                                AppPrefs.setDataReportSessionId("");
                                DalviVoApp.setSessionId();
                            }
                            DalviVoApp.setUserCarState("未用车");
                        } else {

                            homeModel.setOrderState(orderStateRespBean);
                            // A delivery order that is not in state 01 or 03, and whose delivery
                            // state is not −1, opens the waiting-for-car page and sets the in-use
                            // state.
                            if ((!TextUtils.isEmpty(orderStateRespBean.getDeliveryId()) && !TextUtils.equals(orderStateRespBean.getState(), "01") && !TextUtils.equals(orderStateRespBean.getState(), "03") && orderStateRespBean.getDeliveryState() != -1)) {
                                Intent intent = new Intent(getContext(), WaitCarActivity.class);
                                intent.putExtra("orderid", orderStateRespBean.getOrderId());
                                homeFragment.startActivity(intent);
                                DalviVoApp.setUserCarState("用车中");
                            } else if ((CheckLogicUtil.isEmpty(orderStateRespBean.getState()) || CheckLogicUtil.isEmpty(orderStateRespBean.getOrderId())) && orderStateRespBean.getBookingFormStatus() != 1 && orderStateRespBean.getBookingFormStatus() != 2 && orderStateRespBean.getBookingFormStatus() != 3 && orderStateRespBean.getBookingFormStatus() != 5 && !TextUtils.equals("6",orderStateRespBean.getOrderSource())) {
                                routeByOrderState(originFlag);
                                if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                                    AppPrefs.setDataReportSessionId("");
                                    DalviVoApp.setSessionId();
                                }
                                DalviVoApp.setUserCarState("未用车");
                            } else {
                                // Any other response shows the current order on the home screen.
                                view4.setCurrentOrder(originFlag);
                                DalviVoApp.setUserCarState("用车中");
                            }
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
        // refreshOrderStatus starts right away without waiting for the result above, and it also
        // writes the model's order state.
        refreshOrderStatus();
    }

    @Override
    public void loadNoCarRemind() {
        Observable observable = OrderApi.getServiceConfig();
        SubscriberCallBack<NoCarRemindCarDetailInfo> subscriberCallback = new SubscriberCallBack<>(
                new ApiCallback<NoCarRemindCarDetailInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(NoCarRemindCarDetailInfo noCarRemindCarDetailInfo) {
                        if (null != noCarRemindCarDetailInfo) {
                            homeModel.setNoCarInfo(noCarRemindCarDetailInfo);
                            view4.onQueryRemindCarUser();
                        }
                    }
                });
        addDisposable(observable, subscriberCallback);
    }

    @Override
    public void loadBottomAdvert() {
        // Both requests use the selected city. Each result is stored, even when null, and the view
        // is told whether to show slot 0 (coupons) or slot 1 (car cards).
        Observable obs1 = OrderApi.selectCity(AppPrefs.getCityCodeSelect());
        Observable obs2 = OrderApi.queryCityAvailability(AppPrefs.getCityCodeSelect());
        SubscriberCallBack<RecommendCouponListBean> subscriberCallback1 = new SubscriberCallBack<>(new ApiCallback<RecommendCouponListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, Object o) {

            }

            @Override
            public void onSuccess(RecommendCouponListBean recommendCouponListBean) {
                homeModel.setRecommendCoupon(recommendCouponListBean);
                boolean show = recommendCouponListBean != null && !StringUtils.isEmptyList(recommendCouponListBean.getTjspList());
                view4.getBottomAdvertDataSuccess(0, show);
            }
        });
        SubscriberCallBack<CarCardListBean> subscriberCallback2 = new SubscriberCallBack<>(new ApiCallback<CarCardListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, Object o) {

            }

            @Override
            public void onSuccess(CarCardListBean carCardListBean) {
                homeModel.setCarCard(carCardListBean);

                boolean show = carCardListBean != null && !StringUtils.isEmptyList(carCardListBean.getCarCardList());
                view4.getBottomAdvertDataSuccess(1, show);
            }
        });

        addDisposable(obs1, subscriberCallback1);
        addDisposable(obs2, subscriberCallback2);
    }

    @Override
    public void loadParkingData(final boolean goLocation, final boolean afterQueryFilterList) {
        int gradeCondition = 1;
        // The same open-city check as in loadNearbyMarkers.
        if (homeModel.getPosition(view4.getCityCode()) != gradeCondition) {
            if (homeModel.getPosition(view4.getCityCode()) == 0) {
                homeFragment.getHomeUiHelper().getBottomHelper().setShow(false);
                homeFragment.getHomeUiHelper().showNoOpenCity(true);
            }
            return;
        }
        if (null != getParkingDisposable() && !getParkingDisposable().isDisposed()) {
            getParkingDisposable().dispose();
        }
        view4.refreshData(true);
        LatLng latLng;
        // goLocation with a valid fix centers on the user and moves the camera there. Otherwise
        // the fragment's center is used, or, lacking one, the AMap location.
        if (goLocation && LocationManager.getInstance().isLocationValid()) {
            latLng = new LatLng(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon());
            homeFragment.changePositionAndZoom(latLng.latitude, latLng.longitude);
        } else {
            double lat = homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : homeFragment.getCenterLatLng().latitude;
            double lon = homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : homeFragment.getCenterLatLng().longitude;
            latLng = new LatLng(lat, lon);
        }
        // A zero latitude returns before the progress dialog and the request.
        if(latLng.latitude == 0) return;
        view4.showProgressDialog();
        setMapCenter(latLng);
        // Fixed parameters: filterMinCarCount 0, allCity 0, car use type "0" and tab type "0".
        // labelId carries the model's selected label, and the city is the view's.
        MyHashMap myHashMap = new MyHashMap();
        myHashMap.put("lon",latLng.longitude);
        myHashMap.put("lat",latLng.latitude);
        myHashMap.put("filterMinCarCount",0);
        myHashMap.put("allCity",0);
        myHashMap.put("userPickCityCode",view4.getCityCode());
        myHashMap.put("carUseType","0");
        myHashMap.put("indexTabType","0");
        myHashMap.put("labelId",homeModel.getSearchQuery());
        myHashMap.containsKey("labelId");
        // The subscription is captured in parkingDisposable through doOnSubscribe and subscribed
        // directly rather than through addDisposable, so later loads and cancelParkingRequest can
        // dispose it.
        Observable observable = OrderApi.queryCarsWithParams(myHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        parkingDisposable = disposable;
                    }
                });
        SubscriberCallBack<ParkingMarkerNumBean> subscriberCallback = new SubscriberCallBack<>(new ApiCallback<ParkingMarkerNumBean>() {

            @Override
            public void onCompleted() {
                view4.hideProgressDialog();
                view4.refreshData(false);
                // The finished subscription is disposed when the request completes.
                if (null != parkingDisposable) {
                    parkingDisposable.dispose();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                view4.showError(i,s);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(ParkingMarkerNumBean parkingMarkerNum) {
                if(null == parkingMarkerNum){
                    view4.showServerDataError();
                    return;
                }
                // The marker result's refresh flag is afterQueryFilterList. After a load that
                // follows the filter list, an enabled model is switched to nearby mode, its label
                // query is cleared, and the label list is refreshed.
                handleMarkerResultSorted(parkingMarkerNum, afterQueryFilterList);
                if (homeModel.isEnabled() && afterQueryFilterList) {
                    homeModel.setEnabled(false);
                    homeModel.setShowingNearby(true);
                    homeModel.setSearchQuery("");
                    homeFragment.getHomeUiHelper().refreshLabelList();
                }
            }
        });
        observable.subscribeWith(subscriberCallback);
    }

    @Override
    public void loadMedalDialog() {
        // The medal dialog comes first. No medals, or a failure, fall back to loadEvaluation,
        // whose own failure falls back to loadActivities.
        Observable<MedalListBean> observable = OrderApi.queryHomeBanners();
        SubscriberCallBack<MedalListBean> subscriberCallback = new SubscriberCallBack<>(new ApiCallback<MedalListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {
                loadEvaluation();
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(final MedalListBean medalBean) {
                if (medalBean != null) {
                    List<MedalBean> medalList = medalBean.getMedalInfo();
                    if (null != medalList && medalList.size() > 0) {
                        view4.showMedalDialog(medalList);
                    } else {
                        loadEvaluation();
                    }

                } else {
                    loadEvaluation();
                }
            }
        });

        addDisposable(observable, subscriberCallback);
    }

    @Override
    public void refreshOnStart(int refreshType, int actionType) {
        // Loads energy points and the city fence, whatever the two arguments are.
        loadEnergyPoints();
        loadCityFence(homeFragment.getCityCode());
    }

    @Override
    public void loadCarTypeLabels(String cityCode, double lon, double lat) {
        Observable<CarTypeLabelsBean> observable = OrderApi.getNearbyCars(cityCode, lon, lat);
        SubscriberCallBack<CarTypeLabelsBean> subscriberCallback = new SubscriberCallBack<>(new ApiCallback<CarTypeLabelsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, Object o) {

            }

            @Override
            public void onSuccess(CarTypeLabelsBean carTypeLabelsBean) {
                if (null != carTypeLabelsBean) {
                    List<LabelBean> list = carTypeLabelsBean.getCarTypeLabels();
                    // The default label is put first only for the located city and only when the
                    // list is non-empty. The response list itself is changed.
                    if (homeFragment.currentCityIsLocation() && !StringUtils.isEmptyList(list)) {
                        //在首位插入默认标签
                        list.add(0, homeModel.getDefaultLabel());
                    }
                    view4.onGetCarTypeLabelsSuccess(list);
                }
            }
        });

        addDisposable(observable, subscriberCallback);
    }

    @Override
    public void loadEvaluation() {

        // Subscribed directly rather than through addDisposable. A failure goes on to
        // loadActivities, and a non-null result opens the evaluation dialog.
        OrderApi.getAccountStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<EvaluationListBean>() {
                    @Override
                    public void onSuccess(final EvaluationListBean result) {
                        LogUtil.e("=======时间======reqEvaluation onSuccess==>" + System.currentTimeMillis());
                        if (result != null) {
                            view4.onShowEvaluationDialog(result);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        loadActivities();
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));

    }

    public void loadEnergyPoints() {
        Observable<RecommendEnergyUse> observable = OrderApi.getAllTags();
        SubscriberCallBack<RecommendEnergyUse> subscriberCallback = new SubscriberCallBack<>(new ApiCallback<RecommendEnergyUse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(RecommendEnergyUse recommendEnergyUse) {
                if (null != recommendEnergyUse) {
                    int count = recommendEnergyUse.getSurplusPointCount();
                    // With remaining points the recommended points are loaded; with none, auto
                    // refresh is turned off.
                    if (count > 0) {
                        loadRecommendPoints();
                    } else {
                        homeModel.setAutoRefresh(false);
                    }
                }
            }
        });
        addDisposable(observable, subscriberCallback);
    }

    @Override
    public void setMapCenter(LatLng mapCenter) {
        this.mapCenter = mapCenter;
    }

    @Override
    public void loadCityFence(String cityCode) {
        Observable<CityFenceBean> observable = OrderApi.getCityConfig(cityCode);
        SubscriberCallBack<CityFenceBean> subscriberCallback = new SubscriberCallBack<>(new ApiCallback<CityFenceBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(CityFenceBean cityFenceBean) {
                if (cityFenceBean != null && cityFenceBean.getFenceList() != null) {
                    homeModel.setFenceList(cityFenceBean.getFenceList());
                }
            }
        });

        addDisposable(observable, subscriberCallback);
    }

    @Override
    public void loadMapIcons() {
        // Icons need a valid location; without one, nothing is requested. A non-empty icon list
        // goes to the icon cache.
        if (!LocationManager.getInstance().isLocationValid()) {
            return;
        }
        Observable<MapIconBean> observable = OrderApi.queryCityAreas(view4.getCityCode());
        SubscriberCallBack<MapIconBean> subscriberCallback = new SubscriberCallBack<>(new ApiCallback<MapIconBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(MapIconBean mapIconBean) {
                if (null != mapIconBean) {
                    List<MapIconEntity> icons = mapIconBean.getIconAllList();
                    if (null != icons && icons.size() > 0) {
                        MapIconCacher.cacheMapIcons(icons);
                    }
                }
            }
        });

        addDisposable(observable, subscriberCallback);
    }

    @Override
    public void loadCityList() {
        Observable<CityList> observable = OrderApi2.getUserSetting();
        SubscriberCallBack<CityList> subscriberCallback = new SubscriberCallBack<>(new ApiCallback<CityList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int i, String s) {
                view4.showError(i, s);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onSuccess(CityList cityList) {
                // An empty or missing city list keeps the model's previous list.
                List<CityEntity> cities = cityList.cityList;
                if (null == cities || cities.size() == 0) {
                    return;
                }
                homeModel.setCityList(cityList);
            }
        });

        addDisposable(observable, subscriberCallback);
    }

    public final void onCityStateEmpty(CityState cityState) {
    }

    // ---- the daily-rent panel of the older home layout (HomeBottomRZView, HomeActivity.rentView) ----

    /** The daily-rent panel, when the home screen has one; null otherwise. */
    public final HomeBottomRZView getRentView() {
        return homeFragment.getActivity() instanceof HomeActivity ? ((HomeActivity) homeFragment.getActivity()).rentView : null;
    }

    /**
     * 聚合卡片下单：按选定的取还车门店、城市和时间查可用车辆（与聚合确认页同一个请求），成功后由日租面板打开聚合确认页。
     */
    public void requestJuheOrder(String returnDate, String vehicleCode, String pickupCityCode, String returnStoreId,
                                 String returnCityCode, String takeStoreId, String pickupDate, String companyId, String addedServices) {
        // The progress dialog closes in onCompleted. On success the panel opens the aggregated
        // order page, if the panel is still there.
        view4.showProgressDialog();
        addDisposable(OrderApi2.queryAvailableCars(returnDate, vehicleCode, pickupCityCode, returnStoreId, returnCityCode, takeStoreId, pickupDate, companyId, addedServices),
                new SubscriberCallBack<PolymerizeOrderBean>(new ApiCallback<PolymerizeOrderBean>() {
                    @Override
                    public void onSuccess(PolymerizeOrderBean bean) {
                        HomeBottomRZView rentView = getRentView();
                        if (bean != null && rentView != null) {
                            rentView.openJuheOrderPage(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view4.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view4.hideProgressDialog();
                    }
                }));
    }

    /**
     * 送车上门选车型：按送车地址、选定的取车时间（0 为立即）和还车点查单程价格，然后打开日租下单页（同 ScsmPresenter.navigateToPlaceOrder）。
     */
    public void selectScsmCarType(final String carTypeId, final String companyId) {
        HomeBottomRZView rentView = getRentView();
        // Nothing happens without the panel or a chosen delivery address.
        if (rentView == null || rentView.presenter.getSelectAddress() == null) {
            return;
        }
        final HomeRentState state = rentView.presenter;
        final SelectAddress address = state.getSelectAddress();
        final ParkingListBean returnParking = state.getScsmReturnParking();
        final String returnParkingId = returnParking != null ? returnParking.getParkingId() : "";
        // selectedTime 0 means deliver now: kind 1, starting now. Otherwise the kind is 2,
        // starting at the chosen time. Times are in seconds, and the end is one day later.
        // Example: selectedTime 1,700,000,000,000 gives start 1,700,000,000 and end 1,700,086,400.
        final int appointmentKind = state.selectedTime == 0 ? 1 : 2;
        final long startTime = (state.selectedTime == 0 ? System.currentTimeMillis() : state.selectedTime) / 1000;
        final long endTime = startTime + 3600 * 24;
        final String cityCode = AppPrefs.getCityCodeSelect();
        view4.showProgressDialog();
        addDisposable(OrderApi.getOneWayPrice(returnParkingId, carTypeId, startTime, endTime, String.valueOf(appointmentKind), companyId, address.getLat(), address.getLon(), cityCode),
                new SubscriberCallBack<PlaceOrderCarInfo>(new ApiCallback<PlaceOrderCarInfo>() {
                    @Override
                    public void onSuccess(PlaceOrderCarInfo response) {
                        if (response == null) {
                            view4.showServerDataError();
                            return;
                        }
                        Intent intent = new Intent(homeFragment.getActivity(), DailyRentPlaceOrderActivity.class);
                        intent.putExtra(Constants.TIME_DIVISION_TO_DAILY_RENT_TYPE, "TabSCSMFragment");
                        intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
                        intent.putExtra("selectCityCode", cityCode);
                        intent.putExtra("latitude", String.valueOf(address.getLat()));
                        intent.putExtra("longitude", String.valueOf(address.getLon()));
                        intent.putExtra("SCSM_ADDRESS", address.getAddress());
                        intent.putExtra("returnParkingId", returnParkingId);
                        intent.putExtra(Constants.SRATE_TIME, startTime);
                        intent.putExtra(Constants.PLACE_ORDER, response);
                        intent.putExtra(Constants.NOW_APPOINTMENT_KIND_SC, appointmentKind);
                        intent.putExtra(Constants.DAILY_RENT_TIME_DIVISION_TYPE, "2");
                        intent.putExtra(Constants.carCompanyId, companyId);
                        if (state.rentTimeModel != null) {
                            intent.putExtra(Constants.MODELDATA_TIME, state.rentTimeModel);
                        }
                        // Opened for a result from the hosting activity, with request code 3043.
                        homeFragment.getActivity().startActivityForResult(intent, 3043);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Error 1354 is only toasted; any other error goes to the view.
                        if (code == 1354) {
                            DialogUtil.ToastMessage(msg);
                        } else {
                            view4.showError(code, msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view4.hideProgressDialog();
                    }
                }));
    }

    /** 送车上门的取车时间：按送车地址查可预约的时段（同 TabSCSMFragment 的送车时段）。 */
    public void showScsmTimePicker(String parkingId) {
        HomeBottomRZView rentView = getRentView();
        // A missing panel or address sends empty coordinate strings.
        SelectAddress address = rentView == null ? null : rentView.presenter.getSelectAddress();
        String lat = address == null ? "" : String.valueOf(address.getLat());
        String lon = address == null ? "" : String.valueOf(address.getLon());
        showRentTimePicker(OrderApi2.queryParkingList(2, lat, lon, parkingId, AppPrefs.getCityCodeSelect(), "1", ""), true, false);
    }

    /** 聚合门店的取还车时间：按门店查可用时段（同聚合确认页）。 */
    public void showJuheTimePicker(String parkingId) {
        showRentTimePicker(OrderApi2.getParkingInfo(parkingId), false, true);
    }

    /** 自助网点预约取车的时间：按网点查可预约的时段（同 PlaceOrderPresenter.requestLanlaViaTime）。 */
    public void showReserveTimePicker(String parkingId) {
        HomeBottomRZView rentView = getRentView();
        // Without a panel, the order type defaults to "2".
        showRentTimePicker(OrderApi2.queryParkingList(0, "", "", parkingId, AppPrefs.getCityCodeSelect(), rentView == null ? "2" : rentView.presenter.orderType, ""), false, false);
    }

    /**
     * Loads the time slots, shows them in the daily-rent picker over the panel's rent time model,
     * and hands the picked time back to the panel: selectedTime (ms), the aggregated take/return
     * times ("yyyy-MM-dd HH:mm") and the time label.
     */
    private void showRentTimePicker(Observable timeObservable, final boolean sendCarToUser, final boolean juhe) {
        final HomeBottomRZView rentView = getRentView();
        if (rentView == null) {
            return;
        }
        view4.showProgressDialog();
        addDisposable(timeObservable, new SubscriberCallBack<DailyRentTakeCarTimeBean>(new ApiCallback<DailyRentTakeCarTimeBean>() {
            @Override
            public void onSuccess(final DailyRentTakeCarTimeBean timeBean) {
                // A null body or a detached fragment shows nothing; the dialog still closes in
                // onCompleted.
                if (timeBean == null || homeFragment.getActivity() == null) {
                    return;
                }
                final HomeRentState state = rentView.presenter;
                // The panel's time model is created on first use, then marked with the delivery
                // flag and source page before the picker opens on it.
                if (state.rentTimeModel == null) {
                    state.rentTimeModel = new RentTimeState();
                }
                state.rentTimeModel.setSendCarToUser(sendCarToUser);
                state.rentTimeModel.setCurrentFromPage("DailyRentManager");
                DailyRentTimePicker picker = new DailyRentTimePicker(homeFragment.getActivity(), state.rentTimeModel);
                picker.setCallback(new DailyRentTimePicker.PickerCallback() {
                    @Override
                    public void onPicked(RentTimeState picked) {
                        // 送车上门选了"立即送车"：取车时间为立即（0）
                        if (sendCarToUser && picked.getCarUseKind() == 1) {
                            state.selectedTime = 0;
                            rentView.setTakeCarTimeText(ResourceUtils.getString(R.string.now_scsm));
                            return;
                        }
                        // The picker's dates reach latestReservationTime + 1 days. The take time
                        // is the picked date plus the start label, with the hour word turned into
                        // ":" and the minute word removed. Example: a label of 14, the hour word,
                        // 30, the minute word gives "14:30".
                        int days = timeBean.getLatestReservationTime() + 1;
                        String hour = ResourceUtils.getString(R.string.daily_rent_hour_text);
                        String min = ResourceUtils.getString(R.string.daily_rent_min_text);
                        String take = TimeUtils.getDateString(picked.getmStartTime(), days) + " "
                                + String.valueOf(picked.getStartTimeTempHome()).replace(hour, ":").replace(min, "").trim();
                        long from = TimeUtils.parseDateTimeMillis(take);
                        // A non-positive parse result stores nothing and leaves the panel
                        // unchanged.
                        if (from <= 0) {
                            return;
                        }
                        state.selectedTime = from;
                        // ":00" seconds are added to the user time. The millisecond value is also
                        // sent as text and as the pickup time.
                        picked.setUserTime(take + ":00");
                        picked.setTimeUpLoad(String.valueOf(from));
                        picked.setSelectedPickUpCarTime(from);
                        long to = from;
                        // Aggregated stores also need a return time, built the same way from the
                        // end date and the back label. Other modes use a range from the take time
                        // to itself.
                        if (juhe) {
                            String back = TimeUtils.getDateString(picked.getmEndTime(), days) + " "
                                    + String.valueOf(picked.getBackTimeTempHome()).replace(hour, ":").replace(min, "").trim();
                            to = TimeUtils.parseDateTimeMillis(back);
                            picked.setSelectedReturnCarTime(to);
                            state.setTakeTime(take);
                            state.setReturnTime(back);
                        }
                        // Delivery puts the formatted time into the take-time text; the other
                        // modes update the take and return range.
                        if (sendCarToUser) {
                            rentView.setTakeCarTimeText(String.format(ResourceUtils.getString(R.string.daily_rent_scsm), DateFormatUtils.formatRentMillis(from)));
                        } else {
                            rentView.updateTakeCarTimeRange(from, to);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                picker.buildPicker(timeBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view4.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view4.hideProgressDialog();
            }
        }));
    }

}
