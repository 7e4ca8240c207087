package com.jaldelin.dalvivo.module.person.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.JsonUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.model.bindid.bean.IDReqBean;
import com.jaldelin.dalvivo.module.person.BindIdContract;
import com.jaldelin.dalvivo.module.person.model.UploadImage;

import java.io.File;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import app.order.api.OrderApi;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 实名认证（身份证绑定）presenter: the binding state, the photo uploads, the ID card data and the
 * face photo. Calls the same endpoints as the certification screen's presenter.
 */
public class BindIdPresenter extends BasePresenter<BindIdContract.BindIdView> {

    /** ID card data is sent with type "0", as the certification screen does. */
    private static final String SUBMIT_TYPE = "0";

    /** Source tag of a card read by the OCR scan (the certification screen sends 0 + 1 for it). */
    private static final int SOURCE_TAG_SCAN = 1;

    public BindIdContract.BindIdView view2;
    public Context context;

    public BindIdPresenter(BindIdContract.BindIdView view, Context context) {
        super(view);
        this.view2 = view;
        this.context = context;
    }

    /**
     * 查询身份证绑定状态: an ID card on file leads to the face step; a failure goes to dealFail,
     * where code 1129 (no ID card yet) shows the ID step.
     */
    public void queryBindState() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().getIdCardStatus(CommonParams.getToken(), params)
                .map(new HttpResultParser<>());
        showFaceStepOnSuccess(observable);
    }

    /**
     * 上传身份证/手持照片
     */
    public void uploadImage(String requestId, File file) {
        addDisposable(OrderApi.uploadSimPhotoRaw(requestId, file), new SubscriberCallBack<>(new ApiCallback<UploadImage>() {
            @Override
            public void onSuccess(UploadImage model) {
                view2.hideProgressDialog();
                // The local file is deleted only after a successful upload.
                if (file != null) {
                    FileUtil.deleteFile(file);
                }
                view2.uploadImageSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                view2.showToast(ResourceUtils.getString(R.string.upload_error));
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }

            @Override
            public void onCompleted() {
                view2.hideProgressDialog();
            }
        }));
    }

    /**
     * 上传手持身份证照片地址
     */
    public void submitHandImage(String handImg) {
        addDisposable(OrderApi.uploadHandImage(handImg), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
            }

            @Override
            public void onFailure(int code, String msg) {
                view2.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 下一步: the same check the certification screen runs before it submits the ID card; on
     * success the view submits its data.
     */
    public void nextStep() {
        addDisposable(OrderApi.queryCarFeeRules(), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                view2.commitIdCard();
            }

            @Override
            public void onFailure(int code, String msg) {
                view2.dealFail(code, msg);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 提交图文数据及ocr返回数据; on success the face step is shown.
     */
    public void submitIdCard(IDReqBean bean) {
        ArrayMap<String, String> params = JsonUtil.javaObjToMap(bean);
        params.put("type", SUBMIT_TYPE);
        params.put("sourceTag", SOURCE_TAG_SCAN + "");
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().submitCardLicense(CommonParams.getToken(), params)
                .map(new HttpResultParser<>());
        showFaceStepOnSuccess(observable);
    }

    /**
     * 上传人脸照片 (the liveness check's photo) for the face recognition; a passed check ends the
     * binding and closes the screen, a failed one goes to dealFail.
     */
    public void uploadFaceImage(File file) {
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), reqFile)
                .build();
        Observable observable = ApiServiceHolder.getService().validateFaceByOrder(CommonParams.getToken(), body)
                .map(new HttpResultParser<>());
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<FaceBean>() {
            @Override
            public void onSuccess(FaceBean model) {
                view2.hideProgressDialog();
                FileUtil.deleteFile(file);
                view2.showToast(ResourceUtils.getString(R.string.verify_success));
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view2.hideProgressDialog();
                view2.dealFail(code, msg);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }

            @Override
            public void onCompleted() {
                view2.hideProgressDialog();
            }
        }));
    }

    /**
     * 联系客服: opens the dialer with the number filled in.
     */
    public void callService(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /** A success goes on to the face step; a failure goes to the view's dealFail. */
    private void showFaceStepOnSuccess(Observable observable) {
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                view2.hideProgressDialog();
                view2.showViewFace();
            }

            @Override
            public void onFailure(int code, String msg) {
                view2.hideProgressDialog();
                view2.dealFail(code, msg);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }

            @Override
            public void onCompleted() {
                view2.hideProgressDialog();
            }
        }));
    }
}
