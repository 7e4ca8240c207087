/*
 * Loads one page of orders filtered by a type string from OrderApi.pageOrdersByState and hands it
 * to the order-list view. A progress dialog is shown before the call and hidden in onCompleted.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.WholeFXOrderList;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.FxOrderListContract;

public class OrderListPresenterImpl extends BasePresenter<FxOrderListContract.FxOrderListView>
        implements FxOrderListContract.FxOrderListPresenter {

    public OrderListPresenterImpl(FxOrderListContract.FxOrderListView mView) {
        super(mView);
    }

    @Override
    public void loadFxOrderList(String type, int page) {
        view.showProgressDialog();
        addDisposable(OrderApi.pageOrdersByState(type, page),
                new SubscriberCallBack<>(new ApiCallback<WholeFXOrderList>() {
                    @Override
                    public void onSuccess(WholeFXOrderList list) {
                        // There is no null check here, unlike the income presenter, so a null list
                        // reaches onDataResult as is.
                        view.onDataResult(list);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Calls onFail after showing the message, so the view gets a separate
                        // failure signal besides the error text.
                        view.showError(code, msg);
                        view.onFail();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }
}
