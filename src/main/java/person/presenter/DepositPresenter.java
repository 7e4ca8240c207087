/*
 * Loads return-deposit information and then the user's balance for a deposit view. On success,
 * loadReturnDeposit's callback starts loadBalance(0), so that balance request is made only after
 * the deposit info arrives. loadBalance can also be called by itself with another type. Both
 * callbacks send failures to showError. Only the balance callback hides the progress dialog on
 * completion, and neither method shows it.
 */
package person.presenter;

import account.contract.DepositContract;
import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.module.person.model.ReturnDepositInfo;

public class DepositPresenter extends BasePresenter<DepositContract.DepositView> implements DepositContract.DepositPresenter {
    public DepositPresenter(DepositContract.DepositView view) {
        super(view);
    }

    @Override
    public void loadReturnDeposit() {
        ApiCallback<ReturnDepositInfo> returnDepositInfoApiCallback = new ApiCallback<ReturnDepositInfo>() {

            @Override
            public void onSuccess(ReturnDepositInfo returnDepositInfo) {
                // The balance load is started before the deposit info is shown, and type 0 is
                // forwarded unchanged to OrderApi.getPagedOrders.
                loadBalance(0);
                view.showReturnDepositView(returnDepositInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object s) {
                onFailure(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // If this request fails, loadBalance is never reached from here and the balance is not
        // loaded.
        addDisposable(OrderApi.queryCommonConfig(), new SubscriberCallBack<>(returnDepositInfoApiCallback));
    }

    @Override
    public void loadBalance(int type) {
        ApiCallback<MyBalance> apiCallback = new ApiCallback<MyBalance>() {

            @Override
            public void onSuccess(MyBalance myBalance) {
                // A null balance is skipped, leaving the view's balance display untouched.
                if (myBalance != null ){
                    view.balanceQuery(myBalance);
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
        addDisposable(OrderApi.getPagedOrders(type), new SubscriberCallBack<>(apiCallback));
    }
}
