/*
 * MVP contract for the parking station screen. ParkingStationView receives query results, car type
 * lists, dialogs and submit or cancel outcomes. ParkingStationPresenter issues searches, nearby
 * queries, car type lookups and station submissions, and StationDetailListener delivers station
 * details on its own.
 */
package parking.station;

import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.module.charge.model.StationDetailBean;
import com.jaldelin.dalvivo.module.home.model.NoCarRemindCarDetailInfo;

import java.util.List;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public class ParkingStationContract {


    public interface ParkingStationView extends PagingView {

        void onQueryRemindCarUser(NoCarRemindCarDetailInfo info);

        void showCarTypeList(List<FilterItem> list);

        void showErrorMsgDialog(int code, String msg);

        void getStationDetail(StationDetailBean detailBean);

        void showConfirmDialog(String msg);

        void cancelSuccess();

        void updateSuccess();

        void showCertificationDialog();

        void getparkingCount(List<ParkingListBean> list);

        /**
         * Redeclares a method of a superinterface; implementers still provide a single toLogin.
         */
        @Override
        void toLogin();
    }

    public interface ParkingStationPresenter extends PresenterLifecycle {

        void searchStation(String type, int takeSign);

        void queryCarType(String cityCode);

        /**
         * Arguments are positional and several neighbours share a type (String, int, double), so a
         * swapped pair still compiles; callers must keep this exact order.
         */
        void submitStation(int takeSign, String parkingName, String address, String note, int parkingCount, String openTime,
                           String closeTime, String chargeMsg, String imgUrls, String carTypes, int parkingIds,
                           int mapBtnAppear, double buyElectricFee, double prepayElectricFee);

        void cancelRequest();

        void queryNearby(double lat, double lon, String carType, int takeSign);
    }

    public interface StationDetailListener{
        void onStationDetail(StationDetailBean bean);
    }

}
