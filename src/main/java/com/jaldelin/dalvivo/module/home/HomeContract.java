package com.jaldelin.dalvivo.module.home;

import com.jaldelin.dalvivo.module.home.model.ReserveCarLimitRespBean;
import com.jaldelin.dalvivo.module.home.model.WinterModel;

import app.base.view.PagingView;

/**
 * Contract of the reserve-car screens (ReserveCarActivity, ExchReserveCarActivity) with
 * ExchReserveCarPresenter.
 */
public interface HomeContract {

    interface ExchReserveCarView extends PagingView {
        /** Whether the chosen car may be returned to the chosen parking, and the message if not. */
        void setReturnParkingState(ReserveCarLimitRespBean limitResp);

        /** The winter (cruising range) notice for the chosen car. */
        void setWinterData(WinterModel winterModel);
    }
}
