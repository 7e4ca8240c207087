/*
 * Pairs the screen's callbacks with the presenter's requests. The presenter calls
 * View2.getDataSuccess with loaded reasons and submitSuccess after a submit, and both presenter
 * methods take the cancel reason type that chooses which API calls are made.
 */
package com.jaldelin.dalvivo.module.homeDelivery.cancelReason;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import java.util.List;

public interface CancelReasonContract {

    interface View2 extends PagingView {
        void getDataSuccess(List<CancelReasonModel> list);
        void submitSuccess(int cancelReasonType);
    }

    interface Presenter extends PresenterLifecycle {
        void submitReason(String orderId, String reasonValue, int cancelReasonType);
        void loadReasons(int cancelReasonType);
    }

}
