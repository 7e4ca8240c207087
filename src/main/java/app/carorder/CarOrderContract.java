/*
 * Defines the presenter and view of a car order screen. The presenter shows the vehicle number,
 * address and start and end times, and turns hour and minute values into text. The view receives
 * parking details, order state and a price snapshot, and supports paging through PagingView.
 */
package app.carorder;

import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface CarOrderContract {

    public interface CarOrderPresenter extends PresenterLifecycle {

        void showCarNo(String vehicleNo);

        void showAddress(String address);

        void showStartTime(String startTime);

        void showEndTime(String endTime);

        String getHourText(int hour);

        String getMinuteText(int minute);
    }

    public interface OrderView extends PagingView {

        void showParkingDetails(ParkingDetailsInfoEntity parkingEntity);

        void showOrderState(OrderState orderState);

        void showPriceInfo(PriceInfoBean snapshot);

    }
}
