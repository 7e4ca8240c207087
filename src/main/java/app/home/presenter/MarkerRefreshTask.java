/*
 * Runs on the UI thread after ParkingCarCountObserver completes. It pushes the collected markers
 * and the nearby-parking flag into the home model, sends the nearest parking to the home view and
 * marks the default as selected. For type 1 refreshes it then animates the map camera to the
 * current centre, one zoom level past the default.
 */
package app.home.presenter;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.module.map.LocationManager;

public class MarkerRefreshTask implements Runnable {

    public final ParkingCarCountObserver observer;

    public MarkerRefreshTask(ParkingCarCountObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        LogUtil.e("=======时间======setParkingMarkerData onComplete==>"+ observer.type+"==isRefresh=="+ observer.isRefresh);
        // An empty list leaves the model's existing nearby parkings in place rather than clearing
        // them.
        if (observer.markerList.size() > 0) {
            observer.manager.homeModel.setNearbyParkings(observer.markerList);
        }

        observer.manager.homeModel.setHasNearbyParking(observer.manager.hasNearbyParking);
        // 把数据回调到首页
        observer.manager.view4.onDataResult(observer.manager.nearestParking, true ,0);
        observer.manager.homeModel.setDefaultSelected(true);

        if (observer.type == 1 && observer.isRefresh) {
            // When the fragment has no centre, the last located position from LocationManager is
            // used instead.
            double lat = observer.manager.homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat():
                    observer.manager.homeFragment.getCenterLatLng().latitude;
            double lon = observer.manager.homeFragment.getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon():
                    observer.manager.homeFragment.getCenterLatLng().longitude;
            LatLng latLng=new LatLng(lat,lon);
            //如果没有定位成功，不需要重新设置 zoom
            if(latLng.latitude==0){
                return;
            }
            // 当前的缩放比例+1 再去计算
            int bestZoom = observer.manager.homeModel.getDefaultZoom() + 1;
            // Example: a default zoom of 15 puts the camera at zoom 16 on the centre, with tilt
            // and bearing both 0.
            CameraUpdate update = CameraUpdateFactory.newCameraPosition
                    (new CameraPosition(latLng,bestZoom,0,0));
            LogUtil.e("========onComplete===========");
            observer.manager.homeFragment.getMap().animateCamera(update, new CameraAnimationCallback(this));
        }
    }
}
