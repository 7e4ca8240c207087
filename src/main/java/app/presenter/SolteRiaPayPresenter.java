/*
 * Creates, confirms and pays rental bills, and reports errors, on behalf of a SolteRiaConfirmView.
 * Each bill method sends a SolteRiaBillReq and a set of coupon ids, wraps an ApiCallback in a
 * SubscriberCallBack, and registers it through addDisposable. createSolteRiaOrder and
 * paySolteRiaOrder both call submitSolteRiaBill. They differ in the success callback,
 * reRentPrePaySuccess versus paySuccess, and in which failure codes close or redirect the screen.
 * confirmSolteRiaOrder calls submitSolteRiaPayment instead and passes its SolteRiaConfirmBean to
 * setSolteRiaBill.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillReq;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPayBlanceModel;

import java.util.Set;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.SolteRiaConfirmContract;

public class SolteRiaPayPresenter extends BasePresenter<SolteRiaConfirmContract.SolteRiaConfirmView> implements SolteRiaConfirmContract.SolteRiaConfirmPresenter {

    public SolteRiaPayPresenter(SolteRiaConfirmContract.SolteRiaConfirmView view) {
        super(view);
    }



    @Override
    public void createSolteRiaOrder(SolteRiaBillReq req, Set<String> couponIds) {
        // Unlike confirmSolteRiaOrder and paySolteRiaOrder, this method never shows the progress
        // dialog, yet onCompleted still hides it.
        SubscriberCallBack<SolteRiaPayBlanceModel> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<SolteRiaPayBlanceModel>() {
            @Override
            public void onSuccess(SolteRiaPayBlanceModel model) {
                // A null model is ignored, so the view gets no success callback.
                if (null != model) {
                    view.reRentPrePaySuccess(model);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
                // Code 1241 closes the screen, and code 1222 moves to the whole-renting page. Any
                // other code only shows the error; for example, 1200 does not close this screen
                // here, although it does in the confirm and pay methods.
                if(code == 1241)
                {
                    view.closeCurrent();
                }else if(code == 1222) {
                    //已经是自由出行了
                    view.toWholeRentingPage();
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Drops data and calls the two-argument handler above.
                onFailure(code, msg);
            }


        });
        addDisposable(OrderApi.submitSolteRiaBill(req,couponIds), subscriberCallBack);
    }



    @Override
    public void reportError(int orderId, String errorMessage) {
        // Behaves like SolteRiaCreatePresenter.reportError: no dialog is shown, and
        // cancelContinueRent runs only on a non-null reply.
        SubscriberCallBack<Object> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onSuccess(Object model) {
                if (null != model) {
                    view.cancelContinueRent();
                }
            }

            @Override
            public void onCompleted() {
            }
        });
        addDisposable(OrderApi.reRentOrder2(orderId,errorMessage), subscriberCallBack);
    }

    @Override
    public void confirmSolteRiaOrder(SolteRiaBillReq req, Set<String> couponIds) {
        view.showProgressDialog();
        SubscriberCallBack<SolteRiaConfirmBean> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<SolteRiaConfirmBean>() {

            @Override
            public void onSuccess(SolteRiaConfirmBean model) {
                if (null != model) {
                    view.setSolteRiaBill(model);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure shows the error and refreshes the bill, and code 1200 also closes the
                // screen.
                view.showError(code, msg);
                view.setRefreshForBill();
                if (code == 1200) {
                    view.closeCurrent();
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }
        });
        // Confirmation uses submitSolteRiaPayment, while the pay and create methods use
        // submitSolteRiaBill with the same arguments.
        addDisposable(OrderApi.submitSolteRiaPayment(req,couponIds), subscriberCallBack);
    }

    //常规租车接口结算
    @Override
    public void paySolteRiaOrder(SolteRiaBillReq req, Set<String> couponIds) {
        view.showProgressDialog();

        // The flow matches confirmSolteRiaOrder but calls submitSolteRiaBill and reports through
        // paySuccess. A failure does not refresh the bill here.
        SubscriberCallBack<SolteRiaPayBlanceModel> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<SolteRiaPayBlanceModel>() {
            @Override
            public void onSuccess(SolteRiaPayBlanceModel model) {
                if (null != model) {
                    view.paySuccess(model);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {

                view.showError(code, msg);

                // Only code 1200 closes the screen here. Codes 1241 and 1222, which
                // createSolteRiaOrder acts on, only show the error in this method.
                if (code == 1200) {
                    view.closeCurrent();
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }
        });
        // The endpoint and arguments match createSolteRiaOrder, so the two methods differ only in
        // their callbacks and in this one showing the dialog first.
        addDisposable(OrderApi.submitSolteRiaBill(req,couponIds), subscriberCallBack);
    }
}
