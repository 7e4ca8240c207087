/*
 * Fetches a BankList for the bank-list screen. loadBankList shows a progress dialog and sends
 * OrderApi.queryAccountBalance through addDisposable. The reply goes to onDataResult and errors go
 * to showError.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.BankList;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.BankListContract;

public class BankListPresenterImpl extends BasePresenter<BankListContract.BankListView> implements BankListContract.BankListPresenter {
    public BankListPresenterImpl(BankListContract.BankListView mView) {
        super(mView);
    }

    @Override
    public void loadBankList() {
        // The dialog shown here is hidden only in onCompleted. The success and failure handlers
        // leave it alone.
        view.showProgressDialog();
        addDisposable(OrderApi.queryAccountBalance(),
                      new SubscriberCallBack<>(new ApiCallback<BankList>() {
                          @Override
                          public void onFailure(int code, String msg, Object result) {
                              // Drops result and falls through to the two-argument handler, so
                              // both failure forms reach showError the same way.
                              onFailure(code, msg);
                          }

                          @Override
                          public void onSuccess(BankList bankList) {
                              view.onDataResult(bankList);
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
