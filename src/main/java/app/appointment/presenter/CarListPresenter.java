/*
 * Presenter for a car-type list screen with two independent requests: the car list for a request
 * bean, and the filter configuration. Each result is checked for null, which is reported as a
 * server data error, and is then passed to the matching view setter. Failures of either request go
 * to showError. Only the car list request shows and hides a progress dialog.
 */
package app.appointment.presenter;

import app.appointment.contract.AtmCarListContract;
import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListReqBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListRespBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarTypeFilterCfgRespBean;

public class CarListPresenter extends BasePresenter<AtmCarListContract.AtmCarListView> implements AtmCarListContract.AtmCarListPresenter {

    public CarListPresenter(AtmCarListContract.AtmCarListView atmCarListView) {
        super(atmCarListView);
    }

    @Override
    public void requestCarTypeList(AtmCarListReqBean params) {
        // The dialog shown here is hidden in onCompleted, which runs after the request finishes.
        view.showProgressDialog();
        addDisposable(OrderApi.getAtmCarList(params), new SubscriberCallBack<>(new ApiCallback<AtmCarListRespBean>() {
            @Override
            public void onSuccess(AtmCarListRespBean data) {
                // A null response body skips setCarTypeList, so the view only receives a non-null
                // list bean.
                if (data == null) {
                    view.showServerDataError();
                    return;
                }
                view.setCarTypeList(data);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            // Forwards to the two-argument onFailure and discards the extra object, so both
            // failure forms end in showError.
            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
        }));
    }

    @Override
    public void requestCarTypeFilterCfg() {
        // The filter configuration comes from OrderApi.getDefaultCityInfo and is read as
        // AtmCarTypeFilterCfgRespBean. No dialog is shown for this request, which is why
        // onCompleted below is empty.
        addDisposable(OrderApi.getDefaultCityInfo(), new SubscriberCallBack<>(new ApiCallback<AtmCarTypeFilterCfgRespBean>() {
            @Override
            public void onSuccess(AtmCarTypeFilterCfgRespBean data) {
                if (data == null) {
                    view.showServerDataError();
                    return;
                }
                view.setCarTypeFilterCfg(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
