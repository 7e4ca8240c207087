/*
 * Declares the contract between the travel card list page and its presenter: the presenter loads
 * the cards that fit an order's details, and the view receives the list and is told when a refresh
 * ends.
 */
package contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardList;

/**
 * Presenter and view for choosing a travel card for an order.
 */
public interface SelectTravelCardContract {

    interface Presenter extends PresenterLifecycle {

        void loadTravelCards(int carType, String remNo, String orderId, String activityId, String userCouponId,
                             String adcode, String actCodes, String carNo, String renType, int longOrShort, String goMoney);
    }

    interface SelectTravelCardView extends PagingView {

        void setSelectTravelCardList(SelectTravelCardList cardList);

        void onRefreshCompleted();
    }
}
