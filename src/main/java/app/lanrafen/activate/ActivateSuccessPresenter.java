/*
 * Loads the data for the activation-success page and hands it to the view. refreshActivateState
 * shows a progress dialog and requests OrderApi.queryAppConfig through addDisposable. It then
 * routes the outcome: a non-null bean goes to onBindView, a null body to showServerDataError, and
 * any failure code and message to showError. onCompleted hides the dialog.
 */
package app.lanrafen.activate;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.lanraFen.model.ActivateSuccessPageRespBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import lorvivel.ActivateSuccessContract;

public class ActivateSuccessPresenter extends BasePresenter<ActivateSuccessContract.ActivateSuccessView>
    implements ActivateSuccessContract.ActivateSuccessPresenter {

  /**
   * The same view is also passed to the superclass constructor; this public field is what the
   * callbacks below call directly.
   */
  public ActivateSuccessContract.ActivateSuccessView activateView;

  public ActivateSuccessPresenter(ActivateSuccessContract.ActivateSuccessView activateView) {
    super(activateView);
    this.activateView = activateView;
  }

  @Override public void refreshActivateState() {
    activateView.showProgressDialog();
    addDisposable(OrderApi.queryAppConfig(), new SubscriberCallBack<>(new ApiCallback<ActivateSuccessPageRespBean>() {
      @Override public void onSuccess(ActivateSuccessPageRespBean activateSuccessPageRespBean) {
        if (activateSuccessPageRespBean == null) {
          activateView.showServerDataError();
          return;
        }

        activateView.onBindView(activateSuccessPageRespBean);
      }

      @Override public void onFailure(int code, String msg) {
        activateView.showError(code, msg);
      }

      @Override public void onCompleted() {
        activateView.hideProgressDialog();
      }

      @Override public void onFailure(int code, String message, Object data) {
        onFailure(code, message);
      }
    }));
  }
}
