/*
 * Pairs a presenter with one call that loads the user's coupons and a view that receives them all
 * at once as a single list bean.
 */
package app.coupon.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListNewBean;

/**
 * Presenter and view for the user's coupon list.
 */
public interface CouponListContract {

    interface CouponListPresenterContract extends PresenterLifecycle {

        void loadCoupons();
    }

    interface CouponListView extends PagingView {

        void onGetCouponsListSuccess(CouponListNewBean bean);
    }
}
