/*
 * Gets car counts for parking stations around a map center for the reminder location picker.
 * refreshMap picks the center from the activity or, if the activity has none, from the current
 * location, and stores it as the camera center. It then requests nearby car counts for the view's
 * city and passes the reply to updateParkingMarkers. That method looks up each count entry's
 * stored ParkingListBean by parking id on an io thread, copies the counts into it, and delivers
 * the collected list to the view on the UI thread. latLng is written only by moveCamera and read
 * by getCameraCenter.
 */
package app.ui.presenter;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.module.carReminder.activity.ReminderChooseLocationActivity;
import com.jaldelin.dalvivo.module.home.model.ParkingMarkerNumBean;
import com.jaldelin.dalvivo.module.map.LocationManager;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import parking.station.ParkingMapContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车点presenter
 */
public class ParkingPresenterImpl extends BasePresenter<ParkingMapContract.ParkingMapView> implements ParkingMapContract.ParkingMapPresenter {

    /**
     * Set in doOnSubscribe to the subscription of the latest refreshMap request and replaced on
     * each refresh.
     */
    public Disposable disposable;
    /**
     * Stays null until a refresh gets past the zero-latitude check.
     */
    public LatLng latLng;
    public ReminderChooseLocationActivity activity;

    public ParkingPresenterImpl(ReminderChooseLocationActivity activity, ParkingMapContract.ParkingMapView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public LatLng getCameraCenter() {
        return latLng;
    }

    @Override
    public void refreshMap() {

        // Each coordinate uses the activity's center when it is non-null and otherwise the
        // location from LocationManager.
        double lat = activity.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : activity.getCenterLatLng().latitude;
        double lon = activity.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : activity.getCenterLatLng().longitude;
        final LatLng latlng = new LatLng(lat, lon);
        // A latitude of zero stops the refresh before moveCamera and before the request, so latLng
        // keeps its earlier value. For example, with no activity center and a location latitude of
        // 0, nothing happens.
        if (latlng.latitude == 0) {
            return;
        }

        // The center is recorded before the request is sent, so getCameraCenter returns the new
        // center even if the request later fails.
        moveCamera(latlng);
        //请求数据
        OrderApi.queryNearbyCars(view.getCityCode(), latlng, "0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable re) throws Exception {
                        // The subscription is captured as soon as the request starts.
                        disposable = re;
                    }
                })
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<ParkingMarkerNumBean>() {

                    @Override
                    public void onCompleted() {
                        // Nothing is disposed here: the request has already answered, and the field
                        // may by now hold a newer refresh's subscription.
                    }

                    @Override
                    public void onSuccess(ParkingMarkerNumBean data) {
                        // A null body is reported with showServerDataError, not showError.
                        if (data == null) {
                            view.showServerDataError();
                            return;
                        }
                        LogUtil.e("=======时间======reqParkingCarCount onSuccess==>" + System.currentTimeMillis());
                        updateParkingMarkers(data);
                    }


                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }
                }));
    }

    /**
     * 更新标点
     */
    public final void updateParkingMarkers(ParkingMarkerNumBean data) {
        LogUtil.e("=======时间======setParkingMarkerData==>" + System.currentTimeMillis());
        // Filled in onNext and handed to the view once, in onComplete.
        final List<ParkingListBean> result = new ArrayList<>();
        List<ParkingMarkerNumBean.CarCountListBean> carCountList = data.getCarCountList();
        final ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        // If the list or the DAO is missing, the method returns without calling the view, so the
        // markers already shown stay in place.
        if (carCountList == null || dao == null) {
            return;
        }
        // Null entries are filtered out, and the database lookups run on the io scheduler, off the
        // caller's thread.
        Observable.fromIterable(carCountList).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .filter(new Predicate<ParkingMarkerNumBean.CarCountListBean>() {
                    @Override
                    public boolean test(ParkingMarkerNumBean.CarCountListBean carCountListBean) throws Exception {
                        return carCountListBean != null;
                    }
                })
                .subscribe(new Observer<ParkingMarkerNumBean.CarCountListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ParkingMarkerNumBean.CarCountListBean carCountListBean) {
                        String silkCode = carCountListBean.getParkingId();
                        if (dao == null) {
                            return;
                        }
                        // An entry whose parking id has no stored row is skipped, so the result
                        // can be shorter than carCountList.
                        ParkingListBean parkingListBean = (ParkingListBean) dao.queryBuilder()
                                .where(ParkingListBeanDao.Properties.ParkingId.eq(silkCode)).unique();
                        if (parkingListBean != null) {
                            parkingListBean.setCarCount(carCountListBean.getCarCount());
                            // Every matched station is reset to unselected and marked bookable
                            // with the value 1.
                            parkingListBean.setSelect(false);
                            parkingListBean.setIsCanBooked(1);
                            // A null description from the server keeps the stored one.
                            if (carCountListBean.getParkingFormDesc() != null) {
                                parkingListBean.setParkingFormDesc(carCountListBean.getParkingFormDesc());
                            }
                            // Counts above 5 are shown as "5+". For example, 7 gives "5+", while 5
                            // gives "5" and 0 gives "0".
                            if (parkingListBean.getCarCount() > 5) {
                                parkingListBean.setCarCountStr("5+");
                            } else {
                                parkingListBean.setCarCountStr(String.valueOf(parkingListBean.getCarCount()));
                            }
                            // The name is always replaced by the server's value, even when that
                            // value is null.
                            parkingListBean.setParkingName(carCountListBean.getParkingName());
                            result.add(parkingListBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs on an io thread, so the result is posted to the UI
                        // thread first. If no entry matched, the view gets an empty list. If the
                        // stream ends in onError instead, the view receives nothing.
                        AsyncTaskUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.onDataResult(result);
                            }
                        });
                    }
                });
    }


    @Override
    public void moveCamera(LatLng latlng) {
        // This only stores the center; it does not move the map.
        this.latLng = latlng;
    }

}
