/*
 * Declares the two halves of the certification flow: the screen implements CertificationView and
 * the presenter implements CertificationPresenter. The screen calls the presenter to start
 * uploads, checks, face verification and state queries. The presenter answers through view
 * callbacks such as uploadImageSuccess, upLoadImgFail, dealFail and showState.
 */
package com.jaldelin.dalvivo.module.certification;

import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.bindid.IDReqBean;
import com.jaldelin.dalvivo.model.bindid.IDRespBean;
import com.jaldelin.dalvivo.module.home.model.NoviceIntroTotalBean;
import com.jaldelin.dalvivo.module.person.model.UploadImage;

import java.io.File;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * Real-name certification: uploading and checking the ID card and driving licence photos, the
 * face check and the certification state.
 */
public interface CertificationContract {

    /**
     * Extends PagingView, so errors, toasts and the progress dialog come from those shared
     * methods.
     */
    interface CertificationView extends PagingView {

        /**
         * Success and failure both carry an int tag, like the one uploadImage takes on the
         * presenter side.
         */
        void uploadImageSuccess(UploadImage uploadImage, int tag);

        void upLoadImgFail(int tag);

        void showViewFace();

        void showViewID();

        void dealFail(int errorCode, String errorMsg);

        /**
         * An overload of dealFail that takes an extra string.
         */
        void dealFail(int errorCode, String errorMsg, String sim);

        void setUserDriveID(IDRespBean response);

        void setUserCardID(IDRespBean response);

        void commitIdCard();

        void showFaceSuccessToast();

        void setRetryDialog(String errMsg, int type);

        void showState(CertificationBean bean);

        void setTime(Integer second);

        void setTimeOut();

        void setNoviceData(NoviceIntroTotalBean bean);

        void noLicesence();
    }

    /**
     * Extends PresenterLifecycle, so it shares the lifecycle calls of the other presenters.
     */
    interface CertificationPresenter extends PresenterLifecycle {

        void uploadImage(String requestId, File file, int tag);

        void bindIdCard(IDReqBean bean, String cardIdUrl, int driverIdUrl);

        void queryState(String requestId);

        void submitFaceVerify();

        void getCustomerInfo(String phone);

        void clearRequests();

        void submitDriverLicense(String mCertifyId, String token, String resulCode, String serviceType,
                                 CustomerListBean customer);

        void queryIdCard(String idCardName, String idCardNo);

        void requestToken(String requestId);

        void checkFaceResult(String idCardSide, String url);

        void queryUploadStatus(int time);

        void loadImageUrl(String usageScenarios);

        void startLivenessDetect();

        void saveCertificationInfo(String idCardName, String idCardNo, String idCardUrl);

        void loadCertificationState();
    }
}
