package app.coupon.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * Presenter and view for exchanging a coupon code.
 */
public interface CouponExchangeContract {

    interface CouponExchangePresenterContract extends PresenterLifecycle {

        void exchangeCoupon(String conversionCode);
    }

    interface CouponExchangeView extends PagingView {

        void onSuccessExchange();
    }
}
