/*
 * Requests an order's parking reward through OrderApi and routes the reply to the view: a null
 * reward shows the empty view, a value hides it and refreshes the data, and a failure shows the
 * code and message.
 */
package order.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.ParkingReword;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import order.mvp.ParkingRewardContract;

/**
 * Loads the parking rewards of a whole-rent order; an empty reply shows the empty view.
 */
public class ParkingRecordPresenter extends BasePresenter<ParkingRewardContract.ParkingRewardView> implements ParkingRewardContract.ParkingRewardPresenter {

    public ParkingRecordPresenter(ParkingRewardContract.ParkingRewardView view) {
        super(view);
    }

    @Override
    public void loadParkingReward(String orderId) {
        addDisposable(OrderApi.getParkingReward(orderId), new SubscriberCallBack<>(new ApiCallback<ParkingReword>() {
            @Override
            public void onSuccess(ParkingReword parkingReword) {
                // Only a null reward counts as empty; any non-null reward goes to refreshData as
                // it is.
                if (parkingReword == null) {
                    view.showEmptyView();
                } else {
                    view.hideEmptyView();
                    view.refreshData(parkingReword);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // The failure data is dropped, and handling goes through the two-argument
                // overload.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                // Tells the view the request has finished.
                view.complete();
            }
        }));
    }
}
