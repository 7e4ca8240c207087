/*
 * Completion step for ParkingMarkerObserver, posted through AsyncTaskUtils.runOnUiThread once the
 * marker stream ends or fails. It reads the observer's collected list and flags, publishes the
 * list to the presenter's data model and reports success to the view. For a refreshed request of
 * type 1 it also re-centres the map camera at the current zoom.
 */
package app.parkingmap;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.map.LocationManager;

public class MarkerCompleteTask implements Runnable {

    public final ParkingMarkerObserver observer;

    public MarkerCompleteTask(ParkingMarkerObserver observer) {
        this.observer = observer;

    }

    @Override
    public void run() {
        LogUtil.e("=======时间======" + "setParkingMarkerData onComplete" + "==>" + observer.requestType + "==isRefresh==" + observer.isRefresh);
        // An empty result leaves the data model's previous parking list in place rather than
        // overwriting it with nothing.
        if (observer.parkingList.size() > 0) {
            observer.presenter.dataModel.setParkingListBeans(observer.parkingList);
        }
        observer.presenter.getView().onDataResult(true);
        // Marks filter data as present, which makes later setFilterEnabled calls use
        // listAvailableCars with the stored conditions instead of queryNearbyCars.
        observer.presenter.dataModel.setFilterData(true);
        if (observer.requestType == 1 && observer.isRefresh) {
            ParkingListBean parkingBean;
            parkingBean = observer.presenter.nearParking;

            // Falls back to the device position from LocationManager when the view has no map
            // centre.
            double lat = observer.presenter.getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLat() : observer.presenter.getView().getCenterLatLng().latitude;
            double lng = observer.presenter.getView().getCenterLatLng() == null ? LocationManager.getInstance().getAMapLon() : observer.presenter.getView().getCenterLatLng().longitude;
            LatLng curLatlng = new LatLng(lat, lng); // 地图中心点
            // A latitude of exactly 0 is treated as no position yet, so no camera move happens.
            if (curLatlng.latitude == 0) return;
            float zoom = observer.presenter.getView().getCurrentZoom();
            CameraUpdate cameraUpdate =
                    CameraUpdateFactory.newCameraPosition(new CameraPosition(curLatlng, zoom, 0, 0));
            LogUtil.e("========onComplete===========");
            observer.presenter.getView().getMap().animateCamera(cameraUpdate, new CameraAnimationCallback(this));
        }
    }
}
