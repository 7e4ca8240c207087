/*
 * Uploads maintenance photos and maintenance records for a MaintainDataView, and fetches the
 * maintenance data for an order. Each method wraps an ApiCallback in a SubscriberCallBack and
 * registers the request with addDisposable. The view field from BasePresenter is the only state
 * they share. uploadPicture passes imageKey both to the API and back to the view, so each reply
 * arrives with the key it was uploaded under. loadMaintainData sends the type, the address and a
 * fastjson JSONArray of parameters, and reports success only through upLoadUrlSuccess.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaMaintainData;

import java.io.File;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.MaintainDataContract;
import com.alibaba.fastjson.JSONArray;

public class SolteRiaMaintainPresenter extends BasePresenter<MaintainDataContract.MaintainDataView> implements MaintainDataContract.MaintainDataPresenter {

    public SolteRiaMaintainPresenter(MaintainDataContract.MaintainDataView view) {
        super(view);
    }

    @Override
    public void uploadPicture(final File file, final String imageKey) {
        view.showProgressDialog();
        SubscriberCallBack<UploadImage> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<UploadImage>() {
            @Override
            public void onSuccess(UploadImage model) {
                // A null body skips upLoadPictureSuccess, but the dialog is still hidden here.
                // onCompleted also hides it.
                if (null != model) {
                    view.upLoadPictureSuccess(imageKey, model);

                }
                view.hideProgressDialog();
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Every failure shows the same fixed string resource, and code and msg are not
                // used.
                DialogUtil.ToastMessage(ResourceUtils.getString(R.string.upload_fail_try_it_again));
            }
        });
        addDisposable(OrderApi.uploadPhoto(imageKey, file), subscriberCallBack);

    }

    @Override
    public void uploadUrl(String orderId) {
        // This request is registered through addDisposable, so the presenter tracks it. It never
        // shows the dialog that onCompleted hides.
        addDisposable(OrderApi.queryOrderRefund2(orderId),
                new SubscriberCallBack<>(new ApiCallback<SolteRiaMaintainData>() {
                    @Override
                    public void onSuccess(SolteRiaMaintainData model) {
                        // A null success body is treated as a server data error and never reaches
                        // setSolteRiaMaintainData.
                        if (null == model) {
                            view.showServerDataError();
                            return;
                        }
                        view.setSolteRiaMaintainData(model);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Unlike the other handlers in this class, this failure shows the server's
                        // own msg as a toast instead of going through the view.
                        DialogUtil.ToastMessage(msg);
                    }
                }));
    }

    @Override
    public void loadMaintainData(int type, String orderId, String addr, JSONArray paramList) {
        view.showProgressDialog();
        // This call is also registered with addDisposable, whose thread switch sends the view
        // callbacks to the main thread.
        addDisposable(OrderApi.submitMaintainRecord(type, orderId, addr, paramList),
                new SubscriberCallBack<>(new ApiCallback<Object>() {

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures here go through view.showError with the code, unlike the
                        // toast-only handlers above.
                        view.showError(code, msg);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        // Any non-null reply counts as success. Its content is not read; only
                        // upLoadUrlSuccess is called.
                        if (null == model) {
                            view.showServerDataError();
                            return;
                        }

                        view.upLoadUrlSuccess();
                    }
                }));
    }
}
