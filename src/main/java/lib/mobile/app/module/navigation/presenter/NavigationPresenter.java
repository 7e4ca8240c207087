package lib.mobile.app.module.navigation.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import io.reactivex.Observable;
import lib.mobile.app.module.navigation.NavigationContract;
import lib.mobile.app.util.DistanceFormatUtil;

/**
 * Loads what the navigation screen shows: the destination parking, and the running order's state
 * and price (a normal order and a new daily-rent order are read from their own services).
 */
public class NavigationPresenter extends BasePresenter<NavigationContract.NavigationView> {

    public NavigationPresenter(NavigationContract.NavigationView view) {
        super(view);
    }

    public void loadParkingInfo(String parkingId) {
        addDisposable(OrderApi.queryParkingOptionsDefault(parkingId, ""), new SubscriberCallBack<>(new Callback<ParkingDetailsBean>() {
            @Override
            public void onSuccess(ParkingDetailsBean bean) {
                if (bean != null) {
                    view.onParkingInfo(bean.getParkingInfo());
                }
            }
        }));
    }

    /** State and price of a normal order. */
    public void loadOrder(String orderId) {
        loadOrderState(orderId);
        loadPrice(OrderApi.queryOrderFee2(orderId));
    }

    /** State and price of a new daily-rent order. */
    public void loadNewDailyOrder(String orderId) {
        loadState(OrderApi.getOrderInfo(orderId));
        loadPrice(OrderApi.getPayResult(orderId));
    }

    public void loadOrderState(String orderId) {
        loadState(OrderApi.getOrderById(orderId));
    }

    public void loadState(Observable observable) {
        addDisposable(observable, new SubscriberCallBack<>(new Callback<OrderState>() {
            @Override
            public void onSuccess(OrderState orderState) {
                if (orderState != null) {
                    view.updateOrderInfo(orderState);
                }
            }
        }));
    }

    public void loadPrice(Observable observable) {
        addDisposable(observable, new SubscriberCallBack<>(new Callback<PriceInfoBean>() {
            @Override
            public void onSuccess(PriceInfoBean priceInfoBean) {
                if (priceInfoBean != null) {
                    view.updatePrice(priceInfoBean);
                }
            }
        }));
    }

    /** Remaining distance in metres as text, e.g. "350米" or "1.3公里". */
    public String formatRemainDistance(int metres) {
        return DistanceFormatUtil.format(metres);
    }

    /** Remaining time in seconds as text, e.g. "8分钟" or "1小时5分钟". */
    public String formatRemainTime(int seconds) {
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /**
     * The order polls quietly: failures are not shown, the next poll tries again.
     */
    public abstract static class Callback<T> implements ApiCallback<T> {
        @Override
        public void onFailure(int code, String des) {
        }

        @Override
        public void onFailure(int code, String des, Object examine) {
        }

        @Override
        public void onCompleted() {
        }
    }
}
