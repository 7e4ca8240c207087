package mb;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.TripRewardList;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import io.reactivex.Observable;
import trip.order.contract.TripContracts;

/**
 * The trip-completed screen: loads the finished trip's summary and rewards, and locks the car
 * through the server when the phone could not do it over Bluetooth. orderType 0 is the time-share
 * order and any other value the daily rent, which has its own endpoints.
 */
public class CompletedPresenterImpl extends BasePresenter<TripContracts.TripDetailView> implements TripContracts.TripPresenter {

    public final int orderType;

    public CompletedPresenterImpl(TripContracts.TripDetailView view, int orderType) {
        super(view);
        this.orderType = orderType;
    }

    /**
     * Loads the completed trip (share info with the trip's figures and rewards) and hands it to
     * onBindView. carId is not needed by the request.
     */
    @Override
    public void reportProblem(String orderId, String carId) {
        Observable observable;
        if (orderType == 0) {
            observable = OrderApi2.getOrderShare(orderId);
        } else {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("orderId", orderId);
            params.putAll(CommonParams.getParams());
            observable = ApiServiceHolder.getService().getDailyRentShareInfo(CommonParams.getToken(), params)
                    .map(new HttpResultParser<TripRewardList>());
        }
        addDisposable(observable, new SubscriberCallBack<TripRewardList>(new ApiCallback<TripRewardList>() {
            @Override
            public void onSuccess(@Nullable TripRewardList tripRewardList) {
                if (tripRewardList != null) {
                    view.onBindView(tripRewardList);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Locks the car through the server (orderTrigger/closeDoor, or the daily-rent closeDoor).
     */
    @Override
    public void payOrder(String orderId) {
        Observable observable = orderType == 0 ? OrderApi.getOrderDetail(orderId) : OrderApi.getOrderFee(orderId);
        addDisposable(observable, new SubscriberCallBack<Object>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(@Nullable Object o) {
                view.closeDoorSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /** The completed trip cannot be cancelled any more; nothing on this screen asks for it. */
    @Override
    public void cancelOrder(String orderId) {
    }

    /** Nothing on the trip-completed screen asks for the problem list. */
    @Override
    public void loadOrderProblem() {
    }
}
