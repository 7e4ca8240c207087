package com.jaldelin.dalvivo.module.home;

import app.base.view.PagingView;

/**
 * Contract of a car page of the reserve-car screen (ReserveCarFragment) with ReserveCarPresenter2.
 * The page only shows the presenter's progress and errors; a made order opens its screen from the
 * presenter.
 */
public interface ReserveCarContract {

    interface ReserveCarView extends PagingView {
    }
}
