/*
 * Presenter that fetches the check-car picture data for an image type and order and hands it to
 * the view's onDataResult. The loading dialog is shown before the request and hidden in
 * onCompleted; a failure only toasts the server message.
 */
package app.checkcar.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarPicBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import checkcar.CheckCarPicContract;

public class CheckCarPicPresenterImpl extends BasePresenter<CheckCarPicContract.CheckCarPicView>
        implements CheckCarPicContract.CheckCarPicPresenter {
    public CheckCarPicPresenterImpl(CheckCarPicContract.CheckCarPicView view) {
        super(view);
    }

    @Override
    public void loadCheckPic(String imageType, String orderId) {
        view.showProgressDialog();
        addDisposable(OrderApi.getOrderBusinessInfo(imageType, orderId), new SubscriberCallBack<>(new ApiCallback<CheckCarPicBean>() {
            @Override
            public void onSuccess(CheckCarPicBean checkCarPicBean) {
                view.onDataResult(checkCarPicBean);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showToast(message);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Drops the extra data so both failure forms share one path.
                onFailure(code, message);
            }
        }));
    }

}
