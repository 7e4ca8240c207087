/*
 * Pairs a presenter that loads the activities open to an order with a view that takes the loaded
 * lists or shows an empty state. The presenter can load them in two ways: by order id alone, or by
 * the full set of trip, payment and discount values.
 */
package app.coupon.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectActivitys;

import java.util.List;

/**
 * Presenter and view for choosing the activity (promotion) of an order.
 */
public interface SelectActivityContract {

    interface SelectActivityPresenterContract extends PresenterLifecycle {

        void loadSelectActivities(String orderId);

        /**
         * Takes the trip and discount values as strings, except duration and payWay, which are
         * ints, and the cross-city flag, which is a boolean.
         */
        void loadSelectActivitiesFiltered(String startTime, String endTime, String carId, String cityId,
                                          String startPosition, String stopPosition, int duration, boolean isCrossCity,
                                          int payWay, String coupons, String couponId, String savingsCardId);
    }

    interface SelectActivityView extends PagingView {

        void setHandleLoadMore(List<SelectActivitys> mList, List<SelectActivitys> firstActivitys);

        void setNoDataVisible();

        void cancelAnimation();
    }
}
