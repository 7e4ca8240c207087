/*
 * Defines a travel-card selection contract: the presenter loads the list and the view shows it, an
 * empty state or the end of a loading animation.
 */
package home;

import com.jaldelin.dalvivo.module.home.model.SelectTravelCardList;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface TravelCardContract {

    interface TravelCardView extends PagingView{
        void setSelectTravelCardList(SelectTravelCardList selectTravelCardList);
        void setNoDataVisible();
        void cancelAnimation();
    }

    interface TravelCardPresenterContract extends PresenterLifecycle{
        /**
         * All eight parameters are Strings, including the times, so only their position tells them
         * apart.
         */
        void loadTravelCards(String fromTime, String toTime, String carNo, String cardId, String startId, String endId, String addressType, String retux);
    }
}
