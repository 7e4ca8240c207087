/*
 * Merges a stream of per-parking car counts into stored ParkingListBean rows for a marker update.
 * It records each point's distance from the centre and collects the points into markerList. Along
 * the way it updates HomePresenter's shared state: hasNearbyParking, the capped report list,
 * isInitial, the nearest parking and the selected parking. On completion, or after an error,
 * MarkerUpdateTask applies the results on the UI thread.
 */
package app.home.presenter;

import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.module.home.model.ParkingMarkerNumBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ParkingCarCountUpdateObserver implements Observer<ParkingMarkerNumBean.CarCountListBean> {
    public final HomePresenter manager;
    public final List markerList;
    public final LatLng center;
    public final boolean isRefresh;

    public ParkingCarCountUpdateObserver(HomePresenter manager, LatLng center, List markerList, boolean isRefresh) {
        this.manager = manager;
        this.center = center;
        this.markerList = markerList;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ParkingMarkerNumBean.CarCountListBean carCountListBean) {
        String parkingId = carCountListBean.getParkingId();
        if (manager.parkingDao == null) {
            return;
        }
        // Clears greenDAO's identity cache so the query loads a new object rather than a cached
        // instance.
        manager.parkingDao.detachAll();

        ParkingListBean tempBean = (ParkingListBean) manager.parkingDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId)).unique();

        if (tempBean != null) {
            tempBean.setBgImgId(carCountListBean.getBgImgId());
            tempBean.setTopImgId(carCountListBean.getTopImgId());
            tempBean.setIsCanBooked(carCountListBean.getIsCanBooked());
            tempBean.setCarCount(carCountListBean.getCarCount());
            if (carCountListBean.getParkingFormDesc() != null) {
                tempBean.setParkingFormDesc(carCountListBean.getParkingFormDesc());
            }
            if (tempBean.getCarCount() > 0) {
                manager.hasNearbyParking = true;
            }
            if (tempBean.getCarCount()>5){
                tempBean.setCarCountStr("5+");
            }else {
                tempBean.setCarCountStr(String.valueOf( tempBean.getCarCount()));
            }
            tempBean.setParkingName(carCountListBean.getParkingName());
            //计算该点到中心点的距离 单位：米
            float meters = AMapUtils.calculateLineDistance(center, new LatLng(tempBean.getLat(), tempBean.getLon()));
            // Every matched point gets its distance stored, not only the closest one.
            tempBean.setDistance(meters);
            markerList.add(tempBean);
            if (manager.needReport) {
                // Caps the report list at 11 entries, because it grows only while it holds fewer
                // than 11.
                if (manager.parkingList.size()<11){
                    manager.parkingList.add(tempBean);
                }
            }

            if (isRefresh) {
                // A point within 500 m clears isInitial even when it has no cars.
                if (meters <= 500) {
                    manager.isInitial = false;
                }

                //获取20公里范围以内的停车点
                if (meters <= 20000) {
                    //计算当前的停车点的停车车辆数量>0
                    if (tempBean.getCarCount() > 0) {
                        // Example: a point 15 km away with 2 cars is offered to
                        // chooseNearestParking, while one 25 km away, or one with 0 cars, is not.
                        manager.chooseNearestParking(tempBean, meters);
                    }
                }
            }
            // When the ids match, the selected parking is replaced with this freshly loaded copy,
            // so the selection carries the new counts.
            if (manager.homeModel.getSelectedParking() != null) {
                if (TextUtils.equals(tempBean.getParkingId(), manager.homeModel.getSelectedParking().getParkingId())) {
                    // 找到停车点信息
                    manager.homeModel.setSelectedParking(tempBean);
                }
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // An error still finishes the update, so the UI task runs with the markers gathered so
        // far.
        onComplete();
    }

    @Override
    public void onComplete() {
        AsyncTaskUtils.runOnUiThread(new MarkerUpdateTask(ParkingCarCountUpdateObserver.this));
    }
}
