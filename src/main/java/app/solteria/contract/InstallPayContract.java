/*
 * Holds a view interface and a concrete presenter for installment payment. loadInstallPayData
 * fetches the pay data and confirmInstallPay submits the payment, each showing a progress dialog,
 * calling OrderApi and registering the request with addDisposable. Results come back through an
 * ApiCallback wrapped in a SubscriberCallBack, which reports success, completion or failure to the
 * view.
 */
package app.solteria.contract;

import app.base.BasePresenter;
import app.base.view.PagingView;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayConfirmBean;

public class InstallPayContract {

    public interface InstallPayView extends PagingView {
        void onGetDataSuccess(InstallPayBean bean);

        void onConfirmSuccess(InstallPayConfirmBean confirmBean);
    }

    public static class InstallPayPresenter extends BasePresenter<InstallPayView> {
        public InstallPayPresenter(InstallPayView view) {
            super(view);
        }

        /**
         * Shows the progress dialog before the request; it is hidden in onSuccess and again in
         * onCompleted, while onFailure only calls showError.
         */
        public void loadInstallPayData(String orderId, String source, String payWay, int stageId, int type) {
            view.showProgressDialog();
            // Passes all five arguments unchanged to OrderApi.payRentOrder, and addDisposable ties
            // the returned request to this presenter.
            addDisposable(OrderApi.payRentOrder(orderId, source, payWay, stageId, type),
                    new SubscriberCallBack<>(new ApiCallback<InstallPayBean>() {
                        @Override
                        public void onSuccess(InstallPayBean model) {
                            view.hideProgressDialog();
                            view.onGetDataSuccess(model);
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
                        public void onFailure(int code, String msg, Object o) {
                            // The three-argument failure drops the extra object and reuses the
                            // two-argument path, so both failure kinds end in showError.
                            onFailure(code, msg);
                        }
                    }));
        }

        public void confirmInstallPay(String orderId, String source, String tranId, int payType, String payPrice) {
            view.showProgressDialog();
            // Uses OrderApi.payRerentOrder, a different call from the load step, with the
            // transaction id and the pay price as a string.
            addDisposable(OrderApi.payRerentOrder(orderId, source, tranId, payType, payPrice),
                    new SubscriberCallBack<>(new ApiCallback<InstallPayConfirmBean>() {
                        @Override
                        public void onSuccess(InstallPayConfirmBean model) {
                            // Hides the dialog before passing the confirm bean to the view, in the
                            // same order as the load flow.
                            view.hideProgressDialog();
                            view.onConfirmSuccess(model);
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
                        public void onFailure(int code, String msg, Object o) {
                            onFailure(code, msg);
                        }
                    }));
        }
    }
}
