package presenter;

import androidx.collection.ArrayMap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.module.splash.model.Validate;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import app.order.api.OrderApi2;
import io.reactivex.Observable;
import user.login.LoginContract;

/**
 * Logging in with an SMS code: sending the code (with the picture code when the server asks for
 * one), logging in with it, and binding the device's push id to the account afterwards.
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    public LoginPresenter(LoginContract.LoginView view) {
        super(view);
    }

    /**
     * @param isPic   "n" when no picture code is sent, otherwise the picture code is in picCode
     * @param picCode the picture code the user typed, or ""
     */
    public void sendSmsCode(String phone, String isPic, String picCode) {
        view.showProgressDialog();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("sim", phone);
        params.put("isPic", isPic);
        params.put("picCode", picCode);
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().sendRegistSmsCode(params)
                .map(new HttpResultParser<>());
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<SmsBean>() {
            @Override
            public void onSuccess(SmsBean smsBean) {
                view.onSmsSuccess(smsBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                onFailure(code, msg, null);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                view.onSmsFail(code, msg, data, code);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    public void loginByCode(String phone, String code) {
        view.showProgressDialog();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("sim", phone);
        params.put("code", code);
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().login(params).map(new HttpResultParser<>());
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<Validate>() {
            @Override
            public void onSuccess(Validate validate) {
                view.loginSuccess(validate);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.loginFail(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /** Binds the device's push id to the account that has just logged in. */
    public void onLoginSucceeded() {
        addDisposable(OrderApi2.updatePushToken(), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
