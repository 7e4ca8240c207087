/*
 * Receives the car-count entries that UseCarPresenter.setNearbyParkingMarkerData streams on the io
 * scheduler and joins each one with its locally stored parking row. Matching rows are updated with
 * the server's counts and images and appended to the shared list. When the device location is in
 * use, they are also compared by straight-line distance, so the nearest parking that has cars
 * becomes the data model's recommendation. Both completion and error hand over to
 * NearbyCompleteTask, so the view is updated even after a partial stream.
 */
package app.parkingmap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.module.home.model.ParkingMarkerNumBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NearbyParkingObserver implements Observer<ParkingMarkerNumBean.CarCountListBean> {

    public final UseCarPresenter presenter;
    public final ParkingListBeanDao dao;
    /**
     * A fresh list that the presenter creates for each request; this observer appends to it and
     * NearbyCompleteTask reads it afterwards.
     */
    public final List parkingList;
    public final boolean useDeviceLocation;
    /**
     * Device position from LocationManager.getCurLatLng, used as the origin for every distance.
     */
    public final LatLng center;

    public NearbyParkingObserver(UseCarPresenter presenter, ParkingListBeanDao dao, List parkingList, boolean useDeviceLocation, LatLng center) {
        this.presenter = presenter;
        this.dao = dao;
        this.parkingList = parkingList;
        this.useDeviceLocation = useDeviceLocation;
        this.center = center;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(ParkingMarkerNumBean.CarCountListBean carCountListBean) {
        String parkingId = carCountListBean.getParkingId();
        if (dao == null) return;
        // unique() expects at most one row per parkingId; entries without a local row are skipped,
        // so only parkings already cached by loadCars reach the list.
        ParkingListBean parking = dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        if (parking != null) {
            parking.setCarCount(carCountListBean.getCarCount());
            parking.setIsCanBooked(carCountListBean.getIsCanBooked());
            parking.setBgImgId(carCountListBean.getBgImgId());
            parking.setTopImgId(carCountListBean.getTopImgId());
            if (carCountListBean.getParkingFormDesc() != null) {
                parking.setParkingFormDesc(carCountListBean.getParkingFormDesc());
            }
            // The presenter resets hasMultiCar to false before streaming, and this observer only
            // ever sets it to true.
            if (parking.getCarCount() > 1) {
                presenter.hasMultiCar = true; // 判断该停车场是否存在多车型
            }
            // The badge text caps at 5: a count of 7 gives "5+", a count of 3 gives "3".
            if (parking.getCarCount() > 5) {
                parking.setCarCountStr("5+");
            } else {
                parking.setCarCountStr(String.valueOf(parking.getCarCount()));
            }
            parking.setParkingName(carCountListBean.getParkingName());
            parkingList.add(parking);
            if (useDeviceLocation) {
                // 选择距离最近的有车停车场作为推荐
                float distance = AMapUtils.calculateLineDistance(center, new LatLng(parking.getLat(), parking.getLon()));
                // Parkings with no cars never qualify. Example: the first parking with cars at 300
                // m becomes the recommendation, a later one at 120 m replaces it, and one at 500 m
                // leaves it unchanged. The distance is stored on a parking only when that parking
                // is chosen.
                if (parking.getCarCount() > 0) {
                    if (presenter.dataModel.getRecommendParking() == null) {
                        parking.setDistance(distance);
                        presenter.dataModel.setRecommendParking(parking);
                    } else {
                        if (distance < presenter.dataModel.getRecommendParking().getDistance()) {
                            parking.setDistance(distance);
                            presenter.dataModel.setRecommendParking(parking);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The error is not surfaced; the entries received so far are still published through the
        // normal completion path.
        onComplete();
    }

    @Override
    public void onComplete() {
        AsyncTaskUtils.runOnUiThread(new NearbyCompleteTask(this));
    }
}
