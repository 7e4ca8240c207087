/*
 * Finishes the one-key flow once the server answers the token exchange. Success calls
 * handleLoginSuccess with isOneKeyLogin true, so the SDK authorization page is the one closed.
 * Either failure overload opens LoginActivity with the original intent. Both reach the controller
 * and intent through OneKeyLoginCallback's phoneInfoCallback.
 */
package app.login;

import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.jaldelin.dalvivo.module.splash.model.Validate;

/**
 * 一键登录流程 · 用 token 换取登录信息的回调
 */
public class ValidateCallback extends MyApiCallback<Validate> {
    public final OneKeyLoginCallback oneKeyLoginCallback;
    public ValidateCallback(OneKeyLoginCallback oneKeyLoginCallback){
        this.oneKeyLoginCallback=oneKeyLoginCallback;
    }
    @Override
    public void onSuccess(Validate response) {
        oneKeyLoginCallback. phoneInfoCallback.controller. handleLoginSuccess(response, oneKeyLoginCallback.phoneInfoCallback.loginIntent,true);
    }

    @Override
    public void onFailure(int code,String msg, Object data) {
        oneKeyLoginCallback. phoneInfoCallback.controller. goToLoginActivity(oneKeyLoginCallback.phoneInfoCallback.loginIntent);
    }

    @Override
    public void onFailure(int code,String msg) {
        // Delegates so both failure forms share the same fallback.
        onFailure(code,msg,null);
    }
}
