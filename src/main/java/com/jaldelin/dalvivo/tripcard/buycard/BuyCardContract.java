/*
 * Declares the view and presenter pair for buying a card: presenter requests report back through
 * the view callbacks, and getGoodList lets the presenter ask the view to reload.
 */
package com.jaldelin.dalvivo.tripcard.buycard;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.entity.TripCardOrder;

public interface BuyCardContract {

    interface BuyCardView extends PagingView{
        void onBuyInfo(MyTripCardList orderList);
        void onOrderCreated(TripCardOrder order);
        void getGoodList();
    }

    interface BuyCardPresenter extends PresenterLifecycle{
        /**
         * All three paging arguments are strings, passed straight to the request.
         */
        void queryBuyInfo(String page,String isAsc,String size);
        void createOrder(String commodityId,String quantitySuperimposition);
    }
}
