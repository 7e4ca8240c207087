/*
 * Fetches an order's settlement data through OrderApi.queryOrderSettlement and feeds it to the
 * car-check view. The progress dialog is shown before the request and hidden only in onCompleted.
 * Failures go to showError; a successful response goes to getData, or to noData when the body is
 * empty.
 */
package order.presenter;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.trip.model.CheckCarBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import order.mvp.CheckCarContract;

/*
 * 车辆检查Presenter层
 */

public class CarCheckPresenter extends BasePresenter<CheckCarContract.CheckCarView> implements CheckCarContract.CheckCarPresenter {
    public CarCheckPresenter(CheckCarContract.CheckCarView view) {
        super(view);
    }

    @Override
    public void requestCheckCar(String orderNo) {
        view.showProgressDialog();
        // addDisposable runs the request on the io scheduler and delivers results on the main
        // thread, because the view is touched in every callback; destroy disposes it.
        addDisposable(OrderApi.queryOrderSettlement(orderNo),
                new SubscriberCallBack<CheckCarBean>(new ApiCallback<CheckCarBean>() {
                    @Override
                    public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                        // Both failure overloads report the code and message in the same way, and
                        // the result object is ignored.
                        view.showError(responseCode, msg);
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        view.showError(responseCode, msg);
                    }

                    @Override
                    public void onSuccess(@Nullable CheckCarBean checkCarBean) {
                        // A null body counts as no data rather than as an error.
                        if (checkCarBean == null) {
                            view.noData();
                        } else {
                            view.getData(checkCarBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));


    }
}
