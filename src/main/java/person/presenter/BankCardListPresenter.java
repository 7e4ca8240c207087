/*
 * Drives a bank-card list screen through two requests: loading the cards and deleting one card by
 * key. Each method builds a ProgressApiCallback bound to the view, shows the progress dialog, then
 * hands the OrderApi request and a SubscriberCallBack wrapper to addDisposable, which
 * BasePresenter provides. Only success paths are written here; failure and completion handling
 * come from the ProgressApiCallback base class.
 */
package person.presenter;

import app.base.BasePresenter;
import app.listener.ProgressApiCallback;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.jaldelin.dalvivo.module.person.model.BankCardList;
import person.contract.BankListContract;

public class BankCardListPresenter extends BasePresenter<BankListContract.BankListView> implements BankListContract.BankListPresenter {
    public BankCardListPresenter(BankListContract.BankListView view) {
        super(view);
    }

    @Override
    public void loadBankCards() {
        ProgressApiCallback<BankCardList> progressApiCallback = new ProgressApiCallback<BankCardList>(view) {

            @Override
            public void onSuccess(BankCardList bankCardList) {
                BankCardListPresenter.this.view.getBankListSuccess(bankCardList);
            }

            // A failed load is handed to the base callback, so the view can tell an error
            // from an empty list.
            @Override
            public void onFailure(int code, String msg) {
                // On failure the base callback reports the error
                super.onFailure(code, msg);
            }
        };
        view.showProgressDialog();
        // The list comes from OrderApi.fetchNoticeList, and the callback's generic argument types
        // the result as BankCardList.
        addDisposable(OrderApi.fetchNoticeList(), new SubscriberCallBack<>(progressApiCallback));
    }

    @Override
    public void deleteBankCard(String key, int position) {
        ProgressApiCallback<Object> progressApiCallback = new ProgressApiCallback<Object>(view) {

            @Override
            public void onSuccess(Object json) {
                // The view gets the position the caller passed in, not the key, and the response
                // body is ignored.
                BankCardListPresenter.this.view.deleteBankSuccess(position);
            }
        };
        view.showProgressDialog();
        // The key is passed unchanged to OrderApi.queryUserBank.
        addDisposable(OrderApi.queryUserBank(key), new SubscriberCallBack<>(progressApiCallback));
    }
}
