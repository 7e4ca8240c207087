/*
 * Sends a coupon conversion code to the order API and reports the outcome to the coupon-exchange
 * view. The request is registered through addDisposable from BasePresenter. Success notifies the
 * view and shows a localized success toast. Completion hides the progress dialog, and both failure
 * callbacks end in view.showError with the server code and message.
 */
package app.coupon.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;

import app.base.BasePresenter;
import app.coupon.contract.CouponExchangeContract;
import app.order.api.OrderApi;

public class CouponExchangePresenter extends
        BasePresenter<CouponExchangeContract.CouponExchangeView> implements CouponExchangeContract.CouponExchangePresenterContract{
    public CouponExchangePresenter(CouponExchangeContract.CouponExchangeView viewI) {
        super(viewI);
    }


    @Override
    public void exchangeCoupon(String conversionCode) {
        addDisposable(
                OrderApi.exchangeCoupon(conversionCode),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The view is told before the toast is shown; the response body passed to
                        // onSuccess is never read.
                        view.onSuccessExchange();
                        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.exchange_coupon_success));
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
                        // The extra data object is dropped, so both failure variants reach the
                        // view the same way.
                        onFailure(code, msg);
                    }
                }));
    }
}
