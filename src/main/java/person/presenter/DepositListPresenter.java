/*
 * Loads one page of deposit records of type 2 through OrderApi.pageTypedList and hands it to the
 * list view, reporting failures by code and message. It follows the list half of
 * DepositInfoPresenter but uses a different type value.
 */
package person.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.person.model.GetDepositListBean;
import person.contract.DepositListContract;

public class DepositListPresenter extends BasePresenter<DepositListContract.DepositListView> implements DepositListContract.DepositListPresenter {

    public DepositListPresenter(DepositListContract.DepositListView view) {
        super(view);
    }

    @Override
    public void loadDeposits(int pageNo, int pageSize) {
        addDisposable(
                OrderApi.pageTypedList(pageNo, pageSize, 2),
                new SubscriberCallBack<>(new ApiCallback<GetDepositListBean>() {
                    @Override
                    public void onSuccess(GetDepositListBean result) {
                        // The result is passed on without a null check, so a null body reaches
                        // getDataSuccess as it is.
                        view.getDataSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int code, String error) {
                        view.showError(code, error);
                    }

                    @Override
                    public void onFailure(int code, String error, Object data) {
                        onFailure(code, error);
                    }
                })
        );
    }

}
