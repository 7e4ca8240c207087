/*
 * Holds a waiting-screen view interface and a concrete presenter that calls OrderApi: loadWaitInfo
 * fetches charge info for an order, and checkOrderStatus queries its pay info. Both requests go
 * through addDisposable with an ApiCallback in a SubscriberCallBack, and both turn error code 1240
 * into a cancel tip instead of a generic error. Only checkOrderStatus shows a progress dialog,
 * while loadWaitInfo reports completion through refreshComplete.
 */
package app.solteria.contract;

import app.base.BasePresenter;
import app.base.view.PagingView;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.WholeStatusBean;
import com.jaldelin.dalvivo.module.solteria.model.WholeWaitBean;

public interface WholeWaitContract {
    interface WholeWaitView extends PagingView {
        void bindCarInfo(WholeWaitBean wholeWaitBean);

        void orderCancelTips(String message);

        void orderCancelClickTips(String message);

        void refreshComplete();

        void onStatusCheck(String orderState);
    }

    /**
     * Concrete presenter; like InstallPayPresenter its requests are registered with
     * addDisposable.
     */
    class WholeWaitPresenter extends BasePresenter<WholeWaitView> {
        public WholeWaitPresenter(WholeWaitView wholeWaitView) {
            super(wholeWaitView);
        }

        public void loadWaitInfo(String orderId) {
            addDisposable(OrderApi.getChargeInfo(orderId),
                    new SubscriberCallBack<>(new ApiCallback<WholeWaitBean>() {
                        @Override
                        public void onSuccess(WholeWaitBean model) {
                            // A null body counts as a server data error, so bindCarInfo is never
                            // passed null.
                            if (model == null) {
                                view.showServerDataError();
                                return;
                            }

                            view.bindCarInfo(model);
                        }

                        @Override
                        public void onCompleted() {
                            view.refreshComplete();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Code 1240 goes to orderCancelTips with the server message; code 500,
                            // for example, would instead reach showError(500, msg).
                            if (code == 1240) {
                                view.orderCancelTips(msg);
                            } else {
                                view.showError(code, msg);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Object o) {
                            // Discards the extra object and routes through the two-argument
                            // handler, so each request keeps its 1240 check in one place.
                            onFailure(code, msg);
                        }
                    }));
        }

        public void checkOrderStatus(String orderId) {
            view.showProgressDialog();
            addDisposable(OrderApi.queryOrderPayInfo(orderId),
                    new SubscriberCallBack<>(new ApiCallback<WholeStatusBean>() {
                        @Override
                        public void onSuccess(WholeStatusBean model) {
                            // A null model is ignored without telling the view, unlike
                            // loadWaitInfo, which reports showServerDataError.
                            if (model != null) {
                                String status = model.getOrderState();
                                // Passes the raw order state string on, and the view interprets
                                // it.
                                view.onStatusCheck(status);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            view.hideProgressDialog();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Same 1240 split as loadWaitInfo; the progress dialog is hidden in
                            // onCompleted, not in this handler.
                            if (code == 1240) {
                                view.orderCancelTips(msg);
                            } else {
                                view.showError(code, msg);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Object o) {
                            onFailure(code, msg);
                        }
                    }));
        }
    }
}
