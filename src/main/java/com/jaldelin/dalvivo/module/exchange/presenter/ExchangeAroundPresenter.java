/*
 * Finds a car to change to on the map. loadParkingList and loadParkingByIds build the same car
 * query, add a position and call requestParkings. On an IO thread, requestParkings turns the
 * answer's car counts into parkings from the local parking table, nearest first, and stores them
 * in ParkingDataModel. It then tells the view which action to run. selectParking asks for one
 * parking's cars, loadCityData fills the model's fences, filter lists and the shared
 * filterAdapter, and loadParkingFence reads the local fence table without a request. The model is
 * the state all of these share with the view.
 */
package com.jaldelin.dalvivo.module.exchange.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.module.exchange.contract.ExchangeAroundContract;
import com.jaldelin.dalvivo.module.exchange.fragment.ExchangeAroundFragment;
import com.jaldelin.dalvivo.module.home.adapter.FilterPagerAdapter;
import com.jaldelin.dalvivo.module.home.model.CityFenceBean;
import com.jaldelin.dalvivo.module.home.model.FilterBean;
import com.jaldelin.dalvivo.module.home.model.ParkingMarkerNumBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.viewModel.ParkingDataModel;
import com.jaldelin.dalvivo.util.DeepCopyUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Looks for the car to change to: the parkings with cars around the map centre (or, in return
 * mode, the ones along the route), the cars of the tapped parking, its fence from the local
 * fence table, and the city's fences and car filter.
 */
public class ExchangeAroundPresenter extends BasePresenter<ExchangeAroundContract.IView> {

    /** Cars of a normal (time-share) order, as the home screen asks for them. */
    private static final String CAR_USE_TYPE = "0";

    /**
     * The host fragment; loadParkingList reads the map centre from it.
     */
    public ExchangeAroundFragment fragment;
    public AMap map;
    /**
     * Shared with the view: buildCarQuery reads its four filter conditions, and it receives the
     * parking list, fences, filter lists, selected parking, car info and fence that this presenter
     * loads.
     */
    public ParkingDataModel parkingModel;
    /**
     * May be null; when set, its city code replaces the located city and its return parking id is
     * added to the car query of selectParking.
     */
    public ParkingBundleParams bundleParams;
    /** The filter pages of the car filter; set once the city's filter has loaded. */
    public FilterPagerAdapter filterAdapter;

    /**
     * Set before the request goes out, so it records the position asked for even when that request
     * then fails.
     */
    private LatLng lastRequestLatLng;

    public ExchangeAroundPresenter(ExchangeAroundContract.IView view, ExchangeAroundFragment fragment, AMap map,
                                   ParkingDataModel parkingModel, ParkingBundleParams bundleParams) {
        super(view);
        this.fragment = fragment;
        this.map = map;
        this.parkingModel = parkingModel;
        this.bundleParams = bundleParams;
    }

    /** Where the last nearby parking list was asked for; the screen reloads once it moved far. */
    public LatLng getLastRequestLatLng() {
        return lastRequestLatLng;
    }

    /**
     * A non-empty city in the bundle wins; a missing bundle or empty code falls back to the city
     * the location manager holds.
     */
    private String getCityCode() {
        if (bundleParams != null && !TextUtils.isEmpty(bundleParams.getCityCode())) {
            return bundleParams.getCityCode();
        }
        return LocationManager.getInstance().getCityCode();
    }

    /**
     * Each call builds a fresh map, so the keys one request adds (lon, lat, allCity,
     * takeParkingId, returnParkingId) never carry over into another.
     */
    private MyHashMap buildCarQuery() {
        MyHashMap params = new MyHashMap();
        params.put("filterMinCarCount", 0);
        params.put("userPickCityCode", getCityCode());
        params.put("carUseType", CAR_USE_TYPE);
        params.put("seatCondition", parkingModel.getSeatCondition());
        params.put("modelCondition", parkingModel.getModelCondition());
        params.put("energyCondition", parkingModel.getEnergyCondition());
        params.put("gradeCondition", parkingModel.getGradeCondition());
        return params;
    }

    /**
     * The parkings with cars around the map centre (the user's position before the map has one).
     *
     * @param showLoading  whether the loading dialog shows while asking
     * @param updateAction handed back to the view with the result
     */
    public void loadParkingList(boolean showLoading, final int updateAction) {
        // The map centre falls back to the user's position; with neither, nothing is asked, no
        // dialog is shown and lastRequestLatLng keeps its old value.
        LatLng center = fragment.getCenterLatLng();
        if (center == null) {
            center = LocationManager.getInstance().getCurLatLng();
        }
        if (center == null) {
            return;
        }
        lastRequestLatLng = center;
        if (showLoading) {
            view.showProgressDialog();
        }
        MyHashMap params = buildCarQuery();
        params.put("lon", center.longitude);
        params.put("lat", center.latitude);
        // allCity is 0 for the area around the centre; loadParkingByIds sends 1 and narrows the
        // answer to its ids locally instead.
        params.put("allCity", 0);
        // The same updateAction goes back whether parkings were found or not; only the view method
        // differs, onDataChanged or onRefreshCars.
        requestParkings(params, center, null, updateAction, updateAction);
    }

    /**
     * The parkings of the given ids with their cars (return mode: the parkings near the route). An
     * empty answer keeps the route on the map.
     */
    public void loadParkingByIds(ArrayList<String> parkingIds) {
        // Distances in return mode are measured from the user's position, not from the map centre.
        LatLng center = LocationManager.getInstance().getCurLatLng();
        // Nothing to ask for, so the dialog is hidden here, since no onCompleted will run to hide
        // it.
        if (center == null || parkingIds == null || parkingIds.isEmpty()) {
            view.hideProgressDialog();
            return;
        }
        MyHashMap params = buildCarQuery();
        params.put("lon", center.longitude);
        params.put("lat", center.latitude);
        params.put("allCity", 1);
        // Found parkings call onDataChanged(0); an empty result calls onRefreshCars(1).
        requestParkings(params, center, parkingIds, 0, 1);
    }

    private void requestParkings(MyHashMap params, final LatLng center, @Nullable final Collection<String> onlyIds,
                                 final int foundAction, final int emptyAction) {
        // The answer is cast to ParkingMarkerNumBean and mapped after observeOn(Schedulers.io()),
        // so the per-parking database queries in toParkings run on an IO thread.
        Observable<List<ParkingListBean>> observable = OrderApi.queryCarsWithParams(params)
                .observeOn(Schedulers.io())
                .map(result -> toParkings((ParkingMarkerNumBean) result, center, onlyIds));
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<List<ParkingListBean>>() {
            @Override
            public void onSuccess(@Nullable List<ParkingListBean> parkings) {
                // A null list becomes an empty one, so the model never holds null from this
                // request; the check below then chooses between the two view actions.
                parkingModel.setParkingList(parkings == null ? new ArrayList<>() : parkings);
                if (parkingModel.getParkingList() != null && !parkingModel.getParkingList().isEmpty()) {
                    view.onDataChanged(foundAction);
                } else {
                    view.onRefreshCars(emptyAction);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure shows the message and then onLoadFailed; the model's parking list
                // keeps its previous content.
                view.showError(code, msg);
                view.onLoadFailed();
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                // The three-argument failure drops data and reuses the two-argument handling, as
                // in every callback below.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * The parkings of the answer that have cars, read from the local parking table with the
     * answer's car counts, nearest first. With onlyIds, the other parkings are left out.
     */
    private List<ParkingListBean> toParkings(ParkingMarkerNumBean result, LatLng center, @Nullable Collection<String> onlyIds) {
        // An empty list comes back when there is no answer, no count list or no DAO, and
        // requestParkings treats that as nothing found.
        List<ParkingListBean> parkings = new ArrayList<>();
        ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        if (result == null || result.getCarCountList() == null || dao == null) {
            return parkings;
        }
        // detachAll empties greenDAO's identity scope, so the beans queried below are new objects,
        // and the counts and distances set on them do not land on entities other code already
        // holds from this DAO.
        dao.detachAll();
        for (ParkingMarkerNumBean.CarCountListBean count : result.getCarCountList()) {
            // Null entries and parkings with zero or negative car counts are dropped.
            if (count == null || count.getCarCount() <= 0) {
                continue;
            }
            if (onlyIds != null && !onlyIds.contains(count.getParkingId())) {
                continue;
            }
            // unique() expects at most one row per parking id; parkings the local table does not
            // know are skipped even when they have cars.
            ParkingListBean bean = dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(count.getParkingId())).unique();
            if (bean == null) {
                continue;
            }
            bean.setCarCount(count.getCarCount());
            // Counts above 5 show as "5+": a count of 7 gives "5+", while 5 stays "5".
            bean.setCarCountStr(count.getCarCount() > 5 ? "5+" : String.valueOf(count.getCarCount()));
            bean.setIsCanBooked(count.getIsCanBooked());
            // A null form description keeps the stored one, while the name is always overwritten,
            // even with null.
            if (count.getParkingFormDesc() != null) {
                bean.setParkingFormDesc(count.getParkingFormDesc());
            }
            bean.setParkingName(count.getParkingName());
            // Straight-line distance in metres from the centre this request used.
            bean.setDistance(AMapUtils.calculateLineDistance(center, new LatLng(bean.getLat(), bean.getLon())));
            parkings.add(bean);
        }
        // Nearest first; List.sort is stable, so parkings at equal distances keep the server's
        // order.
        parkings.sort((a, b) -> Float.compare(a.getDistance(), b.getDistance()));
        return parkings;
    }

    /** The city's fences and its car filter. */
    public void loadCityData(String cityCode) {
        // Two independent requests: either may finish first, and each sets only its own part of
        // the model.
        addDisposable(OrderApi.getCityConfig(cityCode), new SubscriberCallBack<>(new ApiCallback<CityFenceBean>() {
            @Override
            public void onSuccess(@Nullable CityFenceBean data) {
                // A null answer or fence list keeps the previous fences; a failure changes
                // nothing.
                if (data != null && data.getFenceList() != null) {
                    parkingModel.setCityFenceBeans(data.getFenceList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
        addDisposable(OrderApi.getCarUseConfig(CAR_USE_TYPE), new SubscriberCallBack<>(new ApiCallback<FilterBean>() {
            @Override
            public void onSuccess(@Nullable FilterBean data) {
                // The filter list is set even when null, so a city without a filter clears the old
                // one.
                List<FilterBean.SearchListBean> searchList = data == null ? null : data.getSearchList();
                parkingModel.setFilterList(searchList);
                if (searchList != null) {
                    // The copy is what the filter goes back to when it is reset.
                    try {
                        // A failed copy is only logged; the live list is still used, and the reset
                        // copy keeps its previous value.
                        parkingModel.setFilterListCopy(DeepCopyUtils.deepCopy(searchList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The adapter is built on the first filter and refilled afterwards, so the
                    // view keeps one instance across cities.
                    if (filterAdapter == null) {
                        filterAdapter = new FilterPagerAdapter(searchList);
                    } else {
                        filterAdapter.setData(searchList);
                        filterAdapter.notifyDataSetChanged();
                    }
                }
                // Runs after the model has its new, possibly null, list, on both success and
                // failure.
                view.updateFilterButton();
            }

            @Override
            public void onFailure(int code, String msg) {
                parkingModel.setFilterList(null);
                view.updateFilterButton();
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /** The cars of the tapped parking, for the bottom sheet. */
    public void selectParking(final boolean animate, final ParkingListBean parking) {
        // A null parking does nothing; otherwise it becomes the selected parking before the
        // request, so the model points at it even if loading its cars fails.
        if (parking == null) {
            return;
        }
        parkingModel.setSelectedParking(parking);
        view.showProgressDialog();
        MyHashMap params = buildCarQuery();
        // takeParkingId asks for this parking's cars; the return parking goes along only when the
        // bundle has a non-empty one.
        params.put("takeParkingId", parking.getParkingId());
        if (bundleParams != null && !TextUtils.isEmpty(bundleParams.getReturnParkingId())) {
            params.put("returnParkingId", bundleParams.getReturnParkingId());
        }
        addDisposable(OrderApi.submitExtraParams(params), new SubscriberCallBack<>(new ApiCallback<ReserveCarRespBean>() {
            @Override
            public void onSuccess(@Nullable ReserveCarRespBean carInfo) {
                // A null answer shows a data error, and the car info and sheet keep their previous
                // state.
                if (carInfo == null) {
                    view.showServerDataError();
                    return;
                }
                parkingModel.setCarInfo(carInfo);
                // animate and the parking are passed through unchanged to the view.
                view.showCarInfo(animate, parking);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /** The parking's fence, from the local fence table; nothing is shown when it has none. */
    public void loadParkingFence(String parkingId) {
        // One synchronous local query on the calling thread; an empty id, a missing DAO or a
        // missing fence leaves the model's fence unchanged and shows nothing.
        if (TextUtils.isEmpty(parkingId)) {
            return;
        }
        EleFenceBeanDao dao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        if (dao == null) {
            return;
        }
        EleFenceBean fence = dao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        if (fence != null) {
            parkingModel.setFenceEntity(fence);
            view.showFence();
        }
    }
}
