/*
 * Handles a cash-withdrawal screen: loading the details it needs and submitting a withdrawal. Both
 * methods build a ProgressApiCallback for the view, show the progress dialog, and register the
 * OrderApi request through addDisposable. Failure and completion handling come from the
 * ProgressApiCallback base class.
 */
package person.presenter;

import app.base.BasePresenter;
import app.listener.ProgressApiCallback;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.jaldelin.dalvivo.module.person.model.DrawCashDetailsBean;
import person.contract.DrawCashDetailsContract;

public class DrawCashDetailsPresenter extends BasePresenter<DrawCashDetailsContract.DrawCashDetailsView> implements DrawCashDetailsContract.DrawCashDetailsPresenter {
    public DrawCashDetailsPresenter(DrawCashDetailsContract.DrawCashDetailsView view) {
        super(view);
    }

    @Override
    public void loadDrawCashDetails() {
        ProgressApiCallback<DrawCashDetailsBean> progressApiCallback = new ProgressApiCallback<DrawCashDetailsBean>(view) {

            @Override
            public void onSuccess(DrawCashDetailsBean drawCashDetailsBean) {
                // The result is passed on unchecked, so getDetailsSuccess can receive null.
                DrawCashDetailsPresenter.this.view.getDetailsSuccess(drawCashDetailsBean);
            }
        };
        view.showProgressDialog();
        addDisposable(OrderApi.queryServiceCenters(), new SubscriberCallBack<>(progressApiCallback));
    }

    @Override
    public void submitDrawCash(String one, String two, String three, String four) {
        ProgressApiCallback<Object> progressApiCallback = new ProgressApiCallback<Object>(view) {

            @Override
            public void onSuccess(Object json) {
                DrawCashDetailsPresenter.this.view.submitSuccess();
            }
        };
        view.showProgressDialog();
        // The four strings are passed to OrderApi.submitBankPayment in the same order, and the
        // response body is ignored on success.
        addDisposable(OrderApi.submitBankPayment(one, two, three, four), new SubscriberCallBack<>(progressApiCallback));
    }
}
