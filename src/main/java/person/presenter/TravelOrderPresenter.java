/*
 * Runs two order requests for a travel deposit screen. confirmTravelDeposit reads a
 * ConfirmTravelDepositBean through OrderApi.getOrderStatus. createTravelOrder sends an order id
 * and a reserve id through OrderApi.updateTakeMode and passes the created value on to the view.
 * Both methods hide the progress dialog on success and again on completion, and both send failures
 * to showError with their code and message.
 */
package person.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.person.model.ConfirmTravelDepositBean;
import com.jaldelin.dalvivo.module.person.model.CreateAppointmentTravelBean;
import person.contract.TravelDepositContract;

public class TravelOrderPresenter extends BasePresenter<TravelDepositContract.TravelDepositView> implements TravelDepositContract.TravelDepositPresenter {
    public TravelOrderPresenter(TravelDepositContract.TravelDepositView view) {
        super(view);
    }

    @Override
    public void confirmTravelDeposit(String orderId) {
        addDisposable(OrderApi.getOrderStatus(orderId),
                new SubscriberCallBack<>(new ApiCallback<ConfirmTravelDepositBean>() {
                    @Override
                    public void onFailure(int code, String error) {
                        view.showError(code, error);
                    }

                    @Override
                    public void onSuccess(ConfirmTravelDepositBean result) {
                        view.hideProgressDialog();
                        // A null result is skipped after the dialog is hidden, so in that case the
                        // view receives neither data nor an error.
                        if (result != null) {
                            view.getDataSuccess(result);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String error, Object data) {
                        onFailure(code, error);
                    }
                }));
    }

    @Override
    public void createTravelOrder(String orderId, String reserveId) {
        addDisposable(
                OrderApi.updateTakeMode(orderId, reserveId),
                new SubscriberCallBack<>(new ApiCallback<CreateAppointmentTravelBean>() {
                    @Override
                    public void onSuccess(CreateAppointmentTravelBean result) {
                        view.hideProgressDialog();
                        // Only the inner value from getResult reaches onOrderCreated, not the
                        // whole bean.
                        view.onOrderCreated(result.getResult());
                    }

                    @Override
                    public void onCompleted() {
                        // The repeated hide covers a stream that completes without emitting, so
                        // the dialog still closes in that case.
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        view.showError(code, error);
                    }

                    @Override
                    public void onFailure(int code, String error, Object data) {
                        // A three-argument failure drops its data and reuses the two-argument
                        // handler, as in every presenter here.
                        onFailure(code, error);
                    }
                })
        );
    }
}
