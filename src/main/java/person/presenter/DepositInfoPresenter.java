/*
 * Drives a deposit screen with two independent requests: a paged deposit list from
 * OrderApi.pageTypedList with type 1, and a header total from OrderApi.getRentStatus. Each request
 * is passed to addDisposable together with a SubscriberCallBack wrapping an ApiCallback. Results
 * go straight back to the view given to the constructor. Only the list request ends the view's
 * refresh and load-more states; the header request leaves them untouched.
 */
package person.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.person.model.GetDepositListBean;
import com.jaldelin.dalvivo.module.person.model.GetTotalDepositBean;
import person.contract.DepositHeadContract;

public class DepositInfoPresenter extends BasePresenter<DepositHeadContract.DepositHeadView> implements DepositHeadContract.DepositHeadPresenter {

    public DepositInfoPresenter(DepositHeadContract.DepositHeadView view) {
        super(view);
    }

    @Override
    public void loadDeposits(int pageNo, int pageSize) {
        // The third argument 1 selects the list type; DepositListPresenter sends 2 to the same
        // endpoint, so the two screens share one request and differ only in this value.
        addDisposable(
                OrderApi.pageTypedList(pageNo, pageSize, 1),
                new SubscriberCallBack<>(new ApiCallback<GetDepositListBean>() {

                    @Override
                    public void onSuccess(GetDepositListBean result) {
                        view.getDataSuccess(result);
                    }

                    @Override
                    public void onCompleted() {
                        // Both the load-more and the refresh indicators are closed, so one handler
                        // serves whichever gesture started this page load.
                        view.finishLoadMore();
                        view.finishRefresh();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        view.showError(code, error);
                    }

                    @Override
                    public void onFailure(int code, String error, Object data) {
                        // The extra data argument is dropped and handling falls through to the
                        // two-argument overload.
                        onFailure(code, error);
                    }
                })
        );
    }

    @Override
    public void loadTotalDeposit() {
        addDisposable(OrderApi.getRentStatus(),
                new SubscriberCallBack<>(new ApiCallback<GetTotalDepositBean>() {

                    @Override
                    public void onSuccess(GetTotalDepositBean result) {
                        // A null header is ignored silently: getHeadSuccess is not called and no
                        // error is shown.
                        if (result != null) {
                            view.getHeadSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        view.showError(code, error);
                    }

                    @Override
                    public void onFailure(int code, String error, Object data) {
                        onFailure(code, error);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
