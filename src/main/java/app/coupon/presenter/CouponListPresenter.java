/*
 * Fetches the coupon list through OrderApi.getUserProfile and hands it to the coupon-list view.
 * loadCoupons shows the progress dialog before subscribing and onCompleted hides it; failures are
 * forwarded to view.showError.
 */
package app.coupon.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListNewBean;

import app.base.BasePresenter;
import app.coupon.contract.CouponListContract;
import app.order.api.OrderApi;

public class CouponListPresenter extends BasePresenter<CouponListContract.CouponListView> implements
        CouponListContract.CouponListPresenterContract {


    public CouponListPresenter(CouponListContract.CouponListView viewI) {
        super(viewI);
    }

    @Override
    public void loadCoupons() {
        view.showProgressDialog();
        addDisposable(OrderApi.getUserProfile(), new SubscriberCallBack<>(new ApiCallback<CouponListNewBean>() {
            @Override
            public void onSuccess(CouponListNewBean model) {
                // A null response is ignored, so the view keeps whatever it showed before and only
                // the progress dialog is dismissed.
                if(null!=model) {
                    view.onGetCouponsListSuccess(model);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Delegates to the two-argument overload, discarding the extra data.
                onFailure(code, msg);
            }
        }));
    }

}
