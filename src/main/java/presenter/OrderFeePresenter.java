package presenter;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.OrderFeeDetailEntity;

import app.base.BasePresenter;
import app.order.api.OrderApi2;
import io.reactivex.Observable;
import trip.order.contract.FeeDetailContracts;

/**
 * Loads the fee detail of an order for the fee detail screen: the order's fee detail
 * (order/orderFeeDetail), the daily rent fee detail (dailyRentFee/orderFeeDetail) or the fee detail
 * of an order to be paid (person/orderFeeDetail).
 */
public class OrderFeePresenter extends BasePresenter<FeeDetailContracts.FeeDetailView> implements FeeDetailContracts.FeeDetailPresenter {

    public OrderFeePresenter(FeeDetailContracts.FeeDetailView view) {
        super(view);
    }

    @Override
    public void loadFeeDetail(String orderId) {
        load(OrderApi2.getOrderPrice(orderId));
    }

    @Override
    public void applyCoupon(String orderId) {
        load(OrderApi2.getOrderSnapshot(orderId));
    }

    @Override
    public void payFee(String orderId) {
        load(OrderApi2.getOrderSettlement(orderId));
    }

    private void load(Observable request) {
        view.showProgressDialog();
        addDisposable(request, new SubscriberCallBack<OrderFeeDetailEntity>(new ApiCallback<OrderFeeDetailEntity>() {
            @Override
            public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onSuccess(@Nullable OrderFeeDetailEntity orderFeeDetailEntity) {
                // A null body is ignored, so the view keeps its previous content.
                if (orderFeeDetailEntity != null) {
                    view.onBindView(orderFeeDetailEntity);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }
}
