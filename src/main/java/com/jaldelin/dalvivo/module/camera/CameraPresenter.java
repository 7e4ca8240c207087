/*
 * Camera-screen presenter that sends the car-status, photo-upload, picture-submission and
 * evaluation requests, reports their results to the view, and controls the camera through the
 * shared CameraHelper. Each network method passes an OrderApi request and an ApiCallback to
 * addDisposable, and every three-argument onFailure forwards to the two-argument one, so each
 * callback handles failures in one place. Failed picture submissions go through handleResultCode,
 * which can open another activity and finish the current one. convertPreviewToBitmap turns a raw
 * preview frame into an upright bitmap whose long side is at most 800 px. The camera-control
 * methods run their work on a background thread and do nothing when cameraHelper is null.
 */
package com.jaldelin.dalvivo.module.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.model.EvaluationInfoBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.order.api.OrderApi;
import app.base.BasePresenter;
import app.common.AppPrefs;
import common.StringUtils;
import ui.CameraHelper;

public class CameraPresenter extends BasePresenter<JuheContract.CameraView> implements JuheContract.AroundCarsView {

    /**
     * Shared by restartCamera, setFlashMode and setPreviewCallback; each of them skips its work
     * when this is null.
     */
    public CameraHelper cameraHelper;
    /**
     * Used by handleResultCode to start the next screen and finish itself, and by restartCamera as
     * the context for reopening the preview.
     */
    public BaseActivity activity;

    public CameraPresenter(JuheContract.CameraView view,
                          CameraHelper cameraHelper,
                          BaseActivity activity) {
        super(view);
        this.cameraHelper = cameraHelper;
        this.activity = activity;

    }


    @Override
    public void loadEvaluation(String orderId) {
        // Only a success reaches the view, which gets the EvaluationInfoBean through
        // showEvaluation; the failure and completion callbacks make no view call.
        addDisposable(OrderApi.getCarStatus(orderId),
                new SubscriberCallBack<>(new ApiCallback<EvaluationInfoBean>() {
                    @Override
                    public void onSuccess(EvaluationInfoBean model) {
                        view.showEvaluation(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Routes the three-argument failure into the two-argument overload so both
                        // share one handling path.
                        onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void uploadImage(File file, final int imgResultTake) {
        // The view gets status 2 on failure and 3 on success, each with imgResultTake so it can
        // tell which photo the result belongs to.
        addDisposable(
                OrderApi.uploadSimPhoto(AppPrefs.getUserPhone(),
                        file), new SubscriberCallBack<>(new
                        ApiCallback<UploadImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 2: upload failed
                        view.uploadImageSuccess(imgResultTake, null, 2);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(UploadImage uploadImage) {
                        // The local file is deleted only when the response has a non-empty URL; a
                        // deletion error is printed and does not stop the view call, and status 3
                        // is sent even when uploadImage is null or has no URL.
                        if (uploadImage != null && !StringUtils.isEmptyString(uploadImage.getUrl())) {
                            try {
                                FileUtil.deleteFile(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // 3: upload succeeded
                        view.uploadImageSuccess(imgResultTake, uploadImage, 3);
                    }
                }));
    }

    /**
     * 格式转换图片
     */
    public Bitmap convertPreviewToBitmap(byte[] data, Camera camera, boolean isFront) {
        // Width, height and format come from the camera's current preview settings, so data must
        // be a frame taken with those settings.
        int width = camera.getParameters().getPreviewSize().width;
        int height = camera.getParameters().getPreviewSize().height;
        YuvImage yuv = new YuvImage(data, camera.getParameters().getPreviewFormat(), width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole frame is compressed to JPEG at quality 80 and decoded again, which gives a
        // Bitmap from the YUV bytes.
        yuv.compressToJpeg(new android.graphics.Rect(0, 0, yuv.getWidth(), yuv.getHeight()), 80, out);
        byte[] bytes = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.reset();
        // Front-camera frames turn -90 degrees and back-camera frames +90, so a landscape frame
        // comes out portrait.
        if (isFront) {
            matrix.setRotate(-90);
        } else {
            matrix.setRotate(90);
        }
        // createBitmap applies the rotation with filtering, and copy returns a mutable ARGB_8888
        // bitmap.
        Bitmap bitmap1 = bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true).copy(Bitmap.Config.ARGB_8888, true);
        // The larger of height and width.
        int longSide = bitmap1.getHeight() > bitmap1.getWidth() ? bitmap1.getHeight() : bitmap1.getWidth();
        // Scales down only when the long side is over 800 px and keeps the aspect ratio; for
        // example a 1280x720 preview rotated to 720x1280 gives a factor of 1.6 and a 450x800
        // result, while a long side of 800 or less keeps its size.
        if (longSide / 800f > 1) {
            bitmap1 = Bitmap.createScaledBitmap(bitmap1, (int) (bitmap1.getWidth() / (longSide / 800f)), (int) (bitmap1.getHeight() / (longSide / 800f)), false);
        }
        return bitmap1;
    }

    @Override
    public void submitOrder(final String orderId,
                            final String imagesUrl,
                            final String carId,
                            final String parkingId,
                            final String userId,
                            final String remark,
                            final int imgType) {
        // The dialog is shown before the request, and only onCompleted hides it.
        view.showProgressDialog();
        addDisposable(
                OrderApi.submitReturnCarPictures(orderId,
                        imagesUrl,
                        carId,
                        parkingId,
                        1,
                        null,
                        userId,
                        remark,
                        imgType),
                new SubscriberCallBack<>(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.success();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Every failure code, together with orderId, goes to handleResultCode,
                        // which picks the next screen or shows an error.
                        handleResultCode(code, msg, orderId);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        onFailure(code, msg);
                    }
                }));
    }

    /**
     * Codes 1230 and 1231 open HomeActivity; codes 1232 and 1238 open BillActivity with the order
     * id; both cases finish the current activity, and any other code is shown through
     * activity.showError.
     */
    public void handleResultCode(int code, String msg, String orderId) {
        Intent intent;
        switch (code) {
            case 1230:
            case 1231:
                intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 1232:
            case 1238:
                intent = new Intent(activity, BillActivity.class);
                // Code 1238 sends type 0 and code 1232 sends type 1.
                if (code == 1238) {
                    intent.putExtra("type", 0);
                } else {
                    intent.putExtra("type", 1);
                }
                intent.putExtra("orderid", orderId);
                intent.putExtra("fromPagerId", "002");
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                activity.showError(code, msg);
                break;
        }
    }

    @Override
    public void submitOrderWithRetry(final String orderId,
                                     final String imagesUrl,
                                     final String carId,
                                     final String parkingId,
                                     final String userId,
                                     final String remark,
                                     final int imgType) {
        // Same flow as submitOrder (dialog, success to view.success, failure to handleResultCode),
        // but it sends the pictures through submitTakeCarPictures.
        view.showProgressDialog();
        addDisposable(
                OrderApi.submitTakeCarPictures(orderId,
                        imagesUrl,
                        carId,
                        parkingId,
                        1,
                        null,
                        userId,
                        remark,
                        imgType),
                new SubscriberCallBack<>(new ApiCallback<String>() {
                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        handleResultCode(code, msg, orderId);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        view.success();
                    }
                }));
    }

    @Override
    public void submitEvaluation(int evaluationScore, String qualitativeEvaluation, String orderId) {
        // On success the view is told through setIsEvaluation; the failure and completion
        // callbacks make no view call.
        addDisposable(OrderApi.submitEvaluation(evaluationScore, qualitativeEvaluation, orderId),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.setIsEvaluation();
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                }));
    }

    @Override
    public void restartCamera(final boolean isFront) {
        if (cameraHelper != null) {
            // The release comes before the reopen, so the old camera is freed first; index 1 is
            // asked for when isFront is true and 0 otherwise, and view.refresh is called on that
            // same background thread once the preview is reopened.
            AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    cameraHelper.releaseCamera();
                    cameraHelper.openPreview720(activity, isFront ? 1 : 0);
                    view.refresh();
                }
            });
        }
    }

    @Override
    public void setFlashMode(final int flashMode) {
        // Values above 1 are ignored; 1 turns on the torch and any other value up to 1, including
        // 0 and negatives, turns the flash off.
        if (flashMode > 1) {
            return;
        }
        if (cameraHelper != null) {
            AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    // An exception from reading or applying the parameters is printed and the
                    // flash mode is left as it was.
                    try {
                        Camera.Parameters parameters = cameraHelper.camera.getParameters();
                        switch (flashMode) {
                            default:
                                parameters.setFlashMode("off");
                                break;
                            case 1:
                                parameters.setFlashMode("torch");

                                break;
                        }
                        cameraHelper.camera.setParameters(parameters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void setPreviewCallback(final Camera.PreviewCallback previewCallback) {
        if (cameraHelper != null) {
            AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A one-shot callback receives a single preview frame, so it has to be set
                        // again for each capture.
                        cameraHelper.camera.setOneShotPreviewCallback(previewCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
