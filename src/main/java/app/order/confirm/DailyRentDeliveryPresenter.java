package app.order.confirm;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.DailyRental.DailyRentDeliveryContract;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyRentDynamicInfo;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyRentModel;

import app.base.BasePresenter;
import app.order.api.OrderApi;

/**
 * Presenter for the daily-rent delivery screen: polls the appointment's delivery info, stores it
 * in the shared model and lets the screen redraw its delivery state.
 */
public class DailyRentDeliveryPresenter extends BasePresenter<DailyRentDeliveryContract.DeliveryPresenter> {
    public DailyRentDeliveryActivity activity;
    public DailyRentModel model;

    public DailyRentDeliveryPresenter(DailyRentDeliveryContract.DeliveryPresenter view, DailyRentDeliveryActivity activity, DailyRentModel model) {
        super(view);
        this.activity = activity;
        this.model = model;
    }

    /**
     * Called on every poll tick; a null result leaves the model as it was.
     */
    public void loadDailyRentDynamic(String appointmentId) {
        addDisposable(OrderApi.queryAppointmentDetail(appointmentId), new SubscriberCallBack<>(new ApiCallback<DailyRentDynamicInfo>() {
            @Override
            public void onSuccess(DailyRentDynamicInfo info) {
                if (info == null) {
                    return;
                }
                // The activity builds its model after this presenter, so the one it holds now is
                // the one the screen's helper reads.
                DailyRentModel current = activity.dailyRentModel;
                current.setDailyRentDynamicInfo(info);
                current.setCarId(info.getCarId());
                current.setOrderId(info.getOrderId());
                view.setCarDeliverState();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Cancels the appointment; on success the delivery info is loaded again, and its cancel state
     * takes the screen home.
     */
    public void cancelOrder(final String appointmentId) {
        view.showProgressDialog();
        addDisposable(OrderApi.cancelAppointment(appointmentId), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                loadDailyRentDynamic(appointmentId);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }
}
