/*
 * Declares the coupon-choice presenter, which loads coupons by order, by rental criteria or by
 * code. It also declares the paging view that receives usable and disabled coupon lists and
 * order-timeout signals.
 */
package sd;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectCoupons;

import java.util.List;

/**
 * Presenter and view for choosing a coupon for an order.
 */
public interface CouponsContract {

    interface CouponSelectPresenter extends PresenterLifecycle {

        void loadCouponsForUsage(String orderId, boolean isInitChange);

        /**
         * Takes every filter as a separate argument, so callers must pass the values in exactly
         * this order.
         */
        void loadCouponsByCriteria(String carId, String cityCode, String majorStoreId, String revertOrderId,
                                   String choosedStoreId, String revertStoreId, int loginType, boolean repPrivilege,
                                   int includeInsur, String couponSn, String orderType);

        void loadCouponsByCode(String orderId);
    }

    interface CouponSelectView extends PagingView {

        /**
         * Receives the usable and the disabled coupons as two separate lists.
         */
        void setHandleLoadMore(List<SelectCoupons> couponList, List<SelectCoupons> disabledCouponList);

        void setNoDataVisible();

        void cancelAnimation();

        void orderOverTime();

        /**
         * Unlike orderOverTime, this carries a message for the view to show.
         */
        void continueOrderOverTime(String msg);
    }
}
