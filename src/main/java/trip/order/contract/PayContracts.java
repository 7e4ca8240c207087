/*
 * Pairs a payment presenter, which pays an order given an amount string, records the chosen pay
 * type and checks the payment result, with a view that shows the payable amount and the payment
 * result.
 */
package trip.order.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;

public class PayContracts {

    public interface PayPresenter extends PresenterLifecycle {

        void payOrder(String payAmount, String orderId);

        void selectPayType(int payType);

        void checkPayResult(String orderId);
    }

    public interface PayView extends PagingView {

        void showPayResult(PayResultEntity payResult);

        void showPayAmount(OrderPayAmount payAmount);
    }
}
