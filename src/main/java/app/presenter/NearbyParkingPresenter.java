/*
 * Loads parking spots for a fence screen, converts them into ParkingListBean entries and stores
 * them in the shared SolteRiaParkingModel. saveParkingFence sends the request, and
 * ParkingReturnCallback records the map camera target and passes the result list to
 * bindParkingList. bindParkingList fills the model and then tells the view to rebind.
 * queryFenceByCode fetches one parking's details from the server, while loadFenceById reads a
 * stored fence from the local database. map, cameraTarget and model are shared by these paths.
 */
package app.presenter;

import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingListBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaParkingModel;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.ParkingFenceContract;

import org.greenrobot.greendao.AbstractDao;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NearbyParkingPresenter extends BasePresenter<ParkingFenceContract.View2> implements
        ParkingFenceContract.Presenter {

    /**
     * May be null; onSuccess checks it before reading the camera position.
     */
    public AMap map;
    /**
     * Stays null until a response arrives while the map has a camera position; a later response
     * without one keeps the previous value.
     */
    public LatLng cameraTarget;
    /**
     * Supplied by the caller; each completed bind replaces its parking list rather than appending
     * to it.
     */
    public SolteRiaParkingModel model;

    public NearbyParkingPresenter(ParkingFenceContract.View2 view, AMap aMap, SolteRiaParkingModel model) {
        super(view);
        this.map = aMap;
        this.model = model;
    }

    @Override
    public void saveParkingFence(String parkingName, double lat, double lon, String areaCode,
                                 String parkingCode) {
        // Refresh is turned on here and turned off in ParkingReturnCallback.onCompleted.
        view.showRefresh(true);
        // Only parkingName, lat, lon, areaCode and parkingCode vary; every other argument is a
        // fixed value passed as is.
        addDisposable(OrderApi.submitOrder("",
                0, parkingName, "", lat, lon,
                "0", "1", areaCode, parkingCode,
                "", 0, 0, ""), new SubscriberCallBack<>(new ParkingReturnCallback()));

    }


    /**
     * An inner, non-static class, so it can reach the presenter's view, map and cameraTarget.
     */
    public class ParkingReturnCallback implements ApiCallback<ReturnParkingEntity> {

        @Override
        public void onCompleted() {
            view.hideProgressDialog();
            view.showRefresh(false);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            view.showError(errorCode, message);
        }

        @Override public void onFailure(int errorCode, String message, Object data) {
            onFailure(errorCode,message);
        }

        @Override
        public void onSuccess(ReturnParkingEntity returnParking) {
         // A null body stops here, so neither cameraTarget nor the model is touched.
         if (returnParking == null) {
                view.showServerDataError();
                return ;
            }
          // The target is captured when the response arrives, before the list is bound.
          if(map!=null&&map.getCameraPosition()!=null)
          cameraTarget = map.getCameraPosition().target;
            bindParkingList(returnParking.getParkingList());
        }
    }

    /**
     * Example: three entries where one is null give two beans after the filter, and onComplete
     * stores those two in the model. A null parkingList subscribes to nothing, so the model and
     * view keep their old state. An empty list still reaches onComplete and stores an empty list.
     */
    public final void bindParkingList(List<ReturnParkingListBean> parkingList) {
        // Written only by onNext and read only in onComplete, both on the main thread and in that
        // order, so no locking is needed.
        List<ParkingListBean> list = new ArrayList<>();
        if(parkingList!=null)
        Observable.fromIterable(parkingList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<ReturnParkingListBean>() {
                    @Override
                    public boolean test(ReturnParkingListBean parkingListBean) throws Exception {
                        return parkingListBean != null;
                    }
                })
                .subscribe(new Observer<ReturnParkingListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ReturnParkingListBean parkingListBean) {
                        parkingListBean.getParkingId();
                        // Latitude and longitude are each copied into two fields, takeSign is
                        // fixed at 0, and select starts false for every bean.
                        ParkingListBean bean = new ParkingListBean();
                        bean.setSuperStop(parkingListBean.getSuperStop());
                        bean.setAvailableParkingCount(
                                parkingListBean.getAvailableParkingCount());
                        bean.setParkingKind(parkingListBean.getParkingKind());
                        bean.setReturnState(parkingListBean.getReturnState());
                        bean.setTakeSign(0);
                        bean.setReturnSign(parkingListBean.getReturnSign());
                        bean.setLatitude(parkingListBean.getLat());
                        bean.setLat(parkingListBean.getLat());
                        bean.setLon(parkingListBean.getLon());
                        bean.setParkingId(parkingListBean.getParkingId());
                        bean.setLongitude(parkingListBean.getLon());
                        bean.setSelect(false);
                        bean.setStopAtWill(parkingListBean.getStopAtWill());
                        bean.setReturntTimeState(parkingListBean.getReturntTimeState());
                        bean.setPreferParking(parkingListBean.getPreferParking());
                        list.add(bean);
                    }

                    // Errors are reported as server data errors; if a conversion fails, onComplete
                    // never runs and neither the model nor the list binding is updated.
                    @Override
                    public void onError(Throwable e) {
                        view.showServerDataError();
                    }

                    @Override
                    public void onComplete() {
                        model.setParkingList(list);
                        view.setBindParkingList();
                        LogUtil.e("=======时间======setParkingMarkerData onComplete==>"+System.currentTimeMillis());
                    }
                });
    }

    /**
     * Unlike the other requests here, onCompleted does nothing, so no progress or refresh state
     * changes when this finishes.
     */
    @Override public void queryFenceByCode(String parkingId) {
        addDisposable(OrderApi.queryParkingOptionsDefault(parkingId, ""), new SubscriberCallBack<>(new ApiCallback<ParkingDetailsBean>() {

            @Override public void onCompleted() {

            }

            @Override public void onFailure(int errorCode, String message) {
                view.showError(errorCode, message);
            }

            @Override public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode,message);
            }

            @Override public void onSuccess(ParkingDetailsBean detail) {
                // A null body is shown as a server data error.
                if (detail == null) {
                    view.showServerDataError();
                    return;
                }
                ParkingDetailsInfoEntity parkingInfo = detail.parkingInfo;
                // A missing parkingInfo is ignored without an error, unlike a missing body.
                if (parkingInfo != null) {
                    view.onParkingData(parkingInfo);
                }
            }
        }));
    }

    /**
     * 查询本地缓存的电子围栏
     */
    public void loadFenceById(String parkingId) {
        // A null or empty id returns before the database is touched.
        if (TextUtils.isEmpty(parkingId)) return;
        // The lookup runs synchronously on the calling thread.
        AbstractDao fenceDao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        if (fenceDao != null) {
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // does.
            EleFenceBean fenceBean = (EleFenceBean) fenceDao.queryBuilder()
                    .where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
            // With no stored fence the view is not called, so any fence it already shows stays.
            if (fenceBean != null)
                view.setFence(fenceBean);
        }
    }

    /**
     * Returns null until ParkingReturnCallback has recorded a target.
     */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }
}
