/*
 * Pairs a presenter that loads one page of coupons for a status, and loads the tabs separately,
 * with a view that switches between data and empty states and handles paging.
 */
package app.coupon.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponTabBean;

import java.util.List;

/**
 * Presenter and view for the paged coupon list with its type tabs.
 */
public interface CouponPageContract {

    interface CouponPagePresenterContract extends PresenterLifecycle {

        void loadCouponPage(int pageNo, String couponStatus);

        void loadCouponTabs();
    }

    interface CouponPageView extends PagingView {

        void cancelAnimation();

        void setDataVisible();

        void setNoDataVisible();

        /**
         * Gets the current page, the total size and an untyped list of items.
         */
        void setHandleLoadMore(int presentPage, int totalSize, List<?> data);

        void setTabsData(CouponTabBean tabBean);
    }
}
