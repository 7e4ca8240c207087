/*
 * Handles a bank-card binding screen: submitting a card and loading account details. Both methods
 * follow one order: build a ProgressApiCallback for the view, show the progress dialog, then
 * register the OrderApi call with addDisposable. Failure and completion handling are inherited
 * from ProgressApiCallback.
 */
package person.presenter;

import app.base.BasePresenter;
import app.listener.ProgressApiCallback;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.jaldelin.dalvivo.module.person.model.BankList;
import person.contract.BankCardContract;

public class BankPresenter extends BasePresenter<BankCardContract.BankCardView> implements BankCardContract.BankCardPresenter {

    public BankPresenter(BankCardContract.BankCardView view) {
        super(view);
    }

    @Override
    public void submitBank(String bankSign, String bankCardSnapshot) {
        ProgressApiCallback<Object> progressApiCallback = new ProgressApiCallback<Object>(view) {

            @Override
            public void onSuccess(Object o) {
                // The response body is ignored, and any success just signals the view.
                BankPresenter.this.view.submitSuccess();
            }
        };
        view.showProgressDialog();
        addDisposable(OrderApi.bindBankCard(bankSign, bankCardSnapshot), new SubscriberCallBack<>(progressApiCallback));
    }

    @Override
    public void loadBankDetails() {
        ProgressApiCallback<BankList> progressApiCallback = new ProgressApiCallback<BankList>(view) {

            @Override
            public void onSuccess(BankList bankList) {
                // A null body is dropped silently, so the view gets neither details nor an error.
                if (bankList != null) {
                    BankPresenter.this.view.getDetailsSuccess(bankList);
                }
            }
        };
        view.showProgressDialog();
        addDisposable(OrderApi.getUserAccountInfo(), new SubscriberCallBack<>(progressApiCallback));
    }
}
