/*
 * Uploads a map of named files through OrderApi.uploadImages and hands the returned item list to
 * view.getSelectedUrl. The progress dialog is hidden in onCompleted but not shown here.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.useCar.model.UploadItemBean;
import com.jaldelin.dalvivo.module.useCar.model.UploadPictureBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.UploadContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class UploadPicturePresenter extends BasePresenter<UploadContract.UploadView> implements UploadContract.UploadPresenter {

    public UploadPicturePresenter(UploadContract.UploadView view) {
        super(view);
    }

    @Override
    public void uploadImages(HashMap<String, File> files) {
        addDisposable(OrderApi.uploadImages(files), new SubscriberCallBack<>(new ApiCallback<UploadPictureBean>() {
            @Override
            public void onCompleted() {
                // Hides the dialog even though uploadImages itself never shows one.
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(UploadPictureBean uploadPictureBean) {
                // Only a null body is filtered; getList() is passed on without a null or empty
                // check, so the view must accept either.
                if (uploadPictureBean != null) {
                    List<UploadItemBean> uploadItemBeans=uploadPictureBean.getList();
                    view.getSelectedUrl(uploadItemBeans);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
              view.showError(errorCode,message);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                // Drops data and reports through showError.
                onFailure(errorCode,message);
            }
        }));
    }


}
