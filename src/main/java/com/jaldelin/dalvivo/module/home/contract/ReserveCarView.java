package com.jaldelin.dalvivo.module.home.contract;

import app.base.view.PagingView;

/**
 * View of a car page of the change-car reserve screen (ExchReserveCarFragment) for
 * ReserveCarPresenter. The page only shows the presenter's progress and errors; the changed order
 * opens its screen from the presenter.
 */
public interface ReserveCarView extends PagingView {
}
