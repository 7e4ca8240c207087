/*
 * Fetches paged deposit information through OrderApi.pageMessages and hands each non-null page to
 * the view. The request is registered with addDisposable. Completion stops both the load-more and
 * refresh indicators. Either failure callback ends in showError with the code and message.
 */
package app.deposit.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import user.deposit.DepositContract;

/***
 * 押金信息
 */
public class DepositPresenterImpl extends BasePresenter<DepositContract.DepositInfoView> implements DepositContract.DepositPresenter {

    public DepositContract.DepositInfoView view;
    public DepositPresenterImpl(DepositContract.DepositInfoView view) {
        super(view);
        this.view = view;
    }

    public static DepositContract.DepositInfoView getView(DepositPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void onPageChanged(int pageSize, int currentPage) {
        addDisposable(OrderApi.pageMessages(pageSize,currentPage), new SubscriberCallBack<>(new ApiCallback<MyDepositBean>() {
            @Override
            public void onSuccess(MyDepositBean model) {
                // A null body produces no view update.
                if(model != null){
                    getView(DepositPresenterImpl.this).onGetDepositInfoSuccess(model);

                }
            }

            @Override
            public void onCompleted() {
                // Called for every completion, so whichever of the two indicators is active gets
                // cleared.
                getView(DepositPresenterImpl.this).finishLoadMore();
                getView(DepositPresenterImpl.this).finishRefresh();
            }


            @Override
            public void onFailure(int code, String msg) {
                getView(DepositPresenterImpl.this).showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object errData) {
                // Same display as the two-argument failure; the payload is discarded.
                onFailure(code,msg);
            }
        }));
    }
}
