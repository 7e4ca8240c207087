/*
 * Submits an order number and vehicle card number through OrderApi.submitPlateNum and hands the
 * returned SolteRiaLanlaViaInfo to the view. The progress dialog is shown before the request and
 * hidden in onCompleted, and failures reach view.showError.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaLanlaViaInfo;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.LanlaViaContract2;

public class LanlaViaInfoPresenter extends BasePresenter<LanlaViaContract2.View2> implements
        LanlaViaContract2.Presenter {


    public LanlaViaInfoPresenter(LanlaViaContract2.View2 view) {
        super(view);
    }

    @Override
    public void requestLanlaViaPicture(String orderNo, String vehicleCardNumber) {
        // Shown before subscribing so it covers the whole request; onCompleted is the only place
        // that hides it.
        view.showProgressDialog();
        addDisposable(OrderApi.submitPlateNum(orderNo, vehicleCardNumber), new SubscriberCallBack<>(new ApiCallback<SolteRiaLanlaViaInfo>() {

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(SolteRiaLanlaViaInfo lanlaViaInfo) {
                // A null body is dropped without telling the view, so the picture area stays as it
                // was.
                if (lanlaViaInfo!=null){
                    view.setPictureData(lanlaViaInfo);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                view.showError(errorCode,message);
            }

            // The extra data argument is discarded, so both failure forms end in the same
            // showError call.
            @Override public void onFailure(int errorCode, String message, Object data) {
               onFailure(errorCode,message);
            }
        }));
    }


}
