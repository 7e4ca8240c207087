/*
 * Pairs the car photo screens with their presenter. AroundCarsView, despite its name, is the
 * presenter side and extends PresenterLifecycle. CameraView is the screen side and extends
 * PagingView, so errors, toasts and progress go through those shared methods.
 */
package com.jaldelin.dalvivo.module.camera;

import android.hardware.Camera;

import com.jaldelin.dalvivo.model.EvaluationInfoBean;
import com.jaldelin.dalvivo.module.person.model.UploadImage;

import java.io.File;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * What the car photo screens and their presenter (CameraPresenter) ask of each other.
 */
public interface JuheContract {

    /** The presenter of the car photo screens. */
    interface AroundCarsView extends PresenterLifecycle {
        void loadEvaluation(String orderId);

        void uploadImage(File file, int imgResultTake);

        void submitOrder(String orderId, String imagesUrl, String carId, String parkingId, String userId,
                         String remark, int imgType);

        /**
         * Takes the same arguments as submitOrder.
         */
        void submitOrderWithRetry(String orderId, String imagesUrl, String carId, String parkingId, String userId,
                                  String remark, int imgType);

        void submitEvaluation(int evaluationScore, String qualitativeEvaluation, String orderId);

        void restartCamera(boolean isFront);

        void setFlashMode(int flashMode);

        /**
         * Passes a preview callback through the presenter, which also takes the camera restart and
         * flash mode calls.
         */
        void setPreviewCallback(Camera.PreviewCallback previewCallback);
    }

    /** A car photo screen. */
    interface CameraView extends PagingView {
        void success();

        void setIsEvaluation();

        void refresh();

        void showEvaluation(EvaluationInfoBean bean);

        void uploadImageSuccess(int requestTag, UploadImage bean, int asset);
    }
}
