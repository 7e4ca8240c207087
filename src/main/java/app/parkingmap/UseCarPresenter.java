/*
 * Presenter for the car-use map screen. It issues the API requests for pre-orders, filter counts,
 * parking markers, nearby parkings, filter options and fences, stores the results in the shared
 * AroundCarsDataModel and drives the view. loadCars caches parking metadata locally, then chains
 * fence loading and a nearby lookup. ParkingMarkerObserver and NearbyParkingObserver join marker
 * and nearby responses with that cache on the io scheduler, and their completion tasks read this
 * presenter's public fields. Several requests keep their Disposable so that a new call cancels the
 * previous one, and a latitude of exactly 0 is treated throughout as no position.
 */
package app.parkingmap;

import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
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
import com.jaldelin.dalvivo.entity.EleFenceList;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.module.home.model.ParkingLocalList;
import com.jaldelin.dalvivo.module.home.model.ParkingMarkerNumBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.useCar.AroundCarsContract;
import com.jaldelin.dalvivo.module.useCar.viewModel.AroundCarsDataModel;

import app.base.BasePresenter;
import app.order.api.OrderApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车页面 Presenter 层
 */
public class UseCarPresenter extends BasePresenter<AroundCarsContract.AroundCarsView> implements AroundCarsContract.AroundCarsPresenter {
    public boolean isFirst = true;
    public boolean isRefresh = false;
    /**
     * Set to false when a filtered marker request finds nothing and falls back to type 1, and set
     * to true when a type 0 request returns parkings.
     */
    public boolean isCityCarData = false;
    public AroundCarsDataModel dataModel;
    /**
     * Held so that cancelReserve can drop an unfinished pre-order request before a new one starts.
     */
    public Disposable reserveDisposable;
    /**
     * Captured by setFilterEnabled's subscription. loadParkingMarkers and cancelParkingRequest
     * dispose it, so starting a marker load also abandons a pending nearby request.
     */
    public Disposable parkingDisposable;
    /**
     * Used only to cancel the previous marker request when loadParkingMarkers is called again.
     */
    private Disposable markerDisposable;
    /**
     * Reset to false at the start of each marker or nearby data pass; the observers set it to true
     * when any parking reports more than one car.
     */
    public boolean hasMultiCar; // 是否多车
    /**
     * Set by applyFilter: true when any filter condition is chosen, false on reset.
     */
    public boolean isFilter; // 是否已经开启筛选
    /**
     * applyFilter sets it to 1 while filter conditions are applied and to 0 after a reset.
     */
    public int filterState;
    /**
     * Nearest parking with cars from non-type-0 marker results; ParkingMarkerObserver writes it on
     * an io thread.
     */
    public ParkingListBean nearParking = null;

    public UseCarPresenter(AroundCarsContract.AroundCarsView aroundCarsView, AroundCarsDataModel model) {
        super(aroundCarsView);
        dataModel = model;
    }

    // ----------------------------------------------------------获取车辆信息--------------------------------------------
    @Override
    public void showMessage(String defaultLocationText) {
        // The dialog is shown through AsyncTaskUtils.runOnUiThread before the request starts, and
        // onCompleted hides it the same way.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getView().showProgressDialog();
            }
        });
        // Keeps one pre-order request at a time: the previous one is disposed before the new
        // subscription replaces reserveDisposable.
        cancelReserve();
        // Sends the stored filter conditions together with the given location text; the last
        // boolean argument is true for data model type 0.
        OrderApi.createPreOrder(dataModel.getEnergyCondition(), dataModel.getModelCondition(), dataModel.getSeatCondition(), defaultLocationText,
                getView().getCityCode(), dataModel.getCarEnmileage(), "", 0, 0, dataModel.getType() == 0, dataModel.getGradeCondition()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                reserveDisposable = disposable;
            }
        }).subscribeWith(new SubscriberCallBack<>(new ApiCallback<ReserveCarRespBean>() {
            @Override
            public void onFailure(int code, String errorMessage) {
                getView().showError(code, errorMessage);
            }

            @Override
            public void onFailure(int code, String errorMessage, Object obj) {
                // The three-argument failure variant ignores the extra object and reports the
                // error like the two-argument one; the same pattern recurs in every callback
                // below.
                onFailure(code, errorMessage);
            }

            @Override
            public void onCompleted() {
                AsyncTaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideProgressDialog();
                    }
                });
            }

            @Override
            public void onSuccess(ReserveCarRespBean reserverCarBean) {
                // A null body is reported as a server data error and leaves the stored car info
                // unchanged.
                if (reserverCarBean == null) {
                    getView().showServerDataError();
                    return;
                }
                if (reserverCarBean.getCarCardList() != null && reserverCarBean.getCarCardList().size() > 0) {
                    for (ReserveCarListEntity entity : reserverCarBean.getCarCardList()) {
                        // Each car card is flagged as time rental when the data model type is 0,
                        // before the response is stored and the view is redrawn.
                        entity.setTimeRent(dataModel.getType() == 0);
                    }
                }
                dataModel.setCarInfo(reserverCarBean);
                getView().setCarInfo();// 更新车辆信息视图
            }
        }));
    }

    // ----------------------------------------------------------取消请求--------------------------------------------

    public void cancelReserve() {
        // Disposes only a live subscription; calling it before any request has started, or calling
        // it twice, does nothing.
        if (getReserveDisposable() != null && !getReserveDisposable().isDisposed()) {
            getReserveDisposable().dispose();
        }
    }

    public void cancelParkingRequest() {
        // Also called at the start of setFilterEnabled, so each nearby request replaces the
        // previous one.
        if (getParkingDisposable() != null && !getParkingDisposable().isDisposed()) {
            getParkingDisposable().dispose();
        }
    }

    /**
     * @param isPieChart 为 true 时更新筛选数量并提示
     */
    public void loadCarCount(String seat, String fuel, String model, String mileage, int type, LatLng latLng, String grade, boolean isPieChart) {
        // A latitude of 0 counts as no position and returns without a request or any view update.
        if (latLng.latitude == 0) return;
        Observable<CarCountInt> observable = OrderApi.queryFilteredCars(dataModel.getType(), getView().getCityCode(), seat, model, fuel, latLng, mileage, type, grade);
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<CarCountInt>() {
            // Failures are silent here; the view keeps its previous count.
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(int code, String message, Object obj) {
            }

            @Override
            public void onCompleted() {
                getView().hideProgressDialog();
            }

            @Override
            public void onSuccess(CarCountInt data) {
                if (data != null) {
                    int carCount = data.getCarCountInt();
                    // The count is always stored; isPieChart only decides which view field shows
                    // it and whether a toast appears. Example: 12 produces the filter_car_count
                    // message formatted with "12", while 0 produces the all_city_no_car message.
                    dataModel.setFilterCount(carCount);
                    if (isPieChart) {
                        getView().setFilterCount(carCount);
                        if (carCount == 0) {
                            showToast(ResourceUtils.getString(R.string.all_city_no_car));
                        } else {
                            String message = String.format(ResourceUtils.getString(R.string.filter_car_count), String.valueOf(carCount));
                            showToast(message);
                        }
                    } else {
                        getView().setCarCount(carCount);
                    }
                }
            }
        }));
    }

    public void loadParkingMarkers(int type, boolean isPieChart) {
        // Cancels both a pending nearby request and the previous marker request, so their late
        // results are not delivered after this one starts.
        if (getParkingDisposable() != null && !getParkingDisposable().isDisposed()) {
            getParkingDisposable().dispose();
        }
        if (markerDisposable != null && !markerDisposable.isDisposed()) {
            markerDisposable.dispose();
        }
        // refreshData(true) is balanced by refreshData(false), either on the zero-latitude return
        // below or in onCompleted.
        getView().refreshData(true);
        double lat;
        double lng;
        // Uses the map centre, falling back to the device position when the view has none.
        lat = getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : getView().getCenterLatLng().latitude;
        lng = getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : getView().getCenterLatLng().longitude;
        LatLng curLatlng = new LatLng(lat, lng); // 地图中心点
        if (curLatlng.latitude == 0) {
            getView().refreshData(false);
            return;
        }
        // The stored filter conditions are sent with the centre and the given type; the last
        // argument is "0" for data model type 0 and "4" otherwise.
        Observable<ParkingMarkerNumBean> observable = OrderApi.listAvailableCars(
                getView().getCityCode(),
                dataModel.getSeatCondition(),
                dataModel.getModelCondition(),
                dataModel.getEnergyCondition(),
                curLatlng,
                dataModel.getCarEnmileage(),
                1,
                type,
                dataModel.getGradeCondition(), dataModel.getType() == 0 ? "0" : "4");
        addDisposable(observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                markerDisposable = disposable;
            }
        }), new SubscriberCallBack<>(new ApiCallback<ParkingMarkerNumBean>() {
            @Override
            public void onSuccess(ParkingMarkerNumBean data) {
                // Any success, even an empty one, replaces the old state: the map is cleared, the
                // data model's list is emptied, and the result is flagged as city data when type
                // is not 0.
                dataModel.setLastCenter(curLatlng);
                getView().hideFilterView();
                dataModel.setParkingListBeans(null);
                getView().getMap().clear(true);
                dataModel.setCanUpdate(false);
                dataModel.setCityData(type != 0);
                if (data == null || data.getCarCountList() == null || data.getCarCountList().size() == 0) {
                    // A filtered request (type 0 with isPieChart) that finds nothing recurses once
                    // with type 1 and tells the view that no car matched. The type-1 call cannot
                    // recurse again, because its empty branch only moves the camera. Type 0
                    // without isPieChart leaves the cleared map as it is.
                    if (type == 0) {
                        if (isPieChart) {
                            isCityCarData = false;
                            loadParkingMarkers(1, isPieChart);
                            getView().showFilterNoCar();
                        }
                    } else {
                        // For a non-zero type with no parkings, the camera is re-animated to the
                        // current centre and zoom. This is the same move that MarkerCompleteTask
                        // makes after a non-empty type-1 refresh.
                        double lat = getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : getView().getCenterLatLng().latitude;
                        double lng = getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : getView().getCenterLatLng().longitude;
                        LatLng curLatlng = new LatLng(lat, lng); // 地图中心点
                        if (curLatlng.latitude == 0) return;
                        float zoom = getView().getCurrentZoom();
                        CameraUpdate cameraUpdate =
                                CameraUpdateFactory.newCameraPosition(new CameraPosition(curLatlng, zoom, 0, 0));
                        LogUtil.e("========onComplete===========");

                        getView().getMap().animateCamera(cameraUpdate, new AMap.CancelableCallback() {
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
                    if (type == 0) {
                        getView().hideFilterNoCar();
                        isCityCarData = true;
                    }
                    // Only non-empty results reach the local join, and isPieChart becomes the
                    // observer's isRefresh flag.
                    setParkingMarkerData(data, type, isPieChart);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Code 1354 reloads the filter options through setRefreshing(true) instead of
                // showing an error.
                if (code == 1354) {
                    // 刷新筛选条件
                    setRefreshing(true);
                } else {
                    getView().showError(code, message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object obj) {
                onFailure(code, message);
            }

            @Override
            public void onCompleted() {
                // Ends the refresh state that was started before the request.
                getView().refreshData(false);
            }
        }));
    }

    /**
     * Turns a nearby response into the cached parking list plus an optional recommendation,
     * processed on the io scheduler by NearbyParkingObserver.
     */
    public final void setNearbyParkingMarkerData(ParkingMarkerNumBean parkingMarkerNumBean, boolean useDeviceLocation) {
        LogUtil.e("=======时间======" + "setParkingMarkerData" + "==>" + System.currentTimeMillis());
        // A new list for each call, shared only with the observer created below.
        ArrayList<ParkingListBean> parkingListBeans = new ArrayList<>();
        LatLng curLatlng = LocationManager.getInstance().getCurLatLng();
        List<ParkingMarkerNumBean.CarCountListBean> carCountListBeans = parkingMarkerNumBean.getCarCountList();
        // The recommendation and the multi-car flag are cleared before the stream, so each call
        // computes them from this response only.
        dataModel.setRecommendParking(null);
        hasMultiCar = false; //停车场数据里有无多车型
        ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        // With no entries or no DAO, nothing is posted, so NearbyCompleteTask does not run and the
        // view gets no onDataResult for this response.
        if (carCountListBeans == null || dao == null) return;
        // Both subscription and delivery use the io scheduler, so the observer's database lookups
        // run off the main thread; null entries are filtered out first.
        Observable.fromIterable(carCountListBeans)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<ParkingMarkerNumBean.CarCountListBean>() {
                    @Override
                    public boolean test(ParkingMarkerNumBean.CarCountListBean carCountListBean) throws Exception {
                        return carCountListBean != null;
                    }
                })
                .subscribe(new NearbyParkingObserver(this, dao, parkingListBeans, useDeviceLocation, curLatlng));
    }

    public final void setParkingMarkerData(ParkingMarkerNumBean parkingMarkerNumBean, int type, boolean isPieChart) {
        ArrayList<ParkingListBean> parkingListBeans = new ArrayList<>();
        // Distances are measured from the device position, not from the map centre used for the
        // request.
        LatLng curLatlng = LocationManager.getInstance().getCurLatLng();
        List<ParkingMarkerNumBean.CarCountListBean> carCountListBeans = parkingMarkerNumBean.getCarCountList();
        dataModel.setRecommendParking(null);
        hasMultiCar = false; //停车场数据里有无多车型
        ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        if (carCountListBeans == null || dao == null) return;
        // Same pipeline as the nearby variant. isPieChart fills the observer's isRefresh slot,
        // where it decides whether a type-0 recommendation is kept.
        Observable.fromIterable(carCountListBeans)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<ParkingMarkerNumBean.CarCountListBean>() {
                    @Override
                    public boolean test(ParkingMarkerNumBean.CarCountListBean carCountListBean) throws Exception {
                        return carCountListBean != null;
                    }
                })
                .subscribe(new ParkingMarkerObserver(this, dao, parkingListBeans, curLatlng, type, isPieChart));
    }

    public Disposable getReserveDisposable() {
        return reserveDisposable;
    }

    public Disposable getParkingDisposable() {
        return parkingDisposable;
    }

    /**
     * 附近车辆
     *
     * @param isLocCity true 时使用定位坐标，否则使用地图中心点
     */
    @Override
    public void setFilterEnabled(boolean isLocCity) {
        // 取消进行中的请求,重新请求车辆地图数据
        cancelParkingRequest();
        // Balanced by refreshData(false) on the zero-latitude return below or in onCompleted.
        getView().refreshData(true);
        double lat = getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : getView().getCenterLatLng().latitude;
        double lng = getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : getView().getCenterLatLng().longitude;
        LatLng curLatlng = new LatLng(lat, lng); // 地图中心点

        LatLng locLatlng = new LatLng(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon()); // 定位坐标
        // isLocCity true uses the device fix; false uses the map centre, or the device fix when
        // the view has no centre.
        LatLng nowLatlng = isLocCity ? locLatlng : curLatlng;
        if (nowLatlng.latitude == 0) {
            getView().refreshData(false);
            return;
        }
        Observable<ParkingMarkerNumBean> parkingCarCount;
        // Once MarkerCompleteTask has set filter data, nearby lookups use listAvailableCars with
        // type 0 and the stored conditions. Otherwise queryNearbyCars needs only the city, the
        // point and the type string.
        if (dataModel.isFilterData()) {
            parkingCarCount = OrderApi.listAvailableCars(
                    getView().getCityCode(),
                    dataModel.getSeatCondition(),
                    dataModel.getModelCondition(),
                    dataModel.getEnergyCondition(),
                    nowLatlng,
                    dataModel.getCarEnmileage(),
                    1,
                    0,
                    dataModel.getGradeCondition(),
                    dataModel.getType() == 0 ? "0" : "4");
        } else {
            parkingCarCount = OrderApi.queryNearbyCars(getView().getCityCode(), nowLatlng, dataModel.getType() == 0 ? "0" : "4");
        }

        parkingCarCount.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                parkingDisposable = disposable;
            }
        }).subscribeWith(new SubscriberCallBack<>(new ApiCallback<ParkingMarkerNumBean>() {

            @Override
            public void onSuccess(ParkingMarkerNumBean data) {
                // A null body stops here with an error and the dialog hidden; lastCenter is
                // updated only for a usable response.
                if (data == null) {
                    getView().showServerDataError();
                    getView().hideProgressDialog();
                    return;
                }
                dataModel.setLastCenter(nowLatlng);
                LogUtil.e("=======时间======" + "reqParkingCarCount onSuccess" + "==>" + System.currentTimeMillis());
                // isLocCity tells the observer whether to compute a recommendation and whether the
                // no-car notice may be shown.
                setNearbyParkingMarkerData(data, isLocCity);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().showError(code, message);
                getView().hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String message, Object obj) {
                onFailure(code, message);
            }

            @Override
            public void onCompleted() {
                getView().refreshData(false);
                // Disposes the captured subscription after completion, so cancelParkingRequest
                // later treats it as already disposed.
                if (parkingDisposable != null) {
                    parkingDisposable.dispose();
                }
            }
        }));
    }

    /**
     * 获取停车场列表
     */
    @Override
    public void loadCars() {
        // Fetches the city's parking list and caches it locally. Both branches end by loading
        // fences, marking base data ready and starting a nearby lookup from the device location.
        String cityCode = getView().getCityCode();
        Observable<ParkingLocalList> newParkingList = OrderApi.queryParkingCityVersion(cityCode);
        newParkingList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SubscriberCallBack<>(new ApiCallback<ParkingLocalList>() {
            @Override
            public void onSuccess(final ParkingLocalList data) {
                LogUtil.e("=======时间======" + "reqNewParkingList onSuccess" + "==>" + System.currentTimeMillis());
                if (data == null) {
                    getView().showServerDataError();
                    return;
                }
                if (data.getParkingList() != null && data.getParkingList().size() > 0) {
                    LogUtil.e(data.getParkingList().size() + "=======时间======" + "reqNewParkingList " + "getParkingList().size()==>" + System.currentTimeMillis());
                    final ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
                    // All rows are written in one transaction, and insertOrReplace keeps one row
                    // per key, so repeated loads overwrite entries rather than duplicate them.
                    dao.getSession().runInTx(new Runnable() {
                        @Override
                        public void run() {
                            for (ParkingListBean entity : data.getParkingList()) {
                                dao.insertOrReplace(entity);
                            }
                        }
                    });
                    // The version is saved only when a non-empty list came back; an empty or
                    // missing list skips it.
                    saveNewParkingList(cityCode, data);
                } else { // 无停车场列表时也请求电子围栏数据
                    loadEleFences();
                    dataModel.setBaseReady(true);
                    setFilterEnabled(true);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String message) {
                getView().showError(code, message);
            }

            @Override
            public void onFailure(int code, String message, Object obj) {
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Fetches the filter options for the view's city and the data model type.
        Observable<FilterList> appointCars = OrderApi.queryAppointCars(getView().getCityCode(), dataModel.getType());
        addDisposable(appointCars, new SubscriberCallBack<FilterList>(new ApiCallback<FilterList>() {

            @Override
            public void onSuccess(FilterList filterList) {
                // The filter button appears only when the response has at least one model item and
                // its search switch equals 1. Anything else, including a failure below, clears the
                // filter data and hides the button.
                if (filterList != null && filterList.getModelItemList() != null && filterList.getModelItemList().size() > 0 && filterList.isSearchSwitch() == 1) {
                    dataModel.setFilterData(filterList); // 更新筛选的数据
                    dataModel.setShowFilter(true);
                    getView().showFilterButton(); // 显示筛选按钮
                    // When refreshing is true, as on the 1354 error path, the open filter view is
                    // refreshed too.
                    if (refreshing) {
                        getView().showFilterViewRefresh();
                    }
                } else {
                    dataModel.setFilterData(null);
                    dataModel.setShowFilter(false);
                    getView().hideFilterButton(); // 隐藏按钮,更新UI
                }
            }

            @Override
            public void onCompleted() {
                getView().hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                // 出错也需要隐藏筛选
                dataModel.setFilterData(null);
                dataModel.setShowFilter(false);
                getView().hideFilterButton(); // 隐藏按钮,更新UI
            }

            @Override
            public void onFailure(int code, String message, Object obj) {
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void loadFenceEntity(String parkingId) {
        // An empty or null id returns without a lookup.
        if (TextUtils.isEmpty(parkingId)) {
            return;
        }
        EleFenceBean eleFenceBean = null;
        EleFenceBeanDao dao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        if (dao != null) {
            eleFenceBean = dao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
            // When no fence matches, the previous fence entity and view stay unchanged.
            if (eleFenceBean != null ) {
                dataModel.setFenceEntity(eleFenceBean); // 更新电子围栏数据
                getView().setFence(); // 更新电子围栏
            }
        }
    }

    /**
     * Records the parking data version for the city, then runs the same follow-up chain as
     * loadCars' empty-list branch.
     */
    public final void saveNewParkingList(final String cityCode, final ParkingLocalList data) {
        LogUtil.e("=======时间======" + "reqNewParkingList onComplete" + "==>" + System.currentTimeMillis());
        //保存数据版本
        final CityDataDao dao = DalviVoApp.getDbInstance().getCityDataDao();
        if (dao != null) {
            dao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    // Upsert: an existing CityData row for the city keeps its other fields and
                    // only gets the new parking version; otherwise a new row is created with the
                    // city code and version.
                    CityData cityData = dao.queryBuilder().where(CityDataDao.Properties.CityCode.eq(cityCode)).unique();
                    if (cityData != null) {
                        cityData.setParkingVersion(data.getVersion());
                    } else {
                        cityData = new CityData();
                        cityData.setCityCode(cityCode);
                        cityData.setParkingVersion(data.getVersion());
                    }
                    dao.insertOrReplace(cityData);
                }
            });
        }
        // Runs after the version is stored; base data is marked ready before the nearby lookup
        // starts from the device location.
        loadEleFences(); // 加载电子围栏
        dataModel.setBaseReady(true);
        setFilterEnabled(true); // 找附近用车
    }

    /**
     * 提交筛选结果
     */
    public void applyFilter(int selectCarKm, String seat, String fuel, String carModel, String grade) {
        dataModel.setEnergyCondition(fuel); // 保存筛选条件
        dataModel.setModelCondition(carModel);
        dataModel.setSeatCondition(seat);
        dataModel.setGradeCondition(grade);
        // Kilometres become metres stored as a string: 30 becomes "30000", and 0 becomes "0".
        selectCarKm = selectCarKm * 1000;
        dataModel.setCarEnmileage(String.valueOf(selectCarKm));
        // Grade is part of the reset check, so a grade-only selection is kept as a filter.
        boolean isReset = TextUtils.isEmpty(dataModel.getSeatCondition()) && TextUtils.isEmpty(dataModel.getModelCondition()) && selectCarKm == 0 && TextUtils.isEmpty(dataModel.getEnergyCondition()) && TextUtils.isEmpty(grade);
        // Reset path: clears the filter state and the data model's conditions, then reloads nearby
        // parkings around the map centre with setFilterEnabled(false).
        if (isReset) {
            isFilter = false;
            getView().showFilterViewEd(false);
            filterState = 0;
            dataModel.resetFilter();
            getView().hideFilterView();
            setFilterEnabled(false);
        } else {
            isFilter = true;
            getView().showFilterViewEd(true);
            filterState = 1;
            // 过滤数据
            double lat;
            double lng;
            // This centre is used only for the count request; loadParkingMarkers computes its own.
            lat = getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : getView().getCenterLatLng().latitude;
            lng = getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : getView().getCenterLatLng().longitude;
            LatLng curLatlng = new LatLng(lat, lng); // 地图中心点
            // A marker load of type 0 with isPieChart true, which falls back to type 1 if nothing
            // matches, plus a count request that raises a toast.
            loadParkingMarkers(0, true);
            loadCarCount(seat, fuel, carModel, String.valueOf(selectCarKm), 1, curLatlng, grade, true); // 过滤请求车辆数量
        }
    }

    /**
     * 加载电子围栏
     */
    public final void loadEleFences() {
        final String cityCode = getView().getCityCode();
        // Loads the city's fence configuration; failures and completion are ignored.
        addDisposable(OrderApi.getFenceConfig(cityCode), new SubscriberCallBack<>(new ApiCallback<EleFenceList>() {
            @Override
            public void onSuccess(final EleFenceList data) {
                // The fence version is written into CityData with the same upsert as
                // saveNewParkingList, and the fences are then stored in one transaction.
                if (data != null) {
                    final CityDataDao dao = DalviVoApp.getDbInstance().getCityDataDao();
                    if (dao != null) {
                        dao.getSession().runInTx(new Runnable() {
                            @Override
                            public void run() {
                                CityData cityData = dao.queryBuilder().where(CityDataDao.Properties.CityCode.eq(cityCode)).unique();
                                if (cityData != null) {
                                    cityData.setFenceVersion(data.version);
                                } else {
                                    cityData = new CityData();
                                    cityData.setCityCode(cityCode);
                                    cityData.setFenceVersion(data.version);
                                }
                                dao.insertOrReplace(cityData);
                            }
                        });
                    }
                    List<EleFenceBean> list = data.eleFenceList;
                    // An empty fence list still updates the stored version above, but writes no
                    // fence rows.
                    if (list != null && list.size() > 0) {
                        final EleFenceBeanDao dao1 = DalviVoApp.getDbInstance().getEleFenceBeanDao();
                        dao1.getSession().runInTx(new Runnable() {
                            @Override
                            public void run() {
                                for (EleFenceBean entity : data.eleFenceList) {
                                    dao1.insertOrReplace(entity);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onFailure(int code, String message, Object obj) {

            }
        }));
    }

    public final void showToast(String message) {
        // Delegates to the view; loadCarCount uses it for the filter count messages.
        getView().showToast(message);
    }
}
