/*
 * Presenter for the charging flow: four methods each call one OrderApi endpoint and route the
 * outcome to the view. Each shows the progress dialog first (stop-charging only when asked), sends
 * a null model to showServerDataError and a non-null one to a view callback, reports failures, and
 * hides the dialog in onCompleted. The three-argument failure callbacks drop their extra object
 * and delegate to the two-argument ones.
 */
package charge.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.charge.model.ChargeCompanyModel;
import com.jaldelin.dalvivo.module.charge.model.RecordStatusModel;
import com.jaldelin.dalvivo.module.charge.model.StartChargeModel;
import com.jaldelin.dalvivo.module.charge.model.StopChargingVoModel;

import app.base.BasePresenter;
import app.charge.contract.ChargeContract;
import app.order.api.OrderApi;

/**
 * 充电相关 网络请求调用处
 */

public class ChargeStatusPresenter extends BasePresenter<ChargeContract.ChargeView> implements ChargeContract.ChargePresenter {

    public ChargeStatusPresenter(ChargeContract.ChargeView view) {
        super(view);
    }

    /**
     * Calls OrderApi.scanQrCodeForOrder with order, port and operator, and passes the start-charge
     * data to view.chargeStatus.
     */
    @Override
    public void requestStartCharge(String orderId, String portNo, String operator) {
        view.showProgressDialog();
        addDisposable(OrderApi.scanQrCodeForOrder(orderId, portNo, operator), new SubscriberCallBack<>(new ApiCallback<StartChargeModel>() {
            @Override
            public void onSuccess(StartChargeModel model) {
                if(model == null) {
                    view.showServerDataError();
                    return;
                }
                view.chargeStatus(model.getStartCharge());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Start failures go to startChargeFail rather than showError, so the view can
                // react to this failure on its own.
                view.startChargeFail(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * Calls OrderApi.getChargeResult for the user and passes the stop-charging data to
     * view.stopCharging.
     */
    @Override
    public void requestChargeCompany(String userId) {
        view.showProgressDialog();
        addDisposable(OrderApi.getChargeResult(userId), new SubscriberCallBack<>(new ApiCallback<StopChargingVoModel>() {
            @Override
            public void onSuccess(StopChargingVoModel model) {
                if(model == null) {
                    view.showServerDataError();
                    return;
                }
                view.stopCharging(model.getStopChargingVo());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * Calls OrderApi.startCharge with the charging and user ids and hands the whole
     * RecordStatusModel to view.chargingQuery.
     */
    @Override
    public void requestStopCharging(String chargingId, String userId,boolean shouldShowDialog) {
        // With shouldShowDialog false no dialog is shown, yet onCompleted below still calls
        // hideProgressDialog.
        if(shouldShowDialog) {
            view.showProgressDialog();
        }
        addDisposable(OrderApi.startCharge(chargingId, userId), new SubscriberCallBack<>(new ApiCallback<RecordStatusModel>() {
            @Override
            public void onSuccess(RecordStatusModel model) {
                if(model == null) {
                    view.showServerDataError();
                    return;
                }
                view.chargingQuery(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * Calls OrderApi.queryInvoiceTitles without arguments and passes the company data to
     * view.chargeCompany.
     */
    @Override
    public void requestChargeStatus() {
        view.showProgressDialog();
        addDisposable(OrderApi.queryInvoiceTitles(), new SubscriberCallBack<>(new ApiCallback<ChargeCompanyModel>() {
            @Override
            public void onSuccess(ChargeCompanyModel model) {
                if(model == null) {
                    view.showServerDataError();
                    return;
                }
                view.chargeCompany(model.getChargeCompany());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

}
