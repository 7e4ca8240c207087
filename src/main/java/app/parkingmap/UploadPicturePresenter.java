/*
 * Uploads a map of image files in one request and gives the returned item list to the view;
 * failures are reported through showError.
 */
package app.parkingmap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.useCar.model.UploadItemBean;
import com.jaldelin.dalvivo.module.useCar.model.UploadPictureBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.order.api.OrderApi;
import app.base.BasePresenter;
import app.contract.UploadContract;

public class UploadPicturePresenter extends BasePresenter<UploadContract.UploadView> implements UploadContract.UploadPresenter {

    public UploadPicturePresenter(UploadContract.UploadView view) {
        super(view);
    }

    @Override
    public void uploadImages(Map<String, File> imageList) {
        // The map is passed to uploadImages as it is, and its keys and files aren't checked here,
        // so an empty map still issues the request.
        addDisposable(OrderApi.uploadImages(imageList), new SubscriberCallBack<>(new ApiCallback<UploadPictureBean>() {
            @Override
            public void onSuccess(UploadPictureBean uploadPictureBean) {
                if (uploadPictureBean != null) {
                    // The items are forwarded to getSelectedUrl without any filtering.
                    List<UploadItemBean> items = uploadPictureBean.getList();
                    view.getSelectedUrl(items);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                view.
                        showError(i, s);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                // Both failure overloads end in showError, so the code and the message reach the
                // view whichever form the callback uses.
                onFailure(i, s);
            }
        }));
    }
}
