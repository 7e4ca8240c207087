/*
 * Sends a bank card binding request through OrderApi.bindBankCard and reports the outcome to the
 * bank-save view, wrapping the request in a progress dialog that onCompleted hides.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.BankSaveContract;

public class BankSavePresenterImpl extends BasePresenter<BankSaveContract.BankSaveView> implements BankSaveContract.BankSavePresenter {
    public BankSavePresenterImpl(BankSaveContract.BankSaveView mView) {
        super(mView);
    }

    @Override
    public void saveBankInfo(final String bankNumber, final String bankName, final String bankAccount) {
        view.showProgressDialog();
        addDisposable(OrderApi.bindBankCard(bankNumber, bankName, bankAccount),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object bankList) {
                        view.onBankSaveSuccess(bankNumber, bankName, bankAccount);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Drops result and reuses the two-argument handler, so every failure ends
                        // in showError.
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
}
