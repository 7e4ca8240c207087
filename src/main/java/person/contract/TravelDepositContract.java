/*
 * Pairs a presenter that confirms a travel deposit for an order, and creates a travel order from
 * order and reserve ids, with a view receiving the created id and the confirmation data.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.ConfirmTravelDepositBean;

public interface TravelDepositContract {

    interface TravelDepositPresenter extends PresenterLifecycle {

        void confirmTravelDeposit(String orderId);

        void createTravelOrder(String orderId,String reserveId);

    }


    interface TravelDepositView extends PagingView {

        void onOrderCreated(String id);

        void getDataSuccess(ConfirmTravelDepositBean confirmTravelDepositBean);

    }
}
