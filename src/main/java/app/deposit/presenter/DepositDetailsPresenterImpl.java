/*
 * Loads the deposit detail list for one screen. refreshList sends a single unfinished-order query
 * through OrderApi, registers it with addDisposable, and routes each callback to the view held in
 * the view field. On success the view gets the history list, after first being told to show its
 * empty state when that list is empty. On completion the loading animation is cancelled, and both
 * failure callbacks end in showError.
 */
package app.deposit.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.module.UserDeposit.model.DepositDatilsBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import user.deposit.DepositListContract;

/***
 * 押金明细
 */
public class DepositDetailsPresenterImpl extends BasePresenter<DepositListContract.DepositListView>
        implements DepositListContract.DepositListPresenter {

    public DepositListContract.DepositListView view;
    public DepositDetailsPresenterImpl(DepositListContract.DepositListView view) {
        super(view);
        this.view = view;
    }

    /**
     * Static accessor so the anonymous callback below can reach the enclosing presenter's view
     * field.
     */
    public static DepositListContract.DepositListView getView(DepositDetailsPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void refreshList() {
        addDisposable(OrderApi.queryUnfinishedOrder(), new SubscriberCallBack<>(new ApiCallback<DepositDatilsBean>() {
            @Override
            public void onSuccess(DepositDatilsBean model) {
                // 设置缺省图
                if(CheckLogicUtil.isEmpty(model.getDepositHistoryList())){
                    getView(DepositDetailsPresenterImpl.this).setNoDataVisable();
                }
                // Still runs after the empty-state call, so the view also receives an empty list.
                getView(DepositDetailsPresenterImpl.this).handleLoadMore(model.getDepositHistoryList());
            }

            @Override
            public void onCompleted() {
                // 取消loading
                getView(DepositDetailsPresenterImpl.this).cancelAnimation();
            }


            @Override
            public void onFailure(int code, String msg) {
                getView(DepositDetailsPresenterImpl.this).showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object errData) {
                // The extra error payload is dropped, so both failure forms show the same code and
                // message.
                onFailure(code,msg);
            }
        }));
    }
}
