/*
 * Pairs a fee detail presenter, which loads an order's fees, applies a coupon by id and pays, with
 * a view that binds the loaded fee detail entity; both build on the shared lifecycle and paging
 * contracts.
 */
package trip.order.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.entity.OrderFeeDetailEntity;

public class FeeDetailContracts {
    public interface FeeDetailPresenter extends PresenterLifecycle {

        void loadFeeDetail(String orderId);

        void applyCoupon(String couponId);

        void payFee(String orderId);
    }

    public interface FeeDetailView extends PagingView {

        void onBindView(OrderFeeDetailEntity orderFeeDetailEntity);
    }
}
