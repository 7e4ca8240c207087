/*
 * Consumes a stream of per-parking car counts and merges each one into its stored ParkingListBean
 * row, collecting the results. On completion it saves the bookable points in one transaction, then
 * schedules MarkerRefreshTask on the UI thread. It shares HomePresenter's DAO, its
 * hasNearbyParking flag, and its nearest and pending parking. Type 0 refreshes pick the nearest
 * point through chooseNearestParking, while other types keep the closest point with cars in
 * pendingParking.
 */
package app.home.presenter;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.module.home.model.ParkingMarkerNumBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ParkingCarCountObserver implements Observer<ParkingMarkerNumBean.CarCountListBean> {
    /**
     * Points whose business type is 1; these are the ones written back to the database.
     */
    public final List bookableList;
    public final List markerList;
    public final LatLng center;
    public final int type;
    public final boolean isRefresh;
    public final HomePresenter manager;

    public ParkingCarCountObserver(HomePresenter manager, List markerList, List bookableList, LatLng center, int type, boolean isRefresh) {
        this.manager = manager;
        this.markerList = markerList;
        this.bookableList = bookableList;
        this.center = center;
        this.type = type;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ParkingMarkerNumBean.CarCountListBean carCountListBean) {
        String parkingId = carCountListBean.getParkingId();
        // Without a DAO the count is dropped, so no marker is added for it.
        if (manager.parkingDao == null) {
            return;
        }
        // Detaching clears greenDAO's identity cache, so the query below loads a new object
        // instead of returning a cached instance.
        manager.parkingDao.detachAll();
        //查数据库
        ParkingListBean tempBean = (ParkingListBean) manager.parkingDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        if (tempBean != null) {
            tempBean.setBgImgId(carCountListBean.getBgImgId());
            tempBean.setCarCount(carCountListBean.getCarCount());
            if (carCountListBean.getParkingFormDesc() != null) {
                tempBean.setParkingFormDesc(carCountListBean.getParkingFormDesc());
            }
            // Points with one or more cars mark that nearby parking exists.
            if (carCountListBean.getCarCount() > 0) {
                manager.hasNearbyParking = true;
            }
            tempBean.setParkingName(carCountListBean.getParkingName());
            tempBean.setIsCanBooked(carCountListBean.getIsCanBooked());
            //获取停车点停车的车辆数量
            tempBean.setCarCount(carCountListBean.getCarCount());
            // Counts above 5 are shown as 5+: 3 gives "3", 7 gives "5+".
            if (tempBean.getCarCount()>5){
                tempBean.setCarCountStr("5+");
            }else {
                tempBean.setCarCountStr(String.valueOf( tempBean.getCarCount()));
            }

            markerList.add(tempBean);

            if(carCountListBean.getParkBussinessType() == 1){
                bookableList.add(tempBean);
            }
            //计算该停车点与中心点的距离
            float meters = AMapUtils.calculateLineDistance(center, new LatLng(tempBean.getLat(), tempBean.getLon()));
            if (tempBean.getCarCount() > 0) {
                if (type == 0) {
                    if (isRefresh) {
                        manager.chooseNearestParking(tempBean, meters);
                    }
                } else {
                    //给车位给默认值
                    if (manager.pendingParking==null) {
                        tempBean.setDistance(meters);
                        manager.pendingParking=tempBean;
                    }else if (meters < manager.pendingParking.getDistance()) {//最近的停车点
                        tempBean.setDistance(meters);
                        manager.pendingParking=tempBean;
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error ends the stream like a completion, so whatever was gathered is still saved and
        // displayed.
        e.printStackTrace();
        onComplete();
    }

    @Override
    public void onComplete() {
        //批量修改
        if (bookableList.size()>0){
            if (manager.parkingDao==null){
                manager.parkingDao= DalviVoApp.getDbInstance().getParkingListDao();
            }
            // Runs ParkingInsertTask's inserts inside a single session transaction, creating the
            // DAO first if needed.
            manager.parkingDao.getSession().runInTx(new ParkingInsertTask(ParkingCarCountObserver.this));
        }
        AsyncTaskUtils.runOnUiThread(new MarkerRefreshTask(ParkingCarCountObserver.this));
    }

}
