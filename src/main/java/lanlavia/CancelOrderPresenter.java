/*
 * Sends two order-cancel requests through OrderApi, each wrapped in the view's progress dialog,
 * which is hidden in onCompleted. saveCancelReason forwards a code and a remark and passes a
 * non-null CancelOrderBean to showData. submitCancelOrder forwards seven strings in order and
 * calls reportSuccess for any non-null body. Either failure overload ends in showError.
 */
package lanlavia;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrderBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;

import contracts.OrderCancelContract;

/**
 * 1.继承BasePresenter<XXXContract.XXXView>
 * 2.复写XXXContract.XXXPresenter中的方法
 * 3.处理各种事件
 */
public class CancelOrderPresenter extends BasePresenter<OrderCancelContract.CancelOrderView> implements OrderCancelContract.CancelOrderPresenter {

    public CancelOrderPresenter(OrderCancelContract.CancelOrderView view) {
        super(view);
    }

    @Override
    public void saveCancelReason(String code, String remark) {
        view.showProgressDialog();
        // Inside this callback, the name code in onFailure refers to the failure code and hides
        // this method's code argument.
        addDisposable(OrderApi.queryOperateConfig(code, remark), new SubscriberCallBack<>(new ApiCallback<CancelOrderBean>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(CancelOrderBean o) {
                if (o != null) {
                    view.showData(o);
                }
            }

            @Override
            public void onFailure(int code, String error, Object o) {
                onFailure(code, error);
            }

            @Override
            public void onFailure(int code, String error) {
                view.showError(code, error);
            }
        }));
    }

    @Override
    public void submitCancelOrder(String orderNo, String typeThree, String reasonType, String remark, String contact, String title, String telNum) {
        view.showProgressDialog();
        addDisposable(OrderApi.createWorksheet(orderNo, typeThree, reasonType, remark, contact, title, telNum), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(Object o) {
                // Success is judged only by a non-null body, whatever it contains. A null body
                // triggers neither reportSuccess nor showError, so the view learns nothing beyond
                // the hidden dialog.
                if (o != null) {
                    view.reportSuccess();
                }
            }

            @Override
            public void onFailure(int code, String error, Object o) {
                onFailure(code, error);
            }

            @Override
            public void onFailure(int code, String error) {
                view.showError(code, error);
            }
        }));
    }
}
