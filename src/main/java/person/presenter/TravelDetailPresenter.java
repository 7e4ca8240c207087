/*
 * Fetches one travel record by id and cancels a travel by order id, each as a single OrderApi
 * request registered through addDisposable. Both callbacks hide the view's progress dialog on
 * success and again on completion, but neither method shows the dialog. Failures only go to
 * showError, and neither failure handler hides the dialog itself.
 */
package person.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.person.model.TravelDetailBean;
import person.contract.TravelDetailContract;

public class TravelDetailPresenter extends BasePresenter<TravelDetailContract.TravelDetailView> implements TravelDetailContract.TravelDetailPresenter {

    public TravelDetailPresenter(TravelDetailContract.TravelDetailView view) {
        super(view);
    }

    @Override
    public void loadTravelDetail(String travelId) {
        addDisposable(
                OrderApi.getTravelRecord(travelId),
                new SubscriberCallBack<>(new ApiCallback<TravelDetailBean>() {
                    @Override
                    public void onSuccess(TravelDetailBean result) {
                        // The dialog is closed before the data is handed over and closed again in
                        // onCompleted, so it also closes when the stream completes without
                        // delivering a result.
                        view.hideProgressDialog();
                        view.getDataSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        view.showError(code, error);
                    }

                    @Override
                    public void onFailure(int code, String error, Object data) {
                        onFailure(code, error);
                    }
                })
        );
    }

    @Override
    public void cancelTravel(String orderId) {
        // The request goes to OrderApi.getTravelInfo with the order id; its Object result is never
        // read, and only its arrival triggers cancelSuccess.
        addDisposable(OrderApi.getTravelInfo(orderId),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String error) {
                        view.showError(code, error);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The dialog is hidden before cancelSuccess runs, so the view reacts to
                        // the cancellation with the dialog already gone.
                        view.hideProgressDialog();
                        view.cancelSuccess();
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
}
