/*
 * MVP contract for the parking map: the view receives parking lists and supplies the city code,
 * and the presenter exposes the camera center, map refresh and camera moves.
 */
package parking.station;

import com.amap.api.maps.model.LatLng;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import java.util.List;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface ParkingMapContract {
    interface ParkingMapView extends PagingView{
        void onDataResult(List<ParkingListBean> beanList);

        String getCityCode();
    }


    interface ParkingMapPresenter extends PresenterLifecycle{
        LatLng getCameraCenter();

        void refreshMap();

        void moveCamera(LatLng targetPosition);
    }

}
