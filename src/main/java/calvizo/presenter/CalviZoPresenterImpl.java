/*
 * Sends a return-car request for an order and reports the result to the view. showNotice shows a
 * progress dialog first, then subscribes to OrderApi.submitReturnCar through addDisposable. A
 * CalviZoBean that arrives goes to view.onDataResult, a failure message is shown as a toast, and
 * onCompleted hides the dialog.
 */
package calvizo.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.calvizo.CalviZoContract;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.calvizo.model.CalviZoBean;

public class CalviZoPresenterImpl extends BasePresenter<CalviZoContract.CalviZoView> implements CalviZoContract.CalviZoPresenter {
    public CalviZoPresenterImpl(CalviZoContract.CalviZoView view) {
        super(view);
    }

    @Override
    public void showNotice(String orderId, int tag) {
        view.showProgressDialog();
        addDisposable(
                OrderApi.submitReturnCar(orderId, tag)
                , new SubscriberCallBack<>(new ApiCallback<CalviZoBean>() {
                    @Override
                    public void onSuccess(CalviZoBean data) {
                        view.onDataResult(data);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // The overload with data ignores that payload and forwards to the
                        // two-argument form, so both failure paths show the same toast.
                        onFailure(code, message);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.showToast(message);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                })
        );
    }
}
