/*
 * Manages a user profile view: updating one profile field, loading the profile, and uploading a
 * head image. Each method builds an ApiCallback and registers an OrderApi request with
 * addDisposable. None of them shows the progress dialog, but their callbacks hide it on success
 * and on completion. The upload callback also deletes the local image file whether the upload
 * succeeds or fails.
 */
package person.presenter;

import account.contract.UserInfoContract;
import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.person.model.UploadImage;

import java.io.File;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {
    public UserInfoPresenter(UserInfoContract.UserInfoView view) {
        super(view);
    }

    @Override
    public void commitUserInfo(String key, String value) {
        ApiCallback<Object> apiCallback = new ApiCallback<Object>() {

            @Override
            public void onSuccess(Object json) {
                // The dialog is hidden here and again in onCompleted, so hideProgressDialog is
                // reached twice when both run.
                view.hideProgressDialog();
                view.commitSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        };
        // The key and value go to OrderApi.updateUserProfile as given, and the response body is
        // ignored.
        addDisposable(OrderApi.updateUserProfile(key, value), new SubscriberCallBack<>(apiCallback));
    }

    @Override
    public void loadUserInfo() {
        ApiCallback<UserInfo> apiCallback = new ApiCallback<UserInfo>() {

            @Override
            public void onSuccess(UserInfo info) {
                view.hideProgressDialog();
                // The dialog is hidden even for a null body; in that case only setInfo is skipped.
                if (info != null) {
                    view.setInfo(info);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        };
        // Profile data comes from OrderApi.queryRefundRecords, and the callback types it as
        // UserInfo.
        addDisposable(OrderApi.queryRefundRecords(), new SubscriberCallBack<>(apiCallback));
    }

    @Override
    public void uploadHeadImage(String url, File file) {
        ApiCallback<UploadImage> apiCallback = new ApiCallback<UploadImage>() {

            @Override
            public void onSuccess(UploadImage uploadImage) {
                view.hideProgressDialog();
                // The local file is deleted before the view is told of success, and a null file
                // skips deletion.
                if (file != null) {
                    FileUtil.deleteFile(file);
                }
                view.uploadImageSuccess(uploadImage);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (file != null) {
                    FileUtil.deleteFile(file);
                }
                // The server code and message are not shown; this toast uses the error_upload_head
                // string resource.
                view.showToast(ResourceUtils.getString(R.string.error_upload_head));
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        };
        // The URL, the file and the fixed string "0" are passed to
        // OrderApi.uploadPhotoWithWatermark.
        addDisposable(OrderApi.uploadPhotoWithWatermark(url, file, "0"), new SubscriberCallBack<>(apiCallback));
    }
}
