/*
 * Loads a page of orders for a view with one OrderApi.queryOrderPage request, passing the three
 * arguments through unchanged. Success hands the result to getDataSuccess and failures go to
 * showError. The progress dialog is hidden on success and on completion.
 */
package person.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.person.model.VLDOrderListBean;
import person.contract.VldOrderContract;

public class VLDOrderPresenter extends BasePresenter<VldOrderContract.VldOrderView> implements VldOrderContract.VldOrderPresenter {

    public VLDOrderPresenter(VldOrderContract.VldOrderView view) {
        super(view);
    }

    @Override
    public void loadVLDOrders(int one, int two, String three) {
        ApiCallback<VLDOrderListBean> apiCallback = new ApiCallback<VLDOrderListBean>() {

            @Override
            public void onSuccess(VLDOrderListBean bean) {
                view.hideProgressDialog();
                // The bean is forwarded without a null check, so getDataSuccess must handle null.
                view.getDataSuccess(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // The data argument is dropped, and the two-argument overload reports the error.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        };
        addDisposable(OrderApi.queryOrderPage(one, two, three), new SubscriberCallBack<>(apiCallback));
    }
}
