package com.jaldelin.dalvivo.module.person.contract;

import app.base.view.PagingView;

/**
 * The recharge screen. Its grid and its button need nothing from the server yet.
 */
public interface RechargeContract {

    interface RechargeView extends PagingView {
    }
}
