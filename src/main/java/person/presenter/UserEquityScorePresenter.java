/*
 * Loads two independent pieces of credit data for one view: user equity and user score. Each
 * method builds an ApiCallback that forwards a non-null result to its own view method and sends
 * failures to showError, then registers the OrderApi request with addDisposable. Only
 * loadUserEquity shows and hides the progress dialog. The two methods share no state.
 */
package person.presenter;

import account.contract.CreditScoreContract;
import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.person.model.UserEquity;
import com.jaldelin.dalvivo.module.person.model.UserScore;

public class UserEquityScorePresenter extends BasePresenter<CreditScoreContract.CreditScoreView> implements CreditScoreContract.CreditScorePresenter {
    public UserEquityScorePresenter(CreditScoreContract.CreditScoreView view) {
        super(view);
    }

    @Override
    public void loadUserEquity() {
        ApiCallback<UserEquity> userEquityApiCallback = new ApiCallback<UserEquity>() {

            @Override
            public void onSuccess(UserEquity userEquity) {
                // A null equity result is ignored rather than reported as an error.
                if (userEquity != null){
                    view.getUserEquity(userEquity);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        };
        view.showProgressDialog();
        // The equity data comes from OrderApi.getRecentOrders, and the callback types it as
        // UserEquity.
        addDisposable(OrderApi.getRecentOrders(), new SubscriberCallBack<>(userEquityApiCallback));
    }

    @Override
    public void loadUserScore() {
        ApiCallback<UserScore> userScoreApiCallback = new ApiCallback<UserScore>() {

            @Override
            public void onSuccess(UserScore userScore) {
                if (userScore!=null) {
                    view.getUserScoreInfo(userScore);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code,msg);
            }

            // Left empty because loadUserScore never shows the progress dialog.
            @Override
            public void onCompleted() {

            }
        };
        // The score comes from OrderApi.getCommonConfig3, and a null score is skipped in
        // onSuccess.
        addDisposable(OrderApi.getCommonConfig3(), new SubscriberCallBack<>(userScoreApiCallback));
    }
}
