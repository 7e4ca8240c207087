/*
 * Declares the calls between the parking map view, which extends the location-setting view, and
 * its presenter. The view receives parking info, car amounts and recommended lists, and handles
 * refresh, location and fence calls. The presenter supplies location, messages, car info, favorite
 * state and refresh.
 */
package app.parking.contract;

import com.amap.api.maps.model.LatLng;
import com.jaldelin.dalvivo.database.bean.RplBean;
import com.jaldelin.dalvivo.module.map.LocationSettingContract;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.ParkingInfoBean;

import java.util.List;

import app.base.PresenterLifecycle;

public class ParkingMapContract {
    /**
     * Contract for the parking map screen; the view is a location-setting view.
     */
    public interface ParkingMapView extends LocationSettingContract.LocationSettingView {
        String getCarCompaynId();
        void onBindView();
        void getJuheParkingInfo(ParkingInfoBean data);
        void showCarAmountView(ParkingDetailsInfoEntity data);
        void setRecommendList(List<RplBean> data);
        void showRefresh(boolean isSelect);
        void reloadViewWhenRefresh();
        void locationMap();
        void setFence();
    }

    public interface ParkingMapPresenter extends PresenterLifecycle {
        void showMessage(String msg);
        LatLng getLocation();
        void showCarInfo(String businessType);
        /**
         * Takes a boxed Boolean, so callers may pass null as well as true or false.
         */
        void setFavorite(Boolean isFavorite);
        void refresh();
    }


}
