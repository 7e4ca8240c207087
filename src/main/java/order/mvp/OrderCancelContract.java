package order.mvp;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.trip.model.OrderCancelBean;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;

public interface OrderCancelContract {

    interface OrderCancelView extends PagingView {

        /**
         * Delivers the order details fetched by getOrderDetail.
         */
        void getDetailsSuccess(PolymerizeOrderBean bean);

        /**
         * Delivers the check result, which comes before the actual cancelOrder call.
         */
        void checkCancelOrderSuccess(OrderCancelBean bean);

        void cancelOrderSuccess();

    }

    interface OrderCancelPresenter extends PresenterLifecycle {

        void getOrderDetail(String orderId);
        
        void checkCancelOrder(String orderId, boolean tag);

        void cancelOrder(String orderId);

    }
}
