/*
 * Drives the parking map screen. It fetches nearby parking points for a coordinate taken from the
 * bundle, the device location or the map camera, merges them with locally stored parking rows, and
 * hands the result to the shared ParkingDataModel before asking the view to bind. It also fetches
 * parking details, recommended cars and city fence lists, and reads stored fence rows. Every
 * network call is registered through addDisposable with a SubscriberCallBack around an
 * ApiCallback, and both kinds of list request go through ReturnParkingCallback and then
 * updateParkingList.
 */
package parking.presenter2;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.RecommendReturnParking;
import com.jaldelin.dalvivo.module.home.model.CityFenceBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.parking.model.JuheParkingInfoBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.ParkingInfoBean;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingListBean;
import com.jaldelin.dalvivo.module.parking.viewModel.ParkingDataModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.common.AppPrefs;
import app.order.api.OrderApi;
import app.parking.contract.ParkingMapContract;

public class ParkingMapPresenter extends BasePresenter<ParkingMapContract.ParkingMapView> implements ParkingMapContract.ParkingMapPresenter {

    /**
     * Receives the parking list, the superStop and virtualSwitch values, the city fence list and
     * the fence entity that this presenter loads; onBindView and setFence are called only after it
     * has been filled.
     */
    public ParkingDataModel dataModel;

    /**
     * Read for its camera position: after each list response its target becomes cameraCenter, and
     * setFavorite(false) queries around it.
     */
    public AMap aMap;
    /**
     * When this is null, requestJuheParkingInfo, requestParkingsAt and requestParkingDetail do
     * nothing, and setFavorite only clears the refresh indicator.
     */
    public ParkingBundleParams bundleParams;
    /**
     * Stays null until a successful non-null list response arrives while the map has a camera
     * position; getLocation returns it.
     */
    public LatLng cameraCenter;

    /**
     * Sent with both kinds of parking list request; showMessage's cityCode parameter shadows this
     * field.
     */
    public String cityCode;

    public ParkingMapPresenter(ParkingMapContract.ParkingMapView view, ParkingBundleParams bundleParams, AMap aMap, ParkingDataModel dataModel, String cityCode) {
        super(view);
        this.bundleParams = bundleParams;
        this.aMap = aMap;
        this.dataModel = dataModel;
        this.cityCode = cityCode;
    }


    /**
     * A null response, or one without parking info, is ignored.
     */
    public void requestJuheParkingInfo(String parkingId) {
        if (bundleParams != null) {
            addDisposable(OrderApi.getParkingDetail(parkingId), new SubscriberCallBack<JuheParkingInfoBean>(new ApiCallback<JuheParkingInfoBean>() {
                @Override
                public void onSuccess(JuheParkingInfoBean data) {
                    if (data != null) {
                        ParkingInfoBean parkingInfo = data.getParkingInfo();
                        if (parkingInfo != null) {
                            view.getJuheParkingInfo(parkingInfo);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message, Object extra) {
                    onFailure(code, message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onFailure(int code, String msg) {
                    // Failures with code 1325 are not shown; every other code goes to showError.
                    if (code != 1325) {
                        view.showError(code, msg);
                    }
                }
            }));
        }

    }

    /**
     * Reruns the list query at any coordinate, reusing the car and parking ids from the bundle.
     */
    public void requestParkingsAt(double lat, double lon) {
        if (bundleParams != null) {
            requestParkingList(bundleParams.getCarId(), bundleParams.getTakeParkingId(),
                    bundleParams.getReturnParkingId(), lat, lon);
        }
    }

    /**
     * The request depends on the bundle type. Type "scsm" sends the return parking id and the
     * bundle's company id list; any other type sends the car, take and return ids, the view's
     * company id and the bundle's JuHe settings, with a fixed 0 as the second argument. Each call
     * gets its own ReturnParkingCallback.
     */
    public final void requestParkingList(final String carId, final String takeParkingId, final String
            returnParkingId,
                                    final double lat, final double lon) {
        if (bundleParams != null && TextUtils.equals("scsm",
                bundleParams.getType())) {
            addDisposable(OrderApi.submitOrderWithCompanies(returnParkingId, lat, lon,
                    bundleParams.getCompanyIdList(), cityCode), new SubscriberCallBack<>(
                    new ReturnParkingCallback()));
        } else {
            addDisposable(OrderApi.createRentOrder(carId, 0, takeParkingId, returnParkingId, lat,
                    lon, view.getCarCompaynId(), cityCode,
                    bundleParams.getJuHeState(), bundleParams.getDifferentStore(),
                    bundleParams.getJuHeCityCode()),
                    new SubscriberCallBack<>(new ReturnParkingCallback()));
        }
    }

    @Override
    public void showCarInfo(String carId) {

        // With a null or empty user token, no request is made and the view is left as it is.
        if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
            addDisposable(OrderApi.queryTakeParkingCars("", carId, 3), new SubscriberCallBack<>(
                    new ApiCallback<RecommendReturnParking>() {
                        @Override
                        public void onSuccess(RecommendReturnParking data) {
                            // Null data, a null list or an empty list skip setRecommendList
                            // entirely.
                            if (data != null && data.getList() != null && data.getList().size() > 0) {
                                view.setRecommendList(data.getList());
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            view.showError(code, msg);
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            onFailure(code, msg);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));

        }
    }

    @Override
    public LatLng getLocation() {
        return cameraCenter;
    }

    @Override
    public void refresh() {
        view.reloadViewWhenRefresh();
        setFavorite(false);
    }

    /**
     * An inner class, so it reaches the presenter's view, aMap, dataModel and cameraCenter.
     */
    public class ReturnParkingCallback implements ApiCallback<ReturnParkingEntity> {

        @Override
        public void onSuccess(ReturnParkingEntity data) {
            // A null payload is reported as a server data error and leaves the data model
            // untouched.
            if (data == null) {
                view.showServerDataError();
                return;
            }
            // The target is taken when the response arrives; if the map or its camera position is
            // null, the previous cameraCenter is kept.
            if (null != aMap && null != aMap.getCameraPosition()) {
                cameraCenter = aMap.getCameraPosition().target;
            }
            // These two flags are written at once, while the list reaches the model only when
            // updateParkingList's stream completes.
            dataModel.setSuperStop(data.getSuperStop());
            dataModel.setVirtualSwitch(data.getVirtualSwitch());
            updateParkingList(data.getParkingList());
        }

        @Override
        public void onFailure(int code, String msg) {
            view.showError(code, msg);
        }

        @Override
        public void onFailure(int code, String msg, Object extra) {
            onFailure(code, msg);
        }

        @Override
        public void onCompleted() {
            // Ends the refresh state that setFavorite turned on.
            view.showRefresh(false);
        }
    }


    /**
     * 设置停车点数据
     */
    public final void updateParkingList(final List<ReturnParkingListBean> list) {

        // Entries with preferParking 9 are built entirely from server fields. The others must
        // already exist in the local parking table, and only their server state is copied in. For
        // example, three entries, one null, one with preferParking 9 and one whose id has no local
        // row, produce a list of one.
        final List<ParkingListBean> parkingLists = new ArrayList<>();
        // For a null list the model keeps its old list and onBindView is not called.
        if (list != null) {
            // Because observeOn comes before subscribeOn in the chain, only the emission from the
            // list moves to an io thread; the filter, the database lookups in onNext and
            // onComplete all run on the Android main thread.
            Observable
                    .fromIterable(list)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .filter(new Predicate<ReturnParkingListBean>() {

                        @Override
                        public boolean test(ReturnParkingListBean returnParkingListBean) throws Exception {
                            return returnParkingListBean != null;
                        }
                    })
                    .subscribe(new Observer<ReturnParkingListBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ReturnParkingListBean bean) {
                            if (bean.getPreferParking() == 9) { //服务器下发，优先使用服务器
                                ParkingListBean parkingListBean = new ParkingListBean();
                                parkingListBean.setParkingId(bean.getParkingId());
                                parkingListBean.setLatitude(bean.getLat());
                                parkingListBean.setLongitude(bean.getLon());
                                parkingListBean.setSuperStop(bean.getSuperStop());

                                parkingListBean.setAvailableParkingCount(bean.getAvailableParkingCount());
                                parkingListBean.setParkingKind(bean.getParkingKind());
                                parkingListBean.setReturnState(bean.getReturnState());
                                parkingListBean.setTakeSign(bean.getTakeSign());
                                parkingListBean.setReturnSign(bean.getReturnSign());
                                parkingListBean.setSelect(false);
                                parkingListBean.setStopAtWill(bean.getStopAtWill());
                                parkingListBean.setReturntTimeState(bean.getReturntTimeState());
                                parkingListBean.setPreferParking(bean.getPreferParking());
                                parkingLists.add(parkingListBean);
                            } else {
                                // 其余停车点以本地数据库为准，再更新服务器下发的状态
                                String parkingId = bean.getParkingId();
                                // If the DAO is null, only this entry is skipped; the stream goes
                                // on.
                                org.greenrobot.greendao.AbstractDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
                                if (dao == null) {
                                    return;
                                }
                                // unique() yields null when no row has this ParkingId, and the
                                // entry is then left out of the result.
                                ParkingListBean parkingListBean = (ParkingListBean) dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId)).unique();
                                if (parkingListBean != null) {
                                    // The loaded row object is changed in memory and added to the
                                    // list; nothing here writes it back through the DAO.
                                    parkingListBean.setSuperStop(bean.getSuperStop());

                                    parkingListBean.setAvailableParkingCount(bean.getAvailableParkingCount());
                                    parkingListBean.setParkingKind(bean.getParkingKind());
                                    parkingListBean.setReturnState(bean.getReturnState());
                                    parkingListBean.setTakeSign(bean.getTakeSign());
                                    parkingListBean.setReturnSign(bean.getReturnSign());
                                    parkingListBean.setSelect(false);
                                    parkingListBean.setStopAtWill(bean.getStopAtWill());
                                    parkingListBean.setReturntTimeState(bean.getReturntTimeState());
                                    parkingListBean.setPreferParking(bean.getPreferParking());
                                    parkingLists.add(parkingListBean);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The list goes to the model in one call only after every entry has
                            // been processed, and onBindView follows it.
                            dataModel.setParkingList(parkingLists);
                            view.onBindView();
                            LogUtil.e("=======时间======setParkingMarkerData onComplete==>" + System.currentTimeMillis());
                        }
                    });
        }
    }


    /**
     * Unlike ParkingDetailsPresenter, this sends the bundle's take parking id and copies the
     * response's coupon name into the info before showing it.
     */
    public void requestParkingDetail(final String parkingId) {
        /**
         * 车辆概况
         */
        if (null != bundleParams) {
            addDisposable(OrderApi.queryParkingOptionsDefault(parkingId, bundleParams.getTakeParkingId()), new SubscriberCallBack
                    <>(new ApiCallback<ParkingDetailsBean>() {
                @Override
                public void onSuccess(final ParkingDetailsBean data) {
                    final ParkingDetailsInfoEntity parkingInfo = data.getParkingInfo();
                    if (parkingInfo != null) {
                        parkingInfo.setCouponName(data.getCouponName());
                        view.showCarAmountView(parkingInfo);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (code != 1325) {
                        view.showError(code, msg);
                    }
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));

        }
    }

    @Override
    public void setFavorite(final Boolean fromBundle) {
        view.showRefresh(true);
        // Bundle coordinate order: center point, then take-parking point, then the device
        // location; with none of these no request is made and the refresh indicator is cleared.
        if (fromBundle) {
            if (bundleParams == null) {
                view.showRefresh(false);
                return;
            }
            if (bundleParams.getCenterLatLng() != null) {
                requestParkingList(bundleParams.getCarId(), bundleParams.getTakeParkingId(),
                        bundleParams.getReturnParkingId(),
                        bundleParams.getCenterLatLng().latitude, bundleParams.getCenterLatLng().longitude);
            } else if (bundleParams.getTakeParkingLatLng() != null) {
                requestParkingList(bundleParams.getCarId(), bundleParams.getTakeParkingId(),
                        bundleParams.getReturnParkingId(),
                        bundleParams.getTakeParkingLatLng().latitude, bundleParams.getTakeParkingLatLng().longitude);
            } else {
                AMapLocation curLocation = LocationManager.getInstance().getCurLocation();
                if (null != curLocation) {
                    requestParkingList(bundleParams.getCarId(), bundleParams.getTakeParkingId(),
                            bundleParams.getReturnParkingId(),
                            curLocation.getLatitude(), curLocation.getLongitude());
                } else {
                    view.showRefresh(false);
                }
            }
        } else {
            LatLng target = aMap.getCameraPosition().target;
            if (bundleParams == null) {
                view.showRefresh(false);
                return;
            }
            if (target != null) {
                requestParkingList(bundleParams.getCarId(), bundleParams.getTakeParkingId(),
                        bundleParams.getReturnParkingId(), target.latitude,
                        target.longitude);
            } else {
                view.showRefresh(false);
            }
        }
    }

    @Override
    public void showMessage(String cityCode) {
        // When present, the city's fence list is stored in the model. Both failure callbacks end
        // in an empty method, so errors are not shown and the model keeps its previous fences.
        addDisposable(OrderApi.getCityConfig(cityCode), new SubscriberCallBack<>(new ApiCallback<CityFenceBean>() {
            @Override
            public void onSuccess(CityFenceBean data) {
                if (data != null && data.getFenceList() != null) {
                    dataModel.setCityFenceBeans(data.getFenceList());
                }
            }

            @Override
            public void onFailure(int what, String msg, Object data) {
                onFailure(what, msg);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }));
    }

    public void requestParkingFence(String fenceId) {

        if (TextUtils.isEmpty(fenceId)) {
            // 围栏id不能为空
            return;
        }
        // The fence comes from the local database, matched on its ParkingId column against
        // fenceId. setFence is called only when a row is found, so a null DAO or no matching row
        // leaves the model and view unchanged.
        org.greenrobot.greendao.AbstractDao dao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        EleFenceBean eleFence;
        if (dao != null) {
            eleFence = (EleFenceBean) dao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(fenceId)).unique();
            if (eleFence != null) {
                dataModel.setFenceEntity(eleFence);
                view.setFence();
            }
        }
    }
}
