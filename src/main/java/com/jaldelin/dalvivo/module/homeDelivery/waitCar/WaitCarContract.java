/*
 * Declares the three interfaces of the wait-for-car screen. WaitCarActivity implements WaitCarView
 * and calls loadOrder on the presenter, UiCallback lists the UI events, and Presenter adds
 * loading, error and detach hooks to the shared presenter lifecycle.
 */
package com.jaldelin.dalvivo.module.homeDelivery.waitCar;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface WaitCarContract {
  interface UiCallback {
    void onDataLoaded();

    void onRetry();

    void onClosed();

    void setDrawerEnabled(boolean enabled);

    void updateChange();

    void updateConfirm();
  }

  interface Presenter extends PresenterLifecycle {

    void showError2(String msg);

    void hideLoading();

    void onDetach();

    /**
     * The activity's one-minute polling passes false.
     */
    void loadOrder(boolean isUserOp);

    void cancelRequests();


  }

  interface WaitCarView extends PagingView {

    void updateChange();

    void updateConfirm();

    void toHome(String type, String from);

    void gotoSettingDialog();

    void permissionDialog(String title, String des, boolean isOpening);

    void updateOrder();
  }
}
