/*
 * Presenter for the vehicle check screen with three independent requests: triggering an order node
 * to load check data, uploading one photo file, and submitting the inspection result. Each request
 * is registered through addDisposable with a SubscriberCallBack around an ApiCallback, and results
 * return to the view through onDataResult, uploadImageSuccess and onSaveSuccess. The load and
 * submit calls show the loading dialog first and hide it in onCompleted; their failures toast the
 * server message, while an upload failure toasts a fixed upload-failed text.
 */
package app.checkcar.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarData;
import com.jaldelin.dalvivo.module.person.model.UploadImage;

import java.io.File;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import checkcar.CheckCarContract;
import com.alibaba.fastjson.JSONArray;

public class CheckCarPresenterImpl extends BasePresenter<CheckCarContract.CheckCarView>
        implements CheckCarContract.CheckCarPresenter {

    public CheckCarPresenterImpl(CheckCarContract.CheckCarView view) {
        super(view);
    }

    @Override
    public void loadCheckCarData(String orderId, int requiredAction) {
        view.showProgressDialog();
        addDisposable(OrderApi.triggerOrderNode(orderId, requiredAction), new SubscriberCallBack<>(new ApiCallback<CheckCarData>() {
            @Override
            public void onSuccess(CheckCarData checkCarData) {
                view.onDataResult(checkCarData);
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
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void uploadImageFile(String operateType, File imagePath) {
        // The local photo file is deleted once the request succeeds or fails, so a caller that
        // wants to retry needs a fresh file.
        addDisposable(OrderApi.uploadSimPhoto(operateType, imagePath), new SubscriberCallBack<>(new ApiCallback<UploadImage>() {
            @Override
            public void onSuccess(UploadImage uploadImage) {
                view.hideProgressDialog();
                if (null != imagePath) {
                    FileUtil.deleteFile(imagePath);
                }
                // getPath() only reads the pathname stored in the File object, so it still returns
                // the path after the file is deleted; the view receives that path on the result.
                uploadImage.setFilePath(imagePath.getPath());
                view.uploadImageSuccess(uploadImage);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                // The file is removed on failure as well, matching the success path.
                if (null != imagePath) {
                    FileUtil.deleteFile(imagePath);
                }
                view.showToast(ResourceUtils.getString(R.string.upload_failed));
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void uploadCheckImage(String type, String orderId, int pos, JSONArray params, int state) {
        view.showProgressDialog();
        // pos, params and state go to the API unchanged; the response body is ignored and success
        // only calls onSaveSuccess().
        addDisposable(OrderApi.submitVehicleInspection(type, orderId, pos, params, state), new SubscriberCallBack<>(new ApiCallback<Object>() {

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showToast(message);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSaveSuccess();
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }
}
