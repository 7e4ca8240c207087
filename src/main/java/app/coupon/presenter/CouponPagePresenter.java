/*
 * Loads pages of coupons filtered by a status string, plus the coupon tab data, for the coupon
 * page view. The pageInfo field keeps the last page response and decides which page the next
 * load-more call asks for; each successful page replaces it. Pages with items are tagged and
 * passed to setHandleLoadMore. Empty or missing pages switch the view to its no-data state. Both
 * requests finish by hiding the progress dialog.
 */
package app.coupon.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponBean;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListEntity;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponTabBean;
import com.jaldelin.dalvivo.module.userCoupons.model.Coupons;

import app.base.BasePresenter;
import app.coupon.contract.CouponPageContract;
import app.order.api.OrderApi;

public class CouponPagePresenter  extends BasePresenter<CouponPageContract.CouponPageView> implements CouponPageContract.CouponPagePresenterContract{
    /**
     * view访问器
     */
    public CouponPageContract.CouponPageView view6;
    /**
     * 页码相关信息
     */
    public CouponListEntity pageInfo;


    public CouponPagePresenter(CouponPageContract.CouponPageView viewI) {
        super(viewI);
        // Keeps the same view instance in view6, which every callback in this class uses instead
        // of the base class field.
        this.view6 = viewI;
    }

    @Override
    public void loadCouponPage(final int pageNo,String couponStatus) {
        // Only pageNo == 1 is taken literally; any other value asks for the page after
        // pageInfo.pageNum. Example: after a response with pageNum 2, loadCouponPage(5, s)
        // requests page 3. With no earlier response, or one whose pageInfo was null, it requests
        // page 1.
        int mHandlePageNo;
        if (pageNo == 1) {
            mHandlePageNo = 1;
        } else {
            mHandlePageNo = null != pageInfo ? pageInfo.pageNum + 1 : 1;
        }
        addDisposable(
                OrderApi.getOrderPage(mHandlePageNo,couponStatus),
                new SubscriberCallBack<>(new ApiCallback<CouponBean>() {
                    @Override
                    public void onSuccess(CouponBean model) {
                        // Overwritten even when the response carries no pageInfo, which sends the
                        // next load-more back to page 1.
                        pageInfo = model.pageInfo;
                        if (null != pageInfo && !CheckLogicUtil.isEmpty(pageInfo.list)) {
                            view6.setDataVisible();
                            for (Coupons coupons : pageInfo.list) {
                                // Every coupon is given setIsClick("details") before the list
                                // reaches the view. The total page count and the current page
                                // number go along for load-more handling.
                                coupons.setIsClick("details");
                            }
                            view6.setHandleLoadMore(pageInfo.pages, pageInfo.pageNum, pageInfo.list);
                        } else {
                            view6.setNoDataVisible();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view6.hideProgressDialog();
                        // Page loads also stop the view's animation, which the tab request does
                        // not do.
                        view6.cancelAnimation();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view6.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }
                }));
    }

    /**
     * 加载优惠券tabs数据
     */
    @Override
    public void loadCouponTabs() {
        view6.showProgressDialog();
        addDisposable(OrderApi.queryBaseInfo(), new SubscriberCallBack<>(new ApiCallback<CouponTabBean>() {
            @Override
            public void onSuccess(CouponTabBean model) {
                if(null!=model) {
                    view6.setTabsData(model);
                }
            }

            @Override
            public void onCompleted() {
                view6.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                view6.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }
        }));
    }
}
