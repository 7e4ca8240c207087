/*
 * Loads trip details and deletes trip records for the view. deleteTrip requests the order cost for
 * an order id and passes a non-null TripDetailsModel to setTripInfo. deleteTripRecord sends an id
 * and type through OrderApi2.getBusinessOrderInfo and reports only success or failure. Both show
 * the progress dialog before the request and hide it in onCompleted.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.TripDetailsModel;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import app.solteria.contract.TripDetailsContract;

public class TripDetailsPresenter extends BasePresenter<TripDetailsContract.TripDetailsView> implements TripDetailsContract.TripDetailsPresenter {

    public TripDetailsPresenter(TripDetailsContract.TripDetailsView view) {
        super(view);
    }

    @Override
    public void deleteTrip(String orderId) {
        view.showProgressDialog();
        addDisposable(OrderApi.queryOrderCost(orderId), new SubscriberCallBack<>(new ApiCallback<TripDetailsModel>() {

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(TripDetailsModel tripDetails) {
                // A null body leaves the current trip info on screen.
                if (tripDetails!=null){
                view.setTripInfo(tripDetails);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                view.showError(errorCode,message);
            }

            @Override public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode,message);
            }
        }));
    }

    @Override
    public void deleteTripRecord(String id,String type) {
        view.showProgressDialog();
        // The response is typed Object and never read, so any success counts as a deletion.
        addDisposable(OrderApi2.getBusinessOrderInfo(id,type), new SubscriberCallBack<>(new ApiCallback<Object>() {

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }



            @Override
            public void onFailure(int errorCode, String message) {
                // Only the message is shown; errorCode is not passed on.
                view.showDeleteError(message);
            }

            @Override public void onSuccess(Object data) {
                // Called even when the body is null, since the data is not inspected.
                view.showDeleteSuccess();
            }

            @Override public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode,message);
            }
        }));
    }





}
