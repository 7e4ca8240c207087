/*
 * Pairs a paging coupon view, which receives parking detail and coupon parking list results, with
 * a presenter lifecycle that takes a tip id and an order number for pricing.
 */
package app.coupon.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.module.coupons.model.CouponParkingList;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;

public interface CouponContract {

    interface CouponView extends PagingView {

        void showCarAmountView(ParkingDetailsInfoEntity parkingDetailsInfoEntity);

        void dataResult(CouponParkingList data);

    }

    interface CouponPresenter extends PresenterLifecycle {

        void showTip(String id);

        void showPrice(String orderNo);

    }

}
