/*
 * Defines the use-history view, which is given a record set or an empty state, and a presenter
 * that loads records from a bundle string.
 */
package com.jaldelin.dalvivo.tripcard.usehistory;

import com.jaldelin.dalvivo.entity.UseTripCardHistory;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface TripCardUseContract {
    interface TripCardUseView extends PagingView {
        void noData(boolean b);

        void onTripHistory(UseTripCardHistory useTripCardHistory);
    }

    interface TripCardUsePresenterContract extends PresenterLifecycle {
        /**
         * The string is passed unchanged to the request that fetches the card's use log.
         */
        void loadTripHistory(String bundleData);
    }
}
