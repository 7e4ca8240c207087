/*
 * Groups the charging station presenter, its paged view and a separate callback. The presenter
 * looks up stations near a coordinate with keywords, and a station's details by id. A
 * StationDetailBean can reach either the view or StationDetailCallback.
 */
package app.charge.contract;

import com.jaldelin.dalvivo.module.charge.model.ChargeStationModel;
import com.jaldelin.dalvivo.module.charge.model.StationDetailBean;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public class ChargeStationContract {

    public interface ChargeStationPresenter extends PresenterLifecycle{

        void requestNearbyStations(double latitude, double longitude, String keywords);

        void requestStationDetail(String chargeId, String lat);

    }

    public interface ChargeStationView extends PagingView {

         void onBindView(ChargeStationModel model);

        void getStationDetail(StationDetailBean stationDetailBean);
    }

    public interface StationDetailCallback{

        void onStationDetail(StationDetailBean station);
    }

}
