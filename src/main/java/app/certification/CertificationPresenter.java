/*
 * Drives the identity-certification screen. Each public method starts one OrderApi request or
 * local action and sends the outcome back to the CertificationView, sometimes through view2 and
 * sometimes through the inherited view. Most requests are registered with the base presenter's
 * addDisposable. queryIdCard, startLivenessDetect and saveCertificationInfo instead share
 * certDisposable, so starting any one of them cancels whichever of the three is still running.
 * queryUploadStatus keeps its countdown in timerDisposable, and clearRequests disposes both
 * fields. Constructing the presenter immediately starts a background license fetch for the ID card
 * quality checker, and the stored Context is used to open the dialer and build dialogs.
 */
package app.certification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.model.bindid.IDReqBean;
import com.jaldelin.dalvivo.model.bindid.IDRespBean;
import com.jaldelin.dalvivo.module.certification.CertificationBean;
import com.jaldelin.dalvivo.module.certification.CertificationContract;
import com.jaldelin.dalvivo.module.home.model.NoviceIntroTotalBean;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;

import app.base.BasePresenter;
import app.common.CountdownTimer;
import app.common.CustomerServiceHelper;
import app.common.RentalEventReporter;
import app.order.api.OrderApi;
import ui.AppConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证presenter
 *
 */
public class CertificationPresenter extends BasePresenter<CertificationContract.CertificationView> implements CertificationContract.CertificationPresenter {
    /**
     * Same view instance that is handed to super, so callbacks that use view2 and those that use
     * the inherited view reach the same screen.
     */
    public CertificationContract.CertificationView view2;
    /**
     * Used to start the dial intent, build DarkDialog and open customer service, so it has to be
     * able to do those things.
     */
    public Context context;
    /**
     * Holds the subscription of the latest queryIdCard, startLivenessDetect or
     * saveCertificationInfo request. It is assigned in doOnSubscribe, so it already points at the
     * new request before any result arrives.
     */
    public Disposable certDisposable;
    //轮询查询上传结果
    public Disposable timerDisposable;

    /**
     * The license request starts here as a side effect, so every new presenter triggers a network
     * fetch in the background.
     */
    public CertificationPresenter(CertificationContract.CertificationView view, Context context) {
        super(view);
        this.context = context;
        view2 = view;
        //后台获取身份证质量检测授权
        initLicenseAsync();
    }

    /**
     * Performs a blocking network license fetch keyed by the device UUID, which is why it is only
     * reached through initLicenseAsync and never on the main thread.
     */
    private void initLicenseManager() {
        //在线
        Manager manager = new Manager(context, false);
        IDCardQualityLicenseManager qualityLicenseManager = new IDCardQualityLicenseManager(context);
        manager.registerLicenseManager(qualityLicenseManager);
        manager.takeLicenseFromNetwork(AppConfig.getDeviceUuid(context));
    }

    /**
     * Public and final, so a caller can run it again to retry the license fetch, still off the
     * main thread.
     */
    public final void initLicenseAsync() {
        AsyncTaskUtils.runOnBackgroundThread(() -> initLicenseManager());
    }

    /**
     * 上传用户图片
     */
    @Override
    public void uploadImage(String requestId, File file, int tag) {
        // The local file is deleted only after a successful upload, so on failure it stays on disk
        // for a retry. The tag is passed back unchanged on both success and failure so the view
        // can tell which image slot the result belongs to.
        addDisposable(OrderApi.uploadSimPhotoRaw(requestId, file), new SubscriberCallBack<>(new ApiCallback<UploadImage>() {
            @Override
            public void onSuccess(UploadImage model) {
                view2.hideProgressDialog();
                // Guards against a null file so that FileUtil is never handed one after a
                // successful upload.
                if (file != null) {
                    FileUtil.deleteFile(file);
                }
                view2.uploadImageSuccess(model, tag);
            }

            @Override
            public void onFailure(int code, String msg) {
                view2.showToast(ResourceUtils.getString(R.string.upload_error));
                view2.upLoadImgFail(tag);
            }

            @Override
            public void onCompleted() {
                view2.hideProgressDialog();
            }

            // The extra data payload is dropped and the failure is handled like the two-argument
            // variant: a toast plus upLoadImgFail(tag).
            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    /**
     * 提交图文数据及ocr返回数据
     */
    @Override
    public void bindIdCard(IDReqBean bean, String cardIdUrl, int driverIdUrl) {
        // On success it reports submit status "1", hides the progress dialog and moves the view to
        // the face step through showViewFace.
        addDisposable(OrderApi.submitIdCardInfo(bean, cardIdUrl, driverIdUrl), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                RentalEventReporter.getInstance().reportIdentityInfoSubmit("1", "");
                view2.hideProgressDialog();
                view2.showViewFace();
            }

            @Override
            public void onFailure(int code, String msg) {
                view2.dealFail(code, msg);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // The failure is reported with status "2" and the server message before any
                // branching, so every error code is recorded.
                RentalEventReporter.getInstance().reportIdentityInfoSubmit("2", message);
                // Code 1811 is only shown to the user when data is non-null and its text contains
                // "sim". For example, data {"sim":"138"} leads to dealFail(1811, message, "138").
                // Null data or text without "sim" shows nothing, and a payload that mentions "sim"
                // without that exact key makes getString throw, which is caught and only printed.
                if (code == 1811) {
                    try {
                        if (data != null) {
                            JSONObject jsonObject = new JSONObject(data.toString());
                            if (data.toString().contains("sim")) {
                                String simNO = jsonObject.getString("sim");
                                view2.dealFail(code, message, simNO);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every other code goes to the two-argument onFailure, which calls
                    // dealFail(code, msg).
                    onFailure(code, message);
                }
            }

            @Override
            public void onCompleted() {
                view2.hideProgressDialog();
            }
        }));
    }

    @Override
    public void queryState(String requestId) {
        // Fetches the OCR result for requestId and hands a non-null result to setUserDriveID. A
        // null result is ignored silently, and errors go to view.showError.
        addDisposable(OrderApi.uploadLicenseOcr(requestId), new SubscriberCallBack<>(new ApiCallback<IDRespBean>() {
            @Override
            public void onSuccess(IDRespBean model) {
                if (model != null) {
                    view2.setUserDriveID(model);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }


            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    /**
     * 提交人脸服务
     */
    @Override
    public void submitFaceVerify() {
        // Whatever the response body is, a successful response leads to commitIdCard, and a
        // failure leads to dealFail.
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
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void getCustomerInfo(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
        // without the user.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));//传递号码数据
        context.startActivity(intent);
    }

    @Override
    public void clearRequests() {
        // A field is set to null only when it was still active. An already-disposed reference is
        // left in place, which is harmless because the next request replaces it. Requests
        // registered through addDisposable are not touched here.
        if (certDisposable != null) {
            if (!certDisposable.isDisposed()) {
                certDisposable.dispose();
                certDisposable = null;
            }
        }
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
        }
    }

    @Override
    public void submitDriverLicense(String mCertifyId, String token, String resulCode, String serviceType, CustomerListBean customer) {
        // The progress dialog is shown before the request, and every callback path hides it again.
        view2.showProgressDialog();
        addDisposable(OrderApi.uploadFaceVerify(mCertifyId, token, resulCode), new SubscriberCallBack<>(new ApiCallback<FaceBean>() {
            @Override
            public void onSuccess(FaceBean model) {
                view2.hideProgressDialog();
                view2.showFaceSuccessToast();
            }

            @Override
            public void onFailure(int code, String msg) {
                view2.hideProgressDialog();
                // Codes 1806 and 1802 open a customer-service dialog, but only when msg is
                // non-empty. With an empty msg the user sees nothing beyond the hidden progress
                // dialog. Any other code shows the retry dialog with msg and mode 1.
                if (code == 1806 || code == 1802) {
                    if (!TextUtils.isEmpty(msg)) {
                        new DarkDialog.Builder(context)
                                .setTitle("提示")
                                .setContent(msg)
                                .setMessage("致电客服")
                                .setCancelText(ResourceUtils.getString(R.string.cancel))
                                .setCancelVisible(true)
                                .setCanceledOnTouchOutside2(false)
                                .setDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                    }
                                })
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        // Opens customer service with the serviceType and customer
                                        // captured from the method arguments, and only then
                                        // dismisses the dialog.
                                        CustomerServiceHelper.showCustomerService(context, serviceType,
                                                customer, "");
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                    }
                } else {
                    view2.setRetryDialog(msg, 1);
                }
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Hides the dialog and then delegates to the two-argument onFailure, so the data
                // payload is not used for choosing between the customer-service dialog and the
                // retry dialog.
                view2.hideProgressDialog();
                onFailure(code, message);
            }

            @Override
            public void onCompleted() {
                view2.hideProgressDialog();
            }
        }));
    }

    @Override
    public void queryIdCard(String idCardName, String idCardNo) {
        // Cancelling the previous request first means only the newest of the three
        // certDisposable-based requests can deliver a result. Stale responses therefore cannot
        // overwrite newer state.
        if (certDisposable != null) {
            if (!certDisposable.isDisposed()) {
                certDisposable.dispose();
            }
        }
        // Passes an empty URL, unlike saveCertificationInfo. This subscription is not given to
        // addDisposable, so only certDisposable and clearRequests can cancel it.
        OrderApi.checkCarAvailability(idCardName, idCardNo, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        certDisposable = disposable;
                    }
                })
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<CertificationBean>() {
                    @Override
                    public void onSuccess(CertificationBean model) {
                        // A null body is ignored and failures are swallowed, so this check shows a
                        // state only when the server actually returns one.
                        if (model == null) return;
                        view.showState(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        onFailure(code, message);
                    }
                }));

    }

    @Override
    public void requestToken(String requestId) {
        // Every callback is empty, so the request is fire-and-forget. Neither success nor failure
        // reaches the view.
        addDisposable(OrderApi.uploadHandImage(requestId), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }
        }));
    }

    @Override
    public void checkFaceResult(String idCardSide, String url) {
        // Sends the card side and image url for OCR. A non-null result fills the card fields
        // through setUserCardID, and errors are shown through view.showError.
        addDisposable(OrderApi.uploadIdCardOcr(idCardSide, url), new SubscriberCallBack<>(new ApiCallback<IDRespBean>() {
            @Override
            public void onSuccess(IDRespBean model) {
                if (model != null) {
                    view2.setUserCardID(model);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void queryUploadStatus(int time) {
        // Only one countdown runs at a time: an active previous timer is disposed before a new one
        // starts, and the new subscription replaces it in timerDisposable.
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
        }
        CountdownTimer.countdown(time).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is stored as soon as it exists, so clearRequests or the next
                // queryUploadStatus call can stop this countdown before it finishes.
                timerDisposable = disposable;
            }

            @Override
            public void onNext(Integer integer) {
                // Each emitted value is passed to the view as it arrives, so the view shows
                // whatever CountdownTimer counts.
                view.setTime(integer);
            }

            // Errors are ignored, so setTimeOut is reached only when the countdown completes
            // normally, never when it fails or is disposed.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                view.setTimeOut();
            }
        });
    }

    @Override
    public void loadImageUrl(String usageScenarios) {
        // Loads intro content for the given usage scenario. A non-null response goes to
        // setNoviceData, while null responses and failures leave the view unchanged.
        addDisposable(OrderApi.getListByType(usageScenarios), new SubscriberCallBack<>(new ApiCallback<NoviceIntroTotalBean>() {

            @Override
            public void onSuccess(NoviceIntroTotalBean response) {
                if (response != null) {
                    view.setNoviceData(response);
                }
            }

            // Forwards to the two-argument onFailure, which is empty, so failures are silent.
            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }

    @Override
    public void startLivenessDetect() {
        // Shares certDisposable with queryIdCard and saveCertificationInfo, so calling this
        // cancels either of them if it is still in flight.
        if (certDisposable != null) {
            if (!certDisposable.isDisposed()) {
                certDisposable.dispose();
            }
        }
        OrderApi.queryAllConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        certDisposable = disposable;
                    }
                })
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // Any successful response, whatever its body, leads to noLicesence, and a
                        // failure shows the error instead.
                        view.noLicesence();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        onFailure(code, message);
                    }
                }));
    }

    @Override
    public void saveCertificationInfo(String idCardName, String idCardNo, String idCardUrl) {
        // Uses the same cancel-then-replace steps as queryIdCard, but it sends idCardUrl and
        // reports both problems and results to the view.
        if (certDisposable != null) {
            if (!certDisposable.isDisposed()) {
                certDisposable.dispose();
            }
        }
        OrderApi.checkCarAvailability(idCardName, idCardNo, idCardUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        certDisposable = disposable;
                    }
                })
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<CertificationBean>() {
                    @Override
                    public void onSuccess(CertificationBean model) {
                        // Unlike queryIdCard, a null body here counts as a server data error
                        // rather than being ignored.
                        if (model == null) {
                            view.showServerDataError();
                            return;
                        }
                        view.showState(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        onFailure(code, message);
                    }
                }));
    }

    @Override
    public void loadCertificationState() {
        // A successful response is used only to hide the progress dialog, and its body is
        // discarded. Failures go to dealFail.
        addDisposable(OrderApi.queryUserConfig(), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                view2.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                view2.dealFail(code, msg);
            }

            @Override
            public void onCompleted() {
                view2.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }
}
