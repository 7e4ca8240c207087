/*
 * Counterpart of NearbyParkingObserver for UseCarPresenter.setParkingMarkerData. On the io
 * scheduler, each streamed car-count entry is matched to its local parking row, refreshed with
 * server values and added to the shared list. Distance from the device position picks the nearest
 * parking with cars. For type-0 refreshes it becomes the data model's recommendation; for other
 * types it becomes presenter.nearParking. Completion or error posts MarkerCompleteTask, which
 * publishes the list and may move the camera.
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

public class ParkingMarkerObserver implements Observer<ParkingMarkerNumBean.CarCountListBean> {

    public final UseCarPresenter presenter;

    public final ParkingListBeanDao dao;

    public final List parkingList;

    public final LatLng center;

    /**
     * The type argument of loadParkingMarkers; 0 selects the recommendation branch below, and any
     * other value selects the nearParking branch.
     */
    public final int requestType;
    /**
     * Receives the isPieChart flag from setParkingMarkerData; for type 0 it decides whether a
     * recommendation is chosen at all.
     */
    public final boolean isRefresh;

    public ParkingMarkerObserver(UseCarPresenter presenter, ParkingListBeanDao dao, List parkingList, LatLng center, int requestType, boolean isRefresh) {
        this.presenter = presenter;
        this.dao = dao;
        this.parkingList = parkingList;
        this.center = center;
        this.requestType = requestType;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(ParkingMarkerNumBean.CarCountListBean carCountListBean) {
        String parkingId = carCountListBean.getParkingId();
        if (dao == null) return;
        ParkingListBean parking = dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        if (parking != null) {
            //根据背景index显示不同的背景
            parking.setBgImgId(carCountListBean.getBgImgId());
            parking.setCarCount(carCountListBean.getCarCount());
            //车型描述更新
            if (carCountListBean.getParkingFormDesc() != null) {
                parking.setParkingFormDesc(carCountListBean.getParkingFormDesc());
            }
            // Uses the raw server count, with the same threshold as NearbyParkingObserver: more
            // than one car sets presenter.hasMultiCar.
            if(carCountListBean.getCarCount() > 1) {
                presenter.hasMultiCar = true;
            }
            parking.setBgImgId(carCountListBean.getBgImgId());
            parking.setTopImgId(carCountListBean.getTopImgId());
            parking.setParkingName(carCountListBean.getParkingName());
            parking.setCarCount(carCountListBean.getCarCount());
            parking.setIsCanBooked(carCountListBean.getIsCanBooked());
            // Same cap as in the nearby observer: 6 or more cars display as "5+".
            if (parking.getCarCount() > 5) {
                parking.setCarCountStr("5+");
            } else {
                parking.setCarCountStr(String.valueOf(parking.getCarCount()));
            }
            parkingList.add(parking);
            // Computed for every matched parking, but written onto the parking only when it wins
            // the nearest-with-cars comparison.
            float distance = AMapUtils.calculateLineDistance(center, new LatLng(parking.getLat(), parking.getLon()));
            if (parking.getCarCount() > 0) {
                // For type 0 without isRefresh no recommendation is kept, because
                // setParkingMarkerData cleared it before the stream started.
                if (requestType == 0) {
                    if (isRefresh) {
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

                } else {
                    // setParkingMarkerData does not clear nearParking, so the comparison starts
                    // from whatever parking it already holds. Example: with one held at 200 m, a
                    // new parking at 150 m replaces it and one at 250 m does not.
                    if (presenter.nearParking == null) {
                        parking.setDistance(distance);
                        presenter.nearParking = parking;
                    } else if (distance < presenter.nearParking.getDistance()) {
                        parking.setDistance(distance);
                        presenter.nearParking = parking;
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The error is printed, then the same completion task runs, so the entries received so far
        // are still published.
        throwable.printStackTrace();
        AsyncTaskUtils.runOnUiThread(new MarkerCompleteTask(this));
    }

    @Override
    public void onComplete() {
        AsyncTaskUtils.runOnUiThread(new MarkerCompleteTask(this));
    }
}
