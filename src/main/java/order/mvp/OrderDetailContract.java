/*
 * Declares the trip detail screen. The presenter loads the trip detail, fee, car path and GPS for
 * an order id, and can cancel or delete the trip. The view receives each result and also takes the
 * location-setting calls it extends.
 */
package order.mvp;

import app.base.PresenterLifecycle;
import com.jaldelin.dalvivo.entity.MyTripDetail;
import com.jaldelin.dalvivo.entity.OrderFeeDetailEntity;
import com.jaldelin.dalvivo.entity.OrderGps;
import com.jaldelin.dalvivo.module.map.LocationSettingContract;

/**
 * 行程详情
 */
public interface OrderDetailContract {

    interface OrderDetailView extends LocationSettingContract.LocationSettingView {

        void onResultSuccess(MyTripDetail data);

        void showDeleteSuccess();

        /**
         * A failed delete hands its message to the view to show.
         */
        void showDeleteError(String message);

        void onBindView(OrderFeeDetailEntity data);

        void onCarPathSuccess(OrderGps order_location);
    }


    interface OrderDetailPresenter extends PresenterLifecycle {

        void loadTripDetail(String orderId);

        void loadOrderFee(String orderId);

        void loadCarPath(String orderId);

        /**
         * This load is the only one that takes an order channel as well as the order id.
         */
        void loadOrderGps(String orderId, String orderChannel);

        void cancelTrip(String orderId);

        void deleteOrder(String orderId);
    }
}
