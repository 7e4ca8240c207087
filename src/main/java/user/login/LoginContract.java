/*
 * MVP contract for phone login: the presenter sends SMS codes, logs in with phone and code, and
 * requests the privacy protocol, while the view receives success or failure for login and for SMS.
 */
package user.login;

import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.module.splash.model.Validate;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface LoginContract {
    interface LoginView extends PagingView {

        void loginSuccess(Validate validate);

        void loginFail(int code,String msg);

        void onSmsSuccess(SmsBean response);

        void onSmsFail(int code,String msg, Object tag, int parseInt);
    }


    interface LoginPresenter extends PresenterLifecycle {
        void requestPrivacyProtocol();

        void login(String phone,String authCode);

        void sendSmsCode(String phone, String countryCode, String businessCode);
    }

}
