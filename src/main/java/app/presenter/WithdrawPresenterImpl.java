/*
 * Handles withdrawal and its agreement. withdraw submits an amount and type through
 * OrderApi.applyWithdrawal and reports the WithdrawalResult. loadAgreement calls
 * OrderApi.fetchUserDefaults: a plain success dismisses the agreement, and a failure with code
 * 7416 carrying a SolteRiaAgreementModel shows it. confirmAgreement calls
 * OrderApi.fetchMessageList without touching the view. withdraw and loadAgreement show a progress
 * dialog and hide it in onCompleted.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.WithdrawalResult;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaAgreementModel;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.AgreementWithdrawalContract;

public class WithdrawPresenterImpl extends BasePresenter<AgreementWithdrawalContract.AgreementWithdrawalView> implements AgreementWithdrawalContract.AgreementWithdrawalPresenter {
    public WithdrawPresenterImpl(AgreementWithdrawalContract.AgreementWithdrawalView mView) {
        super(mView);
    }

    @Override
    public void withdraw(double amount, int type) {
        view.showProgressDialog();

        addDisposable(OrderApi.applyWithdrawal(amount, type),
                new SubscriberCallBack<>(new ApiCallback<WithdrawalResult>() {
                    @Override
                    public void onSuccess(WithdrawalResult result) {
                        view.onWithdrawalSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    @Override
    public void loadAgreement() {
        view.showProgressDialog();
        addDisposable(OrderApi.fetchUserDefaults(),
                new SubscriberCallBack<>(new ApiCallback<SolteRiaAgreementModel>() {
                    @Override
                    public void onSuccess(SolteRiaAgreementModel model) {
                        // A successful reply dismisses the agreement without reading the model, so
                        // its content is ignored on this path.
                        view.onAgreementDismiss();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Code 7416 is the case that carries the agreement. If result is a
                        // SolteRiaAgreementModel it goes to onAgreementSuccess; if it is null or
                        // another type, nothing is shown and showError is skipped. Any other code
                        // goes to the two-argument handler and is shown as an error.
                        if (code == 7416) {
                            if (result != null && result instanceof SolteRiaAgreementModel) {
                                view.onAgreementSuccess((SolteRiaAgreementModel) result);
                            }
                        } else {
                            onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    @Override
    public void confirmAgreement() {
        // No progress dialog is shown and all handlers are empty, so the reply, success or
        // failure, leaves the view unchanged.
        addDisposable(OrderApi.fetchMessageList(),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
