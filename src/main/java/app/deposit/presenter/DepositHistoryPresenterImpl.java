/*
 * Fetches one page of deposit history records at a time. onPageChanged passes the page size and
 * page number straight to OrderApi.pageRecords, registers the request with addDisposable and
 * forwards the result to the view. A null result is ignored, each completion stops both the
 * load-more and refresh indicators, and both failure forms show the code and message.
 */
package app.deposit.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositHistoryBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import user.deposit.DepositHistoryContract;

/***
 * 押金历史记录
 */
public class DepositHistoryPresenterImpl extends BasePresenter<DepositHistoryContract.DepositHistoryView> implements DepositHistoryContract.DepositHistoryPresenter {

    public DepositHistoryContract.DepositHistoryView view;
    public DepositHistoryPresenterImpl(DepositHistoryContract.DepositHistoryView view) {
        super(view);
        this.view = view;
    }

    /**
     * Gives the anonymous callback access to the enclosing presenter's view.
     */
    public static DepositHistoryContract.DepositHistoryView getView(DepositHistoryPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void onPageChanged(int pageSize, int currentPage) {
        addDisposable(OrderApi.pageRecords(pageSize,currentPage), new SubscriberCallBack<>(new ApiCallback<MyDepositHistoryBean>() {
            @Override
            public void onSuccess(MyDepositHistoryBean model) {
                // A null page is skipped, so the view keeps its current data and only the
                // indicators stop.
                if(model != null){
                    getView(DepositHistoryPresenterImpl.this).onGetDepositHistoryInfoSuccess(model);

                }
            }

            @Override
            public void onCompleted() {
                // Both indicators are stopped because the presenter does not record whether a
                // refresh or a load-more started the request.
                getView(DepositHistoryPresenterImpl.this).finishLoadMore();
                getView(DepositHistoryPresenterImpl.this).finishRefresh();
            }


            @Override
            public void onFailure(int code, String msg) {
                getView(DepositHistoryPresenterImpl.this).showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object errData) {
                // errData is not used; this overload reuses the two-argument handler.
                onFailure(code,msg);
            }
        }));
    }
}
