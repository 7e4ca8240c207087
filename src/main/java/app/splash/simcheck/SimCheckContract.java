/*
 * Declares the pair of interfaces that a SIM-check screen and its presenter implement. The
 * presenter receives user input such as the SIM code, phone number, verification code, ID number
 * and certificate image paths. The view receives the outcomes, with failures reported as an int
 * code plus a message.
 */
package app.splash.simcheck;

import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.module.splash.model.Validate;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface SimCheckContract {
    interface SimCheckPresenter extends PresenterLifecycle {
        void checkSimCode(String simCode);

        void checkBySim(String simCode, String phone);

        /**
         * Takes four image path strings plus the SIM code the upload belongs to.
         */
        void submitCertificates(String imgPathName, String imgPathID, String picturePathName, String picturePathComplex, String simCode);

        void requestSmsCode(String phone, String simCode);

        void checkSimUsed(String simCode, String phone);

        void loadSimInfo(String simCode);

        void checkCertificates();

        /**
         * Takes every value gathered in the earlier steps in a single call.
         */
        void submitSimInfo(String simCode, String phone, String verifyCode, String idNumber);

        /**
         * 获取短信验证码
         */
        void sendSmsCode(String phone, String simCode);
    }

    /**
     * As a PagingView, the screen also inherits the base paging callbacks.
     */
    interface SimCheckView extends PagingView {
        void checkSimCodeSuccess(Validate data);

        void checkSimUsedSuccess();

        /**
         * This is the failure counterpart of checkSimUsedSuccess and carries an error code with
         * its message.
         */
        void checkSimUsedFailure(int code, String message);

        /**
         * 获取短信验证码回调
         */
        void getSmsCode(SmsBean data);

        /**
         * 通过SIM卡查询手机号成功
         */
        void checkBySimSuccess(String phone);

        /**
         * 通过SIM卡查询手机号失败
         */
        void checkBySimFailure(int errorCode, String message);

        /**
         * 上传证件成功
         */
        void checkCertificatesSuccess();

        /**
         * 跳转首页
         */
        void toHome(int i);
    }
}
