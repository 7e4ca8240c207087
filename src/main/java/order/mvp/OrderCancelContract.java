package order.mvp;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.trip.model.OrderCancelBean;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;

public interface OrderCancelContract {

    interface OrderCancelView extends PagingView {

        /**
         * Delivers the order details fetched by getOrderDetails.
         */
        void getDetailsSuccess(PolymerizeOrderBean bean);

        /**
         * Delivers the check result, which comes before the actual cancelOrder call.
         */
        void checkCancelOrderSuccess(OrderCancelBean bean);

        void cancelOrderSuccess();

    }

    interface OrderCancelPresenter extends PresenterLifecycle {

        /**
         * showLoading is true for a load the user waits for and false for the background refresh.
         */
        void getOrderDetails(String orderId, boolean showLoading);
        
        void checkCancelOrder(String orderId);

        void cancelOrder(String orderId);

    }
}
