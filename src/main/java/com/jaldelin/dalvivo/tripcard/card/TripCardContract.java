/*
 * Pairs the trip card presenter, which loads the card list and shares one card, with the paging
 * view that receives the list and the shared card.
 */
package com.jaldelin.dalvivo.tripcard.card;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardList;

public interface TripCardContract {

    interface TripCardPresenter extends PresenterLifecycle {
        void loadTripCards();

        void shareTripCard(MyTripCard data);
    }

    interface TripCardView extends PagingView {
        void onDataResult(MyTripCardList result);

        void onShare(MyTripCard data);
    }
}
