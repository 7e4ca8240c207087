/*
 * Completion step for NearbyParkingObserver. It publishes the collected parkings if there are any.
 * It shows the no-car notice only when the device location was used, the view's city matches the
 * located city and no recommended parking was found. Finally it reports the result to the view.
 */
package app.parkingmap;

import com.jaldelin.dalvivo.module.map.LocationManager;

public class NearbyCompleteTask implements Runnable {

    public final NearbyParkingObserver observer;

    public NearbyCompleteTask(NearbyParkingObserver observer) {

        this.observer = observer;
    }

    @Override
    public void run() {
        if (observer.parkingList.size() > 0) {
            observer.presenter.dataModel.setParkingListBeans(observer.parkingList);
        }
        //当前所选城市与定位城市一致  并且没有推荐停车场
        if(observer.useDeviceLocation && observer.presenter.getView().getCityCode().equals(LocationManager.getInstance().getCityCode()) && observer.presenter.dataModel.getRecommendParking() == null) {
            observer.presenter.getView().showNearNoCar(true); // 显示无车
        } else {
            observer.presenter.getView().showNearNoCar(false); // 隐藏无车提示
        }
        observer.presenter.getView().onDataResult(observer.useDeviceLocation); // 更新页面数据以及请求成功处理
    }
}
