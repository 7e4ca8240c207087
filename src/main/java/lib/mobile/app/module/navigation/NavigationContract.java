package lib.mobile.app.module.navigation;

import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;

import app.base.view.PagingView;

/**
 * Navigation to the car or to the return parking: the screen shows the destination parking's
 * details, and, while an order runs, its state and its price so far.
 */
public interface NavigationContract {

    interface NavigationView extends PagingView {

        void onParkingInfo(ParkingDetailsInfoEntity parkingEntry);

        void updatePrice(PriceInfoBean priceInfoBean);

        void updateOrderInfo(OrderState orderState);
    }
}
