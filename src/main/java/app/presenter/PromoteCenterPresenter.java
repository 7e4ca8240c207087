/*
 * Fetches the promotion centre info through OrderApi.queryUserCoupons and hands a non-null result
 * to view.bindPromoteCenterInfo. The progress dialog is shown before the call and hidden in
 * onCompleted.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.PromoteCenterInfo;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.PromoteCenterContract;

public class PromoteCenterPresenter extends BasePresenter<PromoteCenterContract.View2> implements
        PromoteCenterContract.Presenter {

    public PromoteCenterPresenter(PromoteCenterContract.View2 view) {
        super(view);
    }

    @Override
    public void requestPromoteCenter() {
        // Only onCompleted hides this dialog.
        view.showProgressDialog();
        addDisposable(OrderApi.queryUserCoupons(), new SubscriberCallBack<>(new ApiCallback<PromoteCenterInfo>() {

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(PromoteCenterInfo promoteCenterInfo) {
                // A null body is dropped silently and the view keeps its current content.
                if (promoteCenterInfo!=null){
                    view.bindPromoteCenterInfo(promoteCenterInfo);
                }
            }

            // Forwards to the two-argument handler below and drops data; that handler does not
            // call the view.
            @Override public void onFailure(int errorCode, String message, Object data) {
               onFailure(errorCode,message);
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        }));
    }



}
