/*
 * Fetches a credit-card list with one OrderApi.getUserInfo request and passes it to the view.
 * Failures go to showError, and no progress dialog is shown or hidden.
 */
package person.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.CreditCardList;
import person.contract.CreditCardContract;

public class CreditCardPresenter extends BasePresenter<CreditCardContract.CreditCardView> implements CreditCardContract.CreditCardPresenter {
    public CreditCardPresenter(CreditCardContract.CreditCardView view) {
        super(view);
    }

    @Override
    public void loadCreditCards() {
        ApiCallback<CreditCardList> apiCallback = new ApiCallback<CreditCardList>() {

            @Override
            public void onSuccess(CreditCardList creditCardList) {
                // There is no null check here, so showCreditCarView must accept a null list.
                view.showCreditCarView(creditCardList);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Both failure overloads end in showError, and the data argument is ignored.
                onFailure(code,msg);
            }

            // Completion does nothing because this request never shows the progress dialog.
            @Override
            public void onCompleted() {

            }
        };
        addDisposable(OrderApi.getUserInfo(), new SubscriberCallBack<>(apiCallback));
    }
}
